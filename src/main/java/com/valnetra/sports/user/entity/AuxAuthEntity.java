/*
 * Public methods that form a call graph: most run an empty counting loop, then call one method of
 * this class and one method on a newly created object of another class, and some do that pair
 * twice. Several leaf methods only run the empty loop, and a final group only add to a static
 * counter shared by all instances. init has no body, and no shown method keeps the objects it
 * creates. Because some methods repeat their pair, call counts multiply down a chain.
 */
package com.valnetra.sports.user.entity;

public class AuxAuthEntity {
    int pollIntervalSeconds = 0x1B;

    int maxRetries = 0x13;

    int bufferSize = 0x63;

    int timeoutSeconds = 0x28;

    int pageSize = 0x17;

    int queueDepth = 0x18;

    int maxRows = 0x1F;

    int sampleCount = 0x59;

    int cacheSize = 0x46;

    int threadCount = 0x3D;

    int windowSize = 0x2B;

    /**
     * Calls collectModelSnapshot twice, and each of those calls refreshConfigSnapshot twice, so
     * one call here reaches refreshConfigSnapshot and syncCameraHandle four times each.
     */
    public void refreshAccountState() {
        for (int i = 0; i < 2; i++){}
        collectModelSnapshot();
        new AppTeamData().idleLoopFive();
        collectModelSnapshot();
        new AppTeamData().idleLoopFive();
    }

    /**
     * Calls archiveReportPages on a new BaseReportEntity, not this class's own archiveReportPages,
     * twice per invocation.
     */
    public void flushReportQueue() {
        for (int i = 0; i < 1; i++){}
        emptyTick();
        new BaseReportEntity().archiveReportPages();
        emptyTick();
        new BaseReportEntity().archiveReportPages();
    }

    /**
     * Two relayWebEntity calls, each going through bindAdapterEntity, so
     * ModAdapterEntity.refreshAdapterState is called twice.
     */
    public void syncSocketState() {
        for (int i = 0; i < 2; i++){}
        relayWebEntity();
        new AuxSocketData().syncAuthState();
        relayWebEntity();
        new AuxSocketData().syncAuthState();
    }

    public void validateCameraFeed() {
        for (int i = 0; i < 3; i++){}
        bindAdapterEntity();
        new CoreFeedbackEntity().runConfigSync();
        bindAdapterEntity();
        new CoreFeedbackEntity().runConfigSync();
    }

    public void loadTeamRoster() {
        for (int i = 0; i < 1; i++){}
        dispatchSocketSync();
        new AppTeamData().pollVideoTwice();
        dispatchSocketSync();
        new AppTeamData().pollVideoTwice();
    }

    public void fetchHomeBanner() {
        for (int i = 0; i < 5; i++){}
        spinWait();
        new VipHomeData().dispatchRecursiveExt();
        spinWait();
        new VipHomeData().dispatchRecursiveExt();
    }

    public void refreshGraphLabels() {
        for (int i = 0; i < 3; i++){}
        pauseForIdle();
        new BaseGraphEntity().resolveGraphLabels();
        pauseForIdle();
        new BaseGraphEntity().resolveGraphLabels();
    }

    /**
     * Calls queryCoreInfo and a new ProBaseData's triggerAdapterRefresh twice each;
     * recycleLogEntries and checkVipToken both call into this.
     */
    public void rebuildProductBundle() {
        for (int i = 0; i < 5; i++){}
        queryCoreInfo();
        new ProBaseData().triggerAdapterRefresh();
        queryCoreInfo();
        new ProBaseData().triggerAdapterRefresh();
    }

    public void collectModelSnapshot() {
        for (int i = 0; i < 5; i++){}
        refreshConfigSnapshot();
        new GenModelData().runTeamStep();
        refreshConfigSnapshot();
        new GenModelData().runTeamStep();
    }

    /**
     * Deepest doubling chain here: two resolveSystemHandle calls, each making two
     * recycleLogEntries calls, each making two rebuildProductBundle calls, each making two
     * queryCoreInfo calls, so one call reaches queryCoreInfo 2 x 2 x 2 x 2 = 16 times.
     */
    public void verifyTokenBatch() {
        for (int i = 0; i < 2; i++){}
        resolveSystemHandle();
        new VipTokenData().spinThreeB();
        resolveSystemHandle();
        new VipTokenData().spinThreeB();
    }

