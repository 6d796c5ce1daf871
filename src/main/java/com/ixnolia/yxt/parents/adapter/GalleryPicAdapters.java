/*
 * Reuses GalleryPicAdapter's data, count and destinations but replaces the cell. The cell is a
 * bare image from another layout, without the total-count label. It has its own click listener
 * bound to this adapter and the position.
 */
package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;

/**
 * Image-only variant of GalleryPicAdapter: a tap opens all big pictures in the pager, or, when
 * homework ids are set, the homework detail.
 */
public class GalleryPicAdapters extends GalleryPicAdapter {

	public GalleryPicAdapters(Activity activity) {
		super(activity);
	}

	public GalleryPicAdapters(int galleryStyle, Activity activity) {
		super(galleryStyle, activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryPicsViewHolder holder;
		// New cells hold only the image view, so the parent's label logic is not applied here.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gallery_pics, null);
			holder = new GalleryPicsViewHolder(this);
			holder.image = (RoundedImageView) convertView.findViewById(R.id.gallery_pics_image);
			convertView.setTag(holder);
		} else {
			holder = (GalleryPicsViewHolder) convertView.getTag();
		}
		// Reads the inherited picList, so the data still comes from the parent's setDataList.
		ImageLoader.getInstance().displayImage(picList.get(position).getSmallPic(), holder.image,
				App.getCommImageOptions());
		holder.image.setOnClickListener(new GalleryPicsClickListener(this, position));
		return convertView;
	}
}
