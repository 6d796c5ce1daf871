/*
 * Handles the live-auth response that LiveAuthRequest parses with StreamInfoParser. On success
 * each returned Stream is stored in the caller's map under its rate type. The listener then gets
 * event 90 with code 0, the collected rate types, the title and the time-shift value, after which
 * "init" is reported and the controller's config is marked changed. An empty response, missing
 * data or an empty stream list sends event 90 with -1 and an error report, and a network failure
 * is handed to controller.requestError.
 */
package com.braroto.sdk.play.auth;

import android.text.TextUtils;

import com.android.levolley.VolleyError;
import com.lecloud.common.base.net.BaseCallback;
import com.lecloud.common.base.net.json.ResultJson;
import com.braroto.sdk.bi.EventReporter;
import com.braroto.sdk.play.control.PlayController;
import com.braroto.sdk.play.entity.Stream;
import com.braroto.sdk.play.entity.StreamInfoArray;
import com.braroto.sdk.play.listener.ControlListener;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

class LiveAuthCallback implements BaseCallback {

    private final ControlListener listener;
    private final PlayController controller;
    private final EventReporter reporter;
    /**
     * Caller-owned map filled in place and keyed by rate type; it is not cleared first, so entries
     * from earlier calls remain.
     */
    private final HashMap streamsByRate;

    LiveAuthCallback(ControlListener listener, PlayController controller, EventReporter reporter, HashMap streamsByRate) {
        this.listener = listener;
        this.controller = controller;
        this.reporter = reporter;
        this.streamsByRate = streamsByRate;
    }

    public void handleStreamInfo(ResultJson<StreamInfoArray> resultJson) {
        if (resultJson == null) {
            if (listener != null) {
                listener.onEvent(90, -1);
            }
            controller.buildLog("response为空");
        } else {
            StreamInfoArray streamInfoArray = resultJson.getData();
            if (streamInfoArray == null) {
                if (listener != null) {
                    listener.onEvent(90, -1);
                }
                reporter.reportError("init", "502");
                controller.buildLog("返回的Stream为空");
            } else {
                List<Stream> streams = streamInfoArray.getStreams();
                controller.setCustomerId(streamInfoArray.getCustomerId());
                controller.buildLog("Streams：" + streams);
                controller.buildLog("晒选后的Streams：" + streams);
                if (streams == null || streams.size() == 0) {
                    if (listener != null) {
                        listener.onEvent(90, -1);
                        reporter.reportError("init", "-1");
                    }
                    // Server error codes map to report codes and event 97 values: E06101 to 5,
                    // E06102 to 12, E06103 to 54, E06104 to 4, and any other non-empty code to 51.
                    // An empty code reports 50 and sends no event 97.
                    String errorCode = streamInfoArray.getErrCode();
                    if (TextUtils.isEmpty(errorCode)) {
                        reporter.reportError(
                                "init",
                                "50");
                    } else if (errorCode.equals("E06101")) {
                        reporter.reportError(
                                "init",
                                "5");
                        if (listener != null) listener.onEvent(97,
                                5);
                    } else if (errorCode.equals("E06102")) {
                        reporter.reportError(
                                "init",
                                "12");
                        if (listener != null) listener.onEvent(97,
                                12);
                    } else if (errorCode.equals("E06103")) {
                        reporter.reportError(
                                "init",
                                "54");
                        if (listener != null) listener.onEvent(97,
                                54);
                    } else if (errorCode.equals("E06104")) {
                        reporter.reportError(
                                "init",
                                "4");
                        if (listener != null) listener.onEvent(97,
                                4);
                    } else {
                        reporter.reportError(
                                "init",
                                "51");
                        if (listener != null) listener.onEvent(97,
                                51);
                    }
                } else {
                    // A later stream with the same rate type replaces the earlier one.
                    for (Stream info : streams) {
                        streamsByRate.put(info.getRateType(), info);
                    }

                    if (listener != null) {
                        // The rate types are copied into a new LinkedHashSet in the HashMap's
                        // iteration order, so the listener does not receive the live key view.
                        listener.onEvent(90,
                                0,
                                new LinkedHashSet(streamsByRate.keySet()),
                                streamInfoArray.getTitle(), streamInfoArray.getAbTimeShift());
                        // The init report and the config change run only when a listener exists.
                        reporter.report("init");
                        controller.seCongigChanged(true);
                    }
                }
            }
        }
    }

    @Override
    public void onFail(VolleyError error) {
        // Passes true here, where GpcAuthCallback passes false.
        controller.requestError(error, true);
        controller.buildLog("鉴权失败" + error.getMessage());

    }

    @Override
    public void onSuccess(Object object) {
        // Unchecked cast; any object that is not a ResultJson throws ClassCastException here.
        ResultJson<StreamInfoArray> resultJson = (ResultJson<StreamInfoArray>) object;
        handleStreamInfo(resultJson);
    }
}
