/*
 * Chains batch methods. Most of them run an empty counting loop, then call another batch method of
 * this class, then invoke one method on a newly built object of a sibling entity or data class.
 * Nesting runs deep, for example from runLogBatch through runColorBatch, runModResultAlt,
 * runFontBatch, runLocationBatch, runSocketRecordBatch and runOrderBatch down to runJsonBatch. The
 * calls inside this class form no cycle, so every chain ends. Thirteen further methods only add
 * one to a static counter that all instances share.
 */
package com.valnetra.sports.user.entity;

public class AppAppEntity {
    int tuning1 = 23;
    int tuning2 = 25;
    int tuning3 = 57;
    int tuning4 = 90;
    int tuning5 = 43;
    int tuning6 = 86;
    int tuning7 = 31;
    int tuning8 = 40;
    int tuning9 = 80;
    int tuning10 = 21;
    int tuning11 = 92;
    int tuning12 = 74;
    int tuning13 = 39;
    int tuning14 = 90;
    int tuning15 = 37;

    /**
     * Calls runDeviceBatch twice. Each pass builds five objects down its chain (ExtJsonEntity,
     * ProOrderEntity, AuxSocketData, AuxLocationData, CoreDeviceData), so one call creates ten of
     * them plus two CoreCameraEntity instances.
     */
    public void runCameraBatch() {
        for (int i = 0; i < 2; i++) {}
        runDeviceBatch();
        new CoreCameraEntity().forwardVipMessage();
        runDeviceBatch();
        new CoreCameraEntity().forwardVipMessage();
    }

    public void runVideoBatch() {
        for (int i = 0; i < 2; i++) {}
        runThemeBatch();
        new ProVideoData().loadCameraStatus();
        runThemeBatch();
        new ProVideoData().loadCameraStatus();
    }

    public void runThemeBatch() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Each runVideoBatch call reaches loadCameraStatus twice, so one call here reaches
     * loadCameraStatus four times and refreshXmPlugin twice, in alternating pairs.
     */
    public void runCameraVideoBatch() {
        for (int i = 0; i < 5; i++) {}
        runVideoBatch();
        new CoreCameraEntity().refreshXmPlugin();
        runVideoBatch();
        new CoreCameraEntity().refreshXmPlugin();
    }

    /**
     * Fan-out doubles at each level. Two runPluginBatch calls make four runConfigBatch calls,
     * giving four ExtJsonEntity and four XmPluginData objects plus two chainOrderPay calls.
     */
    public void runResultBatch() {
        for (int i = 0; i < 1; i++) {}
        runPluginBatch();
        new ModResultData().chainOrderPay();
        runPluginBatch();
        new ModResultData().chainOrderPay();
    }

