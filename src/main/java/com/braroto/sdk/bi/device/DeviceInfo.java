/*
 * Builds device identifiers from Android system data: model and brand from Build, IMEI and IMSI
 * from TelephonyManager, and the Wi-Fi MAC address from WifiManager. computeDeviceId joins these
 * five strings without separators and hashes them with md5Hex into a 32-character lowercase hex
 * string. getUniqueId caches that hash plus a millisecond timestamp in a static field for the rest
 * of the process. Each reader turns missing values and caught exceptions into an empty string,
 * except getImsi, which falls back to a second hash when the subscriber id is empty.
 */
package com.braroto.sdk.bi.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceInfo {

	/**
	 * Set on the first getUniqueId call that has a non-null context; until then getUniqueId
	 * returns null.
	 */
	private static String cachedUniqueId = null;

	public static String getModel() {
		String model = Build.MODEL;
		if (model == null || model.length() <= 0) {
			model = "";
		}
		return model;
	}

	public static String computeDeviceId(Context context) {
		String id0 = getImei(context);
		String id1 = getImsi(context);
		String id2 = getModel();
		String id3 = getBrand();
		String id4 = getMacAddress2(context);
		String computedId = md5Hex(id0 + id1 + id2 + id3 + id4);
		return computedId;
	}

	/**
	 * Null or empty gives "-", otherwise spaces become underscores, so "Galaxy Note" becomes
	 * "Galaxy_Note".
	 */
	public static String sanitize(String input) {
		if (input == null || input.length() <= 0) {
			return "-";
		}
		return input.replace(" ", "_");
	}

	public static String getBrand() {
		String brand = Build.BRAND;
		if (brand == null || brand.length() <= 0) {
			brand = "";
		}
		return brand;
	}

	public static String getUniqueId(Context context) {
		if (TextUtils.isEmpty(cachedUniqueId) && context != null) {
			cachedUniqueId = computeDeviceId(context) + "_" + System.currentTimeMillis();
		}
		return cachedUniqueId;
	}

	/**
	 * Each digest byte is masked to 0..255 and written as two hex digits: byte 0x0a gives "a" from
	 * toHexString and is padded to "0a". A null input throws NullPointerException from getBytes;
	 * if MD5 or UTF-8 is unavailable the stack trace is printed and a RuntimeException is thrown.
	 */
	public static String md5Hex(String input) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(input.getBytes("UTF-8"));
			byte[] digest = messageDigest.digest();
			StringBuilder builder = new StringBuilder();
			for(int i = 0; i < digest.length; i++) {
				if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
					builder.append("0").append(Integer.toHexString(0xFF & digest[i]));
					continue;
				}
				builder.append(Integer.toHexString(0xFF & digest[i]));
			}
			return builder.toString();
		}
		catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		throw new RuntimeException("no device Id");
	}

	public static String getImei(Context context) {
		String imei = "";
		if (context == null) {

		} else {
			try {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
				imei = telephonyManager.getDeviceId();
				if (imei != null && imei.length() > 0) {
					imei = imei.replace(" ", "");
				} else {
					imei = "";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imei;
	}

	public static String getImsi(Context context) {
		String imsi = "";
		if (context == null) {

		} else {
			// From here a caught exception leaves null instead of "", and computeDeviceId
			// concatenates that as the text "null".
			imsi = null;
			try {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
				imsi = telephonyManager.getSubscriberId();
				if (imsi != null && imsi.length() > 0) {
					imsi = imsi.replace(" ", "");
					// A value made only of spaces is empty after stripping, so it also takes the
					// fallback.
					if (TextUtils.isEmpty(imsi)) {
						imsi = getFallbackId(context);
					}
				} else {
					imsi = getFallbackId(context);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imsi;
	}

	public static String getMacAddress2(Context context) {
		String mac = "";
		if (context == null) {
			return mac;
		}
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			mac = wifiInfo.getMacAddress();
			if (mac == null || mac.length() <= 0) {
				mac = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mac;
	}

	/**
	 * Hashes the same inputs as computeDeviceId except the IMSI, so getImsi can call it without
	 * recursing.
	 */
	private static String getFallbackId(Context context) {
		String id0 = DeviceInfo.getImei(context);
		String id1 = DeviceInfo.getModel();
		String id2 = DeviceInfo.getBrand();
		String id3 = DeviceInfo.getMacAddress2(context);
		String computedId = DeviceInfo.md5Hex(id0 + id1 + id2 + id3);
		return computedId;
	}
}
