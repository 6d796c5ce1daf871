/*
 * Posted when a download stops so the adapter rebinds every row and shows the PAUSE state.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

class StopNotifier implements Runnable {
    final DownloadStateListener listener;

    StopNotifier(DownloadStateListener DownloadStateListener) {
        listener = DownloadStateListener;
    }

    public void run() {
        listener.owner.notifyDataSetChanged();
    }
}
