/*
 * Builds playback reports from a TrackInfo, sends them, sends "time" reports on a heartbeat during
 * play, and schedules resends of reports that failed. sendEvent is the one send path: it reads
 * fields from TrackInfo, runs them through ParamBuilder and submits the request with a
 * TrackCallback, which stores the parameters if the send fails. start clears pending heartbeat
 * work and posts a HeartbeatStarter to run after 15 seconds, while startReport runs a ReportTask
 * on a separate timer. The uuid and prePlayTime fields are static, so every instance shares them.
 */
package com.braroto.sdk.bi;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.lecloud.common.base.net.BaseRequest;
import com.lecloud.common.base.net.VolleyExecutor;
import com.lecloud.common.base.util.Logger;
import com.braroto.sdk.bi.device.DeviceInfo;
import com.braroto.sdk.play.database.PlayerDatabase;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EventReporter {
    /**
     * Holds the delayed HeartbeatStarter posted by startHeart; stop clears everything queued on
     * it, so a stop within 15 seconds of start keeps that post from running.
     */
    private final Handler handler = new TrackHandler(this);
    private TimerTask reportTask;
    private Timer reportTimer;

    private Timer heartTimer;
    private TimerTask heartTask;
    /**
     * Play position at the last time report, shared by all instances; getElapsedSeconds measures
     * from it and stop resets it to 0.
     */
    private static long prePlayTime = 0;

    /**
     * Read by InitReporter.getUuid and replaced by refreshUuid or changeUuid.
     */
    public static String uuid;
    private final TrackInfo info;
    /**
     * The uuid value before the most recent generateUuid or changeUuid call.
     */
    private String lastUuid;
    final Context context;

    public EventReporter(Context context, TrackInfo info) {
        this.context = context;
        this.info = info;
    }

    public EventReporter(Context context, PlayStatsSource source) {
        this(context, new TrackInfo(source));
    }

    public void init() {
        refreshUuid();
    }

    /** At launch the resending of stored failed reports begins. */
    public void onLaunch() {
        startReport();
    }

    public void report(String action) {
        trackEvent(action);
    }

    public void report(String action, String error) {
        sendEvent(action, error);
    }

    public void reportError(String action, String error) {
        sendEvent(action, error);
    }

    public void finish() {
        stop();
    }

    public void release() {
        stop();
        stopReport();
    }

    private void startHeart() {
        Logger.e("ActionTracker", "getTy:" + info.getRequestType());
        // Only request type "1" takes its baseline from the current position; other types keep the
        // earlier baseline, which is 0 after stop.
        if (null != info & "1".equals(info.getRequestType())) {
            prePlayTime = info.getCurrentTime();
            Logger.e("ActionTracker",
                    "startHeart mPrePlayTime:" + prePlayTime);
        }
        handler.postDelayed(new HeartbeatStarter(this), 15 * 1000);
    }

    /**
     * Sends one time report at once, then runs HeartbeatTask after 60 seconds and every 180
     * seconds after that; the fields keep only the latest Timer, so stop the old one before
     * calling again.
     */
    final void startHeartTimer() {
        reportTime();
        heartTimer = new Timer();
        heartTask = new HeartbeatTask(this);
        heartTimer.schedule(heartTask, 60 * 1000, 3 * 60 * 1000);
    }

    /**
     * The time event is built from the old baseline, and the baseline moves to the current
     * position only afterwards, so the next report covers just the new interval.
     */
    final void reportTime() {
        Logger.d("ActionTracker", "mPrePlayTime:" + prePlayTime + "mCurrentTime:" + info.getCurrentTime());
        trackEvent("time");
        prePlayTime = info.getCurrentTime();
    }

    private void stopHeart() {
        Logger.d("ActionTracker", "stop heart timer");
        if (heartTask != null) {
            heartTask.cancel();
        }
        if (heartTimer != null) {
            heartTimer.cancel();
        }
    }

    /**
     * Returns a fresh device-derived id without storing it as uuid; the caller decides where it
     * goes, and sendEvent keeps it as the locale.
     */
    private String generateUuid() {
        lastUuid = uuid;
        String uid = DeviceInfo.getUniqueId(context);
        uid = DeviceInfo.sanitize(uid);
        Logger.d("ActionTracker", "get UUID:" + uid);
        return uid;
    }

    // elapsed play time since the last report, capped at 180
    private String getElapsedSeconds() {
        // Example: current 500 and baseline 420 give 80; current 500 and baseline 0 give 500,
        // which is cut to 180.
        long msecs = Math.abs(info.getCurrentTime() - prePlayTime);
        if (msecs > 3 * 60) {
            msecs = 3 * 60;
        }
        return String.valueOf(msecs);
    }

    public void start() {
        // Stopping first keeps a second start from leaving an older timer or delayed post running.
        stop();
        startHeart();
    }

    public void trackEvent(String action) {
        sendEvent(action, "0");
    }

    public void sendEvent(String action, String error) {
        ParamBuilder builder = new ParamBuilder();
        builder.setContext(context);
        String locale = info.getLocale();
        // The locale is generated once and cached in TrackInfo, so later events reuse it.
        if (TextUtils.isEmpty(locale)) {
            locale = generateUuid();
            info.setLocale(locale);
        }

        // Each setter overwrites its field, so for vid and locale, which are set twice, the later
        // value is the one built; locale ends as the cached TrackInfo locale.
        Map params = builder.setAction(action).setCid(info.getCid())
                .setError(error).setVid(info.getVid()).setLocale(lastUuid)
                .setVideoLength(info.getVideoLength())
                .setRelayType(info.getRelayType())
                .setRequestType(info.getRequestType())
                .setChannel(info.getChannel()).setAppName(info.getAppName()).setUrl(info.getUrl())
                .setUuid(uuid).setPlayTime(getElapsedSeconds())
                .setVid(info.getVid()).setLid(info.getLid()).setLocale(locale)
                .setReferer(info.getReferer())
                .setBlockTime(info.getBlockTime())
                .setTotalTime(info.getTotalTime())
                .setVideoType(info.getVideoType())
                .setSessionId(info.getSessionId())
                .setZoneId(info.getZoneId())
                .setCustomerId(info.getCustomerId()).buildParams();
        // TrackCallback gets the same params map, so a failed send can be stored for
        // retryFailedReports.
        BaseRequest request = new BaseRequest.Builder().setParameters(params).setUrl("http://tracker.example/cloud_pl/").setDataParser(new ResponseParser()).setMethod(0).setCallback(new TrackCallback(this, params)).build();

        VolleyExecutor.getInstance(context).submit(request);
    }

    public void stop() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        stopHeart();
        prePlayTime = 0;
    }

    public void startReport() {
        reportTimer = new Timer();
        reportTask = new ReportTask(this);
        // First run after 2 minutes, then every 10 seconds; pair each call with stopReport, since
        // the fields keep only the latest Timer.
        reportTimer.schedule(reportTask, 2 * 60 * 1000, 10 * 1000);
    }

    public void stopReport() {
        if (reportTask != null) {
            reportTask.cancel();
        }
        if (reportTimer != null) {
            reportTimer.cancel();
        }
    }

    // bumps a trailing digit after "_", otherwise appends "_1"
    public void changeUuid() {
        Logger.d("ActionTracker", "change UUID");
        lastUuid = uuid;
        // Requires uuid to be set by init or refreshUuid first. Example: "abc_1" becomes "abc_2",
        // and "abc" becomes "abc_1".
        if (uuid.contains("_") && Character.isDigit(uuid.charAt(uuid.length() - 1))) {
            char postfix = uuid.charAt(uuid.length() - 1);
            uuid = uuid.substring(0, uuid.length() - 1) + (char) (postfix + 1);
        } else {
            uuid = uuid + "_1";
        }
    }

    public void refreshUuid() {
        Logger.d("ActionTracker", "refresh UUID");
        uuid = generateUuid();
    }

    public void retryFailedReports() {
        // Resends one stored map per call; RetryCallback deletes it only on success, so a failed
        // retry leaves it for the next call.
        PlayerDatabase store = PlayerDatabase.getInstance(context);
        Map news = store.getActionTracker();

        if (news != null) {
            BaseRequest request = new BaseRequest.Builder().setParameters(news).setUrl("http://tracker.example/cloud_pl/").setDataParser(new ResponseParser()).setMethod(0).setCallback(new RetryCallback(this, store, news)).build();

            VolleyExecutor.getInstance(context).submit(request);
        } else {
            Log.v("ActionTracker", "retry ======= no data!!");
        }
    }
}
