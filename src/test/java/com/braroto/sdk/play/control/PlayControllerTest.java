/*
 * Drives a PlayController against the VideoCloud test backend. Each test creates an activity,
 * initialises LeCloud, gives the controller a surface and a recording listener, calls init(),
 * starts authentication for a user and video pair, then polls with VideoCloud.await until a given
 * event code has been recorded. Recorded events are arrays with the code first and the listener's
 * arguments after it, so assertions read the arguments from index 1.
 */
package com.braroto.sdk.play.control;

import android.app.Activity;

import com.braroto.sdk.VideoCloud;
import com.braroto.sdk.play.listener.ControlListener;
import com.lecloud.common.cde.LeCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayControllerTest {
    /**
     * Filled by the listener callback on whatever thread raises events and read by event(); each
     * entry is [event code, args...].
     */
    private final List<Object[]> events = new ArrayList<>();
    private PlayController controller;

    @Before
    public void setUp() throws Exception {
        VideoCloud.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LeCloud.init(activity);
        controller = new PlayController(activity);
        controller.setSurfaceView(VideoCloud.videoView(activity));
        // The listener is attached before init(), so events raised during init and everything
        // after it are recorded.
        controller.setControlListener(new ControlListener() {
            @Override
            public void onEvent(int event, Object... args) {
                // Shifts the arguments one place right behind the code, e.g. onEvent(90, 0, set,
                // "title") is stored as [90, 0, set, "title"].
                Object[] entry = new Object[args.length + 1];
                entry[0] = event;
                System.arraycopy(args, 0, entry, 1, args.length);
                events.add(entry);
            }
        });
        controller.init();
    }

    @After
    public void tearDown() {
        // The skew is a static field that the timestamp test raises, so it is reset here for
        // whichever test runs next.
        VideoCloud.API.clockSkewSeconds = 0;
        controller.destory();
        LeCloud.destory();
    }

    /**
     * Returns the first entry recorded for this code, or null while none has arrived. entry[0]
     * holds a boxed Integer, so equals on the autoboxed code matches.
     */
    private Object[] event(int code) {
        for (Object[] entry : events) {
            if (entry[0].equals(code)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * startAuth answers asynchronously through the listener, so callers wait for event 90 or 97
     * afterwards.
     */
    private void auth(String uu, String vu) {
        com.braroto.sdk.play.entity.Config config = new com.braroto.sdk.play.entity.Config();
        config.setUserUnique(uu);
        config.setVideoUnique(vu);
        controller.setConfig(config);
        controller.startAuth();
    }

    @Test
    public void authenticatesPicksDefinitionAndPlays() throws Exception {
        auth("uu-test", "vu-song");
        VideoCloud.await("auth result", () -> event(90) != null);
        Object[] auth = event(90);
        // For event 90 the test expects status 0, then the available definitions as an ordered
        // set, then the video title.
        assertEquals(0, auth[1]);
        assertEquals(new LinkedHashSet<>(Arrays.asList("mp4_350", "mp4_800")), auth[2]);
        assertEquals("小星星", auth[3]);

        controller.playVideoByDefinition("mp4_800");
        VideoCloud.await("first frame", () -> event(110) != null);
        assertEquals("mp4_800", controller.getDefinition());
        // The URL is passed as the failure message so a mismatch shows the resolved URL.
        assertTrue(controller.resolvedUrl, controller.resolvedUrl.contains("/lecloud/media/vu-song_mp4_800.mp4?"));
        assertTrue(controller.isPlaying());
        // prepared (buffer end, then ready) came before the first frame
        assertTrue(event(911) != null && event(9999) != null);
        assertEquals(30, controller.getTotalDuration());

        controller.pauseVideo();
        assertTrue(!controller.isPlaying() && event(92) != null);
    }

    @Test
    public void unknownVideoReportsTheServerCode() throws Exception {
        auth("uu-test", "vu-missing");
        VideoCloud.await("auth error", () -> event(97) != null);
        assertEquals(10003, event(97)[1]);
        assertEquals("video not found", event(97)[2]);
    }

    @Test
    public void timestampErrorRetriesWithTheServerClockEachTime() throws Exception {
        // Round 1 sets a skew of 3600 s, and rounds 2, 3 and 4 set 7200, 10800 and 14400 s. Every
        // round must still end with status 0, so the clock correction has to be redone on each
        // error and not only on the first.
        for (int round = 1; round <= 4; round++) {
            // Cleared so that event(90) finds this round's result and not one from an earlier
            // round.
            events.clear();
            // each round the server clock moves an hour on, so the stored time is off again
            VideoCloud.API.clockSkewSeconds = 3600L * round;
            auth("uu-test", "vu-song");
            VideoCloud.await("auth after retry, round " + round, () -> event(90) != null);
            assertEquals(0, event(90)[1]);
        }
    }
}
