package com.oss.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 从服务器取STS临时授权：GET stsUrl&userId=...，
 * 返回 {"status":1,"data":[{"accessKeyId","accessKeySecret","securityToken","expiration"}]}
 */
public class FederationTokenGetter {

    /** 失败时返回null */
    public static FederationToken getToken(String stsUrl, String userId) {
        HttpURLConnection conn = null;
        try {
            String server = System.getProperty("yxt.server");
            if (server != null && server.length() > 0) {
                stsUrl = stsUrl.replaceFirst("^http://[^/]+", "http://" + server);
            }
            String url = stsUrl + (stsUrl.contains("?") ? "&" : "?") + "userId=" + URLEncoder.encode(userId == null ? "" : userId, "UTF-8");
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            JsonObject jo = new JsonParser().parse(out.toString("UTF-8")).getAsJsonObject();
            if (!jo.has("status") || jo.get("status").getAsInt() != 1) {
                return null;
            }
            JsonArray data = jo.getAsJsonArray("data");
            JsonObject token = data.get(0).getAsJsonObject();
            return new FederationToken(token.get("accessKeyId").getAsString(), token.get("accessKeySecret").getAsString(),
                    token.get("securityToken").getAsString(), token.get("expiration").getAsLong());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
