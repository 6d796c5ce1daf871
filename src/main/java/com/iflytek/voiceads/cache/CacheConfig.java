package com.iflytek.voiceads.cache;

/**
 * 图片加载配置类
 */
public class CacheConfig {
	//默认为外部缓存
	private CacheType type = CacheType.EXTERNAL_CACHE;

	/**
	 * Besides the address, the last path segment becomes the cache file name when fileName is
	 * unset.
	 */
	private String url;
	/**
	 * Empty or null means the default directory name is used.
	 */
	private String dirName;
	private String fileName;
	
	public String getUrl() {
		return url;
	}

	public void setCacheType(CacheType type) {
		this.type = type;
	}
	
	/**
	 * 设置请求加载的图片地址参数
	 * 
	 * @param adImageUrl  SDK所需参数
	 */
	public void setUrl(String adImageUrl) {
		url = adImageUrl;
	}

	/**
	 * 获取用户自定义缓存目录文件夹名称
	 * 
	 * @return dirName
	 */
	public String getDirName() {
		return dirName;
	}

	/**
	 * 获取默认缓存目录文件夹名
	 * 
	 * @return "ifly_image_cache"
	 */
	public String getDefaultDirName() {
		return "ifly_image_cache";
	}

	/**
	 * 获取用户自定义的缓存文件名称
	 * 
	 * @return fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * 获取自定义的缓存模式
	 * 
	 * @return type
	 */
	public CacheType getCacheType() {
		return type;
	}
}
