/*
 * Runs downloads with one thread per URL and keeps every known task in a map loaded from
 * DownloadTaskDao on first use. Three maps keyed by URL (tasks, listeners and running threads) are
 * shared under the instance lock. startDownload truncates the file and fetches from byte 0;
 * continueDownload sends a Range for the bytes already on disk. The thread saves its state and
 * calls the URL's listeners at start, roughly every 500 ms of progress, and at the end. Pausing
 * and deleting only set flags that the thread checks between reads.
 */
package com.ixnolia.yxt.parents.activity.apkdownload;

import android.content.Context;

import com.ixnolia.yxt.parents.datamanager.sql.Dao.DownloadTaskDao;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 下载任务管理：每个任务在自己的线程里用HTTP下载，暂停后以Range续传；
 * 任务保存在数据库中，下次进入时仍在。监听者按任务url登记，可有多个。
 */
public class DownloadTaskManager {
	private static DownloadTaskManager instance;

	/**
	 * LinkedHashMap keeps the order in which tasks were loaded or first added. Putting an existing
	 * URL again keeps its position.
	 */
	private final Map<String, DownloadTask> tasks = new LinkedHashMap<String, DownloadTask>();
	private final Map<String, List<DownloadListener>> listeners = new HashMap<String, List<DownloadListener>>();
	private final Map<String, DownloadThread> threads = new HashMap<String, DownloadThread>();

	private DownloadTaskManager() {
		for (DownloadTask task : DownloadTaskDao.getInstance().getAllByCondition(null)) {
			tasks.put(task.getUrl(), task);
		}
	}

