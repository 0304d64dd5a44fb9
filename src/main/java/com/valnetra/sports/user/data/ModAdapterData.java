/*
 * Chains sync, load and idle methods into a fixed call tree. Most methods run an empty counting
 * loop, call another method of this class, then call one method on a newly built object of another
 * class, and several repeat that pair twice. The idle and spin methods only loop, and the only
 * shared state is the static fillerCalls counter, which runAdapterPass and refreshModCache bump
 * across all instances. Because calls fan out, work multiplies with depth: within this class, one
 * syncXmGrid call reaches VipMessageData.runResultBatch 36 times.
 */
package com.valnetra.sports.user.data;

public class ModAdapterData {
    /**
     * Package-private tuning values with fixed defaults; other classes in this package can read or
     * change them directly.
     */
    int retryLimit = 50;
    int batchSize = 81;
    int pollInterval = 15;
    int maxRetries = 43;
    int timeoutSeconds = 75;
    int pageLimit = 76;
    int threadCount = 45;
    int queueSize = 41;
    int bufferDepth = 21;
    int cacheSize = 60;
    int lineWidth = 89;
    int frameRate = 99;
    int tileSize = 78;
    int slotCount = 45;
    int rowHeight = 94;
    int colCount = 64;
    int padding = 91;
    int margin = 86;
    int stepSize = 16;

    /**
     * Empty body, so no setup is needed before calling the other methods.
     */
    public void init() {

    }

    public void syncCoreUsers() {
        // The loop body is empty, so it changes no state and returns nothing; only the iteration
        // count differs between methods.
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        // The own-class call finishes its whole call tree before the external call starts, and the
        // pair runs twice, giving the order A, B, A, B.
        fetchGenResult();
        // A new instance is built for each call, so any per-instance state of the other class is
        // not carried between the two calls.
        new CoreUserData().runLocationRepeatPass();
        fetchGenResult();
        new CoreUserData().runLocationRepeatPass();
    }

    public void syncXmGrid() {
        for (int j = 0; j < 3; ++j) {
            // no-op
        }
        syncVipMessages();
        new XmGridData().pauseTiny();
        syncVipMessages();
        new XmGridData().pauseTiny();
    }

