/*
 * Callback from the player skin that logs screen-mode switches: code 0 logs a switch to full
 * screen, and code 1 logs a switch to half screen.
 */
package com.ixnolia.yxt.parents.activity.levideo;

import android.util.Log;

import com.lecloud.skin.OnClickCallback;

class ScreenModeCallback implements OnClickCallback {

    private final VODActivity activity;

    //构造的时候获取其外部类的对象
    ScreenModeCallback(final VODActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int i) {
        // Any code other than 0 or 1 falls through both branches and logs nothing.
        if (i == 0) {
            Log.i("VODActivity", "切换全屏");
        } else if (i == 1) {
            Log.i("VODActivity", "切换半屏");
        }
    }


}
