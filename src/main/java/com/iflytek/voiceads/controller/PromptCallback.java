package com.iflytek.voiceads.controller;

/**
 * What the positive button of the prompt dialog starts.
 */
interface PromptCallback {
    /**
     * Called only from the dialog's positive button.
     */
    void startDownload();
}
