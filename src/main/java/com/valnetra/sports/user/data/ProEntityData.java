/*
 * Forwards calls in a web: most public methods run one local helper and then one method on a new
 * object of another class, and the ping methods repeat that pair twice. Calls nest deeply, so one
 * entry point fans out into many calls on other classes; pingPrivacyThrice, for instance, reaches
 * relayContact four times and runs the whole relayFileData chain each time. The idle methods only
 * count a loop to a fixed bound, and the methods after the static counter only increment it. Apart
 * from that counter, no method reads or changes any field, so instances can be created and dropped
 * at will, as the methods themselves do.
 */
package com.valnetra.sports.user.data;

public class ProEntityData {

    int alphaLimit = 99;
    int betaLimit = 48;
    int gammaLimit = 28;
    int deltaLimit = 13;
    int epsilonLimit = 34;
    int zetaLimit = 24;
    int etaLimit = 62;
    int thetaLimit = 50;
    int iotaLimit = 95;
    int resetValue = 0;
    int kappaLimit = 74;
    int lambdaLimit = 78;

    /**
     * Each round runs pingNotifyTwice and then ProLogEntity.relayGroupTwice, so one call makes
     * four syncCoreContact calls and, through ProLogEntity, four relayManager calls.
     */
    public void pingLogGroupTwice() {
        for (int i = 0; i < 1; i++) {}
        pingNotifyTwice();
        new ProLogEntity().relayGroupTwice();
        pingNotifyTwice();
        new ProLogEntity().relayGroupTwice();
    }

    /**
     * Calls ProLogEntity.relayManager twice; each call reaches recurseFeedback and then
     * XmManagerEntity.runResultCycle.
     */
    public void pingLogManagerTwice() {
        for (int i = 0; i < 2; i++) {}
        idleLoopTwo();
        new ProLogEntity().relayManager();
        idleLoopTwo();
        new ProLogEntity().relayManager();
    }

    /**
     * relayContact runs the full relayFileData chain, so one call here runs that chain twice,
     * together with two spinThreeTimes calls.
     */
    public void pingMessageTwice() {
        for (int i = 0; i < 1; i++) {}
        relayContact();
        new VipMessageData().spinThreeTimes();
        relayContact();
        new VipMessageData().spinThreeTimes();
    }

    /**
     * relayComponent goes through relayResultPause, relayFileData, relaySearchBatch, relayDbEntity
     * and pingLogGroupTwice before its runMapChain call; this method runs that whole path twice.
     */
    public void pingGroupTwice() {
        for (int i = 0; i < 2; i++) {}
        relayComponent();
        new ExtGroupEntity().callAudioChain();
        relayComponent();
        new ExtGroupEntity().callAudioChain();
    }

    /**
     * Alternates idleLoopFour with XmFileEntity.applyPrivacyPolicy twice, each time on a new
     * XmFileEntity.
     */
    public void pingFileThrice() {
        for (int i = 0; i < 3; i++) {}
        idleLoopFour();
        new XmFileEntity().applyPrivacyPolicy();
        idleLoopFour();
        new XmFileEntity().applyPrivacyPolicy();
    }

    /**
     * One call makes four syncCoreContact calls from the two pingNotifyTwice rounds and two
     * resetResultBatch calls.
     */
    public void pingReportTwice() {
        for (int i = 0; i < 1; i++) {}
        pingNotifyTwice();
        new AppReportEntity().resetResultBatch();
        pingNotifyTwice();
        new AppReportEntity().resetResultBatch();
    }

    public void pingNotifyTwice() {
        for (int i = 0; i < 1; i++) {}
        idleLoopTwo();
        new CoreNotifyEntity().syncCoreContact();
        idleLoopTwo();
        new CoreNotifyEntity().syncCoreContact();
    }

    /**
     * Runs pingMessageTwice and refreshCorePrivacyAlt two times each, so relayContact runs four
     * times in total.
     */
    public void pingPrivacyThrice() {
        for (int i = 0; i < 3; i++) {}
        pingMessageTwice();
        new CoreNotifyEntity().refreshCorePrivacyAlt();
        pingMessageTwice();
        new CoreNotifyEntity().refreshCorePrivacyAlt();
    }

