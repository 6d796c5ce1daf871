/*
 * Stand-in for the app's backend, which can't be had: the PHP server behind
 * index.php?s=/Admin/<group>/<action>.html, the /oss/front/<m>.action service, and the OSS object
 * store that the OSS stand-in in stubs/java uploads to (PUT/GET /oss-object/<bucket>/<key>).
 * State lives in memory, seeded from seed.json beside this file; "{base}" in answers becomes
 * http://<the Host the client asked>.
 */
package com.ixnolia.yxt.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    static final int PAGE = 10;
    /** The relations that RelationShipPickView numbers 1 to 7. */
    static final String[] RELATIONS = { "爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆", "其他" };
    static final List<String> NOT_DYNAMIC = Arrays.asList("4", "6", "7", "8", "12");

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final JsonObject db;
    final Map<String, String> sessions = new HashMap<>();     // PHPSESSID -> userId
    final Map<String, String> codes = new HashMap<>();        // phone -> SMS code
    final Map<String, byte[]> objects = new LinkedHashMap<>(); // "bucket/key" -> bytes
    final Map<String, JsonObject> results = new HashMap<>();  // "babyId/examId" -> last result
    final Set<String> reads = new HashSet<>();                // "noticeId/userId"
    final Map<String, Long> tokens = new HashMap<>();         // STS security token -> expiry (s)
    final Random random = new Random();
    long nextId = 1000;
    HttpServer http;
    /** The video cloud stand-in mounted beside the app's API. */
    public VideoApi video;
    ExecutorService pool;

    public StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            // rows dated {today} are the current day's
            db = JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("{today}", today())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("objects").entrySet())
            objects.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
    }

    /** Listens on the loopback address; port 0 picks a free one. Returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        // the video cloud's auth and playback calls, for each seeded video under the app's user unique
        video = new VideoApi();
        video.mount(http);
        for (JsonElement v : db.getAsJsonArray("videos")) {
            JsonObject o = v.getAsJsonObject();
            String[] mmss = o.get("tag").getAsString().split(":");
            video.putVideo("YOUR_VIDEO_USER_UNIQUE", o.get("video_unique").getAsString(), o.get("video_name").getAsString(),
                    Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]));
        }
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The live state (users, babies, notices, ... as in seed.json). */
    public JsonObject data() {
        return db;
    }

    /** The last SMS code sent to a phone, or null. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** A stored OSS object ("bucket/key"), or null. */
    public synchronized byte[] object(String bucketKey) {
        return objects.get(bucketKey);
    }

    public static void main(String[] args) throws IOException {
        int port = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "  (app: -Dyxt.server=127.0.0.1:" + port + ")");
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            if (path.startsWith("/oss-object/")) {
                object(ex, path.substring("/oss-object/".length()));
                return;
            }
            if (path.matches("/course/\\d+\\.html")) {
                htmlPage(ex, "courses", "parse", path.substring(8, path.length() - 5));
                return;
            }
            if (path.matches("/article/\\d+\\.html")) {
                htmlPage(ex, "articles", "content", path.substring(9, path.length() - 5));
                return;
            }
            Map<String, String> p = form(uri.getRawQuery());
            p.putAll(form(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            JsonObject res;
            synchronized (this) {
                String[] route = p.getOrDefault("s", "").replace(".html", "").split("/");
                if (path.startsWith("/oss/front/") && path.endsWith(".action"))
                    res = oss(path.substring(11, path.length() - 7), p);
                else if (path.endsWith("/index.php") && route.length == 4)
                    res = api(route[2], route[3], p, ex);
                else {
                    send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                    return;
                }
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(res).replace("{base}", base).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty())
            return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    /** PUT (with a live STS token) stores, GET serves (with "@info" the image size, with Range a part; app-apk/ slowly), DELETE removes. */
    void object(HttpExchange ex, String key) throws IOException {
        String method = ex.getRequestMethod();
        // POST stores the raw body just as PUT does, whereas OSS's POST upload expects a multipart
        // form with a signed policy.
        if (method.equals("PUT") || method.equals("POST")) {
            byte[] b = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                // Only the token's presence and expiry are checked; OSS also verifies the
                // request's signature, made with the STS access key secret.
                Long expiry = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("x-oss-security-token")));
                if (expiry == null || expiry < System.currentTimeMillis() / 1000) {
                    // OSS answers a rejected request with an XML error document, not with this
                    // plain-text body.
                    send(ex, 403, "text/plain", "InvalidSecurityToken".getBytes(UTF_8));
                    return;
                }
                objects.put(key, b);
            }
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        boolean info = key.endsWith("@info");
        byte[] b;
        synchronized (this) {
            b = method.equals("DELETE") ? objects.remove(key) : objects.get(info ? key.substring(0, key.length() - 5) : key);
        }
        if (b == null || method.equals("DELETE")) {
            // A DELETE of a missing key gives 404 here; OSS answers 204 whether or not the object
            // existed.
            send(ex, b == null ? 404 : 204, "text/plain", new byte[0]);
            return;
        }
        if (info) {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(b));
            if (img == null)
                send(ex, 415, "text/plain", new byte[0]);
            else
                send(ex, 200, "application/json", ("{\"width\":" + img.getWidth() + ",\"height\":" + img.getHeight() + "}").getBytes(UTF_8));
            return;
        }
        // "bytes=a-b", "bytes=a-" or "bytes=-n" (the last n bytes)
        String range = ex.getRequestHeaders().getFirst("Range");
        long from = 0, to = b.length - 1;
        boolean partial = range != null && range.matches("bytes=(\\d+-\\d*|-\\d+)");
        if (partial) {
            String[] r = range.substring(6).split("-", -1);
            if (r[0].isEmpty()) {
                from = Math.max(0, b.length - Long.parseLong(r[1]));
            } else {
                from = Long.parseLong(r[0]);
                if (!r[1].isEmpty())
                    to = Math.min(to, Long.parseLong(r[1]));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        // The type comes only from the key's extension, and a Content-Type sent with the upload is
        // not kept; OSS stores the type given at upload.
        String type = key.endsWith(".png") ? "image/png" : key.endsWith(".jpg") ? "image/jpeg"
                : key.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        byte[] body = Arrays.copyOfRange(b, (int) from, (int) to + 1);
        if (key.startsWith("app-apk/"))
            sendSlowly(ex, partial ? 206 : 200, type, body);
        else
            send(ex, partial ? 206 : 200, type, body);
    }

    /** App downloads come at about 256 KB/s (16 KB every 1/16 s), as over a phone's network. */
    static void sendSlowly(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            for (int i = 0; i < b.length; i += 16384) {
                o.write(b, i, Math.min(16384, b.length - i));
                o.flush();
                Thread.sleep(62);
            }
        } catch (IOException | InterruptedException e) {
            ex.close(); // the client paused or went away
        }
    }

    /** A course's web page (its weburl, also the url of homework rows) or a parenting article's: title and that text. */
    void htmlPage(HttpExchange ex, String table, String body, String id) throws IOException {
        JsonObject c;
        synchronized (this) {
            c = find(table, "id", id);
        }
        if (c == null) {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + s(c, "title") + "</title></head><body><h1>"
                + s(c, "title") + "</h1><p>" + s(c, body) + "</p></body></html>";
        send(ex, 200, "text/html;charset=utf-8", html.getBytes(UTF_8));
    }

    // ---------------------------------------------------------------- JSON helpers

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** The current day as the app writes dates (yyyy-MM-dd). */
    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The request's date; an empty one asks for today. */
    static String dateOrToday(Map<String, String> p) {
        return p.getOrDefault("date", "").isEmpty() ? today() : p.get("date");
    }

    static long num(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "操作成功");
        o.add("data", data);
        return o;
    }

    static JsonObject ok() {
        return ok(new JsonArray());
    }

    static JsonObject fail(String msg) {
        JsonObject o = ok();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items)
            a.add(e);
        return a;
    }

    static JsonArray arr(List<JsonObject> items) {
        return arr(items.toArray(new JsonElement[0]));
    }

    /** An object of the given keys copied from src (keys missing there become ""). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys)
            o.add(k, src.has(k) ? src.get(k) : new JsonPrimitive(""));
        return o;
    }

    JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String name, Predicate<JsonObject> keep) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : table(name))
            if (keep.test(e.getAsJsonObject()))
                l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String name, String key, String value) {
        List<JsonObject> l = rows(name, o -> s(o, key).equals(value));
        return l.isEmpty() ? null : l.get(0);
    }

    static JsonObject page(List<JsonObject> items, String pageNum, int size) {
        int from = (int) Math.max(0, (num(pageNum) - 1) * size);
        return ok(arr(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()))));
    }

    // ---------------------------------------------------------------- state helpers

    /** URL of an uploaded object of that key in any bucket, else the fallback. */
    String icon(String key, String fallback) {
        for (Map.Entry<String, byte[]> e : objects.entrySet())
            if (e.getKey().substring(e.getKey().indexOf('/') + 1).equals(key))
                return "{base}/oss-object/" + e.getKey() + "?v=" + Integer.toHexString(Arrays.hashCode(e.getValue()));
        return fallback;
    }

    /** The pictures uploaded into a notice's folder (its timestamp) as [{bigPic, smallPic}]. */
    JsonArray pics(String folder) {
        JsonArray a = new JsonArray();
        if (folder.isEmpty())
            return a;
        for (String k : objects.keySet())
            if (k.contains("/" + folder + "/")) {
                JsonObject pic = new JsonObject();
                pic.addProperty("bigPic", "{base}/oss-object/" + k);
                pic.addProperty("smallPic", "{base}/oss-object/" + k);
                a.add(pic);
            }
        return a;
    }

    JsonObject userByPhone(String phone) {
        return find("users", "phoneNum", phone);
    }

    List<JsonObject> babiesOf(JsonObject u) {
        return rows("babies", b -> s(b, "parentId").equals(s(u, "userId")));
    }

    JsonObject babyOf(JsonObject u, String babyId) {
        List<JsonObject> l = rows("babies", b -> s(b, "parentId").equals(s(u, "userId")) && s(b, "babyId").equals(babyId));
        return l.isEmpty() ? null : l.get(0);
    }

    String kinderOfClass(String classId) {
        return s(find("classes", "classId", classId), "kinderId");
    }

    JsonObject userJson(JsonObject u) {
        JsonObject o = pick(u, "userId", "userName", "phoneNum");
        o.addProperty("icon", icon(s(u, "userId") + "/icon.jpg", s(u, "icon")));
        o.addProperty("userType", s(u, "type"));
        JsonArray babies = new JsonArray(), classes = new JsonArray();
        JsonObject kinder = null;
        for (JsonObject b : babiesOf(u)) {
            JsonObject c = find("classes", "classId", s(b, "classId"));
            JsonObject bo = pick(b, "babyId", "babyName", "sex", "bornDate", "relationship");
            bo.addProperty("icon", icon("babyicon/" + s(b, "babyId") + "/icon.jpg", s(b, "icon")));
            bo.addProperty("classId", c == null ? 0 : c.get("classId").getAsLong());
            bo.addProperty("classCode", s(c, "classCode"));
            bo.addProperty("className", s(c, "className"));
            babies.add(bo);
            if (c != null) {
                JsonObject co = pick(c, "classCode", "classId", "className");
                if (!classes.contains(co))
                    classes.add(co);
                if (kinder == null)
                    kinder = find("kinders", "kinderId", s(c, "kinderId"));
            }
        }
        o.addProperty("kinderId", kinder == null ? "0" : s(kinder, "kinderId"));
        o.addProperty("kinderCode", s(kinder, "kinderCode"));
        o.addProperty("kinderName", s(kinder, "kinderName"));
        o.add("babyList", babies);
        o.add("classList", classes);
        return o;
    }

    JsonObject newBaby(JsonObject parent, Map<String, String> p, JsonObject cls) {
        JsonObject b = new JsonObject();
        b.addProperty("babyId", ++nextId);
        b.addProperty("parentId", parent.get("userId").getAsLong());
        b.addProperty("babyName", p.getOrDefault("babyName", ""));
        b.addProperty("sex", "3".equals(p.get("sex")) ? 3 : 2);
        b.addProperty("icon", "");
        b.addProperty("bornDate", p.getOrDefault("bornDate", ""));
        b.addProperty("relationship", p.getOrDefault("relationship", ""));
        b.addProperty("classId", cls == null ? 0 : cls.get("classId").getAsLong());
        table("babies").add(b);
        return b;
    }

    /** Notices kept by the filter, newest first. */
    List<JsonObject> notices(Predicate<JsonObject> keep) {
        List<JsonObject> l = rows("notices", keep);
        l.sort((a, b) -> num(s(a, "timestamp")) != num(s(b, "timestamp"))
                ? Long.compare(num(s(b, "timestamp")), num(s(a, "timestamp")))
                : Long.compare(num(s(b, "noticeId")), num(s(a, "noticeId"))));
        return l;
    }

    static boolean inClass(JsonObject n, String classId) {
        return n.getAsJsonArray("classIds").contains(new JsonPrimitive(classId));
    }

    /** listNotices' filter: a type, then a class (or its kindergarten's notices for all classes) and a kindergarten; notices of neither (type 4, 12) are for all. */
    Predicate<JsonObject> listFilter(Map<String, String> p) {
        String classId = p.getOrDefault("classId", ""), kinderId = p.getOrDefault("kinderId", "");
        return n -> s(n, "type").equals(p.get("noticeType"))
                && (n.getAsJsonArray("classIds").isEmpty() && s(n, "kinderId").isEmpty() || classId.isEmpty() || inClass(n, classId)
                        || n.getAsJsonArray("classIds").isEmpty() && s(n, "kinderId").equals(kinderOfClass(classId)))
                && (kinderId.isEmpty() || s(n, "kinderId").isEmpty() || s(n, "kinderId").equals(kinderId));
    }

    /** A notice as Notice reads it (and, for type 12, as NewEduCircleMsg reads it). */
    JsonObject noticeJson(JsonObject n) {
        JsonObject o = pick(n, "noticeId", "uid", "type", "title", "content", "timestamp", "homeworkIds", "summary", "url");
        JsonObject u = find("users", "userId", s(n, "uid"));
        JsonArray pics = pics(s(n, "timestamp"));
        o.addProperty("typeName", s(db.getAsJsonObject("typeNames"), s(n, "type")));
        o.addProperty("userName", s(u, "userName"));
        o.addProperty("icon", icon(s(u, "userId") + "/icon.jpg", s(u, "icon")));
        o.add("picurl", pics);
        o.addProperty("id", s(n, "noticeId"));
        o.addProperty("tid", s(n, "type"));
        o.addProperty("imgpath", pics.isEmpty() ? "" : s(pics.get(0).getAsJsonObject(), "bigPic"));
        o.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(num(s(n, "timestamp")))));
        o.addProperty("status", "1");
        return o;
    }

    JsonObject noticeList(List<JsonObject> l, String pageNum) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : l)
            out.add(noticeJson(n));
        return page(out, pageNum, PAGE);
    }

    /** A notice as ClassNotificationActivity's Bbean reads it: picurl a string, content the homework rows. */
    JsonObject bbeanJson(JsonObject n) {
        JsonObject o = noticeJson(n);
        JsonArray pics = o.getAsJsonArray("picurl");
        o.addProperty("picurl", pics.isEmpty() ? "" : s(pics.get(0).getAsJsonObject(), "bigPic"));
        JsonArray content = new JsonArray();
        for (JsonObject h : homework(s(n, "homeworkIds")))
            content.add(pick(h, "homeworkId", "icon", "summary", "title", "url"));
        o.add("content", content);
        String cls = n.getAsJsonArray("classIds").isEmpty() ? "" : n.getAsJsonArray("classIds").get(0).getAsString();
        o.addProperty("sumOfBabyNumber", String.valueOf(rows("babies", b -> s(b, "classId").equals(cls)).size()));
        o.addProperty("readedBaby", String.valueOf(reads.stream().filter(r -> r.startsWith(s(n, "noticeId") + "/")).count()));
        return o;
    }

    List<JsonObject> homework(String ids) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids.split(","))
            if (find("homework", "homeworkId", id.trim()) != null)
                l.add(find("homework", "homeworkId", id.trim()));
        return l;
    }

    static void bump(JsonObject o, String key) {
        if (o != null)
            o.addProperty(key, num(s(o, key)) + 1);
    }

    // ---------------------------------------------------------------- index.php?s=/Admin/<group>/<action>.html

    JsonObject api(String group, String action, Map<String, String> p, HttpExchange ex) {
        String sid = null;
        for (String c : String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of())).split(";"))
            if (c.trim().startsWith("PHPSESSID="))
                sid = c.trim().substring(10);
        JsonObject me = sid == null || !sessions.containsKey(sid) ? null : find("users", "userId", sessions.get(sid));
        if (!group.equals("public") && me == null)
            return fail("请先登录");
        String phone = p.getOrDefault("phoneNum", "");
        switch (group + "/" + action) {
        case "public/appLogin": {
            JsonObject u = userByPhone(phone);
            if (u == null || !s(u, "userPassword").equals(p.get("userPassword")))
                return fail("手机号或密码错误");
            if (!s(u, "type").equals(p.getOrDefault("type", "2")))
                return fail("该账号不是家长账号");
            sid = UUID.randomUUID().toString().replace("-", "");
            sessions.put(sid, s(u, "userId"));
            ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + sid + "; path=/");
            return ok(arr(userJson(u)));
        }
        case "public/appLogout":
            sessions.remove(sid);
            return ok();
        case "public/version4android": {
            JsonObject o = ok();
            o.add("jiazhang", db.get("jiazhang"));
            o.add("jiazhang_url", db.get("jiazhang_url"));
            return o;
        }
        case "public/getAppVersion":
            return ok(arr(db.get("appVersion")));
        case "public/startup":
            return ok(table("startup"));
        case "public/listProvinces":
            return ok(table("provinces"));
        case "public/generateCode": {
            if (!phone.matches("1\\d{10}"))
                return fail("手机号格式不正确");
            if ("phonenotexist".equals(p.get("checkFlag")) && userByPhone(phone) != null)
                return fail("该手机号已注册");
            if ("phoneexist".equals(p.get("checkFlag")) && userByPhone(phone) == null)
                return fail("该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[SMS] " + phone + " 验证码: " + code);
            return ok();
        }
        case "public/checkCode":
            return codes.containsKey(phone) && codes.get(phone).equals(p.get("code")) ? ok() : fail("验证码错误");
        case "public/appForgetPassword": {
            JsonObject u = userByPhone(phone);
            if (!codes.containsKey(phone) || !codes.get(phone).equals(p.get("code")))
                return fail("验证码错误");
            if (u == null)
                return fail("该手机号未注册");
            u.addProperty("userPassword", p.getOrDefault("newPass", ""));
            codes.remove(phone);
            return ok();
        }
        case "public/parentRegister": {
            if (!phone.matches("1\\d{10}"))
                return fail("手机号格式不正确");
            if (userByPhone(phone) != null)
                return fail("该手机号已注册");
            if (p.getOrDefault("userPassword", "").isEmpty())
                return fail("请输入密码");
            JsonObject cls = find("classes", "classCode", p.getOrDefault("classCode", "")), invited = null;
            String invite = p.getOrDefault("inviteCode", "");
            if (cls == null && invite.matches("[0-9a-fA-F]{1,15}G[0-9a-f]{1,7}H[0-9a-fA-F]{1,15}")) {
                // as InviteSmsClickListener writes it, Statics.encodeInviteCode(invitee phone, relation, babyId):
                // hex parts split by G and H, first and last characters swapped, the moved first upper-cased
                String[] code = (Character.toLowerCase(invite.charAt(invite.length() - 1)) + invite.substring(1, invite.length() - 1) + invite.charAt(0)).split("[GH]");
                JsonObject baby = find("babies", "babyId", String.valueOf(Long.parseLong(code[2], 16)));
                int relation = Integer.parseInt(code[1], 16);
                if (baby != null && phone.equals(String.valueOf(Long.parseLong(code[0], 16))) && relation >= 1 && relation <= RELATIONS.length) {
                    invited = baby.deepCopy();
                    invited.addProperty("relationship", RELATIONS[relation - 1]);
                }
            }
            if (cls == null && invited == null && !(p.getOrDefault("classCode", "") + invite).isEmpty())
                return fail(invite.isEmpty() ? "班级码不存在" : "邀请码无效");
            JsonObject u = new JsonObject();
            u.addProperty("userId", ++nextId);
            u.addProperty("type", "2");
            u.addProperty("userName", p.getOrDefault("userName", ""));
            u.addProperty("phoneNum", Long.parseLong(phone));
            u.addProperty("userPassword", p.get("userPassword"));
            u.addProperty("icon", "");
            table("users").add(u);
            JsonObject d = pick(u, "userId");
            if (invited != null) {
                invited.add("parentId", u.get("userId"));
                table("babies").add(invited);
            }
            d.addProperty("babyId", invited != null ? invited.get("babyId").getAsLong()
                    : p.getOrDefault("babyName", "").isEmpty() ? 0 : newBaby(u, p, cls).get("babyId").getAsLong());
            return ok(arr(d));
        }
        case "front/getUserInfo":
            return ok(arr(userJson(me)));
        case "front/modifyUserName":
            if (p.getOrDefault("userName", "").trim().isEmpty())
                return fail("昵称不能为空");
            me.addProperty("userName", p.get("userName").trim());
            return ok();
        case "front/modifyPassword":
            if (!s(me, "userPassword").equals(p.get("userPassword")))
                return fail("原密码错误");
            me.addProperty("userPassword", p.getOrDefault("newPass", ""));
            return ok();
        case "front/modifyPhoneNumber":
            if (!phone.matches("1\\d{10}"))
                return fail("手机号格式不正确");
            if (userByPhone(phone) != null)
                return fail("该手机号已注册");
            me.addProperty("phoneNum", Long.parseLong(phone));
            return ok();
        case "front/modifyUserIcon": {
            me.addProperty("icon", p.getOrDefault("iconString", ""));
            JsonObject d = new JsonObject();
            d.addProperty("picurl", icon(s(me, "userId") + "/icon.jpg", s(me, "icon")));
            return ok(arr(d));
        }
        case "front/addBaby": {
            JsonObject cls = null;
            if (!p.getOrDefault("classCode", "").isEmpty() && (cls = find("classes", "classCode", p.get("classCode"))) == null)
                return fail("班级码不存在");
            if (p.getOrDefault("babyName", "").isEmpty())
                return fail("请输入宝贝姓名");
            JsonObject d = pick(newBaby(me, p, cls), "babyId");
            if (cls != null) {
                JsonObject c = pick(cls, "className");
                c.addProperty("id", s(cls, "classId"));
                c.addProperty("code", s(cls, "classCode"));
                d.add("classList", arr(c));
            }
            return ok(arr(d));
        }
        case "front/addToClass": {
            JsonObject cls = find("classes", "classCode", p.getOrDefault("classCode", ""));
            JsonObject b = babyOf(me, p.getOrDefault("babyId", ""));
            if (cls == null)
                return fail("班级码不存在");
            if (b == null)
                return fail("宝贝不存在");
            b.add("classId", cls.get("classId"));
            JsonObject d = pick(cls, "className");
            d.addProperty("classid", s(cls, "classId"));
            return ok(arr(d));
        }
        case "front/modifyBabyInfo": {
            JsonObject b = babyOf(me, p.getOrDefault("babyId", ""));
            if (b == null)
                return fail("宝贝不存在");
            for (String k : new String[] { "babyName", "bornDate" })
                if (!p.getOrDefault(k, "").isEmpty())
                    b.addProperty(k, p.get(k));
            if (p.get("sex") != null && p.get("sex").matches("[23]"))
                b.addProperty("sex", Integer.parseInt(p.get("sex")));
            return ok();
        }
        case "front/createNotice": {
            String type = p.getOrDefault("noticeType", "");
            if (!db.getAsJsonObject("typeNames").has(type))
                return fail("通知类型错误");
            JsonObject n = new JsonObject();
            JsonArray classIds = new JsonArray();
            for (String c : p.getOrDefault("classIds", "").split(","))
                if (!c.trim().isEmpty())
                    classIds.add(c.trim());
            String ts = p.getOrDefault("timestamp", "");
            String kinderId = p.getOrDefault("kinderId", "");
            n.addProperty("noticeId", ++nextId);
            n.add("uid", me.get("userId"));
            n.addProperty("type", type);
            n.addProperty("title", p.getOrDefault("title", ""));
            n.addProperty("content", p.getOrDefault("content", ""));
            n.addProperty("timestamp", ts.matches("\\d+") ? ts : String.valueOf(System.currentTimeMillis()));
            n.addProperty("kinderId", kinderId.isEmpty() && !classIds.isEmpty() ? kinderOfClass(classIds.get(0).getAsString()) : kinderId);
            n.add("classIds", classIds);
            n.addProperty("babyId", p.getOrDefault("babyId", ""));
            n.addProperty("homeworkIds", "");
            table("notices").add(n);
            return ok();
        }
        case "front/deleteNotice":
        case "front/removeMyNotice": {
            JsonObject n = find("notices", "noticeId", p.getOrDefault("noticeId", ""));
            if (n == null)
                return fail("内容不存在");
            if (!s(n, "uid").equals(s(me, "userId")))
                return fail("只能删除自己发布的内容");
            table("notices").remove(n);
            return ok();
        }
        case "front/listNotices":
        case "front/listNotices_v2":
            return noticeList(notices(listFilter(p)), p.get("pageNum"));
        case "front/listBabyShow":
            return noticeList(notices(n -> s(n, "type").equals("9") && inClass(n, p.getOrDefault("classId", ""))), p.get("pageNum"));
        case "front/getMyNotices":
            return noticeList(notices(n -> s(n, "type").equals("4") && s(n, "uid").equals(s(me, "userId"))), p.get("pageNum"));
        case "front/getDynamicMessages": {
            String classId = p.getOrDefault("classId", ""), babyId = p.getOrDefault("babyId", ""), kinderId = kinderOfClass(classId);
            return noticeList(notices(n -> !NOT_DYNAMIC.contains(s(n, "type")) && (inClass(n, classId) || s(n, "babyId").equals(babyId)
                    || n.getAsJsonArray("classIds").isEmpty() && !kinderId.isEmpty() && s(n, "kinderId").equals(kinderId))), p.get("pageNum"));
        }
        case "front/getAlbum": {
            String babyId = p.getOrDefault("babyId", "");
            String classId = p.getOrDefault("classId", "").isEmpty() ? s(find("babies", "babyId", babyId), "classId") : p.get("classId");
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonObject n : notices(n -> s(n, "type").equals("9") && s(n, "babyId").equals(babyId) || s(n, "type").equals("10") && inClass(n, classId))) {
                JsonArray pics = pics(s(n, "timestamp"));
                String day = new SimpleDateFormat("yyyy.MM.dd").format(new Date(num(s(n, "timestamp"))));
                if (pics.isEmpty())
                    continue;
                if (!days.containsKey(day)) {
                    JsonObject g = new JsonObject();
                    g.addProperty("id", num(s(n, "noticeId")));
                    g.addProperty("classId", num(classId));
                    g.addProperty("dateStr", day);
                    g.add("picUrls", new JsonArray());
                    days.put(day, g);
                }
                days.get(day).getAsJsonArray("picUrls").addAll(pics);
            }
            long size = num(p.getOrDefault("pageSize", ""));
            return page(new ArrayList<>(days.values()), p.get("pageNum"), size > 0 ? (int) size : PAGE);
        }
        case "front/listKinderGardenInfo": {
            JsonArray a = new JsonArray();
            for (String type : new String[] { "6", "7", "8" }) {
                List<JsonObject> l = notices(n -> s(n, "type").equals(type) && s(n, "kinderId").equals(p.getOrDefault("kinderId", "")));
                JsonObject k = new JsonObject();
                k.addProperty("content", l.isEmpty() ? "" : s(l.get(0), "content"));
                k.add("picUrls", l.isEmpty() ? new JsonArray() : pics(s(l.get(0), "timestamp")));
                a.add(k);
            }
            return ok(a);
        }
        case "front/getHomeworkNotice":
            return ok(arr(homework(p.getOrDefault("homeworkIds", ""))));
        case "front/countHomeworkById":
            bump(find("homework", "homeworkId", p.getOrDefault("homeworkId", "")), "count");
            return ok();
        case "front/getParentingType":
            return ok(table("parentingTypes"));
        case "front/getParentingByType": {
            long last = num(p.getOrDefault("lastId", ""));
            List<JsonObject> l = rows("articles", a -> s(a, "tid").equals(p.get("ParentingType")) && (last <= 0 || num(s(a, "id")) < last));
            l.sort((a, b) -> Long.compare(num(s(b, "id")), num(s(a, "id"))));
            return page(l, "1", PAGE);
        }
        case "front/getSubjectList":
            return ok(table("subjects"));
        case "front/getLevelList":
            return ok(table("levels"));
        case "front/getCourseBySL": {
            List<String> subjects = Arrays.asList(p.getOrDefault("subjectIds", "").split(","));
            return ok(arr(rows("courses", c -> s(c, "lid").equals(p.get("levelId"))
                    && (p.getOrDefault("subjectIds", "").isEmpty() || subjects.contains(s(c, "tid"))))));
        }
        case "front/getVideoType": {
            JsonObject d = new JsonObject();
            d.add("types", db.get("videoTypes"));
            return ok(arr(d));
        }
        case "front/getVideoListByType": {
            String type = String.valueOf(Arrays.asList(db.get("videoTypes").getAsString().split(",")).indexOf(p.get("videoType")) + 1);
            return page(rows("videos", v -> s(v, "type").equals(type)), p.get("pageNum"), PAGE);
        }
        case "front/countVideoById":
            bump(find("videos", "video_id", p.getOrDefault("videoId", "")), "count");
            return ok();
        case "front/addAppDownloadCount":
            bump(find("apps", "id", p.getOrDefault("appId", "")), "downloadCount");
            return ok();
        case "frontnew/listNotices": {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : notices(listFilter(p)))
                out.add(bbeanJson(n));
            return page(out, p.get("pageNum"), PAGE);
        }
        case "frontnew/foodlist": {
            String date = dateOrToday(p);
            return ok(arr(rows("recipes", r -> s(r, "kinderId").equals(p.get("kinderid")) && s(r, "date").equals(date))));
        }
        case "frontnew/deletefood":
            return table("recipes").remove(find("recipes", "id", p.getOrDefault("id", ""))) ? ok() : fail("内容不存在");
        case "frontnew/guanchalist":
            return ok(arr(rows("observations", o -> s(o, "babyId").equals(p.get("babyid")))));
        case "frontnew/checkinhistory": {
            String date = dateOrToday(p);
            String day = "2".equals(p.get("searchtype")) && date.length() >= 7 ? date.substring(0, 7) : date;
            List<JsonObject> l = rows("attendance", a -> s(a, "babyId").equals(p.get("babyid")) && s(a, "date").startsWith(day));
            JsonArray count = new JsonArray();
            count.add(l.size());
            for (int st = 1; st <= 4; st++) {
                String status = String.valueOf(st);
                count.add(l.stream().filter(a -> s(a, "status").equals(status)).count());
            }
            // tabs 2..5 show entered, sick leave, personal leave, left: status 1..4
            String tab = p.getOrDefault("searchstatus", "");
            String status = tab.matches("[2-5]") ? String.valueOf(Integer.parseInt(tab) - 1) : "";
            JsonObject o = ok(arr(rows("attendance", a -> l.contains(a) && (status.isEmpty() || s(a, "status").equals(status)))));
            o.add("count", count);
            return o;
        }
        case "frontnew/outoffclass4baby":
        case "frontnew/deletebaby": {
            JsonObject b = babyOf(me, p.getOrDefault("babyid", ""));
            if (b == null)
                return fail("宝贝不存在");
            if (action.equals("deletebaby"))
                table("babies").remove(b);
            else
                b.addProperty("classId", 0);
            return ok();
        }
        case "frontnew/outoffkinder4parent": {
            String kinderId = s(userJson(me), "kinderId");
            for (JsonObject b : babiesOf(me))
                if (kinderOfClass(s(b, "classId")).equals(kinderId))
                    b.addProperty("classId", 0);
            return ok();
        }
        default:
            return fail("未知接口 " + group + "/" + action);
        }
    }

    // ---------------------------------------------------------------- /oss/front/<m>.action

    /** [exam, sub-exam] of a sub-exam id, or null. */
    JsonObject[] subExam(String id) {
        for (JsonElement e : table("exams"))
            for (JsonElement sub : e.getAsJsonObject().getAsJsonArray("exams"))
                if (s(sub.getAsJsonObject(), "id").equals(id))
                    return new JsonObject[] { e.getAsJsonObject(), sub.getAsJsonObject() };
        return null;
    }

    JsonObject oss(String m, Map<String, String> p) {
        String babyId = p.getOrDefault("babyId", "");
        switch (m) {
        case "getSTS": {
            JsonObject t = new JsonObject();
            t.addProperty("accessKeyId", "STS." + Long.toHexString(random.nextLong()));
            t.addProperty("accessKeySecret", UUID.randomUUID().toString());
            t.addProperty("securityToken", UUID.randomUUID().toString());
            t.addProperty("expiration", System.currentTimeMillis() / 1000 + 3600);
            tokens.put(s(t, "securityToken"), t.get("expiration").getAsLong());
            return ok(arr(t));
        }
        case "listAppInfos":
            return ok(table("apps"));
        case "listProperties": {
            // each property with its exams of the chosen age level, scored by the last result at that level
            JsonArray a = new JsonArray();
            String level = p.getOrDefault("level", "");
            for (JsonElement e : table("exams")) {
                JsonObject x = pick(e.getAsJsonObject(), "id", "name", "pos", "title", "content");
                JsonObject r = results.get(babyId + "/" + s(x, "id") + "/" + level);
                x.addProperty("score", r == null ? 0 : r.get("score").getAsInt());
                JsonArray subs = new JsonArray();
                for (JsonElement sub : e.getAsJsonObject().getAsJsonArray("exams"))
                    if (s(sub.getAsJsonObject(), "level").equals(level))
                        subs.add(pick(sub.getAsJsonObject(), "id", "name", "pos"));
                x.add("exams", subs);
                a.add(x);
            }
            return ok(a);
        }
        case "listQuestions": {
            JsonObject[] x = subExam(p.getOrDefault("examId", ""));
            return ok(x == null ? new JsonArray() : x[1].getAsJsonArray("questions"));
        }
        case "submitResult": {
            JsonObject[] x = subExam(p.getOrDefault("examId", ""));
            if (x == null)
                return fail("测评不存在");
            List<String> chosen = Arrays.asList(p.getOrDefault("optionIds", "").split(","));
            int score = 0, max = 0;
            for (JsonElement q : x[1].getAsJsonArray("questions")) {
                int top = 0;
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options")) {
                    int sc = o.getAsJsonObject().get("score").getAsInt();
                    top = Math.max(top, sc);
                    if (chosen.contains(s(o.getAsJsonObject(), "id")))
                        score += sc;
                }
                max += top;
            }
            JsonObject r = new JsonObject();
            r.addProperty("level", score * 10 >= max * 8 ? "优秀" : score * 10 >= max * 6 ? "良好" : "待提高");
            r.addProperty("advice", s(x[0].getAsJsonObject("advice"), s(r, "level")));
            r.addProperty("score", score);
            results.put(babyId + "/" + s(x[0], "id"), r);                        // the property's advice
            results.put(babyId + "/" + s(x[0], "id") + "/" + s(x[1], "level"), r); // its score at that level
            return ok(arr(r));
        }
        case "listAdvice": {
            JsonObject r = results.get(babyId + "/" + p.getOrDefault("penId", ""));
            return r == null ? fail("还没有测评结果，请先开始测评") : ok(arr(r));
        }
        case "readNoticeRec":
            reads.add(p.getOrDefault("noticeId", "") + "/" + p.getOrDefault("userId", ""));
            return ok();
        default:
            return fail("未知接口 " + m);
        }
    }
}
