/*
 * Chrome client bound to an AboutUsActivity whose custom-view callback has an empty body, so
 * requests to show a custom view get no handling here.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;
import android.webkit.WebChromeClient;

class AboutUsChromeClient extends WebChromeClient {
    final AboutUsActivity activity;

    AboutUsChromeClient(AboutUsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {

    }
}
