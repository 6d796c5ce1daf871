/*
 * Saves and reads the login phone and password, several first-time flags, two cached strings and a
 * time value, all in one private SharedPreferences file. Every method fetches the preferences
 * again from App.mContext, so that context must be set before any call. Writers use commit(),
 * which writes to disk before returning, and readers fall back to a default when a key was never
 * written.
 */
package com.ixnolia.yxt.parents.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ixnolia.yxt.parents.App;
import com.ixnolia.yxt.parents.entity.User;

public class SpHelper {
	/**
	 * Created on the first getInstance call; it holds no state besides the key names.
	 */
	private static SpHelper instance;
	/**
	 * Every key below lives in this one file, so renaming it leaves values saved under the old
	 * name unread.
	 */
	private final String prefsName = "LOGIN_USER_INFO";
	private final String firstRunKey = "IS_FRIST_RUN";
	private final String firstLoginKey = "IS_FRIST_LOGIN";
	/**
	 * The phone number is stored as a long, so any leading zero or plus sign is lost.
	 */
	private final String phoneNumKey = "LOGIN_USER_PHONE_NUM";
	private final String passwordKey = "LOGIN_USER_PWD";
	private final String materialLevelKey = "MATERIAL_LEVEL";
	private final String commentSubjectKey = "COMMENT_SUBJECT";
	private final String netTimeKey = "NET_TIME";

	private final String gardenIntroduceKey = "IS_FRIST_ENTER_GARDEN_INTRODUCE";
	private final String jPushNeedKey = "IS_NEED_JPUSH";

	public static SpHelper getInstance(){
		if(instance == null){
			instance = new SpHelper();
		}
		
		return instance;
	}
	
	/**
	 * Always returns a User: with nothing saved, the phone is 0 and the password is empty.
	 */
	public User GetUserLoginInfo(){
		User user = new User();
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		long phoneNum = prefs.getLong(phoneNumKey, 0);
		String password = prefs.getString(passwordKey, "");
		user.setPhoneNum(phoneNum);
		user.setPassword(password);
		
		return user;
	}

	/**
	 * These flags default to true, so an unwritten key reads as a first time until a setter stores
	 * false.
	 */
	public boolean IsFristEnterGardenIntroduce() {
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs.getBoolean(gardenIntroduceKey, true);
	}
	
	public boolean IsFristLogin(){
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs.getBoolean(firstLoginKey, true);
	}
	
	public boolean IsFristRun(){
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs.getBoolean(firstRunKey, true);
	}

	public boolean IsNeedJPush() {
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs.getBoolean(jPushNeedKey, true);
	}
	
	/**
	 * Also stores firstLoginKey as false in the same commit, so IsFristLogin returns false once
	 * login info is saved.
	 */
	public void SaveUserLoginInfo(long phoneNum, String pwd){
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putLong(phoneNumKey, phoneNum);
		edit.putString(passwordKey, pwd);
		edit.putBoolean(firstLoginKey, false);
		edit.commit();
	}
	
	public void SetFirstEnterGardenIntroduceFlag(boolean flag){
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putBoolean(gardenIntroduceKey, flag);
		edit.commit();
	}
	
	/**
	 * Takes any boolean, so the flag can be set back to true to repeat the first-login path.
	 */
	public void SetFirstLoginFlag(boolean flag){
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putBoolean(firstLoginKey, flag);
		edit.commit();
	}
	
	public void SetFirstRunFlag(boolean flag){
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putBoolean(firstRunKey, flag);
		edit.commit();	
	}

	public void SetJPushNeedFlag(boolean flag) {
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putBoolean(jPushNeedKey, flag);
		edit.commit();	
	}
	
	public String getCommentSubject(){
		SharedPreferences perfs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return perfs.getString(commentSubjectKey, "");
	}
	
	public String getMaterialLevel(){
		SharedPreferences perfs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return perfs.getString(materialLevelKey, "");
	}
	
	/**
	 * With nothing saved this returns the current device time, so callers cannot tell a stored
	 * time from the fallback.
	 */
	public long getNetTime(){
		SharedPreferences perfs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return perfs.getLong(netTimeKey, System.currentTimeMillis());
	}
	
	public void saveCommentSubject(String subject){
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putString(commentSubjectKey, subject);
		edit.commit();
	}
	
	public void saveMaterialLevel(String level){
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putString(materialLevelKey, level);
		edit.commit();
	}
	
	public void saveNetTime(long time){
		SharedPreferences prefs = App.mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putLong(netTimeKey, time);
		edit.commit();
	}
}
