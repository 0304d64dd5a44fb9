/*
 * Groups calls into named rounds. A round usually runs a smaller round of this class and then a
 * method on a newly created object of another class, and often repeats that pair a second time.
 * Rounds nest, so one public call can fan out into many downstream calls; for example,
 * runConfigRound reaches runSocketRound through runGroupListRound, runFeedRound and
 * runReportRound. The round methods read and write no fields of this class. Every collaborator is
 * created with new at its call, so no object is shared between two calls. A second set of public
 * methods only increments the per-instance counter callSteps and calls nothing else.
 */
package com.valnetra.sports.user.data;

public class ProOrderEntity {
    int level1 = 27, level2 = 55, level3 = 90, level4 = 48, level5 = 37, level6 = 64, level7 = 55, level8 = 12, level9 = 36, level10 = 57, level11 = 44, level12 = 41, level13 = 13;

    /**
     * Alternates runClientRound with CoreContactData.runThemeLoad twice. One call therefore
     * reaches GenGraphEntity.refreshGenViewCycle twice through runGraphCycle and runs runThemeLoad
     * twice, each time on a separate CoreContactData.
     */
    public void runThemeRound() {
        for (int i = 0; i < 2; i++) {}
                runClientRound();
        new CoreContactData().runThemeLoad();
        runClientRound();
        new CoreContactData().runThemeLoad();
    }

    /**
     * Runs runSocketRound twice, with AuxDbEntity.syncAuxDb after each. Each socket round makes
     * two runSocketPass calls, so one call here gives four ExtFeedbackEntity.runSocketPass calls.
     */
    public void runAuxRound() {
        for (int i = 0; i < 1; i++) {}
                runSocketRound();
        new AuxDbEntity().syncAuxDb();
        runSocketRound();
        new AuxDbEntity().syncAuxDb();
    }

    /**
     * Interleaves two graph cycles with two XmManagerEntity.runEntityCycle calls. That gives two
     * refreshGenViewCycle calls, each on its own GenGraphEntity.
     */
    public void runEntityRound() {
        for (int i = 0; i < 5; i++) {}
                runGraphCycle();
        new XmManagerEntity().runEntityCycle();
        runGraphCycle();
        new XmManagerEntity().runEntityCycle();
    }

    /**
     * Creates a separate ExtFeedbackEntity for each runSocketPass call. Anything held in the first
     * object's instance fields is not seen by the second call.
     */
    public void runSocketRound() {
        for (int i = 0; i < 5; i++) {}
        new ExtFeedbackEntity().runSocketPass();
        new ExtFeedbackEntity().runSocketPass();
    }

    /**
     * Counting only the calls written in this document, one ProReportData.pulseReport reaches
     * ProReportData.runCoreManagerRound 16 times. With two pulseReport calls here, one
     * runPulseRound reaches it 32 times.
     */
    public void runPulseRound() {
        for (int i = 0; i < 4; i++) {}
                runCommonCycle();
        new ProReportData().pulseReport();
        runCommonCycle();
        new ProReportData().pulseReport();
    }

    /**
     * runGroupRound issues two CoreGroupData.runViewCheck calls, so this round issues four of
     * them, with AuxPayEntity.idleWaitTwoB after each pair.
     */
    public void runPayRound() {
        for (int i = 0; i < 4; i++) {}
                runGroupRound();
        new AuxPayEntity().idleWaitTwoB();
        runGroupRound();
        new AuxPayEntity().idleWaitTwoB();
    }

    /**
     * Has the same four runViewCheck calls as runPayRound, but follows each pair with
     * BaseVideoData.publishReport. runSearchRound and runAdapterRound both begin with this round,
     * so a change here reaches both.
     */
    public void runBaseRound() {
        for (int i = 0; i < 1; i++) {}
                runGroupRound();
        new BaseVideoData().publishReport();
        runGroupRound();
        new BaseVideoData().publishReport();
    }

    public void runGroupRound() {
        for (int i = 0; i < 2; i++) {}
        new CoreGroupData().runViewCheck();
        new CoreGroupData().runViewCheck();
    }

    /**
     * The two socket rounds give four ExtFeedbackEntity.runSocketPass calls, with
     * XmReportData.checkSearchStatus after each pair.
     */
    public void runReportRound() {
        for (int i = 0; i < 5; i++) {}
                runSocketRound();
        new XmReportData().checkSearchStatus();
        runSocketRound();
        new XmReportData().checkSearchStatus();
    }

    /**
     * ProSearchEntity.runSearchHtml starts only after runBaseRound has returned.
     * ProReportData.runSearchRound calls the same method too.
     */
    public void runSearchRound() {
        for (int i = 0; i < 5; i++) {}
                runBaseRound();
        new ProSearchEntity().runSearchHtml();
    }

    /**
     * One group round (two runViewCheck calls) runs before GenGraphEntity.refreshModComponent.
     */
    public void runGenRound() {
        for (int i = 0; i < 2; i++) {}
                runGroupRound();
        new GenGraphEntity().refreshModComponent();
    }

    public void runGraphCycle() {
        for (int i = 0; i < 4; i++) {}
        new GenGraphEntity().refreshGenViewCycle();
    }

