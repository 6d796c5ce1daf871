/*
 * Binds homework items into rows of icon, title, summary and check box. Views are looked up once
 * per new row and reused through the holder tag. The check box only mirrors each item's selected
 * flag. No listener is attached to it here, so a tap on the box is not written back to the item by
 * this adapter.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.HomeWork;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkable list of homework items (icon, title, summary).
 */
public class HomeWorkAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	/**
	 * Starts empty so getCount is 0 before setDataList; afterwards it is the caller's list, not a
	 * copy.
	 */
	List<HomeWork> dataList = new ArrayList<HomeWork>();

	public HomeWorkAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeWorkViewHolder2 holder;
		// Inflation and view lookups happen only for new rows; recycled rows read their holder
		// back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_homework, null);
			holder = new HomeWorkViewHolder2(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.row_image);
			holder.title = (TextView) convertView.findViewById(R.id.row_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.row_subtitle);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.row_check);
			convertView.setTag(holder);
		} else {
			holder = (HomeWorkViewHolder2) convertView.getTag();
		}
		HomeWork homeWork = dataList.get(position);
		ImageLoader.getInstance().displayImage(homeWork.getIcon(), holder.icon, App.getCommImageOptions());
		holder.title.setText(homeWork.getTitle());
		holder.subtitle.setText(homeWork.getSummary());
		// Set on every bind from the item, so a recycled row shows the current item's flag rather
		// than the previous one's.
		holder.checkBox.setChecked(homeWork.isSelected());
		return convertView;
	}

	public void setDataList(List<HomeWork> dataList) {
		this.dataList = dataList;
	}
}
