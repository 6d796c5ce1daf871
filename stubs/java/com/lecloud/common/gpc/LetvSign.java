package com.lecloud.common.gpc;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the LeCloud GPC request signing (not available). Timestamps follow the server's
 * clock once a server timestamp has been stored in mServerTimestemp; the sign is the MD5 of the
 * sorted parameters followed by the user key.
 */
public class LetvSign {
    public static String mServerTimestemp;
    private static String sSeenServerTimestamp;
    private static long sOffsetSeconds;

    public static synchronized String timestamp() {
        long now = System.currentTimeMillis() / 1000;
        String server = mServerTimestemp;
        if (server != null && !server.equals(sSeenServerTimestamp)) {
            sSeenServerTimestamp = server;
            try {
                sOffsetSeconds = Long.parseLong(server.trim()) - now;
            } catch (NumberFormatException e) {
                sOffsetSeconds = 0;
            }
        }
        return String.valueOf(now + sOffsetSeconds);
    }

    public static String sign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if (entry.getValue() != null && !"sign".equals(entry.getKey())) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append(key == null ? "" : key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
