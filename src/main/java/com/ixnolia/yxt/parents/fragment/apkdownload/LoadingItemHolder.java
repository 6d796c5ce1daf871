/*
 * Holds the views of one download row, filled by LoadingFragment.updateLoadingItemView and read by
 * PauseClickListener to show the row's spinner.
 */
package com.ixnolia.yxt.parents.fragment.apkdownload;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LoadingItemHolder {
  RelativeLayout progressLayout;
  LinearLayout linearLayout;
  TextView speedText;
  TextView sizeText;
  Button pauseButton;
  ProgressBar progressBar;
  ProgressBar loadingBar;
}
