/*
 * One-shot worker thread that fetches an image URL with Apache HttpClient, decodes the body into a
 * Bitmap and reports the result to a DownloadCallback on that worker thread. startDownload starts
 * the thread, and its run calls download. A non-200 status or any exception produces onLoadFailed
 * with a short message, and the client's connection manager is shut down on every exit.
 */
package com.iflytek.voiceads.cache;

import android.graphics.BitmapFactory;
import android.os.Looper;

import com.iflytek.voiceads.util.AdLogger;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 具体的异步网络下载类
 * 
 */
public class ImageDownloader extends Thread {
	private String url;
	private DownloadCallback callback = null;
	
	/**
	 * 异步加载器
	 * 
	 * @param url
	 * @param callback
	 */
	public ImageDownloader(String url, DownloadCallback callback) {
		this.url = url;
		this.callback = callback;
	}
	
	/**
	 * 根据URL获取网络图片文件,需在子线程中进行
	 */
	private void download() {
		String url = this.url;
		//new一个空的HttpClient对象  
		HttpClient client = new DefaultHttpClient(); 

	    // Set timeout values in milliseconds  
	    HttpParams parameters = client.getParams();  
	    //连接超时设置
	    HttpConnectionParams.setConnectionTimeout(parameters, 20000);  
        //读取数据超时
	    HttpConnectionParams.setSoTimeout(parameters, 20000);  

		HttpGet getRequest = new HttpGet(url);// 使用get发送请求

	    // Connect and read timeouts are both 20000 ms, so a stalled server ends in an exception
	    // and then onLoadFailed.
	    try {  
	    	HttpResponse response = client.execute(getRequest);
	        //从状态行中获取状态码  
	        StatusLine status = response.getStatusLine();  
	        // Any status other than 200 is reported as a network error without reading the body.
	        int statusCode = status.getStatusCode();  
	      //请求成功了返回状态码是200  
	        if (statusCode != HttpStatus.SC_OK) {  
	            // 打印错误日志
	            AdLogger.warn("Ad_Android_SDK", "Error " + statusCode + " while retrieving bitmap from " + url);  
	            callback.onLoadFailed(new Exception("network error!"));
	            return;  
	        }  	        
	        //getEntity里面的内容就是请求回来的所有内容  
	        HttpEntity entity = response.getEntity();  
	        // A 200 response with no entity returns without calling either callback method.
	        if (entity != null) {  
	            InputStream inputStream = null;  
	            try {  
	                // getting contents from the stream
	            	inputStream = entity.getContent(); //这里返回的是一个InputStream流
	            	// The wrapper keeps skip calls made during decoding going until the requested
	            	// count is reached or the stream ends.
	            	SafeSkipInputStream sis = new SafeSkipInputStream(inputStream);
					// 为当前线程准备Looper
					Looper.prepare();
					Looper.getMainLooper();
					
	            	// decodeStream returns null for data it cannot decode, and that null is passed
	            	// to onBitmapLoaded as is.
	            	callback.onBitmapLoaded(BitmapFactory.decodeStream(sis));
	            } finally {  
	                if (inputStream != null) {  
	                    inputStream.close();  
	                }  
	                entity.consumeContent();  
	            }  
	        }  
	    } catch (IOException e) {  
	    	// Any exception, including one thrown from inside onBitmapLoaded, aborts the request
	    	// and becomes a new Exception with only a short message; the original is only logged.
	    	getRequest.abort();
	        AdLogger.error("Ad_Android_SDK", "I/O error while retrieving bitmap from " + url, e);  
	        callback.onLoadFailed(new Exception("I/O error!"));
	        return;
	    } catch (IllegalStateException e) {  
	    	getRequest.abort();
	        AdLogger.warn("Ad_Android_SDK", "Incorrect URL: " + url);  
	        callback.onLoadFailed(new Exception("Incorrect URL!"));
	        return;
	    } catch (Exception e) {  
	    	getRequest.abort();
	        AdLogger.error("Ad_Android_SDK", "Error while retrieving bitmap from " + url, e);  
	        callback.onLoadFailed(new Exception("network error!"));
	        return;
	    } finally {  
	        // Runs on every exit, including the early returns, so each download uses and closes
	        // its own client.
	        client.getConnectionManager().shutdown();  
	    } 		
	}
	
	/**
	 * 开始网络下载，在子线程中执行异步请求
	 */
	public void startDownload() {
		// Thread.start may be called only once per instance, so each downloader serves a single
		// request.
		this.start();
	}
	
	@Override
	public void run() {
		download();
	}
}
