/*
 * WebView client for the circle detail page that opens every clicked link inside the same WebView.
 */
package com.ixnolia.yxt.parents.activity.educircle;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class EduCircleDetailWebViewClient extends WebViewClient {

	final EduCircleDetailActivity activity;
	
	EduCircleDetailWebViewClient(EduCircleDetailActivity act){
		this.activity = act;
	}
	/*
	 * 在当前WebView中打开链接
	 */
	public boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		paramWebView.loadUrl(paramString);
		// Returning true tells WebView that this method has already handled the url.
		return true;
	}

}
