package com.android.levolley;

import java.util.Collections;
import java.util.Map;

/**
 * Response cache keyed by the request's cache key (Cache).
 */
public interface Cache {
	Entry get(String key);

	void put(String key, Entry entry);

	void initialize();

	void remove(String key);

	void clear();

	/**
	 * One cached response with the data needed to revalidate it.
	 */
	class Entry {
		public byte[] data;
		public String etag;
		public long serverDate;
		public long lastModified;
		/** Time after which the entry must not be used. */
		public long ttl;
		/** Time after which the entry is used but also refreshed. */
		public long softTtl;
		public Map<String, String> responseHeaders = Collections.emptyMap();

		public boolean isExpired() {
			return ttl < System.currentTimeMillis();
		}

		public boolean refreshNeeded() {
			return softTtl < System.currentTimeMillis();
		}
	}
}
