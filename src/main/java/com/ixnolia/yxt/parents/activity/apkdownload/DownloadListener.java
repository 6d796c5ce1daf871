/*
 * Callbacks a download reports through: start, stop, pause, byte progress with speed, finish,
 * failure.
 */
package com.ixnolia.yxt.parents.activity.apkdownload;

public interface DownloadListener {
	void onDownloadStart();
	void onDownloadStop();
	void onDownloadPause();
	void onDownloadProgress(long currentByte,long totalByte,long speed);
	void onDownloadFinish(String apkUrl);
	void onDownloadFail();

}
