/*
 * Holds sixteen package-private int slot values and public methods that call one another and
 * methods on newly built objects of other classes in the package. Most chained methods run an
 * empty counted loop, call one sibling method, then call one method on a new helper object, and
 * many repeat that pair twice, so call counts multiply down the chain. The deepest path runs
 * repeatConfigLogic → pollUtilsDispatch → relayVideoLogic → runAdapterRoutine → runGuideDispatch →
 * relayAboutRoutine and ends in AuxConfigEntity and VipAboutEntity calls. The only state that
 * changes is callSteps, which the one-line methods at the end increment.
 */
package com.valnetra.sports1.app.entity;

//基础字体数据类
public class BaseFontData {
    //基础字体插槽位1
    int fontSlot1 = 0x00000020;
    //基础字体插槽位2
    int fontSlot2 = 0x0000003A;
    //基础字体插槽位3
    int fontSlot3 = 0x0000004C;
    //基础字体插槽位4
    int fontSlot4 = 0x0000005E;
    //基础字体插槽位5
    int fontSlot5 = 0x00000010;
    //基础字体插槽位6
    int fontSlot6 = 0x0000000D;
    //基础字体插槽位7
    int fontSlot7 = 0x00000046;
    //基础字体插槽位8
    int fontSlot8 = 0x00000031;
    //基础字体插槽位9
    int fontSlot9 = 0x00000001;
    //基础字体插槽位10
    int fontSlot10 = 0x00000035;
    //基础字体插槽位11
    int fontSlot11 = 0x00000011;
    //基础字体插槽位12
    int fontSlot12 = 0x00000032;
    //基础字体插槽位13
    int fontSlot13 = 0x00000034;
    //基础字体插槽位14
    int fontSlot14 = 0x00000002;
    //基础字体插槽位15
    int fontSlot15 = 0x0000003E;
    //基础字体插槽位16
    int fontSlot16 = 0x00000039;

    /**
     * Alternates runAdapterRoutine with syncVideoState, twice; each new ExtVideoEntity is a
     * separate object, so nothing the first call sets on its object is seen by the second.
     */
    public void relayVideoLogic() {
        // The loop body is empty, so its passes change nothing; the method's effect comes only
        // from the calls after it, and the same holds for every such loop below.
        for (int c = 0; c < 3; c++) {

        }
        runAdapterRoutine();
        new ExtVideoEntity().syncVideoState();
        runAdapterRoutine();
        new ExtVideoEntity().syncVideoState();
    }

    //运行布局逻辑
    public void runLayoutRoutine() {
        for (int c = 0; c < 3; c++) {

        }
        // idleLayoutRoutine only runs an empty loop, so the work here is the two refreshResultData
        // calls on two separate AppLayoutData objects.
        idleLayoutRoutine();
        new AppLayoutData().refreshResultData();
        idleLayoutRoutine();
        new AppLayoutData().refreshResultData();
    }

    public void pollOrderDispatch() {
        for (int c = 0; c < 4; c++) {

        }
        pollExtensionDispatch();
        new ExtOrderEntity().repeatAboutSplash();
        pollExtensionDispatch();
        new ExtOrderEntity().repeatAboutSplash();
    }

    /**
     * Two relayResultLogic calls each run repeatConfigLogic once, so one call here leads to 2 × 8
     * = 16 AuxConfigEntity.searchTwice calls, with a GenContactData call after each pass.
     */
    public void runContactRoutine() {
        for (int c = 0; c < 4; c++) {

        }
        relayResultLogic();
        new GenContactData().relayCoreCommon();
        relayResultLogic();
        new GenContactData().relayCoreCommon();
    }

    public void repeatEntityRoutine() {
        for (int c = 0; c < 4; c++) {

        }
        spinEntityDispatch();
        new BaseEntityData().emptyStepA();
        spinEntityDispatch();
        new BaseEntityData().emptyStepA();
    }

    /**
     * Worked count: 2 pollUtilsDispatch → 2 relayVideoLogic → 4 runAdapterRoutine → 4
     * runGuideDispatch → 4 relayAboutRoutine → 8 pollAuxConfigPattern, so one call yields 8
     * searchTwice and 8 fetchResults calls plus 2 resolveResultTwice.
     */
    public void repeatConfigLogic() {
        for (int c = 0; c < 5; c++) {

        }
        pollUtilsDispatch();
        new AuxConfigEntity().resolveResultTwice();
        pollUtilsDispatch();
        new AuxConfigEntity().resolveResultTwice();
    }

