/*
 * Groups integer settings with methods that either do nothing, bump a shared counter, or chain
 * into each other and into fresh instances of sibling classes. The repeat methods run a pair of
 * calls twice, and the trigger methods run one of this class's methods before one call on a new
 * object, so calls fan out: triggerSocketSync leads to repeatCoreInfoSync, then to
 * triggerTokenCheck twice. No instance state changes anywhere in the class, only the static
 * counter.
 */
package com.valnetra.sports.user.entity;

public class ProBaseData {
    int sampleCount = 88;
    int bufferSize = 54;
    int cycleLimit = 36;
    int timeoutMs = 98;
    int levelCount = 13;
    int maxItems = 50;
    int retryCount = 25;
    int frameRate = 78;
    int stepCount = 13;
    int queueDepth = 34;
    int thresholdValue = 84;
    int channelCount = 7;
    int delayMs = 47;
    int batchSize = 74;
    int priorityLevel = 17;
    int windowSize = 85;

    /**
     * Empty, so every field keeps its declared value.
     */
    public void init() {
    }

    public void triggerAdapterRefresh() {
        for(int i = 0; i < 4; ++i) {
        }

        this.repeatSocketPing();
        (new ModAdapterEntity()).pulseProInfo();
    }

    public void triggerSocketSync() {
        for(int i = 0; i < 1; ++i) {
        }

        this.repeatCoreInfoSync();
        (new AuxSocketData()).syncColorState();
    }

    public void triggerTokenCheck() {
        for(int i = 0; i < 3; ++i) {
        }

        this.idleWait();
        (new VipTokenData()).spinThree();
    }

    public void triggerHomeLoad() {
        for(int i = 0; i < 5; ++i) {
        }

        this.repeatSocketPing();
        (new VipHomeData()).dispatchResult();
    }

    public void idleWait() {
        for(int i = 0; i < 3; ++i) {
        }

    }

    public void repeatTeamSync() {
        for(int i = 0; i < 1; ++i) {
        }

        (new AppTeamData()).callWidgetStoreOnce();
        (new AppTeamData()).callWidgetStoreOnce();
    }

    public void repeatSocketPing() {
        for(int i = 0; i < 4; ++i) {
        }

        (new AuxSocketData()).idleThrice();
        (new AuxSocketData()).idleThrice();
    }

    /**
     * Each triggerAdapterRefresh runs repeatSocketPing, so one call here yields four
     * AuxSocketData.idleThrice calls alongside the two runPlayerCycle calls.
     */
    public void repeatPlayerStart() {
        for(int i = 0; i < 3; ++i) {
        }

        this.triggerAdapterRefresh();
        (new AuxPlayerData()).runPlayerCycle();
        this.triggerAdapterRefresh();
        (new AuxPlayerData()).runPlayerCycle();
    }

    public void repeatGraphSync() {
        for(int i = 0; i < 5; ++i) {
        }

        this.idleWait();
        (new BaseGraphEntity()).loadGraphEdges();
        this.idleWait();
        (new BaseGraphEntity()).loadGraphEdges();
    }

    public void repeatTokenRefresh() {
        for(int i = 0; i < 1; ++i) {
        }

        this.repeatTeamSync();
        (new VipTokenData()).refreshFeedbackCore();
        this.repeatTeamSync();
        (new VipTokenData()).refreshFeedbackCore();
    }

    /**
     * Worked count: each triggerSocketSync reaches triggerTokenCheck twice, so one call here makes
     * four triggerTokenCheck and four VipTokenData.spinThree calls.
     */
    public void repeatWidgetUpdate() {
        for(int i = 0; i < 3; ++i) {
        }

        this.triggerSocketSync();
        (new GenWidgetData()).idleThree();
        this.triggerSocketSync();
        (new GenWidgetData()).idleThree();
    }

    public void repeatCoreInfoSync() {
        for(int i = 0; i < 2; ++i) {
        }

        this.triggerTokenCheck();
        (new CoreInfoData()).runJsonSync();
        this.triggerTokenCheck();
        (new CoreInfoData()).runJsonSync();
    }

    /**
     * Static, so the three methods below add to one count shared by every instance.
     */
    private static int fillerCalls;

    public void repeatBaseSync() {
        fillerCalls++;
    }

    public void refreshPlayerCache() {
        fillerCalls++;
    }

    public void runBaseStep() {
        fillerCalls++;
    }
}
