/*
 * Restart action in a row's swipe menu. It discards the task's download and its file, resets the
 * task to zero bytes in the INITIALIZE state, and starts it again from the beginning. It also
 * reports one more download to the server.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import android.view.View;

import com.ixnolia.yxt.parents.activity.apkdownload.DownloadNotificationListener;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadState;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTask;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTaskManager;

class DeleteTaskClickListener implements View.OnClickListener {

	final LoadingAdapter adapter;
	private final LoadingViewHolder holder;
	private final DownloadTask task;

	DeleteTaskClickListener(LoadingAdapter adapter, LoadingViewHolder holder, DownloadTask task) {
		this.adapter = adapter;
		this.holder = holder;
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		holder.swipeLayout.close();
		// The spinner stays visible until getView binds this row again, which hides it.
		holder.loadingProgress.setVisibility(View.VISIBLE);

		DownloadTaskManager.getInstance(adapter.activity).deleteDownloadTask(task);
		DownloadTaskManager.getInstance(adapter.activity).removeListener(task);
		DownloadTaskManager.getInstance(adapter.activity).deleteDownloadTaskFile(task);
		adapter.removeListener(task);
		task.setFinishedSize(0);
		task.setDownloadState(DownloadState.INITIALIZE);

		// Both the row's state listener and a notification listener are registered before
		// startDownload, so they receive the new download's events from its start.
		adapter.addListener(task);
		DownloadTaskManager.getInstance(adapter.activity).registerListener(task,
				new DownloadNotificationListener(adapter.activity, task));
		adapter.reportDownloadCount(task.getAppId());
		DownloadTaskManager.getInstance(adapter.activity).startDownload(task);
	}

}