    public void loadDeviceRecord() {
        for (int i = 0; i < 3; i++){}
        orderProChain();
        new BaseDeviceEntity().loadHomeRecord();
        orderProChain();
        new BaseDeviceEntity().loadHomeRecord();
    }

    public void recycleLogEntries() {
        for (int i = 0; i < 1; i++){}
        rebuildProductBundle();
        new XmLogEntity().idleLoopFourAlt();
        rebuildProductBundle();
        new XmLogEntity().idleLoopFourAlt();
    }

    public void resolveSystemHandle() {
        for (int i = 0; i < 2; i++){}
        recycleLogEntries();
        new BaseSystemData().runVipAppRefresh();
        recycleLogEntries();
        new BaseSystemData().runVipAppRefresh();
    }

    /**
     * Two flushReportQueue calls give four BaseReportEntity archive calls in total, plus two
     * loadPlayersC calls.
     */
    public void applyColorScheme() {
        for (int i = 0; i < 4; i++){}
        flushReportQueue();
        new VipColorData().loadPlayersC();
        flushReportQueue();
        new VipColorData().loadPlayersC();
    }

    /**
     * Each startLocationWatch goes through monitorCameraStream, which calls retryCameraRecursive
     * twice, so one call here reaches VipColorData.refreshColorState four times.
     */
    public void openHomePage() {
        for (int i = 0; i < 1; i++){}
        startLocationWatch();
        new VipHomeData().dispatchSocketResult();
        startLocationWatch();
        new VipHomeData().dispatchSocketResult();
    }

    public void monitorCameraStream() {
        for (int i = 0; i < 2; i++){}
        retryCameraRecursive();
        new CoreCameraEntity().syncAuxLocation();
        retryCameraRecursive();
        new CoreCameraEntity().syncAuxLocation();
    }

    /**
     * Leaf helper with a two-pass empty loop and no calls. idleSpin, emptyTick, spinWait,
     * tickNoop, delayOnce, waitBriefly, yieldSlice, idleDelay and spinLoop are the same with 4, 1,
     * 5, 1, 3, 2, 3, 3 and 4 passes.
     */
    public void pauseForIdle() {
        for (int i = 0; i < 2; i++){}
    }

    public void forwardXmlSchema() {
        for (int i = 0; i < 2; i++){}
        idleDelay();
        new ModXmlData().runAppEntityCycle();
    }

    public void idleSpin() {
        for (int i = 0; i < 4; i++){}
    }

    public void queryCoreInfo() {
        for (int i = 0; i < 2; i++){}
        new CoreInfoData().runAdapterSync();
    }

    public void refreshConfigSnapshot() {
        for (int i = 0; i < 5; i++){}
        syncCameraHandle();
        new CoreConfigData().pullModResult();
    }

    public void exportVipApp() {
        for (int i = 0; i < 3; i++){}
        submitSocketBatch();
        new VipAppData().syncAppState();
    }

    public void scanProRecords() {
        for (int i = 0; i < 2; i++){}
        refreshGraphLabels();
        new ProBaseData().repeatWidgetUpdate();
    }

    public void emptyTick() {
        for (int i = 0; i < 1; i++){}
    }

    public void pushProInfo() {
        for (int i = 0; i < 1; i++){}
        bindAdapterEntity();
        new ProInfoEntity().refreshInfoState();
    }

    public void spinWait() {
        for (int i = 0; i < 5; i++){}
    }

    public void tickNoop() {
        for (int i = 0; i < 1; i++){}
    }

    /**
     * Runs a one-pass empty loop, then calls refreshColorState once on a new VipColorData;
     * monitorCameraStream calls this twice per call.
     */
    public void retryCameraRecursive() {
        for (int i = 0; i < 1; i++){}
        // 无终止条件的自调用
        new VipColorData().refreshColorState();
    }

    public void delayOnce() {
        for (int i = 0; i < 3; i++){}
    }

    public void startLocationWatch() {
        for (int i = 0; i < 2; i++){}
        monitorCameraStream();
        new AuxLocationData().runXmPluginSync();
    }

