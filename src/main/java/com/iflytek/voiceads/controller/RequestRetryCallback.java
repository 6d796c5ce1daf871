/*
 * Choice callback that, on confirm, has the parent ShowDownloadRunnable's AdController request its
 * url.
 */
package com.iflytek.voiceads.controller;

class RequestRetryCallback implements ChoiceCallback {

    final ShowDownloadRunnable parent;

    RequestRetryCallback(ShowDownloadRunnable showDownloadRunnable) {
        parent = showDownloadRunnable;
    }

    @Override
    public void startDownload() {
        parent.owner.requestAd(parent.url);
    }

}
