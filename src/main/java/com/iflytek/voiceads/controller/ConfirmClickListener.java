/*
 * Handler that ignores which button fired: it starts its PromptCallback, then starts and clears
 * AdController's shared pendingCallback if one is set; it does not dismiss the dialog.
 */
package com.iflytek.voiceads.controller;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

    final PromptCallback callback;

    ConfirmClickListener(PromptCallback promptCallback) {
        callback = promptCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.startDownload();
        if (AdController.pendingCallback != null) {
            AdController.pendingCallback.startDownload();
            AdController.pendingCallback = null;
        }
    }
}
