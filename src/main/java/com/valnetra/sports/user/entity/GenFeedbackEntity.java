/*
 * Provides a web of entry methods that each step a local counter to a fixed bound, call other
 * methods of this class, and create new instances of other entity classes to call one method on
 * each. Most methods ending in Twice call a helper, an outside method, the helper again, then the
 * outside method on a second new instance. Those ending in Once make one such pass. Calls nest, so
 * one entry can fan out widely: runColorTwice reaches runLocationLoop eight times through
 * runModPulseTwice and runTokenPollTwice. A long run of feedback-named methods at the end only
 * increment one static counter shared by all instances.
 */
package com.valnetra.sports.user.entity;

/**
 * Within this class the calls form no cycle, and the deepest chain is runLocationPulse to
 * runConfigPluginTwice, runMessageTwice, runColorTwice, runModPulseTwice, runTokenPollTwice and
 * runLocationLoop.
 */
public class GenFeedbackEntity {
    /**
     * Package-private per-instance values with fixed starting numbers; other classes in this
     * package can read or change them directly.
     */
    int retryLimit = 18;
    int pollCount = 1;
    int batchSize = 69;
    int queueDepth = 31;
    int timeoutMs = 33;
    int windowSize = 29;
    int chunkSize = 19;
    int bufferSize = 61;
    int maxItems = 11;
    int stepCount = 65;
    int pageSize = 75;
    int cacheSize = 57;
    int threshold = 99;
    int limitValue = 37;

    /**
     * Calls runThemeOnce twice, so runDeviceLoadOnce and runOrderVipOnce also run twice, between
     * two pushProInfo calls on separate AuxAuthEntity objects.
     */
    public void runAuthPushTwice() {
        int index = 0;
        // This loop only moves its local counter to the bound, here 1, and nothing afterwards
        // reads it; the other methods use the same shape with different bounds.
        while (index < 1) {
            index++;
        }
        runThemeOnce();
        AuxAuthEntity auxAuthEntity = new AuxAuthEntity();
        auxAuthEntity.pushProInfo();
        runThemeOnce();
        new AuxAuthEntity().pushProInfo();
    }

    /**
     * Each dispatchSocketSync call uses a fresh AuxAuthEntity, so no object state carries from the
     * first call to the second.
     */
    public void runSocketSyncTwice() {
        int slot = 0;
        while (slot < 1) {
            slot++;
        }
        runCameraTwice();
        AuxAuthEntity auxAuthEntity = new AuxAuthEntity();
        auxAuthEntity.dispatchSocketSync();
        runCameraTwice();
        new AuxAuthEntity().dispatchSocketSync();
    }

    /**
     * Two runTokenPollTwice calls reach runLocationLoop four times and
     * AuxLocationData.runGenFeedbackCycle eight times per call.
     */
    public void runModPulseTwice() {
        int loop = 0;
        while (loop < 5) {
            loop++;
        }
        runTokenPollTwice();
        ModAdapterEntity modAdapterEntity = new ModAdapterEntity();
        modAdapterEntity.pulseProBase();
        runTokenPollTwice();
        new ModAdapterEntity().pulseProBase();
    }

    /**
     * The two reportFourChain calls are interleaved with two runColorTwice calls, which together
     * make 16 runLocationLoop calls.
     */
    public void runExtJsonTwice() {
        int iter = 0;
        while (iter < 3) {
            iter++;
        }
        runColorTwice();
        ExtJsonEntity extJsonEntity = new ExtJsonEntity();
        extJsonEntity.reportFourChain();
        runColorTwice();
        new ExtJsonEntity().reportFourChain();
    }

    /**
     * Two runCameraTwice calls come between two runTokenListOne calls on separate XmLogEntity
     * objects.
     */
    public void runXmLogTwice() {
        int step = 0;
        while (step < 4) {
            step++;
        }
        runCameraTwice();
        XmLogEntity xmLogEntity = new XmLogEntity();
        xmLogEntity.runTokenListOne();
        runCameraTwice();
        new XmLogEntity().runTokenListOne();
    }

    /**
     * idleTaskTwo only runs its local loop, so the two idleTwo calls are the only outside work
     * here.
     */
    public void runModIdleTwice() {
        int pulse = 0;
        while (pulse < 4) {
            pulse++;
        }
        idleTaskTwo();
        ModAdapterEntity modAdapterEntity = new ModAdapterEntity();
        modAdapterEntity.idleTwo();
        idleTaskTwo();
        new ModAdapterEntity().idleTwo();
    }

