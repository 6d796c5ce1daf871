/*
 * Binds LeVideo entries to item_baby_song rows with a thumbnail, name, tag, count and play icon.
 * The play icon acts as an unread marker: it shows while JPushMsgDao still holds a type-12 record
 * for the video's id, and it hides otherwise. Each bind attaches a BabySongClickListener that is
 * given this adapter, the row's holder, the video and its position, so the listener can act on the
 * same views the adapter filled.
 */
package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.JPushMsgDao;
import com.ixnolia.yxt.parents.entity.LeVideo;

import java.util.ArrayList;
import java.util.List;

public class BabySongAdapter extends BaseAdapter {
	Activity activity = null;
	private LayoutInflater inflater = null;
	List<LeVideo> videos = new ArrayList<LeVideo>();
	public boolean newVideoHasRead = false;

	public BabySongAdapter(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public Object getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BabySongViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_baby_song, null);
			holder = new BabySongViewHolder(this);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.baby_song_item_layout);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.baby_song_imageview);
			holder.title = (TextView) convertView.findViewById(R.id.baby_song_title);
			holder.time = (TextView) convertView.findViewById(R.id.baby_song_time);
			holder.duration = (TextView) convertView.findViewById(R.id.baby_song_duration);
			holder.playIcon = (ImageView) convertView.findViewById(R.id.baby_song_play_icon);
			convertView.setTag(holder);
		} else {
			holder = (BabySongViewHolder) convertView.getTag();
		}

		final LeVideo video = videos.get(position);
		ImageLoader.getInstance().displayImage(videos.get(position).getImg(), holder.thumbnail,App.getCommImageOptions());
		
		holder.title.setText(video.getVideo_name());
		holder.time.setText(video.getTag());
		holder.duration.setText(video.getCount() + "");
		// A new listener is created on each bind, which ties the tap to this row's current video
		// and holder even though the view is recycled across positions.
		holder.layout.setOnClickListener(new BabySongClickListener(BabySongAdapter.this , holder , video  , position));


		// Any exception from the id lookup or the database check lands in the catch, which hides
		// the icon, so a failed check shows the video as read.
		try{
			long video_id = video.getVideo_id();
			if(JPushMsgDao.getInstance().existJPush(video_id, 12)){//jpush_type_video==12
				//通过当前msgId查询数据库，数据库中有数据则设置 播放图标显示（未读）， jpush_type_video==12
				holder.playIcon.setVisibility(View.VISIBLE);

			}else{
				//数据库中不存在对应的mgId， 设置 播放图标隐藏（已读）
				holder.playIcon.setVisibility(View.GONE);
			}

		}catch (Exception e){
			e.printStackTrace();
			holder.playIcon.setVisibility(View.GONE);
		}
		return convertView;
	}


	/**
	 * The list is kept by reference; getCount, getItem and getView read it directly.
	 */
	public void setDataList(List<LeVideo> videos){
		this.videos = videos;
	}

}
