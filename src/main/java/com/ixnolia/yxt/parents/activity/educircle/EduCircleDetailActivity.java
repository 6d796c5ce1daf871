/*
 * Shows one circle entry: an optional title and a url come from the launching intent, and the url
 * is loaded into the page's WebView after that view is tuned. The zoom level is chosen from the
 * screen density and JavaScript is turned on. The two helper clients in this package take over
 * custom views and link navigation.
 */
package com.ixnolia.yxt.parents.activity.educircle;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;

import com.dalbedor.base.BaseActivity;
import com.ixnolia.yxt.parents.R;

/**
 * 朋友圈的详情,上方TITLE是朋友圈的ANME,下方的WEBVIEW显示朋友圈的内容
 * 
 */
public class EduCircleDetailActivity extends BaseActivity {

	/**
	 * Created once per activity and handed to the WebView set up in onCreate; it keeps a reference
	 * back to this activity.
	 */
	private WebChromeClient chromeClient = new EduCircleDetailChromeClient(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edu_circle_detail);

		if (getIntent().hasExtra("title")) {
			showTitle(getIntent().getStringExtra("title"));
		}

		if (getIntent().hasExtra("url")) {
			final String url = getIntent().getStringExtra("url");

			// An empty url skips all WebView setup, so the page stays blank.
			if (!"".equals(url)) {
				try {
					final WebView webView = (WebView) findViewById(R.id.webview);
					final WebSettings settings = webView.getSettings();
					final int densityDpi = getResources().getDisplayMetrics().densityDpi;

					// MEDIUM is the fallback for any density other than the three cases below. For
					// example, 320 dpi keeps MEDIUM, 240 dpi (DENSITY_HIGH) gives FAR and 120 dpi
					// (DENSITY_LOW) gives CLOSE.
					ZoomDensity zoomDensity = ZoomDensity.MEDIUM;
					switch (densityDpi) {
					case DisplayMetrics.DENSITY_HIGH:
						zoomDensity = ZoomDensity.FAR;
						break;
					case DisplayMetrics.DENSITY_MEDIUM:
						zoomDensity = ZoomDensity.MEDIUM;
						break;
					case DisplayMetrics.DENSITY_LOW:
						zoomDensity = ZoomDensity.CLOSE;
						break;
					}
					/**
					 * 设置缩放比例
					 */
					settings.setDefaultZoom(zoomDensity);
					settings.setJavaScriptEnabled(true);
					/**
					 * 设置webviewchromeclient处理自定义嵌入的视图
					 */
					webView.setWebChromeClient(chromeClient);
					webView.loadUrl(url);
					// Link clicks made after this point go through this client, which keeps them
					// inside the same WebView.
					webView.setWebViewClient(new EduCircleDetailWebViewClient(
							this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}
}
