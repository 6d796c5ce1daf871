/*
 * Click handler that shows the image-picker fragment over the BabyWorkShowActivitys screen,
 * passing false as its flag.
 */
package com.ixnolia.yxt.parents.activity;

import android.view.View;

import com.dalbedor.base.BaseGetImageFragment;

class ShowImagePickerListener2 implements View.OnClickListener {
    final BabyWorkShowActivitys activity;

    ShowImagePickerListener2(BabyWorkShowActivitys activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BaseGetImageFragment.show(activity, false);
    }
}
