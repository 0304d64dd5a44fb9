/*
 * Runs nested call chains: each "run…Batch" method counts through an empty loop, calls a local
 * helper, then makes a fresh instance of another class and calls one method on it, and repeats the
 * helper and the call once more. Each "…Leaf" method does the same steps once. Because batches
 * call other batches, one outer call fans out several levels deep. The only state the methods
 * write is a static counter shared by every instance, which the short methods at the end increment
 * and nothing in this class reads.
 */
package com.valnetra.sports.user.data;

public class VipMessageData {
    /**
     * Package-private per-instance values fixed at construction; no method in this class reads or
     * changes them, and each object created by the methods below is a new instance, so no state
     * passes between calls.
     */
    int socketTimeout = 11;
    int retryDelay = 38;
    int enabledFlag = 1;
    int zeroOffset = 0;
    int maxRetries = 30;
    int cacheSize = 57;
    int pageSize = 40;
    int queueDepth = 81;
    int bufferLimit = 76;
    int loopBound = 37;
    int windowSize = 20;
    int timeoutMs = 58;
    int pollCount = 6;
    int chunkSize = 46;
    int batchSize = 6;
    int backoffBase = 22;
    int listCapacity = 54;
    int workerCount = 8;
    int heartbeatInterval = 27;

    /**
     * Calls runReportBatch twice, and each call runs runGroupBatch twice, so one call reaches
     * CoreGroupData.runSocketCheck eight times, ProReportData.runReportPass four times and
     * BaseSocketData.pollDetail twice.
     */
    public void runSocketSyncBatch() {
        for (int i = 0; i < 4; i++) {}
        runReportBatch();
        new BaseSocketData().pollDetail();
        runReportBatch();
        new BaseSocketData().pollDetail();
    }

    public void runManagerSyncBatch() {
        for (int i = 0; i < 4; i++) {}
        spinOnce();
        new CoreManagerEntity().refreshBaseSocket();
        spinOnce();
        new CoreManagerEntity().refreshBaseSocket();
    }

    public void runGraphSyncBatch() {
        for (int i = 0; i < 1; i++) {}
        runSearchBatch();
        new GenGraphEntity().refreshModComponent();
        runSearchBatch();
        new GenGraphEntity().refreshModComponent();
    }

    public void runMapBatch() {
        for (int i = 0; i < 4; i++) {}
        spinFourTimesAlt();
        new ModMapData().runFeedbackPass();
        spinFourTimesAlt();
        new ModMapData().runFeedbackPass();
    }

    /**
     * The deepest fan-out in the class: two runSocketSyncBatch calls, each doing two
     * runReportBatch calls, each doing two runGroupBatch calls, each doing two runSocketCheck
     * calls. Traced through, one call yields 16 runSocketCheck, 8 runReportPass, 4 pollDetail and
     * 2 runAdapterPass calls.
     */
    public void runUserBatch() {
        for (int i = 0; i < 4; i++) {}
        runSocketSyncBatch();
        new CoreUserData().runAdapterPass();
        runSocketSyncBatch();
        new CoreUserData().runAdapterPass();
    }

    /**
     * Calls no local helper; it only makes two fresh CoreNotifyEntity objects, calling
     * syncGenResultAlt once on each.
     */
    public void runNotifyBatch() {
        for (int i = 0; i < 3; i++) {}
        new CoreNotifyEntity().syncGenResultAlt();
        new CoreNotifyEntity().syncGenResultAlt();
    }

    /**
     * Each runDbLeaf call runs runPayBatch once, so this method reaches runNotifyBatch four times,
     * CoreNotifyEntity.syncGenResultAlt eight times and AuxDbEntity.runDbPass twice.
     * runSocketBatch follows the same path with pollModConfig in place of refreshXmReportStats.
     */
    public void runGraphBatch() {
        for (int i = 0; i < 1; i++) {}
        runDbLeaf();
        new GenGraphEntity().refreshXmReportStats();
        runDbLeaf();
        new GenGraphEntity().refreshXmReportStats();
    }

