/*
 * Toggles selection of a tapped image, keeping the item's isSelected flag and the owner's
 * selectedItems map, keyed by imageId, in step. Afterwards it refreshes the done button's count
 * and the grid.
 */
package com.ixnolia.yxt.parents.show;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ixnolia.yxt.parents.entity.ImageItem;

class ImageSelectClickListener implements AdapterView.OnItemClickListener {
	final ImageChooseActivityshow owner;
	
	ImageSelectClickListener(ImageChooseActivityshow owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> view, View asdf, int pos, long id) {
		ImageItem item = owner.imageItems.get(pos);
		if (item.isSelected) {
			item.isSelected = false;
			owner.selectedItems.remove(item.imageId);
		} else {	
			// Selecting past the cap is refused: with maxCanAddCount 9 and 9 chosen, a tenth tap
			// shows a toast and returns before the button or grid changes; deselecting is never
			// limited.
			if (owner.selectedItems.size() >= owner.maxCanAddCount) {
				Toast.makeText(owner, "最多选择" + owner.maxCanAddCount + "张图片", Toast.LENGTH_SHORT).show();
				return;
			}
			item.isSelected = true;
			owner.selectedItems.put(item.imageId, item);
		}
		owner.doneButton.setText("完成(" + owner.selectedItems.size() + "/" + owner.maxCanAddCount + ")");
		owner.imageAdapter.notifyDataSetChanged();
	}
}
