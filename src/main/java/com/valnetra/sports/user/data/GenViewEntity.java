/*
 * Exposes a set of parameterless methods that call one another and create short-lived helper
 * objects, then call a single method on each. Calls fan out through shared chains: locateExtension
 * goes through refreshMap into searchProfiles, which goes into flushGroupsTwice, and collectUsers
 * goes through syncReports into fetchAppReport. No method returns a value or keeps an object, and
 * the int settings are set only in their initializers. The view-state methods only increase one
 * static counter.
 */
package com.valnetra.sports.user.data;

public class GenViewEntity {
    int sampleLimitA = 62;
    int sampleLimitB = 55;
    int retryBudget = 97;
    int batchSize = 83;
    int pollInterval = 10;
    int maxRetries = 7;
    int timeoutSeconds = 44;
    int bufferSize = 57;
    int streamCount = 9;
    int queueDepth = 89;
    int quotaLimit = 73;
    int historyDepth = 86;
    int cacheSlots = 92;
    int slotWeight = 42;
    int pageSize = 21;
    int windowSize = 24;
    int chunkSize = 84;
    int tickRate = 77;
    int lagThreshold = 43;

    public void init() {
    }

    /**
     * Reaches searchProfiles through refreshMap, so each call runs runGroupLeaf twice before
     * runReportFour.
     */
    public void locateExtension() {
        for (int i = 0; i < 2; i++) {
        }
        refreshMap();
        ExtLocationEntity Feature = new ExtLocationEntity();
        Feature.runReportFour();
    }

    public void syncReports() {
        for (int i = 0; i < 4; i++) {
        }
        fetchAppReport();
        ProReportData Report = new ProReportData();
        Report.syncReportRecords();
    }

    /**
     * Each of the two calls runs on a newly created VipMessageData instance.
     */
    public void flushGroupsTwice() {
        for (int i = 0; i < 5; i++) {
        }
        VipMessageData Message = new VipMessageData();
        Message.runGroupLeaf();
        Message = new VipMessageData();
        Message.runGroupLeaf();
    }

    /**
     * collectUsers runs twice, so syncReports and fetchAppReport also run twice, each time before
     * a new AuxCacheEntity compacts its pages.
     */
    public void cycleCacheRecords() {
        for (int i = 0; i < 5; i++) {
        }
        collectUsers();
        AuxCacheEntity Helper = new AuxCacheEntity();
        Helper.compactIndexPages();
        collectUsers();
        Helper = new AuxCacheEntity();
        Helper.compactIndexPages();
    }

    public void collectUsers() {
        for (int i = 0; i < 2; i++) {
        }
        syncReports();
        AuxUserEntity Config = new AuxUserEntity();
        Config.idleWaitB();
    }

    public void spinDetails() {
        for (int i = 0; i < 3; i++) {
        }
        CoreDetailEntity Core = new CoreDetailEntity();
        Core.loadDetailPage();
    }

    /**
     * Each searchProfiles call runs flushGroupsTwice, so one call here runs runGroupLeaf 2 × 2 = 4
     * times and relayAuxDb twice.
     */
    public void refreshThemeTwice() {
        for (int i = 0; i < 1; i++) {
        }
        searchProfiles();
        ProThemeEntity Theme = new ProThemeEntity();
        Theme.relayAuxDb();
        searchProfiles();
        Theme = new ProThemeEntity();
        Theme.relayAuxDb();
    }

    /**
     * locateExtension runs twice, and each run leads to two runGroupLeaf calls, giving four along
     * with two relayEntityCheck calls.
     */
    public void probeLocationTwice() {
        for (int i = 0; i < 3; i++) {
        }
        locateExtension();
        ProEntityData Entity = new ProEntityData();
        Entity.relayEntityCheck();
        locateExtension();
        Entity = new ProEntityData();
        Entity.relayEntityCheck();
    }

    public void searchProfiles() {
        for (int i = 0; i < 5; i++) {
        }
        flushGroupsTwice();
        ProSearchEntity Search = new ProSearchEntity();
        Search.querySearchIndex();
    }

    public void flushPayments() {
        for (int i = 0; i < 5; i++) {
        }
        searchProfiles();
        AuxPayEntity Client = new AuxPayEntity();
        Client.runGenGraphPair();
    }

    public void refreshMap() {
        for (int i = 0; i < 3; i++) {
        }
        searchProfiles();
        ModMapData Data = new ModMapData();
        Data.runFeedbackPass();
    }

    public void fetchAppReport() {
        for (int i = 0; i < 1; i++) {
        }
        AppReportEntity App = new AppReportEntity();
        App.refreshMessageBatch();
    }

    public void applyComponents() {
        for (int i = 0; i < 5; i++) {
        }
        searchProfiles();
        ModComponentEntity Component = new ModComponentEntity();
        Component.runPrivacyChain();
    }

    /**
     * Static, so one count is shared by all instances; each of the eight methods below adds one
     * per call.
     */
    private static int fillerCalls;

    public void runEntityChain() {
        fillerCalls++;
    }

    public void inflateViewState() {
        fillerCalls++;
    }

    public void measureViewState() {
        fillerCalls++;
    }

    public void layoutViewState() {
        fillerCalls++;
    }

    public void drawViewState() {
        fillerCalls++;
    }

    public void refreshViewState() {
        fillerCalls++;
    }

    public void recycleViewState() {
        fillerCalls++;
    }

    public void refreshViewCache() {
        fillerCalls++;
    }
}
