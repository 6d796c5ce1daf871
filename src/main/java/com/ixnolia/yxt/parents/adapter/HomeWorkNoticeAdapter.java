package com.ixnolia.yxt.parents.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.homework.HomeWorkDetailActivity;
import com.ixnolia.yxt.parents.datamanager.sql.Dao.ReadedMsgDao;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.view.NoScroolGridView;
import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Course ("11") notices: sender avatar, title, text, unread dot and pictures; a tapped row opens
 * the homework detail of its homework ids.
 */
public class HomeWorkNoticeAdapter extends BaseAdapter {
	private final Activity activity;
	private final LayoutInflater inflater;
	List<Notice> dataList = new ArrayList<Notice>();

	public HomeWorkNoticeAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeWorkNoticeViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_homework_notice, null);
			holder = new HomeWorkNoticeViewHolder(this);
			holder.avatarView = (RoundedImageView) convertView.findViewById(R.id.row_image);
			holder.titleView = (TextView) convertView.findViewById(R.id.row_title);
			holder.summaryView = (TextView) convertView.findViewById(R.id.row_subtitle);
			holder.iconView = (ImageView) convertView.findViewById(R.id.noticeImage);
			holder.gridView = (NoScroolGridView) convertView.findViewById(R.id.gridView);
			convertView.setTag(holder);
		} else {
			holder = (HomeWorkNoticeViewHolder) convertView.getTag();
		}
		final Notice notice = dataList.get(position);
		ImageLoader.getInstance().displayImage(notice.getIcon(), holder.avatarView, App.getUserImageOptions());
		holder.titleView.setText(notice.getTitle());
		holder.summaryView.setText(notice.getContent());
		// Id, type and timestamp are parsed as numbers. If any of them fails to parse, or the
		// lookup throws, the unread dot keeps the visibility the recycled view already had.
		try {
			boolean unread = ReadedMsgDao.getInstance().isUnReadMsg(Long.parseLong(notice.getNoticeId()),
					Integer.parseInt(notice.getType()), Long.parseLong(notice.getTimestamp()));
			holder.iconView.setVisibility(unread ? View.VISIBLE : View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// getPicurl() must not return null. An empty list hides the grid.
		if (notice.getPicurl().size() > 0) {
			holder.gridView.setVisibility(View.VISIBLE);
			// A new picture adapter is built on each bind, so the grid of a recycled row does not
			// show the previous notice's pictures. The same list is passed as both arguments.
			GalleryPicAdapter picAdapter = new GalleryPicAdapter(activity);
			picAdapter.setDataList(notice.getPicurl(), notice.getPicurl());
			// With homework ids set, a picture tap opens the homework detail instead of the
			// picture pager.
			picAdapter.setHomeWorkIds(notice.getHomeworkIds());
			holder.gridView.setAdapter(picAdapter);
		} else {
			holder.gridView.setVisibility(View.GONE);
		}
		// The listener captures this row's notice, so it must be replaced on every bind.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, HomeWorkDetailActivity.class);
				intent.putExtra("homeworkIds", notice.getHomeworkIds());
				activity.startActivity(intent);
			}
		});
		return convertView;
	}

	public void setDataList(List<Notice> dataList) {
		this.dataList = dataList;
	}
}
