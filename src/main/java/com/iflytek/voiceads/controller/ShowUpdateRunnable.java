/*
 * Runnable that shows AdController's prompt dialog on the owner's appContext, with confirm routed
 * to a PromptRequestCallback that requests url.
 */
package com.iflytek.voiceads.controller;

class ShowUpdateRunnable implements Runnable {

    final AdController owner;
    final String url;

    ShowUpdateRunnable(AdController adController, String s) {
        owner = adController;
        url = s;
    }

    @Override
    public void run() {
        AdController.showPromptDialog(owner.appContext, new PromptRequestCallback(this));
    }
}
