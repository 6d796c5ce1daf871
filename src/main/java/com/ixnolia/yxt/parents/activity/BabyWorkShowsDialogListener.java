/*
 * Click handler for a BabyWorkShowActivitys confirmation dialog that carries one notice's list
 * index and content. The positive button closes the dialog, and the negative button passes both
 * values to the activity's deleteNotice.
 */
package com.ixnolia.yxt.parents.activity;

import android.content.DialogInterface;

class BabyWorkShowsDialogListener implements DialogInterface.OnClickListener {
    final BabyWorkShowActivitys activity;
    private final int index;
    private final String content;

    BabyWorkShowsDialogListener(BabyWorkShowActivitys activity, int index, String content) {
        this.activity = activity;
        this.index = index;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive and negative buttons are checked, so any other button is ignored.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            activity.deleteNotice(this.index, this.content);
        }
    }
}
