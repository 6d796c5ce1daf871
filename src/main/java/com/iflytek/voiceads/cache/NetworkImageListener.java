/*
 * Passes ImageDownloader results, which arrive on the download thread, to its ImageLoader2. Both
 * outcomes post a what=1 message carrying the bitmap or null to the loader's main-looper handler.
 */
package com.iflytek.voiceads.cache;

import android.graphics.Bitmap;
import android.os.Message;

import com.iflytek.voiceads.util.AdLogger;

class NetworkImageListener implements DownloadCallback
{
	final ImageLoader2 loader;
	NetworkImageListener(ImageLoader2 loader)
	{
		this.loader = loader;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap)
	{
				// The message is sent before the bitmap is written to disk; saveBitmap returns
				// early for a null bitmap.
				Message message = loader.handler.obtainMessage(
						1, bitmap);
				loader.handler.sendMessage(message);

			loader.cache.saveBitmap( bitmap);
			
			AdLogger.debug("Ad_Android_SDK", "get image from network success!");
	}

	@Override
	public void onLoadFailed(Exception e)
	{
		loader.handler.sendMessage(loader.handler.obtainMessage(1, null));
		AdLogger.debug("Ad_Android_SDK", "get image from network failed!");
	}
}
