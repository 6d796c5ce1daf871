/*
 * Returns the selected images to the caller as EXTRA_IMAGE_LIST with result code 256 and closes
 * the chooser.
 */
package com.ixnolia.yxt.parents.show;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.entity.ImageItem;

import java.util.ArrayList;

class SelectionDoneClickListener implements View.OnClickListener {
	final ImageChooseActivityshow owner;
	
	SelectionDoneClickListener(ImageChooseActivityshow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// Copies the map's values into a new ArrayList, so the list follows the selectedItems
		// map's iteration order.
		intent.putExtra("EXTRA_IMAGE_LIST", new ArrayList<ImageItem>(owner.selectedItems.values()));
		owner.setResult(256, intent);
		owner.finish();
	}
}
