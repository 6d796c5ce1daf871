/*
 * Shows the page named by the launching intent's data URI in a WebView with JavaScript, zoom
 * controls and a wide, fit-to-width viewport.
 */
package com.ixnolia.yxt.parents.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;

public class AboutUsActivity extends BaseActivity {
	WebView webView;
	private WebSettings settings;
	private WebChromeClient chromeClient = new AboutUsChromeClient(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		showTitle(getString(R.string.AppConfig_AboutUs));
		// The intent must carry data; a null URI would throw at toString below.
		Uri uri=getIntent().getData();
		webView = (WebView) findViewById(R.id.wv_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		settings = webView.getSettings();
		settings.setJavaScriptEnabled(true); 
		settings.setBuiltInZoomControls(true);
		settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		// Wide viewport plus overview mode lay the page out at its own width and zoom out to fit
		// the screen.
		settings.setUseWideViewPort(true);  
		settings.setLoadWithOverviewMode(true); 
		webView.setWebChromeClient(chromeClient);
		webView.loadUrl(uri.toString());
		webView.setWebViewClient(new AboutUsWebViewClient(this));
	}
	

	@Override
	protected void onPause() {
		// The page is reloaded every time the activity pauses.
		webView.reload();
		super.onPause();
	}

}
