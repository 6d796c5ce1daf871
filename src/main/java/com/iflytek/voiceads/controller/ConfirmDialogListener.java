/*
 * Handler for a two-button dialog. Positive starts this listener's PromptCallback and then the
 * shared pendingCallback; negative cancels the pendingCallback. In both cases the pending one is
 * cleared.
 */
package com.iflytek.voiceads.controller;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final PromptCallback callback;

    ConfirmDialogListener(PromptCallback promptCallback) {
        callback = promptCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1: positive button, -2: negative button
        if (which == -1){
            callback.startDownload();
            if (AdController.pendingCallback != null) {
                AdController.pendingCallback.startDownload();
                AdController.pendingCallback = null;
            }
        } else if (which == -2 && AdController.pendingCallback != null){
            AdController.pendingCallback.cancel();
            AdController.pendingCallback = null;
        }
        // Runs for every button, so a neutral press only closes the dialog.
        dialog.dismiss();
    }

}
