/*
 * Chains notification-side work into other data classes: sync methods run a helper and a
 * downstream call twice, refresh methods once, and each downstream call goes to a newly created
 * object. Many chains meet at refreshAppSearch, which reaches AuxUserEntity.runAuxDbStep and
 * AppSearchEntity.runAppSearchStep, so that pair runs several times per top-level call.
 * syncProAudio and the idle loops call nothing, so paths through them stop there. The
 * notification-named methods at the end only add one to a static counter.
 */
package com.valnetra.sports.user.data;

public class CoreNotifyEntity {

    int alertLevel = 17;
    int alertQuota = 81;
    int channelCount = 64;
    int retentionDays = 90;
    int dispatchBatch = 64;
    int sampleCount = 74;
    int quietHour = 50;
    int sendRetries = 37;
    int badgeLimit = 76;
    int digestSize = 59;
    int snoozeMinutes = 18;
    int burstCount = 14;
    int topicLimit = 22;
    int priorityLevel = 3;
    int rateCeiling = 22;
    int historyLength = 89;

    /**
     * Each refreshGenCommon goes through syncAuxPayAlt, which calls refreshAppSearch twice, so one
     * call here makes 4 runAuxDbStep, 4 runAppSearchStep, 4 idleWaitThree, 2 waitTwoLoops and 2
     * syncVipCache calls.
     */
    public void syncCoreHelp() {
        for (int i = 0; i < 1; i++) {

        }
        refreshGenCommon();
        new CoreHelpData().syncVipCache();
        refreshGenCommon();
        new CoreHelpData().syncVipCache();
    }

    /**
     * refreshCorePrivacyAlt reaches CorePrivacyEntity.refreshXmReport, which calls dispatchAuxPay
     * twice, so one call here makes 4 dispatchAuxPay and 2 pauseShortF calls.
     */
    public void syncGenResult() {
        for (int i = 0; i < 2; i++) {

        }
        refreshCorePrivacyAlt();
        new GenResultEntity().pauseShortF();
        refreshCorePrivacyAlt();
        new GenResultEntity().pauseShortF();
    }

    public void syncProSearch() {
        for (int i = 0; i < 3; i++) {

        }
        syncVipClient();
        new ProSearchData().runProSearchBatch();
        syncVipClient();
        new ProSearchData().runProSearchBatch();
    }

    public void syncVipCache() {
        for (int i = 0; i < 2; i++) {

        }
        syncAppReport();
        new VipCacheData().runGridPass();
        syncAppReport();
        new VipCacheData().runGridPass();
    }

    public void syncAppImage() {
        for (int i = 0; i < 1; i++) {

        }
        refreshAppSearch();
        new AppImageData().refreshProSearchIndex();
        refreshAppSearch();
        new AppImageData().refreshProSearchIndex();
    }

    /**
     * Body is only a loop with nothing in it, so syncVipClient's calls to it add nothing and its
     * effect comes from imageRefreshStep alone.
     */
    public void syncProAudio() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void syncVipClient() {
        for (int i = 0; i < 3; i++) {

        }
        syncProAudio();
        new VipClientData().imageRefreshStep();
        syncProAudio();
        new VipClientData().imageRefreshStep();
    }

    /**
     * Counts grow quickly here: each refreshExtLocation runs syncAppImage, which runs
     * refreshAppSearch twice, so one call makes 4 refreshAppSearch passes, 4
     * refreshProSearchIndex, 2 runUserTwice and 2 runThemeLoad calls.
     */
    public void syncCoreContact() {
        for (int i = 0; i < 5; i++) {

        }
        refreshExtLocation();
        new CoreContactData().runThemeLoad();
        refreshExtLocation();
        new CoreContactData().runThemeLoad();
    }

    /**
     * With syncGenResult run twice, one call totals 8 dispatchAuxPay, 4 pauseShortF and 2
     * pauseShortE calls.
     */
    public void syncGenResultAlt() {
        for (int i = 0; i < 1; i++) {

        }
        syncGenResult();
        new GenResultEntity().pauseShortE();
        syncGenResult();
        new GenResultEntity().pauseShortE();
    }

    public void syncProTheme() {
        for (int i = 0; i < 4; i++) {

        }
        idleLoopNine();
        new ProThemeEntity().runProThemeStep();
        idleLoopNine();
        new ProThemeEntity().runProThemeStep();
    }

