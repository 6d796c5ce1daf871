package com.ixnolia.yxt.parents;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ixnolia.yxt.parents.activity.StartPageActivity;
import com.ixnolia.yxt.parents.entity.Baby;
import com.ixnolia.yxt.parents.entity.Course;
import com.ixnolia.yxt.parents.entity.ImageItem;
import com.ixnolia.yxt.parents.entity.Quest;
import com.ixnolia.yxt.parents.entity.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * APP的静态数据
 */
public class Statics {
	
	/**
	 * Ten days in milliseconds: 10*24*60*60*1000 = 864,000,000.
	 */
	public final static Long TEN_DAYS_AGO = 10*24*60*60*1000L;
	
	public static File userImgFile = null;
	public static File babyImgFile = null;
	/**
	 * 当前注册的用户和宝宝
	 */
	public static User registerUser = new User();
	public static Baby addBaby = new Baby();

	public static int currentBabyIndex = 0;
	/**
	 * 当前切换的宝宝班级
	 */
	public static int currentClassIndex = 0;

	public static List<Quest> questList = new ArrayList<Quest>();

	public static List<ImageItem> multiPhotoList = new ArrayList<ImageItem>();

	public static List<Course> courseList = new ArrayList<Course>();

	/**
	 * 极光推送的消息类型
	 */
	public static class JPushMsgType{
		public final static int GARDEN_AFFAIRS = 1;   //园务安排
		public final static int GARDEN = 2;   //幼儿园通知
		public final static int CLASS = 3;   //班级通知
		public final static int OFFICIAL = 4;   //官方资讯
		public final static int CLASSROOM = 5;   //幼儿园课表
		public final static int TEACHER_REFER = 6;   //老师评价
		public final static int TEACHER_MEMBER_CHANGED = 7;   //教职工变动
		public final static int STUDENT_MEMBER_CHANGED = 8; // 幼儿信息变动
		public final static int BABY_WORKS_SHOW = 9; // 宝贝作品秀封面图变动
		public final static int CLASS_GALLERY = 10; // 育儿相册
		public final static int COURSE = 11; // 同步课堂
		public final static int CHILDDREN_SONGS = 12; // 育儿儿歌
		public final static int APPLICATION = 13; // 精品应用
		public final static int GARDEN_INTRODUCE = 14; //幼儿园介绍
		public final static int EDUCATION_CIRCLE = 15; //育儿教育圈
		public final static int SYSTEM_SETTING = 16; //系统设置
	}
	
	/*
	 * 解码邀约码
	 */
	public static boolean decodeInviteCode(String code)
	{
		// Only checks that both separators are present. Hex digits are 0-9a-f, so "G" and "H" can
		// only be the separators.
		return code.contains("G") && code.contains("H");
	}
	/*
	 * 编码邀约码
	 */
	public static String encodeInviteCode(Long gardenId,int classId,long timestamp)
	{
		// Example: gardenId 10, classId 3, timestamp 255 give "aG3Hff". The last and first
		// characters are then swapped, and %S upper-cases the moved first one: "fG3HfA".
		String inviteCode = Long.toHexString(gardenId)+"G" + Integer.toHexString(classId) +
				"H"+ Long.toHexString(timestamp);
		String first = inviteCode.substring(0,1);
		String last = inviteCode.substring(inviteCode.length()-1);
		String center = inviteCode.substring(1, inviteCode.length()-1);
		String newCode = String.format("%s%s%S", last,center,first);
		return newCode;
	}

	/**
	 * 清空全局变量数据
	 */
	public static void clearAllStaticsData() {
		userImgFile = null;
		babyImgFile = null;
		registerUser = new User();
		addBaby = new Baby();
		currentBabyIndex = 0;
		questList.clear();
		multiPhotoList.clear();
		courseList.clear();
	}

	/**
	 * APP 回到前台
	 */
	public static void backToFrontDesk() {

		// Looks through at most 100 running tasks. The first one whose top activity is in this
		// package is brought forward, and the search stops there even if its class cannot be
		// loaded.
		try {

			// 退到手机前台
			ActivityManager activityManager = (ActivityManager) App.mContext
					.getSystemService(App.mContext.ACTIVITY_SERVICE);

			List<RunningTaskInfo> runningTaskInfos = activityManager
					.getRunningTasks(100);

			for (RunningTaskInfo runningTaskInfo : runningTaskInfos) {

				if (runningTaskInfo.topActivity.getPackageName().equals(
						App.mContext.getPackageName())) {

					try {
						Intent intent = new Intent(App.mContext, Class
								.forName(runningTaskInfo.topActivity
										.getClassName()));
						// NEW_TASK allows the start from a non-Activity context. SINGLE_TOP avoids
						// a second copy when that activity is already on top.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);
						App.mContext.startActivity(intent);

					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}

					return;
				}

			}

			// When none of the app's tasks are running, the app starts over from the start page.
			Intent intent = new Intent(App.mContext, StartPageActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			App.mContext.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 查看本地版本
	 * 
	 * @throws PackageManager.NameNotFoundException
	 */
	public static String GetAppNowVersionName()
			throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException rather than returning null.
		String appVersionName = App.mContext.getPackageManager().getPackageInfo(
				App.mContext.getPackageName(), 0).versionName;
		return appVersionName;
	}

	/**
	 * APP是否运行中（只看第一个运行中的进程）
	 */
	public static boolean isAppAlive() {

		try {

			ActivityManager activityManager = (ActivityManager) App.mContext
					.getSystemService(App.mContext.ACTIVITY_SERVICE);
			Iterator<RunningAppProcessInfo> iterator = activityManager
					.getRunningAppProcesses().iterator();

			// Only the first listed process is compared. An empty list gives false.
			if (iterator.hasNext()) {
				return iterator.next().processName.equals(App.mContext
						.getPackageName());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	/**
	 * 后台运行中
	 */
	public static boolean isAppInBackground() {

		try {

			ActivityManager activityManager = (ActivityManager) App.mContext
					.getSystemService(App.mContext.ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> runningAppProcessInfos = activityManager
					.getRunningAppProcesses();

			for (RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfos) {

				if (runningAppProcessInfo.processName.equals(App.mContext
						.getPackageName())) {
					// Only IMPORTANCE_BACKGROUND counts. Any other importance, or no matching
					// process, gives false.
					if (runningAppProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
						return true;
					} else {
						return false;
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	/**
	 * 是否前台(是否是打开的，即我们app)
	 */
	public static boolean isActivityInFront(String activityName) {
		try {
			ActivityManager am = (ActivityManager) App.mContext
					.getSystemService(App.mContext.ACTIVITY_SERVICE);
			ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
			String nowActiviyName = cn.getClassName().substring(cn.getClassName().lastIndexOf('.') + 1);
			// Prefix match on the simple class name, so "Main" also matches "MainDetail". No
			// running task throws, and that is reported as false.
			boolean isforgound = nowActiviyName.startsWith(activityName);
			return isforgound;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	/**
	 * 检测应用是否安装
	 * 
	 * @param pkgName
	 */
	public static boolean isPkgInstalled(String pkgName) {
		boolean got = false;
		// Null or empty names return false without a lookup.
		if (null == pkgName || "".equals(pkgName))
			return got;
		try {
			ApplicationInfo info = App.mContext.getPackageManager()
					.getApplicationInfo(pkgName, 0);
			if (null == info) {
				got = false;
			} else {
				got = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			got = false;
		} catch (Exception ex) {
			got = false;
		}

		return got;
	}
}
