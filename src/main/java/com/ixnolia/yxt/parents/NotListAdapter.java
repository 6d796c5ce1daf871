package com.ixnolia.yxt.parents;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.utils.Bbean.Data;
import com.ixnolia.yxt.parents.view.NoScroolListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lists notification groups, each with a nested sub-list of its content.
 */
public class NotListAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	List<Data> dataList;
	Activity activity = null;
	boolean isExpand = false;

	/**
	 * setDataList must be called before the adapter is attached, because getCount reads dataList
	 * directly.
	 */
	public NotListAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {

		return dataList.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemHolder itemHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_notication_list, null);
			itemHolder = new ItemHolder();
			itemHolder.avatar = (RoundedImageView) convertView
					.findViewById(R.id.list_avatar);
			itemHolder.nameText = (TextView) convertView
					.findViewById(R.id.boss_name);
			itemHolder.subtitleText = (TextView) convertView
					.findViewById(R.id.notic_time);
			itemHolder.subList = (NoScroolListView) convertView
					.findViewById(R.id.lv_sublist);
			itemHolder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.iv_expand_icon);
			itemHolder.divider = convertView
					.findViewById(R.id.tv_notic_divider);

			convertView.setTag(itemHolder);
		} else {
			itemHolder = (ItemHolder) convertView.getTag();
		}
		Log.e("JANEDOE", "头像1" + dataList.get(0).icon);
		if (!dataList.get(0).content.isEmpty()) {
			Log.e("JANEDOE", "头像2" + dataList.get(0).content.get(0).icon);
		}
		String imgUrl;
		try {
			// A literal "+" is escaped as %2B so the image URL does not turn it into a space. A
			// null icon falls back to the raw value.
			imgUrl = dataList.get(position).icon.toString().trim()
					.replace("+", "%2B");
		} catch (Exception e) {
			imgUrl = dataList.get(position).icon;
		}
		ImageLoader.getInstance().displayImage(imgUrl, itemHolder.avatar,
				App.getUserImageOptions());
		itemHolder.nameText.setText(dataList.get(position).userName);
		itemHolder.subtitleText.setText(dataList.get(position).timestamp);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// timestamp must be a decimal string of epoch milliseconds. Otherwise Long.parseLong
		// throws, e.g. "0" formats as 1970-01-01 in the device zone.
		itemHolder.subtitleText.setText(sdf.format(new Date(Long.parseLong(dataList.get(position).timestamp))));
		// A new sub-adapter is built on every bind, so a recycled row never keeps another row's
		// content.
		ContentListAdapter listAdapter = new ContentListAdapter(NotListAdapter.this, position);
		itemHolder.subList.setAdapter(listAdapter);
		// The expand arrow appears only with more than 4 content items. The divider shows in its
		// place otherwise.
		if (dataList.get(position).content.size() > 4) {
			itemHolder.arrowIcon.setVisibility(View.VISIBLE);
			itemHolder.divider.setVisibility(View.GONE);
		} else {
			itemHolder.arrowIcon.setVisibility(View.GONE);
			itemHolder.divider.setVisibility(View.VISIBLE);
		}
		// The listener is rebuilt on every bind, so it gets this row's adapter, holder and
		// position.
		itemHolder.arrowIcon.setOnClickListener(new ImageToggleListener(NotListAdapter.this,
				listAdapter, itemHolder, position));
		return convertView;
	}

	public void setDataList(List<Data> datalist) {
		dataList = datalist;

	}
}
