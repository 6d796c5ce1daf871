/*
 * Fetches dynamic messages from the server on a background thread and reports to the fragment's
 * loadHandler with hashCode-coded messages. Message type 1 replaces noticeList. Any other type
 * either appends a non-empty page and advances noticePage, or sends MSG_HAVE_NO_MORE_NOTICE.
 * Failures send LOADING_FAIL with the server message or LOADING_EXCEPTION with the exception
 * message. LOADING_FINISH follows in every case.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.os.Message;
import android.util.Log;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import java.util.List;

 class ActivitiesNoticeLoader implements Runnable
{
  /**
   * Key, value and type are all passed to getDynamicMessages as strings; messageType is also what
   * chooses between replacing and appending in run.
   */
  private final String queryKey;
  private final String queryValue;
  private final int messageType;

  ActivitiesNoticeLoader(ActivitiesFragment paramActivitiesFragment, String paramString1, String paramString2, int paramInt)
  {
    this.activitiesFragment = paramActivitiesFragment;
	this.queryKey = paramString1;
    this.queryValue = paramString2;
    this.messageType = paramInt;
  }

  public void run()
  {
    try
    {
      ServerFeedBack localServerFeedBack = ServerHelper.getInstance().getDynamicMessages(this.queryKey, this.queryValue, String.valueOf(this.messageType));

      if (localServerFeedBack.getStatus() == 1)
      {
        // Type 1 assigns a new list outright, so any notices loaded earlier are dropped.
        if (this.messageType == 1){
        	this.activitiesFragment.noticeList = FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(localServerFeedBack);
        	Log.e("YxtParent—DEBUG", App.loginUser.getBabyList().get(Statics.currentClassIndex).getClassId()+"----BABYID");
        	Log.e("YxtParent—DEBUG", App.loginUser.getKinderId()+"----KINID");
          this.activitiesFragment.loadHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
        }else{
        	final List<Notice> localList1 = FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(localServerFeedBack);
        	if (localList1.size() == 0){
        		this.activitiesFragment.loadHandler.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE".hashCode());
        	}else{
        		// The page counter only moves up when a page with entries arrives; an empty page
        		// leaves it unchanged, so the same page would be asked for again.
        		this.activitiesFragment.noticePage = (1 + this.activitiesFragment.noticePage);
        		// The append is posted to the handler's thread instead of being done here. It is
        		// queued before LOADING_SUCCESE on the same handler, so it runs before that
        		// message is handled.
        		this.activitiesFragment.loadHandler.post(new Runnable() {
        			@Override
        			public void run() {
        				activitiesFragment.noticeList.addAll(localList1);
        			}
        		});
        		Log.e("YxtParent—DEBUG", "E-----"+this.activitiesFragment.noticeList.toString());
        		this.activitiesFragment.loadHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
        	}

        }
      }else{
    	  // A status other than 1 sends LOADING_FAIL, with the server's message as obj.
    	  Message localMessage = new Message();
          localMessage.what = "LOADING_FAIL".hashCode();
          localMessage.obj = localServerFeedBack.getMsg();
          this.activitiesFragment.loadHandler.sendMessage(localMessage);
      }
    }
    catch (Exception localException)
    {
      Message localMessage = new Message();
      localMessage.what = "LOADING_EXCEPTION".hashCode();
      localMessage.obj = localException.getMessage();
      this.activitiesFragment.loadHandler.sendMessage(localMessage);
    } finally {
		// Sent in the finally block after the outcome's own message, so it is handled after
		// success, failure or exception alike.
		this.activitiesFragment.loadHandler.sendEmptyMessage("LOADING_FINISH".hashCode());
	}
  }

  final ActivitiesFragment activitiesFragment;
}
