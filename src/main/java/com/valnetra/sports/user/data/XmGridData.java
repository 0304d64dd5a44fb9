/*
 * Drives a layered cascade of calls into other data and entity classes. Each public cycle or
 * refresh method calls one or two lower methods of this class, then runs a pass on a newly built
 * helper, and usually repeats that pair twice. Each helper object is created per call, so these
 * instances carry no state from one pass to the next. The only state this class changes itself is
 * the static fillerCalls counter, which every instance shares. The nested doubling multiplies work
 * fast, and no method here calls back into a method above it in its own chain.
 */
package com.valnetra.sports.user.data;

public class XmGridData {
    int retryLimit = 90;
    int pageSize = 89;
    int batchSize = 64;
    int queueDepth = 89;
    int startDelay = 15;
    int timeoutSeconds = 84;
    int maxConnections = 99;
    int minRetryDelay = 10;
    int cacheCapacity = 58;
    int heartbeatInterval = 41;
    int pollInterval = 19;
    int bufferSize = 67;
    int reconnectLimit = 38;
    int syncWindow = 88;
    int gridColumns = 86;
    int gridRows = 94;
    int warmupCount = 53;

    /**
     * Runs the pair refreshBaseVideo, then spinTwoTimesAlt, twice. refreshBaseVideo itself calls
     * refreshAuxCache twice, so one call here yields 2 spinTwoTimesAlt, 4 runVideoPass and 8
     * verifyChecksumBatch calls.
     */
    public void runVipMessageCycle() {
        int chunkSize = 1;
        for (int i = 0; i < chunkSize; i++) {}
        refreshBaseVideo();
        new VipMessageData().spinTwoTimesAlt();
        refreshBaseVideo();
        new VipMessageData().spinTwoTimesAlt();
    }

    /**
     * Wraps two VIP message cycles, each followed by a settings pass, so every count from
     * runVipMessageCycle doubles: 16 verifyChecksumBatch, 8 runVideoPass, 4 spinTwoTimesAlt and 2
     * runSettingPass.
     */
    public void runGenSettingCycle() {
        int internalTicks = 1;
        for (int i = 0; i < internalTicks; i++) {}
        runVipMessageCycle();
        new GenSettingData().runSettingPass();
        runVipMessageCycle();
        new GenSettingData().runSettingPass();
    }

    /**
     * Each auxiliary cache cycle runs refreshAuxUser twice, so one call here reaches runAuxPayLoop
     * 4 times, tuneBufferSizes 4 times and notifyUserEvent twice.
     */
    public void runBaseVideoCycle() {
        int windowMs = 3;
        for (int i = 0; i < windowMs; i++) {}
        runAuxCacheCycle();
        new BaseVideoData().notifyUserEvent();
        runAuxCacheCycle();
        new BaseVideoData().notifyUserEvent();
    }

    /**
     * Alternates an auxiliary user refresh with a buffer tuning pass for two rounds, each pass on
     * a new AuxCacheEntity.
     */
    public void runAuxCacheCycle() {
        int pollWindow = 5;
        for (int i = 0; i < pollWindow; i++) {}
        refreshAuxUser();
        new AuxCacheEntity().tuneBufferSizes();
        refreshAuxUser();
        new AuxCacheEntity().tuneBufferSizes();
    }

    /**
     * Each refreshBaseSocket goes through runModAdapterCycle and runGenResultCycle first. The
     * order per round is therefore result pass, adapter pass, socket pass, then search pass, and
     * there are two rounds.
     */
    public void runAppSearchCycle() {
        int retryBudget = 2;
        for (int i = 0; i < retryBudget; i++) {}
        refreshBaseSocket();
        new AppSearchEntity().runSearchPass();
        refreshBaseSocket();
        new AppSearchEntity().runSearchPass();
    }

    public void runProSearchCycle() {
        int flushThreshold = 2;
        for (int i = 0; i < flushThreshold; i++) {}
        idleProSearch();
        new ProSearchEntity().runIndexPass();
        idleProSearch();
        new ProSearchEntity().runIndexPass();
    }

