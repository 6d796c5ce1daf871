/*
 * Binds BabyGallery entries to item_baby_gallery rows showing a day label, the full date string
 * and a grid of up to showPicCount thumbnails. Each bind builds a new GalleryPicAdapter for the
 * row's grid and gives it the trimmed thumbnail list plus the full picture list. Data arrives
 * through setDataList, and the thumbnail cap defaults to 4 unless setShowPicCount changes it.
 */
package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.BabyGallery;
import com.ixnolia.yxt.parents.entity.Picurl;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

import java.util.ArrayList;
import java.util.List;

public class BabyGalleryAdapter extends BaseAdapter {
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private List<BabyGallery> galleries = new ArrayList<BabyGallery>();

	private int showPicCount = 4; //显示缩略图的数量

	public BabyGalleryAdapter(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return galleries.size();
	}

	@Override
	public Object getItem(int position) {
		return galleries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BabyGalleryViewHolder holder = null;
		// A holder is built and tagged only for newly inflated rows; recycled rows get theirs back
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_baby_gallery, null);
			holder = new BabyGalleryViewHolder(this);
			holder.date = (TextView) convertView.findViewById(R.id.baby_gallery_date);
			holder.title = (TextView) convertView.findViewById(R.id.activity_time);
			holder.grid = (NoScroolGridView) convertView.findViewById(R.id.baby_gallery_gridview);
			convertView.setTag(holder);
		} else {
			holder = (BabyGalleryViewHolder) convertView.getTag();
		}
		
		String galleryDate = galleries.get(position).getDateStr();

		// The day label is the text after the last dot, followed by 日: "ab.cd" gives "cd日". A
		// string with no dot is kept whole, because lastIndexOf returns -1 and substring(0) keeps
		// everything.
		int index = galleryDate.lastIndexOf(".");
		String day = galleryDate.substring(index + 1);
		holder.date.setText(day + "日");
		holder.title.setText(galleryDate);
		
		//设置宝贝相册
		if(galleries.get(position).getPicUrls().size() > 0){
			holder.grid.setVisibility(View.VISIBLE);
			GalleryPicAdapter galleryPicAdapter = new GalleryPicAdapter(activity);
			List<Picurl> pics = new ArrayList<Picurl>();
			holder.grid.setAdapter(galleryPicAdapter);
			
			// showCount is min(showPicCount, picture count). With the default 4 and 6 pictures,
			// the first 4 go into pics; with 2 pictures, both do.
			int showCount = this.showPicCount;
			if(galleries.get(position).getPicUrls().size() < this.showPicCount){
				showCount = galleries.get(position).getPicUrls().size();
			}
			
			for(int i=0;i< showCount ;i++){
				pics.add(galleries.get(position).getPicUrls().get(i));
			}
			
			// The first argument is the trimmed list shown in the grid, and the second is the
			// gallery's complete picture list.
			galleryPicAdapter.setDataList(pics , galleries.get(position).getPicUrls());
			galleryPicAdapter.notifyDataSetChanged();
		}else{
			// Hiding the grid when there are no pictures keeps a recycled row from showing an
			// earlier row's thumbnails.
			holder.grid.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * The list is held by reference and read directly by getCount, getItem and getView.
	 */
	public void setDataList(List<BabyGallery> galleries){
		this.galleries = galleries;
	}
	
	public void setShowPicCount(int count){
		this.showPicCount = count;
	}
	
}
