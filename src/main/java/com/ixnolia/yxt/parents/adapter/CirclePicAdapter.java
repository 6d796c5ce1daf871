/*
 * Backs the picture grid of a post. Each cell shows a small picture, and a tap opens the
 * full-screen pager over every big picture of the post, starting at the tapped one. The list set
 * through setDataList is read both to bind cells and to build the pager's URL array.
 */
package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.Picurl;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.ImagePagerActivity;

/**
 * 帖子图片九宫格: 显示小图,点击后全屏查看大图
 */
public class CirclePicAdapter extends BaseAdapter {
	private final Activity activity;
	private final LayoutInflater inflater;
	/**
	 * Starts empty so the grid shows no cells before setDataList is called.
	 */
	private List<Picurl> picList = new ArrayList<Picurl>();

	public CirclePicAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	public void setDataList(List<Picurl> picList) {
		// Stores the caller's list without copying, so later changes by the caller are seen by the
		// next getView or tap.
		this.picList = picList;
	}

	@Override
	public int getCount() {
		return picList.size();
	}

	@Override
	public Object getItem(int position) {
		return picList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CirclePicViewHolder holder;
		// Views are inflated and looked up only for a new cell; recycled cells reuse the holder
		// stored in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_circle_pic, null);
			holder = new CirclePicViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.circle_pic_image);
			convertView.setTag(holder);
		} else {
			holder = (CirclePicViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(picList.get(position).getSmallPic(), holder.image,
				App.getCommImageOptions());
		// A new listener is set on every bind, so a recycled cell opens the pager at its current
		// position rather than an old one.
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The URL array is built at tap time from the whole list. For example, three
				// pictures tapped at position 1 give three big URLs with image_index 1.
				String[] urls = new String[picList.size()];
				for (int i = 0; i < urls.length; i++) {
					urls[i] = picList.get(i).getBigPic();
				}
				Intent intent = new Intent(activity, ImagePagerActivity.class);
				intent.putExtra("image_urls", urls);
				intent.putExtra("image_index", position);
				activity.startActivity(intent);
			}
		});
		return convertView;
	}
}
