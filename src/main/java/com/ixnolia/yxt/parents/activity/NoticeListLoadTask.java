/*
 * Loads one page of notices for a class on a worker thread and merges the page into the class
 * photos activity. Type 12 results are parsed into eduCircleMsgs and every other type into
 * notices. Page 1 replaces the list and later pages are appended. The handler gets a success,
 * no-more, fail or exception code, and then a dismiss code in every case.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;
import android.util.Log;

import com.ixnolia.yxt.parents.entity.NewEduCircleMsg;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

import java.util.List;

class NoticeListLoadTask implements Runnable {
		final ClassPhotosListActivity activity;
		private final String classId;
		private final String kinderId;
		private final String type;
		private final int page;
		
		NoticeListLoadTask(final ClassPhotosListActivity activity,
				final String classId, final String kinderId,
				final String type, final int page){
			this.activity = activity;
			this.classId = classId;
			this.kinderId = kinderId;
			this.type = type;
			this.page = page;
		}
		
		@Override
		public void run() {
			try {
				ServerFeedBack feedback = ServerHelper.getInstance()
						.listNotices(classId, kinderId,type,String.valueOf(page));
				android.util.Log.e("TAG", "classId=========="+ classId);
				if (feedback.getStatus() == 1) {// 成功
					
					if(type.equals("12")){//家教资料
						if(page == 1){
							// Page 1 replaces the whole list directly before the success code is
							// queued.
							activity.eduCircleMsgs = FeedBackAnalyzeHelper.getInstance().getParentingByTypeAnalyz(feedback);
							activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
						}else{
							final List<NewEduCircleMsg> newMsgs = FeedBackAnalyzeHelper.getInstance().getParentingByTypeAnalyz(feedback);
							// An empty later page means there is no more data. page is not
							// advanced, so the next pull-up asks for the same number again.
							if(newMsgs.size() == 0){
								activity.baseHandler.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE".hashCode());//集合数据为空
							}else{
								// Goes up by one for each page appended: a pull-up from page 1
								// that returns rows leaves page at 2.
								++activity.page;
								// The append is posted to the handler and queued before the
								// success message, so the list already holds the new rows when
								// that message is handled.
								activity.baseHandler.post(new Runnable() {
									@Override
									public void run() {
										activity.eduCircleMsgs.addAll(newMsgs);
									}
								});
								activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
							}
						}
					}else
					{
						if(page == 1){
							activity.notices = FeedBackAnalyzeHelper.getInstance()
									.listNoticeAnalyz(feedback);
							if (!activity.notices.isEmpty())
								Log.e("YxtParent—DEV", "班级相册"+activity.notices.get(0).getTitle());
							activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
						}else {
							final List<Notice> newNotices = FeedBackAnalyzeHelper.getInstance()
									.listNoticeAnalyz(feedback);
							if (newNotices.size() == 0)
							{
								activity.baseHandler.sendEmptyMessage("MSG_HAVE_NO_MORE_NOTICE".hashCode());
							}
							else{
								++activity.page;
								activity.baseHandler.post(new Runnable() {
									@Override
									public void run() {
										activity.notices.addAll(newNotices);
									}
								});
								activity.baseHandler.sendEmptyMessage("LOADING_SUCCESE".hashCode());
							}
						}
					}
				} else {
					Message msg = new Message();
					msg.what = "LOADING_FAIL".hashCode();
					msg.obj = feedback.getMsg();
					activity.baseHandler.sendMessage(msg);
				}

			} catch (Exception e) {
				Message msg = new Message();
				msg.what = "LOADING_EXCEPTION".hashCode();
				// Unlike the other tasks, this carries only e.getMessage(), which can be null.
				msg.obj = e.getMessage();
				activity.baseHandler.sendMessage(msg);
			}
			finally{
				// Queued on every path, after any result code.
				activity.baseHandler.sendEmptyMessage("LOADING_DISMISS".hashCode());
				activity.DismisLoading();
			}
		}
	}
