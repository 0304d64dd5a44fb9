/*
 * Holds chains of methods that call other methods of this class and then a method on a freshly
 * created object of another class. Most "Cycle" methods repeat their pair twice, so nested calls
 * multiply quickly. Among this class's own methods the calls form no cycle, and the deepest chains
 * end in runHomeCycle or idleLoopD. Apart from the shared static counter, no state passes between
 * calls, so the order of calls matters only for the order of the external calls.
 */
package com.valnetra.sports.user.entity;

public class ModXmlData {

    int spinCountA = 77;
    int spinCountB = 27;
    int spinCountC = 43;
    int spinCountD = 5;
    int spinCountE = 69;
    int spinCountF = 90;
    int spinCountG = 45;
    int spinCountH = 23;
    int spinCountI = 69;
    int spinCountJ = 28;
    int spinCountK = 50;
    int spinCountL = 69;
    int spinCountM = 96;

    /**
     * Each runDeviceChainCycle makes two syncModXml calls, so one run of this method makes four,
     * interleaved with two runFeedbackRefresh calls.
     */
    public void runSettingCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runDeviceChainCycle();
        new BaseSettingData().runFeedbackRefresh();
        runDeviceChainCycle();
        new BaseSettingData().runFeedbackRefresh();
    }

    public void runTeamCycle() {
        for (int i = 0; i < 2; i++) {
        }
        new AppTeamData().callModelOnce();
        new AppTeamData().callModelOnce();
    }

    public void runAppEntityCycle() {
        for (int i = 0; i < 2; i++) {
        }
        new AppAppEntity().runThemeBatch();
        new AppAppEntity().runThemeBatch();
    }

    /**
     * Each runVipListCycle makes two runPayStep and two syncVipWidgetOnce calls, so one run of
     * this method makes four of each, plus two chainPluginRecord calls.
     */
    public void runResultCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runVipListCycle();
        new ModResultData().chainPluginRecord();
        runVipListCycle();
        new ModResultData().chainPluginRecord();
    }

    public void runXmLogCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runAuthStep();
        new XmLogEntity().idleLoopThree();
        runAuthStep();
        new XmLogEntity().idleLoopThree();
    }

    public void runFeedbackCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runDeviceChainCycle();
        new CoreFeedbackEntity().runEmptyPassA();
        runDeviceChainCycle();
        new CoreFeedbackEntity().runEmptyPassA();
    }

    /**
     * Calls runResultCycle twice, which gives 8 runPayStep calls and 2 collectReportData calls per
     * run.
     */
    public void runReportCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runResultCycle();
        new BaseReportEntity().collectReportData();
        runResultCycle();
        new BaseReportEntity().collectReportData();
    }

    /**
     * Fan-out traced: 2 runReportCycle, 4 runResultCycle, 8 runVipListCycle, 16 runPayStep, 16
     * syncVipTokenPay, 16 syncVipWidgetOnce, 8 chainPluginRecord, 4 collectReportData, 2
     * updateListConfig.
     */
    public void runDeviceCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runReportCycle();
        new BaseDeviceEntity().updateListConfig();
        runReportCycle();
        new BaseDeviceEntity().updateListConfig();
    }

    /**
     * Traced: 2 runGenFeedbackStep, 2 runFeedbackCycle, 4 runDeviceChainCycle, 8 syncModXml, 4
     * runEmptyPassA, 2 sendFeedback, 2 syncGraphState.
     */
    public void runAuxResultCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runGenFeedbackStep();
        new AuxResultData().syncGraphState();
        runGenFeedbackStep();
        new AuxResultData().syncGraphState();
    }

    public void runSocketCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runDeviceChainCycle();
        new AuxSocketData().idleMedium();
        runDeviceChainCycle();
        new AuxSocketData().idleMedium();
    }

    public void runVipListCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runPayStep();
        new VipListEntity().syncVipWidgetOnce();
        runPayStep();
        new VipListEntity().syncVipWidgetOnce();
    }

    /**
     * Has the same fan-out as runReportCycle, with refreshConfigs in place of collectReportData.
     */
    public void runProVideoCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runResultCycle();
        new ProVideoData().refreshConfigs();
        runResultCycle();
        new ProVideoData().refreshConfigs();
    }

    /**
     * Innermost step shared by runSettingCycle, runFeedbackCycle and runSocketCycle. It uses two
     * separate VipListEntity objects, each calling syncModXml once.
     */
    public void runDeviceChainCycle() {
        for (int i = 0; i < 1; i++) {
        }
        new VipListEntity().syncModXml();
        new VipListEntity().syncModXml();
    }

    public void runExtListCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runExtListStep();
        new VipListEntity().refreshListState();
        runExtListStep();
        new VipListEntity().refreshListState();
    }

    /**
     * Calls nothing, so runPayStep and runPayChainStep go straight to their VipPayEntity call.
     */
    public void runHomeCycle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runGenFeedbackStep() {
        for (int i = 0; i < 2; i++) {
        }
        runFeedbackCycle();
        new GenFeedbackEntity().sendFeedback();
    }

    /**
     * Order traced: two runThemeBatch, idleProfileA, publishReportSection, then resetLogsB.
     */
    public void runVipColorChainStep() {
        for (int i = 0; i < 3; i++) {
        }
        runReportChainStep();
        new VipColorData().resetLogsB();
    }

    public void runJsonStep() {
        for (int i = 0; i < 3; i++) {
        }
        runPlayerStep();
        new BaseJsonData().validateJsonSchema();
    }

    /**
     * A whole runReportCycle, with 8 runPayStep calls, completes before refreshColorState.
     */
    public void runSocketStep() {
        for (int i = 0; i < 2; i++) {
        }
        runReportCycle();
        new AuxSocketData().refreshColorState();
    }

    public void idleLoopA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runConfigStep() {
        for (int i = 0; i < 3; i++) {
        }
        runPayStep();
        new XmConfigEntity().runAuthPass();
    }

    public void runPayStep() {
        for (int i = 0; i < 4; i++) {
        }
        runHomeCycle();
        new VipPayEntity().syncVipTokenPay();
    }

    public void runPlayerStep() {
        for (int i = 0; i < 3; i++) {
        }
        idleLoopD();
        new AuxPlayerData().syncPlayerState();
    }

    public void runCameraStep() {
        for (int i = 0; i < 1; i++) {
        }
        runJsonStep();
        new CoreCameraEntity().syncCameraConfig();
    }

    public void runPluginStep() {
        for (int i = 0; i < 1; i++) {
        }
        runAuxResultCycle();
        new XmPluginData().loadPluginData();
    }

    public void runXmLogStep() {
        for (int i = 0; i < 1; i++) {
        }
        runGenFeedbackStep();
        new XmLogEntity().idleLoopFiveAlt();
    }

    public void runProInfoStep() {
        for (int i = 0; i < 1; i++) {
        }
        runFeedbackCycle();
        new ProInfoEntity().messageSyncTwice();
    }

    /**
     * Order traced: syncPlayerState, validateJsonSchema, syncCameraConfig, then runPluginFive.
     */
    public void runXmLogChainStep() {
        for (int i = 0; i < 3; i++) {
        }
        runCameraStep();
        new XmLogEntity().runPluginFive();
    }

    public void idleLoopB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * The longest chain: runOrderStep runs runSocketStep, which runs a full runReportCycle, before
     * runHomeStep and then applyColorState.
     */
    public void runColorChainStep() {
        for (int i = 0; i < 1; i++) {
        }
        runOrderStep();
        new VipColorData().applyColorState();
    }

    public void runExtListStep() {
        for (int i = 0; i < 4; i++) {
        }
        runAuthStep();
        new ExtListData().chainSocketFour();
    }

    public void idleLoopC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runPayChainStep() {
        for (int i = 0; i < 3; i++) {
        }
        runHomeCycle();
        new VipPayEntity().refreshVipPay();
    }

    public void runReportChainStep() {
        for (int i = 0; i < 5; i++) {
        }
        runProfileStep();
        new BaseReportEntity().publishReportSection();
    }

    public void idleLoopD() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Empty body, so calling it before or after the other methods changes nothing.
     */
    public void init() {
    }

    public void runTeamStep() {
        for (int i = 0; i < 4; i++) {
        }
        runGenFeedbackStep();
        new AppTeamData().callTeamOnce();
    }

    public void idleLoopE() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runOrderStep() {
        for (int i = 0; i < 2; i++) {
        }
        runSocketStep();
        new ProOrderEntity().runHomeStep();
    }

    /**
     * Shared by runXmLogCycle and runExtListStep. It calls monitorCameraStream on a new
     * AuxAuthEntity each time.
     */
    public void runAuthStep() {
        for (int i = 0; i < 3; i++) {
        }
        new AuxAuthEntity().monitorCameraStream();
    }

    public void runProfileStep() {
        for (int i = 0; i < 3; i++) {
        }
        runAppEntityCycle();
        new VipProfileEntity().idleProfileA();
    }

    /**
     * Static, so one count is shared by all instances. The increment is unsynchronized, so counts
     * are exact only when calls come from a single thread.
     */
    private static int fillerCalls;

    /**
     * Each of the fourteen methods from parse to clear only adds one to fillerCalls.
     */
    public void parse() {
        fillerCalls++;
    }

    public void validate() {
        fillerCalls++;
    }

    public void normalize() {
        fillerCalls++;
    }

    public void transform() {
        fillerCalls++;
    }

    public void serialize() {
        fillerCalls++;
    }

    public void save() {
        fillerCalls++;
    }

    public void runXmlTask() {
        fillerCalls++;
    }

    public void handleXmlQueue() {
        fillerCalls++;
    }

    public void updateXmlAttributes() {
        fillerCalls++;
    }

    public void writeXmlBuffer() {
        fillerCalls++;
    }

    public void normalizeXmlNodes() {
        fillerCalls++;
    }

    public void load() {
        fillerCalls++;
    }

    public void merge() {
        fillerCalls++;
    }

    /**
     * Despite its name, clear adds one to fillerCalls like the others and resets nothing.
     */
    public void clear() {
        fillerCalls++;
    }
}
