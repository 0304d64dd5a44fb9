/*
 * Chains units of work across collaborator classes in the same way: each pass runs one of this
 * class's passes or pause helpers, then a method on a freshly created collaborator, sometimes
 * twice. Two deep chains carry most of the work. One runs from runLocationFlowPass down to
 * runOrderPass. The other runs from runAppReportSyncPass through runContactPass to
 * runCacheCheckPass. Nothing catches exceptions, so a failure stops every enclosing pass. The
 * trailing methods only bump a static counter shared by all instances.
 */
package com.valnetra.sports.user.data;

public class ExtFeedbackEntity {

    int scoreLimit = 81;
    int ratingCount = 48;
    int weightFactor = 18;
    int delayMillis = 70;
    int tickCount = 45;
    int offsetValue = 14;
    int sampleRate = 96;
    int priorityLevel = 45;
    int lengthLimit = 76;
    int hopCount = 38;
    int sizeLimit = 95;
    int spanCount = 38;
    int maxAttempts = 82;

    public void init() {
    }

    /**
     * Goes through runFileSyncPass, runVideoPass, runLocationFlowPass, runPayFlowPass,
     * runHtmlFetchPass, runClientFetchPass and runOrderPass. Collaborator calls therefore run
     * innermost first: idleLoopEleven is first and loadProSearch is last.
     */
    public void runImagePass() {
        for (int i = 0; i < 4; i++) {}
        runFileSyncPass();
        new AppImageData().loadProSearch();
    }

    public void runCacheRecordPass() {
        for (int i = 0; i < 1; i++) {}
        // Each runAdapterSyncPass ends with loadAuxUser, so each mapLayoutNodes follows a full
        // report-sync chain.
        runAdapterSyncPass();
        new AuxCacheEntity().mapLayoutNodes();
        runAdapterSyncPass();
        new AuxCacheEntity().mapLayoutNodes();
    }

    public void runManagerSyncPass() {
        for (int i = 0; i < 3; i++) {}
        waitBriefPause();
        new XmManagerEntity().runSocketCycle();
    }

    public void waitBriefPause() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runMapPass() {
        for (int i = 0; i < 1; i++) {}
        runPayRecordPass();
        new CoreMapEntity().runMapStep();
    }

    public void runFileSyncPass() {
        for (int i = 0; i < 2; i++) {}
        runVideoPass();
        new XmFileEntity().clearDetailCache();
    }

    public void runAudioSyncPass() {
        for (int i = 0; i < 3; i++) {}
        runAppReportSyncPass();
        new ProAudioEntity().idleTwoBPass();
        runAppReportSyncPass();
        new ProAudioEntity().idleTwoBPass();
    }

    public void runLocationBatchPass() {
        for (int i = 0; i < 4; i++) {}
        runVipCachePass();
        new ExtLocationEntity().runComponentOnce();
    }

    public void runAudioCheckPass() {
        for (int i = 0; i < 1; i++) {}
        runCacheCheckPass();
        new ProAudioEntity().runSocketPass();
    }

    public void runGridFetchPass() {
        for (int i = 0; i < 2; i++) {}
        waitShortPause();
        new XmGridData().runBaseVideoCycle();
        waitShortPause();
        new XmGridData().runBaseVideoCycle();
    }

    public void waitShortPause() {
        for (int i = 0; i < 5; i++) {}
    }

    public void runPayFlowPass() {
        for (int i = 0; i < 5; i++) {}
        runHtmlFetchPass();
        new AuxPayEntity().runVideoEntityPair();
    }

    public void runVideoPass() {
        for (int i = 0; i < 1; i++) {}
        runLocationFlowPass();
        new ExtVideoEntity().cacheAuxEntity();
    }

    public void runContactPass() {
        for (int i = 0; i < 2; i++) {}
        runCacheCheckPass();
        new CoreContactData().runContactStep();
    }

    public void runMapSyncPass() {
        for (int i = 0; i < 4; i++) {}
        waitBriefPause();
        new CoreMapEntity().pollModComponent();
    }

