package com.ixnolia.yxt.parents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ixnolia.yxt.parents.datamanager.entity.JPushMsg;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;
import com.ixnolia.yxt.parents.helper.BroadCastHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives push broadcasts. Custom messages and notifications are stored locally, and a tapped
 * notification is routed by message type.
 */
public class JPushReceiver extends BroadcastReceiver{

	private static final String JPUSH_TAG = "JPush";

	@SuppressWarnings("incomplete-switch")
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
        // Assumes the intent carries extras, since buildExtrasText iterates the bundle's keys.
        Log.d(JPUSH_TAG, "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + buildExtrasText(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(JPUSH_TAG, "[JPushReceiver] 接收Registration Id : " + regId);
                        
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
        	 Log.d(JPUSH_TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
             // Custom messages and notifications are stored the same way. A bad or missing JSON
             // payload is only printed, so the receiver does not crash on one bad push.
             try {
            	 // 自定义消息只存本地不通知用户
            	 String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
				saveJPushMsg(new JPushMsg(new JSONObject(data)));
            } catch (Exception e) {
				e.printStackTrace();
			}

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(JPUSH_TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
        	try {
       		String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
       		saveJPushMsg(new JPushMsg(new JSONObject(data)));
			} catch (Exception e) {
				e.printStackTrace();
			}
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(JPUSH_TAG, "[JPushReceiver] 用户点击打开了通知");
            
            // A tapped notification is not stored again here; only the click is routed.
            try{
            	String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
    			handleMsgClick(new JPushMsg(new JSONObject(data)),context);
            }catch(Exception e){
            	e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(JPUSH_TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            
        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())){
        	// Defaults to false when the extra is absent.
        	boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        	Log.w(JPUSH_TAG, "[JPushReceiver]" + intent.getAction() +" connected state change to "+connected);
        }else {
        	Log.d(JPUSH_TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
	}
	
	// 打印所有的 intent extra 数据
			private String buildExtrasText(Bundle bundle) {
				// Bundle getters are typed, so the notification id is read as an int and the
				// connection flag as a boolean. Everything else is read as a string.
				StringBuilder sb = new StringBuilder();
				for (String key : bundle.keySet()) {
					if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
						sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
					} else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
						sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
					} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
						// An empty extra payload adds nothing to the log text.
						if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
							Log.i(JPUSH_TAG, "This message has no Extra data");
							continue;
						}
						
						try {
							// Each JSON field is listed on its own line under the EXTRA_EXTRA key.
							// A parse failure only drops these lines.
							JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
							Iterator<String> it = json.keys();
					           
				            while (it.hasNext()) {
				                String myKey = it.next().toString();
				                sb.append("\nkey:" + key + ", value: [" +
				                           myKey + " - " +json.optString(myKey) + "]");
				            }
						} catch (JSONException e) {
							Log.e(JPUSH_TAG, "Get message extra JSON error!");
						}
						
					} else {
						sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
					}
				}
				return sb.toString();
			}
			
		    /*
		     * 极光推送消息保存本地
		     */
		    private void saveJPushMsg(JPushMsg msg){
		    	
		    	try {
					// Only messages that ReadedMsgDao reports as unread (by id, type and time) are
					// stored. Read ones are ignored, and no unread refresh is sent for them.
					if(ReadedMsgDao.getInstance().isUnReadMsg(msg.getMsgId(),msg.getMsgType(),msg.getMsgTime())){
				    	
				    	if(msg.getMsgType() == Statics.JPushMsgType.EDUCATION_CIRCLE){
				    		// Education-circle pushes are first looked up by message id.
				    		if(JPushMsgDao.getInstance().existEduCirleJPush(msg.getMsgId() ) ){
				    			JPushMsg saveMsg = JPushMsgDao.getInstance().getEduCirleJPush(msg.getMsgId()  );
				    			saveMsg.setMsgCount(saveMsg.getMsgCount() + 1);
				    			JPushMsgDao.getInstance().save(saveMsg);
				    		}else{
				    			JPushMsgDao.getInstance().save(msg);
				    		}
				    	}else{
				    		JPushMsgDao.getInstance().save(msg);
				    	}
				    	
				    	// Sent only after a save, so the unread badges for this type can reload
				    	// their counts.
				    	BroadCastHelper.getInstance().refreshUnReadMsgRemind(msg.getMsgType());	    	
				    }	
					
				} catch (Exception e) {

					e.printStackTrace();
				}
		    	
		    }
		    
		    private void handleMsgClick(JPushMsg msg,Context context){
		    	try{
		    		// Message types not listed here do nothing when tapped.
		    		switch(msg.getMsgType()){
					case Statics.JPushMsgType.GARDEN_AFFAIRS:
					case Statics.JPushMsgType.GARDEN:
					case Statics.JPushMsgType.CLASS:
					case Statics.JPushMsgType.TEACHER_REFER:
					case Statics.JPushMsgType.COURSE:
					case Statics.JPushMsgType.EDUCATION_CIRCLE:
					case Statics.JPushMsgType.SYSTEM_SETTING:
						// All these types go through the same background task. Only the
						// garden-introduction and work-show types get their own task with the
						// context.
						new AppBackgroundTask(this).execute(new String[] { "" });
						break;
					case Statics.JPushMsgType.GARDEN_INTRODUCE:
						new GardenIntroduceTask(this, context).execute(new String[] { "" });
						break;
					case Statics.JPushMsgType.BABY_WORKS_SHOW:
						new BabyWorkShowTask(this, context).execute(new String[] { "" });
						break;
					}
		    	}catch(Exception e){
		    		e.printStackTrace();
		    	}
		    }
}
