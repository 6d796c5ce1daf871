/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package com.iflytek.voiceads.controller;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
