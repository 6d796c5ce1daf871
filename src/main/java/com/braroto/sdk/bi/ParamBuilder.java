/*
 * Collects playback report fields through chained setters and turns them into the parameter map
 * that EventReporter sends. Each setter passes its value through clean, so null or empty becomes
 * "-". buildParams writes fixed, device and report values into a ParamMap, which drops every "-"
 * value. It then keeps only the keys in ActionTrackerColumns.ACTION_COLUMNS, in that order. Call
 * setContext before buildParams, because the device id and network type are read from the context.
 */
package com.braroto.sdk.bi;

import android.content.Context;

import com.lecloud.common.base.util.Logger;
import com.braroto.sdk.bi.device.DeviceInfo;
import com.braroto.sdk.play.ActionTrackerColumns;
import com.braroto.sdk.play.database.NetworkUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamBuilder {
	private String action;
	/**
	 * Nothing in this class assigns status or userTime, so clean turns them into "-" and ParamMap
	 * leaves st and ut out.
	 */
	private String status;
	private String playTime;
	private String locale;
	private String uuid;
	private String relayType;
	private String requestType;
	private String channel;
	private String url;
	private String vid;
	private String lid;
	private String cid;
	private String videoType;
	private String error;
	private String userTime;
	private String videoLength;
	private Context context;
	private String referer;
	private String blockTime;
	private String totalTime;
	private String zoneId;
	private String sessionId;
	private String customerId;

	private String appName;

	private Map<String, String> filterParams(Map<String, String> params) {
		Map filters = new LinkedHashMap();
		for (String key : ActionTrackerColumns.ACTION_COLUMNS) {
			if (params.containsKey(key)) {
				filters.put(key, params.get(key));
			}
		}
		return filters;
	}

	/**
	 * Fields sent with every report whatever the action; r is the current time in milliseconds,
	 * and nt is cleaned so a missing network type is dropped rather than sent empty.
	 */
	private ParamMap buildBaseParams() {
		ParamMap params = new ParamMap();
		params.putValue("ver", "2.0");
		params.putValue("p1", "3");
		params.putValue("p2", "32");
		params.putValue("p3", "322");
		params.putValue("auid",
				DeviceInfo.sanitize(DeviceInfo.computeDeviceId(context)));
		params.putValue("weid", "-");
		params.putValue("r",
				new StringBuilder(String.valueOf(System.currentTimeMillis()))
						.toString());
		params.putValue("nt", clean(NetworkUtils.getNetworkType(context)));
		return params;
	}

	public ParamBuilder setCustomerId(String customer_id) {
		this.customerId = clean(customer_id);
		return this;
	}

	public Map<String, String> buildParams() {
		ParamMap params = buildBaseParams();

		params.putValue("pv", "Acme_Android_SDK_3.0");

		// pt goes only with "time" actions; EventReporter fills it with the elapsed-time string,
		// capped at 180.
		if (clean(this.action).equals("time")) {
			params.putValue("pt", clean(this.playTime));
		}

		// Example: request type "1" with channel "abc" gives "bcloud_abc"; a set request type with
		// no channel gives "bcloud_-", which is sent, while no request type and no channel give
		// "-", which is dropped.
		if (!clean(this.requestType).equals("-")) {
			params.putValue("ch", "bcloud_" + clean(this.channel));
		} else {
			params.putValue("ch", clean(this.channel));
		}

		params.putValue("ap", clean(this.appName));
		params.putValue("st", clean(this.status));
		params.putValue("ref", clean(this.referer));
		params.putValue("url", clean(this.url));
		params.putValue("vt", clean(this.videoType));
		params.putValue("ry", clean(this.relayType));
		params.putValue("ty", clean(this.requestType));
		params.putValue("vlen", clean(this.videoLength));
		params.putValue("vid", clean(this.vid));
		params.putValue("lid", clean(this.lid));
		params.putValue("cid", clean(this.cid));
		params.putValue("ac", clean(this.action));
		params.putValue("err", clean(this.error));
		params.putValue("ut", clean(this.userTime));
		params.putValue("lc", clean(this.locale));
		params.putValue("uuid", clean(this.uuid));
		params.putValue("zid", clean(this.zoneId));
		params.putValue("custid", clean(this.customerId));
		// bt goes only with "block" and tc only with "play"; the comparisons use clean, so a null
		// action matches neither.
		if (clean(this.action).equals("block")) {
			params.putValue("bt", clean(this.blockTime));
			Logger.e("", "bt:" + this.blockTime);
		}

		if (clean(this.action).equals("play")) {
			params.putValue("tc", clean(this.totalTime));
			Logger.e("", "tc:" + this.totalTime);
		}
		// sid is sent only for request type "1", the same type for which EventReporter takes a
		// play-time baseline at start.
		if (clean(this.requestType).equals("1")) {
			params.putValue("sid", clean(this.sessionId));
		}
		// Keys not in ACTION_COLUMNS are removed here, so a new parameter must also be listed
		// there before it is sent.
		return filterParams(params);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public ParamBuilder setZoneId(String zoneId) {
		this.zoneId = clean(zoneId);
		return this;
	}

	public ParamBuilder setSessionId(String sessionId) {
		this.sessionId = clean(sessionId);
		return this;
	}

	public ParamBuilder setTotalTime(String totalTime) {
		this.totalTime = clean(totalTime);
		return this;
	}

	public ParamBuilder setAction(String action) {
		this.action = clean(action);
		return this;
	}

	public ParamBuilder setBlockTime(String blockTime) {
		this.blockTime = clean(blockTime);
		return this;
	}

	public ParamBuilder setRequestType(String requestType) {
		this.requestType = clean(requestType);
		return this;
	}

	public ParamBuilder setError(String error) {
		this.error = clean(error);
		return this;
	}

	public ParamBuilder setPlayTime(String playTime) {
		this.playTime = clean(playTime);
		return this;
	}

	public ParamBuilder setLocale(String locale) {
		this.locale = clean(locale);
		return this;
	}

	public ParamBuilder setUuid(String uuid) {
		this.uuid = clean(uuid);
		return this;
	}

	public ParamBuilder setCid(String cid) {
		this.cid = clean(cid);
		return this;
	}

	public ParamBuilder setVid(String vid) {
		this.vid = clean(vid);
		return this;
	}

	public ParamBuilder setLid(String lid) {
		this.lid = clean(lid);
		return this;
	}

	public ParamBuilder setVideoLength(String videoLength) {
		this.videoLength = clean(videoLength);
		return this;
	}

	public ParamBuilder setChannel(String channel) {
		this.channel = clean(channel);
		return this;
	}

	public ParamBuilder setRelayType(String relayType) {
		this.relayType = clean(relayType);
		return this;
	}

	public ParamBuilder setVideoType(String videoType) {
		this.videoType = clean(videoType);
		return this;
	}

	public ParamBuilder setUrl(String url) {
		this.url = clean(url);
		return this;
	}

	public ParamBuilder setReferer(String referer) {
		this.referer = clean(referer);
		return this;
	}

	public ParamBuilder setAppName(String appName) {
		this.appName = clean(appName);
		return this;
	}

	/**
	 * Length is checked before trimming, so a whitespace-only value becomes "" rather than "-";
	 * ParamMap still drops it as empty.
	 */
	public String clean(String param) {
		if ((param != null) && (param.length() > 0)) {
			return param.trim();
		}
		return "-";
	}
}
