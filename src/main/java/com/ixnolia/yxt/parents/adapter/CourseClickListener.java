/*
 * Opens TeacherCourseActivity on the tapped course's web address, passed as the intent data.
 */
package com.ixnolia.yxt.parents.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnolia.yxt.parents.activity.TeacherCourseActivity;

class CourseClickListener implements View.OnClickListener {
	final CourseAdapter adapter;
	private final int position;

	CourseClickListener(CourseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(adapter.context, TeacherCourseActivity.class);
			String weburl = adapter.list.get(position).getWeburl();
			if (!weburl.startsWith("http:") && !weburl.startsWith("https:")) {
				weburl = "http://" + weburl;
			}
			intent.setData(Uri.parse(weburl));
			intent.setData(Uri.parse(weburl));
			adapter.context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