    /**
     * Two runColorTwice calls make 16 runLocationLoop calls before the second idleMessageE runs.
     */
    public void runMessageTwice() {
        int wave = 0;
        while (wave < 2) {
            wave++;
        }
        runColorTwice();
        VipMessageEntity vipMessageEntity = new VipMessageEntity();
        vipMessageEntity.idleMessageE();
        runColorTwice();
        new VipMessageEntity().idleMessageE();
    }

    /**
     * Each call reaches runLocationLoop twice and pollAuxResult twice; multiply by the callers
     * above to get the total work.
     */
    public void runTokenPollTwice() {
        int count = 0;
        while (count < 3) {
            count++;
        }
        runLocationLoop();
        VipTokenData vipTokenData = new VipTokenData();
        vipTokenData.pollAuxResult();
        runLocationLoop();
        new VipTokenData().pollAuxResult();
    }

    /**
     * Two runOrderVipOnce calls, each making one spinBlank call, alternate with two jsonRelay
     * calls.
     */
    public void runProInfoTwice() {
        int loop = 0;
        while (loop < 3) {
            loop++;
        }
        runOrderVipOnce();
        ProInfoEntity proInfoEntity = new ProInfoEntity();
        proInfoEntity.jsonRelay();
        runOrderVipOnce();
        new ProInfoEntity().jsonRelay();
    }

    /**
     * Worked count: two runMessageTwice calls make 32 runLocationLoop calls and 64
     * runGenFeedbackCycle calls.
     */
    public void runConfigPluginTwice() {
        int idx = 0;
        while (idx < 2) {
            idx++;
        }
        runMessageTwice();
        XmConfigEntity xmConfigEntity = new XmConfigEntity();
        xmConfigEntity.runPluginPass();
        runMessageTwice();
        new XmConfigEntity().runPluginPass();
    }

    /**
     * Two runGraphTwice calls give two runTokenPollTwice calls and four runLocationLoop calls.
     */
    public void runAuxResultTwice() {
        int step = 0;
        while (step < 1) {
            step++;
        }
        runGraphTwice();
        AuxResultData auxResultData = new AuxResultData();
        auxResultData.runResultPass();
        runGraphTwice();
        new AuxResultData().runResultPass();
    }

    /**
     * Leaf of the deepest chains: it calls no other method here, only runGenFeedbackCycle on two
     * separate AuxLocationData objects.
     */
    public void runLocationLoop() {
        int pulse = 0;
        while (pulse < 4) {
            pulse++;
        }
        AuxLocationData auxLocationData = new AuxLocationData();
        auxLocationData.runGenFeedbackCycle();
        new AuxLocationData().runGenFeedbackCycle();
    }

    /**
     * Two runInfoMessage calls each reach runModPulseTwice once, for eight runLocationLoop calls
     * in all.
     */
    public void runCoreInfoTwice() {
        int count = 0;
        while (count < 5) {
            count++;
        }
        runInfoMessage();
        CoreInfoData coreInfoData = new CoreInfoData();
        coreInfoData.runLocationInfoSync();
        runInfoMessage();
        new CoreInfoData().runLocationInfoSync();
    }

    /**
     * The hub of the fan-out: two runModPulseTwice calls reach runLocationLoop eight times,
     * between two resetResults calls.
     */
    public void runColorTwice() {
        int pulse = 0;
        while (pulse < 2) {
            pulse++;
        }
        runModPulseTwice();
        VipColorData vipColorData = new VipColorData();
        vipColorData.resetResults();
        runModPulseTwice();
        new VipColorData().resetResults();
    }

    /**
     * One pass: idleTaskOne, then one pushBaseGraph call on a new CoreDeviceData.
     */
    public void runDeviceCameraOnce() {
        int count = 0;
        while (count < 3) {
            count++;
        }
        idleTaskOne();
        CoreDeviceData coreDeviceData = new CoreDeviceData();
        coreDeviceData.pushBaseGraph();
    }

    /**
     * pulls in runThemeOnce, so it also runs runDeviceLoadOnce and runOrderVipOnce before
     * refreshXmlData.
     */
    public void runBaseDeviceOnce() {
        int loop = 0;
        while (loop < 2) {
            loop++;
        }
        runThemeOnce();
        BaseDeviceEntity baseDeviceEntity = new BaseDeviceEntity();
        baseDeviceEntity.refreshXmlData();
    }

    /**
     * Runs only its local two-step loop and calls nothing.
     */
    public void idleTaskOne() {
        int idx = 0;
        while (idx < 2) {
            idx++;
        }
    }

