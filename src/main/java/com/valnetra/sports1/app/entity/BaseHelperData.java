/*
 * Holds thirteen package-private int slot values and public methods that call one another and
 * methods on newly built objects of other classes in the package. Most chained methods run an
 * empty counted loop, call one sibling method, then call one method on a new helper object, and
 * the larger ones repeat that pair twice, so leaf call counts grow with depth. The main path is
 * runChartRoutine → runAppDataRoutineB → runWebRoutine → runExtensionRoutineB → runModuleRoutine,
 * and BaseFontData.repeatHelperLoop enters through runAppDataRoutineB. The only state that changes
 * is callSteps, which the one-line methods at the end increment.
 */
package com.valnetra.sports1.app.entity;

//基础助手数据类
public class BaseHelperData {
    //助手插槽位1
    int helperSlot1 = 0x00000004;
    //助手插槽位2
    int helperSlot2 = 0x00000031;
    //助手插槽位3
    int helperSlot3 = 0x0000005F;
    //助手插槽位4
    int helperSlot4 = 0x00000002;
    //助手插槽位5
    int helperSlot5 = 0x0000005B;
    //助手插槽位6
    int helperSlot6 = 0x00000011;
    //助手插槽位7
    int helperSlot7 = 0x00000042;
    //助手插槽位8
    int helperSlot8 = 0x00000033;
    //助手插槽位9
    int helperSlot9 = 0x0000005F;
    //助手插槽位10
    int helperSlot10 = 0x0000005C;
    //助手插槽位11
    int helperSlot11 = 0x00000044;
    //助手插槽位12
    int helperSlot12 = 0x00000011;
    //助手插槽位13
    int helperSlot13 = 0x00000009;

    /**
     * Each runWidgetRoutine goes through recursiveResultRoutine, whose idle step does nothing, so
     * one call here makes two runWidgetRound, two runAdapterBatch and two refreshContactAndTeam
     * calls.
     */
    public void runHelperVideoRoutine() {
        for (int i = 0; i < 1; i++) {

        }
        runWidgetRoutine();
        new ExtVideoEntity().refreshContactAndTeam();
        runWidgetRoutine();
        new ExtVideoEntity().refreshContactAndTeam();
    }

    /**
     * Worked count: each runAppDataRoutineB makes 2 runWebRoutine → 2 runExtensionRoutineB → 4
     * runModuleRoutine, so two of them give 8 runResultTagChain calls, with chartLayoutSync after
     * each.
     */
    public void runChartRoutine() {
        for (int i = 0; i < 4; i++) {

        }
        runAppDataRoutineB();
        new XmChartEntity().chartLayoutSync();
        runAppDataRoutineB();
        new XmChartEntity().chartLayoutSync();
    }

    /**
     * repeatTeamRoutine reaches only the empty pollWidgetRoutine and one idleLoopD, so one call
     * gives two idleLoopD and two emptyStepA calls, interleaved.
     */
    public void runEntityRoutineB() {
        for (int i = 0; i < 1; i++) {

        }
        repeatTeamRoutine();
        new BaseEntityData().emptyStepA();
        repeatTeamRoutine();
        new BaseEntityData().emptyStepA();
    }

    //循环常规
    public void loopRoutine() {
        // The loop body is empty, so two passes do nothing.
        for (int i = 0; i < 2; i++) {

        }
        // Two separate XmChartEntity objects are built, so any state the first chartHelperSync
        // leaves on its object is not seen by the second.
        new XmChartEntity().chartHelperSync();
        new XmChartEntity().chartHelperSync();
    }

    /**
     * Two loopRoutine calls give 4 chartHelperSync calls, each pair followed by
     * loadExtensionsLayout on a new ExtSearchEntity.
     */
    public void runSearchRoutineB() {
        for (int i = 0; i < 1; i++) {

        }
        loopRoutine();
        new ExtSearchEntity().loadExtensionsLayout();
        loopRoutine();
        new ExtSearchEntity().loadExtensionsLayout();
    }

    public void runExtensionDispatchC() {
        for (int i = 0; i < 5; i++) {

        }
        runWebRoutine();
        new AuxExtensionEntity().runStepR();
        runWebRoutine();
        new AuxExtensionEntity().runStepR();
    }

    public void runSensorRoutine() {
        for (int i = 0; i < 4; i++) {
        }
        runLayoutDispatch();
        new GenSensorData().syncWidgetSensor();
        runLayoutDispatch();
        new GenSensorData().syncWidgetSensor();
    }

    /**
     * pollWidgetRoutine has an empty body, so the work is the two idleFiveSecond calls on separate
     * ProHomeEntity objects.
     */
    public void runHomeRoutine() {
        for (int i = 0; i < 2; i++) {

        }
        pollWidgetRoutine();
        new ProHomeEntity().idleFiveSecond();
        pollWidgetRoutine();
        new ProHomeEntity().idleFiveSecond();
    }

