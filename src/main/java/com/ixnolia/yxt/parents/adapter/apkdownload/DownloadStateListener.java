/*
 * Turns download callbacks into list updates. Each callback first writes the new state to the
 * shared DownloadTask, plus sizes, percent and speed on progress. It then posts a Runnable through
 * runOnUiThread on the adapter's activity, which runs it at once on the UI thread or queues it
 * otherwise. Fail and progress redraw only this task's row, while start, pause, stop and finish
 * rebind the whole list. The task is written before the post so the Runnable reads the new values.
 */
package com.ixnolia.yxt.parents.adapter.apkdownload;

import com.ixnolia.yxt.parents.activity.apkdownload.DownloadListener;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadState;
import com.ixnolia.yxt.parents.activity.apkdownload.DownloadTask;

class DownloadStateListener implements DownloadListener {
    final LoadingAdapter owner;
    /**
     * Not final, and read by the posted Runnables when they run rather than when they are posted.
     */
    DownloadTask task;

    public DownloadStateListener(LoadingAdapter loadingadapter,
                                 DownloadTask downloadtask) {
        owner = loadingadapter;
        task = downloadtask;
    }

    public void onDownloadFail() {
        task.setDownloadState(DownloadState.FAILED);
        owner.activity.runOnUiThread(new FailUpdateRunnable(this));
    }

    public void onDownloadFinish(String s) {
        task.setDownloadState(DownloadState.FINISHED);
        // The finished size is set to the total so the row shows a full bar, even if the last
        // progress callback reported less.
        task.setFinishedSize(task.getTotalSize());
        task.setPercent(100);
        owner.activity.runOnUiThread(new FinishNotifier(this));
    }

    public void onDownloadPause() {
        task.setDownloadState(DownloadState.PAUSE);
        owner.activity.runOnUiThread(new PauseNotifier(this));
    }

    /**
     * As stored below, l is the finished size, l1 the total size and l2 the speed.
     */
    public void onDownloadProgress(long l, long l1, long l2) {
        task.setDownloadState(DownloadState.DOWNLOADING);
        task.setFinishedSize(l);
        task.setTotalSize(l1);
        // The multiply by 100L happens first, in long arithmetic: 512 of 2048 bytes gives 51200 /
        // 2048 = 25. An unknown total (zero or less) leaves the percent as it was.
        if (l1 > 0L) {
            task.setPercent((int) ((100L * l) / l1));
        }
        task.setSpeed(l2);
        owner.activity.runOnUiThread(new ProgressUpdateRunnable(this));
    }

    public void onDownloadStart() {
        task.setDownloadState(DownloadState.INITIALIZE);
        owner.activity.runOnUiThread(new StartNotifier(this));
    }

    public void onDownloadStop() {
        // Stop records the same PAUSE state as a pause, so the task cannot tell the two apart
        // afterwards.
        task.setDownloadState(DownloadState.PAUSE);
        owner.activity.runOnUiThread(new StopNotifier(this));
    }
}
