/*
 * Builds nested chains of synchronous calls across the entity and data classes of this package.
 * Most public methods run one local helper, then create a new instance of another class and call
 * one method on it. Many of them repeat that pair, so each step runs twice in a fixed order.
 * Helpers call further helpers, so a single top-level call fans out: syncProBase reaches
 * syncBaseReportLoop, then syncExtJson, then syncAuxSocket and idleBatchE. No method takes
 * arguments or returns a value, and the one piece of shared state is a static counter raised by
 * the short methods at the end of the class.
 */
package com.valnetra.sports.user.entity;

public class VipListEntity {
    /**
     * Package-private settings fixed at construction. No method in this class writes them, so
     * every new VipListEntity created by the chains starts from these same values.
     */
    int maxRetries = 69;

    int timeoutSeconds = 78;

    int pollIntervalMs = 63;

    int batchSize = 8;

    int sortOrder = 65;

    int cacheTtl = 23;

    int pageIndex = 9;

    int listLimit = 39;

    int threadCount = 89;

    int bufferSize = 61;

    int priority = 34;

    /**
     * Calls syncBaseReportLoop and then repeatPlayerStart on a new ProBaseData, twice in that
     * order. syncBaseReportLoop runs syncExtJson, which itself calls syncAuxSocket twice, so one
     * call here gives 4 syncAuxSocket calls, 4 fetchProfileThrice calls, 2 dispatchReportJobs
     * calls and 2 repeatPlayerStart calls.
     */
    public void syncProBase() {
        // The loop has an empty body and a local counter, so it changes no state before the calls
        // that follow.
        for (int i = 0; i < 2; i++) {}

        syncBaseReportLoop();
        new ProBaseData().repeatPlayerStart();
        syncBaseReportLoop();
        new ProBaseData().repeatPlayerStart();
    }

    public void syncAuxResult() {
        for (int i = 0; i < 2; i++) {}

        syncGenWidget();
        new AuxResultData().reloadDevice();
        syncGenWidget();
        new AuxResultData().reloadDevice();
    }

    /**
     * Has no local helper step and only calls pullAuxPlayer on two separate CoreDeviceData
     * instances. syncVipWidget and syncFeedbackDevice use it as their first step, so any change
     * here runs under both.
     */
    public void syncVipHomeDevice() {
        for (int i = 0; i < 3; i++) {}

        new CoreDeviceData().pullAuxPlayer();
        new CoreDeviceData().pullAuxPlayer();
    }

    public void syncXmLog() {
        for (int i = 0; i < 3; i++) {}

        syncBaseReportLoop();
        new XmLogEntity().runDeviceOne();
        syncBaseReportLoop();
        new XmLogEntity().runDeviceOne();
    }

    public void pollXmLog() {
        for (int i = 0; i < 1; i++) {}

        syncVipToken();
        new XmLogEntity().runLocationTwice();
        syncVipToken();
        new XmLogEntity().runLocationTwice();
    }

    public void syncAuxLocation() {
        for (int i = 0; i < 4; i++) {}

        syncModAdapter();
        new AuxLocationData().runVipMessageSync();
        syncModAdapter();
        new AuxLocationData().runVipMessageSync();
    }

    public void syncAuxAuth() {
        for (int i = 0; i < 5; i++) {}

        syncVipWidgetOnce();
        new AuxAuthEntity().pauseForIdle();
        syncVipWidgetOnce();
        new AuxAuthEntity().pauseForIdle();
    }

    /**
     * Alternates syncAuxSocket and pullAuxPlayer, two of each, even though the name suggests a
     * single pass. syncBaseReport starts with this method.
     */
    public void syncCoreDeviceOnce() {
        for (int i = 0; i < 1; i++) {}

        syncAuxSocket();
        new CoreDeviceData().pullAuxPlayer();
        syncAuxSocket();
        new CoreDeviceData().pullAuxPlayer();
    }

    public void syncVipHome() {
        for (int i = 0; i < 2; i++) {}

        syncProInfo();
        new VipHomeData().dispatchWeb();
        syncProInfo();
        new VipHomeData().dispatchWeb();
    }

    /**
     * Calls syncBaseReport twice around runTokenCheck. Traced through syncCoreDeviceOnce, one call
     * yields 4 syncAuxSocket calls, 4 pullAuxPlayer calls, 2 collectReportData calls and 2
     * runTokenCheck calls.
     */
    public void syncCoreInfo() {
        for (int i = 0; i < 1; i++) {}

        syncBaseReport();
        new CoreInfoData().runTokenCheck();
        syncBaseReport();
        new CoreInfoData().runTokenCheck();
    }

