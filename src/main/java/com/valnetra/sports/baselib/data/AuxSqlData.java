/*
 * Each chain method runs an empty counted loop, then calls helpers here and methods on new
 * instances of other data classes, often as a repeated pair. Chains fan out as they go down:
 * rebuildMaps runs buildReports twice, each buildReports runs mainBuild twice, each mainBuild runs
 * extendState once, and each extendState runs sqlBatch twice, so one rebuildMaps leads to eight
 * sqlBatch calls. loadMainData is the only method that changes instance state. No method depends
 * on another having run first.
 */
package com.valnetra.sports.baselib.data;

// Methods here only run empty loops and call each other or other data classes.
public class AuxSqlData {
    public void init() {}

    int sessionTimeout = 45;
    int maxConnections = 76;
    int statementLimit = 67;
    int rowBatch = 29;
    int fetchSize = 7;
    int cacheCapacity = 86;
    int retryDelay = 61;
    int connectRetries = 85;
    int commitInterval = 55;
    int lockWait = 91;
    int indexHint = 59;
    int poolSize = 47;
    int joinDepth = 3;
    int queryTier = 62;
    int cursorKind = 2;
    int journalMode = 94;
    int writeQuota = 85;
    int vacuumPeriod = 60;
    int syncGroup = 73;

    public void refreshMatches() {
        for (int k = 0; k < 5; k++) {
        }
        idleSpin();
        new AppMatchEntity().refreshBaseData();
        idleSpin();
        new AppMatchEntity().refreshBaseData();
    }
    /**
     * loadApps runs twice, and each loadApps runs collectResults twice. One reloadSettings
     * therefore gives four collectResults, four spinPrivacy, four runBrowserResult and eight
     * syncTermsResult calls, plus two reapplyTermsData calls.
     */
    public void reloadSettings() {
        for (int k = 0; k < 4; k++) {
        }
        loadApps();
        new ProSettingData().reapplyTermsData();
        loadApps();
        new ProSettingData().reapplyTermsData();
    }
    /**
     * Calls nothing outside this class. It runs idleFive twice, and idleFive only loops.
     */
    public void notifyDomain() {
        for (int k = 0; k < 3; k++) {
        }
        idleFive();
        idleFive();
    }
    public void loadApps() {
        for (int k = 0; k < 4; k++) {
        }
        collectResults();
        new ProAppEntity().spinPrivacy();
        collectResults();
        new ProAppEntity().spinPrivacy();
    }
    /**
     * Each of the two notifyMain calls runs mainSync once. One mergeSettings therefore gives two
     * refreshResults, two refreshProfileBatch and two syncAuxSqlState calls.
     */
    public void mergeSettings() {
        for (int k = 0; k < 3; k++) {
        }
        notifyMain();
        new ProSettingData().syncAuxSqlState();
        notifyMain();
        new ProSettingData().syncAuxSqlState();
    }
    /**
     * Runs privacySync twice. privacySync only loops and calls idleWait, so a cacheMaps call never
     * leaves this class.
     */
    public void cacheMaps() {
        for (int k = 0; k < 4; k++) {
        }
        privacySync();
        privacySync();
    }
    public void updateMaps() {
        for (int k = 0; k < 1; k++) {
        }
        // Every refreshMatches makes two refreshBaseData calls. One
        // updateMaps then makes four of them, plus two flushSqlChain calls.
        refreshMatches();
        new AuxMapData().flushSqlChain();
        refreshMatches();
        new AuxMapData().flushSqlChain();
    }
    public void buildReports() {
        for (int k = 0; k < 2; k++) {
        }
        mainBuild();
        new GenReportEntity().runMainPass();
        mainBuild();
        new GenReportEntity().runMainPass();
    }
    /**
     * cacheMaps stays inside this class, so the outside work is two warmUpSearchBase calls.
     */
    public void renderLayouts() {
        for (int k = 0; k < 1; k++) {
        }
        cacheMaps();
        new AppLayoutEntity().warmUpSearchBase();
        cacheMaps();
        new AppLayoutEntity().warmUpSearchBase();
    }
    /**
     * Each sqlBatch runs extensionSync, which runs collectResults, which runs browseRefresh. One
     * extendState therefore reaches two rebuildOrderIndex, two runSqlBatch, two callBaseImageChain
     * and four syncTermsResult calls.
     */
    public void extendState() {
        for (int k = 0; k < 5; k++) {
        }
        sqlBatch();
        new ProExtensionData().callBaseImageChain();
        sqlBatch();
        new ProExtensionData().callBaseImageChain();
    }
    public void browseRefresh() {
        for (int k = 0; k < 4; k++) {
        }
        cacheMaps();
        new ModBrowserData().syncTermsResult();
        cacheMaps();
        new ModBrowserData().syncTermsResult();
    }
    public void rebuildMaps() {
        for (int k = 0; k < 5; k++) {
        }
        buildReports();
        new AuxMapData().refreshSearchEntities();
        buildReports();
        new AuxMapData().refreshSearchEntities();
    }
    /**
     * Each mainSync makes one refreshResults call, so the two rounds give two refreshResults calls
     * alternating with two syncSqlSearch calls.
     */
    public void browseSync() {
        for (int k = 0; k < 2; k++) {
        }
        mainSync();
        new ModBrowserData().syncSqlSearch();
        mainSync();
        new ModBrowserData().syncSqlSearch();
    }
    public void browseAll() {
        for (int k = 0; k < 5; k++) {
        }
        extendState();
        new ModBrowserData().runBrowserStep();
    }
    public void idleWait() {
        for (int k = 0; k < 2; k++) {
        }
    }
    /**
     * browseRefresh runs cacheMaps twice, and each cacheMaps runs privacySync twice. One
     * collectResults therefore makes four privacySync calls, two syncTermsResult calls and one
     * runBrowserResult call.
     */
    public void collectResults() {
        for (int k = 0; k < 3; k++) {
        }
        browseRefresh();
        new GenResultData().runBrowserResult();
    }
    /**
     * notifyDomain keeps control inside this class, so refreshResults on a new ProMainEntity is
     * the only outside call.
     */
    public void mainSync() {
        for (int k = 0; k < 1; k++) {
        }
        // notifyDomain only loops and calls XmNotifyEntity twice.
        notifyDomain();
        new ProMainEntity().refreshResults();
    }
    public void pauseShort() {
        for (int k = 0; k < 2; k++) {
        }
    }
    public void pauseMedium() {
        for (int k = 0; k < 3; k++) {
        }
    }

