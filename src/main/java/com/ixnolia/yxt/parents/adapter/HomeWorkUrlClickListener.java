/*
 * Opens a homework's link in the system viewer and, at the same time, counts the view on a new
 * thread.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class HomeWorkUrlClickListener implements View.OnClickListener {
	final HomeWorkSelectedAdapter adapter;
	private final int position;

	HomeWorkUrlClickListener(HomeWorkSelectedAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 点击作业要去统计人数
		if (!"".equals(adapter.dataList.get(position).getUrl())) {
			// A new thread per click keeps the network call off the UI thread; it is not awaited
			// before the viewer opens.
			new Thread(new HomeWorkCountTask(this, position)).start();

			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(adapter.dataList.get(position).getUrl());
			intent.setData(content_url);
			adapter.context.startActivity(intent);
		}
	}
}
