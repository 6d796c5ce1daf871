/*
 * Holds the state of one download. The id, URL and file name are fixed at construction. Status,
 * byte counts and percent change through setters, called by DownloadDialog's worker thread and its
 * main-thread posts.
 */
package com.iflytek.voiceads.update.model;

/**
 * One file download and its state, as DownloadNotifier shows it.
 */
public class DownloadTask2 {
	/**
	 * Status codes. DownloadDialog sets STARTING, DOWNLOADING, DONE and FAILED; a new task starts
	 * at WAITING.
	 */
	public static final int STATUS_WAITING = 0;
	public static final int STATUS_STARTING = 1;
	public static final int STATUS_DOWNLOADING = 2;
	public static final int STATUS_DONE = 3;
	public static final int STATUS_PAUSED = 4;
	public static final int STATUS_FAILED = 5;

	private final long id;
	private final String url;
	private final String fileName;
	private int status = STATUS_WAITING;
	private long downloaded;
	private long total;
	private int progress;
	/**
	 * visible starts true and hidden false; no setter here changes either one.
	 */
	private boolean visible = true;
	private boolean hidden;

	public DownloadTask2(long id, String url, String fileName) {
		this.id = id;
		this.url = url;
		this.fileName = fileName;
	}

	public long getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getFileName() {
		return fileName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getDownloaded() {
		return downloaded;
	}

	/**
	 * Also sets the progress in percent when the total is known.
	 */
	public void setDownloaded(long downloaded) {
		this.downloaded = downloaded;
		// With a total of 0 or less (unknown length) the previous progress is kept.
		if (total > 0) {
			// Example: 2,500,000 of 10,000,000 bytes gives 100*2,500,000/10,000,000 = 25.
			// Multiplying before dividing keeps the result from truncating to 0, and the long
			// arithmetic avoids int overflow.
			progress = (int) (100L * downloaded / total);
		}
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * A hidden task is not reported as failed.
	 */
	public boolean isHidden() {
		return hidden;
	}
}
