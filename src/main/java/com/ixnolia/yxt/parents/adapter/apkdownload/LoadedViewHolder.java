package com.ixnolia.yxt.parents.adapter.apkdownload;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.RoundedImageView;

/**
 * The Class LoadedViewHolder.
 */
class LoadedViewHolder {

    /** The layout. */
    RelativeLayout layout;

    /** The image. */
    RoundedImageView image;

    /** The title. */
    TextView title;

    /** The button. */
    Button button;

}