    /**
     * Two runHomeRoutine calls give 4 idleFiveSecond calls, interleaved with 2 runGuideCheckRound
     * calls.
     */
    public void runTokenRoutine() {
        for (int i = 0; i < 4; i++) {

        }
        runHomeRoutine();
        new ModTokenEntity().runGuideCheckRound();
        runHomeRoutine();
        new ModTokenEntity().runGuideCheckRound();
    }

    /**
     * Path: runExtensionDispatchB → runHelperVideoRoutine, so two calls run 4 runWidgetRoutine
     * chains, each pair followed by pauseSync.
     */
    public void runModelRoutine() {
        for (int i = 0; i < 1; i++) {
        }
        runExtensionDispatchB();
        new ModEntityData().pauseSync();
        runExtensionDispatchB();
        new ModEntityData().pauseSync();
    }

    public void runExtensionRoutineB() {
        for (int i = 0; i < 1; i++) {
        }
        runModuleRoutine();
        new AuxExtensionEntity().runStepH();
        runModuleRoutine();
        new AuxExtensionEntity().runStepH();
    }

    public void runTokenDispatch() {
        for (int i = 0; i < 1; i++) {
        }
        runModelDispatch();
        new ModTokenEntity().runClientStep();
        runModelDispatch();
        new ModTokenEntity().runClientStep();
    }

    /**
     * One of the deepest paths: repeatNotifyDispatch → spinSplashDispatch → repeatSplashRoutine →
     * runChartRoutine, so two calls run the chart chain twice, i.e. 16 runResultTagChain calls.
     */
    public void runNotifyRoutine() {
        for (int i = 0; i < 1; i++) {

        }
        repeatNotifyDispatch();
        new CoreWidgetEntity().runAboutSetup();
        repeatNotifyDispatch();
        new CoreWidgetEntity().runAboutSetup();
    }

    //运行应用数据常规B
    public void runAppDataRoutineB() {
        for (int i = 0; i < 4; i++) {

        }
        // Each runWebRoutine runs runExtensionRoutineB (2 runModuleRoutine, 2 runStepH) before
        // runXmAppChain, so one call here makes 4 runResultTagChain calls, with syncVipProfile
        // after each web pass.
        runWebRoutine();
        new XmAppData().syncVipProfile();
        runWebRoutine();
        new XmAppData().syncVipProfile();
    }

    /**
     * loopLoopB only loops, so the work is two spinTwoA calls on separate CoreDbData objects.
     */
    public void spinDbRoutineB() {
        for (int i = 0; i < 3; i++) {

        }
        loopLoopB();
        new CoreDbData().spinTwoA();
        loopLoopB();
        new CoreDbData().spinTwoA();
    }

    public void runExtensionDispatchB() {
        for (int i = 0; i < 4; i++) {

        }
        runHelperVideoRoutine();
        new AuxExtensionEntity().runChainB();
    }

    public void runSearchDispatch() {
        for (int i = 0; i < 2; i++) {

        }
        runTeamDispatch();
        new ExtSearchEntity().syncSearchResults();
    }

    public void recursiveResultRoutine() {
        for (int i = 0; i < 3; i++) {

        }
        idleResultRoutine();
        new AppResultData().runWidgetRound();
    }

    /**
     * Path: runContactDispatch → spinDbRoutineB → loopLoopB; no method on it calls itself or an
     * earlier one, so it always ends after syncModEntityData.
     */
    public void recursiveBrowserDispatch() {
        for (int i = 0; i < 4; i++) {

        }
        runContactDispatch();
        new CoreBrowserEntity().syncModEntityData();
    }

    public void repeatTeamRoutine() {
        for (int i = 0; i < 4; i++) {

        }
        pollWidgetRoutine();
        new AuxTeamData().idleLoopD();
    }

    public void repeatSplashRoutine() {
        for (int i = 0; i < 1; i++) {

        }
        runChartRoutine();
        new XmSplashEntity().updateGuideState();
    }

    public void runModuleRoutine() {
        for (int i = 0; i < 1; i++) {

        }
        idleModuleRoutine();
        new ModAppData().runResultTagChain();
    }

    public void spinChartDispatch() {
        for (int i = 0; i < 1; i++) {

        }
        runBrowserRoutineB();
        new XmChartEntity().chartResultSync();
    }

    public void spinSplashDispatch() {
        for (int i = 0; i < 3; i++) {

        }
        repeatSplashRoutine();
        new XmSplashEntity().runAuthCheck();
    }

    public void recursiveSearchLoop() {
        for (int i = 0; i < 4; i++) {

        }
        loopRoutine();
        new ExtSearchEntity().refreshLayout();
    }

    public void runModuleDispatch() {
        for (int i = 0; i < 1; i++) {

        }
        loopLoopB();
        new ModAppData().runUtilsChain();
    }

    //无条件递归调用自身
    public void recursiveAdapterRoutine() {
        // No call back to this method is made; the only call is one pollAppLayoutAdapter on a new
        // BaseAdapterData, after which it returns.
        for (int i = 0; i < 4; i++) {
        }
        new BaseAdapterData().pollAppLayoutAdapter();
    }

