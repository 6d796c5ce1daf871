/*
 * Tap handler for one picture of a GalleryPicAdapters. It logs the large-image URL, then passes a
 * non-empty targetValue to handleTarget, or else opens the picture viewer at this position with
 * the adapter's owner and picData.
 */
package com.ixnolia.yxt.parents.adapter;

import android.util.Log;
import android.view.View;

class GalleryPicsClickListener implements View.OnClickListener {

	final GalleryPicAdapters adapter;
	private final int position;

	GalleryPicsClickListener(GalleryPicAdapters adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Log.e("YxtParent—MORGAN", "班级相册"+adapter.picList.get(position).getBigPic());
		// A null targetValue also takes this branch, because "".equals(null) is false.
		if (!"".equals(adapter.targetValue)) {
			adapter.handleTarget(adapter.targetValue);
		} else {
			adapter.showPicture(adapter.owner, position, adapter.picData);
		}
	}

}
