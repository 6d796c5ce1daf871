/*
 * Lists the content entries of one element of the owning adapter's dataList, chosen by position,
 * caps long lists, and opens an entry's URL on tap. Rows are recycled through a ContentViewHolder
 * kept in the view tag. Each bind attaches a fresh UrlClickListener that carries the row index.
 */
package com.ixnolia.yxt.parents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

class ContentListAdapter extends BaseAdapter {
	/**
	 * Number of rows shown when the entry list is longer than four; see getCount.
	 */
	int maxCount = 3;
	final NotListAdapter owner;
	/**
	 * Index into owner.dataList whose content list this adapter shows.
	 */
	int position = 0;

	public ContentListAdapter(NotListAdapter notListAdapter, int indexPos) {
		super();
		owner = notListAdapter;
		position = indexPos;
	}

	public void setMaxCount(int count) {
		this.maxCount = count;
	}

	@Override
	public int getCount() {
		// Six entries give maxCount (3 by default), while four entries give 4, because only sizes
		// above four are capped.
		return owner.dataList.get(position).content.size() > 4 ? this.maxCount
				: owner.dataList.get(position).content.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int index, View cv, ViewGroup parent) {
		ContentViewHolder cvh;
		if (cv == null) {
			cv = LayoutInflater.from(owner.activity).inflate(
					R.layout.item_notice_aggri, null);
			cvh = new ContentViewHolder(this);
			cvh.container = (RelativeLayout) cv
					.findViewById(R.id.layout_item_notice_aggri_root);
			cvh.icon = (ImageView) cv.findViewById(R.id.riv_babydata_avatar);
			cvh.titleText = (TextView) cv.findViewById(R.id.tv_item_title);
			cvh.summaryText = (TextView) cv.findViewById(R.id.tv_item_summary);
			cvh.extraText = (TextView) cv.findViewById(R.id.tv_item_extra);
			cvh.tagText = (TextView) cv.findViewById(R.id.tv_item_tag);
			cv.setTag(cvh);
		} else {
			cvh = (ContentViewHolder) cv.getTag();
		}
		ImageLoader
				.getInstance()
				.displayImage(
						owner.dataList.get(position).content.get(index).icon,
						cvh.icon, App.getCommImageOptions());
		cvh.titleText
				.setText(owner.dataList.get(position).content.get(index).title);
		cvh.summaryText
				.setText(owner.dataList.get(position).content.get(index).summary);
		// A new listener on each bind keeps a recycled row pointing at the index it now shows.
		cvh.container.setOnClickListener(new UrlClickListener(this, index));
		return cv;
	}
}
