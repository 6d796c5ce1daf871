package cn.com.iresearch.mvideotracker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the iResearch video tracker's device store (not available): the tracker's user id
 * (uaid), kept in SharedPreferences, and the app key (the package name).
 */
public class a_2 {
    private static a_2 sInstance;
    private final SharedPreferences prefs;
    private final String appKey;

    private a_2(Context context) {
        prefs = context.getSharedPreferences("iresearch_tracker", Context.MODE_PRIVATE);
        appKey = context.getPackageName();
    }

    public static synchronized a_2 a(Context context) {
        if (sInstance == null) {
            sInstance = new a_2(context.getApplicationContext());
        }
        return sInstance;
    }

    /** The stored uaid, or a new one. */
    public String a() {
        String uaid = prefs.getString("uaid", null);
        return uaid != null ? uaid : UUID.randomUUID().toString().replace("-", "");
    }

    public void a(String uaid) {
        prefs.edit().putString("uaid", uaid).apply();
    }

    public String b() {
        return appKey;
    }
}
