/*
 * Holds call chains that drive other classes of the package in fixed orders, plus a class-wide
 * call counter. Each run* method first runs a short loop with an empty body. It then calls one or
 * two helpers of this class and creates fresh instances of other classes to call one method on
 * each, so one call unfolds into a tree of nested calls. The only state these methods change is
 * the static counter, which the trailing group of methods bumps.
 */
package com.valnetra.sports.user.data;

public class XmManagerEntity {
    /**
     * Per-instance settings with fixed starting values; being package-private, other classes in
     * this package can read or replace them on any instance.
     */
    int retryLimit = 48;
    int batchSize = 67;
    int timeoutSeconds = 30;
    int pageSize = 25;
    int maxRetries = 84;
    int threadCount = 14;
    int queueDepth = 42;
    int bufferSize = 26;
    int loopStep = 5;
    int cacheTtl = 35;
    int pollDelay = 38;
    int syncWindow = 33;
    int resultLimit = 54;
    int backoffFactor = 53;
    int limitCount = 42;
    int highWater = 74;

    /**
     * The activity calls init() right after construction and before any other method; the body is
     * empty, so the methods below need no prior setup.
     */
    public void init() {
    }

    /**
     * The spinEmpty methods differ only in loop bound, from 1 to 5 passes; the body is empty and
     * touches no field, so calling them changes no value.
     */
    public void spinEmptyA() {
        for (int i = 0; i < 2; i++) {}
    }

    public void spinEmptyB() {
        for (int i = 0; i < 2; i++) {}
    }

    public void spinEmptyC() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinEmptyD() {
        for (int i = 0; i < 2; i++) {}
    }

    public void spinEmptyE() {
        for (int i = 0; i < 4; i++) {}
    }

    public void spinEmptyF() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinEmptyG() {
        for (int i = 0; i < 3; i++) {}
    }

    public void spinEmptyH() {
        for (int i = 0; i < 1; i++) {}
    }
    /**
     * Innermost helper reached by runSearchCycle and runPayCycle; it calls nothing else, so those
     * chains end here within this class.
     */
    public void runAdapterCycle() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * One call gives two runReportPass calls on two separate ProReportData instances, each
     * preceded by spinEmptyE; runImageCycle calls this twice, giving four.
     */
    public void runReportCycle() {
        for (int i = 0; i < 2; i++) {}
        spinEmptyE();
        new ProReportData().runReportPass();
        spinEmptyE();
        new ProReportData().runReportPass();
    }
    public void runDbCycle() {
        for (int i = 0; i < 2; i++) {}
        new AuxDbEntity().runDbPass();
    }

    /**
     * Reaches the deepest chain here: runVideoPrepCycle, then runHelpCycle, runConfigSync,
     * runEntityCycle, runImageCycle and runReportCycle, so one call makes four runReportPass calls
     * before refreshExtFeedback runs.
     */
    public void runCommonCycle() {
        for (int i = 0; i < 5; i++) {}
        runVideoPrepCycle();
        new GenCommonData().refreshExtFeedback();
    }

    public void runClientPrep() {
        for (int i = 0; i < 1; i++) {}
        runSearchEntityCycle();
        new VipClientData().groupStep();
    }
    public void runResultCycle() {
        for (int i = 0; i < 3; i++) {}
        runClientPrep();
        new GenResultEntity().runThemeDataChain();
    }

