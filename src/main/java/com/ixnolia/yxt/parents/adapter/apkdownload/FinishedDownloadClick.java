/*
 * Handles a click on a completed row: it closes the row's swipe menu if it is on screen, then
 * passes the bound task to the adapter's onDownloadFinishedClick.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import android.view.View;

import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTask;

class FinishedDownloadClick implements View.OnClickListener {
    final LoadingAdapter adapter;
    private final LoadingViewHolder holder;
    private final DownloadTask task;

    FinishedDownloadClick(LoadingAdapter loadingadapter, LoadingViewHolder viewHolder, DownloadTask downloadtask) {
        adapter = loadingadapter;
        holder = viewHolder;
        task = downloadtask;
    }

    /**
     * This handler has no try/catch, so an exception from the swipe layout or the adapter reaches
     * the caller.
     */
    public void onClick(View view) {
        if (holder.swipeLayout.isShown())
            holder.swipeLayout.close();
        adapter.onDownloadFinishedClick(task);
    }
}
