/*
 * Holds a set of int settings with fixed starting values and a group of methods that call one
 * another and other classes in the package. Each chaining method first runs an empty counted loop,
 * may then call one or two sibling methods, and then builds a fresh object of another class and
 * calls one method on it. No object is kept between calls, and no method writes the int fields.
 * The only state any method changes is the static counter that the short server-list methods at
 * the end increment.
 */
package com.valnetra.sports.user.data;

public class ExtServerData {
    int timeoutSeconds = 22;
    int pageSize = 28;
    int maxRetries = 39;
    int batchSize = 60;
    int cacheTtl = 79;
    int queueDepth = 44;
    int bufferSize = 91;
    int threadCount = 78;
    int pollInterval = 84;
    int priority = 8;
    int batchWindow = 42;
    int backoffMs = 71;
    int connectTimeout = 88;
    int readTimeout = 92;
    int lineWidth = 62;
    int fanOut = 3;
    int maxSize = 93;

    public void init() {
    }

    public void syncGenSettings() {
        // The loop body is empty, so only the local counter i changes and nothing outside the loop
        // is affected.
        for (int i = 0; i < 5; i++) {
        }
        // Runs reloadReportData, then a GenSettingData pause, twice in turn; each pass builds its
        // own GenSettingData instead of reusing the first.
        reloadReportData();
        GenSettingData instance = new GenSettingData();
        instance.pauseSettingShort();
        reloadReportData();
        new GenSettingData().pauseSettingShort();
    }

    /**
     * Goes through flushVipCache, and through it refreshVipGraph and loadProSearch, before the
     * XmFileEntity image step runs.
     */
    public void updateFileEntity() {
        for (int i = 0; i < 2; i++) {
        }
        flushVipCache();
        XmFileEntity instance = new XmFileEntity();
        instance.prepareImageBuffers();
    }

    public void recurseBaseVideo() {
        for (int i = 0; i < 4; i++) {
        }
        BaseVideoData instance = new BaseVideoData();
        instance.bindComponentState();
    }

    public void loadProSearch() {
        for (int i = 0; i < 4; i++) {
        }
        ProSearchEntity instance = new ProSearchEntity();
        instance.loadSearchData();
        new ProSearchEntity().loadSearchData();
    }

    /**
     * Two rounds of syncManagerEntity followed by CoreUserData.runAdapterPass. syncManagerEntity
     * calls syncGenSettings, which calls reloadReportData twice, so one call here runs
     * reloadReportData four times.
     */
    public void refreshPrimaryCache() {
        for (int i = 0; i < 1; i++) {
        }
        syncManagerEntity();
        CoreUserData instance = new CoreUserData();
        instance.runAdapterPass();
        syncManagerEntity();
        new CoreUserData().runAdapterPass();
    }

    public void flushVipCache() {
        for (int i = 0; i < 5; i++) {
        }
        refreshVipGraph();
        VipCacheData instance = new VipCacheData();
        instance.spinIdle();
    }

    public void reloadReportData() {
        for (int i = 0; i < 2; i++) {
        }
        XmReportData instance = new XmReportData();
        instance.processImageData();
    }

    public void syncManagerEntity() {
        for (int i = 0; i < 5; i++) {
        }
        syncGenSettings();
        XmManagerEntity instance = new XmManagerEntity();
        instance.runOrderCycle();
    }

    public void reportXmData() {
        for (int i = 0; i < 5; i++) {
        }
        flushVipCache();
        XmReportData instance = new XmReportData();
        instance.flushBaseSocket();
    }

    /**
     * This is the deepest chain in the class: refreshPrimaryCache, syncManagerEntity,
     * syncGenSettings and reloadReportData all return before AppSearchEntity.syncSearchIndex is
     * called.
     */
    public void searchAppEntity() {
        for (int i = 0; i < 2; i++) {
        }
        refreshPrimaryCache();
        AppSearchEntity instance = new AppSearchEntity();
        instance.syncSearchIndex();
    }

    public void recurseManager() {
        for (int i = 0; i < 1; i++) {
        }
        XmManagerEntity instance = new XmManagerEntity();
        instance.runReportCycle();
    }

    /**
     * reportXmData runs flushVipCache, refreshVipGraph and loadProSearch first, so every one of
     * those passes finishes before AppReportEntity.idlePass.
     */
    public void publishAppReport() {
        for (int i = 0; i < 2; i++) {
        }
        reportXmData();
        AppReportEntity instance = new AppReportEntity();
        instance.idlePass();
    }

    public void refreshVipGraph() {
        for (int i = 0; i < 2; i++) {
        }
        loadProSearch();
        VipGraphEntity instance = new VipGraphEntity();
        instance.runThemeChain();
    }

    /**
     * Static, so calls on every ExtServerData object add to one shared count that starts at 0. The
     * eight methods below only increment it, and the int wraps negative after 2147483647
     * increments.
     */
    private static int fillerCalls;

    public void prepareServerList() {
        fillerCalls++;
    }

    public void loadServerList() {
        fillerCalls++;
    }

    public void syncServerList() {
        fillerCalls++;
    }

    public void validateServerList() {
        fillerCalls++;
    }

    public void flushServerList() {
        fillerCalls++;
    }

    public void loadServers() {
        fillerCalls++;
    }

    public void sortServers() {
        fillerCalls++;
    }

    public void pickServer() {
        fillerCalls++;
    }
}
