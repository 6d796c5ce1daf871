/*
 * A process-wide singleton that keeps one current play record and reports play events for it
 * through external classes. setContentId stores the id that reset copies into a fresh record.
 * record or reportVideo then set the event and two durations, build a URL and hand it to a started
 * VideoTrackSender. Events reported before any reset are logged and dropped.
 */
package com.braroto.sdk.bi;

import android.content.Context;

import com.lecloud.common.base.util.Logger;

public class PlayStatManager {

    private static PlayStatManager instance;

    private final String uaid;
    private cn.com.iresearch.mvideotracker.c videoPlayInfo;

    final Context context;

    private String sessionId;

    private PlayStatManager(Context context) {
        this.context = context;
        uaid = cn.com.iresearch.mvideotracker.a_2.a(context).a();

        Logger.d("IRTracker", "mUaid:" + uaid);

        cn.com.iresearch.mvideotracker.a_2.a(context).a(uaid);

    }

    /**
     * The context from the first call is kept for the whole process; later contexts are ignored.
     */
    public static PlayStatManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayStatManager(context);
        }
        return instance;
    }

    public cn.com.iresearch.mvideotracker.c buildVideoInfo() {
        videoPlayInfo = new cn.com.iresearch.mvideotracker.c();
        videoPlayInfo.b(sessionId);
        videoPlayInfo.a(cn.com.iresearch.mvideotracker.a_2.a(context).b());
        videoPlayInfo.c("acme");
        videoPlayInfo.d("init");
        return videoPlayInfo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The content (video or live id) the next records belong to. */
    public void setContentId(String contentId) {
        setSessionId(contentId);
    }

    /** Starts a fresh play record for the current content. */
    public void reset() {
        buildVideoInfo();
    }

    public void record(String event, long totalDuration, long position) {
        // Forwarded unchanged: totalDuration and position arrive in reportVideo as allPauseTime
        // and playDuration.
        reportVideo(event, totalDuration, position);
    }

    public void reportVideo(String event, long allPauseTime, long playDuration) {
        // Guards against record or reportVideo being called before reset or buildVideoInfo.
        if (videoPlayInfo == null) {
            Logger.d("IRTracker", "VideoPlayInfo is null");
            return;
        }

        // Any exception while filling or sending is logged and swallowed, so it does not reach the
        // caller.
        try {
            videoPlayInfo.d(event);
            videoPlayInfo.a(allPauseTime);

            videoPlayInfo.b(playDuration);
            String action = "A-0-0";

            // Example: "end" gives "B-0-0"; "play" and every other event keep "A-0-0".
            if (event.equals("play")) {
                action = "A-0-0";
            }
            if (event.equals("end")) {
                action = "B-0-0";
            }

            String url = cn.com.iresearch.mvideotracker.b.a(context, videoPlayInfo, action);

            VideoTrackSender sender = new VideoTrackSender(this, url, event);

            sender.start();
        } catch (Exception e) {
            Logger.e("IRTracker", "sendVideoTracker Exception", e);
        }

    }


}
