/*
 * List adapter for finished downloads; each row shows a task's thumbnail and title. getCount,
 * getItem and getView all read the tasks list, which the constructor takes and setDataList
 * replaces. After a replacement, the list redraws only once notifyDataSetChanged is called by the
 * caller.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载完成列表
 */
public class LoadedAdapter extends ArrayAdapter<DownloadTask> {

	private Activity activity = null;
	private LayoutInflater inflater = null;
	private List<DownloadTask> tasks = new ArrayList<DownloadTask>();

	public LoadedAdapter(Activity activity, int textViewResourceId,
			List<DownloadTask> objects) {
		super(activity, textViewResourceId, objects);
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.tasks = objects;
	}

	@Override
	public int getCount() {
		return tasks.size();
	}

	@Override
	public DownloadTask getItem(int position) {
		DownloadTask mDownloadTask = tasks.get(position);
		return mDownloadTask;
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself.
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DownloadTask mDownloadTask = tasks.get(position);
		// Each call inflates a fresh row and fills a fresh holder, so a passed convertView is not
		// reused.
		convertView = inflater.inflate(R.layout.apk_files_list_info, null);
		LoadedViewHolder loadedViewHolder = new LoadedViewHolder();
		loadedViewHolder.layout = (RelativeLayout) convertView
				.findViewById(R.id.rl_right);
		loadedViewHolder.image = (RoundedImageView) convertView
				.findViewById(R.id.img_thumbnail);
		loadedViewHolder.title = (TextView) convertView
				.findViewById(R.id.tv_title);
		loadedViewHolder.button = (Button) convertView
				.findViewById(R.id.btn_right);

		// An empty thumbnail URL leaves the image view as it was inflated.
		if (!"".equals(tasks.get(position).getThumbnail())) {
			ImageLoader.getInstance().displayImage(
					tasks.get(position).getThumbnail(), loadedViewHolder.image,
					App.getCommImageOptions());
		}

		loadedViewHolder.title.setText(tasks.get(position).getTitle());

		return convertView;
	}

	/**
	 * Only the overridden getters see the new list; ArrayAdapter's own storage keeps the list
	 * given to the constructor.
	 */
	public void setDataList(List<DownloadTask> objects) {
		tasks = objects;
	}
}
