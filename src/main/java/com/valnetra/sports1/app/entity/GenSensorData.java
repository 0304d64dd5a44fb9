/*
 * Holds a set of integer settings with fixed starting values, and a web of sync and refresh
 * methods that call one another and methods on newly created objects of other classes. Most public
 * methods call one or two sibling methods on this instance, some of them twice, and then a method
 * on a fresh object, so one outer call fans out into a tree of calls. The chains within this class
 * bottom out in the idle loops, in refreshModAppSensor, or in syncWebSensor. GenTeamEntity calls
 * syncWebSensor and refreshModAppSensor here on fresh instances, and syncGenTeamSensor calls back
 * into GenTeamEntity.syncClientTeam.
 */
package com.valnetra.sports1.app.entity;

public class GenSensorData {
    int sampleRate = 1;
    int thresholdLow = 70;
    int thresholdHigh = 98;
    int sampleWindow = 88;
    int noiseFloor = 99;
    int gainLevel = 63;
    int offsetBias = 31;
    int retryLimit = 54;
    int pollDelay = 29;
    int channelCount = 1;
    int batchSize = 55;
    int timeoutSteps = 41;
    int settleTicks = 26;
    int reportInterval = 40;
    public void init() {}
    /**
     * Through refreshAuxTeamSensor, this calls syncLoginSensor twice, which gives 2 syncWebSensor
     * calls and 4 GenWebData.runChartChain calls. Add 2 AuxTeamData.runStoreCycle calls, and then
     * one CoreCommonData.syncClientRecursive call last.
     */
    public void syncCommonSensor() {
        for (int i = 0; i < 2; i++) {
        }
        refreshAuxTeamSensor();
        new CoreCommonData().syncClientRecursive();
    }
    public void refreshAuxTeamSensor() {
        for (int i = 0; i < 3; i++) {
        }
        syncLoginSensor();
        new AuxTeamData().runStoreCycle();
        syncLoginSensor();
        new AuxTeamData().runStoreCycle();
    }
    public void refreshBrowserSensor() {
        for (int i = 0; i < 5; i++) {
        }
        refreshModAppSensor();
        new CoreBrowserEntity().syncComponentEntity();
        refreshModAppSensor();
        new CoreBrowserEntity().syncComponentEntity();
    }
    /**
     * Each syncBrowserEntitySensor runs syncAppDataSensor before runBrowserCycle. Across both
     * rounds this gives 8 ModAppData.idleStepB calls and 4 CoreBrowserEntity.syncComponentEntity
     * calls before the 2 runStepV calls.
     */
    public void refreshExtensionSensor() {
        for (int i = 0; i < 1; i++) {
        }
        syncBrowserEntitySensor();
        new AuxExtensionEntity().runStepV();
        syncBrowserEntitySensor();
        new AuxExtensionEntity().runStepV();
    }
    public void syncGenTeamSensor() {
        for (int i = 0; i < 2; i++) {
        }
        syncAppDataSensor();
        new GenTeamEntity().syncClientTeam();
        syncAppDataSensor();
        new GenTeamEntity().syncClientTeam();
    }
    public void syncUtilsSensor() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopSingle();
        new BaseUtilsData().runUtilsT();
        idleLoopSingle();
        new BaseUtilsData().runUtilsT();
    }
    public void syncLoginSensor() {
        for (int i = 0; i < 2; i++) {
        }
        syncWebSensor();
    }
    public void refreshModAppSensor() {
        for (int i = 0; i < 2; i++) {
        }
        idleLoopOne();
        new ModAppData().idleStepB();
        idleLoopOne();
        new ModAppData().idleStepB();
    }

    /**
     * refreshBrowserSensor calls refreshModAppSensor twice, and each of those calls idleStepB
     * twice. So one call here makes 4 idleStepB calls and 2 syncComponentEntity calls before the
     * final XmAppData.syncCommonData.
     */
    public void syncAppDataSensor() {
        for (int i = 0; i < 5; i++) {
        }
        refreshBrowserSensor();
        new XmAppData().syncCommonData();
    }
    public void syncVipProfileSensor() {
        for (int i = 0; i < 2; i++) {
        }
        syncWidgetSensor();
        new VipProfileEntity().runAdapterBurst();
    }
    /**
     * The calls nest inward, so the order is 2 CoreWidgetEntity.runChartBatch calls, then
     * runAdapterBurst, then AuxExtensionEntity.runStepG last.
     */
    public void syncExtensionEntitySensor() {
        for (int i = 0; i < 1; i++) {
        }
        syncVipProfileSensor();
        new AuxExtensionEntity().runStepG();
    }
    /**
     * The two syncAppDataSensor rounds double the tree under it: 8 idleStepB, 4
     * syncComponentEntity and 2 syncCommonData calls, interleaved with 2 pollVipWidget calls.
     */
    public void syncAdapterSensor() {
        for (int i = 0; i < 4; i++) {
        }
        syncAppDataSensor();
        new BaseAdapterData().pollVipWidget();
        syncAppDataSensor();
        new BaseAdapterData().pollVipWidget();
    }
    public void syncWebSensor() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopThree();
        new GenWebData().runChartChain();
        idleLoopThree();
        new GenWebData().runChartChain();
    }
    public void syncWidgetEntitySensor() {
        for (int i = 0; i < 4; i++) {
        }
        syncUtilsSensor();
        new CoreWidgetEntity().runBrowserBatch();
    }
    public void syncWidgetSensor() {
        for (int i = 0; i < 1; i++) {
        }
        new CoreWidgetEntity().runChartBatch();
        new CoreWidgetEntity().runChartBatch();
    }

    public void syncResultSensor() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopFour();
        new XmResultData().spinFourTimesB();
    }
    public void syncTeamDataSensor() {
        for (int i = 0; i < 1; i++) {
        }
        syncBrowserEntitySensor();
        new AuxTeamData().runTeamCycle();
    }
    public void syncGraphSensor() {
        for (int i = 0; i < 1; i++) {
        }
        refreshModAppSensor();
    }
    public void syncBrowserEntitySensor() {
        for (int i = 0; i < 4; i++) {
        }
        syncAppDataSensor();
        new CoreBrowserEntity().runBrowserCycle();
    }
    public void idleLoopSingle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleLoopOne() { for (int i = 0; i < 1; i++) { } }
    public void idleLoopTwo() { for (int i = 0; i < 2; i++) { } }
    public void idleLoopThree() { for (int i = 0; i < 3; i++) { } }
    public void idleLoopFour() { for (int i = 0; i < 4; i++) { } }
    public void idleTickSingle() { for (int i = 0; i < 1; i++) { } }
    public void idleTickOne() { for (int i = 0; i < 1; i++) { } }
    public void idleTickThree() { for (int i = 0; i < 3; i++) { } }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * The count lives on this instance only. Callers such as GenTeamEntity create a new
     * GenSensorData for each use, so counts from those calls start from 0 and do not add up across
     * objects.
     */
    public void sensorStep() {
        callSteps++;
    }
}
