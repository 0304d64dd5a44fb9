/*
 * Groups report-related operations that each call one method of this class and then one method on
 * a newly created instance of another class in the package, many of them doing both twice. Methods
 * nest into chains, so one public call fans out into several others; for example refreshGridBatch
 * ends up reaching sendPayTertiary four times. No instance state is changed by these chains. The
 * last group of methods only increments a counter that is static and so shared by every instance.
 */
package com.valnetra.sports.user.data;

public class AppReportEntity {
    /**
     * Package-private int settings kept as A/B pairs plus limitC, each with a fixed initial value
     * that no method in this class changes.
     */
    int retryLimitA = 35;
    int retryLimitB = 86;
    int batchSizeA = 7;
    int batchSizeB = 56;
    int pollCountA = 6;
    int pollCountB = 94;
    int delayStepA = 8;
    int delayStepB = 87;
    int timeoutA = 45;
    int timeoutB = 38;
    int limitC = 97;

    /**
     * Loop bodies here are empty, so each method's effect is the calls after its loop.
     */
    public void refreshClientBatch() {
        for (int i = 0; i < 1; i++) {}
        sendContactPrimary();
        new VipClientData().idleStepC();
        sendContactPrimary();
        new VipClientData().idleStepC();
    }
    public void syncClientBatch() {
        for (int i = 0; i < 3; i++) {}
        sendPaySecondary();
        new VipClientData().syncClientStep();
        sendPaySecondary();
        new VipClientData().syncClientStep();
    }
    public void flushSearchBatch() {
        for (int i = 0; i < 5; i++) {}
        idleSearchPass();
        new ProSearchEntity().refreshSearchState();
        idleSearchPass();
        new ProSearchEntity().refreshSearchState();
    }
    public void refreshVideoBatch() {
        for (int i = 0; i < 1; i++) {}
        sendPaySingle();
        new ProVideoEntity().refreshVideoState();
        sendPaySingle();
        new ProVideoEntity().refreshVideoState();
    }
    /**
     * Calls flushSearchBatch twice, and each of those calls refreshSearchState twice, so one call
     * reaches ProSearchEntity.refreshSearchState four times and CoreGroupData.idleHold twice.
     */
    public void refreshGroupBatch() {
        for (int i = 0; i < 3; i++) {}
        flushSearchBatch();
        new CoreGroupData().idleHold();
        flushSearchBatch();
        new CoreGroupData().idleHold();
    }
    public void syncLocationBatch() {
        for (int i = 0; i < 1; i++) {}
        refreshThemeLocation();
        new ExtLocationEntity().runDbThree();
        refreshThemeLocation();
        new ExtLocationEntity().runDbThree();
    }
    public void flushSocketBatch() {
        for (int i = 0; i < 5; i++) {}
        flushSearchBatch();
        new BaseSocketData().pollFeedbackAlt();
        flushSearchBatch();
        new BaseSocketData().pollFeedbackAlt();
    }
    public void refreshImageBatch() {
        for (int i = 0; i < 1; i++) {}
        pushGridSingle();
        new AppImageData().refreshProEntities();
        pushGridSingle();
        new AppImageData().refreshProEntities();
    }
    public void pushLocationBatch() {
        for (int i = 0; i < 4; i++) {}
        sendPayTertiary();
        new ExtLocationEntity().runPrivacyOnce();
        sendPayTertiary();
        new ExtLocationEntity().runPrivacyOnce();
    }
    public void pushSocketGroup() {
        for (int i = 0; i < 3; i++) {}
        sendUserPrimary();
        new BaseSocketData().pollModConfig();
        sendUserPrimary();
        new BaseSocketData().pollModConfig();
    }
    public void resetResultBatch() {
        for (int i = 0; i < 5; i++) {}
        idleResultPass();
        new GenResultEntity().runThemeChain();
        idleResultPass();
        new GenResultEntity().runThemeChain();
    }
    public void pushVideoExt() {
        for (int i = 0; i < 4; i++) {}
        pushGraphSingle();
        new ExtVideoEntity().cacheVipData();
        pushGraphSingle();
        new ExtVideoEntity().cacheVipData();
    }
    /**
     * Two resetResultBatch calls, each running runThemeChain twice, give four runThemeChain calls
     * and two refreshXmReport calls.
     */
    public void resetPrivacyBatch() {
        for (int i = 0; i < 2; i++) {}
        resetResultBatch();
        new CorePrivacyEntity().refreshXmReport();
        resetResultBatch();
        new CorePrivacyEntity().refreshXmReport();
    }
    public void refreshMessageBatch() {
        for (int i = 0; i < 3; i++) {}
        idleResultPass();
        idleResultPass();
    }
    /**
     * Each refreshVideoBatch calls sendPaySingle twice, so this reaches sendPaySingle four times,
     * and through it sendPayTertiary four times, plus runGridRound twice.
     */
    public void refreshGridBatch() {
        for (int i = 0; i < 3; i++) {}
        refreshVideoBatch();
        new XmGridData().runGridRound();
        refreshVideoBatch();
        new XmGridData().runGridRound();
    }
    public void syncManagerBatch() {
        for (int i = 0; i < 4; i++) {}
        refreshClientBatch();
        new CoreManagerEntity().syncProTheme();
        refreshClientBatch();
        new CoreManagerEntity().syncProTheme();
    }
    public void refreshConfigBatch() {
        for (int i = 0; i < 2; i++) {}
        refreshMessageBatch();
        new AppConfigEntity().syncVipClients();
        refreshMessageBatch();
        new AppConfigEntity().syncVipClients();
    }
    /**
     * Runs refreshClientBatch, so two sendContactPrimary calls, before the one pollGenQc call.
     */
    public void pollSocketSingle() {
        for (int i = 0; i < 3; i++) {}
        refreshClientBatch();
        new BaseSocketData().pollGenQc();
    }
    public void sendCommonSingle() {
        for (int i = 0; i < 4; i++) {}
        pushGridSingle();
        new GenCommonData().waitFiveLoops();
    }
    public void sendCacheSingle() {
        for (int i = 0; i < 3; i++) {}
        sendPayTertiary();
        new VipCacheData().runSocketStep();
    }
    /**
     * sendUserPrimary reaches pollSocketSingle and refreshClientBatch first, so
     * CoreContactData.runFeedbackSync runs twice before GenGraphEntity.refreshProAudio.
     */
    public void pushGraphSingle() {
        for (int i = 0; i < 5; i++) {}
        sendUserPrimary();
        new GenGraphEntity().refreshProAudio();
    }
    public void sendPaySingle() {
        for (int i = 0; i < 2; i++) {}
        sendPayTertiary();
        new AuxPayEntity().runProSearchPair();
    }
    public void sendContactSingle() {
        for (int i = 0; i < 4; i++) {}
        sendPayPrimary();
        new CoreContactData().runFileSync();
    }
    public void sendAdapterSingle() {
        for (int i = 0; i < 5; i++) {}
        resetPrivacyBatch();
        new ModAdapterData().runAdapterPass();
    }
    /**
     * Has only an empty loop and calls nothing, so callers such as refreshMessageBatch change no
     * state through it.
     */
    public void idleResultPass() {
        for (int i = 0; i < 3; i++) {}
    }
    public void sendChartSingle() {
        for (int i = 0; i < 2; i++) {}
        refreshGridPass();
        new VipGraphEntity().runUserChain();
    }
    public void sendContactPrimary() {
        for (int i = 0; i < 1; i++) {}
        new CoreContactData().runFeedbackSync();
    }
    public void sendUserSingle() {
        for (int i = 0; i < 1; i++) {}
        syncClientBatch();
        new AuxUserEntity().runUserPass();
    }
    /**
     * Chains through refreshGridBatch, so the four sendPaySingle calls traced there happen before
     * runGenCommonCycle.
     */
    public void refreshGridPass() {
        for (int i = 0; i < 3; i++) {}
        refreshGridBatch();
        new XmGridData().runGenCommonCycle();
    }
    public void idlePass() {
        for (int i = 0; i < 1; i++) {}
    }
    public void refreshGraphSingle() {
        for (int i = 0; i < 5; i++) {}
        sendCacheSingle();
        new VipGraphEntity().runThemeConfig();
    }
    public void idleSearchPass() {
        for (int i = 0; i < 4; i++) {}
    }
    public void idleGridSecond() {
        for (int i = 0; i < 3; i++) {}
    }
    public void syncLocationSingle() {
        for (int i = 0; i < 5; i++) {}
        syncManagerBatch();
        new ExtLocationEntity().runLocationPass();
    }
    public void sendPayPrimary() {
        for (int i = 0; i < 3; i++) {}
        refreshGraphSingle();
        new AuxPayEntity().runCoreGroupAlt();
    }
    /**
     * Has no body; no method here depends on it having been called first.
     */
    public void init() {}
    public void sendPaySecondary() {
        for (int i = 0; i < 2; i++) {}
        idleGridSecond();
        new AuxPayEntity().runPayCheck();
    }
    public void refreshThemeLocation() {
        for (int i = 0; i < 2; i++) {}
        refreshGridBatch();
        new CoreThemeEntity().syncVipGraph();
    }
    public void idleResultSecond() {
        for (int i = 0; i < 3; i++) {}
    }
    public void sendThemeSingle() {
        for (int i = 0; i < 5; i++) {}
        refreshHtmlBatch();
        new ProThemeEntity().runThemePass();
    }
    public void sendThemeChart() {
        for (int i = 0; i < 1; i++) {}
        refreshGridPass();
        new ProThemeEntity().relayD2Detail();
    }
    public void refreshHtmlBatch() {
        for (int i = 0; i < 2; i++) {}
        refreshMessageBatch();
        new ExtHtmlData().runGroupMessageRound();
    }
    public void sendCommonVendor() {
        for (int i = 0; i < 1; i++) {}
        refreshConfigBatch();
        new GenCommonData().waitCommonLoops();
    }
    /**
     * refreshGroupBatch runs first, giving four refreshSearchState calls before
     * XmGridData.pauseMicro.
     */
    public void pushGridSingle() {
        for (int i = 0; i < 2; i++) {}
        refreshGroupBatch();
        new XmGridData().pauseMicro();
    }
    public void pushReportBatch() {
        for (int i = 0; i < 5; i++) {}
        refreshClientBatch();
        new ProReportData().publishReportData();
    }
    public void sendCacheTheme() {
        for (int i = 0; i < 4; i++) {}
        sendThemeChart();
        new VipCacheData().runHelpRound();
    }
    /**
     * The order is pollSocketSingle, with its nested client batch, then
     * AuxUserEntity.runBaseSocketAlt.
     */
    public void sendUserPrimary() {
        for (int i = 0; i < 1; i++) {}
        pollSocketSingle();
        new AuxUserEntity().runBaseSocketAlt();
    }
    /**
     * One of the few methods that calls no other method of this class, so the chains that reach it
     * stop here.
     */
    public void sendPayTertiary() {
        for (int i = 0; i < 2; i++) {}
        new AuxPayEntity().runGenResultPair();
    }

    /**
     * Static, so every instance adds to the same count; each of the eleven methods below adds one
     * per call.
     */
    private static int fillerCalls;

    /**
     * Increments the shared counter by one and does nothing else.
     */
    public void pushThemeHtml() {
        fillerCalls++;
    }

    public void runGroupBatch() {
        fillerCalls++;
    }

    public void syncLocationChain() {
        fillerCalls++;
    }

    public void collectReport() {
        fillerCalls++;
    }

    public void formatReport() {
        fillerCalls++;
    }

    public void finalizeReport() {
        fillerCalls++;
    }

    public void syncReportStatus() {
        fillerCalls++;
    }

    public void runReportStep() {
        fillerCalls++;
    }

    public void dispatchClientSync() {
        fillerCalls++;
    }

    public void updateReport() {
        fillerCalls++;
    }

    public void refreshReportTail() {
        fillerCalls++;
    }
}
