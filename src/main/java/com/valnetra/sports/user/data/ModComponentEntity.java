/*
 * Groups step methods that call each other and methods on other classes of this package in fixed
 * sequences, plus a block of one-line methods that only bump a counter. Many public methods run a
 * counted loop, then alternate between another method of this class and a call on a newly created
 * object of another class, so one top-level call fans out into many nested calls. Within this
 * class no chain of calls leads back to a method already on the stack. The only shared state is
 * the static counter, common to every instance.
 */
package com.valnetra.sports.user.data;

public class ModComponentEntity {
    /**
     * Fixed starting values set per instance; none of the methods shown change them.
     */
    int retryLimit = 53;
    int batchSize = 21;
    int pageSize = 16;
    int queueDepth = 20;
    int timeoutMs = 29;
    int laneCount = 37;
    int pollIntervalMs = 47;
    int bufferSize = 46;
    int threadCount = 16;
    int cacheLimit = 74;
    int startDelay = 65;
    int offsetStep = 25;
    int sweepCount = 60;
    int widthUnits = 52;
    int rowCount = 34;
    int spanCount = 42;
    int holdCount = 37;

    /**
     * Calls runHelpManagerSyncAlt twice, and each of those drives one runVideoCacheRefresh, so one
     * call here reaches ExtFeedbackEntity.runManagerSyncPass 2 × 4 = 8 times before each
     * CoreDetailEntity check.
     */
    public void runDetailCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runHelpManagerSyncAlt();
        new CoreDetailEntity().runManagerCheck();
        runHelpManagerSyncAlt();
        new CoreDetailEntity().runManagerCheck();
    }

    /**
     * Each runSocketLocation goes through runGraphVideo and runMessageGraphSync, which calls
     * runMessageSearch twice, so one call here makes 2 × 2 = 4 VipMessageData.runSearchBatch
     * calls.
     */
    public void runNotifyPay() {
        for (int i = 0; i < 1; i++) {
        }
        runSocketLocation();
        new CoreNotifyEntity().syncAuxPayAlt();
        runSocketLocation();
        new CoreNotifyEntity().syncAuxPayAlt();
    }

    /**
     * Each runAppSearch makes two runFeedbackManagerSync calls with two runManagerSyncPass each,
     * so one call here gives 2 × 4 = 8 runManagerSyncPass and 4 runQueryPass calls.
     */
    public void runCommonWait() {
        for (int i = 0; i < 1; i++) {
        }
        runAppSearch();
        new GenCommonData().waitFourLoops();
        runAppSearch();
        new GenCommonData().waitFourLoops();
    }

    public void runClientConfig() {
        for (int i = 0; i < 2; i++) {
        }
        runMessageGraphSync();
        new VipClientData().configStep();
        runMessageGraphSync();
        new VipClientData().configStep();
    }

    /**
     * Each GenResultEntity call uses its own new instance, so nothing carries over from the first
     * chain to the second.
     */
    public void runResultMapChain() {
        for (int i = 0; i < 5; i++) {
        }
        idleShort();
        new GenResultEntity().runMapEntityChain();
        idleShort();
        new GenResultEntity().runMapEntityChain();
    }

    public void runUserLocation() {
        for (int i = 0; i < 1; i++) {
        }
        idleBeforeUserLocation();
        new CoreUserData().runLocationRepeatPass();
        idleBeforeUserLocation();
        new CoreUserData().runLocationRepeatPass();
    }

    /**
     * The resulting order is search batch, graph batch, search batch, graph batch, each on a new
     * VipMessageData.
     */
    public void runMessageGraphSync() {
        for (int i = 0; i < 1; i++) {
        }
        runMessageSearch();
        new VipMessageData().runGraphSyncBatch();
        runMessageSearch();
        new VipMessageData().runGraphSyncBatch();
    }

    public void runFileThemeConfig() {
        for (int i = 0; i < 5; i++) {
        }
        runRecordTrim();
        new XmFileEntity().loadThemeConfig();
        runRecordTrim();
        new XmFileEntity().loadThemeConfig();
    }

    /**
     * Each runServerReport first runs runHelpManagerSyncAlt, so one call here makes 2 × 4 = 8
     * runManagerSyncPass calls, interleaved with two publishAppReport and two runDbPass calls.
     */
    public void runDbRelay() {
        for (int i = 0; i < 3; i++) {
        }
        runServerReport();
        new AuxDbEntity().runDbPass();
        runServerReport();
        new AuxDbEntity().runDbPass();
    }

    public void runFeedbackManagerSync() {
        for (int i = 0; i < 1; i++) {
        }
        idleShort();
        new ExtFeedbackEntity().runManagerSyncPass();
        idleShort();
        new ExtFeedbackEntity().runManagerSyncPass();
    }

    /**
     * Worked count for one call: 2 runReportImage, hence 2 runFeedbackManagerSync and 4
     * runManagerSyncPass, plus 2 processImageData and 2 refreshCacheTwice; several methods above
     * build on this total.
     */
    public void runVideoCacheRefresh() {
        for (int i = 0; i < 4; i++) {
        }
        runReportImage();
        new BaseVideoData().refreshCacheTwice();
        runReportImage();
        new BaseVideoData().refreshCacheTwice();
    }

    public void runLogRelay() {
        for (int i = 0; i < 1; i++) {
        }
        runServerReport();
        new ProLogEntity().relayLog();
        runServerReport();
        new ProLogEntity().relayLog();
    }

    public void runTagCacheRebuild() {
        for (int i = 0; i < 5; i++) {
        }
        runSocketLocation();
        new AuxCacheEntity().rebuildTagCache();
        runSocketLocation();
        new AuxCacheEntity().rebuildTagCache();
    }

    public void runAppSearch() {
        for (int i = 0; i < 1; i++) {
        }
        runFeedbackManagerSync();
        new AppSearchEntity().runQueryPass();
        runFeedbackManagerSync();
        new AppSearchEntity().runQueryPass();
    }

    /**
     * Unlike the paired methods above, this one and most below run their inner step once; here
     * that is one runVideoCacheRefresh, so four runManagerSyncPass calls, before syncXmManagerAlt.
     */
    public void runHelpManagerSyncAlt() {
        for (int i = 0; i < 4; i++) {
        }
        runVideoCacheRefresh();
        new CoreHelpData().syncXmManagerAlt();
    }

    public void runFrameCacheEncode() {
        for (int i = 0; i < 5; i++) {
        }
        runVideoCacheRefresh();
        new AuxCacheEntity().encodeFrameCache();
    }

    public void idleBeforeHelpSync() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runReportImage() {
        for (int i = 0; i < 4; i++) {
        }
        runFeedbackManagerSync();
        new XmReportData().processImageData();
    }

    public void idleBeforeUserLocation() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleShort() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runMapFeedback() {
        for (int i = 0; i < 5; i++) {
        }
        idleShort();
        new ModMapData().runFeedbackPass();
    }

    public void idleFiveSteps() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Through runCommonWait this makes 8 runManagerSyncPass calls before trimOldRecords;
     * runFileThemeConfig calls it twice, for 16.
     */
    public void runRecordTrim() {
        for (int i = 0; i < 5; i++) {
        }
        runCommonWait();
        new AuxCacheEntity().trimOldRecords();
    }

    public void runProReport() {
        for (int i = 0; i < 5; i++) {
        }
        runManagerSpin();
        new ProReportData().runReportStep();
    }

    public void runServerReport() {
        for (int i = 0; i < 2; i++) {
        }
        runHelpManagerSyncAlt();
        new ExtServerData().publishAppReport();
    }

    public void runMessageEntityLeaf() {
        for (int i = 0; i < 3; i++) {
        }
        runServerReport();
        new VipMessageData().runEntityLeaf();
    }

    public void runSocketLocation() {
        for (int i = 0; i < 5; i++) {
        }
        runGraphVideo();
        new GenSocketData().refreshLocation();
    }

    /**
     * The deepest work runs first: runPrivacyRelay reaches runNotifyPay and its four
     * runSearchBatch calls before refreshPrivacy, and spinEmptyF comes last.
     */
    public void runManagerSpin() {
        for (int i = 0; i < 5; i++) {
        }
        runPrivacyRelay();
        new XmManagerEntity().spinEmptyF();
    }

    public void init() {
    }

    public void idleFiveRounds() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runVideoThemeUpdate() {
        for (int i = 0; i < 3; i++) {
        }
        runMessageSearch();
        new ModVideoEntity().publishThemeUpdate();
    }

    public void runMessageSearch() {
        for (int i = 0; i < 3; i++) {
        }
        new VipMessageData().runSearchBatch();
    }

    public void idleTwoSteps() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runHelpManagerSync() {
        for (int i = 0; i < 3; i++) {
        }
        idleBeforeHelpSync();
        new CoreHelpData().syncXmManager();
    }

    public void runGraphVideo() {
        for (int i = 0; i < 1; i++) {
        }
        runMessageGraphSync();
        new GenGraphEntity().refreshProVideo();
    }

    public void idleThreeSteps() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleTwoRounds() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPrivacyRelay() {
        for (int i = 0; i < 4; i++) {
        }
        runNotifyPay();
        new ProPrivacyEntity().refreshPrivacy();
    }

    /**
     * Static, so one count is shared by every instance; each one-line method below adds one per
     * call, and as an int it wraps to a negative value after 2147483647 increments.
     */
    private static int fillerCalls;

    public void runMapChain() {
        fillerCalls++;
    }

    public void runMessageBatch() {
        fillerCalls++;
    }

    public void runPrivacyChain() {
        fillerCalls++;
    }

    public void runVideoBatch() {
        fillerCalls++;
    }

    public void idleWaitD() {
        fillerCalls++;
    }

    public void runHelpChain() {
        fillerCalls++;
    }

    public void runReportTail() {
        fillerCalls++;
    }

    public void runNotifyLoop() {
        fillerCalls++;
    }

    public void runWbChain() {
        fillerCalls++;
    }

    public void idleWaitG() {
        fillerCalls++;
    }

    public void runMessageChain() {
        fillerCalls++;
    }

    public void runServerChain() {
        fillerCalls++;
    }

    public void idleWaitF() {
        fillerCalls++;
    }

    public void runSocketChain() {
        fillerCalls++;
    }

    public void runReportChain() {
        fillerCalls++;
    }

    public void runResultBatch() {
        fillerCalls++;
    }

    public void runDetailSequence() {
        fillerCalls++;
    }

    public void runUserBatch() {
        fillerCalls++;
    }

    public void runClientBatch() {
        fillerCalls++;
    }

    public void runCacheBatch() {
        fillerCalls++;
    }

    public void idleWaitC() {
        fillerCalls++;
    }

    public void runSearchBatch() {
        fillerCalls++;
    }

    public void runHelpTail() {
        fillerCalls++;
    }

    public void idleWaitA() {
        fillerCalls++;
    }

    public void runComponentBatch() {
        fillerCalls++;
    }

    public void runComponentStep() {
        fillerCalls++;
    }

    public void runManagerChain() {
        fillerCalls++;
    }

    public void runFileBatch() {
        fillerCalls++;
    }

    public void runGraphChain() {
        fillerCalls++;
    }

    public void runCommonBatch() {
        fillerCalls++;
    }

    public void idleWaitB() {
        fillerCalls++;
    }

    public void idleWaitH() {
        fillerCalls++;
    }

    public void runVideoTail() {
        fillerCalls++;
    }

    public void runLogBatch() {
        fillerCalls++;
    }

    public void idleWaitE() {
        fillerCalls++;
    }

    public void runMessageTail() {
        fillerCalls++;
    }

    /**
     * Like every method in this block, it changes only the shared counter.
     */
    public void runCacheChain() {
        fillerCalls++;
    }
}
