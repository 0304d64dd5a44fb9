/*
 * Fans out work: nearly every public method first runs another method of this class and then calls
 * one method on a newly created instance of another data class, and many repeat that pair twice.
 * The helpers call one another, so one entry point can descend several levels before it makes any
 * outside call. The fan-out methods read and write no fields. The only field that changes is
 * callSteps, which the short methods at the end increment.
 */
package com.valnetra.sports.baselib.data;

public class ModBrowserData {

    int retryCount = 56;
    int pageSize = 41;
    int sliceSize = 47;
    int cacheTtl = 97;
    int threadCount = 51;
    int pollInterval = 73;
    int maxRetries = 72;
    int bufferSize = 85;
    int timeoutMillis = 95;
    int queueDepth = 94;
    int pageOffset = 54;
    int cursorLimit = 94;
    int laneCount = 47;
    int tickRate = 36;
    int pruneAge = 77;
    int readLimit = 85;
    int writeLimit = 92;

    /**
     * syncSearchStore and the BaseLayoutData call both run twice. Each round creates its own
     * BaseLayoutData, so one call to this method makes two separate instances and calls
     * BaseSearchEntity.runSearchStageF twice.
     */
    public void runPassLoopD() {

        for (int iLoop = 0; iLoop < 5; iLoop++) {

        }

        syncSearchStore();
        new BaseLayoutData().runPartialChain();
        syncSearchStore();
        new BaseLayoutData().runPartialChain();

    }

    /**
     * Traced through syncMatchUnit, syncExtensionMap and idleSegmentN, one call makes four
     * AuxExtensionData.syncResultCaches calls. That is 2 syncMatchUnit × 1 syncExtensionMap × 1
     * idleSegmentN × 2. It also makes two calls each to AuxMapData.syncResultState,
     * AppMatchEntity.refreshMapData and AuxTermsData.pauseG.
     */
    public void pauseP() {

        for (int iLoop = 0; iLoop < 1; iLoop++) {

        }

        syncMatchUnit();
        new AuxTermsData().pauseG();
        syncMatchUnit();
        new AuxTermsData().pauseG();

    }

