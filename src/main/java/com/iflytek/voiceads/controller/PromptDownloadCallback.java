/*
 * Prompt callback that, on confirm, opens the DownloadDialog for the parent PromptUpdateRunnable's
 * activity and downloads its url.
 */
package com.iflytek.voiceads.controller;

import com.iflytek.voiceads.update.download.dialog.DownloadDialog;

class PromptDownloadCallback implements PromptCallback {

    final PromptUpdateRunnable parent;

    PromptDownloadCallback(PromptUpdateRunnable promptUpdateRunnable) {
        parent = promptUpdateRunnable;
    }

    @Override
    public void startDownload() {
        DownloadDialog.getInstance(parent.activity).download("正在下载", parent.url);
    }

}
