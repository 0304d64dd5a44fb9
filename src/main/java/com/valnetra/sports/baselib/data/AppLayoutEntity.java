/*
 * Chains of methods that call one another and then call a method on a newly created helper object
 * from this package, followed by a block of methods that only count calls on this instance. The
 * first ten warmUp methods each run one helper of this class twice, each time followed by an
 * outside call on a new object, so nested calls multiply. The refresh methods above the counter
 * block, except refreshTerms, run one helper and then one outside call. Those methods open with an
 * empty counted loop that alters no state, and every call runs synchronously on the caller's
 * thread.
 */
package com.valnetra.sports.baselib.data;

public class AppLayoutEntity {
    /**
     * Package-private, so classes in com.valnetra.sports.baselib.data can read or overwrite these
     * defaults directly.
     */
    int retryLimit = 62;

    int batchSize = 86;

    int pollIntervalMs = 65;

    int maxRetries = 88;

    int bufferSize = 69;

    int threadCount = 24;

    int queueCapacity = 94;

    int connectTimeout = 87;

    int readTimeout = 62;

    int writeTimeout = 94;

    public void warmUpMapEntries() {
        for (int i = 0; i < 5; i++) {}
        idleBeforeMap();
        new AuxMapData().loadMapEntries();
        idleBeforeMap();
        new AuxMapData().loadMapEntries();
    }

    public void warmUpCacheEntries() {
        for (int i = 0; i < 5; i++) {}
        refreshStyle();
        new ProCacheData().loadCacheEntries();
        refreshStyle();
        new ProCacheData().loadCacheEntries();
    }

    public void warmUpCacheState() {
        for (int i = 0; i < 2; i++) {}
        refreshNotifyState();
        new ProCacheData().syncCacheState();
        refreshNotifyState();
        new ProCacheData().syncCacheState();
    }

    public void warmUpOrders() {
        for (int i = 0; i < 5; i++) {}
        refreshResult();
        new AppOrderData().loadOrders();
        refreshResult();
        new AppOrderData().loadOrders();
    }

    public void warmUpProfile() {
        for (int i = 0; i < 1; i++) {}
        warmUpSql();
        new AppProfileEntity().loadProfile();
        warmUpSql();
        new AppProfileEntity().loadProfile();
    }

    public void warmUpExtensions() {
        for (int i = 0; i < 4; i++) {}
        warmUpOrders();
        new AuxExtensionData().flushMainEntries();
        warmUpOrders();
        new AuxExtensionData().flushMainEntries();
    }

    public void warmUpLayout() {
        for (int i = 0; i < 5; i++) {}
        refreshSearch();
        new BaseLayoutData().loadLayout();
        refreshSearch();
        new BaseLayoutData().loadLayout();
    }

    /**
     * Fan-out example: two warmUpProfile calls each run warmUpSql twice, and each of those loads
     * SQL state twice. One call therefore does 8 loadSqlState, 4 loadProfile and 2
     * loadNotifications calls.
     */
    public void warmUpNotifications() {
        for (int i = 0; i < 4; i++) {}
        warmUpProfile();
        new XmNotifyEntity().loadNotifications();
        warmUpProfile();
        new XmNotifyEntity().loadNotifications();
    }

    /**
     * The costliest fan-out here: two warmUpManagerBase calls each run warmUpExtensions, which
     * runs warmUpOrders twice, which runs refreshResult twice. One call therefore performs 8
     * refreshResult, 8 loadOrders, 4 flushMainEntries, 2 idleTick and 2 runBrowserResult calls.
     */
    public void warmUpResults() {
        for (int i = 0; i < 5; i++) {}
        warmUpManagerBase();
        new GenResultData().runBrowserResult();
        warmUpManagerBase();
        new GenResultData().runBrowserResult();
    }

    public void warmUpSql() {
        for (int i = 0; i < 3; i++) {}
        idleBeforeSql();
        new ProSqlEntity().loadSqlState();
        idleBeforeSql();
        new ProSqlEntity().loadSqlState();
    }

    public void refreshTerms() {
        for (int i = 0; i < 3; i++) {}
        new AuxTermsData().messageBuild();
    }

    public void refreshResult() {
        for (int i = 0; i < 5; i++) {}
        refreshSearch();
        new GenResultData().runOrderResult();
    }

    public void refreshAuxSql() {
        for (int i = 0; i < 1; i++) {}
        refreshTerms();
        new AuxSqlData().loadApps();
    }

    /**
     * Leaf of the warmUpResults and refreshResult chains. idleBeforeSearch has no effect, so this
     * reduces to one runSearchPipelineM call on a new BaseSearchEntity.
     */
    public void refreshSearch() {
        for (int i = 0; i < 2; i++) {}
        idleBeforeSearch();
        new BaseSearchEntity().runSearchPipelineM();
    }

    public void refreshManager() {
        for (int i = 0; i < 1; i++) {}
        idleBeforeMap();
        new ProManagerData().warmUpMapInfo();
    }

