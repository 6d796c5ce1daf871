/*
 * Supplies full-screen pages for the zoom screen from one ImageView per picture, all built and
 * loaded up front in the constructor. images is the caller's own list, so getCount follows
 * removals made through the activity. imageViews must be trimmed in step through removeImageView.
 */
package com.ixnolia.yxt.parents.activity.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.utils.ImageDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 放大缩小图片的PagerAdapter
 * 
 */
class ZoomImagePagerAdapter extends PagerAdapter {

	final ImageZoomActivity activity;
	private List<ImageItem> images = new ArrayList<ImageItem>();
	private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

	public ZoomImagePagerAdapter(ImageZoomActivity activity, List img) {
		this.activity = activity;
		images = img;
		for (int i = 0, count = images.size(); i != count; i++) {
			final ImageView imageView = new ImageView(activity);
			ImageDisplayer.getInstance(activity).displayBmp(imageView, null, images.get(i).sourcePath, false);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageViews.add(imageView);
		}
	}

	public void removeImageView(int index) {
		if (index + 1 <= imageViews.size())
			imageViews.remove(index);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// Skips positions past the end of imageViews, which can occur after a view was removed.
		if (imageViews.size() >= position + 1)
			((ViewPager) container).removeView(imageViews.get(position));
	}

	@Override
	public int getCount() {
		return images.size();
	}

	/**
	 * POSITION_NONE tells the ViewPager that every page is gone after notifyDataSetChanged, so all
	 * pages are recreated and a deletion shows at once.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ImageView imageView = imageViews.get(position);
		((ViewPager) container).addView(imageView);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
}
