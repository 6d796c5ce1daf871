/*
 * Prompt callback that, on confirm, has the parent runnable's AdController request its url.
 */
package com.iflytek.voiceads.controller;

class PromptRequestCallback implements PromptCallback {

    final ShowUpdateRunnable parent;

    PromptRequestCallback(ShowUpdateRunnable showUpdateRunnable) {
        parent = showUpdateRunnable;
    }

    @Override
    public void startDownload() {
        parent.owner.requestAd(parent.url);
    }

}
