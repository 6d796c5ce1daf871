/*
 * Runs on the UI thread after a failure and redraws only the task's row, so the adapter's activity
 * must be an ApkDownLoadActivity or the cast throws.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import com.ixnolia.yxt.parents.activity.apkdownload.ApkDownLoadActivity;

class FailUpdateRunnable implements Runnable {
    final DownloadStateListener listener;

    FailUpdateRunnable(DownloadStateListener downloadstatelistener) {
        listener = downloadstatelistener;
    }

    public void run() {
        ((ApkDownLoadActivity) listener.owner.activity).updateLoadingItemView(listener.task);
    }
}
