/*
 * Downloads one URL into a local file with several threads. download() reads the total size from a
 * first request, presizes the file, gives each thread one byte range, starts them and returns at
 * once. Each thread fetches its range, writes it at its own offset of the shared file and counts
 * its bytes in length. getCompleteRate sums those counts, and isDownLoading reports whether any
 * thread is still alive. An IO error in any thread sets the shared failed flag.
 */
package com.dalbedor.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 多线程下载：按线程数把文件分段，各线程用Range请求写入同一文件的各自位置。
 * download()启动下载后立即返回，进度由getCompleteRate()查询。
 */
public class DownUtils {

	private final String path;

	private final String targetFile;

	private final int threadNum;

	private final int connectTimeout;

	private final int readTimeout;

	/**
	 * Set only after every thread has started; until then the progress methods see null and report
	 * 0 or false.
	 */
	private volatile DownThread[] threads;

	private long fileSize;

	private volatile boolean failed;

	public DownUtils(String path, String targetFile, int threadNum, int connectTimeout, int readTimeout) {
		this.path = path;
		this.targetFile = targetFile;
		this.threadNum = Math.max(1, threadNum);
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	/** 取得文件大小，分段后启动各下载线程 */
	public void download() throws Exception {
		HttpURLConnection conn = open(-1, -1);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			// getContentLengthLong gives -1 when the server sends no length, and the check below
			// rejects that.
			fileSize = conn.getContentLengthLong();
		} finally {
			conn.disconnect();
		}
		if (fileSize <= 0) {
			throw new IOException("unknown length");
		}
		RandomAccessFile file = new RandomAccessFile(targetFile, "rw");
		file.setLength(fileSize);
		file.close();
		// The +1 makes the parts cover the whole file. For example, 10 bytes on 3 threads gives
		// parts of 4 bytes: ranges 0-3, 4-7 and 8-9, with the last range cut at the file end.
		long partSize = fileSize / threadNum + 1;
		DownThread[] all = new DownThread[threadNum];
		for (int i = 0; i < threadNum; i++) {
			long start = i * partSize;
			long end = Math.min(fileSize, start + partSize) - 1;
			all[i] = new DownThread(start, end);
			all[i].start();
		}
		threads = all;
	}

	/** 已完成比例 0..1 */
	public double getCompleteRate() {
		if (threads == null || fileSize <= 0) {
			return 0;
		}
		long done = 0;
		for (DownThread thread : threads) {
			done += thread.length;
		}
		return done * 1.0 / fileSize;
	}

	/** 还有线程在下载 */
	public boolean isDownLoading() {
		if (threads == null || failed) {
			return false;
		}
		for (DownThread thread : threads) {
			if (thread.isAlive()) {
				return true;
			}
		}
		return false;
	}

	private HttpURLConnection open(long start, long end) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);
		if (start >= 0) {
			conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
		}
		return conn;
	}

	private class DownThread extends Thread {

		private final long start;

		private final long end;

		volatile long length;

		DownThread(long start, long end) {
			this.start = start;
			this.end = end;
		}

		@Override
		public void run() {
			HttpURLConnection conn = null;
			RandomAccessFile file = null;
			try {
				conn = open(start, end);
				InputStream in = conn.getInputStream();
				file = new RandomAccessFile(targetFile, "rw");
				file.seek(start);
				// A status other than 206 means the server ignored Range and sends the file from
				// byte 0, so the first start bytes are skipped. skip may return 0, so a single
				// byte is then read instead, either to move on or to detect the end of the stream.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL && start > 0) {
					long skipped = 0;
					while (skipped < start) {
						long n = in.skip(start - skipped);
						if (n <= 0) {
							if (in.read() == -1) {
								throw new IOException("unexpected end of stream");
							}
							n = 1;
						}
						skipped += n;
					}
				}
				byte[] buffer = new byte[4096];
				// left caps the read at the range size, end - start + 1, even if the stream goes
				// on past it.
				long left = end - start + 1;
				int len;
				while (left > 0 && (len = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
					file.write(buffer, 0, len);
					length += len;
					left -= len;
				}
				in.close();
			} catch (IOException e) {
				failed = true;
			} finally {
				if (file != null) {
					try {
						file.close();
					} catch (IOException e) {
						failed = true;
					}
				}
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
	}
}
