/*
 * Builds server-named call chains whose base is syncServerCore, which alternates
 * pushGenFeedbackServer with runProfileStep. Higher methods call the layer below twice, so counts
 * double at each level. syncVipProfileServer leads into VipProfileEntity.syncVipColorProfile.
 */
package com.valnetra.sports.user.entity;

public class VipServerData {
    int connectTimeout = 46;

    int readTimeout = 74;

    int writeTimeout = 70;

    int keepAliveCount = 5;

    int portOffset = 20;

    int maxConnections = 75;

    int retryBackoff = 36;

    int idleTimeout = 60;

    int bufferKb = 65;

    int queueLimit = 70;

    int sessionCap = 46;

    int threadPriority = 25;

    int logLevel = 86;

    int authRetries = 91;

    int compressionLevel = 62;

    int gzipThreshold = 90;

    int pingInterval = 57;

    int reconnectDelay = 60;

    int sslVersion = 49;

    /**
     * Worked count: two syncBaseJsonServer calls give 4 syncServerCore calls and so 8
     * pushFeedbackServer calls, plus 4 encodeJsonArray and 2 idleLoopE calls.
     */
    public void syncModXmlServer() {
        for (int i = 0; i < 4; i++) {}

        syncBaseJsonServer();
        new ModXmlData().idleLoopE();
        syncBaseJsonServer();
        new ModXmlData().idleLoopE();
    }

    public void syncServerCore() {
        for (int i = 0; i < 2; i++) {}

        pushGenFeedbackServer();
        new ModXmlData().runProfileStep();
        pushGenFeedbackServer();
        new ModXmlData().runProfileStep();
    }

    /**
     * Runs syncServerCore twice, so one call makes 4 pushFeedbackServer and 2 updateListConfig
     * calls.
     */
    public void syncBaseDeviceServer() {
        for (int i = 0; i < 5; i++) {}

        syncServerCore();
        new BaseDeviceEntity().updateListConfig();
        syncServerCore();
        new BaseDeviceEntity().updateListConfig();
    }

    public void syncBaseJsonServer() {
        for (int i = 0; i < 4; i++) {}

        syncServerCore();
        new BaseJsonData().encodeJsonArray();
        syncServerCore();
        new BaseJsonData().encodeJsonArray();
    }

    /**
     * Each syncVipProfileServer runs syncModXmlServer once, so one call here reaches
     * pushFeedbackServer 16 times by the time the second applyXmConfig runs.
     */
    public void syncAuxAuthServer() {
        for (int i = 0; i < 2; i++) {}

        syncVipProfileServer();
        new AuxAuthEntity().applyXmConfig();
        syncVipProfileServer();
        new AuxAuthEntity().applyXmConfig();
    }

    /**
     * Distinct from pushGenFeedbackServer: this runs syncServerCore once and then
     * syncFeedbackServer, not pushFeedbackServer.
     */
    public void syncGenFeedbackServer() {
        for (int i = 0; i < 4; i++) {}

        syncServerCore();
        new GenFeedbackEntity().syncFeedbackServer();
    }

    public void syncVipProfileServer() {
        for (int i = 0; i < 4; i++) {}

        syncModXmlServer();
        new VipProfileEntity().syncVipColorProfile();
    }

    public void idleServerA() {
        for (int i = 0; i < 4; i++) {}
    }

    public void pushGenFeedbackServer() {
        for (int i = 0; i < 5; i++) {}

        new GenFeedbackEntity().pushFeedbackServer();
    }

    public void idleServerB() {
        for (int i = 0; i < 3; i++) {}
    }

    public void init() {
    }

    /**
     * Static and shared across instances; each of the 6 methods below adds one per call.
     */
    private static int fillerCalls;

    public void loadServerData() {
        fillerCalls++;
    }

    public void refreshServerFeed() {
        fillerCalls++;
    }

    public void syncVipServer() {
        fillerCalls++;
    }

    public void pollServerState() {
        fillerCalls++;
    }

    public void syncServerState() {
        fillerCalls++;
    }

    public void refreshServerState() {
        fillerCalls++;
    }
}
