/*
 * Handles the pause button of one download row: a click shows that row's spinner at once, then
 * asks the download manager to pause the task captured when the listener was made.
 */
package com.ixnolia.yxt.parents.fragment.apkdownload;

import android.view.View;

import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTask;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTaskManager;

class PauseClickListener implements View.OnClickListener {
  final LoadingFragment fragment;
  private final LoadingItemHolder holder;
  private final DownloadTask task;

  PauseClickListener(LoadingFragment fragment, LoadingItemHolder holder, DownloadTask task) {
    this.fragment = fragment;
    this.holder = holder;
    this.task = task;
  }

  @Override
  public void onClick(View v) {
    holder.loadingBar.setVisibility(View.VISIBLE);
    DownloadTaskManager.getInstance(fragment.getActivity()).pauseDownload(task);
  }
}
