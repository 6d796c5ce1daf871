/*
 * Makes a single HttpURLConnection attempt for each request and never retries, unlike xUtils 2,
 * which retries a failed request by default.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for xUtils 2's HttpUtils: sends a GET or POST off the main thread and hands the body
 * (as a String) to the callback on the main thread. Each instance keeps its own cookies, so a
 * session started by one request carries over to the next request of the same instance.
 */
public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private final CookieManager cookies = new CookieManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * Returns nothing and never calls onStart or onLoading on the callback, unlike xUtils 2, whose
     * send returns an HttpHandler that can cancel the request and which reports the start and
     * progress to the callback.
     */
    public <T> void send(final HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final ResponseInfo<T> info = execute(method, url, params);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (final HttpException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> ResponseInfo<T> execute(HttpMethod method, String url, RequestParams params) throws HttpException {
        String form = params == null ? "" : params.toFormString();
        if (method == HttpMethod.GET && form.length() > 0) {
            url = url + (url.contains("?") ? "&" : "?") + form;
        }
        HttpURLConnection conn = null;
        try {
            URI uri = URI.create(url);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod(method.name());
            for (Map.Entry<String, List<String>> header : cookies.get(uri, conn.getRequestProperties()).entrySet()) {
                for (String value : header.getValue()) {
                    conn.addRequestProperty(header.getKey(), value);
                }
            }
            if (method == HttpMethod.POST) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            cookies.put(uri, conn.getHeaderFields());
            if (status >= 300) {
                throw new HttpException(status + " " + conn.getResponseMessage(), null);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new ResponseInfo<T>((T) body.toString("UTF-8"));
        } catch (IOException | IllegalArgumentException e) {
            throw new HttpException(e.toString(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
