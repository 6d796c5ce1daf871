package com.braroto.sdk.play;

/**
 * Service addresses of the player. The live-auth query carries the path, so a retry on another
 * host keeps it; its placeholders liveIdParams, playTypeValue and keyValue are filled per request.
 */
public class PlayUrls {
    /**
     * Computed once when the class loads, so yxt.server must be set before then.
     */
    public static String liveAuthBaseUrl = host("http://live.example");
    public static String liveAuthQuery = "/lecloud/live/auth?liveIdParams&playType=playTypeValue&key=keyValue";

    /** The stand-in server (the yxt.server property, host:port) when set, else the given host. */
    public static String host(String fixedHost) {
        String server = System.getProperty("yxt.server");
        // The property gives host:port only, and the scheme is added here.
        return server == null ? fixedHost : "http://" + server;
    }
}
