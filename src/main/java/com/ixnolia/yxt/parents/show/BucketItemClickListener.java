/*
 * Opens the image chooser for a tapped bucket: it marks the bucket selected in the owner, then
 * passes that bucket's images, its name and the owner's remaining allowance as extras and waits
 * for a result.
 */
package com.ixnolia.yxt.parents.show;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixnolia.yxt.parents.entity.ImageBucket;

import java.io.Serializable;

class BucketItemClickListener implements AdapterView.OnItemClickListener {
	final ImageBucketChooseActivityshow owner;
	
	BucketItemClickListener(ImageBucketChooseActivityshow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		owner.selectBucket(pos);
		Intent intent = new Intent(owner, ImageChooseActivityshow.class);
		// The cast picks the Serializable overload of putExtra, so the whole image list travels
		// inside the intent.
		intent.putExtra("EXTRA_IMAGE_LIST", (Serializable)owner.bucketList.get(pos).imageList);
		intent.putExtra("EXTRA_BUCKET_NAME", owner.bucketList.get(pos).bucketName);
		intent.putExtra("EXTRA_CAN_ADD_IMAGE_SIZE", owner.maxCanAddCount);
		// The reply arrives under request code 0x100 (256); SelectionDoneClickListener answers
		// with result code 256, the same value.
		owner.startActivityForResult(intent, 0x100);
	}
}
