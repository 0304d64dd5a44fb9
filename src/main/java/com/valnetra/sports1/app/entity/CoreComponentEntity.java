/*
 * Chains sync calls through this class, CoreCommonData, CoreBrowserEntity and other entity
 * classes. Most methods run a counted loop, call an idle method or another sync method here, then
 * call a method on a new instance elsewhere, often twice over. No values are passed or returned,
 * so call order and counts are the whole effect, and callSteps is the only field any method
 * changes.
 */
package com.valnetra.sports1.app.entity;

public class CoreComponentEntity {
    int componentRetryLimit = 73;
    int componentTimeoutSeconds = 30;
    int componentPageSize = 23;
    int componentCacheSize = 50;
    int componentMinCount = 8;
    int componentMaxItems = 32;
    int componentBatchSize = 79;
    int componentQueueLimit = 21;
    int componentRetryDelay = 57;
    int componentSyncInterval = 44;
    int componentPoolSize = 96;
    int componentPriority = 81;
    int componentBufferSize = 34;
    int componentWindowSize = 82;

public void syncCommonTwice() {
        for (int i = 0; i < 2; i++) {}
        idleComponentTick();
        // Crosses into CoreCommonData syncTeamOnce, which runs its syncFeedbackTwice, so each call
        // here leads to 2 syncAuthOnce calls there.
        new CoreCommonData().syncTeamOnce();
    }

public void syncSensorChain() {
        for (int i = 0; i < 1; i++) {}
        syncAuthTwice();
        new GenSensorData().syncExtensionEntitySensor();
    }

public void syncVideoTwice() {
        for (int i = 0; i < 5; i++) {}
        syncSqlTwice();
        new ExtVideoEntity().refreshChartEntity();
        syncSqlTwice();
        new ExtVideoEntity().refreshChartEntity();
    }

public void syncAuthTwice() {
        for (int i = 0; i < 4; i++) {}
        syncSqlTwice();
        new ExtAuthData().spinIdleE();
        syncSqlTwice();
        new ExtAuthData().spinIdleE();
    }

/**
 * Two syncAuthTwice calls give 4 syncSqlTwice, 4 ExtSqlData configSqlOnce and 4 ExtAuthData
 * spinIdleE calls, followed by 2 resetAboutState calls.
 */
public void syncOrderChain() {
        for (int i = 0; i < 5; i++) {}
        syncAuthTwice();
        new ExtOrderEntity().resetAboutState();
        syncAuthTwice();
        new ExtOrderEntity().resetAboutState();
    }

/**
 * Two syncCommonTwice calls reach CoreCommonData syncTeamOnce twice, which means 4 syncAuthOnce
 * calls in that class.
 */
public void syncEntityTwice() {
        for (int i = 0; i < 2; i++) {}
        syncCommonTwice();
        new ModEntityData().refreshEntityCache();
        syncCommonTwice();
        new ModEntityData().refreshEntityCache();
    }

public void syncGraphChain() {
        for (int i = 0; i < 2; i++) {}
        idleComponentTick();
        new XmGraphEntity().refreshGraphState();
    }

public void syncContactChain() {
        for (int i = 0; i < 5; i++) {}
        syncGraphChain();
        new GenContactData().relayCoreCommon();
        syncGraphChain();
        new GenContactData().relayCoreCommon();
    }

public void syncVideoChain() {
        for (int i = 0; i < 4; i++) {}
        syncContactChain();
        new ExtVideoEntity().refreshWidgetHelper();
    }

public void idleComponentWait() {
        for (int i = 0; i < 1; i++) {}
    }

public void idleComponentTick() {
        for (int i = 0; i < 1; i++) {}
    }

public void syncSqlTwice() {
        for (int i = 0; i < 3; i++) {}
        idleComponentTick();
        new ExtSqlData().configSqlOnce();
    }

public void idleComponentTickShort() {
        for (int i = 0; i < 1; i++) {}
    }

/**
 * Runs the whole token chain before crossing into CoreBrowserEntity syncWidgetEntity, so it is the
 * costliest method here.
 */
public void syncBrowserChain() {
        for (int i = 0; i < 4; i++) {}
        syncTokenChain();
        new CoreBrowserEntity().syncWidgetEntity();
    }

public void syncProfileChain() {
        for (int i = 0; i < 4; i++) {}
        syncSensorChain();
        new VipProfileEntity().refreshProfileState();
    }

public void syncAboutChainTwo() {
        for (int i = 0; i < 5; i++) {}
        syncProfileChain();
        new BaseAboutEntity().pollAppLayout();
    }

public void idleComponentWaitLong() {
        for (int i = 0; i < 3; i++) {}
    }

/**
 * Each syncAboutChainTwo goes through syncProfileChain, syncSensorChain and syncAuthTwice. One
 * call here therefore gives 2 syncAuthTwice, 4 syncSqlTwice and 4 configSqlOnce calls.
 */
public void syncTokenChain() {
        for (int i = 0; i < 2; i++) {}
        syncAboutChainTwo();
        new ModTokenEntity().refreshTokenState();
        syncAboutChainTwo();
        new ModTokenEntity().refreshTokenState();
    }

public void syncAboutTwice() {
        for (int i = 0; i < 1; i++) {}
        idleComponentTick();
        new BaseAboutEntity().pollAboutState();
        idleComponentTick();
        new BaseAboutEntity().pollAboutState();
    }

public void idleComponentWaitShort() {
        for (int i = 0; i < 1; i++) {}
    }

public void syncEntityChain() {
        for (int i = 0; i < 3; i++) {}
        syncTokenChain();
        new BaseEntityData().runAboutTasks();
    }

public void init() {
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to callSteps and does nothing else. runOrderStep, runXmlStep and syncComponentChain
     * add to the same count.
     */
    public void runDataStep() {
        callSteps++;
    }

    public void runOrderStep() {
        callSteps++;
    }

    public void runXmlStep() {
        callSteps++;
    }

    public void syncComponentChain() {
        callSteps++;
    }
}
