/*
 * Opens one content entry's URL in TeacherCourseActivity, looking the entry up at tap time through
 * the adapter's position and the stored index.
 */
package com.ixnolia.yxt.parents;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.ixnolia.yxt.parents.activity.TeacherCourseActivity;

class UrlClickListener implements View.OnClickListener {
	final ContentListAdapter adapter;
	private final int index;

	UrlClickListener(ContentListAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// An empty URL makes the tap do nothing.
		if (!"".equals(adapter.owner.dataList.get(adapter.position).content
				.get(index).url)) {

			Intent i = new Intent(adapter.owner.activity,
					TeacherCourseActivity.class);
			String webUrl = adapter.owner.dataList.get(adapter.position).content
					.get(index).url.replace("+", "%2B");
			Log.e("webUrl", webUrl);
			if (!webUrl.startsWith("http:") && !webUrl.startsWith("https:")) {
				webUrl = "http://" + webUrl;
			}
			i.setData(Uri.parse(webUrl));
			i.setData(Uri.parse(webUrl));
			adapter.owner.activity.startActivity(i);
		}
	}
}