	/**
	 * The context is not used. The first call loads every stored task.
	 */
	public static synchronized DownloadTaskManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadTaskManager();
		}
		return instance;
	}

	public void startDownload(DownloadTask task) {
		begin(task, false);
	}

	public void continueDownload(DownloadTask task) {
		begin(task, true);
	}

	public synchronized void pauseDownload(DownloadTask task) {
		DownloadThread thread = threads.get(task.getUrl());
		if (thread != null) {
			// The running thread sees this flag at its next read and ends with PAUSE, which it
			// then saves and reports.
			thread.paused = true;
		} else {
			// When no thread is running, the state is changed and reported here directly, on the
			// caller's thread.
			task.setDownloadState(DownloadState.PAUSE);
			save(task);
			for (DownloadListener l : getListeners(task)) {
				l.onDownloadPause();
			}
		}
	}

	public synchronized void deleteDownloadTask(DownloadTask task) {
		DownloadThread thread = threads.remove(task.getUrl());
		if (thread != null) {
			// The thread stops at its next read and then skips its save and listeners. The task is
			// also gone from tasks, so save() would skip it anyway.
			thread.cancelled = true;
		}
		tasks.remove(task.getUrl());
		// Only the record is removed; the file stays until deleteDownloadTaskFile is called.
		DownloadTaskDao.getInstance().deleteAllByCondition("url=?", task.getUrl());
	}

	public void deleteDownloadTaskFile(DownloadTask task) {
		new File(task.getFilePath(), task.getFileName()).delete();
	}

	public synchronized void registerListener(DownloadTask task, DownloadListener listener) {
		if (!listeners.containsKey(task.getUrl())) {
			// CopyOnWriteArrayList lets the download thread iterate while listeners are added,
			// without a ConcurrentModificationException.
			listeners.put(task.getUrl(), new CopyOnWriteArrayList<DownloadListener>());
		}
		listeners.get(task.getUrl()).add(listener);
	}

	public synchronized void removeListener(DownloadTask task) {
		// Drops every listener for this URL at once.
		listeners.remove(task.getUrl());
	}

	/** 未完成的任务（新的列表，调用者可以往里添加） */
	public synchronized List<DownloadTask> getDownloadingTask() {
		// Every state other than FINISHED counts, including PAUSE and FAILED.
		List<DownloadTask> list = new ArrayList<DownloadTask>();
		for (DownloadTask task : tasks.values()) {
			if (task.getDownloadState() != DownloadState.FINISHED) {
				list.add(task);
			}
		}
		return list;
	}

	public synchronized List<DownloadTask> getFinishedDownloadTask() {
		List<DownloadTask> list = new ArrayList<DownloadTask>();
		for (DownloadTask task : tasks.values()) {
			if (task.getDownloadState() == DownloadState.FINISHED) {
				list.add(task);
			}
		}
		return list;
	}

	private synchronized void begin(DownloadTask task, boolean resume) {
		// A second start while a thread for this URL is running is ignored.
		if (threads.containsKey(task.getUrl())) {
			return;
		}
		if (!resume) {
			// A fresh start deletes the old file, so download() begins at byte 0 on an empty file.
			task.setFinishedSize(0);
			deleteDownloadTaskFile(task);
		}
		// Replaces any other object stored under this URL; save() then writes only this one.
		tasks.put(task.getUrl(), task);
		DownloadThread thread = new DownloadThread(task, resume);
		threads.put(task.getUrl(), thread);
		thread.start();
	}

	private synchronized List<DownloadListener> getListeners(DownloadTask task) {
		List<DownloadListener> list = listeners.get(task.getUrl());
		// A URL with no listeners gets a new empty list rather than null.
		return list == null ? new ArrayList<DownloadListener>() : list;
	}

	private synchronized void save(DownloadTask task) {
		// Compares identity, so a task that was deleted or replaced under its URL is not written
		// back.
		if (tasks.get(task.getUrl()) == task) {
			DownloadTaskDao.getInstance().save(task);
		}
	}

	private synchronized void finished(DownloadThread thread) {
		// After a delete, begin can start a new thread for the same URL while the old one is still
		// finishing. The identity check stops the old thread from removing the new one.
		if (threads.get(thread.task.getUrl()) == thread) {
			threads.remove(thread.task.getUrl());
		}
	}

	private class DownloadThread extends Thread {
		final DownloadTask task;
		final boolean resume;
		volatile boolean paused;
		volatile boolean cancelled;

		DownloadThread(DownloadTask task, boolean resume) {
			this.task = task;
			this.resume = resume;
		}

		@Override
		public void run() {
			File file = new File(task.getFilePath(), task.getFileName());
			// Stays FAILED if any step throws.
			DownloadState result = DownloadState.FAILED;
			try {
				task.setDownloadState(DownloadState.DOWNLOADING);
				save(task);
				for (DownloadListener l : getListeners(task)) {
					l.onDownloadStart();
				}
				file.getParentFile().mkdirs();
				result = download(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 先把线程从表中去掉，监听者收到通知后就可以马上继续或重新开始
			finished(this);
			if (cancelled) {
				return;
			}
			task.setDownloadState(result);
			save(task);
			for (DownloadListener l : getListeners(task)) {
				if (result == DownloadState.PAUSE) {
					l.onDownloadPause();
				} else if (result == DownloadState.FINISHED) {
					l.onDownloadFinish(file.getPath());
				} else {
					l.onDownloadFail();
				}
			}
		}

		private DownloadState download(File file) throws Exception {
			// Resumes from the file's current length. For example, 1000 bytes on disk sends
			// "bytes=1000-".
			long done = resume && file.exists() ? file.length() : 0;
			HttpURLConnection conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
			RandomAccessFile out = null;
			try {
				conn.setConnectTimeout(20 * 1000);
				conn.setReadTimeout(20 * 1000);
				if (done > 0) {
					conn.setRequestProperty("Range", "bytes=" + done + "-");
				}
				int code = conn.getResponseCode();
				// 续传时文件已经完整：服务器以416答复，Content-Range为 "bytes */总长"
				if (code == 416 && ("bytes */" + done).equals(conn.getHeaderField("Content-Range"))) {
					task.setTotalSize(done);
					task.setFinishedSize(done);
					return DownloadState.FINISHED;
				}
				if (code == HttpURLConnection.HTTP_OK) {
					// A 200 means the whole body is coming, so writing starts over at byte 0.
					done = 0;
				} else if (code != HttpURLConnection.HTTP_PARTIAL) {
					// Any other status, such as 404, ends the task as FAILED through the catch in
					// run.
					throw new Exception("HTTP " + code);
				}
				long length = conn.getContentLengthLong();
				if (length > 0) {
					// A 206 from byte 1000 with 4000 bytes left gives totalSize 5000. An unknown
					// length leaves totalSize as it was.
					task.setTotalSize(done + length);
				}
				out = new RandomAccessFile(file, "rw");
				// Trims any bytes beyond done; when done is 0, the file is emptied.
				out.setLength(done);
				out.seek(done);
				InputStream in = conn.getInputStream();
				byte[] buffer = new byte[8192];
				long lastTime = System.currentTimeMillis();
				long lastDone = done;
				int n;
				while ((n = in.read(buffer)) != -1) {
					if (paused || cancelled) {
						// The chunk just read is not written, so the file length still matches
						// finishedSize.
						return DownloadState.PAUSE;
					}
					out.write(buffer, 0, n);
					done += n;
					task.setFinishedSize(done);
					long now = System.currentTimeMillis();
					if (now - lastTime >= 500) {
						// Bytes per second over the last interval. For example, 300000 bytes in
						// 600 ms gives 500000.
						long speed = (done - lastDone) * 1000 / (now - lastTime);
						lastTime = now;
						lastDone = done;
						for (DownloadListener l : getListeners(task)) {
							// Listeners are called on this download thread, not on the main
							// thread.
							l.onDownloadProgress(done, task.getTotalSize(), speed);
						}
					}
				}
				// A stream that ends before the announced size is reported as FAILED. The partial
				// file stays on disk for a later continue.
				if (length > 0 && done < task.getTotalSize()) {
					return DownloadState.FAILED;
				}
				// When there is no usable length, the bytes received become the total.
				task.setTotalSize(done);
				return DownloadState.FINISHED;
			} finally {
				if (out != null) {
					out.close();
				}
				conn.disconnect();
			}
		}
	}
}
