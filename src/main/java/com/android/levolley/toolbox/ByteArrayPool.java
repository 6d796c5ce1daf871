/*
 * Keeps returned byte buffers in two lists: one by last use, for eviction, and one sorted by
 * length, for lookup. getBuf hands out the smallest pooled buffer of at least the requested length
 * and removes it from both lists. returnBuf adds a buffer back and evicts the oldest until the
 * total fits the limit.
 */
package com.android.levolley.toolbox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Pool of byte buffers that keeps at most sizeLimit bytes, dropping the least recently used
 * buffers (ByteArrayPool).
 */
public class ByteArrayPool {
	private final List<byte[]> buffersByLastUse = new LinkedList<byte[]>();
	private final List<byte[]> buffersBySize = new ArrayList<byte[]>(64);
	private int currentSize = 0;
	private final int sizeLimit;

	private static final Comparator<byte[]> BUF_COMPARATOR = new Comparator<byte[]>() {
		@Override
		public int compare(byte[] lhs, byte[] rhs) {
			return lhs.length - rhs.length;
		}
	};

	public ByteArrayPool(int sizeLimit) {
		this.sizeLimit = sizeLimit;
	}

	/**
	 * A pooled buffer of at least len bytes, or a new one.
	 */
	public synchronized byte[] getBuf(int len) {
		// The list is sorted ascending, so the first match is the smallest fit. The returned
		// buffer may be longer than len.
		for (int i = 0; i < buffersBySize.size(); i++) {
			byte[] buf = buffersBySize.get(i);
			if (buf.length >= len) {
				currentSize -= buf.length;
				buffersBySize.remove(i);
				buffersByLastUse.remove(buf);
				return buf;
			}
		}
		return new byte[len];
	}

	public synchronized void returnBuf(byte[] buf) {
		// A buffer larger than the whole pool is never kept.
		if (buf == null || buf.length > sizeLimit) {
			return;
		}
		buffersByLastUse.add(buf);
		int pos = Collections.binarySearch(buffersBySize, buf, BUF_COMPARATOR);
		if (pos < 0) {
			pos = -pos - 1;
		}
		buffersBySize.add(pos, buf);
		currentSize += buf.length;
		// Example: with a limit of 4096 and 3000 bytes pooled, returning 2048 makes 5048, so the
		// oldest buffers are dropped until at most 4096 remain.
		while (currentSize > sizeLimit) {
			byte[] oldest = buffersByLastUse.remove(0);
			buffersBySize.remove(oldest);
			currentSize -= oldest.length;
		}
	}
}
