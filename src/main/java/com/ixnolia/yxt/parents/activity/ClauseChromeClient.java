/*
 * Chrome client for the clause page whose onShowCustomView does nothing, so requests to show a
 * full-screen custom view are ignored.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;
import android.webkit.WebChromeClient;

class ClauseChromeClient extends WebChromeClient{
	final RegisterClauseActivity activity;

	ClauseChromeClient(RegisterClauseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShowCustomView(View view,
			CustomViewCallback customViewCallback) {
	}
}