    /**
     * Two relayWidgetLogic calls each run runAdapterRoutine twice, giving 4 adapter chains and 4
     * noopTick calls around the 2 runMixedFeedback calls.
     */
    public void repeatProDetailLogic() {
        for (int c = 0; c < 1; c++) {

        }
        relayWidgetLogic();
        new ProDetailEntity().runMixedFeedback();
        relayWidgetLogic();
        new ProDetailEntity().runMixedFeedback();
    }

    public void relayWidgetLogic() {
        for (int c = 0; c < 3; c++) {
        }
        runAdapterRoutine();
        new VipWidgetData().noopTick();
        runAdapterRoutine();
        new VipWidgetData().noopTick();
    }

    public void repeatBrowserRoutine() {
        for (int c = 0; c < 5; c++) {

        }
        relayTeamLogic();
        new CoreBrowserEntity().syncUtilsDataTwice();
        relayTeamLogic();
        new CoreBrowserEntity().syncUtilsDataTwice();
    }

    /**
     * idleTeamRoutine does nothing, so each call amounts to two runWidgetCycle calls on two
     * separate AuxTeamData objects.
     */
    public void relayTeamLogic() {
        for (int c = 0; c < 4; c++) {

        }
        idleTeamRoutine();
        new AuxTeamData().runWidgetCycle();
        idleTeamRoutine();
        new AuxTeamData().runWidgetCycle();
    }

    public void relayAboutRoutine() {
        for (int c = 0; c < 5; c++) {

        }
        pollAuxConfigPattern();
        new VipAboutEntity().fetchResults();
        pollAuxConfigPattern();
        new VipAboutEntity().fetchResults();
    }

    /**
     * Calls run in order on the same thread, so the whole repeatConfigLogic chain returns before
     * runBaseAdapterChainB starts.
     */
    public void relayResultLogic() {
        for (int c = 0; c < 4; c++) {

        }
        repeatConfigLogic();
        new XmResultData().runBaseAdapterChainB();
    }

    public void repeatGuideLoopDispatch() {
        for (int c = 0; c < 2; c++) {

        }
        relayAboutRoutine();
        new GenContactData().relayWidgetB();
    }

    public void idleLayoutRoutine() {
        for (int c = 0; c < 4; c++) {
        }
    }

    /**
     * Shared by relayVideoLogic, relayWidgetLogic and spinAppEntityDispatch; it goes
     * runAdapterDispatch → runGuideDispatch → repeatGuideLoopDispatch → relayAboutRoutine, then
     * idleStepG on a new BaseAdapterData.
     */
    public void runAdapterRoutine() {
        for (int c = 0; c < 1; c++) {
        }
        runAdapterDispatch();
        new BaseAdapterData().idleStepG();
    }

    public void runVideoDispatch() {
        for (int c = 0; c < 3; c++) {

        }
        repeatProDetailLogic();
        new ExtVideoEntity().refreshChartEntity();
    }

    public void pollSearchRoutine() {
        for (int c = 0; c < 4; c++) {

        }
        relayTeamLogic();
        new ExtSearchEntity().refreshSearchState();
    }

    public void idleTeamRoutine() {
        for (int c = 0; c < 2; c++) {
        }
    }

    public void idleRoutineA() {
        for (int c = 0; c < 5; c++) {

        }
    }

    public void pollAppDataRoutineA() {
        for (int c = 0; c < 1; c++) {
        }
        runGuideDispatch();
        new XmAppData().refreshAppState();
    }

    public void spinAppEntityDispatch() {
        for (int c = 0; c < 3; c++) {
        }
        runAdapterDispatch();
        new ExtAppEntity().pollUtilsStatus();
    }

    /**
     * Crosses into BaseHelperData: after loopFeedbackRoutine it calls runAppDataRoutineB on a
     * fresh BaseHelperData, which runs that class's web and extension chain.
     */
    public void repeatHelperLoop() {
        for (int c = 0; c < 3; c++) {

        }
        loopFeedbackRoutine();
        new BaseHelperData().runAppDataRoutineB();
    }

