/*
 * Posted after a download pauses so the adapter rebinds every row and shows the new PAUSE state.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

class PauseNotifier implements Runnable {
    final DownloadStateListener listener;

    PauseNotifier(DownloadStateListener DownloadStateListener) {
        listener = DownloadStateListener;
    }

    public void run() {
        listener.owner.notifyDataSetChanged();
    }
}
