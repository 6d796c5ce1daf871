/*
 * Maps the active connection to a short label for the reports. It returns none when no network is
 * connected, wifi or ethernet by type, and for mobile networks a generation taken from the radio
 * subtype.
 */
package com.braroto.sdk.play.database;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Kind of the active network for the reports: "wifi", "2g", "3g", "4g", "mobile", "ethernet" or
 * "none".
 */
public class NetworkUtils {

    public static String getNetworkType(Context context) {
        NetworkInfo info = null;
        // If the ConnectivityManager lookup fails, info stays null and the result is none.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = manager.getActiveNetworkInfo();
        } catch (Exception e) {
            // no permission or no service: reported as no network
        }
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_MOBILE:
                // Only the listed subtypes get a generation: GPRS, EDGE and CDMA are 2g, UMTS,
                // HSDPA, HSPA and EVDO_0 are 3g, and LTE is 4g. Any other subtype is plain mobile.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return "2g";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4g";
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return "3g";
                    default:
                        return "mobile";
                }
            default:
                // Every other connection type is also reported as mobile.
                return "mobile";
        }
    }
}
