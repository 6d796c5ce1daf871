/*
 * Turns the scheduling JSON into a NodeInfoList with Gson, matching fields by name. Empty text or
 * a Gson failure is logged and returns null instead of a result.
 */
package com.braroto.sdk.play.parser;

import android.text.TextUtils;

import com.braroto.sdk.play.entity.NodeInfoList;
import com.google.gson.Gson;
import com.lecloud.common.base.net.BaseJsonParser;
import com.lecloud.common.base.net.json.ResultJson;
import com.lecloud.common.base.util.Logger;

/**
 * Reads the scheduling answer (node list) by field name; an empty or broken body gives null.
 */
public class NodeParser extends BaseJsonParser<NodeInfoList> {

	@Override
	protected ResultJson<NodeInfoList> parseModel(String json) {
		// Catches both a null and an empty body.
		if (TextUtils.isEmpty(json)) {
			Logger.e("NodeParser", "json is null");
			return null;
		}
		try {
			ResultJson<NodeInfoList> resultJson = new ResultJson<NodeInfoList>();
			resultJson.setData(new Gson().fromJson(json, NodeInfoList.class));
			return resultJson;
		} catch (Exception e) {
			Logger.e("NodeParser", "", e);
			return null;
		}
	}
}
