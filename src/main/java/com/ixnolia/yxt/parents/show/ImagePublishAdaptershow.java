/*
 * Adapter for the photo grid on a publish screen. It shows each photo and then one trailing add
 * cell, which disappears once nine photos are held. The list is held by reference and replaced
 * through setDataList; a view is inflated for every cell and not reused.
 */
package com.ixnolia.yxt.parents.show;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.utils.ImageDisplayer;

import java.util.ArrayList;
import java.util.List;

public class ImagePublishAdaptershow extends BaseAdapter {
	private List<ImageItem> imageList = new ArrayList<ImageItem>();
	private Context context;

	public ImagePublishAdaptershow(Context context, List<ImageItem> dataList) {
		this.context = context;
		this.imageList = dataList;
	}

	/**
	 * "+"位置判断
	 * 
	 * @param position
	 * @return
	 */
	private boolean isAddButtonPosition(int position) {
		// The add cell is at index equal to the list size, or at 0 for a null list.
		return position == (imageList == null ? 0 :imageList.size()) ? true : false;
	}

	@Override
	public int getCount() {
		// A null list gives 1 cell (the add cell) and exactly nine photos give 9 cells with no add
		// cell. Otherwise the count is size + 1; for example, 3 photos give 4 cells with the add
		// cell at index 3.
		return imageList == null ? 1
				: (imageList.size() == 9 ? 9 : imageList.size() + 1);
	}

	@Override
	public Object getItem(int position) {
		// With nine photos this returns the photo at position. Otherwise it returns the item one
		// index back. For example, with 3 photos position 0 gives null, 1 gives the first photo
		// and 3 gives the third. Out-of-range positions give null. getView indexes the list
		// directly and does not use this method.
		return imageList == null ? null
				: (imageList.size() == 9 ? imageList.get(position)
						: (imageList != null && position - 1 >= 0)
								&& position <= imageList.size() ? imageList
								.get(position - 1) : null);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = View.inflate(context, R.layout.item_library_activity, null);
		ImageView white_border_bg = (ImageView) convertView
				.findViewById(R.id.white_border_bg);
		if (isAddButtonPosition(position)) {// 添加按钮
			white_border_bg.setImageResource(R.drawable.ic_icon_add);
			white_border_bg.setBackgroundResource(R.color.df_image_grid_item_label_light_bg);
		} else {
			ImageItem image = imageList.get(position);
			ImageDisplayer.getInstance(context).displayBmp(white_border_bg, image.thumbnailPath, image.sourcePath);
		}
		return convertView;
	}

	/**
	 * 设置数据
	 * 
	 * @param dataList
	 */
	public void setDataList(List<ImageItem> dataList) {
		// Only swaps the reference; the caller must then call notifyDataSetChanged.
		this.imageList = dataList;
	}
}
