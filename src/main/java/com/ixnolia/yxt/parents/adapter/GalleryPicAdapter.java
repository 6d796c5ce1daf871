/*
 * Binds a grid of thumbnails from two data sets: picList holds the cells shown, and picData holds
 * the big-picture URLs of the whole set, which may be longer. When fewer thumbnails are shown than
 * the set holds, the last cell is labelled with the total count. Each cell's click listener holds
 * this adapter and its position. handleTarget and showPicture start the homework detail or the
 * picture pager.
 */
package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.homework.HomeWorkDetailActivity;
import com.ixnolia.yxt.parents.entity.Picurl;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.ImagePagerActivity;

/**
 * Thumbnail grid of a picture set. A tap opens all big pictures in the pager, or, when homework
 * ids are set, the homework detail.
 */
public class GalleryPicAdapter extends BaseAdapter {
	final Activity owner;
	final LayoutInflater inflater;
	List<Picurl> picList = new ArrayList<Picurl>();
	/**
	 * Big-picture URLs of the whole set, filled by setDataList; its length is the total shown on
	 * the last thumbnail.
	 */
	String[] picData = new String[0];
	/**
	 * Homework ids used on tap; setHomeWorkIds stores a null argument as an empty string, so this
	 * is never null.
	 */
	String targetValue = "";
	/**
	 * Set by the two-argument constructor; the one-argument form passes 0.
	 */
	private int galleryStyle = 0;

	public GalleryPicAdapter(Activity activity) {
		this(0, activity);
	}

	public GalleryPicAdapter(int galleryStyle, Activity activity) {
		this.galleryStyle = galleryStyle;
		this.owner = activity;
		inflater = LayoutInflater.from(activity);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryPicViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gallery_pic, null);
			holder = new GalleryPicViewHolder(this);
			holder.image = (RoundedImageView) convertView.findViewById(R.id.gallery_pic_image);
			holder.title = (TextView) convertView.findViewById(R.id.gallery_pic_title);
			convertView.setTag(holder);
		} else {
			holder = (GalleryPicViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(picList.get(position).getSmallPic(), holder.image,
				App.getCommImageOptions());
		// 只显示部分缩略图时，最后一张上标出总张数
		if (position == picList.size() - 1 && picData.length > picList.size()) {
			// For example, with 3 thumbnails from 9 pictures, positions 0 and 1 hide the label and
			// position 2 shows "共9张". With 9 of 9, no label appears.
			holder.title.setText("共" + picData.length + "张");
			holder.title.setVisibility(View.VISIBLE);
		} else {
			// Hidden explicitly because a recycled cell may still show the label from an earlier
			// bind.
			holder.title.setVisibility(View.GONE);
		}
		// A new listener per bind keeps the position in step with the recycled cell.
		holder.image.setOnClickListener(new GalleryPicClickListener(this, position));
		return convertView;
	}

	/**
	 * @param picUrls 显示的缩略图
	 * @param bigPicUrls 全部图片，点击后全屏查看其大图
	 */
	public void setDataList(List<Picurl> picUrls, List<Picurl> bigPicUrls) {
		this.picList = picUrls;
		// Rebuilt on each call from the big URLs only, so it never mixes two sets.
		this.picData = new String[bigPicUrls.size()];
		for (int i = 0; i < picData.length; i++) {
			picData[i] = bigPicUrls.get(i).getBigPic();
		}
	}

	public void setHomeWorkIds(String homeworkIds) {
		this.targetValue = homeworkIds == null ? "" : homeworkIds;
	}

	void handleTarget(String homeworkIds) {
		Intent intent = new Intent(owner, HomeWorkDetailActivity.class);
		// The id string is passed on as given under "homeworkIds".
		intent.putExtra("homeworkIds", homeworkIds);
		owner.startActivity(intent);
	}

	/**
	 * Starts the pager from the activity passed in, not from owner, opening urls at position.
	 */
	void showPicture(Activity activity, int position, String[] urls) {
		Intent intent = new Intent(activity, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", position);
		activity.startActivity(intent);
	}
}
