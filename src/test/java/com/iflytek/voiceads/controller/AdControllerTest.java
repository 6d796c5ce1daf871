/*
 * Tests AdDataLoader and AdController against a local HttpServer with one handler that records
 * every request path and answers by path. /ad returns ad JSON whose download, click, show and
 * install URLs point back at the server. /game.apk returns 3000 zero bytes, /missing returns 404
 * and any other path an empty 200. recorder() writes the loaded ad's name, or "failed <code>",
 * into result, and await() idles the main looper until a condition holds. The tests cover reading
 * the tracking URLs, a failed request with a retry dialog, and the path from click through
 * download, install intent and package-added broadcast to the install report.
 */
package com.iflytek.voiceads.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.iflytek.voiceads.listener.AdEventListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdControllerTest {
    private HttpServer server;
    /**
     * A CopyOnWriteArrayList, because the server thread adds paths while the test thread reads
     * them.
     */
    private final List<String> calls = new CopyOnWriteArrayList<String>();
    private String base;
    /**
     * A one-slot holder written by the listener callbacks; it stays null until the request
     * answers.
     */
    private final String[] result = new String[1];

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            calls.add(path);
            // base is read when a request arrives, and by then it has already been set from the
            // server's chosen port.
            byte[] body = path.equals("/ad") ? ("{\"name\":\"Game\",\"url\":\"" + base + "/game.apk\","
                    + "\"package\":\"com.example.game\",\"click\":[\"" + base + "/click\"],"
                    + "\"show\":[\"" + base + "/show\"],\"install\":[\"" + base + "/install\"]}").getBytes("UTF-8")
                    : path.equals("/game.apk") ? new byte[3000] : new byte[0];
            // A length of -1 tells the server there is no body, which is the case for /missing and
            // for the tracking paths.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private AdEventListener recorder() {
        return new AdEventListener() {
            public void onAdLoaded(JSONObject ad) { result[0] = ad.optString("name"); }
            public void onAdFailed(int errorCode) { result[0] = "failed " + errorCode; }
        };
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms, about 5 seconds; the final assertion fails if the condition never
        // held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void requestAdDataFillsTheTrackingUrls() throws Exception {
        AdDataLoader loader = new AdDataLoader(RuntimeEnvironment.getApplication());
        loader.setListener(recorder());
        loader.requestAd(base + "/ad");
        await(() -> result[0] != null);
        assertEquals("Game", result[0]);
        // clickUrls and installUrls hold the URLs from the JSON's "click" and "install" arrays.
        assertEquals(base + "/click", loader.clickUrls.getString(0));
        assertEquals(base + "/install", loader.installUrls.getString(0));
    }

    @Test
    public void failedRequestReportsTheStatusAndOffersARetry() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController controller = new AdController(activity);
        controller.setListener(recorder());
        controller.requestAd(base + "/missing");
        await(() -> result[0] != null);
        assertEquals("failed 404", result[0]);
        // The extra idle lets the retry dialog that follows the failure be shown before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button repeats the request, so the second recorded call is /missing again.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> calls.size() == 2);
        assertEquals("/missing", calls.get(1));
    }

    @Test
    public void clickedAdIsDownloadedAndItsInstallReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdController controller = new AdController(activity);
        controller.setListener(recorder());
        controller.requestAd(base + "/ad");
        await(() -> result[0] != null);
        // Showing and clicking the ad at index 0 are expected to hit /show and /click.
        controller.onAdShown(0);
        controller.onAdClicked(0);
        ShadowLooper.idleMainLooper();
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button of this dialog starts the download of /game.apk.
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded file, whose size must equal the 3000 bytes
        // served.
        assertEquals(3000, new java.io.File(install.getData().getPath()).length());

        // The package name matches the ad's "package" field, which is expected to trigger the
        // request to /install.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        await(() -> calls.contains("/install"));
        // The ad's status is expected to be 2 once the install report has been made.
        assertEquals(2, controller.adInfos.get(0).status);
        assertTrue(calls.containsAll(java.util.Arrays.asList("/show", "/click", "/game.apk")));
    }
}
