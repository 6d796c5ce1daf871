/*
 * Toggles a notification row's content list: a count of exactly 3 is taken as collapsed, so a tap
 * raises the limit to the row's full content size and shows the collapse icon; any other count
 * goes back to 3 with the expand icon.
 */
package com.ixnolia.yxt.parents;

import android.view.View;

class ImageToggleListener implements View.OnClickListener {
	final NotListAdapter adapter;
	private final ContentListAdapter contentAdapter;
	private final ItemHolder holder;
	private final int position;
	ImageToggleListener(NotListAdapter notificationlistadapter, ContentListAdapter contentlistadapter, ItemHolder itemholder, int i) {
		adapter = notificationlistadapter;
		contentAdapter = contentlistadapter;
		holder = itemholder;
		position = i;
	}

	@Override
	public void onClick(View view) {
		if(contentAdapter.getCount() == 3) {
			holder.arrowIcon.setImageResource(R.drawable.collapse);
			contentAdapter.setMaxCount(adapter.dataList.get(position).content.size());
			contentAdapter.notifyDataSetChanged();
		} else {
			holder.arrowIcon.setImageResource(R.drawable.expand);
			contentAdapter.setMaxCount(3);
			contentAdapter.notifyDataSetChanged();
		}
	}
}
