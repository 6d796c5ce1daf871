package com.braroto.sdk.play.auth;

import android.content.Context;
import android.text.TextUtils;

import com.lecloud.common.base.net.BaseRequest;
import com.lecloud.common.base.net.VolleyExecutor;
import com.lecloud.common.base.util.Logger;
import com.braroto.sdk.bi.EventReporter;
import com.braroto.sdk.play.PlayUrls;
import com.braroto.sdk.play.control.PlayController;
import com.braroto.sdk.play.database.SignHelper;
import com.braroto.sdk.play.listener.ControlListener;
import com.braroto.sdk.play.parser.StreamInfoParser;

import java.util.HashMap;

public class LiveAuthRequest {

    // Hosts tried in turn by the retry policy
    static final String[] fallbackHosts = {"http://" + System.getProperty("yxt.server", "203.0.113.1"), "http://" + System.getProperty("yxt.server", "203.0.113.2")};

    static int retryCount = 0;
    static String lastAuthParams;

    public static void resetRetryCount() {
        LiveAuthRequest.retryCount = 0;
    }


    public static void requestLiveAuth(Context context, PlayController controller, String liveId, String streamId,
                                       boolean isShowPTV, ControlListener listener, EventReporter reporter, HashMap streams, boolean isLetv) {
        String liveIdParams = "";
        if (!TextUtils.isEmpty(liveId)) {
            liveIdParams =PlayUrls.liveAuthQuery.replace("liveIdParams", "liveId=" + liveId);
        } else if (!TextUtils.isEmpty(streamId)) {
            liveIdParams = PlayUrls.liveAuthQuery.replace("liveIdParams", "streamId=" + streamId);
        }

        String liveAuthParams= isLetv?liveIdParams+"&isLetv=1":liveIdParams;
        liveAuthParams = liveAuthParams.replace("playTypeValue", String.valueOf(isShowPTV ? 2 : 1));
        liveAuthParams = liveAuthParams.replace("keyValue", SignHelper.getKey(context));
        lastAuthParams = liveAuthParams;
        String liveAuthUrl = PlayUrls.liveAuthBaseUrl+liveAuthParams;
        Logger.d("LiveAuth", "liveAuth urlString:" + liveAuthUrl);

        controller.buildLog("访问网络 开始鉴权");
        controller.buildLog("鉴权地址：" + liveAuthUrl);

        BaseRequest authRequest = new BaseRequest.Builder()
                .setUrl(liveAuthUrl)
                .setMethod(0)
                .setDataParser(new StreamInfoParser())
                .setConnectTimeout(5000)
                .setReadTimeout(8000)
                .setRetryPolicy(new LiveAuthRetryPolicy())
                .setCallback(new LiveAuthCallback(listener, controller, reporter, streams))
                .build();

        VolleyExecutor.getInstance(context).submit(authRequest);
    }


}