    public void syncAuxPay() {
        for (int i = 0; i < 5; i++) {

        }
        idleLoopNine();
        new AuxPayEntity().idleWaitThreeC();
        idleLoopNine();
        new AuxPayEntity().idleWaitThreeC();
    }

    public void syncAuxPayAlt() {
        for (int i = 0; i < 5; i++) {

        }
        refreshAppSearch();
        new AuxPayEntity().idleWaitThree();
        refreshAppSearch();
        new AuxPayEntity().idleWaitThree();
    }

    public void refreshVipGraph() {
        for (int i = 0; i < 3; i++) {

        }
        refreshAppSearch();
        new VipGraphEntity().idleLoopA();
    }

    /**
     * Goes into CorePrivacyEntity.refreshModComponent, which runs runProOrderStep and then
     * runVideoTail.
     */
    public void refreshCorePrivacy() {
        for (int i = 0; i < 2; i++) {

        }
        refreshAuxUser();
        new CorePrivacyEntity().refreshModComponent();
    }

    public void refreshGenSocket() {
        for (int i = 0; i < 2; i++) {

        }
        syncVipClient();
        new GenSocketData().syncMessages();
    }

    public void refreshAuxUser() {
        for (int i = 0; i < 1; i++) {

        }
        idleLoopEight();
        new AuxUserEntity().runAuxDbStep();
    }

    /**
     * Shared by syncAppImage, syncAuxPayAlt and refreshVipGraph; the five-step loop has no body,
     * so each call comes down to one runAuxDbStep followed by one runAppSearchStep.
     */
    public void refreshAppSearch() {
        for (int i = 0; i < 5; i++) {

        }
        refreshAuxUser();
        new AppSearchEntity().runAppSearchStep();
    }

    public void pollProLog() {
        for (int i = 0; i < 5; i++) {

        }
        new ProLogEntity().recurseLogStep();
    }

    public void refreshExtLocation() {
        for (int i = 0; i < 1; i++) {

        }
        syncAppImage();
        new ExtLocationEntity().runUserTwice();
    }

    public void idleLoopEight() {
        for (int i = 0; i < 1; i++) {
        }

    }

    public void idleLoopNine() {
        for (int i = 0; i < 2; i++) {
        }

    }

    public void refreshVipMessage() {
        for (int i = 0; i < 3; i++) {

        }
        pollProLog();
        new VipMessageData().runEntityLeaf();
    }

    /**
     * syncAuxPay makes two idleWaitThreeC calls before sendAdapterSingle.
     */
    public void refreshAppReport() {
        for (int i = 0; i < 2; i++) {

        }
        syncAuxPay();
        new AppReportEntity().sendAdapterSingle();
    }

    public void runAppConfigLeaf() {
        for (int i = 0; i < 1; i++) {

        }
        refreshVipMessage();
        new AppConfigEntity().clearResultBuffer();
    }

    public void refreshGenCommon() {
        for (int i = 0; i < 3; i++) {
        }
        syncAuxPayAlt();
        new GenCommonData().waitTwoLoops();
    }

    public void refreshAppReportAlt() {
        for (int i = 0; i < 2; i++) {

        }
        refreshVipGraph();
        new AppReportEntity().sendCacheTheme();
    }

    public void init() {
    }

    public void syncAppReport() {
        for (int i = 0; i < 5; i++) {

        }
        pollProLog();
        new AppReportEntity().pushThemeHtml();
    }

    public void refreshVipGraphAlt() {
        for (int i = 0; i < 2; i++) {

        }
        refreshExtLocation();
        new VipGraphEntity().runXmManagerChain();
    }

    public void idleLoopTen() {
        for (int i = 0; i < 2; i++) {
        }

    }

    public void refreshCorePrivacyAlt() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopNine();
        new CorePrivacyEntity().refreshXmReport();
    }

    /**
     * One count for all instances; only the seven methods below add to it, and no method reads it.
     */
    private static int fillerCalls;

    public void prepareNotifications() {
        fillerCalls++;
    }

    public void loadNotifications() {
        fillerCalls++;
    }

    public void sortNotifications() {
        fillerCalls++;
    }

    public void clearNotifications() {
        fillerCalls++;
    }

    public void runNotifyRound() {
        fillerCalls++;
    }

    public void notifyCore() {
        fillerCalls++;
    }

    public void runNotifyPass() {
        fillerCalls++;
    }
}
