/*
 * Handles clicks on the photo grid. A click on the cell whose index equals the photo count, just
 * after the last photo, opens GetPicktureDialog, which calls back onGallary or onPhotograph. A
 * click on any other cell opens ImageZoomActivityshow at that position.
 */
package com.ixnolia.yxt.parents.show;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.view.GetPicktureDialog;

import java.io.Serializable;

class GridItemClickListener implements AdapterView.OnItemClickListener {

	final CreatNoticeActivityshow activity;

	GridItemClickListener(CreatNoticeActivityshow act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == activity.ensureTopBar()) {

			new GetPicktureDialog(activity).show();
		} else {
			Intent intent = new Intent(activity, ImageZoomActivityshow.class);
			// The list is cast to Serializable so it can be sent as an extra, but
			// ImageZoomActivityshow reads Statics.multiPhotoList directly.
			intent.putExtra("EXTRA_IMAGE_LIST",
					(Serializable) Statics.multiPhotoList);
			intent.putExtra("EXTRA_CURRENT_IMG_POSITION", position);
			activity.startActivity(intent);
		}
	}
}
