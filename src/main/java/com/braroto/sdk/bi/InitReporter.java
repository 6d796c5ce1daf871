/*
 * Collects device and environment values and sends them as an environment report. buildParams
 * fills each key from a getter, and each getter also caches its value in a field. filterParams
 * then keeps only the keys listed in ActionTrackerColumns.ENV_COLUMNS, in that list's order. No
 * callback is attached, so the result of the send is not handled.
 */
package com.braroto.sdk.bi;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.lecloud.common.base.net.BaseRequest;
import com.lecloud.common.base.net.VolleyExecutor;
import com.braroto.sdk.bi.device.DeviceInfo;
import com.braroto.sdk.play.ActionTrackerColumns;
import com.braroto.sdk.play.database.NetworkUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class InitReporter {

    private Context context;

    private String uuid;

    private String mac;

    private String network;

    private String os;

    private String osVersion;

    private String appName;

    private String device;

    private String model;

    private String resolution;

    private String timestamp;

    public InitReporter(Context context) {
        this.context = context;
    }

    /**
     * A key that is not in ENV_COLUMNS is dropped, and a column missing from params is skipped
     * rather than added empty.
     */
    private Map<String, String> filterParams(Map<String, String> params) {
        Map filters = new LinkedHashMap();
        for (String key : ActionTrackerColumns.ENV_COLUMNS) {
            if (params.containsKey(key)) {
                filters.put(key, params.get(key));
            }
        }
        return filters;
    }

    private Map<String, String> buildParams() {
        Map params = new HashMap();
        // p1, p2 and p3 are fixed values, the same ones ParamBuilder sends.
        params.put("p1", "3");
        params.put("p2", "32");
        params.put("p3", "322");
        params.put("uuid", getUuid());
        params.put("mac", getMac());
        params.put("nt", getNetworkType());
        params.put("os", getOs());
        params.put("osv", getOsVersion());
        params.put("app", getAppName());
        params.put("bd", getDeviceModel());
        params.put("xh", getModel());
        params.put("ro", getResolution());
        params.put("r", getTimestamp());

        return params;
    }

    /**
     * Reads EventReporter's static uuid, so it is null unless an EventReporter has run init or
     * refreshUuid before.
     */
    public String getUuid() {
        uuid = EventReporter.uuid;
        return uuid;
    }

    public String getMac() {
        mac = DeviceInfo.sanitize(DeviceInfo.computeDeviceId(context));
        return mac;
    }

    public String getNetworkType() {
        network = NetworkUtils.getNetworkType(context);
        return network;
    }

    public String getOs() {
        os = "android";
        return os;
    }

    public String getOsVersion() {
        // Build.VERSION.SDK is the API level as a string.
        osVersion = Build.VERSION.SDK;
        return osVersion;
    }

    public String getAppName() {
        appName = "Acme_Android_SDK_3.0";
        return appName;
    }

    public String getDeviceModel() {
        device = Build.MODEL;
        return device;
    }

    /**
     * Reads the same Build.MODEL as getDeviceModel, so bd and xh carry the same value.
     */
    public String getModel() {
        model = Build.MODEL;
        return model;
    }

    public String getResolution() {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;
        int width = metric.widthPixels;
        // Example: 1080 wide and 1920 high give "1080_1920".
        resolution = width + "_" + height;
        return resolution;
    }

    public String getTimestamp() {
        timestamp = String.valueOf(System.currentTimeMillis());
        return timestamp;
    }

    public void start() {
        sendEnvReport();
    }

    public void sendEnvReport() {
        Map params = filterParams(buildParams());
        // Unlike EventReporter, no parser or callback is set, so a failed environment report is
        // neither stored nor retried.
        BaseRequest request = new BaseRequest.Builder().setParameters(params).setUrl("http://tracker.example/env/").setMethod(0).build();
        VolleyExecutor.getInstance(context).submit(request);
    }

}
