/*
 * Runnable that shows AdController's choice dialog on the owner's appContext, with confirm routed
 * to a RequestRetryCallback that requests url.
 */
package com.iflytek.voiceads.controller;

class ShowDownloadRunnable implements Runnable {

    final AdController owner;
    final String url;

    ShowDownloadRunnable(AdController adController, String s) {
        owner = adController;
        url = s;
    }

    @Override
    public void run() {
        AdController.showChoiceDialog(owner.appContext, new RequestRetryCallback(this));
    }
}
