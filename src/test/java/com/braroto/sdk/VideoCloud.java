package com.braroto.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixnolia.yxt.server.VideoApi;
import com.letv.player.BaseSurfaceView;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Test support: the video cloud stand-in on a loopback port (one per test JVM, named by
 * yxt.server), waiting on background work, and a video view whose surface is valid.
 */
public final class VideoCloud {
    public static final VideoApi API = new VideoApi();
    private static HttpServer server;

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            API.mount(server);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
            API.putVideo("uu-test", "vu-song", "小星星", 30);
        }
        String address = "127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("yxt.server", address);
        return address;
    }

    /** Lets the tracker hosts reach the stand-in (as an HTTP proxy), or not (null). */
    public static void trackerThroughProxy(boolean on) {
        if (on) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** A player view with a drawable surface, as on a device. */
    public static BaseSurfaceView videoView(Context context) {
        BaseSurfaceView view = new BaseSurfaceView(context) {
            {
                final SurfaceHolder holder = new ValidHolder();
                surfaceView = new SurfaceView(context) {
                    @Override
                    public SurfaceHolder getHolder() {
                        return holder;
                    }
                };
            }
        };
        return view;
    }

    static final class ValidHolder implements SurfaceHolder {
        private final Surface surface = new Surface(new SurfaceTexture(0));

        public void addCallback(Callback callback) {
        }

        public void removeCallback(Callback callback) {
        }

        public boolean isCreating() {
            return false;
        }

        public void setType(int type) {
        }

        public void setFixedSize(int width, int height) {
        }

        public void setSizeFromLayout() {
        }

        public void setFormat(int format) {
        }

        public void setKeepScreenOn(boolean screenOn) {
        }

        public Canvas lockCanvas() {
            return null;
        }

        public Canvas lockCanvas(Rect dirty) {
            return null;
        }

        public void unlockCanvasAndPost(Canvas canvas) {
        }

        public Rect getSurfaceFrame() {
            return new Rect();
        }

        public Surface getSurface() {
            return surface;
        }
    }
}
