/*
 * Click handler for a BabyWorkShowActivity confirmation dialog that carries one notice's list
 * index and content. The positive button only closes the dialog, and the negative button is the
 * one that starts the delete.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.DialogInterface;

class BabyWorkShowDialogListener implements DialogInterface.OnClickListener {
    final BabyWorkShowActivity activity;
    private final int index;
    private final String content;

    BabyWorkShowDialogListener(BabyWorkShowActivity activity, int index, String content) {
        this.activity = activity;
        this.index = index;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as neutral, falls through both branches and does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            activity.deleteNotice(this.index, this.content);
        }
    }
}
