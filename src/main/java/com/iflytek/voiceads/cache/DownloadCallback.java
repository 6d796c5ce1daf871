package com.iflytek.voiceads.cache;

import android.graphics.Bitmap;

/**
 * 下载回调接口
 * 
 * 当进行图片下载时（在子线程中进行），该接口提供了响应的回调方法
 * 如果下载成功，则调用onBitmapLoaded(Bitmap bitmap)
 * 如果下载失败，则调用onLoadFailed(Exception e)
 */
public interface DownloadCallback {
	/**
	 * 下载取得的Bitmap处理方法
	 * 
	 * @param bitmap
	 */
	public void onBitmapLoaded(Bitmap bitmap);

	/**
	 * 下载异常处理方法
	 * 
	 * @param e
	 */
	public void onLoadFailed(Exception e);
}
