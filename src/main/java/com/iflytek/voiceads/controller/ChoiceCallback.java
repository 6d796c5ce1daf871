package com.iflytek.voiceads.controller;

/**
 * What the positive button of the choice dialog starts.
 */
interface ChoiceCallback {
    /**
     * Called only from the dialog's positive button.
     */
    void startDownload();
}
