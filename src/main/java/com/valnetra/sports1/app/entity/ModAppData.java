/*
 * Defines chain methods that fan out into calls on other entity classes. Each chain runs an empty
 * counted loop, then calls chains of this class and a member on a newly built object of another
 * class, often twice in a row, so call counts multiply with nesting depth. Within this class the
 * chains form no cycle; they bottom out in runResultTagChain, runFeedbackInfoChain, runLayoutChain
 * or an idle step. init has no body, so no call order is required, and only callSteps changes
 * after construction.
 */
package com.valnetra.sports1.app.entity;

public class ModAppData {
    int cycleCountA = 49;
    int cycleCountB = 0;
    int cycleCountC = 95;
    int cycleCountD = 57;
    int cycleCountE = 53;
    int cycleCountF = 64;
    int cycleCountG = 73;
    int cycleCountH = 89;
    int cycleCountI = 23;
    int cycleCountJ = 90;
    int cycleCountK = 34;
    int cycleCountL = 60;
    int cycleCountM = 67;
    int cycleCountN = 90;

    /**
     * Empty body, so calling it first, as the activity does, sets up nothing here.
     */
    public void init() {
    }

    /**
     * The idle steps only spin an empty loop of five or one turns and touch no field;
     * runFeedbackInfoChain uses B, while runHelperChain and runTokenChainB use C.
     */
    public void idleStepA() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idleStepB() {
        for (int i = 0; i < 5; i++) {}
    }

    public void idleStepC() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleStepD() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Path is runTeamChain, runAboutChain, runFeedbackInfoChain, so the feedback routine runs once
     * before runEntityCycle and then chartResultStep.
     */
    public void runChartChain() {
        for (int i = 0; i < 3; i++) {}
        runTeamChain();
        new XmChartEntity().chartResultStep();
    }

    public void runUserTeamChain() {
        for (int i = 0; i < 1; i++) {}
        runChartChain();
        new BaseUserData().runChainAH();
    }

    public void runJrChain() {
        for (int i = 0; i < 5; i++) {}
        runChartInfoChain();
        new BaseHelperData().runEntityRoutineB();
    }

    public void runAdapterChain() {
        for (int i = 0; i < 1; i++) {}
        runAboutChain();
        new BaseAdapterData().idleStepC();
    }

    public void runWebHelperChain() {
        for (int i = 0; i < 4; i++) {}
        runAboutChain();
        new GenWebData().runTokenSyncChain();
    }

    /**
     * runNotifyChain runs runXmChainA twice, and that runs runResultTagChain twice, so one call
     * reaches runBaseFontSequence 2 × 2 × 2 = 8 times and pollAdapterStatus 2 times.
     */
    public void runExtChain() {
        for (int i = 0; i < 5; i++) {}
        runNotifyChain();
        new ExtAppEntity().pollAdapterStatus();
        runNotifyChain();
        new ExtAppEntity().pollAdapterStatus();
    }

    /**
     * Doubling runExtChain gives 16 runBaseFontSequence calls, 4 pollAdapterStatus calls and 2
     * runTeamTasks calls per call.
     */
    public void runBaseChainA() {
        for (int i = 0; i < 2; i++) {}
        runExtChain();
        new BaseEntityData().runTeamTasks();
        runExtChain();
        new BaseEntityData().runTeamTasks();
    }

    /**
     * Same fan-out as runExtChain: 8 result-tag calls and 2 refreshAuthToken calls per call.
     */
    public void runSplashChain() {
        for (int i = 0; i < 5; i++) {}
        runNotifyChain();
        new XmSplashEntity().refreshAuthToken();
        runNotifyChain();
        new XmSplashEntity().refreshAuthToken();
    }

    /**
     * Each runAppCheckRound call goes to its own ModTokenEntity, so the second sees nothing the
     * first left on its object.
     */
    public void runTokenChainA() {
        for (int i = 0; i < 1; i++) {}
        new ModTokenEntity().runAppCheckRound();
        new ModTokenEntity().runAppCheckRound();
    }

    public void runSplashHelperChain() {
        for (int i = 0; i < 5; i++) {}
        runXmChainA();
        new XmSplashEntity().refreshUserSession();
    }

    public void runTeamChain() {
        for (int i = 0; i < 2; i++) {}
        runAboutChain();
        new AuxTeamData().runEntityCycle();
    }

    public void runUtilsChain() {
        for (int i = 0; i < 3; i++) {}
        runSplashChain();
        new BaseUtilsData().runUtilsR();
    }

    public void runOrderChainA() {
        for (int i = 0; i < 1; i++) {}
        runFeedbackInfoChain();
        new ExtOrderEntity().runOrderRoutine();
        runFeedbackInfoChain();
        new ExtOrderEntity().runOrderRoutine();
    }

    public void runChartInfoChain() {
        for (int i = 0; i < 2; i++) {}
        runOrderChainA();
        new XmChartEntity().chartBrowserSync();
    }

