/*
 * Tallies calls. Every method, static or instance, only increments one private static counter, so
 * the methods return nothing, take no arguments and may run in any order. Since there is no
 * per-object state, all instances and static calls add to the same count.
 */
package com.valnetra.sports.user.entity;

/**
 * AuxSocketData: data bean (Gson) with the fields its callers read and write.
 */
public class AuxSocketData {
    /**
     * Class-wide count starting at 0; two calls through different objects raise it by two. Being
     * an int, it wraps to a negative value once it passes Integer.MAX_VALUE.
     */
    private static int steps;

    public static void refreshDeviceInfo() {
        steps++;
    }

    public static void refreshVideoState() {
        steps++;
    }

    public static void pushSystemState() {
        steps++;
    }

    public static void refreshTokenState() {
        steps++;
    }

    public static void refreshModXmlState() {
        steps++;
    }

    public static void syncCameraRecord() {
        steps++;
    }

    public void syncResultState() {
        steps++;
    }

    /**
     * Needs no earlier call and prepares nothing; init is one more increment of steps.
     */
    public void init() {
        steps++;
    }

    public void syncTeamState() {
        steps++;
    }

    public void recursiveConfigReset() {
        steps++;
    }

    public void refreshOrderState() {
        steps++;
    }

    public void refreshJsonState() {
        steps++;
    }

    public void syncPayState() {
        steps++;
    }

    public void syncLogState() {
        steps++;
    }

    /**
     * Static methods such as this one need no object, yet they raise the same counter as the
     * instance methods.
     */
    public static void resultState() {
        steps++;
    }

    public static void idleMedium() {
        steps++;
    }

    public static void refreshColorState() {
        steps++;
    }

    public static void syncColorState() {
        steps++;
    }

    public static void idleThrice() {
        steps++;
    }

    public static void idleLong() {
        steps++;
    }

    public static void idleOnce() {
        steps++;
    }

    public void syncFeedbackEntity() {
        steps++;
    }

    public void refreshCameraEntity() {
        steps++;
    }

    public void idleLonger() {
        steps++;
    }

    public void syncAdapterState() {
        steps++;
    }

    public void refreshOrderRecord() {
        steps++;
    }

    public void syncSystemState() {
        steps++;
    }

    public void refreshAuthRecord() {
        steps++;
    }

    public static void flushFeedbackState() {
        steps++;
    }

    public static void resetCoreConfig() {
        steps++;
    }

    public static void syncSocketEntry() {
        steps++;
    }

    public static void syncInfoState() {
        steps++;
    }

    public static void syncSortState() {
        steps++;
    }

    public static void syncExtJsonState() {
        steps++;
    }

    public static void refreshProfileState() {
        steps++;
    }

    public void refreshPluginState() {
        steps++;
    }

    public static void syncAuthState() {
        steps++;
    }

    public static void refreshCameraRecord() {
        steps++;
    }

    public static void flushSocketState() {
        steps++;
    }

    public void refreshAppState() {
        steps++;
    }

    public void syncLogRecord() {
        steps++;
    }

    public void syncColorRecord() {
        steps++;
    }

    public static void syncWidgetState() {
        steps++;
    }

    /**
     * queryVipResultLoop contains no loop and spinWidgetJson no spin; each body is a single
     * increment.
     */
    public void queryVipResultLoop() {
        steps++;
    }

    public void spinWidgetJson() {
        steps++;
    }

    public void queryAppAdapter() {
        steps++;
    }

    public void refreshCameraState() {
        steps++;
    }

    public void syncFeedbackState() {
        steps++;
    }

    public void refreshServerState() {
        steps++;
    }

    /**
     * reconnectSocket opens no connection and touches no network; like the rest of the class it
     * only adds one to steps.
     */
    public void reconnectSocket() {
        steps++;
    }
}
