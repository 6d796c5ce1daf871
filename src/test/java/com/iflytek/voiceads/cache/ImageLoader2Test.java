/*
 * Serves an 8×4 red PNG from a local HttpServer and loads it through ImageLoader2 twice. The
 * server's hit counter shows that the second load is answered from the disk cache. A path the
 * server does not handle must give a null bitmap. load() drives the main looper until the callback
 * has answered.
 */
package com.iflytek.voiceads.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoader2Test {
	private HttpServer server;
	/**
	 * Counts requests to /ad.png only; other paths are answered without passing through this
	 * handler.
	 */
	private final AtomicInteger hits = new AtomicInteger();
	private String base;

	@Before
	public void setUp() throws Exception {
		Bitmap image = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] body = png.toByteArray();
		// Port 0 lets the system choose a free port, which is read back when base is built.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/ad.png", exchange -> {
			hits.incrementAndGet();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// 1 GB free on the external storage that ImageFileCache measures
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private Bitmap load(String url) throws Exception {
		CacheConfig config = new CacheConfig();
		config.setUrl(url);
		// One-element arrays let the lambda write results back to this method. answered is kept
		// apart from result because null is a valid answer.
		final Bitmap[] result = new Bitmap[1];
		final boolean[] answered = new boolean[1];
		new ImageLoader2(RuntimeEnvironment.getApplication(), config).load(bitmap -> {
			result[0] = bitmap;
			answered[0] = true;
		});
		// Up to 500 rounds with 10 ms of sleep each, about 5 seconds, for the loader to answer.
		for (int i = 0; i < 500 && !answered[0]; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertEquals(true, answered[0]);
		return result[0];
	}

	@Test
	public void imageComesFromNetworkThenFromDiskCache() throws Exception {
		// external storage is unmounted here, so the cache falls back to the internal cache dir
		Bitmap first = load(base + "/ad.png");
		assertNotNull(first);
		assertEquals(8, first.getWidth());
		assertEquals(1, hits.get());

		Bitmap second = load(base + "/ad.png");
		assertNotNull(second);
		assertEquals(4, second.getHeight());
		// Still one hit after two loads, so the second bitmap did not come from the network.
		assertEquals(1, hits.get());
	}

	@Test
	public void missingImageAnswersNull() throws Exception {
		// "/none.png" does not fall under the "/ad.png" context, so the server answers 404 and the
		// loader is expected to hand back null.
		assertNull(load(base + "/none.png"));
	}
}
