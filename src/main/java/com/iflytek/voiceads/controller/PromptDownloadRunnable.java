/*
 * Runnable that shows AdController's choice dialog on activity, with confirm routed to a
 * DownloadStartCallback that downloads url.
 */
package com.iflytek.voiceads.controller;

import android.app.Activity;

final class PromptDownloadRunnable implements Runnable {

    final Activity activity;
    final String url;

    PromptDownloadRunnable(Activity activity1, String url1) {
        activity = activity1;
        url = url1;
    }

    @Override
    public void run() {
        AdController.showChoiceDialog(activity, new DownloadStartCallback(this));
    }
}