    /**
     * Two relayVideoPublish rounds, each with two relayFileEntity calls, give four syncVipClient,
     * four flushDetailState and four publishReport calls before the two flushAuxDbEntries calls
     * are done.
     */
    public void pingImageTwice() {
        for (int i = 0; i < 4; i++) {}
        relayVideoPublish();
        new AppImageData().flushAuxDbEntries();
        relayVideoPublish();
        new AppImageData().flushAuxDbEntries();
    }

    public void relayVideoPublish() {
        for (int i = 0; i < 3; i++) {}
        relayFileEntity();
        new BaseVideoData().publishReport();
        relayFileEntity();
        new BaseVideoData().publishReport();
    }

    /**
     * Fans out the same way as pingImageTwice, but ends each round with
     * ExtVideoEntity.reportProStats.
     */
    public void pingVideoStatsTwice() {
        for (int i = 0; i < 5; i++) {}
        relayVideoPublish();
        new ExtVideoEntity().reportProStats();
        relayVideoPublish();
        new ExtVideoEntity().reportProStats();
    }

    public void pingThemeOnce() {
        for (int i = 0; i < 5; i++) {}
        idleLoopTwo();
        new ProThemeEntity().relayKmGraph();
    }

    /**
     * The relayFileData chain finishes before pauseShortE is called on a new GenResultEntity.
     */
    public void relayResultPause() {
        for (int i = 0; i < 4; i++) {}
        relayFileData();
        new GenResultEntity().pauseShortE();
    }

    public void relaySearchBatch() {
        for (int i = 0; i < 2; i++) {}
        relayDbEntity();
        new ModComponentEntity().runSearchBatch();
    }

    public void relayMapIdle() {
        for (int i = 0; i < 1; i++) {}
        idleLoopThree();
        new CoreMapEntity().idleLoopSeven();
    }

    public void relayUserChain() {
        for (int i = 0; i < 5; i++) {}
        relaySearchBatch();
        new GenResultEntity().runUserChain();
    }

    public void relayPayIdle() {
        for (int i = 0; i < 1; i++) {}
        pingThemeOnce();
        new AuxPayEntity().idleWaitTwoC();
    }

    /**
     * BaseVideoData.syncVipClient, via relayVideoSync, runs before XmFileEntity.flushDetailState;
     * relayVideoPublish, relayViewComponents and relayFeedbackRefresh all start with this method.
     */
    public void relayFileEntity() {
        for (int i = 0; i < 5; i++) {}
        relayVideoSync();
        new XmFileEntity().flushDetailState();
    }

    public void relayViewComponents() {
        for (int i = 0; i < 4; i++) {}
        relayFileEntity();
        new GenViewEntity().applyComponents();
    }

    public void relayUserDetail() {
        for (int i = 0; i < 5; i++) {}
        idleLoopOne();
        new CoreUserData().runDetailPass();
    }

    public void relayAudioDbPass() {
        for (int i = 0; i < 1; i++) {}
        relayMapIdle();
        new ProAudioEntity().runDbPass();
    }

    public void relayFeedbackRefresh() {
        for (int i = 0; i < 5; i++) {}
        relayFileEntity();
        new ExtFeedbackEntity().runDetailRefreshPass();
    }

    /**
     * The base of the chain used by relaySearchBatch, relayFileData, relayContact and
     * relayComponent; each call runs pingLogGroupTwice in full before resetDbEntries.
     */
    public void relayDbEntity() {
        for (int i = 0; i < 4; i++) {}
        pingLogGroupTwice();
        new AuxDbEntity().resetDbEntries();
    }

    /**
     * Order: relayViewComponents, with relayFileEntity inside it, then applyComponents, and only
     * then reloadDbEntries.
     */
    public void relayDbReload() {
        for (int i = 0; i < 5; i++) {}
        relayViewComponents();
        new AuxDbEntity().reloadDbEntries();
    }

    public void relayComponent() {
        for (int i = 0; i < 5; i++) {}
        relayResultPause();
        new ModComponentEntity().runMapChain();
    }

    /**
     * Does nothing; the relay and ping methods need no earlier call to it.
     */
    public void init() {}

    public void idlePassShort() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void idleTickOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Runs relayReportPush, which calls idleLoopOne and then AppReportEntity.pushVideoExt, before
     * runGraphPass.
     */
    public void relayGraphPass() {
        for (int i = 0; i < 4; i++) {}
        relayReportPush();
        new GenGraphEntity().runGraphPass();
    }

