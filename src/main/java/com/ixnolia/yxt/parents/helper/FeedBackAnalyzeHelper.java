/*
 * Converts the data JSON array of a ServerFeedBack into app entities. Most methods walk the array
 * in order, build one entity from each element's JsonObject and return an empty list when the
 * array is empty. getUpgradeInfoAnalyz, iconModifyAnalyz and loginAnalyz read only the first
 * element and fall back to a default-constructed object or an empty string. No method catches
 * exceptions, so an element that is not a JSON object makes getAsJsonObject throw straight to the
 * caller.
 */
package com.ixnolia.yxt.parents.helper;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnolia.yxt.garden.newspager.NEWSNotice;
import com.ixnolia.yxt.parents.ceping.MNEWSNotice;
import com.ixnolia.yxt.parents.entity.Apk;
import com.ixnolia.yxt.parents.entity.AppUpgradeInfo;
import com.ixnolia.yxt.parents.entity.BabyGallery;
import com.ixnolia.yxt.parents.entity.Course;
import com.ixnolia.yxt.parents.entity.HomeWork;
import com.ixnolia.yxt.parents.entity.KinderInfo;
import com.ixnolia.yxt.parents.entity.LeVideo;
import com.ixnolia.yxt.parents.entity.MaterialLevel;
import com.ixnolia.yxt.parents.entity.NewEduCircle;
import com.ixnolia.yxt.parents.entity.NewEduCircleMsg;
import com.ixnolia.yxt.parents.entity.Notice;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.entity.StartNotice;
import com.ixnolia.yxt.parents.entity.Subject;
import com.ixnolia.yxt.parents.entity.User;
import com.ixnolia.yxt.parents.kaoqin.CheckNotice;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAnalyzeHelper
{
	private static FeedBackAnalyzeHelper instance;
	
	/**
	 * The instance is created on the first call and reused; the class has no fields besides this
	 * one, so every caller shares a stateless object.
	 */
	public static FeedBackAnalyzeHelper getInstance()
	{
		if (instance == null)
		{
			instance = new FeedBackAnalyzeHelper();
		}
		return instance;
	}
	
	/**
	 * Builds one BabyGallery per data element in server order; an array of three objects gives a
	 * list of three.
	 */
	public List<BabyGallery> getAlbumAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<BabyGallery> album = new ArrayList<BabyGallery>();
		
		// This check only skips the loop, and the empty list is still returned, never null.
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				album.add(new BabyGallery(object));
			}
		}
		
		return album;
	}
	
	/**
	 * Builds one Apk per data element, using the same walk as getAlbumAnalyz.
	 */
	public List<Apk> getApkDownloadInfoAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<Apk> downloadInfo = new ArrayList<Apk>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				downloadInfo.add(new Apk(object));
			}
		}
		
		return downloadInfo;
	}
	
	/**
	 * Builds one Course per data element, keeping the order of the array.
	 */
	public List<Course> getCourseBySLAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<Course> courses = new ArrayList<Course>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				courses.add(new Course(object));
			}
		}
		
		return courses;
	}
	
	/**
	 * The body is identical to getHomeworkListByBabyIdAnalyz; both build one HomeWork per element.
	 */
	public List<HomeWork> getHomeWorkListAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<HomeWork> homeworks = new ArrayList<HomeWork>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				homeworks.add(new HomeWork(object));
			}
		}
		
		return homeworks;
	}
	
	/**
	 * The result has the same shape as getHomeWorkListAnalyz, and no baby filtering happens here.
	 */
	public List<HomeWork> getHomeworkListByBabyIdAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<HomeWork> homeworks = new ArrayList<HomeWork>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				homeworks.add(new HomeWork(object));
			}
		}
		
		return homeworks;
	}
	
	/**
	 * Builds one KinderInfo per data element.
	 */
	public List<KinderInfo> getKinderInfoAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<KinderInfo> kinders = new ArrayList<KinderInfo>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				kinders.add(new KinderInfo(object));
			}
		}
		
		return kinders;
	}
	
	/**
	 * Builds one MaterialLevel per data element.
	 */
	public List<MaterialLevel> getLevelListAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<MaterialLevel> mlList = new ArrayList<MaterialLevel>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				mlList.add(new MaterialLevel(object));
			}
		}
		
		return mlList;
	}
	
	public List<NewEduCircleMsg> getParentingByTypeAnalyz(ServerFeedBack serverFeedBack)
	{
		// The whole data array is written to the error log before parsing, so every response
		// passing through here appears in logcat.
		Log.e("ZHAOLEI", serverFeedBack.getData().toString() + "赵");
		JsonArray data = serverFeedBack.getData();
		List<NewEduCircleMsg> ecmList = new ArrayList<NewEduCircleMsg>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				// Each element becomes one NewEduCircleMsg, in the order the server sent them.
				ecmList.add(new NewEduCircleMsg(object));
			}
		}
		
		return ecmList;
	}
	
	/**
	 * Builds one NewEduCircle per data element.
	 */
	public List<NewEduCircle> getParentingTypeListAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<NewEduCircle> ecList = new ArrayList<NewEduCircle>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				ecList.add(new NewEduCircle(object));
			}
		}
		
		return ecList;
	}
	
	/**
	 * Builds one Subject per data element.
	 */
	public List<Subject> getSubjectListAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<Subject> subjects = new ArrayList<Subject>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				subjects.add(new Subject(object));
			}
		}
		
		return subjects;
	}
	
	/**
	 * Only the first element is used and any further ones are ignored.
	 */
	public AppUpgradeInfo getUpgradeInfoAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		AppUpgradeInfo upgradeInfo;
		if (data.size() > 0)
		{
			JsonObject object = data.get(0).getAsJsonObject();
			upgradeInfo = new AppUpgradeInfo(object);
		}
		else
		{
			// Empty data gives a default-constructed AppUpgradeInfo, so the caller never gets null
			// from this method.
			upgradeInfo = new AppUpgradeInfo();
		}
		
		return upgradeInfo;
	}
	
	/**
	 * Builds one LeVideo per data element.
	 */
	public List<LeVideo> getVideoListByTypeAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<LeVideo> videos = new ArrayList<LeVideo>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				videos.add(new LeVideo(object));
			}
		}
		
		return videos;
	}
	
	/**
	 * Returns the first element's picurl as a string, or an empty string when the data is empty.
	 */
	public String iconModifyAnalyz(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		String picUrl = "";
		
		if (data.size() > 0)
		{
			JsonObject object = data.get(0).getAsJsonObject();
			// If the first element lacks picurl, get returns null and getAsString throws to the
			// caller.
			picUrl = object.get("picurl").getAsString();
		}
		
		return picUrl;
	}
	
	/**
	 * Builds one NEWSNotice per data element.
	 */
	public List<NEWSNotice> listNEWSNoticeAnalyz(
			ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<NEWSNotice> noticeList = new ArrayList<NEWSNotice>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				noticeList.add(new NEWSNotice(object));
			}
		}
		
		return noticeList;
	}
	
	public List<Notice> listNoticeAnalyz(ServerFeedBack serverFeedBack)
	{
		// As in getParentingByTypeAnalyz, the raw data array is logged at error level before
		// parsing.
		Log.e("ZHAOLEI", serverFeedBack.getData().toString());
		JsonArray data = serverFeedBack.getData();
		List<Notice> noticeList = new ArrayList<Notice>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				noticeList.add(new Notice(object));
			}
		}
		
		return noticeList;
	}
	
	/**
	 * Builds one MNEWSNotice per data element; this type differs from both the NEWSNotice and the
	 * Notice lists above.
	 */
	public List<MNEWSNotice> listNoticeAnalyzNewss(
			ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<MNEWSNotice> noticeList = new ArrayList<MNEWSNotice>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				noticeList.add(new MNEWSNotice(object));
			}
		}
		
		return noticeList;
	}
	
	/**
	 * Builds one CheckNotice per data element.
	 */
	public List<CheckNotice> listNoticeCheckNotice(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<CheckNotice> chknoticeList = new ArrayList<CheckNotice>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				chknoticeList.add(new CheckNotice(object));
			}
		}
		
		return chknoticeList;
	}
	
	/**
	 * Builds one StartNotice per data element.
	 */
	public List<StartNotice> listStartNotice(ServerFeedBack serverFeedBack)
	{
		JsonArray data = serverFeedBack.getData();
		List<StartNotice> startList = new ArrayList<StartNotice>();
		
		if (data.size() > 0)
		{
			for (int i = 0; i < data.size(); i++)
			{
				JsonObject object = data.get(i).getAsJsonObject();
				startList.add(new StartNotice(object));
			}
		}
		
		return startList;
	}
	
	public User loginAnalyz(ServerFeedBack serverFeedBack)
	{
		// The User starts out default-constructed, so empty data still returns a non-null User.
		User loginUser = new User();
		JsonArray data = serverFeedBack.getData();
		
		if (data.size() > 0)
		{
			JsonObject object = data.get(0).getAsJsonObject();
			// When data is present, the first element replaces the default, and later elements are
			// ignored.
			loginUser = new User(object);
		}
		
		return loginUser;
	}
}
