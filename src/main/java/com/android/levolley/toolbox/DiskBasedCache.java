/*
 * Stores each entry in its own file under rootDirectory and keeps an in-memory index of key to
 * file size, with a running total. initialize must run before get can find anything, because it
 * fills the index from the files' headers; the cache worker calls it first. put writes a fixed
 * layout: CACHE_MAGIC, the key, the etag, four longs, the header count and pairs, then the body
 * length and bytes. get reads it back in the same order. Every public method is synchronized, so
 * the index and totalSize change under one lock.
 */
package com.android.levolley.toolbox;

import com.android.levolley.Cache;
import com.android.levolley.VolleyLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Cache that keeps one file per entry under a root folder, dropping the least recently used
 * entries past maxCacheSizeInBytes (DiskBasedCache).
 */
public class DiskBasedCache implements Cache {
	private static final int CACHE_MAGIC = 0x20150306;
	private static final int DEFAULT_DISK_USAGE_BYTES = 5 * 1024 * 1024;

	/** Key to file size, in access order. */
	private final Map<String, Long> entries = new LinkedHashMap<String, Long>(16, .75f, true);
	/**
	 * The sum of the sizes in entries, kept in step by putSize, remove, clear and pruneIfNeeded.
	 */
	private long totalSize = 0;
	private final File rootDirectory;
	private final int maxCacheSizeInBytes;

	public DiskBasedCache(File rootDirectory, int maxCacheSizeInBytes) {
		this.rootDirectory = rootDirectory;
		this.maxCacheSizeInBytes = maxCacheSizeInBytes;
	}

	public DiskBasedCache(File rootDirectory) {
		this(rootDirectory, DEFAULT_DISK_USAGE_BYTES);
	}

	@Override
	public synchronized void clear() {
		File[] files = rootDirectory.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
		entries.clear();
		totalSize = 0;
	}

	@Override
	public synchronized Cache.Entry get(String key) {
		// Only indexed keys are read; a file not listed by initialize or put is not looked at.
		if (!entries.containsKey(key)) {
			return null;
		}
		File file = getFileForKey(key);
		DataInputStream in = null;
		try {
			in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
			// The stored key is compared because two keys can map to the same file name.
			if (in.readInt() != CACHE_MAGIC || !key.equals(in.readUTF())) {
				throw new IOException("bad cache file " + file);
			}
			Cache.Entry entry = new Cache.Entry();
			entry.etag = readNullable(in);
			entry.serverDate = in.readLong();
			entry.lastModified = in.readLong();
			entry.ttl = in.readLong();
			entry.softTtl = in.readLong();
			int count = in.readInt();
			Map<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
			for (int n = 0; n < count; n++) {
				headers.put(in.readUTF(), in.readUTF());
			}
			entry.responseHeaders = headers;
			entry.data = new byte[in.readInt()];
			in.readFully(entry.data);
			return entry;
		} catch (IOException e) {
			VolleyLog.d("%s: %s", file.getAbsolutePath(), e.toString());
			// An unreadable or mismatched file is dropped from disk and index, so the caller
			// treats it as a miss.
			remove(key);
			return null;
		} finally {
			close(in);
		}
	}

	/**
	 * Reads the keys and sizes of the files already on disk.
	 */
	@Override
	public synchronized void initialize() {
		if (!rootDirectory.exists()) {
			if (!rootDirectory.mkdirs()) {
				VolleyLog.e("Unable to create cache dir %s", rootDirectory.getAbsolutePath());
			}
			// A newly created directory holds nothing to index.
			return;
		}
		File[] files = rootDirectory.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			DataInputStream in = null;
			try {
				in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
				if (in.readInt() != CACHE_MAGIC) {
					throw new IOException();
				}
				// The size is the whole file length, headers included, not just the body.
				putSize(in.readUTF(), file.length());
			} catch (IOException e) {
				// Files that lack the expected first int, or are too short to read, are deleted.
				file.delete();
			} finally {
				close(in);
			}
		}
	}

	@Override
	public synchronized void put(String key, Cache.Entry entry) {
		// Frees room for the body before writing. Headers and metadata are not counted in
		// neededSpace.
		pruneIfNeeded(entry.data.length);
		File file = getFileForKey(key);
		DataOutputStream out = null;
		try {
			out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
			out.writeInt(CACHE_MAGIC);
			out.writeUTF(key);
			// An empty string stands for a null etag, and readNullable turns it back into null.
			out.writeUTF(entry.etag == null ? "" : entry.etag);
			out.writeLong(entry.serverDate);
			out.writeLong(entry.lastModified);
			out.writeLong(entry.ttl);
			out.writeLong(entry.softTtl);
			out.writeInt(entry.responseHeaders.size());
			for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
				out.writeUTF(header.getKey());
				out.writeUTF(header.getValue());
			}
			out.writeInt(entry.data.length);
			out.write(entry.data);
			out.close();
			// Set to null after the explicit close, so finally does not close it again. Closing
			// first also flushes the buffer, so file.length below reports the full size.
			out = null;
			putSize(key, file.length());
		} catch (IOException e) {
			file.delete();
			VolleyLog.d("Could not write %s", file.getAbsolutePath());
		} finally {
			close(out);
		}
	}

	@Override
	public synchronized void remove(String key) {
		// The file is deleted even when the key is not indexed.
		getFileForKey(key).delete();
		Long size = entries.remove(key);
		if (size != null) {
			totalSize -= size;
		}
	}

	private String getFilenameForKey(String key) {
		int firstHalfLength = key.length() / 2;
		// Example: a 7-character key is split into its first 3 and last 4 characters, and the two
		// hash codes are joined as decimal text, signs included.
		return String.valueOf(key.substring(0, firstHalfLength).hashCode())
				+ String.valueOf(key.substring(firstHalfLength).hashCode());
	}

	File getFileForKey(String key) {
		return new File(rootDirectory, getFilenameForKey(key));
	}

	private void pruneIfNeeded(int neededSpace) {
		Iterator<Map.Entry<String, Long>> iterator = entries.entrySet().iterator();
		// Iteration follows access order, so the least recently put keys go first. Example: with a
		// limit of 5242880 and a total of 5000000, needing 300000 gives 5300000, so entries are
		// deleted until the sum plus 300000 is below the limit or none are left.
		while (totalSize + neededSpace >= maxCacheSizeInBytes && iterator.hasNext()) {
			Map.Entry<String, Long> entry = iterator.next();
			getFileForKey(entry.getKey()).delete();
			totalSize -= entry.getValue();
			iterator.remove();
		}
	}

	private void putSize(String key, long size) {
		Long old = entries.put(key, size);
		// Replacing a key adds only the difference: 800 over an old 500 adds 300.
		totalSize += size - (old == null ? 0 : old);
	}

	private static String readNullable(DataInputStream in) throws IOException {
		String value = in.readUTF();
		return value.length() == 0 ? null : value;
	}

	private static void close(java.io.Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) {
			}
		}
	}
}
