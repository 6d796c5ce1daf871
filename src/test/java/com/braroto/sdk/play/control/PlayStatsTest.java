/*
 * Checks that playing a video produces reports on the tracker paths recorded in
 * VideoCloud.API.trackerRequests, and that reports which cannot be delivered are kept in
 * PlayerDatabase and resent later. play() runs init, authentication, choice of the mp4_350
 * definition and waiting for the first frame. sent() pulls one query parameter's values out of the
 * recorded request URLs by path prefix. trackerThroughProxy decides whether tracker requests reach
 * the backend, and tearDown turns it off again.
 */
package com.braroto.sdk.play.control;

import android.app.Activity;

import com.braroto.sdk.VideoCloud;
import com.braroto.sdk.play.database.PlayerDatabase;
import com.lecloud.common.cde.LeCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayStatsTest {
    private Activity activity;
    private PlayController controller;
    /**
     * Holds only event codes, since these tests never read the event arguments.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        VideoCloud.start();
        // Cleared so that sent() sees only the requests made by this test.
        VideoCloud.API.trackerRequests.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LeCloud.init(activity);
        // the store is process-wide: drop what other tests' players left in it
        PlayerDatabase store = PlayerDatabase.getInstance(activity);
        // Deletes the head record until the store is empty. The cap of 100 keeps setUp from
        // looping forever if getActionTracker keeps returning a record.
        for (int i = 0; i < 100 && store.getActionTracker() != null; i++) {
            store.deleteActionTracker(store.getActionTracker());
        }
        controller = new PlayController(activity);
        controller.setSurfaceView(VideoCloud.videoView(activity));
        // init() is left to play(), so each test can switch the proxy on before anything is
        // reported.
        controller.setControlListener((event, args) -> events.add(event));
    }

    @After
    public void tearDown() {
        VideoCloud.trackerThroughProxy(false);
        controller.destory();
        LeCloud.destory();
    }

    private void play() throws InterruptedException {
        controller.init();
        com.braroto.sdk.play.entity.Config config = new com.braroto.sdk.play.entity.Config();
        config.setUserUnique("uu-test");
        config.setVideoUnique("vu-song");
        controller.setConfig(config);
        controller.startAuth();
        VideoCloud.await("auth", () -> events.contains(90));
        controller.playVideoByDefinition("mp4_350");
        VideoCloud.await("first frame", () -> events.contains(110));
    }

    /**
     * Collects the values of key from every recorded request that starts with path. It iterates
     * over a copy, so requests added by reporting threads while it runs cannot disturb the loop.
     */
    private List<String> sent(String path, String key) {
        List<String> values = new ArrayList<>();
        for (String request : new ArrayList<>(VideoCloud.API.trackerRequests)) {
            if (request.startsWith(path)) {
                // Splits everything after the first '?'. For "/irs/?act=A-0-0&sid=vu-song" the
                // pairs are act=A-0-0 and sid=vu-song.
                for (String pair : request.substring(request.indexOf('?') + 1).split("&")) {
                    // Matching on key plus "=" keeps "ac" from also matching "act=A-0-0".
                    if (pair.startsWith(key + "=")) {
                        values.add(pair.substring(key.length() + 1));
                    }
                }
            }
        }
        return values;
    }

    @Test
    public void playIsReportedToBothTrackersAndTheEnvironmentOnce() throws Exception {
        VideoCloud.trackerThroughProxy(true);
        play();
        controller.stopVideo();
        // Reporting is asynchronous, so the test waits until both trackers have received "end"
        // before it reads the other actions.
        VideoCloud.await("end reports", () -> sent("/cloud_pl/", "ac").contains("end") && sent("/irs/", "ev").contains("end"));
        List<String> actions = sent("/cloud_pl/", "ac");
        for (String action : new String[]{"launch", "init", "gslb", "play", "block", "end"}) {
            assertTrue(action + " in " + actions, actions.contains(action));
        }
        assertTrue(sent("/cloud_pl/", "vt").contains("mp4_350"));
        // Comparing the list's string form checks the count as well: "[android]" means exactly one
        // environment request.
        assertEquals("[android]", sent("/env/", "os").toString());
        // Two /irs/ requests are expected, in the order A then B, both carrying the video id as
        // sid.
        assertEquals("[A-0-0, B-0-0]", sent("/irs/", "act").toString());
        assertEquals("[vu-song, vu-song]", sent("/irs/", "sid").toString());
    }

    @Test
    public void failedReportIsStoredAndResentLater() throws Exception {
        PlayerDatabase store = PlayerDatabase.getInstance(activity);
        play();
        // the tracker host cannot be reached: the reports are kept
        VideoCloud.await("stored report", () -> store.getActionTracker() != null);
        Map<String, String> stored = store.getActionTracker();
        assertTrue(stored.containsKey("ac") && stored.containsKey("uuid"));

        VideoCloud.trackerThroughProxy(true);
        // Each pass remembers the head record, asks the reporter to retry, and waits until the
        // head changes. At most 20 passes are made, and the loop stops once the store is empty.
        for (int i = 0; i < 20 && store.getActionTracker() != null; i++) {
            Map<String, String> next = store.getActionTracker();
            controller.eventReporter.retryFailedReports();
            VideoCloud.await("resent", () -> !next.equals(store.getActionTracker()));
        }
        assertNull(store.getActionTracker());
        // The action of the first stored record must appear among the actions that reached
        // /cloud_pl/.
        assertTrue(sent("/cloud_pl/", "ac").contains(stored.get("ac")));
    }
}
