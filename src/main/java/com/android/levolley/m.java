package com.android.levolley;

import java.util.Map;
import java.util.TreeMap;

/**
 * Raw response of one request (NetworkResponse): a status, the body b and the headers c, whose
 * names are matched without regard to case.
 */
public class m {
	public final int a;
	public byte[] b;
	public final Map<String, String> c;
	public final boolean notModified;

	public m(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
		this.a = statusCode;
		this.b = data;
		TreeMap<String, String> map = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		if (headers != null) {
			map.putAll(headers);
		}
		this.c = map;
		this.notModified = notModified;
	}
}
