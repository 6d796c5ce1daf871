/*
 * Pager adapter that inflates one ImageView per page and has the shared ImageLoader display the
 * string at that position in images with App's user image options; each page view is added to and
 * removed from the container directly.
 */
package com.ixnolia.yxt.parents;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

//用于显示教育动态条目的点击图片所显示的View区域的适配器
class ImagePagerAdapter extends PagerAdapter {
	final DtActivity activity;
	ArrayList<String> images;
	private Activity context = null;

	public ImagePagerAdapter(DtActivity dtactivity, Activity activity) {
		this.activity = dtactivity;
		images = new ArrayList<String>();
		context = activity;
	}

	/**
	 * Keeps the given list itself rather than a copy, so later changes to it show after
	 * notifyDataSetChanged.
	 */
	public void setImages(ArrayList<String> arraylist) {
		images = arraylist;
	}

	@Override
	public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
		viewgroup.removeView((View) obj);
	}

	@Override
	public int getCount() {
		int i = images.size();
		return i;
	}

	@Override
	public Object instantiateItem(ViewGroup viewgroup, int i) {
		// Maps the position into the list's range; with 3 images, position 4 shows index 1.
		int j = i % images.size();
		ImageView imageview = (ImageView) View.inflate(context, R.layout.layout_dynamic_item_images_detail, null);
		ImageLoader.getInstance().displayImage(images.get(j).toString(), imageview, App.getUserImageOptions());
		viewgroup.addView(imageview);
		return imageview;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		boolean flag;
		if(view == obj)
			flag = true;
		else
			flag = false;
		return flag;
	}
}
