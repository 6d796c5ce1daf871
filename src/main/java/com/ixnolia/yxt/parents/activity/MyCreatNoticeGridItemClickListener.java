/*
 * Handles taps on the photo grid of MyCreatNoticeActivity. The cell at getAddButtonPosition()
 * opens GetPicktureDialog so a picture can be added, and every other cell opens ImageZoomActivity
 * showing Statics.multiPhotoList, starting at the tapped cell.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnolia.yxt.parents.Statics;
import com.ixnolia.yxt.parents.activity.image.ImageZoomActivity;
import com.ixnolia.yxt.parents.view.GetPicktureDialog;

import java.io.Serializable;

class MyCreatNoticeGridItemClickListener implements AdapterView.OnItemClickListener {

	final MyCreatNoticeActivity	activity;

	MyCreatNoticeGridItemClickListener (MyCreatNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
		// Any position other than the add cell is passed unchanged as EXTRA_CURRENT_IMG_POSITION,
		// so the grid's photo cells must line up with indexes in Statics.multiPhotoList.
		if (position == activity.getAddButtonPosition()) {
			/* 弹出选取图片对话框 */
			new GetPicktureDialog(activity).show();
		} else {
			/* 显示大图 */
			Intent intent = new Intent(activity, ImageZoomActivity.class);
			intent.putExtra("EXTRA_IMAGE_LIST", (Serializable)Statics.multiPhotoList);
			intent.putExtra("EXTRA_CURRENT_IMG_POSITION", position);
			activity.startActivity(intent);

		}
	}
}
