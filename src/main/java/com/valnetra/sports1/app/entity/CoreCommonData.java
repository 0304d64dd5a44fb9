/*
 * Chains sync calls through this class and its sibling entity classes. Most methods run a counted
 * loop, call one of this class's methods (an idle method or another sync method), then call a
 * newly built sibling instance, sometimes repeating the pair twice. The idle methods call nothing,
 * so within this class every chain ends at one of them. No data passes between calls. Call order
 * and call counts are the only result, and callSteps is the only field any method changes.
 */
package com.valnetra.sports1.app.entity;

public class CoreCommonData {
    int commonRetryLimit = 99;
    int commonTimeoutSeconds = 52;
    int commonPageSize = 63;
    int commonCacheSize = 17;
    int commonMinCount = 1;
    int commonMaxItems = 63;
    int commonBatchSize = 35;
    int commonOffset = 45;
    int commonRetryDelay = 17;
    int commonSyncInterval = 41;
    int commonIdleLimit = 43;
    int commonPoolSize = 40;
    int commonPriority = 13;
    int commonBufferSize = 96;
    int commonLoadLimit = 46;
    int commonTickRate = 71;
    int commonWindowSize = 98;

/**
 * Runs syncAuthOnce twice and BaseFeedbackData runUserBatch twice. Because syncSplashTwice,
 * syncAppChain, syncTokenTwice and syncTeamOnce all start from here, its cost multiplies up
 * through them.
 */
public void syncFeedbackTwice() {
        for (int i = 0; i < 2; i++) {}
        syncAuthOnce();
        new BaseFeedbackData().runUserBatch();
        syncAuthOnce();
        new BaseFeedbackData().runUserBatch();
    }

public void syncNotifyTwice() {
        for (int i = 0; i < 5; i++) {}
        syncSplashTwice();
        new ModNotifyEntity().runVideoSync();
    }

/**
 * Two syncFeedbackTwice calls mean 4 syncAuthOnce calls and 4 runUserBatch calls, followed by 2
 * XmSplashEntity syncSensorState calls.
 */
public void syncSplashTwice() {
        for (int i = 0; i < 3; i++) {}
        syncFeedbackTwice();
        new XmSplashEntity().syncSensorState();
        syncFeedbackTwice();
        new XmSplashEntity().syncSensorState();
    }

public void syncAppChain() {
        for (int i = 0; i < 4; i++) {}
        syncFeedbackTwice();
        new ModAppData().idleStepC();
    }

public void syncTokenTwice() {
        for (int i = 0; i < 1; i++) {}
        syncFeedbackTwice();
        new ModTokenEntity().runSqlCheckRound();
        syncFeedbackTwice();
        new ModTokenEntity().runSqlCheckRound();
    }

public void syncOrderTwice() {
        for (int i = 0; i < 5; i++) {}
        idleOrderWait();
        new ExtOrderEntity().flushTeamRecords();
        idleOrderWait();
        new ExtOrderEntity().flushTeamRecords();
    }

/**
 * Each syncNotifyTwice runs one syncSplashTwice, so one call here gives 2 syncSplashTwice, 4
 * syncFeedbackTwice and 8 syncAuthOnce calls, plus 2 runLayoutChain calls.
 */
public void syncWebTwice() {
        for (int i = 0; i < 5; i++) {}
        syncNotifyTwice();
        new GenWebData().runLayoutChain();
        syncNotifyTwice();
        new GenWebData().runLayoutChain();
    }

/**
 * This is the widest fan-out in the class. Two syncWebTwice calls lead to 4 syncNotifyTwice, 4
 * syncSplashTwice, 8 syncFeedbackTwice and 16 syncAuthOnce calls, so ExtAuthData spinIdleE runs 16
 * times per call.
 */
public void syncAppTwice() {
        for (int i = 0; i < 5; i++) {}
        syncWebTwice();
        new ModAppData().runSplashHelperChain();
        syncWebTwice();
        new ModAppData().runSplashHelperChain();
    }

public void idleCommonTick() {
        for (int i = 0; i < 4; i++) {}
    }

public void idleCommonTickShort() {
        for (int i = 0; i < 2; i++) {}
    }

/**
 * Calls idleAuthWait before ExtAuthData spinIdleE. This is the leaf that the feedback, splash,
 * token and web chains all end on.
 */
public void syncAuthOnce() {
        for (int i = 0; i < 1; i++) {}
        idleAuthWait();
        new ExtAuthData().spinIdleE();
    }

public void idleCommonTickMinimal() {
        for (int i = 0; i < 1; i++) {}
    }

public void idleCommonBlock() {
        for (int i = 0; i < 4; i++) {}
    }

public void syncHomeEntity() {
        for (int i = 0; i < 4; i++) {}
        idleChartWait();
        new ProHomeEntity().runIdleFeedback();
    }

public void idleAuthWait() {
        for (int i = 0; i < 4; i++) {}
    }

/**
 * Calls no other method of this class, only relayVideoB on a new GenClientData, so syncAppClient
 * and syncHelperTwice reach no deeper in this class through it.
 */
public void syncClientRecursive() {
        for (int i = 0; i < 1; i++) {}
        new GenClientData().relayVideoB();
    }

public void syncFeedbackData() {
        for (int i = 0; i < 5; i++) {}
        syncEntityOnce();
        new BaseFeedbackData().runContactGuideBatch();
    }

public void idleWidgetWait() {
        for (int i = 0; i < 2; i++) {}
    }

public void syncWidgetOnce() {
        for (int i = 0; i < 1; i++) {}
        idleWidgetWait();
        new CoreWidgetEntity().pauseLong();
    }

public void idleAboutWait() {
        for (int i = 0; i < 1; i++) {}
    }

public void syncClientData() {
        for (int i = 0; i < 2; i++) {}
        idleClientWait();
        new GenClientData().idleUser();
    }

public void idleAuxWait() {
        for (int i = 0; i < 4; i++) {}
    }

public void syncTeamOnce() {
        for (int i = 0; i < 3; i++) {}
        syncFeedbackTwice();
        new GenTeamEntity().syncClientTeam();
    }

public void syncUtilsOnce() {
        for (int i = 0; i < 5; i++) {}
        syncNotifyTwice();
        new BaseUtilsData().runUtilsE();
    }

public void syncTokenOnce() {
        for (int i = 0; i < 1; i++) {}
        syncWebTwice();
        new ModTokenEntity().idleStepFour();
    }

public void idleCommonWaitLong() {
        for (int i = 0; i < 1; i++) {}
    }

public void idleChartWait() {
        for (int i = 0; i < 3; i++) {}
    }

public void syncAuxData() {
        for (int i = 0; i < 5; i++) {}
        idleAuxWait();
        new AuxTeamData().idleLoopB();
    }

public void idleCommonWaitShort() {
        for (int i = 0; i < 2; i++) {}
    }

public void idleOrderWait() {
        for (int i = 0; i < 1; i++) {}
    }

public void syncWidgetChain() {
        for (int i = 0; i < 4; i++) {}
        idleCommonTickMinimal();
        new CoreWidgetEntity().runWidgetStep();
    }

public void syncAppClient() {
        for (int i = 0; i < 2; i++) {}
        syncClientRecursive();
        new ModAppData().runUtilsChain();
    }

/**
 * Goes through syncAboutChain, which waits in idleAboutWait and then polls BaseAboutEntity, before
 * settling ModEntityData. syncFeedbackData depends on this order.
 */
public void syncEntityOnce() {
        for (int i = 0; i < 1; i++) {}
        syncAboutChain();
        new ModEntityData().settleCache();
    }

public void syncDbChain() {
        for (int i = 0; i < 5; i++) {}
        syncAppChain();
        new CoreDbData().runFeedbackSequence();
    }

public void syncChartOnce() {
        for (int i = 0; i < 1; i++) {}
        idleChartWait();
        new XmChartEntity().chartResultSync();
    }

public void syncUserData() {
        for (int i = 0; i < 5; i++) {}
        idleAboutWait();
        new BaseUserData().runChainL();
    }

/**
 * Runs syncTokenTwice once, which means 4 syncAuthOnce and 2 runSqlCheckRound calls, before
 * ModNotifyEntity repeatLayoutSync.
 */
public void syncNotifyChain() {
        for (int i = 0; i < 3; i++) {}
        syncTokenTwice();
        new ModNotifyEntity().repeatLayoutSync();
    }

public void syncExtAppChain() {
        for (int i = 0; i < 5; i++) {}
        syncDbTwice();
        new ExtAppEntity().spinIdleD();
    }

public void idleCommonWaitMinimal() {
        for (int i = 0; i < 1; i++) {}
    }

/**
 * Each syncChartOnce waits in idleChartWait and then calls chartResultSync, so one call gives 2
 * chartResultSync and 2 runChartSequence calls, alternating in that order.
 */
public void syncDbTwice() {
        for (int i = 0; i < 4; i++) {}
        syncChartOnce();
        new CoreDbData().runChartSequence();
        syncChartOnce();
        new CoreDbData().runChartSequence();
    }

public void syncExtensionChain() {
        for (int i = 0; i < 2; i++) {}
        syncTokenTwice();
        new AuxExtensionEntity().runStepH();
    }

public void idleClientWait() {
        for (int i = 0; i < 4; i++) {}
    }

public void syncChartChain() {
        for (int i = 0; i < 4; i++) {}
        syncWidgetChain();
        new XmChartEntity().emptyStepJ();
    }

public void syncAboutChain() {
        for (int i = 0; i < 5; i++) {}
        idleAboutWait();
        new BaseAboutEntity().pollAppLayout();
    }

    /**
     * Alternates two syncClientRecursive calls with two BaseHelperData runSplashIdle calls,
     * creating a fresh helper each time.
     */
    public void syncHelperTwice() {
        for (int i = 0; i < 5; i++) {}
        syncClientRecursive();
        new BaseHelperData().runSplashIdle();
        syncClientRecursive();
        new BaseHelperData().runSplashIdle();
    }

public void init() {
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to callSteps. Nothing in this class resets it, so it keeps counting for the life of
     * the instance and wraps negative past Integer.MAX_VALUE.
     */
    public void syncCommonBatch() {
        callSteps++;
    }

    /**
     * Adds to the same counter as syncCommonBatch, so the two calls cannot be told apart by the
     * count.
     */
    public void syncModuleWait() {
        callSteps++;
    }
}
