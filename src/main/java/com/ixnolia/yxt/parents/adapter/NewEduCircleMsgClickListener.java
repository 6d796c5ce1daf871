/*
 * Opens EduCircleDetailActivity for the tapped message, passing the adapter's msgType as the title
 * extra and the item's URL as the url extra. The title comes from the adapter rather than the row,
 * so only the URL varies by position.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yxt.parents.activity.educircle.EduCircleDetailActivity;

class NewEduCircleMsgClickListener implements View.OnClickListener {
	final NewEduCircleMsgListAdapter adapter;
	private final int position;

	NewEduCircleMsgClickListener(NewEduCircleMsgListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, EduCircleDetailActivity.class);
		intent.putExtra("title", adapter.msgType);
		intent.putExtra("url", adapter.dataList.get(position).getUrl());
		adapter.activity.startActivity(intent);
	}
}
