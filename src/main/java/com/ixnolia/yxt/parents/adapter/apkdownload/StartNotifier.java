/*
 * Posted when a download starts so the adapter rebinds every row and shows the INITIALIZE state.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

class StartNotifier implements Runnable {
    final DownloadStateListener listener;

    StartNotifier(DownloadStateListener DownloadStateListener) {
        listener = DownloadStateListener;
    }

    public void run() {
        listener.owner.notifyDataSetChanged();
    }
}