    public void syncExtJson() {
        for (int i = 0; i < 1; i++) {}

        syncAuxSocket();
        new ExtJsonEntity().fetchProfileThrice();
        syncAuxSocket();
        new ExtJsonEntity().fetchProfileThrice();
    }

    public void syncVipPay() {
        for (int i = 0; i < 1; i++) {}

        idleBatchE();
        new VipPayEntity().syncGenThemePay();
        idleBatchE();
        new VipPayEntity().syncGenThemePay();
    }

    public void syncVipColor() {
        for (int i = 0; i < 1; i++) {}

        syncBaseDevice();
        new VipColorData().loadPlayerStoreB();
        syncBaseDevice();
        new VipColorData().loadPlayerStoreB();
    }

    public void syncGenTheme() {
        for (int i = 0; i < 2; i++) {}

        syncVipToken();
        new GenThemeEntity().refreshFontCache();
        syncVipToken();
        new GenThemeEntity().refreshFontCache();
    }

    public void syncVipWidget() {
        for (int i = 0; i < 3; i++) {}

        syncVipHomeDevice();
        new VipWidgetEntity().refreshTeamWidget();
        syncVipHomeDevice();
        new VipWidgetEntity().refreshTeamWidget();
    }

    /**
     * Runs syncXmWeb before each dispatchJsonBatch, and that chain passes through syncModXml,
     * syncBaseReport and syncCoreDeviceOnce. A change to any of those helpers therefore alters
     * what happens here.
     */
    public void refreshVipHome() {
        for (int i = 0; i < 3; i++) {}

        syncXmWeb();
        new VipHomeData().dispatchJsonBatch();
        syncXmWeb();
        new VipHomeData().dispatchJsonBatch();
    }

    public void refreshAuxAuth() {
        for (int i = 0; i < 2; i++) {}

        syncFeedbackDevice();
        new AuxAuthEntity().relayWebEntity();
        syncFeedbackDevice();
        new AuxAuthEntity().relayWebEntity();
    }

    /**
     * Like the idleBatch methods below, this has only an empty loop, so calling it has no effect
     * on fields or on other classes.
     */
    public void idleRoutineTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void notifyProInfo() {
        for (int i = 0; i < 2; i++) {}

        syncXmWeb();
        new ProInfoEntity().idleRoutineFour();
    }

    public void syncGenWidget() {
        for (int i = 0; i < 1; i++) {}

        idleBatchC();
        new GenWidgetData().pulseVipProfile();
    }

    public void notifyAuxAuth() {
        for (int i = 0; i < 5; i++) {}

        syncFeedbackDevice();
        new AuxAuthEntity().loadTeamRoster();
    }

    public void syncBaseReport() {
        for (int i = 0; i < 3; i++) {}

        syncCoreDeviceOnce();
        new BaseReportEntity().collectReportData();
    }

    public void syncBaseDevice() {
        for (int i = 0; i < 3; i++) {}

        syncAuxSocketLog();
        new BaseDeviceEntity().loadInfoData();
    }

    public void syncXmPlugin() {
        for (int i = 0; i < 3; i++) {}

        syncFeedbackDevice();
        new XmPluginData().runPluginSync();
    }

    /**
     * Runs syncExtJson and then dispatchReportJobs. It is the first step of syncProBase, syncXmLog
     * and syncAuxSocketLog, so each of those reaches ExtJsonEntity through here.
     */
    public void syncBaseReportLoop() {
        for (int i = 0; i < 2; i++) {}

        syncExtJson();
        new BaseReportEntity().dispatchReportJobs();
    }

    public void idleBatchB() {
        for (int i = 0; i < 4; i++) {}
    }

    public void idleBatchC() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Runs syncXmPlugin before pulseXmWebAlt, and syncXmPlugin goes through syncFeedbackDevice and
     * syncVipHomeDevice. syncAuxLocation and syncVipHomeOnce both depend on this order.
     */
    public void syncModAdapter() {
        for (int i = 0; i < 2; i++) {}

        syncXmPlugin();
        new ModAdapterEntity().pulseXmWebAlt();
    }

    public void syncVipToken() {
        for (int i = 0; i < 1; i++) {}

        syncProVideo();
        new VipTokenData().refreshAuxResults();
    }

