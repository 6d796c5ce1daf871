/*
 * Application subclass whose onCreate runs once per process before any activity, setting up the
 * static state the rest of the app reads. That state covers the context in mContext, ImageLoader
 * and its three option sets, screen metrics, the OSS service, analytics, push and the database
 * helper. Values are read through static getters. Screen values keep their defaults until
 * initDisplayMetrics runs, and the option getters return null until initImageLoader has run.
 */
package com.ixnolia.yxt.parents;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.lecloud.common.cde.LeCloud;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ixnolia.yxt.parents.datamanager.sql.DBHelper;
import com.ixnolia.yxt.parents.entity.AppUpgradeInfo;
import com.ixnolia.yxt.parents.entity.User;
import com.ixnolia.yxt.parents.helper.SpHelper;
import com.umeng.analytics.MobclickAgent;

public class App extends Application {
	
	
	/**
	 * Holds the Application itself once onCreate has run, and is null before that.
	 */
	public static Context mContext=null;
	
	
	//登录用户
	public static User loginUser=new User("2");

	//屏幕属性
	private static int screenWidth=720;
	/**
	 * Like screenWidth, these defaults apply only until initDisplayMetrics copies in the device's
	 * real pixel size and density.
	 */
	private static int screenHeight=1080;
	private static float screenDensity=1f;	
	///版本更新等消息
	private static AppUpgradeInfo appUpgradeInfo=new AppUpgradeInfo();
	
	//Image-Loader用户头像显示选项
	private static DisplayImageOptions userImageOptions;
	private static DisplayImageOptions babyImageOptions;
	private static DisplayImageOptions commImageOptions;
	
	
	private void initDisplayMetrics() {
		DisplayMetrics dm=this.getResources().getDisplayMetrics();
		screenDensity = dm.density;
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
	
	public static AppUpgradeInfo getAppUpgradeInfo() {
		return appUpgradeInfo;
	}

	public static DisplayImageOptions getBabyImageOptions() {
		return babyImageOptions;
	}

	public static DisplayImageOptions getCommImageOptions() {
		return commImageOptions;
	}

	public static float getScreenDensity() {
		return screenDensity;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getSreenHeight() {
		return screenHeight;
	}

	public static DisplayImageOptions getUserImageOptions() {
		return userImageOptions;
	}
	
	/**
	 * Builds three option sets that differ only in the drawable shown while loading, for an empty
	 * URI and on failure. All of them cache in memory and on disk, honour EXIF orientation and
	 * decode as RGB_565, which uses two bytes per pixel and no alpha. The loader must be
	 * initialised here before any displayImage call.
	 */
	public static void initImageLoader(Context context) {
		userImageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.icon_touxiang)
		.showImageForEmptyUri(R.drawable.icon_touxiang)
		.showImageOnFail(R.drawable.icon_touxiang) 
		.cacheInMemory(true) 
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565) 
		.build();
		
		babyImageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.bb_nickname)
		.showImageForEmptyUri(R.drawable.bb_nickname)
		.showImageOnFail(R.drawable.bb_nickname) 
		.cacheInMemory(true) 
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565) 
		.build();
		
		commImageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_image)
		.showImageForEmptyUri(R.drawable.default_image)
		.showImageOnFail(R.drawable.default_image) 
		.cacheInMemory(true) 
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565) 
		.build();
		
		// commImageOptions becomes the default for calls that pass no options. LIFO order loads
		// the most recently requested image first, and disk cache files are named by the MD5 of
		// the URL.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
			.defaultDisplayImageOptions(commImageOptions)
			.threadPriority(Thread.NORM_PRIORITY - 2)
			.diskCacheFileNameGenerator(new Md5FileNameGenerator())
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.writeDebugLogs() // Remove for release app
			.build();
		ImageLoader.getInstance().init(config);
	}
	public static void setAppUpgradeInfo(AppUpgradeInfo appUpgradeInfo) {
		App.appUpgradeInfo = appUpgradeInfo;
	}
	
	/**
	 * Writes into com.oss.Constants.Config, a separate class from this package's Constants. It
	 * sets federation-token authentication with an OssTokenGetter bound to this Application.
	 */
	public void initOssService() {
       // 初始化OSSService类
		com.oss.Constants.Config.ossService = OSSServiceProvider.getService();
       // 设置应用上下文
		com.oss.Constants.Config.ossService.setApplicationContext(App.this.getApplicationContext());
       // AK/SK模式或者STS模式，必选其中一种
        // 配置endpoint，此处为青岛数据中心
		com.oss.Constants.Config.ossService.setGlobalDefaultHostId("oss-cn-qingdao.aliyuncs.com");
       // 设置访问模式（STS授权模式）
		com.oss.Constants.Config.ossService.setAuthenticationType(AuthenticationType.FEDERATION_TOKEN);
        // 设置STSToken的生成方式。
		com.oss.Constants.Config.ossService.setGlobalDefaultStsTokenGetter(new OssTokenGetter(App.this));
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		//乐视云
		LeCloud.init(getApplicationContext());
		
		// Runs before any activity can call displayImage.
		initImageLoader(this);
		
		initDisplayMetrics();
		initOssService();
		
		mContext=this;
		//友盟统计
		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);
		
		JPushInterface.setDebugMode(true);
		// The stored preference decides on each launch whether push is started or stopped.
		if(SpHelper.getInstance().IsNeedJPush()){//是否允许jpush
			JPushInterface.init(this);
		}else{
			JPushInterface.stopPush(mContext);
		}
		
		// Both static accessors are called at startup and their results are discarded.
		DBHelper.getInstance();
		DBHelper.getDb();
	}
}
