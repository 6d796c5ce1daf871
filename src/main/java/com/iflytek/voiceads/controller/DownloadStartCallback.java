/*
 * Choice callback that opens the DownloadDialog for the parent runnable's activity and downloads
 * its url under the title "downloading".
 */
package com.iflytek.voiceads.controller;

import com.iflytek.voiceads.update.download.dialog.DownloadDialog;

class DownloadStartCallback implements ChoiceCallback {

    final PromptDownloadRunnable parent;

    DownloadStartCallback(PromptDownloadRunnable promptDownloadRunnable) {
        parent = promptDownloadRunnable;
    }

    @Override
    public void startDownload() {
        DownloadDialog.getInstance(parent.activity).download("正在下载", parent.url);
    }
}
