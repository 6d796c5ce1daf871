/*
 * Client for the server's /oss/front endpoints, plus wrappers around the OSS SDK file upload.
 * Query methods build a URL from a host and port read from the yxt.server system property, send a
 * GET with a parameter map through sentGet, and turn the JSON answer into a ServerFeedBack or into
 * entity lists from its data array. Upload methods first write the user id, bucket and server
 * address into the static Constants.Config, then take the bucket and file from the shared
 * ossService. Settings from one upload call therefore stay in place for the next. passEnc
 * rearranges two timestamps into one string.
 */
package com.ixnolia.yxt.parents.helper;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.dalbedor.utils.HttpUtils;
import com.dalbedor.utils.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oss.Constants;
import com.ixnolia.yxt.parents.entity.Apk;
import com.ixnolia.yxt.parents.entity.Exam;
import com.ixnolia.yxt.parents.entity.Quest;
import com.ixnolia.yxt.parents.entity.ServerFeedBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OSSHelper
{
	private static OSSHelper instance;

	/**
	 * The property must have the form host:port; host takes the part before the first colon and
	 * port the part after it. Both are read once, when the instance is built, so a later change to
	 * the property does not reach the existing singleton.
	 */
	String host = System.getProperty("yxt.server", "203.0.113.10:80").split(":")[0];
	String port = System.getProperty("yxt.server", "203.0.113.10:80").split(":")[1];

	public static OSSHelper getInstance()
	{
		// The instance is created lazily on the first call and reused after that.
		if (instance == null)
			instance = new OSSHelper();
		return instance;
	}

	/**
	 * Returns null when the response is empty or when building ServerFeedBack from it throws.
	 */
	public ServerFeedBack listAdvice(String babyId, String penId)
	{
		String urlString = buildUrl(host, port, "listAdvice.action");

		Map<String, String> pValues = new HashMap<String, String>();
		pValues.put("babyId", babyId);
		pValues.put("penId", penId);

		String resultString = sentGet(urlString, pValues);
		if (!StringUtils.isEmpty(resultString))
		{
			try
			{
				return new ServerFeedBack(resultString);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * The app type is fixed to 1. On any failure, or when data is missing or JSON null, this
	 * returns an empty list rather than null, unlike listProperties and listQuestions.
	 */
	public List<Apk> listAppInfos()
	{
		String urlString = buildUrl(host, port, "listAppInfos.action");

		Map<String, String> pValues = new HashMap<String, String>();
		pValues.put("appType", "1");

		String resultString = sentGet(urlString, pValues);
		if (!StringUtils.isEmpty(resultString))
		{
			try
			{
				// Only this fixed text is logged, not the response itself.
				Log.e("ZHAOLEI", "appType======resultString");
				JsonObject jo = new JsonParser().parse(resultString).getAsJsonObject();
				// When data is present but is not an array, getAsJsonArray throws; the catch below
				// handles it and the method falls through to the empty list.
				if (jo.has("data") && !jo.get("data").isJsonNull())
				{
					JsonArray ja = jo.get("data").getAsJsonArray();

					List<Apk> datas = new ArrayList<Apk>();

					for (int i = 0; i < ja.size(); i++)
					{
						datas.add(new Apk(ja.get(i).getAsJsonObject()));
					}
					return datas;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return new ArrayList<Apk>();
	}

	/**
	 * Returns null on an empty response, on a parse failure or when data is missing, but returns
	 * an empty list for an empty data array. Callers must tell these two cases apart.
	 */
	public List<Exam> listProperties(String babyId, String level)
	{
		String urlString = buildUrl(host, port, "listProperties.action");

		Map<String, String> pValues = new HashMap<String, String>();
		pValues.put("level", level);
		pValues.put("babyId", babyId);

		String resultString = sentGet(urlString, pValues);
		if (!StringUtils.isEmpty(resultString))
		{
			try
			{

				JsonObject jo = new JsonParser().parse(resultString).getAsJsonObject();
				if (jo.has("data") && !jo.get("data").isJsonNull())
				{
					JsonArray ja = jo.get("data").getAsJsonArray();

					List<Exam> datas = new ArrayList<Exam>();

					for (int i = 0; i < ja.size(); i++)
					{
						datas.add(new Exam(ja.get(i).getAsJsonObject()));
					}
					return datas;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Follows the same parsing and the same null-versus-empty rules as listProperties, keyed only
	 * by exam id.
	 */
	public List<Quest> listQuestions(String examId)
	{
		String urlString = buildUrl(host, port, "listQuestions.action");

		Map<String, String> pValues = new HashMap<String, String>();
		pValues.put("examId", examId);

		String resultString = sentGet(urlString, pValues);
		if (!StringUtils.isEmpty(resultString))
		{
			try
			{
				JsonObject jo = new JsonParser().parse(resultString).getAsJsonObject();
				if (jo.has("data") && !jo.get("data").isJsonNull())
				{
					JsonArray ja = jo.get("data").getAsJsonArray();

					List<Quest> datas = new ArrayList<Quest>();

					for (int i = 0; i < ja.size(); i++)
					{
						datas.add(new Quest(ja.get(i).getAsJsonObject()));
					}
					return datas;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return null;

	}

	/**
	 * Returns true only when upload returns without throwing. The config fields must be set before
	 * getOssBucket, because the bucket lookup reads Constants.Config.BucketName.
	 */
	public boolean ossUpLoadFile(String userId, String bucketName, String serverAddress, Activity activity, String filePath,
			String fileName)
	{
		// 初始化
		Constants.Config.ossUserId = padZero(userId);
		Constants.Config.BucketName = bucketName;
		Constants.Config.ossServerAddress = serverAddress;

		// 生成资源路径
		OSSBucket ossBucket = Constants.Config.ossService.getOssBucket(Constants.Config.BucketName);
		OSSFile ossFile = Constants.Config.ossService.getOssFile(ossBucket, fileName);

		// 执行文件上传
		try
		{
			ossFile.setUploadFilePath(filePath, "file");
			ossFile.upload();
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Uses the same setup as ossUpLoadFile but hands the result to an OssUploadCallback built from
	 * this helper and the activity. An exception during setup is only printed, so the caller gets
	 * no failure signal from this method.
	 */
	public void ossUpLoadFileInBackground(String userId, String bucketName, String serverAddress, Activity activity, String filePath,
			String fileName)
	{
		// 初始化
		Constants.Config.ossUserId = padZero(userId);
		Constants.Config.BucketName = bucketName;
		Constants.Config.ossServerAddress = serverAddress;

		// 生成资源路径
		OSSBucket ossBucket = Constants.Config.ossService.getOssBucket(Constants.Config.BucketName);
		OSSFile ossFile = Constants.Config.ossService.getOssFile(ossBucket, fileName);

		// 执行文件上传
		try
		{
			ossFile.setUploadFilePath(filePath, "file");
			OssUploadCallback uploadCallback = new OssUploadCallback(this, activity);
			ossFile.uploadInBackground(uploadCallback);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Joins the hex forms of both times with Lj, then swaps the first and last characters. For
	 * example, timeIn 255 and timeOut 16 give ffLj10, which becomes 0fLj1f.
	 */
	public String passEnc(Long timeIn, Long timeOut)
	{
		String sIn = Long.toHexString(timeIn);
		String e = sIn + "Lj" + Long.toHexString(timeOut);
		String first = e.substring(0, 1);
		String last = e.substring(e.length() - 1);
		e = e.substring(1, e.length() - 1);
		return last + e + first;
	}

	public ServerFeedBack readNoticeRec(String userId, String noticeId, String classId)
	{
		String urlString = buildUrl(host, port, "readNoticeRec.action");

		Map<String, String> pValues = new HashMap<String, String>();
		pValues.put("userId", userId);
		pValues.put("noticeId", noticeId);
		pValues.put("classId", classId);

		String resultString = sentGet(urlString, pValues);
		if (!StringUtils.isEmpty(resultString))
		{
			try
			{
				return new ServerFeedBack(resultString);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	public ServerFeedBack submitResult(String babyId, String examId, String selectValue)
	{
		String urlString = buildUrl(host, port, "submitResult.action");

		Map<String, String> pValues = new HashMap<String, String>();
		pValues.put("babyId", babyId);
		pValues.put("examId", examId);
		// selectValue is sent unchanged as the optionIds parameter.
		pValues.put("optionIds", (selectValue));

		String resultString = sentGet(urlString, pValues);
		if (!StringUtils.isEmpty(resultString))
		{
			try
			{
				return new ServerFeedBack(resultString);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	/** GET through the shared client; a failed request gives null, which every caller treats as no answer. */
	private String sentGet(String url, Map<String, String> params)
	{
		try
		{
			return HttpUtils.getInstance().sentGet(url, params);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Pads a one-character id with a leading zero, so 7 becomes 07. Null, empty and longer strings
	 * are returned unchanged.
	 */
	private String padZero(String inputString)
	{
		if (inputString != null && !"".equals(inputString))
			if (inputString.length() == 1)
				inputString = "0" + inputString;
		return inputString;
	}

	private String buildUrl(String host, String port, String methodName)
	{
		return String.format("http://%s:%s/oss/front/%s", host, port, methodName);
	}

	/**
	 * 上传进度回调cb
	 */
	public interface ossUpLoadInterface
	{
		public void onUploadFailure();

		public void onUploadSuccess();
	}
}
