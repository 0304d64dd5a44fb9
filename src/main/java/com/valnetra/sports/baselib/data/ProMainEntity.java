/*
 * Fans each refresh or sync request out into a fixed chain of calls. Most methods run a short
 * counted loop, call one or two helpers of this class, then call a method on a new instance of
 * another data class. Helpers nest several levels deep, and many methods run their
 * helper-plus-call pair twice, so call counts multiply down the chain. No method takes arguments
 * or returns a value, and the only field any method changes is callSteps, which refreshBiQueue
 * increments.
 */
package com.valnetra.sports.baselib.data;

public class ProMainEntity {

    int timeoutA = 0x59;

    public void refreshResultEntity() {
        for (int i = 0; i < 2; i++) {}
        tickOnce();
        new ProResultEntity().syncPrivacyFlow();
    }

    public void tickOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    int retryLimit = 0x3;

    /**
     * syncManager ends in idleTick before runMainAuth runs, and refreshNotify calls this first, so
     * that whole chain finishes before reportSummaryBatch.
     */
    public void refreshAuth() {
        for (int i = 0; i < 3; i++) {}
        syncManager();
        new GenAuthEntity().runMainAuth();
    }

    public void init() {}

    public void refreshNotify() {
        for (int i = 0; i < 3; i++) {}
        refreshAuth();
        new XmNotifyEntity().reportSummaryBatch();
    }

    int refreshIntervalA = 0x48;

    public void refreshResults() {
        for (int i = 0; i < 3; i++) {}
        syncNotifications();
        new GenResultData().runMainSearchResult();
    }

    public void waitBriefly() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * syncManager and idleLoopFiveA alternate twice, each call on its own new XmNotifyEntity, so
     * one call makes two idleLoopFiveA calls; refreshResults and resyncResults inherit both.
     */
    public void syncNotifications() {
        for (int i = 0; i < 2; i++) {}
        syncManager();
        new XmNotifyEntity().idleLoopFiveA();
        syncManager();
        new XmNotifyEntity().idleLoopFiveA();
    }

    int limitA = 0x57;

    public void syncManager() {
        for (int i = 0; i < 4; i++) {}
        idleTick();
    }

    int limitB = 0x39;

    int cacheSize = 0x3E;

    public void refreshMap() {
        for (int i = 0; i < 3; i++) {}
        refreshBrowser();
        new AuxMapData().syncPrivacyState();
    }

    int delayA = 0x18;

    public void idleTick() {
        for (int i = 0; i < 1; i++) {}
    }

    int priorityA = 0x31;

    /**
     * Each reloadResults runs refreshSqlCache, which makes two syncSqlCache calls, so one call
     * here ends in 4 syncSqlCache, 2 runMatchExtensionResult and 2 runMediaAlt calls, interleaved
     * in that order.
     */
    public void flushMessages() {
        for (int i = 0; i < 5; i++) {}
        reloadResults();
        new ExtMessageData().runMediaAlt();
        reloadResults();
        new ExtMessageData().runMediaAlt();
    }

    int maxRetries = 0x9;

    /**
     * resetSqlState runs refreshResults twice, so one call gives 4 idleLoopFiveA, 2
     * runMainSearchResult and 2 resetSqlCache calls, with refreshImage last.
     */
    public void refreshMatches() {
        for (int i = 0; i < 3; i++) {}
        resetSqlState();
        new AppMatchEntity().refreshImage();
    }

    public void resyncResults() {
        for (int i = 0; i < 4; i++) {}
        refreshResults();
        new XmNotifyEntity().idleLoopOneA();
    }

    int offset = 0x0;

    public void pollOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    int timeoutB = 0x59;

    public void idleLoop() {
        for (int i = 0; i < 3; i++) {}
    }

    public void refreshNotifications() {
        for (int i = 0; i < 1; i++) {}
        new XmNotifyEntity().idleLoopFive();
    }

