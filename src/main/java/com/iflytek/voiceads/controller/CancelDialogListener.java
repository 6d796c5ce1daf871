/*
 * Dialog button handler that cancels AdController's shared pendingCallback, if one is set, and
 * clears it so a later click does nothing.
 */
package com.iflytek.voiceads.controller;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (AdController.pendingCallback != null) {
            AdController.pendingCallback.cancel();
            AdController.pendingCallback = null;
        }
    }

}
