package com.ixnolia.yxt.parents.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载本地图片到ImageView：优先显示缩略图，没有缩略图时按比例缩小原图
 */
public class ImageDisplayer {
	private static final int THUMB_SIZE = 256;
	private static ImageDisplayer instance;
	private final int fullSize;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Two worker threads decode images. Requests beyond that wait in the queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	/**
	 * The cache limit is in bytes: one eighth of the heap limit. Each bitmap is weighed by its
	 * byte count.
	 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	private ImageDisplayer(Context context) {
		// Full-size decodes target the screen width, but never go below the thumbnail size.
		fullSize = Math.max(context.getResources().getDisplayMetrics().widthPixels, THUMB_SIZE);
	}

	public static synchronized ImageDisplayer getInstance(Context context) {
		if (instance == null) {
			instance = new ImageDisplayer(context.getApplicationContext());
		}
		return instance;
	}

	public void displayBmp(ImageView imageView, String thumbPath, String sourcePath) {
		displayBmp(imageView, thumbPath, sourcePath, true);
	}

	/**
	 * @param showThumb true 显示缩略图(或缩小的原图)，false 显示接近屏幕宽度的原图
	 */
	public void displayBmp(final ImageView imageView, final String thumbPath, final String sourcePath,
			final boolean showThumb) {
		// Falls back to the source file when the thumbnail is not wanted, is null, or is missing
		// on disk.
		final boolean useThumb = showThumb && thumbPath != null && new File(thumbPath).exists();
		final String path = useThumb ? thumbPath : sourcePath;
		if (path == null) {
			imageView.setTag(null);
			imageView.setImageBitmap(null);
			return;
		}
		final int size = showThumb ? THUMB_SIZE : fullSize;
		// The size is part of the key, so a thumbnail and a full decode of the same file are
		// cached separately.
		final String key = path + "#" + size;
		imageView.setTag(key);
		Bitmap cached = cache.get(key);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		// The image is cleared first, so a recycled view does not show its previous image while
		// this one decodes.
		imageView.setImageBitmap(null);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(path, size);
				// A failed decode caches nothing and leaves the view empty.
				if (bitmap == null)
					return;
				cache.put(key, bitmap);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// 视图已被复用显示别的图片时不再设置
						if (key.equals(imageView.getTag()))
							imageView.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	private static Bitmap decode(String path, int maxSize) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opt);
		int sample = 1;
		// Doubles the sample while half of either side would still reach maxSize. Example:
		// 4000x3000 at 256 stops at 8, which decodes to 500x375. Unreadable bounds keep the sample
		// at 1.
		while (opt.outWidth / (sample * 2) >= maxSize || opt.outHeight / (sample * 2) >= maxSize) {
			sample *= 2;
		}
		opt.inJustDecodeBounds = false;
		opt.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opt);
	}
}
