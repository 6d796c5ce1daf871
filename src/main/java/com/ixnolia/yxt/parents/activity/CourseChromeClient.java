/*
 * Chrome client for TeacherCourseActivity's WebView whose onShowCustomView has an empty body, so
 * custom-view requests are ignored and their callback is never invoked.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;
import android.webkit.WebChromeClient;

class CourseChromeClient extends WebChromeClient{
final TeacherCourseActivity activity;
	
	CourseChromeClient(TeacherCourseActivity activity) {
		this.activity=activity;
	}

	public void onShowCustomView(View view, CustomViewCallback callback) {
		
	}
}