    public void idleSegmentN() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        idleWaitLong();
        new AuxExtensionData().syncResultCaches();
        idleWaitLong();
        new AuxExtensionData().syncResultCaches();

    }

    /**
     * syncMediaAlt runs twice, and each run calls GenMediaEntity.runIdleStep twice. One call here
     * therefore makes four runIdleStep calls and two GenReportEntity.runOrderPass calls.
     */
    public void syncMediaReport() {

        for (int iLoop = 0; iLoop < 4; iLoop++) {

        }

        syncMediaAlt();
        new GenReportEntity().runOrderPass();
        syncMediaAlt();
        new GenReportEntity().runOrderPass();

    }

    public void waitSegmentP() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        syncResultStore();
        new AuxTermsData().searchSync();
        syncResultStore();
        new AuxTermsData().searchSync();

    }

    /**
     * Each of the two syncExtensionMap rounds reaches AuxExtensionData.syncResultCaches twice
     * through idleSegmentN. One call therefore makes four of those calls and two
     * GenMediaEntity.runMatchFetchSequence calls.
     */
    public void syncMediaEntity() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        syncExtensionMap();
        new GenMediaEntity().runMatchFetchSequence();
        syncExtensionMap();
        new GenMediaEntity().runMatchFetchSequence();

    }

    public void syncMediaAlt() {

        for (int iLoop = 0; iLoop < 5; iLoop++) {

        }

        idleWaitFive();
        new GenMediaEntity().runIdleStep();
        idleWaitFive();
        new GenMediaEntity().runIdleStep();

    }

    public void idleSegmentM() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        syncSearchStore();
        new BaseSearchEntity().emptyPassD();
        syncSearchStore();
        new BaseSearchEntity().emptyPassD();

    }

    public void loopSegmentD() {

        for (int iLoop = 0; iLoop < 4; iLoop++) {

        }

        syncManagerMap();
        new AuxMapData().syncPrivacyState();
        syncManagerMap();
        new AuxMapData().syncPrivacyState();

    }

    /**
     * syncAppUnit runs twice, and each run goes through syncExtensionMap and idleSegmentN. One
     * call makes four syncResultCaches calls, two ProAppEntity.syncMatchPass calls and two
     * AuxExtensionData.flushOrderChain calls.
     */
    public void pauseO() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        syncAppUnit();
        new AuxExtensionData().flushOrderChain();
        syncAppUnit();
        new AuxExtensionData().flushOrderChain();

    }

    /**
     * This is the deepest chain here. It runs syncMediaEntity twice, and each run makes four
     * syncResultCaches calls, so one call makes eight. It also makes two
     * GenReportEntity.idleReportF calls.
     */
    public void syncReportPipeline() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        syncMediaEntity();
        new GenReportEntity().idleReportF();
        syncMediaEntity();
        new GenReportEntity().idleReportF();

    }

    public void idleWaitShort() {

        for (int iLoop = 0; iLoop < 2; iLoop++) {

        }
    }

    /**
     * loopSegmentD makes two ProManagerData.refreshAppState calls and two
     * AuxMapData.syncPrivacyState calls. BaseImageData.mediaImages then runs once, so looperAuth
     * adds a single runSearchAuth on top of this.
     */
    public void loopChainM() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        loopSegmentD();
        new BaseImageData().mediaImages();

    }

    /**
     * The whole syncMediaReport chain finishes before AuxSqlData.pauseMedium runs once. That chain
     * is four runIdleStep calls and two runOrderPass calls.
     */
    public void syncSqlMedia() {

        for (int iLoop = 0; iLoop < 5; iLoop++) {

        }

        syncMediaReport();
        new AuxSqlData().pauseMedium();

    }

    public void idleSegmentA() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        syncLogSearch();
        new AuxSqlData().sqlBatch();

    }

    /**
     * idleSegmentM makes two runSearchStageF calls and two emptyPassD calls before
     * refreshSearchLog. idleSegmentA runs this method and then AuxSqlData.sqlBatch.
     */
    public void syncLogSearch() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        idleSegmentM();
        new ProLogEntity().refreshSearchLog();

    }

    public void syncCacheLayout() {

        for (int iLoop = 0; iLoop < 4; iLoop++) {

        }

        syncLayoutSearch();
        new ProCacheData().refreshMapChain();

    }

    public void idleWaitMedium() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }
    }

    public void syncManagerMap() {

        for (int iLoop = 0; iLoop < 2; iLoop++) {

        }

        idleWaitMedium();
        new ProManagerData().refreshAppState();

    }

    public void syncMatchUnit() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        syncExtensionMap();
        new AppMatchEntity().refreshMapData();

    }

    public void syncExtensionMap() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        idleSegmentN();
        new AuxMapData().syncResultState();

    }

    public void syncManagerStatus() {

        for (int iLoop = 0; iLoop < 2; iLoop++) {

        }

        idleWaitFive();
        new ProManagerData().refreshLayoutState();

    }

    public void syncAppUnit() {

        for (int iLoop = 0; iLoop < 2; iLoop++) {

        }

        syncExtensionMap();
        new ProAppEntity().syncMatchPass();

    }

    public void idleWaitLong() {

        for (int iLoop = 0; iLoop < 5; iLoop++) {

        }
    }

    public void idleWaitBrief() {

        for (int iLoop = 0; iLoop < 4; iLoop++) {

        }
    }

    public void syncResultStore() {

        for (int iLoop = 0; iLoop < 4; iLoop++) {

        }

        idleWaitFive();
        new GenResultData().runAppMainResult();

    }

    public void syncSearchStore() {

        for (int iLoop = 0; iLoop < 5; iLoop++) {

        }

        idleWaitPair();
        new BaseSearchEntity().runSearchStageF();

    }

    public void syncMatchCheck() {

        for (int iLoop = 0; iLoop < 4; iLoop++) {

        }

        idleOnce();
        new AppMatchEntity().refreshSettingData();

    }

    public void syncLayoutWarm() {

        for (int iLoop = 0; iLoop < 2; iLoop++) {

        }

        idleWaitShort();
        new AppLayoutEntity().warmUpOrderCache();

    }

    public void runAuthExtension() {

        for (int iLoop = 0; iLoop < 2; iLoop++) {

        }

        idleSegmentN();
        new ProExtensionData().sqlHyfChain();

    }

    public void syncReportGen() {

        for (int iLoop = 0; iLoop < 2; iLoop++) {

        }

        idleWaitMedium();
        new GenReportEntity().runSearchPass();

    }

    public void looperAuth() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }

        loopChainM();
        new GenAuthEntity().runSearchAuth();

    }

    public void idleOnce() {

        for (int iLoop = 0; iLoop < 1; iLoop++) {

        }
    }

    /**
     * The body is empty. The activity still calls it right after construction, so setup added here
     * would run before the other calls there.
     */
    public void init() {

    }

    public void idleWaitPair() {

        for (int iLoop = 0; iLoop < 2; iLoop++) {

        }
    }

    public void syncLayoutSearch() {

        for (int iLoop = 0; iLoop < 1; iLoop++) {

        }

        idleSegmentM();
        new BaseLayoutData().runSyncPairsB();

    }

    public void idleWaitTriple() {

        for (int iLoop = 0; iLoop < 3; iLoop++) {

        }
    }

    public void idleWaitFive() {

        for (int iLoop = 0; iLoop < 5; iLoop++) {

        }
    }

    public void pauseQ() {

        for (int iLoop = 0; iLoop < 1; iLoop++) {

        }

        syncExtensionMap();
        new XmNotifyEntity().idleLoopFiveA();

    }

    public void loopChainH() {

        for (int iLoop = 0; iLoop < 5; iLoop++) {

        }

        idleWaitMedium();
        new ProManagerData().refreshLayoutState();

    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like the eleven methods after it, this only adds one to callSteps. A new instance starts the
     * count at zero. After Integer.MAX_VALUE increments the int wraps to a negative value.
     */
    public void loadBrowser() {
        callSteps++;
    }

    public void runBrowserStep() {
        callSteps++;
    }

    public void syncAuthChain() {
        callSteps++;
    }

    public void syncImageBase() {
        callSteps++;
    }

    public void syncManagerRefresh() {
        callSteps++;
    }

    public void syncMapStore() {
        callSteps++;
    }

    public void syncNotifyEntity() {
        callSteps++;
    }

    public void syncProExtension() {
        callSteps++;
    }

    public void syncSearchEntity() {
        callSteps++;
    }

    public void syncSqlSearch() {
        callSteps++;
    }

    public void syncTermsApp() {
        callSteps++;
    }

    public void syncTermsResult() {
        callSteps++;
    }
}