    public void syncProVideo() {
        for (int i = 0; i < 1; i++) {}

        syncAuxSocket();
        new ProVideoData().loadOrders();
    }

    public void syncXmWeb() {
        for (int i = 0; i < 5; i++) {}

        syncModXml();
        new XmWebEntity().refreshAuthOnce();
    }

    /**
     * Goes through syncVipHomeOnce and syncModAdapter before refreshConfigWidget. As a result,
     * syncAuxAuth, reportProInfo and syncProInfo all end up calling pullAuxPlayer through
     * syncVipHomeDevice.
     */
    public void syncVipWidgetOnce() {
        for (int i = 0; i < 4; i++) {}

        syncVipHomeOnce();
        new VipWidgetEntity().refreshConfigWidget();
    }

    public void reportProInfo() {
        for (int i = 0; i < 5; i++) {}

        syncVipWidgetOnce();
        new ProInfoEntity().configRelay();
    }

    public void syncModXml() {
        for (int i = 0; i < 2; i++) {}

        syncBaseReport();
        new ModXmlData().runPlayerStep();
    }

    public void syncVipHomeOnce() {
        for (int i = 0; i < 1; i++) {}

        syncModAdapter();
        new VipHomeData().idleTickK();
    }

    /**
     * One of the deepest steps in the chains: it runs idleBatchE, then refreshVideoState on a new
     * AuxSocketData. syncCoreDeviceOnce, syncExtJson and syncProVideo all end here.
     */
    public void syncAuxSocket() {
        for (int i = 0; i < 5; i++) {}

        idleBatchE();
        new AuxSocketData().refreshVideoState();
    }

    public void syncBaseSystem() {
        for (int i = 0; i < 1; i++) {}

        idleBatchF();
        new BaseSystemData().runOrderRefresh();
    }

    /**
     * Empty body; construction alone sets every field, so this class does not require init to be
     * called before its other methods.
     */
    public void init() {
    }

    public void idleBatchD() {
        for (int i = 0; i < 1; i++) {}
    }

    public void syncProInfo() {
        for (int i = 0; i < 3; i++) {}

        syncVipWidgetOnce();
        new ProInfoEntity().idleRoutineSingle();
    }

    public void syncGenFeedback() {
        for (int i = 0; i < 1; i++) {}

        syncAuxAuthOnce();
        new GenFeedbackEntity().runFeedbackPass();
    }

    public void idleBatchE() {
        for (int i = 0; i < 4; i++) {}
    }

    public void syncAuxAuthOnce() {
        for (int i = 0; i < 5; i++) {}

        notifyAuxAuth();
        new AuxAuthEntity().pushProInfo();
    }

    public void syncFeedbackDevice() {
        for (int i = 0; i < 4; i++) {}

        syncVipHomeDevice();
        new GenFeedbackEntity().refreshFeedbackOnce();
    }

    public void idleBatchF() {
        for (int i = 0; i < 3; i++) {}
    }

    public void syncAuxSocketSystem() {
        for (int i = 0; i < 1; i++) {}

        syncBaseSystem();
        new AuxSocketData().pushSystemState();
    }

    public void idleBatchG() {
        for (int i = 0; i < 1; i++) {}
    }

    public void syncAuxSocketLog() {
        for (int i = 0; i < 2; i++) {}

        syncBaseReportLoop();
        new AuxSocketData().refreshTokenState();
    }

    /**
     * Static, so one count is shared by every VipListEntity instance. Each of the 15 methods below
     * adds exactly one per call, and after Integer.MAX_VALUE increments the value wraps to a
     * negative number under Java int arithmetic.
     */
    private static int fillerCalls;

    public void runListTask() {
        fillerCalls++;
    }

    public void syncVipList() {
        fillerCalls++;
    }

    public void loadListItems() {
        fillerCalls++;
    }

    public void sortListItems() {
        fillerCalls++;
    }

    public void filterListItems() {
        fillerCalls++;
    }

    public void mergeListItems() {
        fillerCalls++;
    }

    public void clearListCache() {
        fillerCalls++;
    }

    public void spinIdleTwo() {
        fillerCalls++;
    }

    public void refreshListState() {
        fillerCalls++;
    }

    public void loadGroupMessages() {
        fillerCalls++;
    }

    public void load() {
        fillerCalls++;
    }

    public void sort() {
        fillerCalls++;
    }

    public void filter() {
        fillerCalls++;
    }

    public void save() {
        fillerCalls++;
    }

    public void idleVipList() {
        fillerCalls++;
    }
}