    public void runResultBatch() {
        for (int i = 0; i < 4; i++) {}
        spinThreeTimesAlt();
        new GenResultEntity().runManagerChain();
        spinThreeTimesAlt();
        new GenResultEntity().runManagerChain();
    }

    public void runManagerBatch() {
        for (int i = 0; i < 3; i++) {}
        spinThreeTimesAlt();
        new CoreManagerEntity().refreshVipGraph();
        spinThreeTimesAlt();
        new CoreManagerEntity().refreshVipGraph();
    }

    /**
     * Reached from runDbLeaf and runFileLeaf, so every caller of those also runs two notify
     * batches, which make four syncGenResultAlt calls, followed by two runModMapPair calls.
     */
    public void runPayBatch() {
        for (int i = 0; i < 4; i++) {}
        runNotifyBatch();
        new AuxPayEntity().runModMapPair();
        runNotifyBatch();
        new AuxPayEntity().runModMapPair();
    }

    public void runSocketBatch() {
        for (int i = 0; i < 1; i++) {}
        runDbLeaf();
        new BaseSocketData().pollModConfig();
        runDbLeaf();
        new BaseSocketData().pollModConfig();
    }

    public void runResultLoop() {
        for (int i = 0; i < 5; i++) {}
        spinOnce();
        new GenResultEntity().pauseMediumA();
        spinOnce();
        new GenResultEntity().pauseMediumA();
    }

    public void runViewBatch() {
        for (int i = 0; i < 1; i++) {}
        runNotifyBatch();
        new GenViewEntity().collectUsers();
        runNotifyBatch();
        new GenViewEntity().collectUsers();
    }

    public void runReportBatch() {
        for (int i = 0; i < 4; i++) {}
        runGroupBatch();
        new ProReportData().runReportPass();
        runGroupBatch();
        new ProReportData().runReportPass();
    }

    public void runThemeBatch() {
        for (int i = 0; i < 2; i++) {}
        spinThreeTimesAlt();
        new ProThemeEntity().relayImage();
        spinThreeTimesAlt();
        new ProThemeEntity().relayImage();
    }

    public void runClientBatch() {
        for (int i = 0; i < 3; i++) {}
        runFileTailLeaf();
        new VipClientData().syncGridRound();
        runFileTailLeaf();
        new VipClientData().syncGridRound();
    }

    /**
     * The innermost batch on the runUserBatch path; the only outside work it does is the two
     * runSocketCheck calls.
     */
    public void runGroupBatch() {
        for (int i = 0; i < 1; i++) {}
        spinTwoTimesAlt();
        new CoreGroupData().runSocketCheck();
        spinTwoTimesAlt();
        new CoreGroupData().runSocketCheck();
    }

    /**
     * Spin helpers run an empty counted loop and touch no fields. The several four-count variants
     * behave the same, so swapping one for another leaves every call chain unchanged.
     */
    public void spinFiveTimes() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinFourTimes() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runManagerLeaf() {
        for (int i = 0; i < 3; i++) {}
        spinFourTimesBase();
        new XmManagerEntity().runVideoPrepCycle();
    }

    public void runMapLeaf() {
        for (int i = 0; i < 4; i++) {}
        runResultLoop();
        new CoreMapEntity().syncAuxCache();
    }

    public void runPayLeaf() {
        for (int i = 0; i < 3; i++) {}
        runFileLeaf();
        new AuxPayEntity().runAuxDbImage();
    }

    public void runDownloadLeaf() {
        for (int i = 0; i < 3; i++) {}
        runServerLeaf();
        new XmManagerEntity().runClientPrep();
    }

    public void spinFourTimesAlt() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runGroupLeaf() {
        for (int i = 0; i < 1; i++) {}
        runFeedbackLeaf();
        new CoreGroupData().runSocketSweep();
    }

    public void runAdapterLeaf() {
        for (int i = 0; i < 2; i++) {}
        runMapLeaf();
        new ModAdapterData().loadAuxUser();
    }

    public void runServerLeaf() {
        for (int i = 0; i < 2; i++) {}
        runNotifyBatch();
        new ExtServerData().recurseManager();
    }

