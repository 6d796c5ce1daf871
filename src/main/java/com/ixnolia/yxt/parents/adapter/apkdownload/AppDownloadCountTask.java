/*
 * Runnable that reports one download of an app to the server through ServerHelper; any exception
 * is printed and goes no further, so the thread simply ends.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import com.ixnolia.yxt.parents.helper.ServerHelper;

class AppDownloadCountTask implements Runnable {

	final LoadingAdapter adapter;
	private final String appId;

	AppDownloadCountTask(LoadingAdapter adapter, String appId) {
		this.adapter = adapter;
		this.appId = appId;
	}

	@Override
	public void run() {
		try {
			ServerHelper.getInstance().addAppDownloadCount(appId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
