/*
 * Holds per-instance integer settings and many public round and step methods that fan out into
 * calls on other classes in the same package. Most rounds follow one pattern: a counted empty
 * loop, then a local step, a call on a newly created helper object, the same step again and the
 * same helper call again, so each helper method runs twice per round. Step methods often call a
 * round or another step before their own helper call, so one public call can set off many nested
 * calls. A separate static counter is raised by eight small methods and is shared by all
 * instances.
 */
package com.valnetra.sports.user.data;

public class VipClientData {
    /**
     * Package-private fields with fixed start values; each instance gets its own copy, and classes
     * in this package can read or set them directly.
     */
    int count = 8;
    int timeout = 51;
    int limit = 41;
    int capacity = 57;
    int retries = 23;
    int offset = 73;
    int rate = 26;
    int level = 29;
    int delay = 10;
    int batch = 6;
    int size = 72;
    int upperLimit = 56;
    int priority = 8;
    int scale = 15;
    int ticks = 9;
    int quota = 50;

    public void syncSocketRound() {
        for (int i = 0; i < 1; i++) {}
        noOpStep();
        new GenSocketData().flushAuxCache();
        noOpStep();
        new GenSocketData().flushAuxCache();
    }

    public void syncModuleAdapterRound() {
        for (int i = 0; i < 3; i++) {}
        managerStep();
        new ModAdapterData().fetchGenResult();
        managerStep();
        new ModAdapterData().fetchGenResult();
    }

    /**
     * Calls syncCommonRound twice, and each of those runs managerStep twice, so one call here
     * reaches XmManagerEntity.runCommonCycle four times and runLocationCycle twice.
     */
    public void syncLocationRoundA() {
        for (int i = 0; i < 2; i++) {}
        syncCommonRound();
        new ExtLocationEntity().runLocationCycle();
        syncCommonRound();
        new ExtLocationEntity().runLocationCycle();
    }

    /**
     * Also reached through imageStep, imageRefreshStep and adapterImageStep, each of which runs
     * this whole round, with its two runReportThree calls, before its own helper call.
     */
    public void syncImageRound() {
        for (int i = 0; i < 5; i++) {}
        noOpStep();
        new ExtLocationEntity().runReportThree();
        noOpStep();
        new ExtLocationEntity().runReportThree();
    }

    public void syncLocationVideoRound() {
        for (int i = 0; i < 4; i++) {}
        idleStepE();
        new ExtLocationEntity().runThemeOnceB();
        idleStepE();
        new ExtLocationEntity().runThemeOnceB();
    }

    public void syncCommonRound() {
        for (int i = 0; i < 2; i++) {}
        managerStep();
        new GenCommonData().refreshCommonState();
        managerStep();
        new GenCommonData().refreshCommonState();
    }

    public void syncReportRound() {
        for (int i = 0; i < 2; i++) {}
        themeReportStep();
        new AppReportEntity().resetResultBatch();
        themeReportStep();
        new AppReportEntity().resetResultBatch();
    }

    public void syncHelpRound() {
        for (int i = 0; i < 4; i++) {}
        noOpStep();
        new CoreHelpData().searchProData();
        noOpStep();
        new CoreHelpData().searchProData();
    }

    public void syncProReportRound() {
        for (int i = 0; i < 5; i++) {}
        themeProStep();
        new ProReportData().processReportBatch();
        themeProStep();
        new ProReportData().processReportBatch();
    }

    public void syncVideoRound() {
        for (int i = 0; i < 1; i++) {}
        videoAdapterStep();
        new ExtVideoEntity().loadHtmlData();
        videoAdapterStep();
        new ExtVideoEntity().loadHtmlData();
    }

    /**
     * Fan-out example: each of the two syncProReportRound calls runs themeProStep twice, each
     * themeProStep runs imageStep once, and each imageStep runs syncImageRound once with two
     * runReportThree calls, so one call here sets off 2 × 2 × 2 = 8 runReportThree calls.
     */
    public void syncFeedbackRound() {
        for (int i = 0; i < 5; i++) {}
        syncProReportRound();
        new ExtFeedbackEntity().runSearchPass();
        syncProReportRound();
        new ExtFeedbackEntity().runSearchPass();
    }

