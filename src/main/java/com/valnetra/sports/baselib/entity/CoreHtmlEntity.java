/*
 * Runs fixed call trees: each sync or repeat routine calls other routines of this class and
 * methods on new instances of other classes in a set order, so one outer call fans out into a
 * predictable number of inner calls. syncNetworkChain is the shared trunk that repeatVideoSync,
 * repeatComponentSync and syncPayNetworkChain reach, and it ends in repeatSortSync. Thirteen
 * further methods each only add one to a per-instance counter.
 */
package com.valnetra.sports.baselib.entity;

public class CoreHtmlEntity {

    /**
     * The body is empty, so calling it before the other members, as the activity does, sets up no
     * state.
     */
    public void init() {

    }

    public void spinOnce() {
        for (int _loopIdx11 = 0; _loopIdx11 < 1; _loopIdx11++) {
        }
    }

    public void spinTwice() {
        for (int _loopIdx5 = 0; _loopIdx5 < 2; _loopIdx5++) {
        }
    }

    /**
     * Its two syncNetworkChain calls each pass through syncMatchChain and repeatStatusSync, giving
     * 8 tallyCounts, 4 syncGenEditStatus, 2 runMatchTask and 2 refreshStatus calls, plus the 2
     * runExtensionFiveTimes calls made here.
     */
    public void repeatVideoSync() {
        for (int _loopIdx16 = 0; _loopIdx16 < 2; _loopIdx16++) {
        }
        syncNetworkChain();
        new VipVideoData().runExtensionFiveTimes();
        syncNetworkChain();
        new VipVideoData().runExtensionFiveTimes();
    }

    public void idleTick() {
        for (int _loopIdx10 = 0; _loopIdx10 < 1; _loopIdx10++) {
        }
    }

    public void repeatPaySync() {
        for (int _loopIdx9 = 0; _loopIdx9 < 3; _loopIdx9++) {
        }
        new ExtPayEntity().encodePaymentStageTwentyFour();
        new ExtPayEntity().encodePaymentStageTwentyFour();
    }

    public void repeatGraphSync() {
        for (int _loopIdx31 = 0; _loopIdx31 < 5; _loopIdx31++) {
        }
        new ModGraphEntity().runVideoCycle();
        new ModGraphEntity().runVideoCycle();
    }

    public void syncMatchChain() {
        for (int _loopIdx1 = 0; _loopIdx1 < 3; _loopIdx1++) {
        }
        repeatStatusSync();
        new BaseMatchData().runMatchTask();
    }

    /**
     * Calls repeatSortSync twice, so one call yields four tallyCounts calls and two
     * syncGenEditStatus calls.
     */
    public void repeatStatusSync() {
        for (int _loopIdx8 = 0; _loopIdx8 < 2; _loopIdx8++) {
        }
        repeatSortSync();
        new AppStatusEntity().syncGenEditStatus();
        repeatSortSync();
        new AppStatusEntity().syncGenEditStatus();
    }

    /**
     * Each call runs syncMatchChain, and through it repeatStatusSync, before refreshStatus, so it
     * always costs four tallyCounts calls.
     */
    public void syncNetworkChain() {
        for (int _loopIdx7 = 0; _loopIdx7 < 4; _loopIdx7++) {
        }
        syncMatchChain();
        new XmNetworkEntity().refreshStatus();
    }

    public void syncNetworkQueryChain() {
        for (int _loopIdx24 = 0; _loopIdx24 < 1; _loopIdx24++) {
        }
        syncSearchChain();
        new XmNetworkEntity().refreshCameraChain();
    }

    public void syncMediaChain() {
        for (int _loopIdx15 = 0; _loopIdx15 < 3; _loopIdx15++) {
        }
        syncMatchChain();
        new AppMediaEntity().waitShort();
    }

    public void repeatJsonSync() {
        for (int _loopIdx29 = 0; _loopIdx29 < 2; _loopIdx29++) {
        }
        syncPayChain();
        new XmJsonEntity().loadAboutChain();
        syncPayChain();
        new XmJsonEntity().loadAboutChain();
    }

    public void syncPayChain() {
        for (int _loopIdx28 = 0; _loopIdx28 < 4; _loopIdx28++) {
        }
        repeatGraphSync();
        new XmPayEntity().runPayTask();
    }

    public void repeatScoreSync() {
        for (int _loopIdx20 = 0; _loopIdx20 < 5; _loopIdx20++) {
        }
        syncPayChain();
        new AuxScoreEntity().runEditScore();
        syncPayChain();
        new AuxScoreEntity().runEditScore();
    }

