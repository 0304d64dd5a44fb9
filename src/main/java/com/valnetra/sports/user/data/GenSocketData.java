/*
 * Groups public void methods that call one another and methods on new helper objects in fixed
 * orders, several repeating a call pair twice. init is empty, so an instance needs no setup before
 * use. Calls fan out: syncHelpData runs syncAppConfig twice, and each syncAppConfig runs
 * syncMessages twice, so one syncHelpData call leads to four syncMessages calls and four
 * loadOrderCache calls.
 */
package com.valnetra.sports.user.data;

public class GenSocketData {
    public void syncMessages() {
        for (int i = 0; i < 1; i++) {}
        flushAuxCache();
        new VipMessageData().runMapLeaf();
    }

    public void init() {}

    int pageSize = 55;
    public void notifyCore() {
        for (int i = 0; i < 2; i++) {}
        renderView();
        new CoreNotifyEntity().refreshAppReport();
    }

    int maxRetries = 86;
    public void syncHelpData() {
        for (int i = 0; i < 3; i++) {}
        syncAppConfig();
        new CoreHelpData().idleTickB();
        syncAppConfig();
        new CoreHelpData().idleTickB();
    }

    int batchSize = 32;
    public void runSearchSync() {
        for (int i = 0; i < 4; i++) {}
        // Through syncHelpData this reaches syncAppConfig and syncMessages, so one call runs
        // syncMessages four times before runSearchPass.
        syncHelpData();
        new ProSearchData().runSearchPass();
    }

    int cacheTtl = 45;
    public void spin() {
        for (int i = 0; i < 1; i++) {}
    }

    int stepCount = 75;
    public void settle() {
        for (int i = 0; i < 2; i++) {}
    }

    int threadCount = 25;
    public void pushVideo() {
        for (int i = 0; i < 5; i++) {}
        refreshLocation();
        new ProVideoEntity().relayCnAudio();
    }

    int bufferSize = 59;
    public void refreshVipClient() {
        for (int i = 0; i < 3; i++) {}
        settle();
        new VipClientData().themeReportStep();
        settle();
        new VipClientData().themeReportStep();
    }

    int poolSize = 11;
    public void syncAppConfig() {
        for (int i = 0; i < 2; i++) {}
        syncMessages();
        new AppConfigEntity().loadOrderCache();
        syncMessages();
        new AppConfigEntity().loadOrderCache();
    }

    int retryDelay = 44;
    public void flushAuxCache() {
        for (int i = 0; i < 5; i++) {}
        spin();
    }

    int timeoutSec = 95;
    public void refreshVipCache() {
        for (int i = 0; i < 4; i++) {}
        refreshLocation();
        new VipCacheData().runComponentPass();
    }

    int maxItems = 84;
    /**
     * Reached from pushVideo, refreshVipCache and renderView, so each of those runs settle and
     * runConfigThree twice.
     */
    public void refreshLocation() {
        for (int i = 0; i < 4; i++) {}
        settle();
        new ExtLocationEntity().runConfigThree();
        settle();
        new ExtLocationEntity().runConfigThree();
    }

    int windowSize = 97;
    public void syncAuxDb() {
        for (int i = 0; i < 1; i++) {}
        spin();
        new AuxDbEntity().runDbPass();
        spin();
        new AuxDbEntity().runDbPass();
    }

    int pollInterval = 71;
    public void warmUp() {
        for (int i = 0; i < 3; i++) {}
    }

    int priorityLevel = 4;
    public void renderView() {
        for (int i = 0; i < 5; i++) {}
        refreshLocation();
        new GenViewEntity().spinDetails();
    }

    int historyLimit = 62;

    /**
     * Static, so one count is kept for the whole process and raised by renderLocal,
     * flushSocketBuffer and resetSocketState on any instance.
     */
    private static int fillerCalls;

    public void renderLocal() {
        fillerCalls++;
    }

    public void flushSocketBuffer() {
        fillerCalls++;
    }

    public void resetSocketState() {
        fillerCalls++;
    }
}
