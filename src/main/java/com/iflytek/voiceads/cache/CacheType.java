/*
 * Chooses internal or external cache storage for ImageFileCache, which uses internal storage
 * whenever no external path is available.
 */
package com.iflytek.voiceads.cache;

/**
 * 缓存图片的来源类型类，支持内部和外部两种模式
 * 
 * 对于内部缓存，目录存放于/data/data/<app_package_name>/cache/dirName 对于外部缓存，目录存放于/sdcard/Android/data/<app_package_name>/cache/dirName
 * 
 */
public enum CacheType {
	INTERNAL_CACHE, 
	EXTERNAL_CACHE;
}
