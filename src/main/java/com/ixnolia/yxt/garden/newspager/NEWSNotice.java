/*
 * Builds a serializable notice from a server JSON object, reading each text field as an empty
 * string when it is absent or JSON null. For every entry of imgs it stores the URL in picurl and
 * sends an asynchronous GET for that URL plus "@info". ImageSizeCallback receives the notice
 * itself, so size results can arrive after the constructor has returned.
 */
package com.ixnolia.yxt.garden.newspager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 食谱：服务器JSON中的 id、title、content、createtime 和图片地址数组 imgs
 */
public class NEWSNotice implements Serializable {

	private String id = "";
	private String title = "";
	private String content = "";
	private String createtime = "";
	/**
	 * Holds every image URL in JSON order, whether or not its size request succeeds.
	 */
	private List<String> picurl = new ArrayList<String>();
	/** 已取得尺寸的图片地址 */
	List<String> picUrls = new ArrayList<String>();

	public NEWSNotice(JsonObject object) {
		id = getString(object, "id");
		title = getString(object, "title");
		content = getString(object, "content");
		createtime = getString(object, "createtime");
		if (object.has("imgs") && object.get("imgs").isJsonArray()) {
			JsonArray imgs = object.get("imgs").getAsJsonArray();
			// One HttpUtils instance sends all the size requests of this notice.
			HttpUtils http = new HttpUtils();
			for (JsonElement img : imgs) {
				picurl.add(img.getAsString());
				// 取图片尺寸(OSS图片服务 "@info"),成功后记入 picUrls
				String info = img.getAsString() + "@info";
				http.send(HttpRequest.HttpMethod.GET, info, new RequestParams(), new ImageSizeCallback(this, info));
			}
		}
	}

	private static String getString(JsonObject object, String key) {
		return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
	}

	public String getid() {
		return id;
	}

	public String gettitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getCreatetime() {
		return createtime;
	}

	public List<String> getPicurl() {
		return picurl;
	}
}