    public void runEntityCycle() {
        for (int i = 0; i < 4; i++) {}
        runImageCycle();
        new ProEntityData().relayEntityUpdate();
    }
    /**
     * runSearchCycle runs twice and each run makes two runSearchPass calls, so one call makes four
     * searches and two pushVideo calls, alternating search and push.
     */
    public void runSocketCycle() {
        for (int i = 0; i < 5; i++) {}
        runSearchCycle();
        new GenSocketData().pushVideo();
        runSearchCycle();
        new GenSocketData().pushVideo();
    }
    public void runCacheLoop() {
        for (int i = 0; i < 3; i++) {}
        runHtmlLoop();
        new AuxCacheEntity().syncThemeSettings();
    }
    /**
     * runUserCycle runs twice, each run calls runSearchCycle twice, and each of those calls
     * runSearchPass twice, so one call gives eight runSearchPass, four runVipCacheBack and two
     * syncUserIndex calls.
     */
    public void runCacheCycle() {
        for (int i = 0; i < 4; i++) {}
        runUserCycle();
        new AuxCacheEntity().syncUserIndex();
        runUserCycle();
        new AuxCacheEntity().syncUserIndex();
    }
    public void runHtmlLoop() {
        for (int i = 0; i < 4; i++) {}
        new ExtHtmlData().runCacheRound();
    }
    /**
     * Each runNotifyCycle runs runEntityCycle twice, and each of those reaches four runReportPass
     * calls, so this method triggers sixteen runReportPass calls alongside its two pushVideo
     * calls.
     */
    public void runSocketLoop() {
        for (int i = 0; i < 1; i++) {}
        runNotifyCycle();
        new GenSocketData().pushVideo();
        runNotifyCycle();
        new GenSocketData().pushVideo();
    }
    public void runSearchCycle() {
        for (int i = 0; i < 4; i++) {}
        runAdapterCycle();
        new ProSearchData().runSearchPass();
        runAdapterCycle();
        new ProSearchData().runSearchPass();
    }
    public void runFeedbackCycle() {
        for (int i = 0; i < 1; i++) {}
        runPayCycle();
        new ExtFeedbackEntity().runVipCachePass();
    }
    public void runHelpCycle() {
        for (int i = 0; i < 2; i++) {}
        runConfigSync();
        new CoreHelpData().syncXmManagerBatch();
    }

    /**
     * Runs the whole runCacheCycle tree (eight runSearchPass calls) before the single
     * runSearchEntityPass; runClientPrep and runResultCycle sit above it, so changes to that tree
     * scale their work too.
     */
    public void runSearchEntityCycle() {
        for (int i = 0; i < 4; i++) {}
        runCacheCycle();
        new ProSearchEntity().runSearchEntityPass();
    }

    public void runMessageCycle() {
        for (int i = 0; i < 2; i++) {}
        spinEmptyG();
        new VipMessageData().runServerLeaf();
        spinEmptyG();
        new VipMessageData().runServerLeaf();
    }
    public void runGraphReport() {
        for (int i = 0; i < 1; i++) {}
        runGraphCycle();
        new XmReportData().reportVipMessages();
    }
    public void runConfigSync() {
        for (int i = 0; i < 1; i++) {}
        runEntityCycle();
        new ModConfigData().idleWaitA();
    }

    public void runUserCycle() {
        for (int i = 0; i < 3; i++) {}
        runSearchCycle();
        new AuxUserEntity().runVipCacheBack();
        runSearchCycle();
        new AuxUserEntity().runVipCacheBack();
    }

    /**
     * Each runClientSync goes through runFeedbackCycle, whose runPayCycle calls idleWaitFour
     * twice; with two runClientSync calls that makes four idleWaitFour and two refreshModVideo
     * calls.
     */
    public void runGraphCycle() {
        for (int i = 0; i < 3; i++) {}
        runClientSync();
        new GenGraphEntity().refreshModVideo();
        runClientSync();
        new GenGraphEntity().refreshModVideo();
    }
    public void runClientSync() {
        for (int i = 0; i < 5; i++) {}
        runFeedbackCycle();
        new VipClientData().runClientPass();
    }
    public void runPayCycle() {
        for (int i = 0; i < 3; i++) {}
        runAdapterCycle();
        new AuxPayEntity().idleWaitFour();
        runAdapterCycle();
        new AuxPayEntity().idleWaitFour();
    }
    public void runEntitySync() {
        for (int i = 0; i < 5; i++) {}
        runClientSync();
        new ProEntityData().relayEntitySync();
    }
    public void runGroupSync() {
        for (int i = 0; i < 2; i++) {}
        runPayCycle();
        new CoreGroupData().runXmReportCheck();
    }

