/*
 * Loads one configured image for a caller. load checks the disk cache synchronously and calls back
 * at once on a hit; otherwise it starts an ImageDownloader whose DownloadCallback is a
 * NetworkImageListener. That listener posts the result to a Handler on the main looper and saves
 * the bitmap to the cache. load stores the callback in a field, overwriting any earlier one.
 */
package com.iflytek.voiceads.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.iflytek.voiceads.util.AdLogger;

/**
 * 图片异步加载组件类
 * 
 * 工作流程如下：调用load(ImageCallback callback)时先从缓存中获取Bitmap，成功后以该Bitmap执行callback；
 * 当无法从缓存中获取所需Bitmap时，将从网络中下载所需图片，获取成功时，则调用缓存类保存图片，并通过handler发送结果
 */
public class ImageLoader2 {
	/**
	 * Fixed at 1, so the disk cache is always checked before the network.
	 */
	private final int mode = 1;//取磁盘缓存
	private CacheConfig config;
	DownloadCallback listener ;
	final ImageFileCache cache;
	Handler handler;
	ImageCallback callback;
	public ImageLoader2(Context context, CacheConfig config) {
		this.listener = new NetworkImageListener(this);
		handler = new ImageLoadHandler(this, Looper.getMainLooper());
		this.config = config;
		cache = new ImageFileCache(context, config);
	}

	
	/**
	 * 异步加载图片
	 * 
	 * @param callback
	 */
	public void load(ImageCallback callback) {
		this.callback = callback;
		// An empty or null URL calls back with null at once, on the caller's thread.
		if (TextUtils.isEmpty(config.getUrl())) {
			AdLogger.warn("Ad_Android_SDK", "invalid image url");
			callback.onImageLoaded(null);
		} else {
			Bitmap bitmap = null;
			if (mode == 1) {
				bitmap = cache.getBitmap(config.getUrl());
			}
			boolean hasFile = false;

			if (bitmap != null) {
				hasFile = true;
			}

			if (hasFile) {
				AdLogger.debug("Ad_Android_SDK", "get image from cache success!");
				callback.onImageLoaded(bitmap);
			} else {
				final ImageDownloader imageDownloader = new ImageDownloader(config.getUrl(), listener);
				imageDownloader.startDownload();
			}
		}
	}
	
	

}
