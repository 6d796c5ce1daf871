package cn.com.iresearch.mvideotracker;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the iResearch tracker's URL builder (not available).
 */
public class b {
    public static String a(Context context, c info, String action) {
        return Uri.parse("http://tracker.example/irs/").buildUpon()
                .appendQueryParameter("uaid", a_2.a(context).a())
                .appendQueryParameter("ak", info.appKey)
                .appendQueryParameter("sid", info.sessionId)
                .appendQueryParameter("lb", info.label)
                .appendQueryParameter("ev", info.event)
                .appendQueryParameter("act", action)
                .appendQueryParameter("vl", String.valueOf(info.videoLength))
                .appendQueryParameter("pt", String.valueOf(info.playTime))
                .build().toString();
    }
}
