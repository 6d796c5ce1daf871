/*
 * Keeps links inside the same WebView: each URL is loaded into the view and true is returned, so
 * the system does not hand the link to another app.
 */
package com.ixnolia.yxt.parents.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CourseWebViewClient extends WebViewClient{
	
final TeacherCourseActivity activity;
	
	CourseWebViewClient(TeacherCourseActivity activity) {
		this.activity=activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