    /**
     * Loops once with an empty body; runGroupLeaf and runNotifyLeaf call it as their local step
     * before their outside call.
     */
    public void runFeedbackLeaf() {
        for (int i = 0; i < 1; i++) {}
    }

    public void spinTwoTimes() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runFileLeaf() {
        for (int i = 0; i < 4; i++) {}
        runPayBatch();
        new XmFileEntity().processPayment();
    }

    public void runComponentLeaf() {
        for (int i = 0; i < 3; i++) {}
        spinThreeTimes();
        new ModComponentEntity().runUserBatch();
    }

    public void runManagerTailLeaf() {
        for (int i = 0; i < 3; i++) {}
        runServerLeaf();
        new XmManagerEntity().runResultCycle();
    }

    public void runEntityLeaf() {
        for (int i = 0; i < 1; i++) {}
        runPayLeaf();
        new ProEntityData().relaySend();
    }

    public void runNotifyLeaf() {
        for (int i = 0; i < 5; i++) {}
        runFeedbackLeaf();
        new BaseSocketData().pollLocationP();
    }

    /**
     * Goes through runGraphSyncBatch, which calls runSearchBatch twice, each doing one
     * runResultBatch with two runManagerChain calls, so one call here reaches
     * GenResultEntity.runManagerChain four times before runDbCheck.
     */
    public void runSearchLeaf() {
        for (int i = 0; i < 5; i++) {}
        runGraphSyncBatch();
        new AuxDbEntity().runDbCheck();
    }

    public void spinThreeTimes() {
        for (int i = 0; i < 3; i++) {}
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runDbLeaf() {
        for (int i = 0; i < 4; i++) {}
        runPayBatch();
        new AuxDbEntity().runDbPass();
    }

    public void runFileTailLeaf() {
        for (int i = 0; i < 4; i++) {}
        spinFiveTimes();
        new XmFileEntity().loadThemeConfig();
    }

    /**
     * Has no body, so calling it before or after any other method changes nothing.
     */
    public void init() {}

    public void runGridLeaf() {
        for (int i = 0; i < 4; i++) {}
        runPayLeaf();
        new XmGridData().runAppSearchCycle();
    }

    public void spinTwoTimesAlt() {
        for (int i = 0; i < 2; i++) {}
    }

    public void spinFourTimesTail() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runAdapterTailLeaf() {
        for (int i = 0; i < 3; i++) {}
        spinOnce();
        new ModAdapterData().sendVipQuery();
    }

    public void spinThreeTimesAlt() {
        for (int i = 0; i < 3; i++) {}
    }

    public void spinFourTimesEmpty() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runSearchBatch() {
        for (int i = 0; i < 5; i++) {}
        runResultBatch();
        new AppSearchEntity().runSearchPass();
    }

    public void runGraphTailLeaf() {
        for (int i = 0; i < 4; i++) {}
        runGraphBatch();
        new GenGraphEntity().refreshProSearch();
    }

    public void spinFourTimesBase() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Static, so one count is shared by every instance of this class; each of the thirteen
     * one-line methods below adds one, and nothing here reads or resets it.
     */
    private static int fillerCalls;

    /**
     * Apart from its name, this method is identical to the twelve after it: each increments the
     * shared counter and does nothing else.
     */
    public void runMessagePass() {
        fillerCalls++;
    }

    public void prepareMessages() {
        fillerCalls++;
    }

    public void loadMessages() {
        fillerCalls++;
    }

    public void sortMessages() {
        fillerCalls++;
    }

    public void flushMessages() {
        fillerCalls++;
    }

    public void runGraphSync() {
        fillerCalls++;
    }

    public void markMessagesRead() {
        fillerCalls++;
    }

    public void cacheMessages() {
        fillerCalls++;
    }

    public void clearMessages() {
        fillerCalls++;
    }

    public void loadVipMessages() {
        fillerCalls++;
    }

    public void runMessageCheckLeaf() {
        fillerCalls++;
    }

    public void runMessageStep() {
        fillerCalls++;
    }

    public void prepareMessage() {
        fillerCalls++;
    }
}
