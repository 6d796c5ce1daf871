/*
 * Runs when the user confirms the delete dialog for a download row. It acts on the row whose index
 * ShowDeleteDialogClickListener stored in pendingDeleteIndex. It removes that task from the
 * download manager, and also removes its file when deleteFile is true. It then resets the task to
 * zero bytes in the INITIALIZE state, so the row stays in the list as a download that has not
 * started.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import android.util.Log;

import com.ixnolia.yxt.parents.activity.apkdownload.DownloadState;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTaskManager;
import com.ixnolia.yxt.parents.view.DeleteDownLoadTaskDialog.DeleteDownLoadTaskCallBack;

class DeleteTaskCallback implements DeleteDownLoadTaskCallBack {

	final LoadingAdapter adapter;

	DeleteTaskCallback(LoadingAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onDelete(boolean deleteFile) {

		// -1 means no row is pending, so a repeated callback after the reset below does nothing.
		if (adapter.pendingDeleteIndex != -1) {
			DownloadTaskManager.getInstance(adapter.activity).deleteDownloadTask(
					adapter.dataList.get(adapter.pendingDeleteIndex));
			DownloadTaskManager.getInstance(adapter.activity).removeListener(
					adapter.dataList.get(adapter.pendingDeleteIndex));
			if (deleteFile) {
				DownloadTaskManager.getInstance(adapter.activity)
						.deleteDownloadTaskFile(
								adapter.dataList.get(adapter.pendingDeleteIndex));
			}

			adapter.removeListener(adapter.dataList.get(adapter.pendingDeleteIndex));

			adapter.dataList.get(adapter.pendingDeleteIndex).setFinishedSize(0);
			Log.e("jordan", "" + adapter.dataList.get(adapter.pendingDeleteIndex).getDownLoadCount());
			adapter.dataList.get(adapter.pendingDeleteIndex).setDownloadState(
					DownloadState.INITIALIZE);
			// The row listens again, so a new download of it shows its progress.
			adapter.addListener(adapter.dataList.get(adapter.pendingDeleteIndex));

			// The redraw shows the row in its INITIALIZE layout, with the size and the download
			// button.
			adapter.notifyDataSetChanged();

			// Clearing the index ends this delete; the next dialog sets it again.
			adapter.pendingDeleteIndex = -1;
		}

	}

}
