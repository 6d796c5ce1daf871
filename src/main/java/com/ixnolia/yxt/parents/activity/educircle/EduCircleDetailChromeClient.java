/*
 * Chrome client for the circle detail WebView; its empty onShowCustomView leaves requests for
 * embedded views, such as video, without effect.
 */
package com.ixnolia.yxt.parents.activity.educircle;

import android.view.View;
import android.webkit.WebChromeClient;

class EduCircleDetailChromeClient extends WebChromeClient {

	final EduCircleDetailActivity activity;
	
	EduCircleDetailChromeClient(EduCircleDetailActivity act){
		this.activity = act;
	}
	/**
	 * 忽略嵌入的视图，视频
	 */
	public void onShowCustomView(View paramView,
			WebChromeClient.CustomViewCallback paramCustomViewCallback) {
	}

	
	
}
