/*
 * Handler that ignores which button fired: it starts its ChoiceCallback, then starts and clears
 * AdController's shared pendingCallback if one is set; it does not dismiss the dialog.
 */
package com.iflytek.voiceads.controller;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {

    final ChoiceCallback callback;

    OkClickListener(ChoiceCallback choiceCallback) {
        callback = choiceCallback;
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