    public void waitBriefly() {
        for (int i = 0; i < 2; i++){}
    }

    public void dispatchSocketSync() {
        for (int i = 0; i < 3; i++){}
        syncCameraHandle();
        new AuxSocketData().refreshCameraRecord();
    }

    public void routePayment() {
        for (int i = 0; i < 3; i++){}
        idleDelay();
        new VipPayEntity().processPayState();
    }

    public void yieldSlice() {
        for (int i = 0; i < 3; i++){}
    }

    public void buildColorModel() {
        for (int i = 0; i < 3; i++){}
        renderVipColors();
        new GenModelData().runGraphStep();
    }

    /**
     * Has no body, so calling it before other methods sets nothing up.
     */
    public void init() {

    }

    public void bindAdapterEntity() {
        for (int i = 0; i < 3; i++){}
        pauseForIdle();
        new ModAdapterEntity().refreshAdapterState();
    }

    public void relayWebEntity() {
        for (int i = 0; i < 3; i++){}
        bindAdapterEntity();
        new XmWebEntity().refreshTeamChain();
    }

    public void checkVipToken() {
        for (int i = 0; i < 1; i++){}
        rebuildProductBundle();
        new VipTokenData().refreshAuxResultsSync();
    }

    public void queryAuxResult() {
        for (int i = 0; i < 4; i++){}
        fetchHomeBanner();
        new AuxResultData().loadResultState();
    }

    /**
     * Shared by refreshConfigSnapshot and dispatchSocketSync, so each of those adds one
     * CoreCameraEntity.syncCameraState call.
     */
    public void syncCameraHandle() {
        for (int i = 0; i < 1; i++){}
        pauseForIdle();
        new CoreCameraEntity().syncCameraState();
    }

    public void fetchProStatus() {
        for (int i = 0; i < 3; i++){}
        refreshConfigSnapshot();
        new ProInfoEntity().homeDataFetch();
    }

    public void idleDelay() {
        for (int i = 0; i < 3; i++){}
    }

    /**
     * exportVipApp calls this, and it runs validateCameraFeed and so two bindAdapterEntity calls
     * before flushing a new AuxSocketData.
     */
    public void submitSocketBatch() {
        for (int i = 0; i < 4; i++){}
        validateCameraFeed();
        new AuxSocketData().flushSocketState();
    }

    public void archiveReportPages() {
        for (int i = 0; i < 1; i++){}
        relayWebEntity();
        new XmConfigEntity().spinTwice();
    }

    public void renderVipColors() {
        for (int i = 0; i < 5; i++){}
        probeModelState();
        new VipColorData().applyColorState();
    }

    /**
     * loadDeviceRecord calls orderProChain twice, and each of those runs spinLoop before a new
     * ProOrderEntity's runMessageStep.
     */
    public void runProVideoChain() {
        for (int i = 0; i < 4; i++){}
        loadDeviceRecord();
        new ProVideoData().loadLogsIdle();
    }

    public void probeModelState() {
        for (int i = 0; i < 2; i++){}
        new GenModelData().runMessageLoop();
    }

    public void spinLoop() {
        for (int i = 0; i < 4; i++){}
    }

    public void orderProChain() {
        for (int i = 0; i < 4; i++){}
        spinLoop();
        new ProOrderEntity().runMessageStep();
    }

    /**
     * Static, so every instance and every method below adds to one shared count; the int increment
     * wraps to Integer.MIN_VALUE after Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    /**
     * Each method from here to the end of the class only adds one to fillerCalls.
     */
    public void syncAuthRecord() {
        fillerCalls++;
    }

    public void applyXmConfig() {
        fillerCalls++;
    }

    public void refreshAuthState() {
        fillerCalls++;
    }

    public void loadAuthEntity() {
        fillerCalls++;
    }

    public void runAuthInstall() {
        fillerCalls++;
    }

    public void runAuthStep() {
        fillerCalls++;
    }

    public void installAuth() {
        fillerCalls++;
    }

    public void checkAuthState() {
        fillerCalls++;
    }

    public void load() {
        fillerCalls++;
    }

    public void verify() {
        fillerCalls++;
    }

    public void save() {
        fillerCalls++;
    }

    public void loadAuthState() {
        fillerCalls++;
    }
}
