/*
 * Disk cache for one configured image. CacheConfig supplies the URL, optional directory and file
 * names, and the preferred storage type. The constructor resolves the cache directory and trims
 * it. getBitmap decodes name.cache from that directory and refreshes its timestamp, while
 * saveBitmap writes a bitmap there as PNG or JPEG. Trimming removes the files with the oldest
 * modification times, so touching a file on each hit keeps recently used images.
 */
package com.iflytek.voiceads.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.iflytek.voiceads.util.AdLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * 本地缓存文件类，负责按URL请求将Bitmap文件保存至local，或从本地获取Bitmap
 *
 */
public class ImageFileCache {
	private Context context;
	private CacheConfig config;
	/**
	 * 初始化缓存文件类
	 * 
	 * @param config
	 */
	public ImageFileCache(Context context, CacheConfig config) {
		this.context = context;
		this.config = config;
		trimDirectory(getCachePath());
	}
	
	/**
	 * Free space on external storage in whole megabytes, truncated: available blocks times block
	 * size divided by 1048576. For example, 2560 blocks of 4096 bytes give 10.
	 */
	private int getFreeSpaceMb() {
		StatFs stat = new StatFs(Environment
				.getExternalStorageDirectory().getPath());
		double sdFreeMB = ((double) stat.getAvailableBlocks() * (double) stat
				.getBlockSize()) / (1024 * 1024);
		return (int) sdFreeMB;
	}

	/**
	 * Uses the default directory name when none is set. It uses internal storage when the config
	 * asks for it or when no external cache path is available.
	 */
	private String getCachePath(){
		String path;
		String dirName = config.getDirName();
		if(TextUtils.isEmpty(dirName)){
			dirName = config.getDefaultDirName();
		}
		// getExternalCachePath returns null when storage is unmounted and an empty string when the
		// external cache dir is null; isEmpty treats both as missing.
		if(config.getCacheType() == CacheType.EXTERNAL_CACHE && !TextUtils.isEmpty(getExternalCachePath())){
			path = getExternalCachePath() + File.separator + dirName;
		}else{
			//如果用户选择内部缓存，或者当前外存卡不可读取，则选择内部缓存路径
			path = getInternalCachePath() + File.separator + dirName;
		}
		return path;
	} 
	