    /**
     * Counts per call: 2 runDetailRefreshPass × 2 runAppReportSyncPass = 4 report syncs. Each sync
     * reaches runCacheStep once through runContactPass and runCacheCheckPass. That gives 4
     * runCacheStep, 4 runContactStep, 4 idleSearchPass, 4 runGraphRefresh and 2 syncAppImage
     * calls.
     */
    public void runHelpRefreshPass() {
        for (int i = 0; i < 5; i++) {}
        runDetailRefreshPass();
        new CoreHelpData().syncAppImage();
        runDetailRefreshPass();
        new CoreHelpData().syncAppImage();
    }

    public void runSearchPass() {
        for (int i = 0; i < 5; i++) {}
        runAdapterSyncPass();
        new AppSearchEntity().runSearchCycle();
        runAdapterSyncPass();
        new AppSearchEntity().runSearchCycle();
    }

    /**
     * Each runMapPass runs runPayRecordPass, which calls runPayStep twice, and then runMapStep.
     * One call gives 4 runPayStep, 2 runMapStep and 2 waitOneSpin calls.
     */
    public void runGraphRefreshPass() {
        for (int i = 0; i < 5; i++) {}
        runMapPass();
        new GenGraphEntity().waitOneSpin();
        runMapPass();
        new GenGraphEntity().waitOneSpin();
    }

    /**
     * Each runSearchSyncPass performs a full help refresh, so one call here makes 2 × 4 = 8
     * runCacheStep calls before the second runGraphStep.
     */
    public void runGraphSyncPass() {
        for (int i = 0; i < 3; i++) {}
        runSearchSyncPass();
        new GenGraphEntity().runGraphStep();
        runSearchSyncPass();
        new GenGraphEntity().runGraphStep();
    }

    /**
     * Each runGridFetchPass calls runBaseVideoCycle twice. One call gives 4 runBaseVideoCycle
     * calls, with runDownloadLeaf after every second one.
     */
    public void runMessagePass() {
        for (int i = 0; i < 2; i++) {}
        runGridFetchPass();
        new VipMessageData().runDownloadLeaf();
        runGridFetchPass();
        new VipMessageData().runDownloadLeaf();
    }

    public void runSearchSyncPass() {
        for (int i = 0; i < 1; i++) {}
        runHelpRefreshPass();
        new AppSearchEntity().runSearchRound();
    }

    /**
     * Runs the whole location flow chain twice. Every collaborator from idleLoopEleven up to
     * runPrivacyChain is called twice, with a pollGridFeedback after each round.
     */
    public void runSocketPass() {
        for (int i = 0; i < 4; i++) {}
        runLocationFlowPass();
        new BaseSocketData().pollGridFeedback();
        runLocationFlowPass();
        new BaseSocketData().pollGridFeedback();
    }

    public void runPayRecordPass() {
        for (int i = 0; i < 4; i++) {}
        waitShortPause();
        new AuxPayEntity().runPayStep();
        waitShortPause();
        new AuxPayEntity().runPayStep();
    }

    /**
     * Leaf used by runLocationBatchPass and runComponentRecordPass. It calls waitBriefPause and
     * then runManagerSocketPass, and no other pass of this class.
     */
    public void runVipCachePass() {
        for (int i = 0; i < 5; i++) {}
        waitBriefPause();
        new VipCacheData().runManagerSocketPass();
    }

    /**
     * runPrivacyChain runs only after the whole pay, html, client and order chain has finished.
     * runVideoPass and runSocketPass both start from this method.
     */
    public void runLocationFlowPass() {
        for (int i = 0; i < 1; i++) {}
        runPayFlowPass();
        new ExtLocationEntity().runPrivacyChain();
    }

    public void runGraphViewPass() {
        for (int i = 0; i < 1; i++) {}
        runAudioFlowPass();
        new VipGraphEntity().runGraphView();
    }

    public void runCommonPass() {
        for (int i = 0; i < 2; i++) {}
        runSocketBatchPass();
        new GenCommonData().refreshAuxPay();
    }

    public void runSocketBatchPass() {
        for (int i = 0; i < 4; i++) {}
        runFileSyncPass();
        new BaseSocketData().pollModVideo();
    }

