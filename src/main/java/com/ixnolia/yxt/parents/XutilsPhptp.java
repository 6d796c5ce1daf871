/*
 * Starts an asynchronous GET to the given address and returns null at once; the body arrives later
 * in NetResponseCallback, which stores it in lastResponse.
 */
package com.ixnolia.yxt.parents;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Map;

public class XutilsPhptp {
    static String lastResponse = "";	//记录上一次请求返回的数据

	public static Map getDataNet(String s){
	    HttpUtils httpUtils = new HttpUtils();
	    Gson gson = new Gson();
	    NetResponseCallback netResponse = new NetResponseCallback();
	    httpUtils.send(HttpRequest.HttpMethod.GET, s, netResponse);
	    return null;
    }
}
