package com.iflytek.voiceads.request;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.voiceads.util.AdLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One HTTP request of the SDK, run on its own thread; the answer goes to the listener on the main
 * thread.
 */
public class AdRequester {
	public static final int TYPE_GET = 0;
	public static final int TYPE_POST = 1;

	private int requestType = TYPE_GET;
	private String url;
	private byte[] body;
	private Map<String, String> headers;

	public void setRequestType(int type) {
		requestType = type;
	}

	/**
	 * @param body sent only with TYPE_POST; may be null
	 * @param headers extra request headers; may be null
	 */
	public void setRequest(String url, byte[] body, Map<String, String> headers) {
		this.url = url;
		this.body = body;
		this.headers = headers;
	}

	/**
	 * @param listener may be null when the answer does not matter
	 */
	public void start(final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				// One-element arrays let the posted Runnable read values set on this thread. -1
				// remains when no status came back.
				final int[] status = { -1 };
				final byte[][] data = { null };
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// 20 s to connect, then 20 s allowed between reads.
					conn.setConnectTimeout(20000);
					conn.setReadTimeout(20000);
					if (headers != null) {
						for (Map.Entry<String, String> h : headers.entrySet()) {
							conn.setRequestProperty(h.getKey(), h.getValue());
						}
					}
					// With TYPE_GET no method is set, and HttpURLConnection then defaults to GET.
					if (requestType == TYPE_POST) {
						conn.setRequestMethod("POST");
						conn.setDoOutput(true);
						OutputStream out = conn.getOutputStream();
						// A null body still sends a POST, with an empty body.
						if (body != null) {
							out.write(body);
						}
						out.close();
					}
					// A status other than 200 leaves data null, so the listener gets onError with
					// that status.
					status[0] = conn.getResponseCode();
					if (status[0] == HttpURLConnection.HTTP_OK) {
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						byte[] buf = new byte[4096];
						// The loop ends when read returns -1 at the end of the stream.
						for (int n; (n = in.read(buf)) > 0;) {
							bytes.write(buf, 0, n);
						}
						in.close();
						data[0] = bytes.toByteArray();
					}
					conn.disconnect();
				} catch (Exception e) {
					AdLogger.error("Ad_Android_SDK", "request failed: " + url, e);
				}
				// Without a listener nothing is posted. Tracking calls rely on this.
				if (listener == null) {
					return;
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// A 200 with an empty body gives a zero-length array, which still counts
						// as success.
						if (data[0] != null) {
							listener.onSuccess(data[0]);
						} else {
							listener.onError(status[0]);
						}
					}
				});
			}
		}.start();
	}
}