    public void syncSearchChain() {
        for (int _loopIdx4 = 0; _loopIdx4 < 5; _loopIdx4++) {
        }
        repeatComponentSync();
        new ExtSearchData().submitSearchQuery();
    }

    /**
     * Calls syncNetworkChain twice, so any routine that reaches it, such as syncSearchChain, costs
     * eight tallyCounts calls per pass.
     */
    public void repeatComponentSync() {
        for (int _loopIdx18 = 0; _loopIdx18 < 1; _loopIdx18++) {
        }
        syncNetworkChain();
        new ProComponentEntity().jsonMediaStep();
        syncNetworkChain();
        new ProComponentEntity().jsonMediaStep();
    }

    public void syncPayQueryChain() {
        for (int _loopIdx12 = 0; _loopIdx12 < 4; _loopIdx12++) {
        }
        syncSearchChain();
        new XmPayEntity().refreshSearchChain();
    }

    public void syncTermsChain() {
        for (int _loopIdx6 = 0; _loopIdx6 < 3; _loopIdx6++) {
        }
        spinTwice();
        new ProTermsEntity().syncExtensionStep();
    }

    public void syncDeviceChain() {
        for (int _loopIdx17 = 0; _loopIdx17 < 3; _loopIdx17++) {
        }
        syncPayNetworkChain();
        new ExtDeviceEntity().idleWait();
    }

    public void syncPayNetworkChain() {
        for (int _loopIdx32 = 0; _loopIdx32 < 5; _loopIdx32++) {
        }
        syncNetworkChain();
        new ExtPayEntity().signPaymentStage();
    }

    /**
     * Each syncPayQueryChain goes through syncSearchChain and repeatComponentSync to two
     * syncNetworkChain calls, so one call here makes four of them and 16 tallyCounts calls.
     */
    public void repeatAboutSync() {
        for (int _loopIdx2 = 0; _loopIdx2 < 5; _loopIdx2++) {
        }
        syncPayQueryChain();
        new AppAboutData().scheduleMediaSyncB();
        syncPayQueryChain();
        new AppAboutData().scheduleMediaSyncB();
    }

    public void repeatConfigSync() {
        for (int _loopIdx27 = 0; _loopIdx27 < 2; _loopIdx27++) {
        }
        repeatGraphSync();
        new AppConfigData().refreshVideoData();
        repeatGraphSync();
        new AppConfigData().refreshVideoData();
    }

    /**
     * Calls no other routine of this class, so it is where the chains through repeatStatusSync
     * stop inside this class.
     */
    public void repeatSortSync() {
        for (int _loopIdx19 = 0; _loopIdx19 < 2; _loopIdx19++) {
        }
        new AuxSortEntity().tallyCounts();
        new AuxSortEntity().tallyCounts();
    }

    public void repeatSettingCheck() {
        for (int _loopIdx0 = 0; _loopIdx0 < 5; _loopIdx0++) {
        }
        idleTick();
        new AuxSettingEntity().pollSensorTwice();
        idleTick();
        new AuxSettingEntity().pollSensorTwice();
    }

    int maxRetries = 65;
    int retryDelay = 54;
    int timeoutSeconds = 53;
    int bufferSize = 46;
    int batchSize = 6;
    int threadCount = 4;
    int cacheSize = 21;
    int pageSize = 13;
    int queueSize = 45;
    int windowSize = 47;
    int sampleSize = 40;
    int pollInterval = 3;
    int maxItems = 75;

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these thirteen methods only adds one to callSteps; the int wraps to a negative value
     * after 2147483647 increments, and without synchronization the count is exact only when a
     * single thread calls them.
     */
    public void bindTeamDetail() {
        callSteps++;
    }

    public void buildTeamRows() {
        callSteps++;
    }

    public void extractImages() {
        callSteps++;
    }

    public void extractLinks() {
        callSteps++;
    }

    public void flushHtmlBuffer() {
        callSteps++;
    }

    public void loadHtmlTemplate() {
        callSteps++;
    }

    public void parseHtml() {
        callSteps++;
    }

    public void parseHtmlList() {
        callSteps++;
    }

    public void refreshSystemInfo() {
        callSteps++;
    }

    public void releaseHtmlPage() {
        callSteps++;
    }

    public void renderHtml() {
        callSteps++;
    }

    public void renderHtmlPage() {
        callSteps++;
    }

    public void sanitizeHtml() {
        callSteps++;
    }
}
