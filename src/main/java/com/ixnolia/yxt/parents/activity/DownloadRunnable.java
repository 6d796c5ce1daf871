/*
 * Starts SettingActivity's downloader and polls its completion rate every 500 ms, posting the
 * percentage to baseHandler until the rate reaches 100 or the downloader stops.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Message;

class DownloadRunnable implements Runnable{
final SettingActivity activity;

	
	DownloadRunnable(SettingActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void run() {
		try {
			activity.downloader.download();
			do {
				Thread.sleep(500);
				double downLoadRate = activity.downloader.getCompleteRate();
				Message message = new Message();
				message.what = "DOWNLOAD_UPDATE_PROCESSE".hashCode();
				// Truncation means a rate of 0.995 gives 99, so success is only reported once the
				// rate reaches 1.0.
				int i = (int) (downLoadRate * 100);
				message.obj = i;
				activity.baseHandler.sendMessage(message);
				if (i >= 100) {
					activity.baseHandler
							.sendEmptyMessage("DOWNLOAD_SUCCESSE".hashCode());
					return;
				}
			} while (activity.downloader.isDownLoading());
			// 不是100%完整率又结束了就抛出异常;
			throw new Exception("Error occur at download");
		} catch (Exception e) {
			activity.baseHandler.sendEmptyMessage("DOWNLOAD_FAILE".hashCode());
		} finally {
			// The finally block also runs after the return, so DOWNLOAD_FINISH always follows
			// either DOWNLOAD_SUCCESSE or DOWNLOAD_FAILE.
			activity.baseHandler.sendEmptyMessage("DOWNLOAD_FINISH".hashCode());
		}
	}

}