    public void runClientCycle() {
        for (int i = 0; i < 3; i++) {}
        runDbCycle();
        new VipClientData().syncFeedbackRound();
    }
    /**
     * Each runConfigCycle passes through runVideoPrepCycle and its full chain down to
     * runReportCycle; running twice gives eight runReportPass and two writeVipMessage calls.
     */
    public void runXmReportCycle() {
        for (int i = 0; i < 3; i++) {}
        runConfigCycle();
        new XmReportData().writeVipMessage();
        runConfigCycle();
        new XmReportData().writeVipMessage();
    }
    public void runConfigCycle() {
        for (int i = 0; i < 1; i++) {}
        runVideoPrepCycle();
        new ModConfigData().idleWaitB();
    }
    public void runNotifyCycle() {
        for (int i = 0; i < 4; i++) {}
        runEntityCycle();
        new CoreNotifyEntity().refreshExtLocation();
        runEntityCycle();
        new CoreNotifyEntity().refreshExtLocation();
    }
    public void runVideoCycle() {
        for (int i = 0; i < 1; i++) {}
        runBaseSocketCycle();
        new ExtVideoEntity().loadHtmlData();
    }
    public void runOrderCycle() {
        for (int i = 0; i < 2; i++) {}
        runVideoCycle();
        new ProOrderEntity().runOrderPass();
    }
    public void runUserLoop() {
        for (int i = 0; i < 2; i++) {}
        new AuxUserEntity().runProSearchAlt();
    }
    public void runVideoPrepCycle() {
        for (int i = 0; i < 1; i++) {}
        runHelpCycle();
        new ProVideoEntity().recurseVideoUser();
    }
    public void runGroupCycle() {
        for (int i = 0; i < 2; i++) {}
        runPayCycle();
        new CoreGroupData().runCacheSync();
    }
    public void runImageCycle() {
        for (int i = 0; i < 2; i++) {}
        runReportCycle();
        new AppImageData().loadExtLocation();
        runReportCycle();
        new AppImageData().loadExtLocation();
    }
    public void runBaseSocketCycle() {
        for (int i = 0; i < 2; i++) {}
        runReportCycle();
        new BaseSocketData().pollGenQc();
    }
    public void runVipCacheCycle() {
        for (int i = 0; i < 2; i++) {}
        spinEmptyD();
        new VipCacheData().runLogPass();
        spinEmptyD();
        new VipCacheData().runLogPass();
    }

    /**
     * Private and static, so one value is shared by every instance and changed only here; each of
     * the seventeen methods below adds one per call, so it totals those calls across all
     * instances.
     */
    private static int fillerCalls;

    public void runManagerTask() {
        fillerCalls++;
    }

    public void openManager() {
        fillerCalls++;
    }

    public void loadManagerItems() {
        fillerCalls++;
    }

    public void refreshManagerItems() {
        fillerCalls++;
    }

    public void sortManagerItems() {
        fillerCalls++;
    }

    public void syncManagerItems() {
        fillerCalls++;
    }

    public void closeManager() {
        fillerCalls++;
    }

    public void syncXmManager() {
        fillerCalls++;
    }

    public void syncManagerEntity() {
        fillerCalls++;
    }

    public void startManagerSession() {
        fillerCalls++;
    }

    public void loadManagerTasks() {
        fillerCalls++;
    }

    public void assignManagerTask() {
        fillerCalls++;
    }

    public void updateManagerState() {
        fillerCalls++;
    }

    public void stopManagerSession() {
        fillerCalls++;
    }

    public void refreshManager() {
        fillerCalls++;
    }

    public void resetManager() {
        fillerCalls++;
    }

    public void runManagerStep() {
        fillerCalls++;
    }
}
