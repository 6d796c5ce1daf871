/*
 * Runnable that shows AdController's prompt dialog on activity, with confirm routed to a
 * PromptDownloadCallback that downloads url.
 */
package com.iflytek.voiceads.controller;

import android.app.Activity;

final class PromptUpdateRunnable implements Runnable {

    final Activity activity;
    final String url;

    PromptUpdateRunnable(Activity activity1, String url1) {
        activity = activity1;
        url = url1;
    }

    @Override
    public void run() {
        AdController.showPromptDialog(activity, new PromptDownloadCallback(this));
    }
}
