/*
 * Binds Notice entries to item_babyworkshow rows, but fills a row only when the notice's user name
 * equals the logged-in user's name; for anyone else it hides the right-hand layout. Matching rows
 * get time, content and the first picture's big image. The avatar and user-name views are set but
 * hidden. A delete icon appears when the notice's uid parses to the logged-in user's id. Picture
 * taps go to BabyWorkShowsPicClickListener and delete taps go to BabyWorkShowsDeleteClickListener,
 * each given this adapter and the position.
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
import android.widget.LinearLayout;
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

public class BabyWorkShowAdapters extends BaseAdapter {
	Activity activity = null;
	private LayoutInflater inflater = null;
	List<Notice> notices = new ArrayList<Notice>();

	public BabyWorkShowAdapters(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Puts urls and position into the intent under "image_urls" and "image_index", then starts
	 * ImagePagerActivity from the activity passed in.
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
		BabyWorkShowsViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_babyworkshow, null);
			holder = new BabyWorkShowsViewHolder(this);
			holder.avatar = (RoundedImageView) convertView.findViewById(R.id.activity_avatar);
			holder.title = (TextView) convertView.findViewById(R.id.activity_content);
			holder.time = (TextView) convertView.findViewById(R.id.activity_time);
			holder.content = (TextView) convertView.findViewById(R.id.activity_status);
			holder.image = (ImageView) convertView.findViewById(R.id.activity_image);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.activity_delete_icon);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.activity_item_right);
			convertView.setTag(holder);
		} else {
			holder = (BabyWorkShowsViewHolder) convertView.getTag();
		}
		
		//如果不是当前登录用户的作业秀，则不会显示
		if(notices.get(position).getUserName().equals( App.loginUser.getUserName())){
		
			// Both branches set the layout's visibility, because a recycled row that was hidden
			// for another user's notice must be shown again here.
			holder.layout.setVisibility(View.VISIBLE);	
		//设置头像
		ImageLoader.getInstance().displayImage(notices.get(position).getIcon(), holder.avatar,App.getUserImageOptions());
		// The avatar image is still loaded but its view is hidden, and the user name goes onto a
		// hidden title, so neither one appears in these rows.
		holder.avatar.setVisibility(View.GONE);
		//设置标题
		holder.title.setVisibility(View.GONE);
		holder.title.setText(notices.get(position).getUserName());
		//设置发表日期
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The timestamp must parse as a decimal millisecond count, otherwise Long.parseLong throws
		// out of getView.
		String date = formatter.format(new Date(Long.parseLong(notices.get(position).getTimestamp())));
		holder.time.setText(date);
		//设置内容
		holder.content.setText(notices.get(position).getContent());


		//设置图片
		if(notices.get(position).getPicurl().size() > 0){
			// Only the first picture's big image is shown, and the listener receives the row
			// position rather than a picture index.
			ImageLoader.getInstance().displayImage(notices.get(position).getPicurl().get(0).getBigPic(), holder.image , App.getCommImageOptions());
			holder.image.setOnClickListener(new BabyWorkShowsPicClickListener(BabyWorkShowAdapters.this , position));
		}else{
			// Resetting the image and dropping its listener keeps a recycled row from showing or
			// opening an earlier row's picture.
			ImageLoader.getInstance().displayImage("", holder.image , App.getCommImageOptions());
			holder.image.setOnClickListener(null);
		}

		try {
			// The delete icon shows only when the uid parses to the logged-in user's numeric id;
			// otherwise it is hidden and its listener removed.
			if(App.loginUser.getUserId() == Integer.parseInt(notices.get(position).getUid())){
				holder.deleteIcon.setVisibility(View.VISIBLE);
				holder.deleteIcon.setOnClickListener(new BabyWorkShowsDeleteClickListener(BabyWorkShowAdapters.this, position));
			}else{
				holder.deleteIcon.setVisibility(View.GONE);
				holder.deleteIcon.setOnClickListener(null);
			}
		} catch (Exception e) {
			// A parse failure only prints the trace, and on that pass neither visibility nor a
			// listener is set on the delete icon.
			e.printStackTrace();
		}
		
		}else{
			// Rows for other users' notices hide the right-hand layout and skip all other binding
			// for this position.
			holder.layout.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	
	/**
	 * The list is held by reference and read directly by getCount, getItem and getView.
	 */
	public void setDataList(List<Notice> notices){
		this.notices = notices;
	}
	
	
}
