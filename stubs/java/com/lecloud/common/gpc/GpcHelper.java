package com.lecloud.common.gpc;

import android.content.Context;
import android.text.TextUtils;

import com.braroto.sdk.play.gpc.GpcAuthCallback;
import com.lecloud.common.base.net.BaseJsonParser;
import com.lecloud.common.base.net.BaseRequest;
import com.lecloud.common.base.net.VolleyExecutor;
import com.lecloud.common.base.net.json.ResultJson;
import com.lecloud.common.base.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the LeCloud GPC video-auth client (not available): a signed GET of
 * /lecloud/gpc/play on the GPC host (the yxt.server property when set), answered as a
 * JSONObject to the GpcAuthCallback.
 */
public class GpcHelper {
    public static boolean firstTime = true;
    private static int sRequestCount;

    /** Starts counting the auth requests of a play afresh. */
    public static void resetRetryCount() {
        sRequestCount = 0;
    }

    public static void gpcRequest(Context context, String userKey, String uu, String vu, String payerName,
                                  String checkCode, String extra, GpcAuthCallback callback) {
        firstTime = false;
        sRequestCount++;
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("uu", uu);
        params.put("vu", vu);
        params.put("payer_name", payerName);
        params.put("check_code", checkCode);
        if (!TextUtils.isEmpty(extra)) {
            for (String pair : extra.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        params.put("ts", LetvSign.timestamp());
        params.put("sign", LetvSign.sign(params, userKey));
        Logger.d("GpcHelper", "gpc request " + sRequestCount + " for " + vu);
        BaseRequest request = new BaseRequest.Builder()
                .setUrl("http://" + System.getProperty("yxt.server", "gpc.example") + "/lecloud/gpc/play")
                .setParameters(params).setMethod(0).setConnectTimeout(5000).setReadTimeout(8000)
                .setDataParser(new BaseJsonParser<JSONObject>() {
                    @Override
                    protected ResultJson<JSONObject> parseModel(String json) {
                        try {
                            ResultJson<JSONObject> result = new ResultJson<JSONObject>();
                            result.setData(new JSONObject(json));
                            return result;
                        } catch (JSONException e) {
                            Logger.e("GpcHelper", "bad gpc answer", e);
                            return null;
                        }
                    }
                })
                .setCallback(callback).build();
        VolleyExecutor.getInstance(context).submit(request);
    }
}