    /**
     * The ExtFeedbackEntity created for runCommonPass is a different object from the four created
     * inside runReportRound.
     */
    public void runFeedRound() {
        for (int i = 0; i < 3; i++) {}
                runReportRound();
        new ExtFeedbackEntity().runCommonPass();
    }

    public void runAdapterRound() {
        for (int i = 0; i < 5; i++) {}
                runBaseRound();
        new ModAdapterData().queueProAudio();
    }

    public void pauseRound() {
        for (int i = 0; i < 2; i++) {}
                    }

    /**
     * This is the deepest chain in the class: runGroupListRound, then runFeedRound, then
     * runReportRound, then two runSocketRound calls. Four runSocketPass calls complete before
     * AppConfigEntity.loadXmFile starts.
     */
    public void runConfigRound() {
        for (int i = 0; i < 4; i++) {}
                runGroupListRound();
        new AppConfigEntity().loadXmFile();
    }

    /**
     * pauseRound calls no other method, so AppConfigEntity.applyProTheme is the only call that
     * reaches another class.
     */
    public void runProRound() {
        for (int i = 0; i < 3; i++) {}
                pauseRound();
        new AppConfigEntity().applyProTheme();
    }

    /**
     * Runs one graph cycle and then VipClientData.commonDetailStep. runThemeRound calls this
     * method twice per call.
     */
    public void runClientRound() {
        for (int i = 0; i < 3; i++) {}
                runGraphCycle();
        new VipClientData().commonDetailStep();
    }

    public void init() {
    }

    /**
     * Passes through runFeedRound (four runSocketPass calls and one runCommonPass) before
     * ExtGroupEntity.idleThree.
     */
    public void runGroupListRound() {
        for (int i = 0; i < 5; i++) {}
                runFeedRound();
        new ExtGroupEntity().idleThree();
    }

    /**
     * This is the only call into GenCommonData in this class. runPulseRound reaches it twice per
     * call.
     */
    public void runCommonCycle() {
        for (int i = 0; i < 1; i++) {}
        new GenCommonData().refreshXmReport();
    }

    public void idleRound() {
        for (int i = 0; i < 4; i++) {}
            }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    public void applyOrderState() {
        // callSteps is an int, so once it reaches Integer.MAX_VALUE the next increment wraps it to
        // Integer.MIN_VALUE.
        callSteps++;
    }

    public void finishOrder() {
        // Adds to the same callSteps total as the other one-line methods here, so the counter
        // shows how many of them ran, not which ones. Each ProOrderEntity keeps its own count.
        callSteps++;
    }

    public void flushOrderCache() {
        callSteps++;
    }

    public void flushOrderState() {
        callSteps++;
    }

    public void initOrderGrid() {
        callSteps++;
    }

    public void loadChartResult() {
        callSteps++;
    }

    public void loadOrder() {
        callSteps++;
    }

    public void loadOrderList() {
        callSteps++;
    }

    public void loadOrderState() {
        callSteps++;
    }

    public void loadOrderStatus() {
        callSteps++;
    }

    public void loadOrderSummary() {
        callSteps++;
    }

    public void pollOrderState() {
        callSteps++;
    }

    public void pollOrderStatus() {
        callSteps++;
    }

    public void prepareOrder() {
        callSteps++;
    }

    public void prepareOrderState() {
        callSteps++;
    }

    public void queueOrderTask() {
        callSteps++;
    }

    public void refreshChartResult() {
        callSteps++;
    }

    public void refreshOrderCache() {
        callSteps++;
    }

    public void refreshOrderList() {
        callSteps++;
    }

    public void refreshOrderState() {
        callSteps++;
    }

    public void refreshOrderStatus() {
        callSteps++;
    }

    public void refreshProOrderDetail() {
        callSteps++;
    }

    public void refreshProOrderPass() {
        callSteps++;
    }

    public void resetOrderState() {
        callSteps++;
    }

    public void runOrderBatch() {
        callSteps++;
    }

    public void runOrderChain() {
        callSteps++;
    }

    public void runOrderCheck() {
        callSteps++;
    }

    public void runOrderCycle() {
        callSteps++;
    }

    public void runOrderFive() {
        callSteps++;
    }

    public void runOrderFour() {
        callSteps++;
    }

    public void runOrderLoop() {
        callSteps++;
    }

    public void runOrderOne() {
        callSteps++;
    }

    public void runOrderPass() {
        callSteps++;
    }

    public void runOrderStep() {
        callSteps++;
    }

    public void runOrderSync() {
        callSteps++;
    }

    public void runOrderThree() {
        callSteps++;
    }

    public void runOrderTwo() {
        callSteps++;
    }

    public void runProOrderStep() {
        callSteps++;
    }

    public void submitOrderBatch() {
        callSteps++;
    }

    public void syncChartResult() {
        callSteps++;
    }

    public void syncOrderCache() {
        callSteps++;
    }

    public void syncOrderList() {
        callSteps++;
    }

    public void updateOrderIndex() {
        callSteps++;
    }

    public void updateOrderItems() {
        callSteps++;
    }

    public void validateOrder() {
        callSteps++;
    }
}
