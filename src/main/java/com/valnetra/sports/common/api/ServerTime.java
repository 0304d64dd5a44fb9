package com.valnetra.sports.common.api;

/** The server's clock as the app sees it (the device clock; the app keeps no offset). */
public class ServerTime {

    /** Current server time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }
}
