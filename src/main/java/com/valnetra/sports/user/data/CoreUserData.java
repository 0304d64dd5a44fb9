/*
 * Chains units of work across many collaborator classes: each pass calls one of this class's own
 * passes or wait helpers, then a method on a newly created collaborator, and often repeats that
 * pair a second time. Passes nest several levels deep, so one top-level call fans out into many
 * collaborator calls; runUserSyncPass is the leaf reached by the component, report, pay and
 * location chains. No method catches exceptions, so a failure in any collaborator skips the
 * remaining steps of every enclosing pass. The only shared state is the static counter bumped by
 * the trailing methods.
 */
package com.valnetra.sports.user.data;

public class CoreUserData {

    int retryLimit = 17;
    int pageSize = 2;
    int timeoutSeconds = 46;
    int batchSize = 12;
    int maxDepth = 35;
    int pollInterval = 5;
    int threadCount = 2;
    int queueCapacity = 88;
    int bufferSize = 28;
    int levelCount = 35;
    int gridColumns = 18;
    int cacheTtl = 94;
    int maxRetries = 99;
    int windowSize = 95;
    int stepCount = 43;
    int limitCount = 79;

    public void init() {
    }

    /**
     * Alternates runAppReportPass with runImageFour, twice. runAppReportPass reaches
     * runUserSyncPass through runComponentSyncPass, and runUserSyncPass calls idleWaitB twice, so
     * one call here makes 2 × 1 × 2 = 4 idleWaitB calls.
     */
    public void runLocationSyncPass() {
        for (int i = 0; i < 2; i++) {}
        runAppReportPass();
        new ExtLocationEntity().runImageFour();
        runAppReportPass();
        new ExtLocationEntity().runImageFour();
    }

    public void runCacheRefreshPass() {
        for (int i = 0; i < 4; i++) {}
        waitMinimalDelay();
        new AuxCacheEntity().drainEventQueue();
        waitMinimalDelay();
        new AuxCacheEntity().drainEventQueue();
    }

    public void runClientSyncPass() {
        for (int i = 0; i < 3; i++) {}
        waitShortDelay();
        new VipClientData().runClientStep();
        waitShortDelay();
        new VipClientData().runClientStep();
    }

    public void runSearchIndexPass() {
        for (int i = 0; i < 4; i++) {}
        waitMinimalDelay();
        new AppSearchEntity().runSearchIndex();
        waitMinimalDelay();
        new AppSearchEntity().runSearchIndex();
    }

    public void runThemeRefreshPass() {
        for (int i = 0; i < 5; i++) {}
        runAppReportPass();
        new ProThemeEntity().relayU6Client();
        runAppReportPass();
        new ProThemeEntity().relayU6Client();
    }

    /**
     * Leaf of several chains: waitMinimalDelay then idleWaitB, done twice. Every caller's count of
     * idleWaitB is therefore twice its count of calls to this method.
     */
    public void runUserSyncPass() {
        for (int i = 0; i < 5; i++) {}
        waitMinimalDelay();
        new AuxUserEntity().idleWaitB();
        waitMinimalDelay();
        new AuxUserEntity().idleWaitB();
    }

    public void runHtmlRenderPass() {
        for (int i = 0; i < 5; i++) {}
        waitBriefDelay();
        new ExtHtmlData().runFeedbackRound();
        waitBriefDelay();
        new ExtHtmlData().runFeedbackRound();
    }

    /**
     * Runs the whole location sync pass before each idleAuxPayTick. One call makes 4
     * runAppReportPass, 4 runImageFour and 8 idleWaitB calls, plus 2 ticks.
     */
    public void runLocationRepeatPass() {
        for (int i = 0; i < 5; i++) {}
        runLocationSyncPass();
        new XmReportData().idleAuxPayTick();
        runLocationSyncPass();
        new XmReportData().idleAuxPayTick();
    }

    /**
     * Each runReportDataPass runs waitBriefDelay and then checkPrivacyEntity. One call therefore
     * interleaves 2 checkPrivacyEntity calls with 2 runReportStep calls, and the privacy check
     * comes first each time.
     */
    public void runReportPass() {
        for (int i = 0; i < 4; i++) {}
        runReportDataPass();
        new ProReportData().runReportStep();
        runReportDataPass();
        new ProReportData().runReportStep();
    }

    public void runPayPass() {
        for (int i = 0; i < 3; i++) {}
        runUserSyncPass();
        new AuxPayEntity().runProSearchPair();
        runUserSyncPass();
        new AuxPayEntity().runProSearchPair();
    }

    public void runHelpPass() {
        for (int i = 0; i < 2; i++) {}
        new CoreHelpData().syncModComponent();
    }

    public void runDetailPass() {
        for (int i = 0; i < 5; i++) {}
        runClientSyncPass();
        new CoreDetailEntity().idleTick();
        runClientSyncPass();
        new CoreDetailEntity().idleTick();
    }

