/*
 * Pauses one row's download on click: it closes the row's swipe menu if it is shown, shows the
 * row's loading spinner, then asks the shared DownloadTaskManager to pause the bound task.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import android.view.View;

import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTask;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTaskManager;

class PauseDownloadClick implements View.OnClickListener {
    final LoadingAdapter adapter;
    private final LoadingViewHolder holder;
    private final DownloadTask task;

    PauseDownloadClick(LoadingAdapter loadingadapter, LoadingViewHolder viewHolder, DownloadTask downloadtask) {
        adapter = loadingadapter;
        holder = viewHolder;
        task = downloadtask;
    }

    public void onClick(View view) {
        try {
            if (holder.swipeLayout.isShown())
                holder.swipeLayout.close();
            holder.loadingProgress.setVisibility(View.VISIBLE);
            DownloadTaskManager.getInstance(adapter.activity).pauseDownload(task);
            return;
        } catch (Exception exception) {
            // Any exception from the views or the manager is caught and dropped, so the click just
            // ends and a spinner already shown stays visible.
            return;
        }
    }
}
