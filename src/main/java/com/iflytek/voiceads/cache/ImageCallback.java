package com.iflytek.voiceads.cache;

import android.graphics.Bitmap;

/**
 * 图片请求回调接口
 */
public interface ImageCallback {
	/**
	 * @param bitmap 加载得到的图片，失败时为null
	 */
	void onImageLoaded(Bitmap bitmap);
}
