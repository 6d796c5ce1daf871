/*
 * Grid adapter for the pictures of one notice row, keyed by that row's position in MyBaseAdapter's
 * notices list. Each cell loads one URL through ImageLoader and gets a PicClickListener; the image
 * size is set once, when the cell is inflated, from a cached width and the row's picture count.
 */
package com.ixnolia.yxt.parents.ceping;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.makeramen.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.R;
import com.ixnolia.yxt.parents.utils.CacheUtils;

class PicGridAdapter extends BaseAdapter {
	final MyBaseAdapter adapter;
	/**
	 * The row index in the parent list; getView's own position parameter shadows it and is the
	 * cell index.
	 */
	int position = 0;

	public PicGridAdapter(MyBaseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * One cell per URL, so a notice with no pictures gives an empty grid.
	 */
	public int getCount() {
		Log.e("TAG", "" + adapter.notices.get(position).getPicurl().size());
		return adapter.notices.get(position).getPicurl().size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Cells are recycled by the grid, so sizing happens only when a cell is inflated and recycled
	 * cells keep the size they were given.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder imageHolder;
		if (convertView == null) {
			convertView = adapter.picInflater.inflate(R.layout.item_pic_grid,
					null);
			imageHolder = new ImageHolder();
			imageHolder.avatar = (RoundedImageView) convertView
					.findViewById(R.id.userAvatarView);

			// The square side is the int cached under "PMKD" times a fraction set by the picture
			// count; with a cached 1000 it is 310 for 3 or more, 450 for 2 and 620 for one.
			if (adapter.notices.get(this.position).getPicurl().size() >= 3) {
				// The layout params object is stored in the shared adapter field, so the latest
				// inflated cell overwrites it.
				adapter.layoutParams = imageHolder.avatar.getLayoutParams();
				adapter.layoutParams.height = (int) (CacheUtils.getInt(
						adapter.activity, "PMKD") * 0.31);
				adapter.layoutParams.width = (int) (CacheUtils.getInt(
						adapter.activity, "PMKD") * 0.31);
				imageHolder.avatar.setLayoutParams(adapter.layoutParams);
			} else if (adapter.notices.get(this.position).getPicurl().size() == 2) {
				adapter.layoutParams = imageHolder.avatar.getLayoutParams();
				adapter.layoutParams.height = (int) (CacheUtils.getInt(
						adapter.activity, "PMKD") * 0.45);
				adapter.layoutParams.width = (int) (CacheUtils.getInt(
						adapter.activity, "PMKD") * 0.45);
				imageHolder.avatar.setLayoutParams(adapter.layoutParams);
			} else {
				adapter.layoutParams = imageHolder.avatar.getLayoutParams();
				adapter.layoutParams.height = (int) (CacheUtils.getInt(
						adapter.activity, "PMKD") * 0.62);
				adapter.layoutParams.width = (int) (CacheUtils.getInt(
						adapter.activity, "PMKD") * 0.62);
				imageHolder.avatar.setLayoutParams(adapter.layoutParams);
			}

			convertView.setTag(imageHolder);
		} else {
			imageHolder = (ImageHolder) convertView.getTag();
		}

		// Every bind attaches a new listener bound to this grid and hence to the row.
		imageHolder.avatar.setOnClickListener(new PicClickListener(this));
		// this.position picks the notice and position picks the URL within it.
		ImageLoader.getInstance().displayImage(
				adapter.notices.get(this.position).getPicurl().get(position)
						.toString(), imageHolder.avatar,
				App.getUserImageOptions());

		return convertView;
	}
}
