package com.ixnolia.yxt.parents.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixnolia.yxt.parents.entity.ImageBucket;
import com.ixnolia.yxt.parents.entity.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从系统媒体库读取图片，按相册(bucket)分组
 */
public class ImageFetcher {
	private static ImageFetcher instance;
	private final ContentResolver resolver;
	/**
	 * Keyed by bucket id. Insertion order keeps buckets in the order their first image was read.
	 */
	private final Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
	private boolean loaded = false;

	private ImageFetcher(Context context) {
		resolver = context.getApplicationContext().getContentResolver();
	}

	public static synchronized ImageFetcher getInstance(Context context) {
		if (instance == null) {
			instance = new ImageFetcher(context);
		}
		return instance;
	}

	/**
	 * 相册列表；refresh为true或首次调用时重新读取媒体库
	 */
	public synchronized List<ImageBucket> getImagesBucketList(boolean refresh) {
		// Synchronized, so two callers never clear and refill the map at the same time.
		if (refresh || !loaded) {
			buckets.clear();
			// Thumbnails are read first, so each image can be matched to its thumbnail by image
			// id.
			readImages(readThumbnails());
			loaded = true;
		}
		// Returns a new list on every call. The bucket objects inside it are shared.
		return new ArrayList<ImageBucket>(buckets.values());
	}

	/** image_id -> 缩略图路径 */
	private Map<String, String> readThumbnails() {
		Map<String, String> thumbs = new HashMap<String, String>();
		Cursor cursor = null;
		try {
			cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA },
					null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				thumbs.put(cursor.getString(0), cursor.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return thumbs;
	}

	private void readImages(Map<String, String> thumbs) {
		Cursor cursor = null;
		try {
			cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
							MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
					null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
			while (cursor != null && cursor.moveToNext()) {
				String id = cursor.getString(0);
				String bucketId = cursor.getString(2);
				ImageBucket bucket = buckets.get(bucketId);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = cursor.getString(3);
					bucket.imageList = new ArrayList<ImageItem>();
					buckets.put(bucketId, bucket);
				}
				ImageItem item = new ImageItem();
				item.imageId = id;
				item.sourcePath = cursor.getString(1);
				// Null when the media store has no thumbnail for this image.
				item.thumbnailPath = thumbs.get(id);
				bucket.imageList.add(item);
				bucket.count++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}
}
