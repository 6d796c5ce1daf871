/*
 * Handles the JSON reply of an image info request by logging its height and width and adding the
 * image address, minus "@info", to the notice's pictures; on failure nothing is added.
 */
package com.ixnolia.yxt.garden.newspager;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ImageSizeCallback extends RequestCallBack<String> {
	private final String imageUrl;
	final NEWSNotice notice;

	ImageSizeCallback(NEWSNotice notice, String imageUrl) {
		this.notice = notice;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Log.e("height", this.imageUrl);
		JsonObject jsonObject = new JsonParser().parse(info.result.toString()).getAsJsonObject();
		int height = jsonObject.get("height").getAsInt();
		int width = jsonObject.get("width").getAsInt();
		Log.e("height", "高" + height);
		Log.e("height", "宽" + width);
		// replaceAll reads "@info" as a regular expression, and since it has no special characters
		// every literal occurrence is removed.
		notice.picUrls.add(this.imageUrl.replaceAll("@info", ""));
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}
}