    public void pauseLong() {
        for (int k = 0; k < 5; k++) {
        }
    }

    public void pauseTiny() {
        for (int k = 0; k < 2; k++) {
        }
    }

    public void extensionSync() {
        for (int k = 0; k < 5; k++) {
        }
        collectResults();
        new AuxExtensionData().rebuildOrderIndex();
    }

    public void idleQuad() {
        for (int k = 0; k < 4; k++) {
        }
    }

    /**
     * Each call reaches one refreshResults through mainSync and then one refreshProfileBatch, in
     * that order.
     */
    public void notifyMain() {
        for (int k = 0; k < 5; k++) {
        }
        // mergeSettings calls notifyMain twice, and each notifyMain runs mainSync once. One mergeSettings then makes two mainSync and four syncAppLayout calls.
        mainSync();
        new XmNotifyEntity().refreshProfileBatch();
    }

    public void sqlSync() {
        for (int k = 0; k < 4; k++) {
        }
        idleBeat();
        new ProSqlEntity().runSqlStep();
    }

    public void layoutSync() {
        for (int k = 0; k < 5; k++) {
        }
        reportSync();
        new ProLayoutEntity().refreshCacheLayout();
    }

    /**
     * extendState runs first, so idleTick comes only after both of its sqlBatch rounds have
     * returned.
     */
    public void mainBuild() {
        for (int k = 0; k < 4; k++) {
        }
        extendState();
        new ProMainEntity().idleTick();
    }

    public void idleSpin() {
        for (int k = 0; k < 3; k++) {
        }
    }
    /**
     * extensionSync, including its rebuildOrderIndex call, finishes before runSqlBatch starts on a
     * new ProSqlEntity.
     */
    public void sqlBatch() {
        for (int k = 0; k < 2; k++) {
        }
        extensionSync();
        new ProSqlEntity().runSqlBatch();
    }

    public void idleHold() {
        for (int k = 0; k < 4; k++) {
        }
    }

    public void idleFive() {
        for (int k = 0; k < 5; k++) {
        }
    }

    public void helperSpin() {
        for (int k = 0; k < 3; k++) {
        }
        new ProHelperEntity().chatChainA();
    }

    /**
     * sqlSync runs idleBeat and then one runSqlStep, so mapSync reaches runSqlStep once, before
     * warmUpMap.
     */
    public void mapSync() {
        for (int k = 0; k < 3; k++) {
        }
        sqlSync();
        new AuxMapData().warmUpMap();
    }
    public void chatSync() {
        for (int k = 0; k < 5; k++) {
        }
        idleSpin();
        new ProChatData().refreshMatchChain();
    }

    public void privacySync() {
        for (int k = 0; k < 4; k++) {
        }
        idleWait();
    }

    public void idleBeat() {
        for (int k = 0; k < 1; k++) {
        }
    }
    public void imageSync() {
        for (int k = 0; k < 3; k++) {
        }
        helperSpin();
        new ExtImageData().recurseTerms();
    }
    /**
     * chatSync runs idleSpin and then one refreshMatchChain, so refreshMatchChain always comes
     * before runMediaSync.
     */
    public void reportSync() {
        for (int k = 0; k < 4; k++) {
        }
        chatSync();
        new GenReportEntity().runMediaSync();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to callSteps and does nothing else. The chain methods build fresh objects rather
     * than reusing this one, so the count stays tied to this instance. The int wraps to
     * Integer.MIN_VALUE after Integer.MAX_VALUE increments.
     */
    public void loadMainData() {
        callSteps++;
    }
}
