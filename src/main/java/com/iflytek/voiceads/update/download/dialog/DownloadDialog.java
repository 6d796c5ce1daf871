/*
 * Keeps one instance per application Context and rebuilds it when a different one is passed.
 * download registers a task; a worker thread then streams the URL to a file and posts each status
 * change to the main thread, where the task is updated and the notifier redrawn. On success the
 * notification is removed and the package installer is opened on the file. On failure the partial
 * file is deleted.
 */
package com.iflytek.voiceads.update.download.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.iflytek.voiceads.update.core.manager.DownloadTaskManager2;
import com.iflytek.voiceads.update.model.DownloadTask2;
import com.iflytek.voiceads.update.notification.DownloadNotifier;
import com.iflytek.voiceads.util.AdLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads an ad's app file with its progress in a notification, then opens the installer.
 */
public class DownloadDialog {
	private static DownloadDialog instance;
	private final Context context;
	private final DownloadNotifier notifier;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private DownloadDialog(Context context) {
		this.context = context;
		notifier = new DownloadNotifier(context);
	}

	public static synchronized DownloadDialog getInstance(Context context) {
		// The comparison is against the application context because that is all the instance
		// stores, so a caller passing an Activity still reuses the instance.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new DownloadDialog(context.getApplicationContext());
		}
		return instance;
	}

	public ArrayList<DownloadTask2> getTasks() {
		return DownloadTaskManager2.getInstance().getTasks();
	}

	/**
	 * Starts downloading url in the background into the app's files; title is shown to the user.
	 */
	public void download(String title, final String url) {
		// A path ending in /dl/game.apk gives the file name game.apk. A URL with no path segment
		// gives null here, which falls back to download.apk.
		String name = Uri.parse(url).getLastPathSegment();
		final DownloadTask2 task = DownloadTaskManager2.getInstance().addTask(url,
				name == null ? "download.apk" : name);
		Toast.makeText(context, title + " " + task.getFileName(), Toast.LENGTH_SHORT).show();
		notifier.onTaskUpdate(task);
		// getExternalFilesDir returns null when external storage is unavailable; internal storage
		// is used then.
		File dir = context.getExternalFilesDir(null);
		final File file = new File(dir != null ? dir : context.getFilesDir(), task.getFileName());
		new Thread() {
			@Override
			public void run() {
				try {
					report(task, DownloadTask2.STATUS_STARTING);
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(20000);
					conn.setReadTimeout(20000);
					// A non-200 answer is turned into an exception so it takes the same failure
					// path as a network error.
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						throw new java.io.IOException("HTTP " + conn.getResponseCode());
					}
					// getContentLength gives -1 when the server sends no length. The total then
					// stays non-positive and the progress stays at 0.
					task.setTotal(conn.getContentLength());
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[8192];
					long done = 0;
					// shown starts at -1 so the first chunk always reports, even at 0 percent.
					// After that, a report is posted only when the whole-percent value changes,
					// which keeps it near 101 posts per download instead of one per 8 KB chunk.
					int shown = -1;
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
						done += n;
						task.setDownloaded(done);
						if (task.getProgress() != shown) {
							shown = task.getProgress();
							report(task, DownloadTask2.STATUS_DOWNLOADING);
						}
					}
					out.close();
					in.close();
					conn.disconnect();
					// Finishing is posted so that the task status and the notifier are changed
					// only on the main thread, as in every report.
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							task.setStatus(DownloadTask2.STATUS_DONE);
							notifier.onTaskFinished(task);
							notifier.removeTask(task.getId());
							Intent install = new Intent(Intent.ACTION_VIEW);
							install.setDataAndType(Uri.fromFile(file),
									"application/vnd.android.package-archive");
							install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(install);
						}
					});
				} catch (Exception e) {
					AdLogger.error("Ad_Android_SDK", "download failed: " + url, e);
					// Deleting the file leaves no partial download under the final name.
					file.delete();
					report(task, DownloadTask2.STATUS_FAILED);
				}
			}
		}.start();
	}

	/**
	 * The status change and the notifier update are posted together, so they stay in step on the
	 * main thread. Only setTotal and setDownloaded are called from the worker thread.
	 */
	private void report(final DownloadTask2 task, final int status) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				task.setStatus(status);
				notifier.onTaskUpdate(task);
			}
		});
	}
}
