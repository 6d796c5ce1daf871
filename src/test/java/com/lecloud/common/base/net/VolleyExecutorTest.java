/*
 * Sends real HTTP requests through VolleyExecutor to a JDK HttpServer on a free local port and
 * checks what reaches each callback. Each context answers one way: /nodes with a gzip body, /slow
 * late on its first hit only, /broken with 500, and /refused with 400 and a JSON body. submit()
 * builds a request with NodeParser and a Result callback, and each test waits with
 * VideoCloud.await on done(). slowHits and queries are filled from server threads, hence the
 * atomic and copy-on-write types.
 */
package com.lecloud.common.base.net;

import android.app.Application;

import com.android.levolley.DefaultRetryPolicy;
import com.android.levolley.NoConnectionError;
import com.android.levolley.TimeoutError;
import com.android.levolley.VolleyError;
import com.braroto.sdk.VideoCloud;
import com.braroto.sdk.play.entity.NodeInfoList;
import com.braroto.sdk.play.parser.NodeParser;
import com.lecloud.common.base.net.json.ResultJson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VolleyExecutorTest {
    /**
     * JSON that NodeParser turns into one node, with a curtime of 77.
     */
    private static final String NODES = "{\"nodelist\":[{\"location\":\"http://cdn/a.mp4\",\"playlevel\":1}],\"curtime\":77}";
    private HttpServer server;
    private String base;
    /**
     * Counts hits on /slow; only the first hit is delayed.
     */
    private final AtomicInteger slowHits = new AtomicInteger();
    private final List<String> queries = new CopyOnWriteArrayList<>();

    /** Records what reaches the request's callback. */
    static final class Result implements BaseCallback<Object> {
        volatile Object success;
        volatile VolleyError failure;

        @Override
        public void onSuccess(Object result) {
            success = result;
        }

        @Override
        public void onFail(VolleyError error) {
            failure = error;
        }

        boolean done() {
            return success != null || failure != null;
        }
    }

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port, which is read back into base; a backlog of 0
        // means the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/nodes", ex -> {
            // Records the raw query string, so a test can check how the parameters were encoded.
            queries.add(ex.getRequestURI().getRawQuery());
            ex.getResponseHeaders().set("content-encoding", "gzip");
            java.io.ByteArrayOutputStream packed = new java.io.ByteArrayOutputStream();
            // try-with-resources closes the gzip stream, which writes its trailer before the bytes
            // are taken.
            try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(packed)) {
                gzip.write(NODES.getBytes(StandardCharsets.UTF_8));
            }
            reply(ex, 200, packed.toByteArray());
        });
        server.createContext("/slow", ex -> {
            // Only the first request sleeps for 1.5 s. For example, with a 400 ms timeout and one
            // retry, the first try times out and the retry is answered at once, making 2 hits.
            if (slowHits.incrementAndGet() == 1) {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException ignored) {
                }
            }
            reply(ex, 200, NODES.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/broken", ex -> reply(ex, 500, "oops".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/refused", ex -> reply(ex, 400, "{\"nodelist\":[],\"errCode\":\"E1\"}".getBytes(StandardCharsets.UTF_8)));
        // A thread pool keeps the slow handler's sleep from holding up the other contexts.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
        // The length is declared up front, so the body must be exactly that many bytes.
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Result submit(BaseRequest.Builder builder) {
        Result result = new Result();
        VolleyExecutor.getInstance(RuntimeEnvironment.getApplication())
                .submit(builder.setMethod(0).setDataParser(new NodeParser()).setCallback(result).build());
        return result;
    }

    private static NodeInfoList nodes(Result result) {
        // Unchecked cast, since the parsed result reaches the callback as Object.
        return ((ResultJson<NodeInfoList>) result.success).getData();
    }

    @Test
    public void queuedRequestIsSentParsedAndDelivered() throws Exception {
        Result result = submit(new BaseRequest.Builder().setUrl(base + "/nodes")
                .addParameter("vu", "a b").addParameter("empty", ""));
        VideoCloud.await("delivery", result::done);
        assertNull(result.failure);
        assertEquals("vu=a+b", queries.get(0));
        // the gzip body was unpacked although the header came in lower case
        assertEquals("http://cdn/a.mp4", nodes(result).getNodelist().get(0).getLocation());
        assertEquals(77, nodes(result).getCurtime());
    }

    @Test
    public void timeoutIsRetriedByThePolicy() throws Exception {
        // DefaultRetryPolicy(400 ms timeout, 1 retry, multiplier 1): the first try times out
        // during the 1.5 s sleep, and the retry is answered at once.
        Result result = submit(new BaseRequest.Builder().setUrl(base + "/slow").setRetryPolicy(new DefaultRetryPolicy(400, 1, 1f)));
        VideoCloud.await("delivery", result::done);
        assertNull(result.failure);
        // One timed-out hit plus one retry.
        assertEquals(2, slowHits.get());
        assertEquals(1, nodes(result).getNodelist().size());
    }

    @Test
    public void errorsReachTheCallback() throws Exception {
        Result status = submit(new BaseRequest.Builder().setUrl(base + "/broken"));
        Result badRequest = submit(new BaseRequest.Builder().setUrl(base + "/refused"));
        // No retries, so the single 300 ms wait runs out before the 1.5 s sleep ends.
        Result timeout = submit(new BaseRequest.Builder().setUrl(base + "/slow").setRetryPolicy(new DefaultRetryPolicy(300, 0, 1f)));
        int closedPort;
        // Binds a free port and releases it at once, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Result refused = submit(new BaseRequest.Builder().setUrl("http://127.0.0.1:" + closedPort + "/x"));
        VideoCloud.await("all deliveries", () -> status.done() && badRequest.done() && timeout.done() && refused.done());
        // A 500 arrives as a RespStatusError carrying the status code.
        assertEquals(500, ((RespStatusError) status.failure).getStatusCode());
        // a 400 body is still parsed and handed on
        assertEquals("E1", nodes(badRequest).getErrCode());
        assertTrue(String.valueOf(timeout.failure), timeout.failure instanceof TimeoutError);
        assertTrue(String.valueOf(refused.failure), refused.failure instanceof NoConnectionError);
    }

    @Test
    public void shutdownCancelsRequestsInFlight() throws Exception {
        // The 5 s timeout keeps the request open through the first hit's 1.5 s sleep.
        Result result = submit(new BaseRequest.Builder().setUrl(base + "/slow").setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f)));
        // Shutdown must come only after the server holds the request.
        VideoCloud.await("request sent", () -> slowHits.get() == 1);
        VolleyExecutor.getInstance(RuntimeEnvironment.getApplication()).shutdown();
        // Keeps running the main looper for 2.5 s, longer than the 1.5 s reply, so any delivery
        // posted to it would have run by then.
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Neither the late reply nor a failure reached the callback.
        assertTrue(!result.done());
    }
}
