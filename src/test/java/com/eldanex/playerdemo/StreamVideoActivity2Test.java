/*
 * Builds StreamVideoActivity2 and reads the local player's statuses from the log messages under
 * that tag. It checks the sequence logged while the activity is created, then the sequence after
 * clicking stop, prepare and start in turn.
 */
package com.eldanex.playerdemo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StreamVideoActivity2Test {

    private static List<String> statuses() {
        List<String> statuses = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StreamVideoActivity2")) {
            // Keeps the text after "status:", which is 7 characters long, so a message ending
            // "status:5" gives "5".
            statuses.add(item.msg.substring(item.msg.indexOf("status:") + 7));
        }
        return statuses;
    }

    @Test
    public void localPlayerStopsPreparesAndStartsFromItsButtons() {
        StreamVideoActivity2 activity = Robolectric.buildActivity(StreamVideoActivity2.class).setup().get();
        // onCreate plays the local stream: buffered, prepared, playing
        assertEquals(List.of("3", "5", "8"), statuses());

        activity.findViewById(R.id.btn_local_stop).performClick();
        activity.findViewById(R.id.btn_local_prepare).performClick();
        // Stop logs 19, and prepare then repeats 3 and 5 without 8, so playing should resume only
        // when start is clicked.
        assertEquals(List.of("3", "5", "8", "19", "3", "5"), statuses());
        activity.findViewById(R.id.btn_local_start).performClick();

        assertEquals("8", statuses().get(statuses().size() - 1));
        assertTrue(activity.letvPlayer.isPlaying());
    }
}
