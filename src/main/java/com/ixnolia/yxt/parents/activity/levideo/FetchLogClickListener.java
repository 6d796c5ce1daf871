/*
 * Click listener that, on each tap, calls fetchLog on the FetchLogLoader instance obtained with
 * the owning VODActivity as its context.
 */
package com.ixnolia.yxt.parents.activity.levideo;

import android.view.View;

import com.braroto.sdk.log.FetchLogLoader;

class FetchLogClickListener implements View.OnClickListener {
    
    private final VODActivity activity;

    //构造的时候获取其外部类的对象
    FetchLogClickListener(final VODActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FetchLogLoader.getInstance(activity).fetchLog();
    }
}
