/*
 * Groups public routines that each run a fixed sequence of calls: some call sibling routines here,
 * and many then create a new object of another class and call one method on it. No method takes
 * arguments or returns a value, so the effect of each routine depends only on the order of its
 * calls and on what the called classes do. Calls nest, for example syncXmManagerAlt reaches
 * syncXmManager, then syncModAdapter, then syncCoreUser twice. Each call builds new objects, so
 * nothing carries over between calls through those objects.
 */
package com.valnetra.sports.user.data;

public class CoreHelpData {
    int pollIntervalA = 78;
    int pollIntervalB = 34;
    int retryLimit = 15;
    int timeoutA = 34;
    int batchSizeA = 75;
    int batchSizeB = 42;
    int cacheLimitA = 52;
    int cacheLimitB = 53;
    int initialOffset = 0;
    int maxThreadsA = 76;
    int maxThreadsB = 48;
    int delayMs = 30;

    public void init() {
    }

    /**
     * Each syncCoreUser call also runs syncExtLocation, so one call here creates two
     * ExtLocationEntity, two CoreUserData and two AppConfigEntity objects, alternating user sync
     * with config sync.
     */
    public void syncAppConfig() {
        for (int i = 0; i < 4; i++) {
        }
        syncCoreUser();
        new AppConfigEntity().syncCoreHelp();
        syncCoreUser();
        new AppConfigEntity().syncCoreHelp();
    }

    public void syncGenResult() {
        for (int i = 0; i < 3; i++) {
        }
        idleTickE();
        idleTickE();
    }

    public void syncModAdapter() {
        for (int i = 0; i < 5; i++) {
        }
        syncCoreUser();
        syncCoreUser();
    }

    public void syncModComponent() {
        for (int i = 0; i < 2; i++) {
        }
        syncExtLocation();
        new ModComponentEntity().runResultBatch();
        syncExtLocation();
        new ModComponentEntity().runResultBatch();
    }

    public void syncCoreManager() {
        for (int i = 0; i < 1; i++) {
        }
        syncAppImage();
        new CoreManagerEntity().syncVipGraph();
        syncAppImage();
        new CoreManagerEntity().syncVipGraph();
    }

    public void refreshModComponent() {
        for (int i = 0; i < 4; i++) {
        }
        loadModAdapter();
        new ModComponentEntity().runWbChain();
        loadModAdapter();
        new ModComponentEntity().runWbChain();
    }

    public void syncAppReport() {
        for (int i = 0; i < 5; i++) {
        }
        syncCoreUser();
        new AppReportEntity().syncLocationBatch();
        syncCoreUser();
        new AppReportEntity().syncLocationBatch();
    }

    /**
     * Each syncXmManager call goes through syncModAdapter to two syncCoreUser calls. One call here
     * therefore reaches runOrderFour four times, waitBriefDelay four times, runManagerTask twice
     * and runSearchTask twice, in that interleaved order.
     */
    public void syncAppSearch() {
        for (int i = 0; i < 5; i++) {
        }
        syncXmManager();
        new AppSearchEntity().runSearchTask();
        syncXmManager();
        new AppSearchEntity().runSearchTask();
    }

    public void renderGenGraph() {
        for (int i = 0; i < 5; i++) {
        }
        new GenGraphEntity().refreshCoreContact();
    }

    public void loadModAdapter() {
        for (int i = 0; i < 1; i++) {
        }
        idleTickE();
        new ModAdapterData().queueProAudio();
    }

    public void idleTickA() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void queryAuxDb() {
        for (int i = 0; i < 5; i++) {
        }
        renderGenGraph();
        new AuxDbEntity().runDbTask();
    }

    /**
     * Shared step reached by syncAppConfig, syncModAdapter and syncAppReport, and through them by
     * the XmManager routines. It always runs the location step before the CoreUserData call.
     */
    public void syncCoreUser() {
        for (int i = 0; i < 1; i++) {
        }
        syncExtLocation();
        new CoreUserData().waitBriefDelay();
    }

    public void searchProData() {
        for (int i = 0; i < 3; i++) {
        }
        queryAuxDb();
        new ProSearchData().runQueryTask();
    }

    public void idleTickB() {
        for (int i = 0; i < 2; i++) {
        }
    }
    public void syncXmManager() {
        for (int i = 0; i < 3; i++) {
        }
        syncModAdapter();
        new XmManagerEntity().runManagerTask();
    }
    public void idleTickC() {
        for (int i = 0; i < 4; i++) {
        }
    }
    public void idleTickD() {
        for (int i = 0; i < 4; i++) {
        }
    }
    /**
     * Goes through syncModComponentAlt to renderGenGraph, so refreshCoreContact runs before
     * runDetailSequence. syncCoreManager calls this twice and so reaches GenGraphEntity twice.
     */
    public void syncAppImage() {
        for (int i = 0; i < 2; i++) {
        }
        syncModComponentAlt();
    }

    public void syncVipMessage() {
        for (int i = 0; i < 2; i++) {
        }
        idleTickD();
        new VipMessageData().runReportBatch();
    }

    public void syncExtLocation() {
        for (int i = 0; i < 3; i++) {
        }
        new ExtLocationEntity().runOrderFour();
    }
    public void syncXmManagerAlt() {
        for (int i = 0; i < 5; i++) {
        }
        syncXmManager();
        new XmManagerEntity().runClientSync();
    }
    public void syncModComponentAlt() {
        for (int i = 0; i < 4; i++) {
        }
        renderGenGraph();
        new ModComponentEntity().runDetailSequence();
    }
    public void syncVipCache() {
        for (int i = 0; i < 1; i++) {
        }
        syncGenResult();
        new VipCacheData().runCacheTask();
    }
    public void idleTickE() {
        for (int i = 0; i < 5; i++) {
        }
    }
    public void idleTickF() {
        for (int i = 0; i < 2; i++) {
        }
    }
    public void syncXmManagerBatch() {
        for (int i = 0; i < 2; i++) {
        }
        syncAppReport();
        new XmManagerEntity().runSearchCycle();
    }

    /**
     * Static, so a single count is shared by every instance. Each of the four methods below adds
     * one to it and does nothing else.
     */
    private static int fillerCalls;

    public void runHelpSync() {
        fillerCalls++;
    }

    public void syncHelpData() {
        fillerCalls++;
    }

    public void loadThemeFiles() {
        fillerCalls++;
    }

    public void runHelpPass() {
        fillerCalls++;
    }
}
