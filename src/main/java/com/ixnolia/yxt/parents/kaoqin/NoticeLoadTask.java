/*
 * Fetches attendance data off the UI thread for one period code ("1" day, "2" month), reference
 * date and tab number. When the feedback status is 1, it replaces the activity's notices and
 * summaryCounts and sends message 0 so the handler updates the screen. Any other status, or an
 * exception, leaves the previous data shown.
 */
package com.ixnolia.yxt.parents.kaoqin;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.FeedBackAnalyzeHelper;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class NoticeLoadTask implements Runnable {
	private final String times;
	private final String num;
	final CheckActivity activity;
	private final String period;

	NoticeLoadTask(CheckActivity activity, String time, String times, String num) {
		this.activity = activity;
		this.period = time;
		this.times = times;
		this.num = num;
	}

	@Override
	public void run() {

		try {
			// 加载考勤信息(区分月份)
			ServerFeedBack feedBack = ServerHelper.getInstance()
					.listStudentsByClassCodeLiShi(activity.babyId, period,
							times, num + "");
			if (feedBack.getStatus() == 1) {
				activity.notices = FeedBackAnalyzeHelper.getInstance()
						.listNoticeCheckNotice(feedBack);
				activity.summaryCounts = feedBack.getCount();
				activity.handler.sendEmptyMessage(0);
			}

		} catch (Exception e) {
		}

	}

}
