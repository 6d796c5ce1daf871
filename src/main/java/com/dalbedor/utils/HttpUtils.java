/*
 * Sends blocking GET and POST requests through one shared Apache HttpClient and returns the
 * response body as a UTF-8 string. Only the first getInstance call creates the singleton and
 * configures that static client. The configuration sets 15-second connect and read timeouts,
 * follows redirects and sends a fixed User-Agent. Non-200 responses and connection failures reach
 * the caller as exceptions.
 */
package com.dalbedor.utils;

import android.util.Log;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpUtils {

	/**
	 * Created lazily by getInstance, which sets up the static client at the same moment.
	 */
	private static HttpUtils instance = null;
	/**请求Client*/
	private static HttpClient httpClient = null;

	/*初始化HttpClient*/
	public static void InitHttpClient(){
		HttpParams httpParams = new BasicHttpParams ();
		/*设置请求超时15秒*/
		HttpConnectionParams.setConnectionTimeout (httpParams, 15 * 1000);
		HttpConnectionParams.setSoTimeout (httpParams, 15 * 1000);  //  设置等待数据超时时间15秒钟
		HttpConnectionParams.setSocketBufferSize (httpParams, 1024);	//设置缓存大小

		/*是否重定向*/
		HttpClientParams.setRedirecting (httpParams, true);

		/*设置Http Header中User-Agent属性*/
		String userAgent = "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1"
				+ ".9.2) Gecko/20100115 Firefox/3.6";

		HttpProtocolParams.setUserAgent (httpParams, userAgent);
		// Calling InitHttpClient again replaces the static client used by every later request.
		httpClient = new DefaultHttpClient (httpParams);
	}
	
	public static HttpUtils getInstance(){
		if(instance == null){
			instance = new HttpUtils () ;
			InitHttpClient () ;
		}
		return instance ;
	}
	
	public HttpClient getHttpClient(){
		return httpClient ;
	}

	/*串行化Get方式 请求
	 *  params：参数　dataMap.put("username", username);
	 * 
	 *  login?username=1&pwd=3*/
	public synchronized String sentGet(String url , Map params)throws Exception{
		String strResult = "" ;
		String urlPraram = "" ;
		/*处理请求参数*/
		for (Object o : params.entrySet ()) {
			Map.Entry entry = (Map.Entry) o;
			Object key = entry.getKey ();
			Object mapValue = entry.getValue ();
			// Each pair is prefixed with "&". Values are URL-encoded as UTF-8, while keys go in as
			// their plain string form.
			urlPraram += "&"+key + "=" + URLEncoder.encode (String.valueOf (mapValue), "utf-8");
		}
		// Turns the first "&" into "?": {username=1, pwd=3} gives "&username=1&pwd=3" and then
		// "?username=1&pwd=3", with pair order following the map's iteration. An empty map leaves
		// the URL unchanged.
		urlPraram = urlPraram.replaceFirst ("&","?");

		/*合成url*/
		url += urlPraram ;
		HttpGet httpGet = new HttpGet (url);

		try {
			HttpResponse httpResponse = httpClient.execute (httpGet);
			// Only status 200 counts as success. The exception thrown for any other code passes
			// through the general catch below and is rethrown as is.
			if (httpResponse.getStatusLine ().getStatusCode () == HttpStatus.SC_OK) {
				HttpEntity entity = httpResponse.getEntity ();
				strResult = EntityUtils.toString (entity, "utf-8");
				Log.v ("strResult",strResult);
			} else {
				throw new Exception ("Error Response: " + httpResponse.getStatusLine ().toString ());
			}
		}catch(HttpHostConnectException e){
			throw new Exception ("网络连接失败，请检查网络后再试！");
		} catch (Exception e) {
			e.printStackTrace ();
			throw e ;
		}
		return strResult ;
	}

	/** 
	 * POST 获取HTTP Response
	 *  params：　params.add(new BasicNameValuePair("username", username));
	 *  */
	public synchronized String sentPost(String url , List<NameValuePair> params) throws Exception {
		String strResult = "" ;
		try {
			HttpPost httpPost = new HttpPost (url);
			// A null or empty list sends the POST without a body.
			if(params != null && params.size ()>0){  //  有参数时设置请求体
				Log.e ("strResult", "1");
				httpPost.setEntity (new UrlEncodedFormEntity (params, "utf-8"));
				Log.e ("strResult", "5");
			}

			HttpResponse httpResponse = httpClient.execute (httpPost);
			// The numbered Log.e calls only mark progress points and do not affect the result.
			Log.e ("strResult", "4");
			if (httpResponse.getStatusLine ().getStatusCode () == HttpStatus.SC_OK) {
				Log.e ("strResult", "2");
				strResult = EntityUtils.toString (httpResponse.getEntity (), "utf-8");
				Log.e ("strResult", strResult);
			} else {
				Log.e ("strResult", httpResponse.getStatusLine ().toString ());
				throw new Exception ("Error Response: " + httpResponse.getStatusLine ().toString ());
			}
		}
		catch(HttpHostConnectException e){
			Log.e ("strResult", "网络连接失败，请检查网络后再试！");
			throw new Exception ("网络连接失败，请检查网络后再试！");
		}
		catch(Exception e){
			Log.e ("strResult", "3");
			e.printStackTrace ();
			throw e;
		}
		return strResult;
	}
}
