/*
 * Toggles one picture in or out of the selection map keyed by image id, refusing new picks once
 * the allowance is reached. It then refreshes the counter on the finish button and redraws the
 * grid.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ixnolia.yxt.parents.entity.ImageItem;

/**
 * 图片点击事件
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final ImageChooseActivity activity;

	ImageItemClickListener(ImageChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ImageItem item = activity.imageList.get(position);
		if (item.isSelected) {
			item.isSelected = false;
			activity.selectedImages.remove(item.imageId);
		} else {
			// With an allowance of 3 and 3 already chosen, a fourth tap only shows the toast; the
			// return skips the counter and grid refresh.
			if (activity.selectedImages.size() >= activity.availableSize) {
				Toast.makeText(activity, "最多选择" + activity.availableSize + "张图片", Toast.LENGTH_SHORT).show();
				return;
			}
			item.isSelected = true;
			activity.selectedImages.put(item.imageId, item);
		}
		activity.finishButton.setText("完成(" + activity.selectedImages.size() + "/" + activity.availableSize + ")");
		activity.adapter.notifyDataSetChanged();
	}
}
