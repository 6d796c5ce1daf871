package com.braroto.sdk.play.database;

import android.content.Context;

import com.braroto.sdk.bi.device.DeviceInfo;

/**
 * The client key sent with live-auth requests: the MD5 of the app's package and the device id.
 */
public class SignHelper {

    public static String getKey(Context context) {
        // Package name and device id are joined with no separator before hashing.
        return DeviceInfo.md5Hex(context.getPackageName() + DeviceInfo.computeDeviceId(context));
    }
}
