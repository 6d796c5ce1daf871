/*
 * Posted after a download finishes so the adapter rebinds every row and shows the finished state
 * and full size.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

class FinishNotifier implements Runnable {
    final DownloadStateListener listener;

    FinishNotifier(DownloadStateListener DownloadStateListener) {
        listener = DownloadStateListener;
    }

    public void run() {
        listener.owner.notifyDataSetChanged();
    }
}
