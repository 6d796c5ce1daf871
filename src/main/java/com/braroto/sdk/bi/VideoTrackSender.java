/*
 * Thread that fires one request at a tracker URL with 5-second connect and read timeouts, and only
 * logs the status code or the failure under the event name.
 */
package com.braroto.sdk.bi;

import com.lecloud.common.base.util.Logger;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one video-tracker URL on its own thread; the answer is only logged.
 */
class VideoTrackSender extends Thread {
    final PlayStatManager manager;
    private final String url;
    private final String event;

    VideoTrackSender(PlayStatManager manager, String url, String event) {
        this.manager = manager;
        this.url = url;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // getResponseCode is the call that sends the request and waits for the answer.
            Logger.d("IRTracker", event + " sent: " + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            Logger.e("IRTracker", event + " not sent", e);
        }
    }
}