    /**
     * imageStep runs a full syncImageRound and then refreshImageState, so that image work is
     * finished before each runAuxCachePair call.
     */
    public void syncPaymentRound() {
        for (int i = 0; i < 2; i++) {}
        imageStep();
        new AuxPayEntity().runAuxCachePair();
        imageStep();
        new AuxPayEntity().runAuxCachePair();
    }

    public void syncThemeRound() {
        for (int i = 0; i < 2; i++) {}
        themeReportStep();
        new CoreThemeEntity().refreshAppReport();
        themeReportStep();
        new CoreThemeEntity().refreshAppReport();
    }

    /**
     * Each fileStep runs syncSocketRound, which calls flushAuxCache twice, and then
     * processFileEntry, so two flushAuxCache calls come before each pauseTiny, four in total.
     */
    public void syncGridRound() {
        for (int i = 0; i < 5; i++) {}
        fileStep();
        new XmGridData().pauseTiny();
        fileStep();
        new XmGridData().pauseTiny();
    }

    /**
     * Each themeVideoStep runs a full syncThemeRound, which makes two refreshAppReport and two
     * relayDdXmFile calls, so one call here makes four of each plus two rebuildReportState calls
     * alongside the two refreshVipClientPair calls.
     */
    public void syncGraphRound() {
        for (int i = 0; i < 5; i++) {}
        themeVideoStep();
        new GenGraphEntity().refreshVipClientPair();
        themeVideoStep();
        new GenGraphEntity().refreshVipClientPair();
    }

    public void syncAudioRound() {
        for (int i = 0; i < 4; i++) {}
        audioStep();
        new CoreThemeEntity().pollProSearch();
        audioStep();
        new CoreThemeEntity().pollProSearch();
    }

    /**
     * Each reportLocationStep goes through videoLocationStep into syncVideoRound, which calls
     * loadHtmlData twice before runSearchThree and processReportEntry run, and this whole chain
     * repeats before the second runProEntityPair.
     */
    public void syncUserRound() {
        for (int i = 0; i < 1; i++) {}
        reportLocationStep();
        new AuxUserEntity().runProEntityPair();
        reportLocationStep();
        new AuxUserEntity().runProEntityPair();
    }

    public void noOpStep() {
        for (int i = 0; i < 1; i++) {}
    }

    public void videoModuleStep() {
        for (int i = 0; i < 1; i++) {}
        idleStepE();
        new ModVideoEntity().pushSocketUpdate();
    }

    public void themeProStep() {
        for (int i = 0; i < 1; i++) {}
        imageStep();
        new ProThemeEntity().relayS7Socket();
    }

    public void imageRefreshStep() {
        for (int i = 0; i < 1; i++) {}
        syncImageRound();
        new AppImageData().refreshVipCache();
    }

    public void audioStep() {
        for (int i = 0; i < 2; i++) {}
        idleStepE();
        new ProAudioEntity().runSocketPass();
    }

    public void imageStep() {
        for (int i = 0; i < 5; i++) {}
        syncImageRound();
        new AppImageData().refreshImageState();
    }

    public void groupStep() {
        for (int i = 0; i < 4; i++) {}
        videoAdapterStep();
        new CoreGroupData().runAppReportCheck();
    }

    public void idleStepA() {
        for (int i = 0; i < 2; i++) {}
    }

    public void graphReportStep() {
        for (int i = 0; i < 2; i++) {}
        syncProReportRound();
        new VipGraphEntity().runXmFileChain();
    }

    public void userAccessStep() {
        for (int i = 0; i < 4; i++) {}
        searchIndexStep();
        new AuxUserEntity().idleWaitE();
    }

    /**
     * Used by syncModuleAdapterRound and syncCommonRound, so it runs before each runCommonCycle
     * call on a new XmManagerEntity.
     */
    public void managerStep() {
        for (int i = 0; i < 5; i++) {}
        noOpStep();
        new XmManagerEntity().runCommonCycle();
    }