	private String getExternalCachePath(){
		String path = "";
		//判断当前SDCard是否可以读取和写入，条件为true才可读取外存路径
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File con = context
					.getExternalCacheDir();
			if (con != null) {
				path = con.getPath();
			}
		}else{
			AdLogger.warn("Ad_Android_SDK", "get sdcard write permission failed!");
			path = null;
		}
		return path;
	}
	
	/**
	 * Returns an empty string when there is no cache dir, so the built path then starts with the
	 * separator.
	 */
	private String getInternalCachePath() {
		String path;
		File cacheDir = context.getCacheDir();
		if (cacheDir != null && !TextUtils.isEmpty(cacheDir.getPath())) {
			path = cacheDir.getPath();
		} else {
			path = "";
		}
		return path;
	}
	
	/**
	 * 缓存超限或剩余空间不足时，清理最旧的图片缓存文件
	 * @param dir
	 * @return 剩余空间是否足够
	 */
	private boolean trimDirectory(String dir) {
		// Both limits are measured against external storage: 10 MB of free space, and 10 MB of
		// combined .cache file sizes in this directory.
		final int FREE_SD_SPACE_NEEDED_TO_CACHE = 10;
		final int CACHE_LIMITED_SIZE = 10*1024*1024;//最大缓存限制条件为10M
		boolean isEnableStorageSpace = false;//当前缓存目录剩余容量是否还够使用标识
		
		File dirFile = new File(dir);
		final File[] files = dirFile.listFiles();
		// A missing, unreadable or empty directory returns false at once, and nothing is measured.
		if(files == null || files.length == 0) return false;
		
		int totalSize = 0;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			for(int i=0; i<files.length; i++){
				if(files[i].getName().contains(".cache")){
					// Only names containing .cache count toward the size total.
					totalSize += files[i].length();
				}
			}
			if ((totalSize > CACHE_LIMITED_SIZE)
					|| FREE_SD_SPACE_NEEDED_TO_CACHE > getFreeSpaceMb()) {// 删除最旧的约40%的文件
				// Deletes about 40 percent of all entries plus one, with non-cache files included
				// in the count. For example, 7 files give 0.4*7+1 = 3.8, which truncates to 3.
				int removeFactor = (int) ((0.4 * files.length) + 1);
				// Sorted oldest first. A non-.cache entry among the first ones uses up a slot but
				// is not deleted.
				Arrays.sort(files, new FileModifiedComparator(this));
				for (int i = 0; i < removeFactor; i++) {
					if(i >= files.length) return true;
					
					if(files[i].getName().contains(".cache")){
						files[i].delete();
					}
				}
			}

			// The result reflects free space measured after any deletions.
			if (getFreeSpaceMb() > FREE_SD_SPACE_NEEDED_TO_CACHE)
				isEnableStorageSpace = true;
		} else {
			isEnableStorageSpace = false;
		}
		return isEnableStorageSpace;
	}
	
	/**
	 * 从广告服务器URL名称中截取文件名
	 * @param url
	 * @return
	 */
	private String getFileNameFromUrl(String url){
		// Returns the text after the last slash, query string included, so a/b/c.png gives c.png;
		// split drops trailing empty parts, so a/b/ gives b.
		String[] arr = url.split("/");
		return arr[arr.length-1];
	}
	
	/**
	 * 根据配置的URL地址获取Bitmap缓存文件，首先从缓存目录判断文件是否存在，
	 * 如存在则返回Bitmap缓存图片，否则返回null
	 * 
	 * @param url
	 * @return Bitmap 或者 null
	 */
	public Bitmap getBitmap(String url) {
		// The directory is resolved as saving does, with its internal fallback.
		Bitmap bitmap = null;
		String fileName;
		fileName = config.getFileName();
		if(TextUtils.isEmpty(fileName)){
			fileName = getFileNameFromUrl(config.getUrl());
		}
		// Builds the path as cache dir, separator, name and .cache; that suffix is what
		// trimDirectory counts and deletes. The name comes from the config, using its file name or
		// else the last segment of its URL.
		String filePath = getCachePath() + File.separator + fileName + ".cache";
		
		if (TextUtils.isEmpty(filePath)) {
			return bitmap;
		}
		File file = new File(filePath);
		if (file.exists()) {
			bitmap = BitmapFactory.decodeFile(filePath);
			// A file that fails to decode is deleted, so the next load downloads the image again;
			// a good hit gets a fresh timestamp, so trimming treats it as recent.
			if (bitmap == null) {
				file.delete();
			}else{
				updateLastModified(filePath);
			}
		}

		return bitmap;
	}
	
	

	/**
	 * 保存以URL地址取得的Bitmap图片文件
	 * 
	 * @param bitmap
	 */
	public void saveBitmap(final Bitmap bitmap) {
				// With less than 10 MB free on external storage, the bitmap is dropped and only a
				// log entry is left.
				final int FREE_SD_SPACE_NEEDED_TO_CACHE = 10;
				if (bitmap == null)
					return;
				if (FREE_SD_SPACE_NEEDED_TO_CACHE > getFreeSpaceMb()) {
					AdLogger.error("Ad_Android_SDK", "Insufficient storage space, "
							+ "please free storage manually!");
					return;
				}
				File dirFile = null;
				String dirName;
				String fileName;
				// dirName first holds the base file name and is then reused for the directory
				// path.
				dirName = config.getFileName();
				if(TextUtils.isEmpty(dirName)){
					dirName = getFileNameFromUrl(config.getUrl());
				}
				fileName = dirName + ".cache";
				dirName = getCachePath();
				dirFile = new File(dirName);
				if(!dirFile.exists()) dirFile.mkdirs();
				File myCaptureFile = new File(dirName + File.separator + fileName);
				
				try {
					myCaptureFile.createNewFile();
					OutputStream bos = new FileOutputStream(myCaptureFile);
					// The format is picked by substring of the URL, and png is checked before jpg.
					// If neither appears, nothing is compressed and the created file stays empty;
					// getBitmap later deletes it when decoding fails.
					if(config.getUrl().contains("png"))
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
					else if(config.getUrl().contains("jpg"))
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
					bos.flush();
					bos.close();
				} catch (FileNotFoundException e) {
					AdLogger.info("ImageFileCache",
							"FileNotFoundException");
				} catch (IOException e) {
					AdLogger.info("ImageFileCache", "IOException");
				}
	}

	// 将文件的最后修改时间更新为当前时间
	public void updateLastModified(String url) {
		File file = new File(url);
		file.setLastModified(System.currentTimeMillis());
	}
}