    public void runSplashTagChain() {
        for (int i = 0; i < 1; i++) {}
        runResultTagChain();
        new XmSplashEntity().runSplashCycle();
    }

    /**
     * Each runJrChain reaches runOrderChainA, which runs runFeedbackInfoChain twice, so
     * runFeedbackRoutine runs 4 times in total.
     */
    public void runBaseChainB() {
        for (int i = 0; i < 1; i++) {}
        runJrChain();
        new BaseEntityData().emptyStepB();
        runJrChain();
        new BaseEntityData().emptyStepB();
    }

    public void runHelperChain() {
        for (int i = 0; i < 5; i++) {}
        idleStepC();
        new BaseHelperData().idleRoutineF();
    }

    /**
     * Two runSplashChain passes give 16 runBaseFontSequence and 4 refreshAuthToken calls,
     * interleaved with GenWebData's own runSplashChain.
     */
    public void runWebChain() {
        for (int i = 0; i < 4; i++) {}
        runSplashChain();
        new GenWebData().runSplashChain();
        runSplashChain();
        new GenWebData().runSplashChain();
    }

    public void runLayoutInfoChain() {
        for (int i = 0; i < 4; i++) {}
        runFeedbackChain();
        new AppLayoutData().refreshVipWidgetChain();
    }

    public void runTokenChainB() {
        for (int i = 0; i < 3; i++) {}
        idleStepC();
        new ModTokenEntity().retryAuthStep();
        idleStepC();
        new ModTokenEntity().retryAuthStep();
    }

    public void runFeedbackInfoChain() {
        for (int i = 0; i < 1; i++) {}
        idleStepB();
        new BaseFeedbackData().runFeedbackRoutine();
    }

    /**
     * Each runConfigChain reaches runLayoutChain, which calls refreshWebData twice, so web data is
     * refreshed 4 times per call.
     */
    public void runResultChain() {
        for (int i = 0; i < 5; i++) {}
        runConfigChain();
        new XmResultData().spinFourTimesB();
        runConfigChain();
        new XmResultData().spinFourTimesB();
    }

    public void runChartUserChain() {
        for (int i = 0; i < 5; i++) {}
        runUserChain();
        new XmChartEntity().chartDbRefresh();
    }

    public void runConfigChain() {
        for (int i = 0; i < 2; i++) {}
        runUserChain();
        new AuxConfigEntity().idleLoopThree();
    }

    public void runXmlDataChain() {
        for (int i = 0; i < 1; i++) {}
        runSplashHelperChain();
        new GenXmlData().runXmlRoutine();
        runSplashHelperChain();
        new GenXmlData().runXmlRoutine();
    }

    public void runLayoutChain() {
        for (int i = 0; i < 2; i++) {}
        new AppLayoutData().refreshWebData();
        new AppLayoutData().refreshWebData();
    }

    public void runNotifyChain() {
        for (int i = 0; i < 2; i++) {}
        runXmChainA();
        new ModNotifyEntity().runAppCascade();
        runXmChainA();
        new ModNotifyEntity().runAppCascade();
    }

    public void runAboutChain() {
        for (int i = 0; i < 5; i++) {}
        runFeedbackInfoChain();
        new VipAboutEntity().flushFeedback();
    }

    /**
     * Running runOrderChainA twice makes runFeedbackInfoChain and runOrderRoutine each run 4
     * times.
     */
    public void runFeedbackChain() {
        for (int i = 0; i < 4; i++) {}
        runOrderChainA();
        new BaseFeedbackData().runWidgetBatch();
        runOrderChainA();
        new BaseFeedbackData().runWidgetBatch();
    }

    public void runUserChain() {
        for (int i = 0; i < 1; i++) {}
        runLayoutChain();
        new BaseUserData().emptyLoopH();
    }

    /**
     * Source of the powers of two above: two result-tag calls and two xmlStep calls per call.
     */
    public void runXmChainA() {
        for (int i = 0; i < 1; i++) {}
        runResultTagChain();
        new XmAppData().xmlStep();
        runResultTagChain();
        new XmAppData().xmlStep();
    }

    public void runResultTagChain() {
        for (int i = 0; i < 1; i++) {}
        new XmResultData().runBaseFontSequence();
    }

    public void runSplashHelperB() {
        for (int i = 0; i < 5; i++) {}
        runSplashChain();
        new BaseHelperData().runResultRoutineB();
    }

    public void runSplashTaskChain() {
        for (int i = 0; i < 4; i++) {}
        runSplashHelperB();
        new XmSplashEntity().runSplashTask();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the four members from here down only adds one to callSteps on this object and calls
     * no chain; the int wraps negative past 2,147,483,647.
     */
    public void runModAppStep() {
        callSteps++;
    }

    public void runSplashInfoChain() {
        callSteps++;
    }

    public void runXmlChain() {
        callSteps++;
    }

    public void syncModApp() {
        callSteps++;
    }
}
