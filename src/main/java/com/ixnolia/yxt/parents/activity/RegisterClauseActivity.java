/*
 * Shows the registration terms by loading a fixed web page into a WebView that uses this screen's
 * own Chrome and view clients.
 */
package com.ixnolia.yxt.parents.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;

/**
 * 注册条款（网页）
 */
public class RegisterClauseActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_clause);
		showTitle(getString(R.string.register_clause));
		WebView webView = (WebView) findViewById(R.id.wv_webview);
		webView.setWebChromeClient(new ClauseChromeClient(this));
		webView.setWebViewClient(new ClauseWebViewClient(this));
		webView.loadUrl("http://h5.example/h5/clause.html");
	}
}
