/*
 * Handles a GPC response parsed into a JSONObject. Code 10071 stores the returned timestamp in
 * LetvSign.mServerTimestemp and asks the retry handler to resend. Any other non-zero or missing
 * code reports an error and sends event 97 with the code and message. Code 0 reads video_info,
 * sets the download flag, customer id and video id, and fills the caller's videos and definitions
 * maps from the four media entries. It then sends event 90 with the video types and the video
 * name.
 */
package com.braroto.sdk.play.gpc;

import android.content.Context;
import android.util.Log;

import com.android.levolley.VolleyError;
import com.google.gson.Gson;
import com.lecloud.common.base.net.BaseCallback;
import com.lecloud.common.base.net.json.ResultJson;
import com.lecloud.common.base.util.Logger;
import com.lecloud.common.entity.Video;
import com.lecloud.common.gpc.LetvSign;
import com.braroto.sdk.bi.EventReporter;
import com.braroto.sdk.play.control.PlayController;
import com.braroto.sdk.play.listener.ControlListener;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class GpcAuthCallback implements BaseCallback {

    /**
     * Counts consecutive 10071 responses across all instances; any response with another code
     * resets it.
     */
    private static int retryCount = 0;
    private LinkedHashMap<String, Video> videos;
    private LinkedHashMap<String, String> definitions;
    private PlayController controller;
    private EventReporter reporter;
    private ControlListener listener;
    private GpcRetryHandler retryHandler;
    private String videoName;
    /**
     * True only when video_info.isdownload equals 1; a missing field reads as 0 and gives false.
     * It is static, so the latest successful response sets it for every reader.
     */
    public static boolean isDownload = false;

    private Context context;

    public GpcAuthCallback(Context context,PlayController controller, EventReporter reporter,
                           ControlListener listener, LinkedHashMap<String, Video> videos,
                           LinkedHashMap<String, String> definitions,
                           GpcRetryHandler retryHandler) {
        this.context = context;
        this.controller = controller;
        this.reporter = reporter;
        this.listener = listener;
        this.videos = videos;
        this.definitions = definitions;
        this.retryHandler = retryHandler;
    }
    /**
     * On JSONException the stack trace is printed and the previous videoName is returned, which is
     * null on first use.
     */
    private String parseVideoName(JSONObject obj){
        try {
            videoName = obj.getString("video_name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoName;
    }

    /**
     * A null entry is skipped. Gson deserializes the play_url object into a Video, whose
     * definition comes from the entry's definition field and is empty if that field is absent.
     * Both maps are keyed by vtype, so a repeated vtype replaces the value but keeps its first
     * insertion position.
     */
    private void putVideo(Gson gson, JSONObject media) {
        if (media == null) {
            return;
        }
        JSONObject data = media.optJSONObject("play_url");
        String definition = media.optString("definition");
        Video video = gson.fromJson(data.toString(), Video.class);
        video.setDefinition(definition);
        videos.put(video.getVtype(), video);
        definitions.put(video.getVtype(), video.getDefinition());
    }


    public void handleGpcResult(ResultJson<JSONObject> response){
        if (response == null) {
            controller.buildLog("gpc 鉴权失败  response为空");
            reporter.reportError("init", "-1");
        } else {
            JSONObject jsonObj = response.getData();
            if (jsonObj == null) {
                controller.buildLog("gpc 鉴权失败  结果为空");
                reporter.reportError("init", "-1");
            } else {
                // A missing code reads as -1 and takes the failure branch.
                int code = jsonObj.optInt("code", -1);
                if (code == 10071) {
                    LetvSign.mServerTimestemp = jsonObj.optString("timestamp");
                    Logger.e("GpcResultCallback", "Location timestemp error,retry request gpc!" + LetvSign.mServerTimestemp);
                    // Counts 0, 1 and 2 retry, so there are at most three retries in a row; a
                    // fourth consecutive 10071 does nothing and emits no event.
                    if (retryCount < 3) {
                        if (retryHandler != null) {
                            retryHandler.retry();
                        }
                        retryCount++;
                    }
                } else {
                    retryCount = 0;
                    if (code != 0) {
                        controller.buildLog("gpc 鉴权失败  code不存在或者不为0");
                        reporter.reportError("init", "-1");
                        String msg = jsonObj.optString("message");
                        Log.e("GpcResultCallback", "[GpcHelper][request] code:" + code + ",msg:" + msg);
                        listener.onEvent(97, code, msg);
                    } else {
                        JSONObject data = jsonObj.optJSONObject("data");
                        // If data or video_info is missing, nothing is reported and no event is
                        // sent.
                        if (data != null) {
                            Logger.d("GpcResultCallback", "gpc data:" + data.toString());
                            JSONObject video_info = data.optJSONObject("video_info");
                            if (video_info != null) {
                                isDownload = video_info.optInt("isdownload") == 1;
                                Logger.e("GpcResultCallback", "isDownload:" + video_info.optInt("isdownload"));
                                int vid = video_info.optInt("video_id");
                                String user_id = video_info.optString("user_id");
                                controller.setCustomerId(user_id);
                                controller.setVideoId(vid);
                                Gson gson = new Gson();
                                // Entries are inserted in the order low, high, super, yuanhua,
                                // which sets the key order passed to the listener.
                                JSONObject media = video_info.optJSONObject("media");
                                //low
                                putVideo(gson, media.optJSONObject("low"));
                                //high
                                putVideo(gson, media.optJSONObject("high"));
                                //super
                                putVideo(gson, media.optJSONObject("super"));
                                //yuanhua
                                putVideo(gson, media.optJSONObject("yuanhua"));
                                if (listener != null) {
                                    listener.onEvent(90,
                                            0,
                                            new LinkedHashSet(videos.keySet()),
                                            parseVideoName(video_info));

                                    // The config change and the init report run only when a
                                    // listener exists.
                                    controller.seCongigChanged(true);
                                    reporter.report("init");
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onSuccess(Object object) {
        ResultJson<JSONObject> resultJson = (ResultJson<JSONObject>) object;
        handleGpcResult(resultJson);
    }

    @Override
    public void onFail(VolleyError error) {
        // Passes false here, where LiveAuthCallback passes true.
        controller.requestError(error, false);
        controller.buildLog("gpc 鉴权失败 ");
    }
}
