/*
 * Receives upload results from the OSS SDK and passes them to the activity on its UI thread:
 * failures go through UploadFailureNotifier and successes through UploadSuccessNotifier.
 */
package com.ixnolia.yxt.parents.helper;

import android.app.Activity;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

class OssUploadCallback extends SaveCallback {
    final OSSHelper helper;
    private final Activity activity;

    OssUploadCallback(OSSHelper helper, Activity activity){
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onFailure(String s, OSSException e) {
        activity.runOnUiThread(new UploadFailureNotifier(this, activity));
    }

    @Override
    public void onProgress(String s, int i, int i1) {
    }

    @Override
    public void onSuccess(String s) {
        activity.runOnUiThread(new UploadSuccessNotifier(this, activity));
    }
}
