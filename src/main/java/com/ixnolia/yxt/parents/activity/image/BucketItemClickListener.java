/*
 * Marks the tapped album as selected and opens the image picker for it, passing the album's
 * images, its name and the remaining image allowance.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * 相册列表点击事件
 */
class BucketItemClickListener implements AdapterView.OnItemClickListener {
	final ImageBucketChooseActivity activity;

	BucketItemClickListener(ImageBucketChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectBucket(position);
		Intent intent = new Intent(activity, ImageChooseActivity.class);
		intent.putExtra("EXTRA_IMAGE_LIST", (Serializable) activity.bucketList.get(position).imageList);
		intent.putExtra("EXTRA_BUCKET_NAME", activity.bucketList.get(position).bucketName);
		intent.putExtra("EXTRA_CAN_ADD_IMAGE_SIZE", activity.canAddImageSize);
		// Request code 256; ImageBucketChooseActivity's onActivityResult reacts to result code 256
		// coming back from the picker.
		activity.startActivityForResult(intent, 256);
	}
}
