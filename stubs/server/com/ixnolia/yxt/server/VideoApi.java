package com.ixnolia.yxt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the video cloud's services (LeCloud GPC auth, scheduling, CDN, live auth, log
 * upload and the trackers). Mount with {@link #mount(HttpServer)}; URLs in answers name the
 * request's Host. Paths (GET unless said):
 * <ul>
 * <li>/lecloud/gpc/play?uu&amp;vu&amp;ts&amp;sign[&amp;playid] : video auth.
 * {"code":0,"message":"ok","data":{"video_info":{"isdownload":0,"video_id":n,"user_id":uu,
 * "video_name":name,"media":{"low"|"high":{"definition":d,"play_url":{"vtype":t,
 * "main_url":BASE64(scheduling URL),"storePath":p}}}}}}; a ts more than 300 s off the server
 * clock gives {"code":10071,"message":..,"timestamp":"server seconds"}; an unknown video
 * {"code":10003,"message":..}.</li>
 * <li>/lecloud/sched?vu&amp;vtype (or live&amp;rate) : node list {"nodelist":[{"location":media URL,"name":..,
 * "playlevel":1}],"curtime":seconds}; unknown video: {"nodelist":[],"errCode":"404",...}.</li>
 * <li>/lecloud/media/&lt;vu&gt;_&lt;vtype&gt;.mp4 : the media bytes, header Content-Duration
 * (seconds); 404 when unknown.</li>
 * <li>/lecloud/live/auth?liveId|streamId&amp;playType&amp;key : {"streams":[{"rateType",
 * "streamId","streamUrl","streamState":1,"width","height"}],"customerId","liveId","title"} or
 * {"streams":[],"errCode":"E06101","errMsg":..} for an unknown live.</li>
 * <li>POST /lecloud/log : stores the uploaded log text, answers {"code":0}.</li>
 * <li>/cloud_pl/, /env/, /irs/ : tracker reports (reached through an HTTP proxy set to this
 * server, the hosts being the tracker's own); each query is recorded, answer {"status":"ok"}.</li>
 * </ul>
 */
public class VideoApi implements HttpHandler {
    /** One video of the catalogue. */
    static final class Video {
        final String uu, vu, name;
        final int id, seconds;

        Video(String uu, String vu, String name, int id, int seconds) {
            this.uu = uu;
            this.vu = vu;
            this.name = name;
            this.id = id;
            this.seconds = seconds;
        }
    }

    private static final String[][] RATES = {{"low", "mp4_350", "标清"}, {"high", "mp4_800", "高清"}};
    private final Map<String, Video> videos = new ConcurrentHashMap<>();
    private final Map<String, String> lives = new ConcurrentHashMap<>();
    public final List<String> trackerRequests = Collections.synchronizedList(new ArrayList<>());
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    /** Offset of this server's clock from the machine's, in seconds. */
    public volatile long clockSkewSeconds;

    public void putVideo(String uu, String vu, String name, int seconds) {
        videos.put(vu, new Video(uu, vu, name, videos.size() + 1, seconds));
    }

    public void putLive(String liveId, String title) {
        lives.put(liveId, title);
    }

    public void mount(HttpServer server) {
        for (String path : new String[]{"/lecloud/", "/cloud_pl/", "/env/", "/irs/"}) {
            server.createContext(path, this);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String host = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.equals("/lecloud/gpc/play")) {
                send(ex, 200, gpc(q, host).toString());
            } else if (path.equals("/lecloud/sched")) {
                send(ex, 200, schedule(q, host).toString());
            } else if (path.startsWith("/lecloud/media/")) {
                media(ex, path.substring("/lecloud/media/".length()));
            } else if (path.equals("/lecloud/live/auth")) {
                send(ex, 200, live(q, host).toString());
            } else if (path.equals("/lecloud/log") && "POST".equals(ex.getRequestMethod())) {
                logs.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                send(ex, 200, "{\"code\":0}");
            } else if (path.startsWith("/cloud_pl/") || path.startsWith("/env/") || path.startsWith("/irs/")) {
                trackerRequests.add(path + "?" + ex.getRequestURI().getRawQuery());
                send(ex, 200, "{\"status\":\"ok\"}");
            } else {
                send(ex, 404, "{\"code\":404}");
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject gpc(Map<String, String> q, String host) {
        JsonObject answer = new JsonObject();
        long now = System.currentTimeMillis() / 1000 + clockSkewSeconds;
        long ts = parseLong(q.get("ts"));
        Video video = videos.get(String.valueOf(q.get("vu")));
        if (Math.abs(now - ts) > 300) {
            answer.addProperty("code", 10071);
            answer.addProperty("message", "timestamp error");
            answer.addProperty("timestamp", String.valueOf(now));
            return answer;
        }
        if (video == null || !video.uu.equals(q.get("uu"))) {
            answer.addProperty("code", 10003);
            answer.addProperty("message", "video not found");
            return answer;
        }
        JsonObject media = new JsonObject();
        for (String[] rate : RATES) {
            JsonObject playUrl = new JsonObject();
            playUrl.addProperty("vtype", rate[1]);
            String sched = host + "/lecloud/sched?vu=" + video.vu + "&vtype=" + rate[1];
            playUrl.addProperty("main_url", Base64.getEncoder().encodeToString(sched.getBytes(StandardCharsets.UTF_8)));
            playUrl.addProperty("storePath", "/" + video.vu + "/" + rate[1] + ".mp4");
            JsonObject entry = new JsonObject();
            entry.addProperty("definition", rate[2]);
            entry.add("play_url", playUrl);
            media.add(rate[0], entry);
        }
        JsonObject info = new JsonObject();
        info.addProperty("isdownload", 0);
        info.addProperty("video_id", video.id);
        info.addProperty("user_id", video.uu);
        info.addProperty("video_name", video.name);
        info.add("media", media);
        JsonObject data = new JsonObject();
        data.add("video_info", info);
        answer.addProperty("code", 0);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        return answer;
    }

    private JsonObject schedule(Map<String, String> q, String host) {
        JsonObject answer = new JsonObject();
        JsonArray nodes = new JsonArray();
        String id = q.containsKey("live") ? q.get("live") : q.get("vu");
        String rate = q.containsKey("live") ? q.get("rate") : q.get("vtype");
        if ((videos.containsKey(String.valueOf(id)) || lives.containsKey(String.valueOf(id))) && rate != null) {
            JsonObject node = new JsonObject();
            node.addProperty("location", host + "/lecloud/media/" + id + "_" + rate + ".mp4?sign=local&path=" + id);
            node.addProperty("name", "local");
            node.addProperty("playlevel", 1);
            nodes.add(node);
        } else {
            answer.addProperty("errCode", "404");
            answer.addProperty("errMsg", "video not found");
        }
        answer.add("nodelist", nodes);
        answer.addProperty("curtime", System.currentTimeMillis() / 1000 + clockSkewSeconds);
        return answer;
    }

    private void media(HttpExchange ex, String name) throws IOException {
        int cut = name.indexOf('_');
        String id = cut > 0 && name.endsWith(".mp4") ? name.substring(0, cut) : "";
        Video video = videos.get(id);
        if (video == null && !lives.containsKey(id)) {
            send(ex, 404, "not found");
            return;
        }
        // Every media request gets the same fixed 1024-byte body, with only the first 12 bytes
        // set, whatever the video or rate, unlike a real CDN node, which serves the stored file;
        // only the Content-Duration header differs, and it is 0 for a live id.
        byte[] body = new byte[1024];
        System.arraycopy("....ftypisom".getBytes(StandardCharsets.US_ASCII), 0, body, 0, 12);
        ex.getResponseHeaders().set("Content-Type", "video/mp4");
        ex.getResponseHeaders().set("Content-Duration", String.valueOf(video == null ? 0 : video.seconds));
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject live(Map<String, String> q, String host) {
        String id = q.containsKey("liveId") ? q.get("liveId") : q.get("streamId");
        JsonObject answer = new JsonObject();
        JsonArray streams = new JsonArray();
        String title = id == null ? null : lives.get(id);
        if (title == null) {
            answer.addProperty("errCode", "E06101");
            answer.addProperty("errMsg", "live not found");
        } else {
            String scheme = "2".equals(q.get("playType")) ? "hls" : "rtmp";
            for (String[] rate : RATES) {
                JsonObject stream = new JsonObject();
                stream.addProperty("rateType", rate[0]);
                stream.addProperty("streamId", id + "_" + rate[0]);
                stream.addProperty("streamUrl", host + "/lecloud/sched?live=" + id + "&rate=" + rate[0] + "&scheme=" + scheme);
                stream.addProperty("streamState", 1);
                stream.addProperty("width", "low".equals(rate[0]) ? 640 : 1280);
                stream.addProperty("height", "low".equals(rate[0]) ? 360 : 720);
                streams.add(stream);
            }
            answer.addProperty("customerId", "live");
            answer.addProperty("liveId", id);
            answer.addProperty("title", title);
        }
        answer.add("streams", streams);
        return answer;
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