    public void runLocationSelfPass() {
        for (int i = 0; i < 1; i++) {}
        new ExtLocationEntity().runPayTwice();
        new ExtLocationEntity().runPayTwice();
    }

    /**
     * refreshModVideo runs only after runManagerPass has finished both report-data rounds and
     * runConfigCycle. An exception in any of those steps means it never runs.
     */
    public void runPrivacyPass() {
        for (int i = 0; i < 5; i++) {}
        runManagerPass();
        new CorePrivacyEntity().refreshModVideo();
    }

    public void waitSmallDelay() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runLocationFetchPass() {
        for (int i = 0; i < 4; i++) {}
        runReportDataPass();
        new ExtLocationEntity().runThemeOnceB();
    }

    public void runGridPass() {
        for (int i = 0; i < 1; i++) {}
        runHtmlRenderPass();
        new XmGridData().runExtFeedbackCycle();
    }

    public void runCachePass() {
        for (int i = 0; i < 5; i++) {}
        runLocationFetchPass();
        new VipCacheData().runComponentPass();
    }

    public void runUserDetailPass() {
        for (int i = 0; i < 4; i++) {}
        runGridPass();
        new AuxUserEntity().runVipClientPair();
    }

    public void runManagerPass() {
        for (int i = 0; i < 2; i++) {}
        runReportPass();
        new XmManagerEntity().runConfigCycle();
    }

    public void runAudioPass() {
        for (int i = 0; i < 5; i++) {}
        runDetailPass();
        new ProAudioEntity().runAudioStep();
    }

    public void runFeedbackPass() {
        for (int i = 0; i < 5; i++) {}
        runReportPass();
        new ExtFeedbackEntity().runMapPass();
    }

    public void runAdapterPass() {
        for (int i = 0; i < 1; i++) {}
        runUserSyncPass();
        new ModAdapterData().fetchVipGroup();
    }

    /**
     * Each runSearchCheck is preceded by runConfigPass, which runs waitShortDelay and then
     * syncModAdapter. One call gives 2 syncModAdapter and 2 runSearchCheck calls, alternating.
     */
    public void runGroupPass() {
        for (int i = 0; i < 3; i++) {}
        runConfigPass();
        new CoreGroupData().runSearchCheck();
        runConfigPass();
        new CoreGroupData().runSearchCheck();
    }

    public void runPayAndSearch() {
        for (int i = 0; i < 2; i++) {}
        runPayPass();
        new AppSearchEntity().runSearchStep();
    }

    /**
     * Counts per call: 2 runPayAndSearch → 2 runPayPass → 4 runUserSyncPass → 8 idleWaitB,
     * together with 4 runProSearchPair, 2 runSearchStep and 2 runDbStep calls.
     */
    public void runDbPass() {
        for (int i = 0; i < 5; i++) {}
        runPayAndSearch();
        new AuxDbEntity().runDbStep();
        runPayAndSearch();
        new AuxDbEntity().runDbStep();
    }

    /**
     * Repeats runComponentSyncPass with an idleWaitC after each. The result is 2 runClientBatch
     * and 2 idleWaitC calls, alternating, each preceded by a full user sync pass.
     */
    public void runComponentPass() {
        for (int i = 0; i < 1; i++) {}
        runComponentSyncPass();
        new ModComponentEntity().idleWaitC();
        runComponentSyncPass();
        new ModComponentEntity().idleWaitC();
    }

    public void runConfigPass() {
        for (int i = 0; i < 3; i++) {}
        waitShortDelay();
        new CoreManagerEntity().syncModAdapter();
    }

    public void waitMinimalDelay() {
        for (int i = 0; i < 1; i++) {}
    }

    public void waitShortDelay() {
        for (int i = 0; i < 3; i++) {}
    }

    public void waitBriefDelay() {
        for (int i = 0; i < 4; i++) {}
    }

    public void waitLongDelay() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runReportDataPass() {
        for (int i = 0; i < 5; i++) {}
        waitBriefDelay();
        new XmReportData().checkPrivacyEntity();
    }

    public void runComponentSyncPass() {
        for (int i = 0; i < 5; i++) {}
        runUserSyncPass();
        new ModComponentEntity().runClientBatch();
    }

    /**
     * runLocationSyncPass and runThemeRefreshPass both call this, each twice, so any step added
     * here runs twice in each of them.
     */
    public void runAppReportPass() {
        for (int i = 0; i < 3; i++) {}
        runComponentSyncPass();
        new AppReportEntity().sendCacheSingle();
    }

    /**
     * Static, so all instances of this class share one count. The four methods below only
     * increment it and call nothing else.
     */
    private static int fillerCalls;

    public void runUserDataPass() {
        fillerCalls++;
    }

    public void runUserPass() {
        fillerCalls++;
    }

    public void runUserCachePass() {
        fillerCalls++;
    }

    public void runUserStep() {
        fillerCalls++;
    }
}
