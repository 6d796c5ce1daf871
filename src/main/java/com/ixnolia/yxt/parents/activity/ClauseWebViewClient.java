/*
 * WebView client for the clause screen that keeps every followed link inside the same WebView.
 */
package com.ixnolia.yxt.parents.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ClauseWebViewClient extends WebViewClient{
	final RegisterClauseActivity activity;

	ClauseWebViewClient(RegisterClauseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url); // 通过WebView打开连接而不是启动系统默认浏览器
		// Returning true tells the WebView the load was handled here, so it does not start the URL
		// a second time.
		return true;
	}
}
