/*
 * Plain holder for the views of one download row. Its fields are package-private, so code in this
 * package reads them directly; the click handlers here use only the swipe layout and the loading
 * spinner.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.makeramen.RoundedImageView;

class LoadingViewHolder {

    RelativeLayout itemContainer;
    RelativeLayout progressLayout;
    RelativeLayout restartLayout;
    RoundedImageView thumbnail;
    TextView title;
    TextView description;
    TextView downloadCountText;
    TextView totalSizeText;
    ProgressBar progressBar;
    ImageView unreadIcon;
    RoundedImageView iconView;
    LinearLayout infoLayout;
    TextView nameText;
    TextView sizeText;
    TextView progressText;
    TextView speedText;
    TextView stateText;
    TextView infoText;
    RelativeLayout itemLayout;
    RelativeLayout actionLayout;
    Button actionButton;
    ProgressBar downloadProgress;
    /**
     * Made visible by the continue, pause and resume handlers while their request is sent to the
     * manager.
     */
    ProgressBar loadingProgress;
    /**
     * The continue, pause, resume and finished handlers each close this before acting, but only
     * when isShown reports it on screen.
     */
    SwipeLayout swipeLayout;
    RelativeLayout deleteLayout;
    RelativeLayout openLayout;
    ImageView stateIcon;

    LoadingViewHolder() {
    }
}
