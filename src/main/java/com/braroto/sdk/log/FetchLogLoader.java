/*
 * Process-wide singleton that posts the current player log to the log service and only logs the
 * outcome. fetchLog builds one POST request with the log text as its body, hands it to the shared
 * VolleyExecutor and returns at once.
 */
package com.braroto.sdk.log;

import android.content.Context;

import com.android.levolley.VolleyError;
import com.braroto.sdk.bi.ResponseParser;
import com.braroto.sdk.play.PlayUrls;
import com.lecloud.common.base.net.BaseCallback;
import com.lecloud.common.base.net.BaseRequest;
import com.lecloud.common.base.net.VolleyExecutor;
import com.lecloud.common.base.util.LogUtils;
import com.lecloud.common.base.util.Logger;

/**
 * Uploads the player log (LogUtils) to the log service with a POST.
 */
public class FetchLogLoader {
    private static FetchLogLoader sInstance;
    private final Context context;

    private FetchLogLoader(Context context) {
        // Keeps the application context, so the long-lived singleton holds no Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so two threads calling this together still get one instance; on later calls
     * the context argument is ignored.
     */
    public static synchronized FetchLogLoader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FetchLogLoader(context);
        }
        return sInstance;
    }

    public void fetchLog() {
        // Method code 1 is POST; the host comes from PlayUrls.host, so the yxt.server property can
        // redirect the upload.
        BaseRequest request = new BaseRequest.Builder()
                .setUrl(PlayUrls.host("http://log.example") + "/lecloud/log")
                .setMethod(1).setBody(LogUtils.getLog(context)).setDataParser(new ResponseParser())
                .setCallback(new BaseCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        Logger.i("FetchLog", "log uploaded");
                    }

                    @Override
                    public void onFail(VolleyError error) {
                        Logger.e("FetchLog", "log upload failed: " + error.getMessage());
                    }
                }).build();
        VolleyExecutor.getInstance(context).submit(request);
    }
}