    public void runPluginBatch() {
        for (int i = 0; i < 4; i++) {}
        runConfigBatch();
        new XmPluginData().runPluginStep();
        runConfigBatch();
        new XmPluginData().runPluginStep();
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleThrice() {
        for (int i = 0; i < 3; i++) {}
    }

    public void init() {}

    /**
     * Deepest chain in the class: nine batch methods from here to runJsonBatch, counting both
     * ends. Each method builds its object only after its nested call returns, so objects are
     * created from the innermost level outward.
     */
    public void runSocketBatch() {
        for (int i = 0; i < 1; i++) {}
        runLogBatch();
        new AuxSocketData().refreshModXmlState();
    }

    public void runInfoBatch() {
        for (int i = 0; i < 5; i++) {}
        runJsonBatch();
        new CoreInfoData().runEmptyPassB();
    }

    public void runFontBatch() {
        for (int i = 0; i < 1; i++) {}
        runLocationBatch();
        new VipFontData().idleTickC();
    }

    public void runModResultAlt() {
        for (int i = 0; i < 5; i++) {}
        runFontBatch();
        new ModResultData().chainInfoAndOrder();
    }

    public void runLocationBatch() {
        for (int i = 0; i < 5; i++) {}
        runSocketRecordBatch();
        new AuxLocationData().runLocationStep();
    }

    public void runConfigBatch() {
        for (int i = 0; i < 3; i++) {}
        runInfoBatch();
        new CoreConfigData().refreshPluginData();
    }

    public void runSocketRecordBatch() {
        for (int i = 0; i < 5; i++) {}
        runOrderBatch();
        new AuxSocketData().syncCameraRecord();
    }

    public void runColorBatch() {
        for (int i = 0; i < 4; i++) {}
        runModResultAlt();
        new VipColorData().loadProInfo();
    }

    public void runHomeBatch() {
        for (int i = 0; i < 3; i++) {}
        runMessageBatch();
        new VipHomeData().dispatchConfig();
    }

    public void runAuxResultBatch() {
        for (int i = 0; i < 1; i++) {}
        runMessageSyncBatch();
        new AuxResultData().resetConfigRecursive();
    }

    public void idleTwice() {
        for (int i = 0; i < 2; i++) {}
    }

    public void spinThrice() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runMessageRetryBatch() {
        for (int i = 0; i < 1; i++) {}
        runColorBatch();
        new VipMessageEntity().retryMessageSync();
    }

    public void runReportBatch() {
        for (int i = 0; i < 5; i++) {}
        idleOnce();
        new BaseReportEntity().publishReportSection();
    }

    public void runWebBatch() {
        for (int i = 0; i < 5; i++) {}
        runReportBatch();
        new CoreCameraEntity().pushWebEntity();
    }

    public void runLogBatch() {
        for (int i = 0; i < 5; i++) {}
        runColorBatch();
        new XmLogEntity().idleLoopFour();
    }

    public void runMessageBatch() {
        for (int i = 0; i < 3; i++) {}
        runOrderBatch();
        new VipMessageEntity().idleMessageD();
    }

    /**
     * Ends most chains: it calls no other method of this class, so every path through
     * runOrderBatch or runInfoBatch stops here.
     */
    public void runJsonBatch() {
        for (int i = 0; i < 5; i++) {}
        new ExtJsonEntity().idleOneLoop();
    }

    public void runMessageSyncBatch() {
        for (int i = 0; i < 5; i++) {}
        runVideoBatch();
        new VipMessageEntity().syncProInfoMessages();
    }

    public void runDeviceBatch() {
        for (int i = 0; i < 5; i++) {}
        runLocationBatch();
        new CoreDeviceData().pullGenWidget();
    }

    public void runOrderBatch() {
        for (int i = 0; i < 4; i++) {}
        runJsonBatch();
        new ProOrderEntity().runHomeStep();
    }

    public void runSortBatch() {
        for (int i = 0; i < 5; i++) {}
        runWebBatch();
        new AuxSortData().syncTeamSort();
    }

    /**
     * Static, so increments from every instance add to one count, and nothing in this class resets
     * it. As an int it wraps to a negative value after Integer.MAX_VALUE increments.
     */
    private static int fillerCalls;

    /**
     * Like the twelve methods after it, this only adds one to fillerCalls and calls nothing else.
     */
    public void runModResultBatch() {
        fillerCalls++;
    }

    public void pushAppEntry() {
        fillerCalls++;
    }

    public void runNextBatch() {
        fillerCalls++;
    }

    public void pauseThrice() {
        fillerCalls++;
    }

    public void runAppBatch() {
        fillerCalls++;
    }

    public void runMessageVideoBatch() {
        fillerCalls++;
    }

    public void runSettingBatch() {
        fillerCalls++;
    }

    public void runAppAppSync() {
        fillerCalls++;
    }

    public void runAppPass() {
        fillerCalls++;
    }

    public void runAdapterPass() {
        fillerCalls++;
    }

    public void runMessageAlt() {
        fillerCalls++;
    }

    public void syncAppInfo() {
        fillerCalls++;
    }

    public void runStatusBatch() {
        fillerCalls++;
    }
}
