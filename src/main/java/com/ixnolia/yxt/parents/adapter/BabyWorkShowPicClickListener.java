/*
 * Opens the image pager on the large version of only the first picture of the tapped notice,
 * passed as a one-element array starting at index 0.
 */
package com.ixnolia.yxt.parents.adapter;

import android.view.View;

class BabyWorkShowPicClickListener implements View.OnClickListener {
	final BabyWorkShowAdapter adapter;
	private final int position;

	BabyWorkShowPicClickListener(BabyWorkShowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String[] picurl = new String[1];
		picurl[0] = adapter.notices.get(position).getPicurl().get(0).getBigPic();
		adapter.openImagePager(adapter.activity, 0, picurl);
	}
}
