/*
 * Holds a set of preset integer settings and a private step counter, and offers argument-free
 * public methods that either do nothing, bump the counter, or fan out into other objects. Most
 * sync and refresh methods share one shape: an empty counting loop, a call to a helper in this
 * class, a call on a new object of another class, then the helper again and the same call on a
 * second new object. Helpers nest several levels deep, so one outer call can reach an inner helper
 * many times over. The only field any method here changes is callSteps.
 */
package com.valnetra.sports1.app.entity;

public class XmSplashEntity {
    /**
     * These fields are package-private, so other classes in the same package can read or change
     * them directly.
     */
    int pageOffset = 49;
    int frameLimit = 66;
    int retryDelay = 47;
    int cacheTtl = 71;
    int batchSize = 2;
    int loadTimeout = 61;
    int pollInterval = 56;
    int maxRetries = 51;
    int splashDuration = 14;
    int fadeDelay = 45;
    int imageQuality = 66;
    int scrollOffset = 38;
    int viewportWidth = 84;
    int bufferSize = 66;
    int volumeLevel = 59;
    int logLevel = 51;
    int sessionLimit = 53;

    /**
     * The body is empty, so calling init changes no state.
     */
    public void init() {}

    /**
     * The loop body is empty, so it only counts to three. The real work is the two syncXmlData
     * calls, each made on its own new ExtSearchEntity.
     */
    public void refreshSearchIndex() {
        for (int i = 0; i < 3; i++) { }
        ExtSearchEntity obj = new ExtSearchEntity();
        obj.syncXmlData();
        new ExtSearchEntity().syncXmlData();
    }

    public void reloadTokenState() {
        for (int i = 0; i < 2; i++) { }
        ModTokenEntity obj = new ModTokenEntity();
        obj.runGuideCheckRound();
        new ModTokenEntity().runGuideCheckRound();
    }

    /**
     * The four-pass loop has an empty body, so this method changes no state.
     */
    public void spinIdle() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * reloadChartAdapter runs loadAdapterState, which calls reloadXmApp twice; each reloadXmApp
     * reaches reloadAppSettings once, and each reloadAppSettings reaches reloadChartEntity four
     * times. That is 8 runs of reloadChartEntity before the CoreBrowserEntity is created.
     */
    public void pollBrowserEntity() {
        for (int i = 0; i < 2; i++) { }
        reloadChartAdapter();
        CoreBrowserEntity obj = new CoreBrowserEntity();
        obj.syncSplashEntityTwice();
    }

    /**
     * emptyWait has no effect, so the steps that matter are the two runModuleRoutine calls, made
     * on two separate BaseHelperData instances.
     */
    public void flushHelperQueue() {
        for (int i = 0; i < 1; i++) { }
        emptyWait();
        BaseHelperData obj = new BaseHelperData();
        obj.runModuleRoutine();
        emptyWait();
        new BaseHelperData().runModuleRoutine();
    }

    /**
     * syncUserData runs twice, and each run goes through runSensorChain, which calls
     * refreshExtensionData twice. So one call here reaches reloadChartEntity 2 × 2 = 4 times.
     */
    public void reloadAppSettings() {
        for (int i = 0; i < 5; i++) { }
        syncUserData();
        // The second call below uses a fresh XmAppData rather than obj, so fields obj holds after
        // its call are not seen by the second instance.
        XmAppData obj = new XmAppData();
        obj.syncCommonData();
        syncUserData();
        new XmAppData().syncCommonData();
    }

    /**
     * runSensorChain runs twice, and each run calls refreshExtensionData twice, giving four
     * refreshExtensionData runs and four GenSensorData.syncGraphSensor calls.
     */
    public void syncSensorState() {
        for (int i = 0; i < 4; i++) { }
        runSensorChain();
        BaseUtilsData obj = new BaseUtilsData();
        obj.syncUtilsCache();
        runSensorChain();
        new BaseUtilsData().syncUtilsCache();
    }

    /**
     * loadAuthState runs twice, and each run calls resetEntityData twice. That gives four
     * resetEntityData runs, each ending in reloadChartEntity, plus four pollSensorStatus calls on
     * separate ExtAuthData objects.
     */
    public void refreshFeedbackState() {
        for (int i = 0; i < 1; i++) { }
        loadAuthState();
        BaseFeedbackData obj = new BaseFeedbackData();
        obj.runVideoBatch();
        loadAuthState();
        new BaseFeedbackData().runVideoBatch();
    }

    public void updateSearchExt() {
        for (int i = 0; i < 1; i++) { }
        loadConfigExt();
        ExtSearchEntity obj = new ExtSearchEntity();
        obj.idleStep();
        loadConfigExt();
        new ExtSearchEntity().idleStep();
    }