    public void idleLoopFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void relayVideoSync() {
        for (int i = 0; i < 5; i++) {}
        new BaseVideoData().syncVipClient();
    }

    public void relayFileData() {
        for (int i = 0; i < 4; i++) {}
        relaySearchBatch();
        new XmFileData().idleStep();
    }

    public void relayReportPush() {
        for (int i = 0; i < 5; i++) {}
        idleLoopOne();
        new AppReportEntity().pushVideoExt();
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void idleLoopFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void idleStepOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Runs the relayComponent chain once, then ProAudioEntity.idleFiveBPass.
     */
    public void relayAudioIdle() {
        for (int i = 0; i < 2; i++) {}
        relayComponent();
        new ProAudioEntity().idleFiveBPass();
    }

    /**
     * Reaches relayFileEntity through relayFeedbackRefresh, so syncVipClient and flushDetailState
     * run before runDetailRefreshPass and runEntityRound.
     */
    public void relayCacheRound() {
        for (int i = 0; i < 5; i++) {}
        relayFeedbackRefresh();
        new VipCacheData().runEntityRound();
    }

    public void idleLoopOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void relayGridCycle() {
        for (int i = 0; i < 3; i++) {}
        relayViewComponents();
        new XmGridData().runGenSettingCycle();
    }

    /**
     * Runs the full relayFileData chain once before CoreContactData.runPaymentCheck.
     */
    public void relayContact() {
        for (int i = 0; i < 2; i++) {}
        relayFileData();
        new CoreContactData().runPaymentCheck();
    }

    /**
     * A single count for the whole class, not one per instance; every method below adds one, and
     * after Integer.MAX_VALUE increments the int wraps to Integer.MIN_VALUE.
     */
    private static int fillerCalls;

    public void runEntityCheck() {
        fillerCalls++;
    }

    public void relayYsd() {
        fillerCalls++;
    }

    public void relayEntityUpdate() {
        fillerCalls++;
    }

    public void syncEntityState() {
        fillerCalls++;
    }

    public void relayEntityCheck() {
        fillerCalls++;
    }

    public void relaySend() {
        fillerCalls++;
    }

    public void idleLoopOneA() {
        fillerCalls++;
    }

    public void relayEntityState() {
        fillerCalls++;
    }

    public void relayType() {
        fillerCalls++;
    }

    public void runEntityRelay() {
        fillerCalls++;
    }

    public void runEntityStep() {
        fillerCalls++;
    }

    public void relayEntity() {
        fillerCalls++;
    }

    public void pingBgdlTwice() {
        fillerCalls++;
    }

    public void relayI39() {
        fillerCalls++;
    }

    public void relayDbvy() {
        fillerCalls++;
    }

    public void relayDcmt() {
        fillerCalls++;
    }

    public void pingPrkTwice() {
        fillerCalls++;
    }

    public void relayPrimary() {
        fillerCalls++;
    }

    public void pingPrimaryThrice() {
        fillerCalls++;
    }

    public void pingSecondaryThrice() {
        fillerCalls++;
    }

    public void relaySecondary() {
        fillerCalls++;
    }

    public void relayEntitySync() {
        fillerCalls++;
    }

    public void pingEntityTwice() {
        fillerCalls++;
    }

    public void relayEntityData() {
        fillerCalls++;
    }

    public void pingEntityThrice() {
        fillerCalls++;
    }

    public void pingTwice() {
        fillerCalls++;
    }

    public void pingThrice() {
        fillerCalls++;
    }

    public void pingFiveTimes() {
        fillerCalls++;
    }

    public void runEntityPass() {
        fillerCalls++;
    }

    public void relayMuom() {
        fillerCalls++;
    }

    public void idleLoopOneC() {
        fillerCalls++;
    }

    public void relayVvaY() {
        fillerCalls++;
    }

    public void relayUx0() {
        fillerCalls++;
    }

    public void pingHKOzTwice() {
        fillerCalls++;
    }

    public void pingKs4Once() {
        fillerCalls++;
    }

    public void relayEntityRecord() {
        fillerCalls++;
    }

    public void pingHjxTwice() {
        fillerCalls++;
    }

    public void relayJfmhs() {
        fillerCalls++;
    }
}
