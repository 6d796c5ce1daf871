/*
 * Binds Notice entries to item_babyworkshow rows showing avatar, user name, post time, content,
 * the first picture's big image and a delete icon. The delete icon appears only on notices whose
 * uid parses to the logged-in user's id, and tapping it goes to a BabyWorkDeleteClickListener
 * given this adapter and the position. openImagePager starts ImagePagerActivity with a String
 * array of image URLs and a start index under the extras "image_urls" and "image_index". Notices
 * arrive through setDataList.
 */
package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.Notice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import uk.co.senab.photoview.ImagePagerActivity;

public class BabyWorkShowAdapter extends BaseAdapter {
	Activity activity = null;
	private LayoutInflater inflater = null;
	List<Notice> notices = new ArrayList<Notice>();

	public BabyWorkShowAdapter(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Uses the activity passed as an argument, not the adapter's field, both as the intent's
	 * context and to start the pager.
	 */
	final void openImagePager(Activity activity, int position, String[] urls) {
		Intent intent = new Intent(activity, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", position);
		activity.startActivity(intent);
	}
	

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BabyWorkShowViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_babyworkshow, null);
			holder = new BabyWorkShowViewHolder(this);
			holder.avatar = (RoundedImageView) convertView.findViewById(R.id.activity_avatar);
			holder.title = (TextView) convertView.findViewById(R.id.activity_content);
			holder.time = (TextView) convertView.findViewById(R.id.activity_time);
			holder.content = (TextView) convertView.findViewById(R.id.activity_status);
			holder.image = (ImageView) convertView.findViewById(R.id.activity_image);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.activity_delete_icon);
			convertView.setTag(holder);
		} else {
			holder = (BabyWorkShowViewHolder) convertView.getTag();
		}
		
		//设置头像
		ImageLoader.getInstance().displayImage(notices.get(position).getIcon(), holder.avatar,App.getUserImageOptions());
		//设置标题
		holder.title.setText(notices.get(position).getUserName());
		//设置发表日期
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// getTimestamp() must be a decimal count of milliseconds; a non-numeric value throws
		// NumberFormatException out of getView.
		String date = formatter.format(new Date(Long.parseLong(notices.get(position).getTimestamp())));
		holder.time.setText(date);
		//设置内容
		holder.content.setText(notices.get(position).getContent());
		//设置图片
		if(notices.get(position).getPicurl().size() > 0){
			// Only the first picture's big image is shown. Tapping it is handled by
			// BabyWorkShowPicClickListener with this row's position.
			ImageLoader.getInstance().displayImage(notices.get(position).getPicurl().get(0).getBigPic(), holder.image , App.getCommImageOptions());
			holder.image.setOnClickListener(new BabyWorkShowPicClickListener(BabyWorkShowAdapter.this , position));		
		}else{
			// With no pictures the image is reset and its listener removed, so a recycled row
			// neither shows nor opens the previous row's picture.
			ImageLoader.getInstance().displayImage("", holder.image , App.getCommImageOptions());
			holder.image.setOnClickListener(null);
		}
		try {
			// Integer.parseInt needs a numeric uid. A uid of "42" against a logged-in id of 42
			// shows the icon; any other id hides it and clears its listener.
			if(App.loginUser.getUserId() == Integer.parseInt(notices.get(position).getUid())){
				holder.deleteIcon.setVisibility(View.VISIBLE);
				holder.deleteIcon.setOnClickListener(new BabyWorkDeleteClickListener(BabyWorkShowAdapter.this, position));
			}else{
				holder.deleteIcon.setVisibility(View.GONE);
				holder.deleteIcon.setOnClickListener(null);
			}
		} catch (Exception e) {
			// A parse failure or a missing login user only prints the trace, and on that pass no
			// visibility or listener is set on the delete icon.
			e.printStackTrace();
		}
		return convertView;
	}

	
	/**
	 * Kept by reference, so getItem hands back entries from this same list.
	 */
	public void setDataList(List<Notice> notices){
		this.notices = notices;
	}
	
	
}