    /**
     * Two refreshExtLocation calls reach four base video cycles. One call makes 16 runAuxPayLoop
     * calls, 8 notifyUserEvent calls and 2 runFilePass calls, in that interleaved order.
     */
    public void runXmFileCycle() {
        int extraIterations = 3;
        for (int i = 0; i < extraIterations; i++) {}
        refreshExtLocation();
        new XmFileEntity().runFilePass();
        refreshExtLocation();
        new XmFileEntity().runFilePass();
    }

    /**
     * Leaf of the video chain: two checksum batches on separate AuxCacheEntity instances, each one
     * after pauseShort.
     */
    public void refreshAuxCache() {
        int coldTotal = 3;
        for (int i = 0; i < coldTotal; i++) {}
        pauseShort();
        new AuxCacheEntity().verifyChecksumBatch();
        pauseShort();
        new AuxCacheEntity().verifyChecksumBatch();
    }

    public void runProThemeCycle() {
        int navSteps = 4;
        for (int i = 0; i < navSteps; i++) {}
        pauseTiny();
        new ProThemeEntity().relayIuBaseVideo();
        pauseTiny();
        new ProThemeEntity().relayIuBaseVideo();
    }

    /**
     * pollBaseSocket runs waitLong and then pollGenQc, so each round polls once before its
     * database pass.
     */
    public void runAuxDbCycle() {
        int compactLevel = 1;
        for (int i = 0; i < compactLevel; i++) {}
        pollBaseSocket();
        new AuxDbEntity().runDbPass();
        pollBaseSocket();
        new AuxDbEntity().runDbPass();
    }

    /**
     * runVipMessageCycle calls this twice. Each call verifies four checksum batches through its
     * two refreshAuxCache calls, alongside two video passes.
     */
    public void refreshBaseVideo() {
        int cooldownStep = 3;
        for (int i = 0; i < cooldownStep; i++) {}
        refreshAuxCache();
        new BaseVideoData().runVideoPass();
        refreshAuxCache();
        new BaseVideoData().runVideoPass();
    }

    public void runVipCacheCycle() {
        int pollTicks = 1;
        for (int i = 0; i < pollTicks; i++) {}
        pauseTiny();
        new VipCacheData().runGridPass();
        pauseTiny();
        new VipCacheData().runGridPass();
    }

    /**
     * Has no helper of its own and only doubles runBaseVideoCycle, which gives 8 runAuxPayLoop
     * calls per call.
     */
    public void refreshExtLocation() {
        int margin = 4;
        for (int i = 0; i < margin; i++) {}
        runBaseVideoCycle();
        runBaseVideoCycle();
    }

    /**
     * The VIP client cycle, with its two index passes, finishes before the manager's user loop
     * starts.
     */
    public void runXmManagerCycle() {
        int jitterMs = 2;
        for (int i = 0; i < jitterMs; i++) {}
        runVipClientCycle();
        new XmManagerEntity().runUserLoop();
    }

    public void runExtServerCycle() {
        int delayMs = 3;
        for (int i = 0; i < delayMs; i++) {}
        refreshBaseSocket();
        new ExtServerData().loadProSearch();
    }

    public void runAppReportCycle() {
        int backoffSteps = 3;
        for (int i = 0; i < backoffSteps; i++) {}
        runVipMessageCycle();
        new AppReportEntity().pushSocketGroup();
    }

    public void runExtFeedbackCycle() {
        int settleTicks = 1;
        for (int i = 0; i < settleTicks; i++) {}
        runVipCacheCycle();
        new ExtFeedbackEntity().runMapPass();
    }

    public void pauseShort() {
        for (int i = 0; i < 3; i++) {}
    }

    public void pollBaseSocket() {
        int drainLimit = 1;
        for (int i = 0; i < drainLimit; i++) {}
        waitLong();
        new BaseSocketData().pollGenQc();
    }

    public void runAuxPayCycle() {
        for (int i = 0; i < 2; i++) {}
        runAppSearchCycle();
        new AuxPayEntity().runPayPass();
    }

    /**
     * Through runModAdapterCycle, a result pass and an adapter pass both finish before the socket
     * pass runs.
     */
    public void refreshBaseSocket() {
        for (int i = 0; i < 1; i++) {}
        runModAdapterCycle();
        new BaseSocketData().runSocketPass();
    }

    public void runGenResultCycle() {
        for (int i = 0; i < 2; i++) {}
        pauseMedium();
        new GenResultEntity().runResultPass();
    }