    public void idleRoutineC() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * Shared by runExtensionDispatchC and runAppDataRoutineB; runExtensionRoutineB finishes before
     * runXmAppChain starts.
     */
    public void runWebRoutine() {
        for (int i = 0; i < 5; i++) {

        }
        runExtensionRoutineB();
        new GenWebData().runXmAppChain();
    }

    /**
     * Empty body; calling it leaves every field at its declared value.
     */
    public void init() {

    }

    /**
     * Returns with no effect; it is the end point of the runHomeRoutine, repeatTeamRoutine and
     * runFeedbackRoutineB paths.
     */
    public void pollWidgetRoutine() {
        for (int i = 0; i < 2; i++) {
        }

    }

    public void repeatSplashIdle() {
        for (int i = 0; i < 3; i++) {

        }
        idleRoutineC();
        new XmSplashEntity().reloadXmApp();
    }

    public void repeatNotifyDispatch() {
        for (int i = 0; i < 4; i++) {

        }
        spinSplashDispatch();
        new ModNotifyEntity().repeatLayoutSync();
    }

    public void idleModuleRoutine() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void pollFontRoutine() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void runContactDispatch() {
        for (int i = 0; i < 5; i++) {

        }
        spinDbRoutineB();
        new GenContactData().relayConfigB();
    }

    public void runWidgetRoutine() {
        for (int i = 0; i < 2; i++) {

        }
        recursiveResultRoutine();
        new CoreWidgetEntity().runAdapterBatch();
    }

    public void runFeedbackRoutineB() {
        for (int i = 0; i < 4; i++) {

        }
        pollWidgetRoutine();
        new BaseFeedbackData().emptyStepE();
    }

    public void runHomeDispatch() {
        for (int i = 0; i < 3; i++) {

        }
        runChartRoutine();
        new ProHomeEntity().refreshHomeState();
    }

    public void runFeedbackDispatch() {
        for (int i = 0; i < 2; i++) {

        }
        runModelDispatch();
        new BaseFeedbackData().runHelperLoop();
    }

    /**
     * No sibling call, only one spinIdleD, so runSensorRoutine makes two spinIdleD and two
     * syncWidgetSensor calls.
     */
    public void runLayoutDispatch() {
        for (int i = 0; i < 5; i++) {

        }
        new AppLayoutData().spinIdleD();
    }

    public void idleRoutineF() {
        for (int i = 0; i < 5; i++) {

        }
    }

    /**
     * Path: repeatSplashRoutine → runChartRoutine, so one call yields 8 runResultTagChain calls
     * and updateGuideState before refreshHelperChain; runTokenDispatch and runFeedbackDispatch
     * start here.
     */
    public void runModelDispatch() {
        for (int i = 0; i < 5; i++) {
        }
        repeatSplashRoutine();
        new AppLayoutData().refreshHelperChain();
    }

    public void idleResultRoutine() {
        for (int i = 0; i < 5; i++) {

        }
    }

    /**
     * Path: runExtensionDispatchC → 2 runWebRoutine → 4 runModuleRoutine, then syncNotifyEntity.
     */
    public void runBrowserRoutineB() {
        for (int i = 0; i < 1; i++) {

        }
        runExtensionDispatchC();
        new CoreBrowserEntity().syncNotifyEntity();
    }

    public void runTeamDispatch() {
        for (int i = 0; i < 1; i++) {

        }
        repeatSplashRoutine();
        new AuxTeamData().runHelperUserCycle();
    }

    public void loopLoopB() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void runSplashRoutineB() {
        for (int i = 0; i < 3; i++) {
        }
        runAppDataRoutineB();
        new XmSplashEntity().idleUserWait();
    }

    public void idleRoutineG() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void idleRoutineH() {
        for (int i = 0; i < 5; i++) {

        }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the sixteen methods from here to the end only adds one to callSteps; the counter
     * belongs to one instance, so the BaseHelperData built in BaseFontData.repeatHelperLoop starts
     * at zero, and it wraps to negative past Integer.MAX_VALUE.
     */
    public void idleDbRoutine() {
        callSteps++;
    }

    public void idleRoutineD() {
        callSteps++;
    }

    public void processSchemaData() {
        callSteps++;
    }

    public void runBrowserDispatch() {
        callSteps++;
    }

    public void runChartDispatch() {
        callSteps++;
    }

    public void runDbRoutine() {
        callSteps++;
    }

    public void runHelperSync() {
        callSteps++;
    }

    public void runHelperWordDispatch() {
        callSteps++;
    }

    public void runNotifyDispatch() {
        callSteps++;
    }

    public void runResultRoutineB() {
        callSteps++;
    }

    public void runSearchLoop() {
        callSteps++;
    }

    public void runSplashDispatch() {
        callSteps++;
    }

    public void runSplashIdle() {
        callSteps++;
    }

    public void runSplashRoutine() {
        callSteps++;
    }

    public void runSystemCheck() {
        callSteps++;
    }

    /**
     * Only counts; runWebRoutine, not this method, starts the web chain.
     */
    public void runWebDispatch() {
        callSteps++;
    }
}
