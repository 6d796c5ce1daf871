package com.android.levolley;

import java.util.Map;
import java.util.TreeMap;

/**
 * Raw response of one request (NetworkResponse): a status, the body data and the headers, whose
 * names are matched without regard to case.
 */
public class NetworkResponse {
	public final int statusCode;
	public byte[] data;
	public final Map<String, String> headers;
	public final boolean notModified;

	public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
		this.statusCode = statusCode;
		this.data = data;
		// Header names are matched without regard to case. Null headers give an empty map. With
		// duplicate names differing only in case, the last one put wins.
		TreeMap<String, String> map = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		if (headers != null) {
			map.putAll(headers);
		}
		this.headers = map;
		this.notModified = notModified;
	}
}
