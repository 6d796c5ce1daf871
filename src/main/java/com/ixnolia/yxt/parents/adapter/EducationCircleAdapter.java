/*
 * Binds posts into list rows showing the avatar, poster name, formatted time and text. Each row's
 * views are looked up once and kept in a holder tagged on the view. Each bind attaches two
 * listeners that hold this adapter: one on the outer row, and one bound to the position on the
 * content area. formatTime turns a millisecond timestamp into a date string and falls back to the
 * raw text.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.Notice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 帖子列表: 头像、发帖人、时间、内容;点击进入帖子详情
 */
public class EducationCircleAdapter extends BaseAdapter {
	/** 宿主Activity */
	Context context;
	/**
	 * Starts empty so the list shows no rows until setDataList hands over a list, which is then
	 * kept without copying.
	 */
	List<Notice> list = new ArrayList<Notice>();
	private final LayoutInflater inflater;

	public EducationCircleAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void setDataList(List<Notice> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EducationCircleViewHolder holder;
		// A new row gets all its views looked up once and stored in the holder; recycled rows read
		// the holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_education_circle, null);
			holder = new EducationCircleViewHolder(this);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.circle_row_layout);
			holder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.circle_row_swipe);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.circle_row_content_layout);
			holder.avatar = (RoundedImageView) convertView.findViewById(R.id.circle_row_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.circle_row_name);
			holder.time = (TextView) convertView.findViewById(R.id.circle_row_time);
			holder.content = (TextView) convertView.findViewById(R.id.circle_row_content);
			convertView.setTag(holder);
		} else {
			holder = (EducationCircleViewHolder) convertView.getTag();
		}
		Notice notice = list.get(position);
		ImageLoader.getInstance().displayImage(notice.getIcon(), holder.avatar, App.getUserImageOptions());
		holder.name.setText(notice.getUserName());
		holder.time.setText(formatTime(notice.getTimestamp()));
		holder.content.setText(notice.getContent());
		// Both listeners are created fresh on every bind, so a recycled row acts for the post it
		// now shows.
		holder.layout.setOnClickListener(new EducationCircleNoOpClickListener(this));
		// Only the content area carries the position, so only a tap there is tied to a specific
		// post.
		holder.contentLayout.setOnClickListener(new EducationCircleClickListener(this, position));
		return convertView;
	}

	/** 毫秒时间戳 → "yyyy-MM-dd HH:mm" */
	static String formatTime(String timestamp) {
		// A new SimpleDateFormat per call avoids sharing one instance across threads. For example,
		// "0" gives the epoch in the device's zone, which is 1970-01-01 00:00 in UTC.
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(timestamp)));
		} catch (NumberFormatException e) {
			// A null or non-numeric timestamp makes parseLong throw NumberFormatException, and the
			// raw value is returned for display.
			return timestamp;
		}
	}
}
