/*
 * Pages through full-screen previews of a list of image items. The constructor builds one
 * ImageView per item up front and loads each from its sourcePath, so imageViews indices match item
 * indices. instantiateItem and destroyItem only attach and detach those prebuilt views.
 * removeImage drops a view at an index, and getItemPosition forces a full rebuild after every data
 * change.
 */
package com.ixnolia.yxt.parents.show;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.utils.ImageDisplayer;

import java.util.ArrayList;
import java.util.List;

class ImageZoomPagerAdapter extends PagerAdapter {
	final ImageZoomActivityshow owner;
	private List<ImageItem> items = new ArrayList<ImageItem>();
	private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

	public ImageZoomPagerAdapter(ImageZoomActivityshow activity, List<ImageItem> list) {
		owner = activity;
		items = list;
		int size = items.size();
		
		for (int i = 0; i != size; ++i) {
			ImageView image = new ImageView(activity);
			ImageDisplayer.getInstance(activity).displayBmp(image, null, items.get(i).sourcePath, false);
			image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageViews.add(image);
		}
	}
	public void removeImage(int position){
		if(position+1<=imageViews.size())
			imageViews.remove(position);
	}
	@Override
	public void destroyItem(View view, int position, Object object) {
		// Skips indices past the prebuilt views, e.g. position 3 when only 3 views remain.
		if(imageViews.size()>=position+1)
			((ViewPager) view).removeView(imageViews.get(position));
	}
	
	@Override
	public int getCount() {
		// The count comes from the items list, not imageViews, so both must shrink together when
		// an image is deleted.
		return items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged,
		// so views shifted by removeImage are bound to their new positions.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		ImageView imageView = imageViews.get(position);
		((ViewPager) view).addView(imageView);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