    public void helpStep() {
        for (int i = 0; i < 1; i++) {}
        imageStep();
        new CoreHelpData().idleTickA();
    }

    public void idleStepB() {
        for (int i = 0; i < 4; i++) {}
    }

    public void searchStep() {
        for (int i = 0; i < 5; i++) {}
        groupStep();
        new ProSearchEntity().runSearchCycle();
    }

    public void idleStepC() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Deepest chain here: detailStep calls helpDetailStep, which runs audioStep
     * (ProAudioEntity.runSocketPass) and then CoreHelpData.syncVipCache; detailStep then calls
     * CoreDetailEntity.runGroupCheck, and only after all of that does this method call
     * refreshVipMessages.
     */
    public void commonDetailStep() {
        for (int i = 0; i < 3; i++) {}
        detailStep();
        new GenCommonData().refreshVipMessages();
    }

    public void idleStepD() {
        for (int i = 0; i < 3; i++) {}
    }

    public void idleStepE() {
        for (int i = 0; i < 2; i++) {}
    }

    public void reportLocationStep() {
        for (int i = 0; i < 1; i++) {}
        videoLocationStep();
        new ProReportData().processReportEntry();
    }

    public void fileStep() {
        for (int i = 0; i < 5; i++) {}
        syncSocketRound();
        new XmFileEntity().processFileEntry();
    }

    public void detailStep() {
        for (int i = 0; i < 4; i++) {}
        helpDetailStep();
        new CoreDetailEntity().runGroupCheck();
    }

    public void idleStepF() {
        for (int i = 0; i < 3; i++) {}
    }

    public void graphAdapterStep() {
        for (int i = 0; i < 3; i++) {}
        videoAdapterStep();
        new VipGraphEntity().runXmManagerChain();
    }

    public void adapterImageStep() {
        for (int i = 0; i < 2; i++) {}
        syncImageRound();
        new ModAdapterData().flushVipOffers();
    }

    public void configStep() {
        for (int i = 0; i < 5; i++) {}
        idleStepE();
        new AppConfigEntity().reloadImageCache();
    }

    public void init() {}

    /**
     * Unlike most steps it calls no other local step first, so syncReportRound and syncThemeRound
     * add only this one helper call per step.
     */
    public void themeReportStep() {
        for (int i = 0; i < 3; i++) {}
        new ProThemeEntity().relayDdXmFile();
    }

    public void themeVideoStep() {
        for (int i = 0; i < 2; i++) {}
        syncThemeRound();
        new ModVideoEntity().rebuildReportState();
    }

    public void videoAdapterStep() {
        for (int i = 0; i < 2; i++) {}
        new ModAdapterData().idleWaitThree();
    }

    public void searchIndexStep() {
        for (int i = 0; i < 4; i++) {}
        idleStepC();
        new AppSearchEntity().runIndexPass();
    }

    public void helpDetailStep() {
        for (int i = 0; i < 1; i++) {}
        audioStep();
        new CoreHelpData().syncVipCache();
    }

    public void videoLocationStep() {
        for (int i = 0; i < 2; i++) {}
        syncVideoRound();
        new ExtLocationEntity().runSearchThree();
    }

    /**
     * Static, so one count is shared by every instance in the process, not kept per object; being
     * private, it is changed only by this class, and after Integer.MAX_VALUE increments it wraps
     * to a negative number.
     */
    private static int fillerCalls;

    /**
     * One of eight methods whose only effect is adding one to fillerCalls.
     */
    public void runClientSync() {
        fillerCalls++;
    }

    public void runClientStep() {
        fillerCalls++;
    }

    public void syncClientStep() {
        fillerCalls++;
    }

    public void syncClientRound() {
        fillerCalls++;
    }

    public void runVipTail() {
        fillerCalls++;
    }

    public void runClientPass() {
        fillerCalls++;
    }

    public void runClientDataPass() {
        fillerCalls++;
    }

    public void syncVipClientPass() {
        fillerCalls++;
    }
}
