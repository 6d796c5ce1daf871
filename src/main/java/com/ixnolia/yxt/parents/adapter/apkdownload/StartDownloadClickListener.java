/*
 * Download button of a row that has not started. It closes the swipe menu if it is shown, shows
 * the row spinner and reports the download to the server. It then registers a notification
 * listener and starts the task through DownloadTaskManager.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import android.util.Log;
import android.view.View;

import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTask;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadNotificationListener;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTaskManager;

class StartDownloadClickListener implements View.OnClickListener {

	final LoadingAdapter adapter;

	private final LoadingViewHolder holder;
	private final DownloadTask task;

	StartDownloadClickListener(LoadingAdapter adapter, LoadingViewHolder holder, DownloadTask task) {
		this.adapter = adapter;
		this.holder = holder;
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		try {
			if (holder.swipeLayout.isShown()) {
				holder.swipeLayout.close();
			}
			Log.e("TAG", "1");
			holder.loadingProgress.setVisibility(View.VISIBLE);
			Log.e("TAG", "2");
			adapter.reportDownloadCount(task.getAppId());
			Log.e("TAG", "3");
			// The notification listener is registered before startDownload, so it sees the
			// download's first events.
			DownloadTaskManager.getInstance(adapter.activity).registerListener(task,
					new DownloadNotificationListener(adapter.activity, task));
			DownloadTaskManager.getInstance(adapter.activity).startDownload(task);
			Log.e("TAG", "4" + task);
		} catch (Exception e) {
		}
	}

}