    public void runClientFetchPass() {
        for (int i = 0; i < 4; i++) {}
        runOrderPass();
        new VipClientData().configStep();
    }

    public void runHtmlFetchPass() {
        for (int i = 0; i < 4; i++) {}
        runClientFetchPass();
        new ExtHtmlData().runFeedbackChainRound();
    }

    public void runEntityPass() {
        for (int i = 0; i < 2; i++) {}
        runAppReportSyncPass();
        new ProEntityData().runEntityStep();
    }

    public void runReportBatchPass() {
        for (int i = 0; i < 3; i++) {}
        runHelpRefreshPass();
        new XmReportData().retryAuxPayTail();
    }

    public void runDetailRefreshPass() {
        for (int i = 0; i < 4; i++) {}
        runAppReportSyncPass();
        new CoreDetailEntity().runGraphRefresh();
        runAppReportSyncPass();
        new CoreDetailEntity().runGraphRefresh();
    }

    public void runAdapterSyncPass() {
        for (int i = 0; i < 3; i++) {}
        runAppReportSyncPass();
        new ModAdapterData().loadAuxUser();
    }

    /**
     * runSocketPass here is ProAudioEntity's method, not this class's. It runs once, after a full
     * help refresh.
     */
    public void runAudioFlowPass() {
        for (int i = 0; i < 5; i++) {}
        runSearchSyncPass();
        new ProAudioEntity().runSocketPass();
    }

    /**
     * This pass is reached from runEntityPass, runAdapterSyncPass, runAudioSyncPass and
     * runDetailRefreshPass. A step added here is multiplied by each of those callers' repeat
     * counts.
     */
    public void runAppReportSyncPass() {
        for (int i = 0; i < 1; i++) {}
        runContactPass();
        new AppReportEntity().idleSearchPass();
    }

    public void runCacheCheckPass() {
        for (int i = 0; i < 4; i++) {}
        waitShortPause();
        new AuxCacheEntity().runCacheStep();
    }

    public void runSocketChainPass() {
        for (int i = 0; i < 3; i++) {}
        // Calls happen in this order: waitBriefPause, runManagerSocketPass, runComponentOnce, and
        // runSocketStep last.
        runLocationBatchPass();
        new BaseSocketData().runSocketStep();
    }

    /**
     * Innermost step of the location flow chain. It calls only idleLoopEleven.
     */
    public void runOrderPass() {
        for (int i = 0; i < 2; i++) {}
        new CoreOrderData().idleLoopEleven();
    }

    public void runComponentRecordPass() {
        for (int i = 0; i < 2; i++) {}
        runVipCachePass();
        new ModComponentEntity().idleWaitC();
    }

    public void waitMinimalPause() {
        for (int i = 0; i < 1; i++) {}
    }

    public void waitSinglePause() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Makes a single runPayStep call after waitMinimalPause, where runPayRecordPass makes two,
     * each after waitShortPause.
     */
    public void runPayCheckPass() {
        for (int i = 0; i < 2; i++) {}
        waitMinimalPause();
        new AuxPayEntity().runPayStep();
    }

    /**
     * Static, so all instances share one count. Each of the thirteen methods below only increments
     * it.
     */
    private static int fillerCalls;

    public void waitIdlePause() {
        fillerCalls++;
    }

    public void runFeedbackSyncPass() {
        fillerCalls++;
    }

    public void runChartPass() {
        fillerCalls++;
    }

    public void collectFeedback() {
        fillerCalls++;
    }

    public void validateFeedback() {
        fillerCalls++;
    }

    public void formatFeedback() {
        fillerCalls++;
    }

    public void storeFeedback() {
        fillerCalls++;
    }

    public void runExtFeedbackStep() {
        fillerCalls++;
    }

    public void syncFeedbackState() {
        fillerCalls++;
    }

    public void runInfoPass() {
        fillerCalls++;
    }

    public void finishFeedbackPass() {
        fillerCalls++;
    }

    /**
     * CoreUserData.runFeedbackPass does not call this method; it calls runMapPass instead. This
     * method only bumps the counter.
     */
    public void runFeedbackPass() {
        fillerCalls++;
    }

    public void runFeedbackCycle() {
        fillerCalls++;
    }
}
