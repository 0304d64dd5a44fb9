/*
 * Holds a set of int settings and a call counter, and links parameterless steps that each spin an
 * empty loop and then call other steps of this class or a method on a newly made object of another
 * class. No state passes between steps: each call into another class goes through a new instance.
 * Inside this class the chains end at runSplashCheckRound, idleChartStep and the idle steps, but
 * many methods call their callee twice, so the work doubles at each such level.
 */
package com.valnetra.sports1.app.entity;

public class ModTokenEntity {

    int retryCountA = 56;
    int retryCountB = 11;
    int batchSize = 8;
    int timeoutA = 86;
    int timeoutB = 91;
    int delayA = 60;
    int delayB = 93;
    int limitA = 82;
    int limitB = 59;
    int sizeA = 89;
    int sizeB = 91;
    int weightA = 41;
    int weightB = 7;

    public void runClientStep() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        runHelperStep();
        new GenClientData().relayHomeLayout();
    }

    public void runHelperStep() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        runSplashCheckRound();
    }

    public void runSplashCheckRound() {
        for (int i = 0; i < 4; i++) { /* noop */ }
    }

    /**
     * Runs runHomeStep twice, and each one goes runFeedbackStep, runResultStep, runHelperStep,
     * runSplashCheckRound, so one call makes 2 home chains and 2 spinIdleG calls.
     */
    public void runAuthCheckRound() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        runHomeStep();
        new ExtAuthData().spinIdleG();
        runHomeStep();
        new ExtAuthData().spinIdleG();
    }

    public void runHomeStep() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        runFeedbackStep();
        new ProHomeEntity().idleThree();
    }

    public void runFeedbackStep() {
        for (int i = 0; i < 1; i++) { /* noop */ }
        runResultStep();
        new BaseFeedbackData().emptyStepH();
    }

    /**
     * Calls runHelperStep rather than anything further up the home chain, so the chain started by
     * runHomeStep stops here within this class.
     */
    public void runResultStep() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        runHelperStep();
        new AppResultData().spinIdleG();
    }

    public void runAuthClientStep() {
        for (int i = 0; i < 4; i++) { /* noop */ }
        runAuthCheckRound();
        new GenClientData().idleFive();
    }

    public void runHelperAltStep() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        runSplashStep();
        new BaseHelperData().runSensorRoutine();
    }

    /**
     * Goes through runHomeSplashStep into runSqlCheckRound, so a single call runs 8 runHomeStep
     * chains before clearNotifyState.
     */
    public void runSplashStep() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        runHomeSplashStep();
        new XmSplashEntity().clearNotifyState();
    }

    public void runHomeSplashStep() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        runSqlCheckRound();
        new ProHomeEntity().runAdapterChain();
    }

    /**
     * Two runAuthClientStep calls each make one runAuthCheckRound, so one call gives 4 runHomeStep
     * chains and 4 spinIdleG calls.
     */
    public void runAppCheckRound() {
        for (int i = 0; i < 4; i++) { /* noop */ }
        runAuthClientStep();
        new ExtAppEntity().pollResultStatus();
        runAuthClientStep();
        new ExtAppEntity().pollResultStatus();
    }

    /**
     * Two runSqlCheckRound calls give 16 runHomeStep chains plus 2 pollGenContact calls.
     */
    public void runAboutCheckRound() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        runSqlCheckRound();
        new BaseAboutEntity().pollGenContact();
        runSqlCheckRound();
        new BaseAboutEntity().pollGenContact();
    }

    /**
     * Two runAppCheckRound calls give 8 runHomeStep chains; runHomeSplashStep and
     * runAboutCheckRound both build on this, so their cost grows from that 8.
     */
    public void runSqlCheckRound() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        runAppCheckRound();
        runAppCheckRound();
    }

    public void runChartCheckRound() {
        for (int i = 0; i < 4; i++) { /* noop */ }
        idleChartStep();
        new XmChartEntity().chartDbStep();
        idleChartStep();
        new XmChartEntity().chartDbStep();
    }

    public void idleChartStep() {
        for (int i = 0; i < 5; i++) { /* noop */ }
    }

    /**
     * Each runChartCheckRound makes 2 chartDbStep calls, so one call here makes 4, and
     * runTeamCheckRound, which calls this twice, makes 8.
     */
    public void runDbCheckRound() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        runChartCheckRound();
        new CoreDbData().spinFourB();
        runChartCheckRound();
        new CoreDbData().spinFourB();
    }

    public void runTeamCheckRound() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        runDbCheckRound();
        new AuxTeamData().runXmlCycle();
        runDbCheckRound();
        new AuxTeamData().runXmlCycle();
    }

    public void retryAuthStep() {
        for (int i = 0; i < 4; i++) { /* noop */ }
        new ExtAuthData().pollNotifyStatus();
    }

    public void runAudioStep() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        runHelperStep();
        new ProAudioEntity().runSensorStep();
    }

    public void idleStepOne() {
        for (int i = 0; i < 1; i++) { /* noop */ }
    }

    /**
     * Two runSplashStep calls give 16 runHomeStep chains and 2 runUtilsH calls.
     */
    public void runBaseCheckRound() {
        for (int i = 0; i < 1; i++) { /* noop */ }
        runSplashStep();
        new BaseUtilsData().runUtilsH();
        runSplashStep();
        new BaseUtilsData().runUtilsH();
    }

    /**
     * Each runContactStep runs one runAuthCheckRound, so one call gives 4 runHomeStep chains and 2
     * submitFeedbackBatch calls.
     */
    public void runGraphCheckRound() {
        for (int i = 0; i < 3; i++) { /* noop */ }
        runContactStep();
        new XmGraphEntity().submitFeedbackBatch();
        runContactStep();
        new XmGraphEntity().submitFeedbackBatch();
    }

    public void runContactStep() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        runAuthCheckRound();
        new GenContactData().relayResultB();
    }

    public void runSearchCheckRound() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        runHelperAltStep();
        new ExtSearchEntity().searchStep();
        runHelperAltStep();
        new ExtSearchEntity().searchStep();
    }

    public void idleStepTwo() {
        for (int i = 0; i < 4; i++) { /* noop */ }
    }

    public void runTeamStep() {
        for (int i = 0; i < 2; i++) { /* noop */ }
        idleStepFour();
        new GenTeamEntity().syncUserGraph();
    }

    public void idleStepFour() {
        for (int i = 0; i < 3; i++) { /* noop */ }
    }

    public void runGuideCheckRound() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        idleStepThree();
        new AppGuideData().refreshFeedbackAndChart();
        idleStepThree();
        new AppGuideData().refreshFeedbackAndChart();
    }

    public void idleStepThree() {
        for (int i = 0; i < 1; i++) { /* noop */ }
    }

    public void runUserStep() {
        for (int i = 0; i < 5; i++) { /* noop */ }
        idleStepThree();
        new BaseUserData().emptyLoopB();
    }

    public void init() { }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the three counter methods adds one to callSteps on this instance only; separate
     * instances keep separate counts, and nothing here reads or resets it.
     */
    public void refreshTokenState() {
        callSteps++;
    }

    public void runTokenCheckRound() {
        callSteps++;
    }

    public void runTokenStep() {
        callSteps++;
    }
}