    public void syncVipMessages() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        loadBaseVideo();
        new VipMessageData().runResultBatch();
        loadBaseVideo();
        new VipMessageData().runResultBatch();
    }

    public void syncProThemes() {
        for (int j = 0; j < 3; ++j) {
            // no-op
        }
        syncVipData();
        new ProThemeEntity().emptyPassB();
        syncVipData();
        new ProThemeEntity().emptyPassB();
    }

    public void flushVipOffers() {
        for (int j = 0; j < 3; ++j) {
            // no-op
        }
        idleWaitTwo();
        new VipMessageData().runFeedbackLeaf();
        idleWaitTwo();
        new VipMessageData().runFeedbackLeaf();
    }

    public void pollAppReports() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        idleWaitThree();
        new AppReportEntity().sendPayPrimary();
        idleWaitThree();
        new AppReportEntity().sendPayPrimary();
    }

    public void refreshModComponents() {
        for (int j = 0; j < 3; ++j) {
            // no-op
        }
        syncAppReport();
        new ModComponentEntity().runReportChain();
        syncAppReport();
        new ModComponentEntity().runReportChain();
    }

    /**
     * Base of the deepest chain in this class, which syncCoreUsers reaches through fetchGenResult,
     * notifyCoreNotify, loadBaseVideo, loadAuxCache and syncProThemes: seven levels in all.
     */
    public void syncVipData() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        idleWaitThree();
        new VipMessageData().runResultBatch();
        idleWaitThree();
        new VipMessageData().runResultBatch();
    }

    /**
     * Each call reaches syncVipData four times through two syncProThemes calls, so runResultBatch
     * runs 8 times from here.
     */
    public void loadAuxCache() {
        for (int j = 0; j < 3; ++j) {
            // no-op
        }
        syncProThemes();
        new AuxCacheEntity().idleWaitLong();
        syncProThemes();
        new AuxCacheEntity().idleWaitLong();
    }

    public void idleWaitOne() {
        for (int j = 0; j < 1; ++j) {
            // no-op
        }
    }

    public void pushGenSocket() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        loadModConfig();
        new GenSocketData().syncHelpData();
    }

    public void fetchCoreMap() {
        for (int j = 0; j < 5; ++j) {
            // no-op
        }
        syncBaseSocket();
        new CoreMapEntity().refreshModAdapter();
    }

    public void idleWaitThree() {
        for (int j = 0; j < 3; ++j) {
            // no-op
        }
    }

    public void queueProAudio() {
        for (int j = 0; j < 1; ++j) {
            // no-op
        }
        loadAppImages();
        new ProAudioEntity().idleFiveBPass();
    }

    public void searchProSearch() {
        for (int j = 0; j < 3; ++j) {
            // no-op
        }
        // Runs syncCoreUsers, the deepest chain in this class, before the search pass.
        syncCoreUsers();
        new ProSearchEntity().runSearchEntityPass();
    }

    public void loadAppImages() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        loadAuxUser();
        new AppImageData().loadProReportData();
    }

    public void fetchVipGraph() {
        for (int j = 0; j < 1; ++j) {
            // no-op
        }
        loadAuxCache();
        new VipGraphEntity().runDbChain();
    }

    public void syncAuxUsers() {
        for (int j = 0; j < 3; ++j) {
            // no-op
        }
        loadAppImages();
        new AuxUserEntity().runBaseSocketAlt();
    }

    public void playProAudio() {
        for (int j = 0; j < 1; ++j) {
            // no-op
        }
        syncXmGrid();
        new ProAudioEntity().runFeedbackPass();
    }

    public void locateExtLocation() {
        for (int j = 0; j < 1; ++j) {
            // no-op
        }
        syncVipData();
        new ExtLocationEntity().runAudioFour();
    }

    public void idleWaitFive() {
        for (int j = 0; j < 5; ++j) {
            // no-op
        }
    }

    public void loadAppConfig() {
        for (int j = 0; j < 1; ++j) {
            // no-op
        }
        loadModConfig();
        new AppConfigEntity().syncCoreHelp();
    }

    /**
     * Wraps loadAuxCache once, so each call carries all of loadAuxCache's work before
     * notifyUserEvent.
     */
    public void loadBaseVideo() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        loadAuxCache();
        new BaseVideoData().notifyUserEvent();
    }

    public void searchProData() {
        for (int j = 0; j < 5; ++j) {
            // no-op
        }
        syncProThemes();
        new ProSearchData().runSearchDataPass();
    }

    /**
     * flushVipOffers runs the feedback leaf twice, so one call here yields two runFeedbackLeaf
     * calls and then one runFeedbackChain.
     */
    public void loadModConfig() {
        for (int j = 0; j < 5; ++j) {
            // no-op
        }
        flushVipOffers();
        new ModConfigData().runFeedbackChain();
    }

    public void pollExtLocation() {
        for (int j = 0; j < 4; ++j) {
            // no-op
        }
        updateProEntity();
        new ExtLocationEntity().runVideoTwice();
    }

    public void idleWaitTwo() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
    }

    public void fetchVipGroup() {
        for (int j = 0; j < 1; ++j) {
            // no-op
        }
        sendVipQuery();
        new VipMessageData().runDownloadLeaf();
    }

    /**
     * Calls no method of this class, so it is a leaf of the internal call tree.
     */
    public void syncBaseSocket() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        new BaseSocketData().pollModVideo();
    }

    public void updateProEntity() {
        for (int j = 0; j < 4; ++j) {
            // no-op
        }
        syncVipData();
        new ProEntityData().idleLoopThree();
    }

    public void fetchGenResult() {
        for (int j = 0; j < 5; ++j) {
            // no-op
        }
        notifyCoreNotify();
        new GenResultEntity().runGroupEntityChain();
    }

    public void idleWaitFour() {
        for (int j = 0; j < 4; ++j) {
            // no-op
        }
    }

    public void flushVipMessage() {
        for (int j = 0; j < 4; ++j) {
            // no-op
        }
        fetchCoreMap();
        new VipMessageData().runFileLeaf();
    }

    public void loadAuxUser() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        // Like syncBaseSocket, a leaf: only the external call runs after the loop.
        new AuxUserEntity().runVipClientPair();
    }

    public void syncAppReport() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        // Goes through syncXmGrid, so refreshModComponents, which calls this twice, reaches
        // runResultBatch 72 times.
        syncXmGrid();
        new AppReportEntity().sendPaySingle();
    }

    public void spinFour() {
        for (int j = 0; j < 4; ++j) {
            // no-op
        }
    }

    public void syncExtGroup() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        loadAppConfig();
        new ExtGroupEntity().runPayChain();
    }

    public void syncGenCommon() {
        for (int j = 0; j < 5; ++j) {
            // no-op
        }
        syncXmGrid();
        new GenCommonData().waitFourLoopsB();
    }

    public void notifyCoreNotify() {
        for (int j = 0; j < 2; ++j) {
            // no-op
        }
        loadBaseVideo();
        new CoreNotifyEntity().refreshCorePrivacyAlt();
    }

    public void sendVipQuery() {
        for (int j = 0; j < 3; ++j) {
            // no-op
        }
        idleWaitFour();
        new VipMessageData().spinTwoTimes();
    }

    /**
     * Static, so every instance shares one count; it grows by one per runAdapterPass or
     * refreshModCache call and wraps to a negative value past Integer.MAX_VALUE under Java int
     * arithmetic.
     */
    private static int fillerCalls;

    /**
     * Only bumps the shared counter and returns nothing.
     */
    public void runAdapterPass() {
        fillerCalls++;
    }

    public void refreshModCache() {
        fillerCalls++;
    }
}