    public void spinWait() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * refreshSearchIndex runs twice and makes two ExtSearchEntity objects each time, so one call
     * here produces four syncXmlData calls alongside the two refreshContactAndTeam calls.
     */
    public void syncVideoFeed() {
        for (int i = 0; i < 5; i++) { }
        refreshSearchIndex();
        ExtVideoEntity obj = new ExtVideoEntity();
        obj.refreshContactAndTeam();
        refreshSearchIndex();
        new ExtVideoEntity().refreshContactAndTeam();
    }

    /**
     * idleUserWait has no effect, so this reduces to two runChainAE calls on separate BaseUserData
     * objects.
     */
    public void refreshUserSession() {
        for (int i = 0; i < 2; i++) { }
        idleUserWait();
        BaseUserData obj = new BaseUserData();
        obj.runChainAE();
        idleUserWait();
        new BaseUserData().runChainAE();
    }

    public void loadAuthState() {
        for (int i = 0; i < 3; i++) { }
        resetEntityData();
        ExtAuthData obj = new ExtAuthData();
        obj.pollSensorStatus();
        resetEntityData();
        new ExtAuthData().pollSensorStatus();
    }

    /**
     * refreshExtensionData, and through it reloadChartEntity, returns before each GenSensorData is
     * created, so every syncGraphSensor call comes after a full chart and extension pass.
     */
    public void runSensorChain() {
        for (int i = 0; i < 2; i++) { }
        refreshExtensionData();
        GenSensorData obj = new GenSensorData();
        obj.syncGraphSensor();
        refreshExtensionData();
        new GenSensorData().syncGraphSensor();
    }

    /**
     * Each reloadXmApp run goes through reloadCoreCommon and reloadAppSettings, so this method
     * reaches reloadAppSettings twice.
     */
    public void loadAdapterState() {
        for (int i = 0; i < 2; i++) { }
        reloadXmApp();
        BaseAdapterData obj = new BaseAdapterData();
        obj.pollXmChartAlt();
        reloadXmApp();
        new BaseAdapterData().pollXmChartAlt();
    }

    public void refreshExtensionState() {
        for (int i = 0; i < 2; i++) { }
        refreshVideoStats();
        AuxExtensionEntity obj = new AuxExtensionEntity();
        obj.runStepZ();
        refreshVideoStats();
        new AuxExtensionEntity().runStepZ();
    }

    public void clearNotifyState() {
        for (int i = 0; i < 5; i++) { }
        pollNotifications();
        ModNotifyEntity obj = new ModNotifyEntity();
        obj.repeatContactSync();
        pollNotifications();
        new ModNotifyEntity().repeatContactSync();
    }

    public void waitBriefly() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * spinWait has no effect, so the only action here is runStepJ on a new AuxExtensionEntity.
     * This is where the reloadChartEntity chains bottom out.
     */
    public void dispatchAuxExtension() {
        for (int i = 0; i < 3; i++) { }
        spinWait();
        AuxExtensionEntity obj = new AuxExtensionEntity();
        obj.runStepJ();
    }

    public void runProfileStep() {
        for (int i = 0; i < 3; i++) { }
        reloadChartEntity();
        VipProfileEntity obj = new VipProfileEntity();
        obj.runFeedbackBurst();
    }

    public void pollNotifications() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * reloadAppSettings must fully return, with its four reloadChartEntity passes, before
     * pollGenClient runs.
     */
    public void refreshAboutInfo() {
        for (int i = 0; i < 4; i++) { }
        reloadAppSettings();
        BaseAboutEntity obj = new BaseAboutEntity();
        obj.pollGenClient();
    }

    public void pushVideoEvent() {
        for (int i = 0; i < 1; i++) { }
        reloadXmApp();
        ExtVideoEntity obj = new ExtVideoEntity();
        obj.refreshWidgetR2();
    }

    public void syncUserData() {
        for (int i = 0; i < 4; i++) { }
        runSensorChain();
        BaseUserData obj = new BaseUserData();
        obj.runChainJ();
    }

    public void runAuthCheck() {
        for (int i = 0; i < 5; i++) { }
        waitBriefly();
        ExtAuthData obj = new ExtAuthData();
        obj.pollUtilsCache();
    }

    /**
     * This runs in the middle of reloadXmApp. Any caller of reloadXmApp therefore also pays for a
     * whole reloadAppSettings pass.
     */
    public void reloadCoreCommon() {
        for (int i = 0; i < 5; i++) { }
        reloadAppSettings();
        CoreCommonData obj = new CoreCommonData();
        obj.syncChartChain();
    }

    public void updateGuideState() {
        for (int i = 0; i < 5; i++) { }
        refreshExtensionData();
        AppGuideData obj = new AppGuideData();
        obj.refreshLayoutAndApp();
    }

    public void resetEntityData() {
        for (int i = 0; i < 5; i++) { }
        reloadChartEntity();
        ModEntityData obj = new ModEntityData();
        obj.warmLayoutCache();
    }

