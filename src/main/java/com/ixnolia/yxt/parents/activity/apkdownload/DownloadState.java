/*
 * Lifecycle states of a download: initialize, downloading, failed, finished, pause.
 */
package com.ixnolia.yxt.parents.activity.apkdownload;

public enum DownloadState {
    INITIALIZE,
    DOWNLOADING,
    FAILED,
    FINISHED,
    PAUSE
}