    /**
     * One runModPulseTwice call, four runLocationLoop calls, runs before measureReportWidth.
     */
    public void runReportWidth() {
        int selector = 0;
        while (selector < 2) {
            selector++;
        }
        runModPulseTwice();
        BaseReportEntity baseReportEntity = new BaseReportEntity();
        baseReportEntity.measureReportWidth();
    }

    /**
     * Ends the chain that starts at runThemeOnce and runDeviceLoadOnce, with one spinBlank call
     * per call.
     */
    public void runOrderVipOnce() {
        int loop = 0;
        while (loop < 2) {
            loop++;
        }
        ProOrderEntity proOrderEntity = new ProOrderEntity();
        proOrderEntity.spinBlank();
    }

    /**
     * A single runCameraTwice pass precedes syncResultState.
     */
    public void runSocketOnce() {
        int winner = 0;
        while (winner < 5) {
            winner++;
        }
        runCameraTwice();
        AuxSocketData auxSocketData = new AuxSocketData();
        auxSocketData.syncResultState();
    }

    /**
     * Runs runDeviceLoadOnce, and with it runOrderVipOnce, before draining the new GenThemeEntity.
     */
    public void runThemeOnce() {
        int mark = 0;
        while (mark < 1) {
            mark++;
        }
        runDeviceLoadOnce();
        GenThemeEntity genThemeEntity = new GenThemeEntity();
        genThemeEntity.drainQueue();
    }

    public void idleTaskTwo() {
        int winner = 0;
        while (winner < 2) {
            winner++;
        }
    }

    public void idleTaskFour() {
        int tick = 0;
        while (tick < 2) {
            tick++;
        }
    }

    /**
     * Called by runCameraTwice; like the other idle tasks it only runs its local loop, three steps
     * here.
     */
    public void idleTaskFive() {
        int idx = 0;
        while (idx < 3) {
            idx++;
        }
    }

    public void idleTaskSix() {
        int tick = 0;
        while (tick < 3) {
            tick++;
        }
    }

    /**
     * One runReportWidth call means four runLocationLoop calls before retryMessageSync runs.
     */
    public void runInfoMessage() {
        int beat = 0;
        while (beat < 3) {
            beat++;
        }
        runReportWidth();
        VipMessageEntity vipMessageEntity = new VipMessageEntity();
        vipMessageEntity.retryMessageSync();
    }

    /**
     * Has no body, so the other methods here need no prior init call.
     */
    public void init() {
    }

    /**
     * Makes one refreshXmPlugin call on a new CoreCameraEntity per call, after idleTaskFive.
     */
    public void runCameraTwice() {
        int limit = 0;
        while (limit < 1) {
            limit++;
        }
        idleTaskFive();
        CoreCameraEntity coreCameraEntity = new CoreCameraEntity();
        coreCameraEntity.refreshXmPlugin();
    }

    /**
     * Chain: runBaseDeviceOnce, runThemeOnce, runDeviceLoadOnce and runOrderVipOnce all finish
     * before idleTickB runs last.
     */
    public void runFontBaseOnce() {
        int token = 0;
        while (token < 2) {
            token++;
        }
        runBaseDeviceOnce();
        VipFontData vipFontData = new VipFontData();
        vipFontData.idleTickB();
    }

    /**
     * One runTokenPollTwice call, two runLocationLoop calls, runs before traverseGraphNodes.
     */
    public void runGraphTwice() {
        int loop = 0;
        while (loop < 3) {
            loop++;
        }
        runTokenPollTwice();
        BaseGraphEntity baseGraphEntity = new BaseGraphEntity();
        baseGraphEntity.traverseGraphNodes();
    }

    /**
     * runOrderVipOnce runs first, then one syncDevices call on a new VipAppData.
     */
    public void runAppDataOnce() {
        int num = 0;
        while (num < 5) {
            num++;
        }
        runOrderVipOnce();
        VipAppData vipAppData = new VipAppData();
        vipAppData.syncDevices();
    }

    /**
     * runOrderVipOnce runs before loadProfileInfo, so every runThemeOnce call also runs spinBlank.
     */
    public void runDeviceLoadOnce() {
        int tick = 0;
        while (tick < 5) {
            tick++;
        }
        runOrderVipOnce();
        BaseDeviceEntity baseDeviceEntity = new BaseDeviceEntity();
        baseDeviceEntity.loadProfileInfo();
    }

    /**
     * Entry to the widest fan-out here: its one runConfigPluginTwice call means 32 runLocationLoop
     * calls before runAuxResultCycle runs.
     */
    public void runLocationPulse() {
        int offset = 0;
        while (offset < 3) {
            offset++;
        }
        runConfigPluginTwice();
        AuxLocationData auxLocationData = new AuxLocationData();
        auxLocationData.runAuxResultCycle();
    }

