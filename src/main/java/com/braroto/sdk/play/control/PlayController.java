/*
 * Drives one video player for both live streams and on-demand videos, and reports progress to a
 * listener and a stats reporter. The config picks the mode: a non-empty liveId means live.
 * startAuth fills insertion-ordered maps of streams or videos, playVideoByDefinition picks a rate
 * type, and loadPlayUrl hands a dispatch URL to the CDE helper. The helper's success callback then
 * creates and starts a BjnStreamingPlayer on the attached surface. Player status callbacks are
 * posted to a handler and turned by handleStatus into listener event codes. init must run before
 * the other calls, because it creates the reporter, the stores and the CDE registration.
 */
package com.braroto.sdk.play.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.android.levolley.NoConnectionError;
import com.android.levolley.TimeoutError;
import com.android.levolley.VolleyError;
import com.eldanex.player.BjnStreamingPlayer;
import com.lecloud.common.base.comm.TaskEngine;
import com.lecloud.common.base.util.LogUtils;
import com.lecloud.common.base.util.Logger;
import com.lecloud.common.base.util.SPHelper;
import com.lecloud.common.cde.CDEHelper;
import com.lecloud.common.cde.LeCloud;
import com.lecloud.common.entity.Video;
import com.lecloud.common.gpc.GpcHelper;
import com.letv.player.BasePlayer;
import com.letv.player.BaseSurfaceView;
import com.letv.player.StreamingPlayerCallback;
import com.braroto.sdk.bi.EventReporter;
import com.braroto.sdk.bi.InitReporter;
import com.braroto.sdk.bi.PlayStatManager;
import com.braroto.sdk.play.auth.LiveAuthRequest;
import com.braroto.sdk.play.database.BrightnessHelper;
import com.braroto.sdk.play.database.PlayerDatabase;
import com.braroto.sdk.play.entity.Config;
import com.braroto.sdk.play.entity.Stream;
import com.braroto.sdk.play.gpc.GpcAuthCallback;
import com.braroto.sdk.play.listener.ControlListener;
import com.braroto.sdk.play.node.NodeInfoCallback;
import com.braroto.sdk.play.parser.NodeParser;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class PlayController implements CDEHelper.CallBack, StreamingPlayerCallback {

    /**
     * Static and mutable: loadPlayUrl replaces "rtmp" with "hls" in place for HLS live play, so
     * the change persists for every later instance in the process.
     */
    private static String streamParams = "&tag=live&platid=10&splatid=1080&format=1&expect=3&scheme=rtmp&ext=m3u8";
    private ControlListener controlListener;
    /**
     * The "{???}" placeholder is replaced by seekTime when an HLS live URL is built.
     */
    public static String TIMESHIFT = "&timeshift={???}";
    public String mAcitvityId;
    final Context context;
    private final DisplayMetrics displayMetrics;
    BasePlayer player;
    private BaseSurfaceView surfaceView;
    private AudioManager audioManager;
    /**
     * Passed to the CDE getUrl call as is and changed only through setRelease; it starts true.
     */
    private boolean released = true;
    private boolean idle = true;
    /**
     * Keyed by rate type, and LinkedHashMap keeps insertion order, so "first key" fallbacks in
     * playVideoByDefinition always pick the earliest entry added.
     */
    private LinkedHashMap<String, Stream> streamMap;
    public boolean mIsHLS = false;
    public boolean isLetv = false;
    Config config;

    /**
     * -1 means this controller has not set a brightness, so getScreenBrightness asks
     * BrightnessHelper instead of using the cache.
     */
    private int screenBrightness = -1;

    String liveId;
    String customerId;
    private LinkedHashMap<String, Video> videoMap;
    GpcAuthCallback gpcResponseHandler;
    int loadMode = -1;
    int streamType = -1;
    private LinkedHashMap<String, String> rateUrlMap;

    /**
     * Set true only when setConfig sees a live id different from the current one; startAuth clears
     * it.
     */
    private boolean liveIdChanged;
    private int screenHeight;
    public static final int SO_TIMEOUT = 8000;
    private int screenWidth;
    private int lastPlayTime = 0;
    private boolean configChanged = false;
    /**
     * Set by changeStream and by createOnePlayer's first branch, and consumed on the status 3
     * callback, which then seeks back to the saved on-demand position.
     */
    private boolean seekAfterChange = false;
    /**
     * Set by seekToPosition so the next status 17 reports a "drag"; seekWithoutTrack clears it
     * again so restoring a position is not counted.
     */
    private boolean seeking = false;
    private boolean initDone = false;
    public static final int CONNECTION_TIMEOUT = 5000;
    private int videoId = -1;
    private PlayerDatabase videoConfigStore = null;
    SPHelper configStore;
    private boolean soundOff = true;

    EventReporter eventReporter;
    private PlayStatManager playStatManager;
    long playStartTime;
    /**
     * Values written here (0 on status 8, 1 in startAuth, 2 on seek, 4 on changeStream) match the
     * BLOCK_TYPE constants below.
     */
    int playState;
    /**
     * The same numbers appear as playState values, for example 2 after seekToPosition and 4 after
     * changeStream.
     */
    public final int BLOCK_TYPE_NORMAL = 0;
    public final int BLOCK_TYPE_START_PLAY = 1;
    public final int BLOCK_TYPE_DRAG = 2;
    public final int BLOCK_TYPE_CHANGE_CHANNEL = 3;
    public final int BLOCK_TYPE_CHANGE_STREAM = 4;

    /**
     * The player errors reported by handleStatus use the strings "530" and "539", which match the
     * normal-error and unknown-error codes here.
     */
    public static final int ERROR_CODE_PLAYER_NORMAL_ERROR = 530;
    public static final int ERROR_CODE_PLAYER_TIMEOUT = 531;
    public static final int ERROR_CODE_PLAYER_SO = 532;
    public static final int ERROR_CODE_CDE_LINKSHELL = 540;
    public static final int ERROR_CODE_CDE_GETURL = 541;
    public static final int ERROR_CODE_CDN_GET_URL = 542;
    public static final int ERROR_CODE_GPC_OTHER_ERROR = 519;
    public static final int ERROR_CODE_PLAYER_UNKNOWN = 539;

    String definition;
    String resolvedUrl;
    String playUrl;
    CDEHelper cdeHelper;

    /**
     * Screen size is only read when the context is an Activity; otherwise screenWidth and
     * screenHeight stay 0.
     */
    public PlayController(Context context) {
        this.context = context;
        streamMap = new LinkedHashMap<String, Stream>();
        displayMetrics = new DisplayMetrics();
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
        }
    }

    /**
     * Returns "0" when the video's store path contains "_s." and "1" otherwise, including for a
     * null video or an empty path; for example "a/b_s.mp4" gives "0". The result goes to the CDE
     * getUrl call for on-demand play.
     */
    private String getStoreFlag(Video video) {
        String flag = "1";
        if (video != null) {
            String storePath = video.getStorePath();
            if (!TextUtils.isEmpty(storePath)) {
                if (storePath.indexOf("_s.") != -1) {
                    flag = "0";
                }
            }
        }
        return flag;
    }

    /**
     * Moves every "path=" query parameter to the front; for example "h/x?a=1&path=p&b=2" becomes
     * "h/x?path=p&a=1&b=2". A URL without '?' throws inside the try, the exception is caught and
     * the URL comes back unchanged. When no path parameter exists, the URL is also returned
     * unchanged.
     */
    private String movePathParamFirst(String url) {
        StringBuilder sb = new StringBuilder();
        try {
            String[] fullSplit = url.split("\\?");
            String[] splits = null;

            if (fullSplit[1] != null)
                splits = fullSplit[1].split("&");
            boolean flag = false;
            for (int k = 0; k < splits.length; k++) {
                if (splits[k].startsWith("path=")) {
                    String temp = splits[k];
                    // Swaps with index 0, so with several "path=" entries the last one found ends
                    // up first.
                    splits[k] = splits[0];
                    splits[0] = temp;
                    flag = true;
                }
            }
            if (flag) {
                for (int i = 0; i < splits.length; i++) {
                    if (i != 0)
                        sb.append("&");
                    sb.append(splits[i]);
                }
                url = fullSplit[0] + "?" + sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Leaves cdeHelper null when LeCloud has no helper, so later calls such as loadPlayUrl need it
     * registered first.
     */
    private void registerCDECallback() {
        cdeHelper = LeCloud.getCDEHelper();
        if (cdeHelper == null)
            return;
        cdeHelper.registerCallBack(this);
    }

    /**
     * seekToPosition sets seeking to true; clearing it right after keeps the next status 17 from
     * reporting a user drag.
     */
    private void seekWithoutTrack(int pos) {
        Logger.d("PlayController", "seekToPositionWithoutTrack");
        Log.d("PlayController", "[seekToPositionWithoutTrack] pos:" + pos);
        seekToPosition(pos);
        seeking = false;
    }

    /**
     * A status payload must be an int array of exactly three elements, the shape videoStatus
     * builds; any other object is ignored by handleStatus.
     */
    private boolean isStatusArray(Object param) {
        if (param instanceof int[]) {
            if (((int[]) param).length == 3)
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    /**
     * Live play has no resumable position, so 0 is stored; on-demand play stores the current
     * player position, or 0 when no player exists.
     */
    private void saveLastPlayTime() {
        boolean isLive = !TextUtils.isEmpty(liveId);
        if (!isLive) {
            setLastPlayTime((int) getCurrentPostion());
        } else {
            setLastPlayTime(0);
        }
    }

    /**
     * Only the first element of the three-int array is read. Each recognised status becomes one or
     * more listener event codes and reporter calls, and unknown statuses are only logged. Every
     * branch runs only when a listener is set.
     */
    void handleStatus(Object param) {
        if (!isStatusArray(param))
            return;
        int status = ((int[]) param)[0];
        this.buildLog("播放器回调：status：" + status);
        Logger.d("PlayController", "status:" + status);

        if (controlListener == null) {
            Logger.e("PlayController", "listener is null, return!");
            return;
        }

        // Both error statuses send event 97 with 200 to the listener and differ only in the code
        // reported.
        if (status == -1) {
            controlListener.onEvent(97, 200);
            eventReporter.report("play", "530");
        } else if (status == 9) {
            controlListener.onEvent(97, 200);
            eventReporter.report("play", "539");
        } else if (status == 2) {
            controlListener.onEvent(910);

        } else if (status == 3) {

            // The log text names this status as buffering finished. Events 911 and 91 are sent
            // around the optional "play" report. A pending restore after a stream change then
            // seeks back, and a "block" report follows.
            controlListener.onEvent(911);
            // A flag set through seCongigChanged gives one "play" report and a reporter restart,
            // then clears so later buffer-finish statuses skip it.
            if (configChanged) {
                eventReporter.report("play");
                eventReporter.start();
                configChanged = false;
            }

            controlListener.onEvent(91);
            if (seekAfterChange) {
                Log.d("PlayController",
                        "[bufferfinish] need to seek to last time after changestream");
                seekToLastTime();
            }

            keepScreenOn();
            eventReporter.report("block");
        } else if (status == 8) {

            playState = 0;
            // Turns the start timestamp from init into elapsed milliseconds; for example started
            // at 1000 and reaching this status at 4500 leaves 3500.
            playStartTime = System.currentTimeMillis() - playStartTime;

        } else if (status == 5) {
            if (controlListener != null) {
                controlListener.onEvent(9999);
            }
        } else if (status == 14) {
            if (controlListener != null) {
                controlListener.onEvent(95);
            }
        } else if (status == 17) {
            controlListener.onEvent(917);
            // Only seeks made through seekToPosition count; seekWithoutTrack has already cleared
            // the flag.
            if (seeking) {
                eventReporter.report("drag");
            }
        } else if (status == 18) {
            // 播放完成
            this.setLastPlayTime(0);
            eventReporter.report("finish");

            eventReporter.finish();

            controlListener.onEvent(96);
        } else if (status == 19) {
            Log.w("PlayController", "[handler][status] GGSPEvent_StopFinished");
            if (controlListener != null) {
                controlListener.onEvent(9998);
            }

        } else if (status == 10) {

            if (controlListener != null) {

                controlListener.onEvent(110);

            }
        }
    }

    /**
     * Reorders the query so "path=" comes first before the player is created with the URL.
     */
    private void playVideoByUrl(String url) {
        String tempUrl = movePathParamFirst(url);

        Log.d("PlayController", "[playVideoByUrl]");

        this.createPlayer(tempUrl);
    }

    /**
     * Restores the position saved before a stream change, for on-demand only. Values below 1 are
     * skipped. Afterwards it clears the saved time and seekAfterChange so the next buffer-finish
     * status does not seek again.
     */
    private void seekToLastTime() {

        boolean isLive = !TextUtils.isEmpty(liveId);
        if (isLive)
            return;

        int lastTime = getLastPlayTime();
        if (lastTime < 1) {
            return;
        }
        Log.d("PlayController", "[seekTolastTime] pos:" + lastTime);
        seekWithoutTrack(lastTime);
        setLastPlayTime(0);
        if (seekAfterChange) {
            seekAfterChange = false;
        }
    }

    private void createPlayer(String url) {

        this.createOnePlayer(url, false);

    }

    /**
     * stopVideo already force-stops the player and reports "end". The second forceStop, the
     * unregister and the null player leave no callbacks pointing at this instance. The retry
     * counters of both auth requests are reset so a new session starts fresh. Needs init first,
     * since eventReporter is used without a null check.
     */
    public void destory() {
        Logger.d("PlayController", "destory");
        this.stopVideo();
        if (player != null) {
            player.forceStop();
        }

        if (cdeHelper != null) {
            cdeHelper.unregisterCallBack(this);
        }

        player = null;
        idle = true;
        eventReporter.release();

        GpcHelper.resetRetryCount();
        LiveAuthRequest.resetRetryCount();
    }

    /**
     * Assumes a player exists; there is no null check here or in enableVideo.
     */
    public void enableAudio(boolean enable) {
        player.enableAudioChannel(enable);
    }

    public void enableVideo(boolean enable) {
        player.enableVideoChannel(enable);
    }

    public int getBufferPercentage() {
        if (player == null) {
            Logger.e("PlayController", "getBufferPercentage : player is null");
            return 0;
        }
        // Returns 0 without a player, so callers cannot tell "no player" from "nothing buffered".
        return player.GetBufferedPercent();
    }

    public Config getConfig() {
        return config;
    }

    public long getCurrentPostion() {
        if (player == null) {
            Logger.e("PlayController", "getCurrentPostion : player is null");
            return 0;
        }
        return (long) player.playerGetCurrentPosition();
    }

    /**
     * Only looks at live streams, so on-demand play always yields an empty string. It returns the
     * Stream's rate type for the current definition, or "" when the definition is unset or missing
     * from the map.
     */
    public String getCurrentStreamId() {
        String ret = "";

        if (streamMap == null || streamMap.size() == 0
                || TextUtils.isEmpty(definition)
                || !streamMap.containsKey(definition)) {
            return ret;
        }
        Stream stream = streamMap.get(definition);
        if (stream == null) {
            return ret;
        } else {
            ret = stream.getRateType();
        }
        return ret;
    }

    public long getCurtime() {
        // Returns 0 before registerCDECallback found a helper.
        return cdeHelper != null ? cdeHelper.getCurtime() : 0;
    }

    public String getDefinition() {
        return this.definition;
    }

    public int getLastPlayTime() {
        return lastPlayTime;
    }

    public String getLiveId() {
        return TextUtils.isEmpty(liveId) ? "" : liveId;
    }

    /**
     * Returns the key set of the live stream map or the on-demand video map, depending on the
     * mode, in insertion order. Returns null when that map is missing or empty. The set is a view,
     * so it changes with the map.
     */
    public Set<String> getRateType() {

        boolean isLive = !TextUtils.isEmpty(liveId);
        Set<String> ret = null;
        if (isLive) {
            if (streamMap == null || streamMap.size() == 0) {
                return ret;
            }
            ret = streamMap.keySet();
        } else {
            if (videoMap == null || videoMap.size() == 0) {
                return ret;
            }
            ret = videoMap.keySet();
        }
        return ret;
    }

    /**
     * 获取当前屏幕亮度，不一定真实，调用者自行验证
     */
    public int getScreenBrightness(Activity activity) {
        // Prefers the value last passed to setScreenBrightness.
        if (screenBrightness != -1) {
            return screenBrightness;
        } else {
            return BrightnessHelper.getBrightness(activity);
        }
    }

    public long getTotalDuration() {
        if (player == null) {
            Logger.e("PlayController", "getTotalDuration : player is null");
            return 0;
        }
        return player.playerGetTotalDuration();
    }

    @Override
    public void getUrlFailed(int event) {
        eventReporter.report("gslb", "-1");
        Log.e("PlayController", "[PlayController][getUrlFailed] event:" + event);
        controlListener.onEvent(97, event);
    }

    @Override
    public void getUrlSuceeful(String realUrl) {
        this.resolvedUrl = realUrl;
        Log.d("PlayController", "[getUrlSuceeful] prepare create a player");
        playVideoByUrl(realUrl);
        eventReporter.report("gslb");
    }

    /**
     * Besides returning the stored config for the current customer and video, this sets
     * lastPlayTime to the saved seek value, so a following seekToLastTime resumes there. Needs
     * both ids non-empty and init already run, otherwise it returns null or has no store.
     */
    public Config getVideoConfig() {

        String customerId = config.getUserUnique();
        String videoId = config.getVideoUnique();

        Config videoConfig = null;
        if (!(TextUtils.isEmpty(customerId) || TextUtils.isEmpty(videoId))) {
            videoConfig = videoConfigStore
                    .getVideoConfig(customerId, videoId);
            if (videoConfig != null) {
                lastPlayTime = videoConfig.getSeek();
            }
        }

        return videoConfig;
    }

    public Config getVideoConfig(String customerId, String videoId) {

        return videoConfigStore == null ? null : videoConfigStore
                .getVideoConfig(customerId, videoId);
    }

    /**
     * Returns -1 both when no player exists and when the player reports a negative height.
     */
    public float getVideoHeight() {
        if (player == null) {
            Logger.e("PlayController", "isPlaying : player is null");
            return -1;
        }
        if (player.GetActualVideoHeight() < 0) {
            Logger.e("PlayController", "GGStreamPlayer : GGStreamPlayer is null");
            return -1;
        }
        return player.GetActualVideoHeight();
    }

    public HashMap<String, String> getVideoRateMap() {
        // Returns the on-demand rate URL map that startAuth creates, or null before that.
        return rateUrlMap != null ? rateUrlMap : null;
    }

    public void getVideoSetting() {
    }

    public SurfaceView getVideoView() {
        // Needs setSurfaceView first.
        return surfaceView.getSurfaceView();
    }

    public float getVideoWidth() {
        if (player == null) {
            Logger.e("PlayController", "isPlaying : player is null");
            return -1;
        }
        if (player.GetActualVideoWidth() < 0) {
            Logger.e("PlayController", "GGStreamPlayer : GGStreamPlayer is null");
            return -1;
        }
        return player.GetActualVideoWidth();
    }

    public int getVolume() {
        // Scales the music stream volume to 0-100 with integer division; for example 7 of a
        // maximum 15 gives 700/15 = 46.
        return audioManager == null ? 0 : audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC) * 100
                / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Order matters: the CDE callback is registered before any URL lookup, and the reporter is
     * built with a PlayStatsProvider over this controller. The launch report and the playStartTime
     * mark are taken here, and status 8 later turns that mark into an elapsed time.
     */
    public void init() {
        Logger.d("PlayController", "init");
        videoConfigStore = PlayerDatabase.getInstance(context);
        registerCDECallback();
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        configStore = new SPHelper(context,
                "player_config");

        eventReporter = new EventReporter(context, new PlayStatsProvider(this));
        eventReporter.init();
        playStatManager = PlayStatManager.getInstance(context);

        keepScreenOn();

        eventReporter.report("launch");
        eventReporter.onLaunch();
        playStartTime = System.currentTimeMillis();
        new InitReporter(context).start();
        this.initDone = true;
    }

    public boolean isPlaying() {

        if (player == null) {
            Logger.e("PlayController", "isPlaying : player is null");
            return false;
        }
        return player.isPlaying();
    }

    public boolean isRelease() {
        return released;
    }

    /**
     * Casts the context to Activity without a check, so a non-Activity context throws
     * ClassCastException here. It is called from init and on every buffer-finish status.
     */
    public void keepScreenOn() {

        ((Activity) context).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((Activity) context).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

    }

    @Override
    public void onCDEInitFailed(int paramInt) {
        // CDE init results reach the listener as event 912, with -1 for failure and 0 for success.
        controlListener.onEvent(912, -1);

    }

    @Override
    public void onCDEInitSuceeful() {

        buildLog("cde 初始化成功");
        controlListener.onEvent(912, 0);

    }

    public void pauseVideo() {
        Logger.d("PlayController", "pause");
        if (player != null) {
            // Live play cannot pause, so the player is force-stopped; resumeVideo then reloads the
            // URL for the current definition.
            boolean liveMode = !TextUtils.isEmpty(liveId);
            if (liveMode) {
                this.player.forceStop();
            } else {
                player.playerPause();
            }

        }
        if (controlListener != null) {
            controlListener.onEvent(92);
        }
    }

    @Override
    public void videoStatus(int paramInt1, int paramInt2, int paramInt3) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = new int[]{paramInt1, paramInt2, paramInt3};
        eventHandler.sendMessage(message);
    }

    /**
     * An empty or unknown rateType keeps an existing definition and returns without loading
     * anything. Only when no definition exists yet does it take the first key of the live or
     * on-demand map. A known rateType always replaces the definition and reloads. The map must be
     * non-empty, or iterator().next() throws NoSuchElementException.
     */
    public void playVideoByDefinition(String rateType) {
        Log.d("PlayController", "[playVideoByDefinition]");
        boolean liveMode = !TextUtils.isEmpty(liveId);
        if (TextUtils.isEmpty(rateType)) {
            if (!TextUtils.isEmpty(definition)) {
                return;
            }
            if (liveMode) {
                definition = streamMap.keySet().iterator().next();
            } else {
                definition = videoMap.keySet().iterator().next();
            }
        } else {
            if ((liveMode && streamMap.containsKey(rateType))
                    || (!liveMode && videoMap.containsKey(rateType))) {
                definition = rateType;
            } else {
                if (!TextUtils.isEmpty(definition)) {
                    return;
                }
                if (liveMode) {
                    definition = streamMap.keySet().iterator().next();
                } else {
                    definition = videoMap.keySet().iterator().next();
                }
            }
        }

        this.loadPlayUrl();
    }

    /**
     * A TimeoutError maps to code 53 for live and 153 for on-demand; a NoConnectionError and every
     * other error map to 51 for live and 150 for on-demand.
     */
    public void requestError(VolleyError error, boolean isLive) {
        // The listener gets event 90 before the error code; the code mapping follows in the
        // javadoc.
        if (controlListener != null) {
            controlListener.onEvent(90, -1);
        }

        if (error instanceof TimeoutError) {
            eventReporter.report("init", "53");
            if (isLive) {
                controlListener.onEvent(97, 53);
            } else {
                controlListener.onEvent(97, 153);
            }
        } else if (error instanceof NoConnectionError) {
            eventReporter.report("init", "51");
            if (isLive) {
                controlListener.onEvent(97, 51);
            } else {
                controlListener.onEvent(97, 150);
            }
        } else {
            eventReporter.report("init", "51");
            if (isLive) {
                controlListener.onEvent(97, 51);
            } else {
                controlListener.onEvent(97, 150);
            }
        }
    }

    /**
     * Created as the instance is built; receives the status messages posted by videoStatus.
     */
    private final Handler eventHandler = new PlayControllerHandler(this);

    public void resumeVideo() {
        Logger.d("PlayController", "resumeVideo");
        if (player == null) {
            Logger.e("PlayController", "resumeVideo : player is null");
            return;
        }

        // Live play was force-stopped by pauseVideo, so a new URL is fetched for the same
        // definition. On-demand play resumes the existing player.
        boolean isLive = !TextUtils.isEmpty(liveId);
        if (isLive) {
            playVideoByDefinition(definition);
        } else {
            player.playerResume();
        }

        if (controlListener != null) {
            controlListener.onEvent(93);
        }
    }

    /**
     * Sets the flag that makes the next buffer-finish status report "play" and restart the
     * reporter once.
     */
    public void seCongigChanged(boolean configChanged) {
        this.configChanged = configChanged;
    }

    /**
     * Marks the seek for "drag" reporting and sets playState to 2; without a player nothing
     * changes.
     */
    public void seekToPosition(int pos) {
        if (player == null) {
            Logger.e("PlayController", "seekToPosition : player is null");
            return;
        }

        Log.d("PlayController", "[seekToPosition] pos:" + pos);
        player.playerSeekToPosition(pos);
        seeking = true;
        playState = 2;
    }

    public void setActivityId(String activityId) {
        this.mAcitvityId = activityId;
    }

    /**
     * A live id wins over a stream id. Either one, when present, puts the controller in live mode,
     * and liveIdChanged is set only when it differs from the previous id; for example "a" after
     * "a" leaves the flag as it was. With neither present, liveId becomes null and play is
     * on-demand.
     */
    public void setConfig(Config config) {
        if (config == null) {
            Logger.e("PlayController", "config is null");
            return;
        }

        this.config = config;
        Logger.d("PlayController", config.toString());
        String streamId = config.getLiveId();
        if (TextUtils.isEmpty(streamId)) {
            streamId = config.getStreamId();
        }
        if (!TextUtils.isEmpty(streamId)) {
            if (!streamId.equals(liveId)) {
                liveId = streamId;
                liveIdChanged = true;
            }
        } else {
            liveId = null;
            liveIdChanged = false;
        }
    }

    public void setControlListener(ControlListener listener) {
        controlListener = listener;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Ignores rate types that the current map lacks and the one already playing; any other valid
     * choice goes through changeStream.
     */
    public void setDefinition(String rateType) {
        Set<String> rates = getRateType();
        if (rates == null || TextUtils.isEmpty(rateType)
                || !rates.contains(rateType)) {
            Logger.e("PlayController", "rateType is not exist");
            return;
        }

        if (rateType.equals(definition)) {
            Logger.e("PlayController", "rateType is same");
            return;
        }

        Log.d("PlayController", "[setDefinition] prepare to play rateType:"
                + rateType);

        changeStream(rateType);
    }

    /**
     * Precondition: definition must be a key of the map for the current mode, or the entry is null
     * and the getter throws. An empty URL sends event 913 with -1 and reports "init" with "502"
     * instead of requesting. Otherwise a LoadUtpTask is submitted before the CDE request is made.
     */
    private void loadPlayUrl() {

        boolean isLive = !TextUtils.isEmpty(liveId);
        Logger.d("PlayController", "loadFromUtp");
        String utpUrl = null;
        Video video = null;
        if (isLive) {
            Stream stream = streamMap.get(definition);
            utpUrl = stream.getStreamUrl();
        } else {
            video = videoMap.get(definition);
            utpUrl = video.getMain_url();
        }

        if (TextUtils.isEmpty(utpUrl)) {

            if (controlListener != null) {
                controlListener.onEvent(913, -1);
            }
            eventReporter.report("init", "502");
            Logger.e("PlayController", "utp get playUrl is null");
            return;
        }
        TaskEngine.getInstance().submit(new LoadUtpTask(this));
        if (!isLive) {
            // On-demand main URLs are Base64 text; the decoded UTF-8 string gets the format and
            // expect parameters before dispatch.
            byte[] bytes = Base64.decode(utpUrl, Base64.DEFAULT);
            String url = new String(bytes, Charset.forName("UTF-8"));
            playUrl = url + "&format=2&expect=3";
            this.buildLog("调度地址:" + playUrl);
            String storeFlag = this.getStoreFlag(video);
            cdeHelper.setNodeParser(new NodeParser());
            cdeHelper.setNodeCallBack(new NodeInfoCallback(context, cdeHelper));
            cdeHelper.getUrl(playUrl, true, isLive, storeFlag, released,
                    config.getVideoUnique());
        } else {
            if (mIsHLS) {
                streamParams = streamParams.replace("rtmp", "hls");
            }
            playUrl = utpUrl + streamParams;
            // Timeshift applies only to HLS live with a negative seekTime; for example seekTime
            // -30 appends "&timeshift=-30", while 0 adds nothing.
            if (mIsHLS && seekTime < 0) {
                playUrl += TIMESHIFT.replace("{???}", String.valueOf(seekTime));
            }
            this.buildLog("调度地址:" + playUrl);
            cdeHelper.setNodeParser(new NodeParser());
            cdeHelper.setNodeCallBack(new NodeInfoCallback(context, cdeHelper));
            // The live request passes mIsHLS as the second argument, where on-demand passes true,
            // plus the config's live id as the content id.
            cdeHelper.getUrl(playUrl, mIsHLS, isLive, "", released,
                    config.getLiveId());
        }
    }

    public void setLastPlayTime(int lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public void setRelease(boolean release) {
        this.released = release;
    }

    /**
     * 设置屏幕亮度
     */
    public void setScreenBrightness(Activity activity, int value) {
        screenBrightness = value;
        BrightnessHelper.setBrightness(activity, value);
    }

    public void setSoundOff() {

        if (player instanceof BjnStreamingPlayer) {
            ((BjnStreamingPlayer) player).setVolume(0, 0);
        } else {
            player.enableAudioChannel(false);
        }
    }

    public void setSoundOff(boolean soundOff) {
        this.soundOff = soundOff;
    }

    public void setSurfaceView(BaseSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setVideoId(int vid) {
        videoId = vid;
    }

    public void setVolume(int volume) {
        // Values outside 0-100 are ignored. The percentage maps onto the device scale with integer
        // division; for example 50 with a maximum of 15 gives 750/100 = 7.
        if (audioManager == null || volume < 0 || volume > 100) {
            return;
        }

        int maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        int realVolume = maxVolume * volume / 100;

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, realVolume, 0);
    }

    // 统一请求
    public void startAuth() {
        // Clears the last resolved URL and the changed flag before a new authorization round.
        resolvedUrl = null;

        Logger.d("PlayController", "loadVideo: request from server");
        liveIdChanged = false;
        if (!initDone) {
            eventReporter.init();
            initDone = false;
        }
        // Live mode gets a fresh stream map handed to the live auth request, so earlier entries
        // are gone and getRateType returns null until the map gains entries. loadMode 1 marks this
        // path.
        if (!TextUtils.isEmpty(liveId)) {
            this.playStatManager.setContentId(liveId);
            this.playStatManager.reset();
            streamMap = new LinkedHashMap<String, Stream>();
            LiveAuthRequest.requestLiveAuth(context, this,
                    config.getLiveId(), config.getStreamId(), mIsHLS,
                    controlListener, eventReporter, streamMap, isLetv);

            loadMode = 1;
        } else {
            this.playStatManager.setContentId(config.getVideoUnique());
            this.playStatManager.reset();
            // On-demand mode gets fresh video and rate URL maps handed to the GPC callback
            // together with a RetryCallback; loadMode 0 marks this path.
            videoMap = new LinkedHashMap<String, Video>();
            rateUrlMap = new LinkedHashMap<String, String>();

            String extra = "&playid=0";
            gpcResponseHandler = new GpcAuthCallback(context, this,
                    eventReporter, controlListener, videoMap, rateUrlMap,
                    new RetryCallback(this));
            GpcHelper.gpcRequest(context, config.getUserKey(),
                    config.getUserUnique(), config.getVideoUnique(),
                    config.getPayerName(), config.getCheckCode(), extra,
                    gpcResponseHandler);
            loadMode = 0;
        }
        // playState 1 matches BLOCK_TYPE_START_PLAY.
        playState = 1;
    }

    /**
     * Unlike stopPlayerOnly, this records "end" stats and finishes the reporter. The position and
     * duration are read from the player after it has been force-stopped.
     */
    public void stopVideo() {
        GpcHelper.firstTime = true;

        this.stopPlayerOnly();
        if (player != null) {
            playStatManager.record("end",
                    player.playerGetTotalDuration(),
                    (long) player.playerGetCurrentPosition());
            eventReporter.report("end");
            eventReporter.finish();
        }
    }

    /**
     * Stops without any stats or "end" report; changeStream uses it so a rate switch is not
     * counted as the end of play. It submits a StopTask and sends event 94.
     */
    private void stopPlayerOnly() {
        Logger.d("PlayController", "stopVideoWithoutTrack");
        Log.d("PlayController", "[stopVideoWithoutTrack]");
        if (player == null) {
            Logger.e("PlayController", "stopVideo : player is null");
            return;
        }
        player.forceStop();

        this.submitStopTask();

        if (controlListener != null) {
            controlListener.onEvent(94);
        }
    }

    private void submitStopTask() {

        TaskEngine.getInstance().submit(new StopTask(this));
    }

    /**
     * Needs init first, since the store is created there.
     */
    public void SetVideoConfig(String customerId, String videoId, int seek,
                               String title) {
        videoConfigStore.saveVideoConfig(customerId, videoId, seek, title);
    }

    public void buildLog(String content) {
        LogUtils.buildLog(content, context);
    }

    /**
     * Saves the on-demand position and stops without tracking, then marks a restore so the first
     * buffer-finish status after restart seeks back. The new stream starts 800 ms later through a
     * Handler bound to the calling thread's Looper, so this must run on a thread that has one.
     */
    public void changeStream(String rateType) {
        playState = 4;
        this.saveLastPlayTime();
        Log.w("PlayController", "[changeStream]");
        this.stopPlayerOnly();
        seekAfterChange = true;
        // 延迟800ms后切换码流
        new Handler().postDelayed(new ChangeStreamTask(this, rateType), 800);
    }

    /**
     * Only read by loadPlayUrl for HLS live timeshift, where only negative values take effect.
     */
    public int seekTime = 0;

    /**
     * An invalid surface aborts with a StopTask and no player. The first branch runs when
     * (on-demand and CDEHelper.hasDrm) or isGSPlayer; it force-stops a player still present and
     * sets seekAfterChange before replacing it. The view size uses the surface's fixed size when
     * both fixed dimensions are non-zero, else its current size, and a "play" stat is recorded
     * right after play().
     */
    public void createOnePlayer(String playUrl, boolean isGSPlayer) {
        Surface surface = this.surfaceView.getSurfaceView().getHolder()
                .getSurface();
        if (!surface.isValid()) {
            Log.e("PlayController", "[PlayController] surface is no valid!!");
            this.submitStopTask();
            return;
        }

        boolean isLive = !TextUtils.isEmpty(liveId);

        if (!isLive && CDEHelper.hasDrm || isGSPlayer) {
            if (player != null) {
                Log.w("PlayController",
                        "[createOnePlayer] player is not null,close!");
                player.forceStop();
                seekAfterChange = true;
            }
            player = new BjnStreamingPlayer(playUrl,
                    1, 2, 48000, 10, 0, 0, "", "");
            Logger.d("PlayController", "[createOnePlayer] create native player");
        } else {
            player = new BjnStreamingPlayer(playUrl,
                    1, 2, 48000, 10, 0, 0, "", "");
            Logger.e("PlayController", "[createOnePlayer] create stream player");
        }

        // Registers this controller for status callbacks before play(), so early statuses reach
        // videoStatus.
        player.setStreamingPlayerCallBack(PlayController.this);
        buildLog("调用播放器的play方法:" + playUrl);
        Logger.d("PlayController", "play url:" + playUrl);
        player.enableVideoChannel(true);

        int width = this.surfaceView.getWidth();
        int height = this.surfaceView.getHeight();

        Log.d("PlayController", "[createPlayer][surfaceSize] width" + width
                + ",height:" + height + " surfaceview:" + surfaceView);

        player.attachSurfaceView(surfaceView);

        if (surfaceView.fixWidth != 0 && surfaceView.fixHeight != 0) {
            player.setViewSize(surfaceView.fixWidth, surfaceView.fixHeight);

        } else {
            player.setViewSize(width, height);
        }

        player.play();

        playStatManager.record("play",
                player.playerGetTotalDuration(), (long) player.playerGetCurrentPosition());
    }
}
