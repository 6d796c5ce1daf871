/*
 * Runs one request over HttpURLConnection and returns it as an Apache HttpResponse. Request and
 * extra headers are merged, the method code picks the verb, and a body is written for the
 * body-carrying methods. Then the status line, a streamed entity and the headers are copied into
 * the response. Subclasses override openConnection to change connection settings.
 */
package com.android.levolley.toolbox;

import com.android.levolley.Request;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP stack over HttpURLConnection (HurlStack).
 */
public class HurlStack implements HttpStack {
	/**
	 * Indexed by Request.getMethod(): code 0 is GET, 1 POST, 4 HEAD and 7 PATCH; a code outside
	 * 0..7 falls back to GET below.
	 */
	private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

	@Override
	public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException {
		HashMap<String, String> map = new HashMap<String, String>();
		if (request.getHeaders() != null) {
			map.putAll(request.getHeaders());
		}
		// Added after the request's own headers, so an extra header with the same name replaces
		// the request's value.
		map.putAll(additionalHeaders);
		HttpURLConnection connection = openConnection(new URL(request.getUrl()), request);
		for (Map.Entry<String, String> header : map.entrySet()) {
			connection.addRequestProperty(header.getKey(), header.getValue());
		}
		int method = request.getMethod();
		connection.setRequestMethod(method >= 0 && method < METHODS.length ? METHODS[method] : "GET");
		// Codes 1, 2 and 7 (POST, PUT, PATCH) carry a body; a null body sends neither a body nor a
		// Content-Type.
		if (method == 1 || method == 2 || method == 7) {
			byte[] body = request.getBody();
			if (body != null) {
				connection.setDoOutput(true);
				connection.addRequestProperty("Content-Type", request.getBodyContentType());
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
		}
		int responseCode = connection.getResponseCode();
		// -1 means HttpURLConnection could not read a valid status line.
		if (responseCode == -1) {
			throw new IOException("Could not retrieve response code from HttpUrlConnection.");
		}
		BasicHttpResponse response = new BasicHttpResponse(new BasicStatusLine(
				new ProtocolVersion("HTTP", 1, 1), responseCode, String.valueOf(connection.getResponseMessage())));
		// No entity for HEAD (code 4), 1xx, 204 or 304, because those responses have no body.
		if (method != 4 && !(100 <= responseCode && responseCode < 200) && responseCode != 204 && responseCode != 304) {
			BasicHttpEntity entity = new BasicHttpEntity();
			// From 400 up the body is read from the error stream, because getInputStream throws
			// for error codes.
			InputStream in = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
			entity.setContent(in);
			entity.setContentLength(connection.getContentLength());
			response.setEntity(entity);
		}
		for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
			// The null key holds the status line; only the first value of each header is kept.
			if (header.getKey() != null) {
				response.addHeader(new BasicHeader(header.getKey(), header.getValue().get(0)));
			}
		}
		return response;
	}

	/**
	 * Opens the connection with the request's current timeout; subclasses may set other timeouts.
	 */
	protected HttpURLConnection openConnection(URL url, Request<?> request) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		int timeoutMs = request.getTimeoutMs();
		connection.setConnectTimeout(timeoutMs);
		connection.setReadTimeout(timeoutMs);
		connection.setUseCaches(false);
		connection.setDoInput(true);
		return connection;
	}
}
