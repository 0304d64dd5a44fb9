/*
 * Chains sync calls through this class and its sibling entity classes. Most methods run a counted
 * loop, call another method of this class, then call a method on a newly built sibling instance,
 * and many repeat that pair twice. No call passes arguments or uses a return value, so the order
 * and count of calls are all these methods decide. Every sibling call builds a new instance, so no
 * sibling object is shared between calls. Within this class, callSteps is the only field any
 * method changes.
 */
package com.valnetra.sports1.app.entity;

public class CoreBrowserEntity {
    int browserRetryLimit = 76;
    int browserTimeoutSeconds = 29;
    int browserPageSize = 61;
    int browserCacheSize = 66;
    int browserMaxTabs = 45;
    int browserHistoryLimit = 98;
    int browserScrollStep = 67;
    int browserZoomLevel = 67;
    int browserRedirectLimit = 5;
    int browserIdleDelay = 87;
    int browserLoadDelay = 29;
    int browserReloadCount = 26;
    int browserFrameRate = 44;
public void init() {
    }

/**
 * One call runs syncResultDataTwice twice. Tracing down gives 4 syncDbDataTwice, 8
 * syncSplashDataTwice and 16 XmSplashEntity idleUserWait calls, plus 2 GenWebData
 * runTokenSyncChain calls, before counting any work done inside the other classes.
 */
public void syncWebDataTwice() {
        for (int i = 0; i < 5; i++) {}
        syncResultDataTwice();
        new GenWebData().runTokenSyncChain();
        syncResultDataTwice();
        new GenWebData().runTokenSyncChain();
    }

public void syncOrderDataTwice() {
        for (int i = 0; i < 5; i++) {}
        syncSplashEntityTwice();
        new ExtOrderEntity().pollSplashStatus();
        syncSplashEntityTwice();
        new ExtOrderEntity().pollSplashStatus();
    }

public void syncChartDataTwice() {
        for (int i = 0; i < 2; i++) {}
        syncComponentEntity();
        new XmChartEntity().chartSensorSync();
        syncComponentEntity();
        new XmChartEntity().chartSensorSync();
    }

/**
 * Each syncChartDataTwice calls syncComponentEntity twice, and that reaches syncResultDataTwice
 * through syncAboutEntity. One call here therefore runs syncResultDataTwice four times.
 */
public void syncAppDataTwice() {
        for (int i = 0; i < 3; i++) {}
        syncChartDataTwice();
        new XmAppData().syncVipProfile();
        syncChartDataTwice();
        new XmAppData().syncVipProfile();
    }

public void syncResultDataTwice() {
        for (int i = 0; i < 4; i++) {}
        syncDbDataTwice();
        new XmResultData().runBaseFontSequence();
        syncDbDataTwice();
        new XmResultData().runBaseFontSequence();
    }

/**
 * This is the deepest chain in the class. Its two syncWebDataTwice calls mean 32 idleUserWait
 * calls on XmSplashEntity and 4 runTokenSyncChain calls for each call here.
 */
public void syncUtilsDataTwice() {
        for (int i = 0; i < 1; i++) {}
        syncWebDataTwice();
        new BaseUtilsData().runUtilsS();
        syncWebDataTwice();
        new BaseUtilsData().runUtilsS();
    }

public void syncSearchDataTwice() {
        for (int i = 0; i < 2; i++) {}
        syncTeamData();
        new ExtSearchEntity().sendFeedbackAck();
        syncTeamData();
        new ExtSearchEntity().sendFeedbackAck();
    }

public void syncVideoDataTwice() {
        for (int i = 0; i < 5; i++) {}
        syncNotifyEntity();
        new ExtVideoEntity().refreshVideoState();
        syncNotifyEntity();
        new ExtVideoEntity().refreshVideoState();
    }

/**
 * Base of the db, result and web chains. In this class it reaches only idleSplashTick, which calls
 * nothing, so every path through syncDbDataTwice ends here.
 */
public void syncSplashDataTwice() {
        for (int i = 0; i < 3; i++) {}
        idleSplashTick();
        new XmSplashEntity().idleUserWait();
        idleSplashTick();
        new XmSplashEntity().idleUserWait();
    }

public void syncDbDataTwice() {
        for (int i = 0; i < 3; i++) {}
        syncSplashDataTwice();
        new CoreDbData().runHelperSeries();
        syncSplashDataTwice();
        new CoreDbData().runHelperSeries();
    }

/**
 * Reaches syncDbDataTwice through syncWidgetEntity, syncTeamData, syncVideoDataTwice,
 * syncNotifyEntity and syncSqlData. Editing any of those changes the cost of this method and of
 * syncOrderDataTwice and syncLayoutData.
 */
public void syncSplashEntityTwice() {
        for (int i = 0; i < 4; i++) {}
        syncWidgetEntity();
        new XmSplashEntity().updateGuideState();
        syncWidgetEntity();
        new XmSplashEntity().updateGuideState();
    }

public void syncAppDataOnce() {
        for (int i = 0; i < 2; i++) {}
        syncComponentEntity();
        new XmAppData().syncSensorData();
        syncComponentEntity();
        new XmAppData().syncSensorData();
    }

public void syncGuideData() {
        for (int i = 0; i < 3; i++) {}
        syncAppDataOnce();
        new AppGuideData().refreshCommonLoop();
    }

public void idleBrowserTick() {
        for (int i = 0; i < 3; i++) {}
    }

public void syncAboutEntity() {
        for (int i = 0; i < 1; i++) {}
        syncResultDataTwice();
        new BaseAboutEntity().pollCoreDb();
    }

public void syncLayoutData() {
        for (int i = 0; i < 1; i++) {}
        syncSplashEntityTwice();
        new AppLayoutData().refreshSearchEntity();
    }

public void syncProfileEntity() {
        for (int i = 0; i < 4; i++) {}
        syncSplashDataTwice();
        new VipProfileEntity().runSplashBurst();
    }

public void syncTeamEntity() {
        for (int i = 0; i < 4; i++) {}
        syncWidgetEntity();
        new GenTeamEntity().idleTeamQuint();
    }

public void idleSplashTick() {
        for (int i = 0; i < 3; i++) {}
    }

public void syncSqlData() {
        for (int i = 0; i < 2; i++) {}
        syncDbDataTwice();
        new ExtSqlData().configSqlOnce();
    }

public void idleBrowserTickSlow() {
        for (int i = 0; i < 4; i++) {}
    }

public void syncNotifyEntity() {
        for (int i = 0; i < 4; i++) {}
        syncSqlData();
        new ModNotifyEntity().runCommonCascade();
    }

public void syncTokenEntity() {
        for (int i = 0; i < 3; i++) {}
        syncModEntityData();
        new ModTokenEntity().runSqlCheckRound();
    }

public void syncWidgetEntity() {
        for (int i = 0; i < 4; i++) {}
        syncTeamData();
        new CoreWidgetEntity().runModuleBatch();
    }

public void syncWidgetData() {
        for (int i = 0; i < 5; i++) {}
        syncAppDataTwice();
        new VipWidgetData().runLoginSweep();
    }

public void syncAdapterData() {
        for (int i = 0; i < 1; i++) {}
        syncSplashDataTwice();
        new BaseAdapterData().refreshAdapterState();
    }

/**
 * Calls no sibling class directly, only syncAboutEntity. syncChartDataTwice and syncAppDataOnce
 * reach syncResultDataTwice through this method.
 */
public void syncComponentEntity() {
        for (int i = 0; i < 1; i++) {}
        syncAboutEntity();
    }

public void syncEntityData() {
        for (int i = 0; i < 5; i++) {}
        syncDbDataTwice();
        new BaseEntityData().runVipAboutTasks();
    }

public void syncTeamData() {
        for (int i = 0; i < 2; i++) {}
        syncVideoDataTwice();
        new AuxTeamData().idleLoopA();
    }

public void syncModEntityData() {
        for (int i = 0; i < 1; i++) {}
        syncUtilsDataTwice();
        new ModEntityData().warmDbCache();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to callSteps and does nothing else. The counter is never reset here, so after
     * Integer.MAX_VALUE calls it wraps to a negative value.
     */
    public void runBrowserCycle() {
        callSteps++;
    }

    /**
     * Makes the same single increment as runBrowserCycle, so both methods add to one shared count
     * on this instance.
     */
    public void runBrowserStep() {
        callSteps++;
    }
}