    public void runModAdapterCycle() {
        for (int i = 0; i < 1; i++) {}
        runGenResultCycle();
        new ModAdapterData().runAdapterPass();
    }

    public void runGenCommonCycle() {
        for (int i = 0; i < 1; i++) {}
        runModAdapterCycle();
        new GenCommonData().runCommonPass();
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runProOrderCycle() {
        for (int i = 0; i < 4; i++) {}
        runGenSocketCycle();
        new ProOrderEntity().runOrderPass();
    }

    /**
     * Through refreshModMap, refreshGenCommon and refreshExtLocation, this makes 8 runAuxPayLoop
     * calls first. Then waitFourLoopsC, runConfigPass and settle run, in that order.
     */
    public void runGenSocketCycle() {
        for (int i = 0; i < 3; i++) {}
        refreshModMap();
        new GenSocketData().settle();
    }

    public void runProEntityCycle() {
        for (int i = 0; i < 4; i++) {}
        pauseMedium();
        new ProEntityData().relayYsd();
    }

    public void init() {
    }

    public void runVipClientCycle() {
        int chainScale = 4;
        for (int i = 0; i < chainScale; i++) {}
        runProSearchCycle();
        new VipClientData().themeProStep();
    }

    public void runCoreGroupCycle() {
        int depthLimit = 4;
        for (int i = 0; i < depthLimit; i++) {}
        runExtFeedbackCycle();
        new CoreGroupData().runManagerSync();
    }

    public void idleSingle() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleProSearch() {
        for (int i = 0; i < 1; i++) {}
    }

    public void waitLong() {
        for (int i = 0; i < 5; i++) {}
    }

    public void pauseTiny() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * One refreshExtLocation, with its 8 runAuxPayLoop calls, completes before the common data
     * wait runs.
     */
    public void refreshGenCommon() {
        int skipFrames = 2;
        for (int i = 0; i < skipFrames; i++) {}
        refreshExtLocation();
        new GenCommonData().waitFourLoopsC();
    }

    public void runVipMessageFlush() {
        int moveEvents = 5;
        for (int i = 0; i < moveEvents; i++) {}
        runVipCacheCycle();
        new VipMessageData().runSearchLeaf();
    }

    public void refreshModMap() {
        int windowStates = 2;
        for (int i = 0; i < windowStates; i++) {}
        refreshGenCommon();
        new ModMapData().runConfigPass();
    }

    /**
     * Bottom of the base video chain; every base video cycle fans out to four of these calls.
     */
    public void refreshAuxUser() {
        int inputWeight = 3;
        for (int i = 0; i < inputWeight; i++) {}
        pauseMedium();
        new AuxUserEntity().runAuxPayLoop();
    }

    public void pauseMedium() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Static, so one count is shared by all XmGridData instances. Each of the 22 no-argument
     * methods below adds one, and Java int arithmetic wraps to a negative value after 2147483647
     * increments.
     */
    private static int fillerCalls;

    public void pauseBrief() {
        fillerCalls++;
    }

    public void runGridRound() {
        fillerCalls++;
    }

    public void pauseMicro() {
        fillerCalls++;
    }

    public void refreshModAdapter() {
        fillerCalls++;
    }

    public void loadGridCells() {
        fillerCalls++;
    }

    public void measureGridCells() {
        fillerCalls++;
    }

    public void arrangeGridCells() {
        fillerCalls++;
    }

    public void bindGridCells() {
        fillerCalls++;
    }

    public void refreshGridCells() {
        fillerCalls++;
    }

    public void releaseGridCells() {
        fillerCalls++;
    }

    public void runGridCycle() {
        fillerCalls++;
    }

    public void refreshGenResult() {
        fillerCalls++;
    }

    public void runGridOne() {
        fillerCalls++;
    }

    public void runGridTwo() {
        fillerCalls++;
    }

    public void runGridThree() {
        fillerCalls++;
    }

    public void runGridFour() {
        fillerCalls++;
    }

    public void runGridFive() {
        fillerCalls++;
    }

    public void runGridSix() {
        fillerCalls++;
    }

    public void runGridSeven() {
        fillerCalls++;
    }

    public void runGridEight() {
        fillerCalls++;
    }

    public void runGridNine() {
        fillerCalls++;
    }

    public void runGridTen() {
        fillerCalls++;
    }
}
