/*
 * Binds Notice entries to item_activity rows showing avatar, user name, title, content, formatted
 * time and an optional picture grid. The caller fills it with setNoticeList, and optionally
 * setShowPicCount, before the list asks for rows; getView then reads each field from the notices
 * list by position. Each row with pictures gets a fresh GalleryPicAdapter holding the first
 * showPicCount pictures plus the full list. A tap on the row goes to an ActivityItemClickListener
 * built with this adapter and the row position.
 */
package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.entity.Picurl;
import com.ixnolia.yxt.parents.view.NoScroolGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivitiesAdapter extends BaseAdapter {
	Activity activity = null;
	private LayoutInflater inflater = null;
	List<Notice> notices = new ArrayList<Notice>();
	private List<Picurl> picUrls = new ArrayList<Picurl>();

	/**
	 * Filled by setDataList from each Picurl's big-picture address and stays null until a
	 * non-empty list is passed.
	 */
	private String[] bigPicUrls; //大图地址列表
	/**
	 * Upper bound on thumbnails per row, changed by setShowPicCount; a row with more pictures than
	 * this is trimmed.
	 */
	private int showPicCount = 9; //显示缩略图的数量
	/**
	 * Passed to every GalleryPicAdapter created here, and nothing in this class changes it from 0.
	 */
	private int galleryStyle = 0; //图片集样式

	public ActivitiesAdapter(Activity activity) {
		this.activity = activity;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivitiesViewHolder holder = null;
		// A recycled view is reused only when its id matches the item layout's root; any other
		// view is dropped, and a new row is inflated and tagged with its holder.
		if (convertView != null && convertView.getId()==R.id.item_activity_layout ) {
			holder = (ActivitiesViewHolder)convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.item_activity,null);
			holder = new ActivitiesViewHolder(this);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.activity_layout);
			holder.avatar = (RoundedImageView) convertView.findViewById(R.id.activity_avatar);
			holder.title = (TextView) convertView.findViewById(R.id.activity_title);
			holder.time = (TextView) convertView.findViewById(R.id.activity_time);
			holder.content = (TextView) convertView.findViewById(R.id.activity_content);
			holder.status = (TextView) convertView.findViewById(R.id.activity_status);
			holder.grid = (NoScroolGridView) convertView.findViewById(R.id.activity_gridview);

			convertView.setTag(holder);
		}
		
		//设置头像
		ImageLoader.getInstance().displayImage(notices.get(position).getIcon(), holder.avatar,App.getUserImageOptions());
		holder.content.setText(notices.get(position).getUserName());
		//设置标题
		holder.title.setText(notices.get(position).getTitle());
		//设置内容
		holder.status.setText(notices.get(position).getContent());

		// Both visibility branches are set because rows are recycled. An empty title or content
		// hides its view, while any other value, including null, leaves it visible.
		if ("".equals(notices.get(position).getTitle())) {
			holder.title.setVisibility(View.GONE);
		} else {
			holder.title.setVisibility(View.VISIBLE);
		}
		if ("".equals(notices.get(position).getContent())) {
			holder.status.setVisibility(View.GONE);
		} else {
			holder.status.setVisibility(View.VISIBLE);
		}

		// The timestamp must be a decimal string of epoch milliseconds, otherwise Long.parseLong
		// throws NumberFormatException out of getView.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = formatter.format(new Date(Long.parseLong(notices.get(position).getTimestamp())));
		holder.time.setText(date);
		//设置宝贝相册
		if(notices.get(position).getPicurl().size() > 0){
			Log.e("YxtParent—ZHANGSAN", "班级相册" + notices.get(position).getPicurl().size());
			holder.grid.setVisibility(View.VISIBLE);
			GalleryPicAdapter galleryPicAdapter = new GalleryPicAdapter(galleryStyle ,activity);
			List<Picurl> pics = new ArrayList<Picurl>();
			Log.e("LISI", picUrls.size()+"");
			// The column count follows the picture count and is capped at three: 5 pictures give 3
			// columns, 2 give 2, and 1 gives 1.
			if(notices.get(position).getPicurl().size() >= 3){
				Log.e("LISI", picUrls.size()+"");
				holder.grid.setNumColumns(3);
			}else if(notices.get(position).getPicurl().size() == 2){
				holder.grid.setNumColumns(2);
				Log.e("LISI", picUrls.size()+"");
			}else if(notices.get(position).getPicurl().size() == 1){
				holder.grid.setNumColumns(1);
				Log.e("LISI", picUrls.size()+"");
			}
			
			holder.grid.setAdapter(galleryPicAdapter);
			
			// showCount is the smaller of showPicCount and the picture count. With the default 9
			// and 12 pictures, the first 9 go into pics; with 4 pictures, all 4 do.
			int showCount = this.showPicCount;
			if(notices.get(position).getPicurl().size() < this.showPicCount){
				showCount = notices.get(position).getPicurl().size();
			}
			
			for(int i=0;i< showCount ;i++){
				pics.add(notices.get(position).getPicurl().get(i));
			}
			
			// The grid adapter gets the trimmed list plus the notice's full picture list as its
			// second argument.
			galleryPicAdapter.setDataList(pics  , notices.get(position).getPicurl());
			// Only notices of type "11" hand their homework ids to the grid adapter; for other
			// types they stay unset on this fresh adapter.
			if(notices.get(position).getType().equals("11")){
			    galleryPicAdapter.setHomeWorkIds(notices.get(position).getHomeworkIds());
			}
			galleryPicAdapter.notifyDataSetChanged();
		}else{
			holder.grid.setVisibility(View.GONE);
		}
		// A new listener is attached on every bind so that a recycled row's tap refers to its
		// current position.
		holder.layout.setOnClickListener(new ActivityItemClickListener(this , position));
		return convertView;
	}
	
	/**
	 * Stores picUrls and copies each big-picture address into a String array in the same order. An
	 * empty bigPicUrls list leaves the previous array in place.
	 */
	public void setDataList(List<Picurl> picUrls, List<Picurl> bigPicUrls){
		this.picUrls = picUrls;

		if(bigPicUrls.size() > 0){
			this.bigPicUrls = new String[bigPicUrls.size()];
			for(int i=0;i< this.bigPicUrls.length;i++){
				this.bigPicUrls[i] = bigPicUrls.get(i).getBigPic();
			}
		}
	}
	
	/**
	 * The list is kept by reference, so changes the caller makes later show up once the list view
	 * refreshes.
	 */
	public void setNoticeList(List<Notice> notices){
		this.notices = notices;
	}
	
	public void setShowPicCount(int count){
		this.showPicCount = count;
	}
	
}
