/*
 * Click handler that passes the bound task and the adapter's activity to the adapter's launchApk,
 * without touching any row view.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import android.view.View;

import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTask;

class DownloadActionClick implements View.OnClickListener {
    final LoadingAdapter adapter;
    private final DownloadTask task;

    DownloadActionClick(LoadingAdapter loadingadapter, DownloadTask task) {
        this.adapter = loadingadapter;
        this.task = task;
    }

    public void onClick(View view) {
        adapter.launchApk(adapter.activity, task);
    }
}
