/*
 * Turns a response's caching headers into a Cache.Entry, and converts dates and charsets for the
 * network and request code. Cache-Control takes precedence; only when it is absent do Date and
 * Expires decide the lifetime. Expiry times are local epoch milliseconds counted from now, so the
 * TTLs compare directly with System.currentTimeMillis in Cache.Entry.
 */
package com.android.levolley.toolbox;

import com.android.levolley.Cache;
import com.android.levolley.NetworkResponse;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads caching headers (HttpHeaderParser).
 */
public class HttpHeaderParser {
	private static final String RFC1123 = "EEE, dd MMM yyyy HH:mm:ss zzz";

	/**
	 * The cache entry the response's Date, Cache-Control, Expires, ETag and Last-Modified headers
	 * describe; null when the response must not be cached.
	 */
	public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
		long now = System.currentTimeMillis();
		Map<String, String> headers = response.headers;
		long serverDate = parseDateAsEpoch(headers.get("Date"));
		long lastModified = parseDateAsEpoch(headers.get("Last-Modified"));
		long serverExpires = parseDateAsEpoch(headers.get("Expires"));
		long maxAge = 0;
		long staleWhileRevalidate = 0;
		boolean hasCacheControl = false;
		boolean mustRevalidate = false;

		String cacheControl = headers.get("Cache-Control");
		if (cacheControl != null) {
			hasCacheControl = true;
			// Tokens are matched exactly after trimming, so variants in case or quoting are not
			// recognised.
			for (String token : cacheControl.split(",")) {
				token = token.trim();
				if (token.equals("no-cache") || token.equals("no-store")) {
					// Either directive returns null at once, even after max-age has been seen.
					return null;
				} else if (token.startsWith("max-age=")) {
					// 8 is the length of max-age= and 23 below is the length of
					// stale-while-revalidate=. A bad number gives 0.
					maxAge = parseLong(token.substring(8));
				} else if (token.startsWith("stale-while-revalidate=")) {
					staleWhileRevalidate = parseLong(token.substring(23));
				} else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
					mustRevalidate = true;
				}
			}
		}

		long softExpire = 0;
		long finalExpire = 0;
		if (hasCacheControl) {
			softExpire = now + maxAge * 1000;
			// Example: max-age=60 with stale-while-revalidate=30 gives softTtl now+60000 and ttl
			// now+90000. With must-revalidate, both are now+60000.
			finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000;
		} else if (serverDate > 0 && serverExpires >= serverDate) {
			// Only the gap between the server's Date and Expires is used, added to the local now.
			// Date 12:00:00 and Expires 12:05:00 give now+300000.
			softExpire = now + (serverExpires - serverDate);
			finalExpire = softExpire;
		}

		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = headers.get("ETag");
		entry.softTtl = softExpire;
		entry.ttl = finalExpire;
		entry.serverDate = serverDate;
		entry.lastModified = lastModified;
		// Without Cache-Control or a usable Expires, both TTLs stay 0. The entry is then already
		// expired and serves only as the base for conditional requests.
		entry.responseHeaders = headers;
		return entry;
	}

	private static long parseLong(String value) {
		try {
			return Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static long parseDateAsEpoch(String dateStr) {
		if (dateStr == null) {
			return 0;
		}
		try {
			SimpleDateFormat format = new SimpleDateFormat(RFC1123, Locale.US);
			format.setTimeZone(TimeZone.getTimeZone("GMT"));
			// An unparsable date, like a missing one, yields 0.
			return format.parse(dateStr).getTime();
		} catch (Exception e) {
			return 0;
		}
	}

	public static String formatEpochAsRfc1123(long epoch) {
		SimpleDateFormat format = new SimpleDateFormat(RFC1123, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(epoch);
	}

	/**
	 * The charset named in Content-Type, else the default.
	 */
	public static String parseCharset(Map<String, String> headers, String defaultCharset) {
		String contentType = headers.get("Content-Type");
		if (contentType != null) {
			for (String param : contentType.split(";")) {
				String[] pair = param.trim().split("=");
				// Example: text/html; charset=UTF-8 yields UTF-8. A parameter without exactly one
				// = is skipped.
				if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
					return pair[1];
				}
			}
		}
		return defaultCharset;
	}
}