    /**
     * Path: runGuideRoutine → repeatBrowserRoutine → 2 relayTeamLogic → 4 runWidgetCycle, then
     * runAppContactBatch.
     */
    public void loopFeedbackRoutine() {
        for (int c = 0; c < 2; c++) {

        }
        runGuideRoutine();
        new BaseFeedbackData().runAppContactBatch();
    }

    public void recursiveNotifyRoutine() {
        for (int c = 0; c < 5; c++) {

        }
    }

    /**
     * Empty body; calling it leaves every field at its declared value.
     */
    public void init() {

    }

    /**
     * End of the adapter chain: no sibling call, only one searchTwice on a new AuxConfigEntity.
     */
    public void pollAuxConfigPattern() {
        for (int c = 0; c < 4; c++) {
        }
        new AuxConfigEntity().searchTwice();
    }

    public void pollUtilsDispatch() {
        for (int c = 0; c < 3; c++) {

        }
        relayVideoLogic();
        new BaseUtilsData().runUtilsR();
    }

    public void runAdapterDispatch() {
        for (int c = 0; c < 5; c++) {

        }
        runGuideDispatch();
        new BaseAdapterData().idleStepB();
    }

    /**
     * Goes through runWidgetDispatch into repeatConfigLogic, so each call carries the full
     * 8-search cost of that chain before pollAppLayoutAdapter.
     */
    public void spinEntityDispatch() {
        for (int c = 0; c < 2; c++) {
        }
        runWidgetDispatch();
        new BaseAdapterData().pollAppLayoutAdapter();
    }

    public void runGuideRoutine() {
        for (int c = 0; c < 4; c++) {
        }
        repeatBrowserRoutine();
        new AppGuideData().refreshEntityAndFeedback();
    }

    public void recursiveExtensionRoutine() {
        for (int c = 0; c < 2; c++) {
        }
        spinEntityDispatch();
        new AuxExtensionEntity().runStepA();
    }

    public void runGuideDispatch() {
        for (int c = 0; c < 1; c++) {
        }
        repeatGuideLoopDispatch();
        new AppGuideData().syncGuideState();
    }

    public void runWidgetDispatch() {
        for (int c = 0; c < 2; c++) {
        }
        repeatConfigLogic();
        new VipWidgetData().runAboutBurst();
    }

    public void pollExtensionDispatch() {
        for (int c = 0; c < 2; c++) {
        }
        relayWidgetLogic();
        new AuxExtensionEntity().runStepP();
    }

    public void repeatModTokenPattern() {
        for (int c = 0; c < 5; c++) {

        }
        relayWidgetLogic();
        new ModTokenEntity().runFeedbackStep();
    }

    /**
     * Path: runVideoDispatch → repeatProDetailLogic, so one call runs 4 adapter chains before
     * runModuleTasks.
     */
    public void repeatEntityDispatchB() {
        for (int c = 0; c < 1; c++) {

        }
        runVideoDispatch();
        new BaseEntityData().runModuleTasks();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the eighteen methods from here to the end only adds one to callSteps; the counter is
     * an int, so it wraps to Integer.MIN_VALUE after Integer.MAX_VALUE calls, and ++ is not atomic
     * across threads.
     */
    public void idleRoutineB() {
        callSteps++;
    }

    public void runAboutRoutine() {
        callSteps++;
    }

    public void runAppDataRoutine() {
        callSteps++;
    }

    public void runAuxConfigRoutine() {
        callSteps++;
    }

    public void runBrowserRoutine() {
        callSteps++;
    }

    public void runConfigRoutine() {
        callSteps++;
    }

    public void runEntityDispatch() {
        callSteps++;
    }

    public void runEntityDispatchB() {
        callSteps++;
    }

    public void runExtensionDispatch() {
        callSteps++;
    }

    public void runExtensionRoutine() {
        callSteps++;
    }

    public void runFeedbackRoutine() {
        callSteps++;
    }

    public void runHelperRoutine() {
        callSteps++;
    }

    public void runProDetailRoutine() {
        callSteps++;
    }

    public void runResultRoutine() {
        callSteps++;
    }

    public void runSearchRoutine() {
        callSteps++;
    }

    public void runTeamRoutine() {
        callSteps++;
    }

    public void runVideoRoutine() {
        callSteps++;
    }

    /**
     * Only counts; it starts no chain, unlike BaseHelperData.runWidgetRoutine.
     */
    public void runWidgetRoutine() {
        callSteps++;
    }
}