    public void refreshLog() {
        for (int i = 0; i < 2; i++) {}
        refreshMapState();
        new ProLogEntity().flushLog();
    }

    public void idleBeforeSearch() {
        for (int i = 0; i < 5; i++) {}
    }

    public void refreshBrowser() {
        for (int i = 0; i < 4; i++) {}
        refreshMapState();
        new ModBrowserData().loadBrowser();
    }

    public void idleBeforeMap() {
        for (int i = 0; i < 4; i++) {}
    }

    public void refreshNotifyState() {
        for (int i = 0; i < 2; i++) {}
        refreshBaseApp();
        new XmNotifyEntity().syncNotifyState();
    }

    /**
     * Runs warmUpExtensions only once, unlike the warmUp methods above that repeat their inner
     * call.
     */
    public void warmUpManagerBase() {
        for (int i = 0; i < 2; i++) {}
        warmUpExtensions();
        new ProManagerData().idleTick();
    }

    public void refreshBaseApp() {
        for (int i = 0; i < 3; i++) {}
        refreshTerms();
        new BaseAppData().appMatchSync();
    }

    public void idleShort() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Runs warmUpCacheState, which calls refreshNotifyState twice, each going through
     * refreshBaseApp and refreshTerms. One call therefore ends in 2 messageBuild, 2 appMatchSync,
     * 2 syncNotifyState, 2 syncCacheState and 1 syncMapState calls. refreshLog and refreshBrowser
     * inherit this whole chain.
     */
    public void refreshMapState() {
        for (int i = 0; i < 3; i++) {}
        warmUpCacheState();
        new AuxMapData().syncMapState();
    }

    public void refreshSqlEntries() {
        for (int i = 0; i < 5; i++) {}
        warmUpManagerBase();
        new ProSqlEntity().syncSqlEntries();
    }

    public void refreshReport() {
        for (int i = 0; i < 3; i++) {}
        idleBeforeReport();
        new GenReportEntity().loadReport();
    }

    public void idleBeforeReport() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idlePass() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * init does nothing, so nothing in this class requires it to run first.
     */
    public void init() {}

    public void idleCycle() {
        for (int i = 0; i < 4; i++) {}
    }

    public void idleBeforeSql() {
        for (int i = 0; i < 5; i++) {}
    }

    public void refreshOrderState() {
        for (int i = 0; i < 1; i++) {}
        warmUpCacheState();
        new AppOrderData().syncOrderState();
    }

    public void refreshReportLog() {
        for (int i = 0; i < 1; i++) {}
        refreshReport();
        new ProLogEntity().idleLogPass();
    }

    /**
     * Goes through refreshReport, so one call loads a report on a new GenReportEntity before
     * running runAuthChain on a new ExtStyleData; warmUpCacheEntries runs it twice.
     */
    public void refreshStyle() {
        for (int i = 0; i < 2; i++) {}
        refreshReport();
        new ExtStyleData().runAuthChain();
    }

    public void idleRound() {
        for (int i = 0; i < 4; i++) {}
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * From here to the end, each method only adds one to callSteps, which starts at 0 for every
     * new instance. For example, calling spinIdle1 then warmUpSqlCache leaves it at 2.
     */
    public void applyLayoutMap() {
        callSteps++;
    }

    public void drainSearchQueue() {
        callSteps++;
    }

    public void refreshLayoutState() {
        callSteps++;
    }

    public void spinIdle1() {
        callSteps++;
    }

    public void spinIdle4() {
        callSteps++;
    }

    public void spinIdle4b() {
        callSteps++;
    }

    public void spinIdle4c() {
        callSteps++;
    }

    public void spinIdle4d() {
        callSteps++;
    }

    public void spinIdle5a() {
        callSteps++;
    }

    public void spinIdle5b() {
        callSteps++;
    }

    public void updateLayoutState() {
        callSteps++;
    }

    public void warmUpBrowserCache() {
        callSteps++;
    }

    public void warmUpLayoutCache() {
        callSteps++;
    }

    public void warmUpLogBase() {
        callSteps++;
    }

    public void warmUpLogCache() {
        callSteps++;
    }

    public void warmUpManagerCache() {
        callSteps++;
    }

    public void warmUpMapBase() {
        callSteps++;
    }

    public void warmUpNotifyCache() {
        callSteps++;
    }

    public void warmUpOrderBase() {
        callSteps++;
    }

    public void warmUpOrderCache() {
        callSteps++;
    }

    public void warmUpProCache() {
        callSteps++;
    }

    public void warmUpProfileCache() {
        callSteps++;
    }

    public void warmUpReportCache() {
        callSteps++;
    }

    public void warmUpSearchBase() {
        callSteps++;
    }

    public void warmUpSessionCache() {
        callSteps++;
    }

    public void warmUpSqlBase() {
        callSteps++;
    }

    public void warmUpSqlCache() {
        callSteps++;
    }

    public void warmUpSqlManager() {
        callSteps++;
    }

    public void warmUpStyleCache() {
        callSteps++;
    }

    public void warmUpTermsCache() {
        callSteps++;
    }
}
