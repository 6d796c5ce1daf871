/*
 * Runs on a worker thread, fetches one page of baby-show notices for a class from the server and
 * merges it into the activity's notice list. Page 1 replaces the whole list, later pages are
 * appended and advance the activity's page counter only when they bring new items. Each outcome is
 * reported to baseHandler as a message keyed by a string hash code, followed in every case by
 * LOADING_DISMISS and a dismissal of the loading indicator.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import java.util.List;

class NoticeListLoader implements Runnable {
	private final String classId;
	private final int pageNumber;
	final BabyWorkShowActivity activity;
	NoticeListLoader(BabyWorkShowActivity activity,String classId,int pageNumber){
		this.activity = activity;
		this.classId = classId;
		this.pageNumber = pageNumber;
	}
	@Override
	public void run() {
		try {
			
			// The page number is sent to the server as a decimal string, for example 2 becomes
			// "2".
			ServerFeedBack feedBack = ServerHelper.getInstance().listBabyShow(classId, this.pageNumber+"");
			if(feedBack.getStatus() == 1){
				if(pageNumber==1)//第一次加载数据
				{
					// For the first page the list reference is replaced outright from this thread
					// instead of being merged.
					activity.notices = FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(feedBack);
					activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
				}
				else{
					final List<Notice>ns = FeedBackAnalyzeHelper.getInstance().listNoticeAnalyz(feedBack);
					// An empty later page means the end has been reached; the page counter is left
					// unchanged so the same page is requested again next time.
					if(ns.size()==0)
						activity.baseHandler.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE".hashCode());
					else {
						// The counter is advanced only after a non-empty page, e.g. page 3 returns
						// 10 items and the activity's page moves from 2 to 3.
						activity.page++;
						// The append runs on the handler's thread and is queued before
						// LOADING_SUCCESE, so the list already holds the new items when that
						// message is handled.
						activity.baseHandler.post(new Runnable() {
							@Override
							public void run() {
								activity.notices.addAll(ns);
							}
						});
						activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
					}
				}
			}
			else{
				Message msg = new Message();
				msg.what = "LOADING_FAIL".hashCode();
				msg.obj = feedBack.getMsg();
				activity.baseHandler.sendMessage(msg);
			}
		} catch (Exception e) {
			Message msg = new Message();
			msg.what = "LOADING_EXCEPTION".hashCode();
			// Only the message string is sent, so the handler receives text here, possibly null if
			// the exception carried none.
			msg.obj = e.getMessage();
			activity.baseHandler.sendMessage(msg);
		}
		finally{
			// Sent after the outcome message, so the handler sees success, failure or exception
			// first and the dismissal last.
			activity.baseHandler.sendEmptyMessage("LOADING_DISMISS".hashCode());
			activity.DismisLoading();
			
		}
	}
}