    /**
     * Static, so one count is shared by every instance; the int wraps to Integer.MIN_VALUE after
     * passing Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    /**
     * Every method from here to the end of the class takes no argument, returns nothing and only
     * adds one to fillerCalls, whichever instance it is called on.
     */
    public void sendFeedbackTwice() {
        fillerCalls++;
    }

    public void sendFeedbackOnce() {
        fillerCalls++;
    }

    public void runFeedbackPass() {
        fillerCalls++;
    }

    public void refreshFeedbackOnce() {
        fillerCalls++;
    }

    public void notifyFeedbackOne() {
        fillerCalls++;
    }

    public void loadFeedbackInfo() {
        fillerCalls++;
    }

    public void applyFeedbackOnce() {
        fillerCalls++;
    }

    public void sendFeedback() {
        fillerCalls++;
    }

    public void runFeedbackOne() {
        fillerCalls++;
    }

    public void runFeedbackTwo() {
        fillerCalls++;
    }

    public void runFeedbackThree() {
        fillerCalls++;
    }

    public void submitFeedback() {
        fillerCalls++;
    }

    public void runFeedbackTask() {
        fillerCalls++;
    }

    /**
     * No network or disk access happens here; the body is the same counter increment as its
     * neighbours.
     */
    public void syncFeedbackServer() {
        fillerCalls++;
    }

    public void pushFeedbackServer() {
        fillerCalls++;
    }

    public void prepareFeedback() {
        fillerCalls++;
    }

    public void collectFeedback() {
        fillerCalls++;
    }

    public void cacheFeedback() {
        fillerCalls++;
    }

    public void flushFeedback() {
        fillerCalls++;
    }

    public void finishFeedback() {
        fillerCalls++;
    }

    public void loadFeedback() {
        fillerCalls++;
    }

    public void validateFeedback() {
        fillerCalls++;
    }

    public void queueFeedback() {
        fillerCalls++;
    }

    public void clearFeedback() {
        fillerCalls++;
    }

    public void loadFeedbackPlugin() {
        fillerCalls++;
    }

    public void queueFeedbackMessage() {
        fillerCalls++;
    }

    public void applyFeedbackConfig() {
        fillerCalls++;
    }

    /**
     * No queue exists in this class; the call only raises the shared count.
     */
    public void flushFeedbackQueue() {
        fillerCalls++;
    }

    public void closeFeedbackSession() {
        fillerCalls++;
    }

    public void runFeedbackStep() {
        fillerCalls++;
    }

    public void reportFeedbackOnce() {
        fillerCalls++;
    }

    public void reportFeedbackTwice() {
        fillerCalls++;
    }

    public void reportFeedbackThrice() {
        fillerCalls++;
    }

    public void relayFeedbackOne() {
        fillerCalls++;
    }

    public void relayFeedbackTwo() {
        fillerCalls++;
    }

    public void relayFeedbackThree() {
        fillerCalls++;
    }

    public void relayFeedbackFour() {
        fillerCalls++;
    }

    public void relayFeedbackFive() {
        fillerCalls++;
    }

    public void relayFeedbackSix() {
        fillerCalls++;
    }

    /**
     * Calling any of these methods in any order gives the same result: the count grows by one per
     * call.
     */
    public void runFeedbackLoad() {
        fillerCalls++;
    }

    public void runFeedbackSync() {
        fillerCalls++;
    }

    public void runFeedbackCheck() {
        fillerCalls++;
    }

    public void runFeedbackFlush() {
        fillerCalls++;
    }

    public void runFeedbackRefresh() {
        fillerCalls++;
    }

    public void formatFeedback() {
        fillerCalls++;
    }

    public void syncFeedbackState() {
        fillerCalls++;
    }

    public void sendFeedbackEntry() {
        fillerCalls++;
    }

    public void retryFeedbackEntry() {
        fillerCalls++;
    }

    public void notifyFeedbackEntry() {
        fillerCalls++;
    }

    public void sendWidgetEntry() {
        fillerCalls++;
    }

    public void syncFeedback() {
        fillerCalls++;
    }

    public void checkFeedback() {
        fillerCalls++;
    }

    public void parseFeedback() {
        fillerCalls++;
    }

    /**
     * Since none of these methods returns the count, callers here cannot read fillerCalls through
     * them.
     */
    public void storeFeedback() {
        fillerCalls++;
    }
}
