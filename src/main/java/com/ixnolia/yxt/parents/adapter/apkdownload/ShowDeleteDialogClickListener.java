/*
 * Delete action in a row's swipe menu. It closes the menu, stores the row position in
 * pendingDeleteIndex and opens the delete dialog. The dialog's confirmation reaches the adapter's
 * shared DeleteTaskCallback.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import android.view.View;

import com.ixnolia.yxt.parents.view.DeleteDownLoadTaskDialog;

class ShowDeleteDialogClickListener implements View.OnClickListener {

	final LoadingAdapter adapter;
	private final LoadingViewHolder holder;
	private final int position;

	ShowDeleteDialogClickListener(LoadingAdapter adapter, LoadingViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.swipeLayout.close();
		// This is set before the dialog shows, because the shared callback reads it only on
		// confirmation.
		adapter.pendingDeleteIndex = position;

		DeleteDownLoadTaskDialog dialog = new DeleteDownLoadTaskDialog(adapter.activity);
		dialog.setDeleteCallBack(adapter.deleteCallback);
		dialog.show();
	}

}
