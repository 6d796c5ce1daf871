package com.iflytek.voiceads.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands a downloaded bitmap (what 1; null on failure) to the loader's callback on its looper.
 */
class ImageLoadHandler extends Handler {

	final ImageLoader2 loader;

	ImageLoadHandler(ImageLoader2 loader, Looper looper) {
		super(looper);
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other what values are ignored, and without a callback the bitmap is dropped. msg.obj is
		// null when the download failed.
		if (msg.what == 1 && loader.callback != null) {
			loader.callback.onImageLoaded((Bitmap) msg.obj);
		}
	}
}
