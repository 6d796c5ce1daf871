/*
 * Keeps link navigation inside the given WebView: each requested URL is loaded there and the load
 * is reported as handled.
 */
package com.ixnolia.yxt.parents.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AboutUsWebViewClient extends WebViewClient {
		
		final AboutUsActivity activity;
		
		AboutUsWebViewClient(final AboutUsActivity activity){
			this.activity = activity;
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			webView.loadUrl(url);
			return true;
		}
	}
