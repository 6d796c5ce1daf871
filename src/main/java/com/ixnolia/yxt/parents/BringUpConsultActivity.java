package com.ixnolia.yxt.parents;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.dalbedor.common.TopCtrlBar;
import com.ixnolia.yxt.parents.adapter.NewEduCircleAdapters;
import com.ixnolia.yxt.parents.datamanager.entity.JPushMsg;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.entity.NewEduCircle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BringUpConsultActivity extends Activity {
	
	private final String loadSuccessTag="LOADING_SUCCESE";
	private final String loadFailTag="LOADING_FAIL";
	private final String loadExceptionTag="LOADING_EXCEPTION";
	List <NewEduCircle> consultList=new ArrayList<NewEduCircle>();
	Handler handler;
	NewEduCircleAdapters adapter;
	ListView listView;
	TopCtrlBar topBar;
	

	
	private void initViews(){
		
		topBar=(TopCtrlBar)findViewById(R.id.topBar);
		topBar.SetTitle(getString(R.string.lb_parenting));
		listView=(ListView)findViewById(R.id.listView);
		adapter=new NewEduCircleAdapters(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ConsultItemClickListener(this));
		handler=new ConsultHandler(this);
		loadConsultList();
	}
	
	private void loadConsultList(){
		new Thread(new LoadParentingTypeTask(this)).start();
	}
	
	final void refreshUnreadCount(){
		JPushMsgDao.getInstance().getCount(15);
	}
	
	public void SetUnReadVisibility(int visibility) {
		topBar.SetUnReadVisibility(visibility);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bringup_consult_list);
		initViews();
		topBar.setLBarClickCallBack(new BackClickCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	/**未读提醒更新**/
	public void unReadRemindUpdate(){
		try{
			if(adapter!=null){
				adapter.notifyDataSetChanged();
					try{
						List<NewEduCircle> lists = adapter.getDataList();
						if(lists.size()>0){
							List<JPushMsg> jPushMsgs = JPushMsgDao.getInstance().getAll(15);
							if(jPushMsgs.size()>0){
								Map<String,String>  map = new HashMap<String,String>();
								for (int i = 0; i <lists.size(); i++) {
									map.put(lists.get(i).getId(), "");
								}
								for (int i = 0; i < jPushMsgs.size(); i++) {
									if(!map.containsKey(jPushMsgs.get(i).getMsgId()+"")){
										JPushMsgDao.getInstance().deleteduCirleJPush(jPushMsgs.get(i).getMsgId());
									}
								}
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
			}
			refreshUnreadCount();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