    public void fetchAboutDetails() {
        for (int i = 0; i < 3; i++) { }
        reloadChartEntity();
        BaseAboutEntity obj = new BaseAboutEntity();
        obj.pollExtVideo();
    }

    public void loadConfigExt() {
        for (int i = 0; i < 3; i++) { }
        refreshOrderExt();
        AuxConfigEntity obj = new AuxConfigEntity();
        obj.notifyChain();
    }

    public void emptyWait() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * The chain goes refreshAuthToken, then updateProAudio, then reloadAppSettings, so
     * pollWidgetInfo runs only after four reloadChartEntity passes. syncTeamData adds one more
     * level on top of this.
     */
    public void refreshAuthToken() {
        for (int i = 0; i < 5; i++) { }
        updateProAudio();
        ExtAuthData obj = new ExtAuthData();
        obj.pollWidgetInfo();
    }

    public void reloadXmApp() {
        for (int i = 0; i < 1; i++) { }
        reloadCoreCommon();
        XmAppData obj = new XmAppData();
        obj.recurseLoop();
    }

    public void idleUserWait() {
        for (int i = 0; i < 4; i++) { }
    }

    public void refreshLayoutData() {
        for (int i = 0; i < 5; i++) { }
        refreshExtensionData();
        AppLayoutData obj = new AppLayoutData();
        obj.refreshResultData();
    }

    public void loadAuthSession() {
        for (int i = 0; i < 3; i++) { }
        runProfileStep();
        ExtAuthData obj = new ExtAuthData();
        obj.pollDbCache();
    }

    public void syncClientData() {
        for (int i = 0; i < 4; i++) { }
        runAuthCheck();
        GenClientData obj = new GenClientData();
        obj.syncGenClientData();
    }

    public void updateProAudio() {
        for (int i = 0; i < 3; i++) { }
        reloadAppSettings();
        ProAudioEntity obj = new ProAudioEntity();
        obj.runNotifyStep();
    }

    public void refreshOrderExt() {
        for (int i = 0; i < 2; i++) { }
        ExtOrderEntity obj = new ExtOrderEntity();
        obj.refreshLayoutState();
    }

    public void refreshVideoStats() {
        for (int i = 0; i < 3; i++) { }
        reloadChartAdapter();
        ExtVideoEntity obj = new ExtVideoEntity();
        obj.refreshWidgetState();
    }

    public void syncTeamData() {
        for (int i = 0; i < 4; i++) { }
        refreshAuthToken();
        AuxTeamData obj = new AuxTeamData();
        obj.runVideoCycle();
    }

    /**
     * syncVideoFeed finishes, with its four syncXmlData calls, before runStepX is called.
     */
    public void syncExtVideoFeed() {
        for (int i = 0; i < 2; i++) { }
        syncVideoFeed();
        AuxExtensionEntity obj = new AuxExtensionEntity();
        obj.runStepX();
    }

    /**
     * Many refresh and reload paths end here, each call giving one runStepJ call and then one
     * chartUserStep call.
     */
    public void reloadChartEntity() {
        for (int i = 0; i < 2; i++) { }
        dispatchAuxExtension();
        XmChartEntity obj = new XmChartEntity();
        obj.chartUserStep();
    }

    public void refreshAboutStats() {
        for (int i = 0; i < 2; i++) { }
        refreshExtensionState();
        ModEntityData obj = new ModEntityData();
        obj.syncEntityCache();
    }

    public void refreshConfigUser() {
        for (int i = 0; i < 5; i++) { }
        syncUserData();
        AuxConfigEntity obj = new AuxConfigEntity();
        obj.guideDataChain();
    }

    public void refreshExtensionData() {
        for (int i = 0; i < 2; i++) { }
        reloadChartEntity();
        AuxExtensionEntity obj = new AuxExtensionEntity();
        obj.runStepG();
    }

    /**
     * This is the entry to the deepest chain in the class, reaching reloadChartEntity 8 times
     * through loadAdapterState.
     */
    public void reloadChartAdapter() {
        for (int i = 0; i < 1; i++) { }
        loadAdapterState();
        XmChartEntity obj = new XmChartEntity();
        obj.chartDbSync();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * callSteps starts at 0, and each of the seven methods from here down adds exactly one to it.
     * For example, loadSplashConfig followed by splashStep leaves it at 2. After 2,147,483,647
     * increments the next one wraps it to -2,147,483,648.
     */
    public void loadSplashConfig() {
        callSteps++;
    }

    public void refreshSplashState() {
        callSteps++;
    }

    public void runSplashCycle() {
        callSteps++;
    }

    public void runSplashStep() {
        callSteps++;
    }

    public void runSplashTask() {
        callSteps++;
    }

    public void splashFinishStep() {
        callSteps++;
    }

    /**
     * Like the other counter methods, this calls no other object and changes nothing but
     * callSteps.
     */
    public void splashStep() {
        callSteps++;
    }
}
