/*
 * Turns a stream-info response into a ResultJson wrapping a StreamInfoArray, first unwrapping a
 * Base64-encoded "value" field when the text is such an object.
 */
package com.braroto.sdk.play.parser;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.lecloud.common.base.net.BaseJsonParser;
import com.lecloud.common.base.net.json.ResultJson;
import com.lecloud.common.base.util.Logger;
import com.braroto.sdk.play.entity.StreamInfoArray;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamInfoParser extends BaseJsonParser<StreamInfoArray> {
	private Gson gson;

	public StreamInfoParser() {

	}

	@Override
	protected ResultJson<StreamInfoArray> parseModel(String json) {
		ResultJson<StreamInfoArray> resultJson = null;
		// Empty or null input gives null, and so does any exception during decoding or Gson
		// parsing.
		if(TextUtils.isEmpty(json)){
			Logger.e("StreamParser", "json is null");
		} else {
			try {
				gson = new Gson();
				String value = decodeValue(json);
				StreamInfoArray streamInfos = (StreamInfoArray) gson.fromJson(value,
						new StreamInfoTypeToken(this).getType());
				resultJson = new ResultJson<StreamInfoArray>();
				resultJson.setData(streamInfos);
			} catch (Exception e) {
				Logger.e("StreamParser", "", e);
				resultJson = null;
			}
		}
		return resultJson;
	}

	private String decodeValue(String json) {
		String value = json;
		try {
			// Text that is not a JSON object or lacks "value" throws JSONException and is parsed
			// as it is; invalid Base64 throws IllegalArgumentException, which parseModel catches.
			JSONObject valueObject = new JSONObject(value);
			String valueString = valueObject.getString("value");
			if(valueString != null) {
				// The bytes are decoded with the platform default charset.
				value = new String(Base64.decode(valueString, Base64.DEFAULT));
			}
		} catch (JSONException e) {
			Logger.d("StreamParser", "不需要解密");
		}
		return value;
	}

}
