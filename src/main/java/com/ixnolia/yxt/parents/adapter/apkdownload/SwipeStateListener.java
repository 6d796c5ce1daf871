/*
 * Tracks which row's swipe menu is open. Opening a row records its position in the adapter. When a
 * different row starts to open, the activity is first asked to close the previous one.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.SwipeLayout.SwipeListener;
import com.ixnolia.yxt.parents.activity.apkdownload.ApkDownLoadActivity;

class SwipeStateListener implements SwipeListener {

	final LoadingAdapter adapter;
	private final int position;

	SwipeStateListener(LoadingAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClose(SwipeLayout layout) {

	}

	@Override
	public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

	}

	@Override
	public void onOpen(SwipeLayout layout) {
		adapter.openSwiplayoutIndex = position;
	}

	@Override
	public void onStartClose(SwipeLayout layout) {

	}

	@Override
	public void onStartOpen(SwipeLayout layout) {
		// Before any row has opened the index is -1, so the activity receives -1; the adapter's
		// activity must be an ApkDownLoadActivity or the cast fails.
		if (adapter.openSwiplayoutIndex != position) {
			((ApkDownLoadActivity) adapter.activity).closePreOpenSwipLayout(adapter.openSwiplayoutIndex);
		}
	}

	@Override
	public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

	}
}
