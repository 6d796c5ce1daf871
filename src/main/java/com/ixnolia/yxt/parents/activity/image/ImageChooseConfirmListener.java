/*
 * Returns the chosen images to the caller under result code 256, as a new ArrayList copied from
 * the selection map's values, then closes the picker.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.entity.ImageItem;

import java.util.ArrayList;

/**
 * 确认选择的图片
 */
class ImageChooseConfirmListener implements View.OnClickListener {
	final ImageChooseActivity activity;

	ImageChooseConfirmListener(ImageChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		data.putExtra("EXTRA_IMAGE_LIST", new ArrayList<ImageItem>(activity.selectedImages.values()));
		activity.setResult(256, data);
		activity.finish();
	}
}
