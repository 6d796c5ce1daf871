/*
 * Opens the post detail screen for the tapped post, passing the post itself as a serializable
 * extra named notice.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixnolia.yxt.parents.activity.babycircle.CirlePostsDetailActivity;
import com.ixnolia.yxt.parents.activity.babycircle.MyCirclePostsActivity;

class EducationCircleClickListener implements View.OnClickListener {
	final EducationCircleAdapter adapter;
	private final int position;

	EducationCircleClickListener(EducationCircleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, CirlePostsDetailActivity.class);
		Bundle bundle = new Bundle();
		// The myPost flag is only added here; from any other screen the bundle has no such key,
		// which a boolean read treats as false.
		if (adapter.context instanceof MyCirclePostsActivity) {
			// 是从我的帖子进来的
			bundle.putBoolean("myPost", true);
		}
		bundle.putSerializable("notice", adapter.list.get(position));
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