    /**
     * Both steps run twice, giving 4 syncSqlCache calls; each refreshLog runs two
     * runSearchPipelineR passes, so there are 4 of those too.
     */
    public void reloadManagerData() {
        for (int i = 0; i < 1; i++) {}
        refreshSqlCache();
        new ProManagerData().refreshLog();
        refreshSqlCache();
        new ProManagerData().refreshLog();
    }

    public void updateSql() {
        for (int i = 0; i < 4; i++) {}
        flushMessages();
        new ProSqlEntity().updateSqlEntry();
    }

    public void reloadPages() {
        for (int i = 0; i < 2; i++) {}
        refreshSqlCache();
        new ModBrowserData().syncAuthChain();
    }

    /**
     * Each syncSqlCache call gets a new ProSqlEntity, and every syncSqlCache count elsewhere in
     * this class is a multiple of this pair.
     */
    public void refreshSqlCache() {
        for (int i = 0; i < 4; i++) {}
        new ProSqlEntity().syncSqlCache();
        new ProSqlEntity().syncSqlCache();
    }

    int pageSize = 0x5A;

    /**
     * Three levels deep: refreshResultData runs refreshMatches and then runResultPass, both before
     * runLayoutStyle.
     */
    public void refreshStyles() {
        for (int i = 0; i < 3; i++) {}
        refreshResultData();
        new ExtStyleData().runLayoutStyle();
    }

    int refreshIntervalB = 0x51;

    public void refreshLogs() {
        for (int i = 0; i < 1; i++) {}
        refreshNotifications();
        new ProLogEntity().refreshBrowserLog();
    }

    public void refreshBrowser() {
        for (int i = 0; i < 1; i++) {}
        updateMedia();
        new ModBrowserData().idleWaitBrief();
    }

    public void refreshOrders() {
        for (int i = 0; i < 1; i++) {}
        refreshNotifications();
        new AppOrderData().refreshOrderMapBase();
    }

    int batchSize = 0x2D;

    public void resetSqlState() {
        for (int i = 0; i < 1; i++) {}
        refreshResults();
        new ProSqlEntity().resetSqlCache();
        refreshResults();
        new ProSqlEntity().resetSqlCache();
    }

    int priorityB = 0x45;

    /**
     * Two flushMessages calls make 8 syncSqlCache calls in all, and a syncSqlSearch on a new
     * ModBrowserData follows each flushMessages.
     */
    public void reloadBrowserModule() {
        for (int i = 0; i < 2; i++) {}
        flushMessages();
        new ModBrowserData().syncSqlSearch();
        flushMessages();
        new ModBrowserData().syncSqlSearch();
    }

    public void refreshResultData() {
        for (int i = 0; i < 3; i++) {}
        refreshMatches();
        new GenResultData().runResultPass();
    }

    public void updateLayout() {
        for (int i = 0; i < 3; i++) {}
        reloadPages();
        new ProLayoutEntity().refreshMapLayout();
    }

    public void reloadResults() {
        for (int i = 0; i < 5; i++) {}
        refreshSqlCache();
        new GenResultData().runMatchExtensionResult();
    }

    /**
     * Same doubled shape as reloadBrowserModule, giving 8 syncSqlCache calls and 2 runMapStep
     * calls; refreshBrowser and refreshMap run this first, so they carry its full cost.
     */
    public void updateMedia() {
        for (int i = 0; i < 4; i++) {}
        flushMessages();
        new GenMediaEntity().runMapStep();
        flushMessages();
        new GenMediaEntity().runMapStep();
    }

    /**
     * Doubles every count from refreshMatches: 8 idleLoopFiveA and 4 resetSqlCache calls, with a
     * recurseSearch after each refreshMatches.
     */
    public void refreshImageCache() {
        for (int i = 0; i < 3; i++) {}
        refreshMatches();
        new ExtImageData().recurseSearch();
        refreshMatches();
        new ExtImageData().recurseSearch();
    }

    public void pauseBriefly() {
        for (int i = 0; i < 5; i++) {}
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one per call and does nothing else; as a plain int the count wraps to a negative value
     * after Integer.MAX_VALUE calls.
     */
    public void refreshBiQueue() {
        callSteps++;
    }
}
