/*
 * Writes one text to the Android error log on its own thread; MNEWSNotice starts one for each
 * picture URL it parses.
 */
package com.ixnolia.yxt.parents.ceping;

import android.util.Log;

class LogRunnable implements Runnable {
	final MNEWSNotice notice;

	private final String text;

	LogRunnable(MNEWSNotice notice, String text) {
		this.notice = notice;
		this.text = text;
	}

	public void run() {
		try {
			Log.e("TAG", "=============" + text + "@info");
		} catch (Exception e) {
		}

	}
}
