/*
 * Public routines that each create fresh objects of other classes and call one method on each.
 * Many routines first call sibling routines, so one call fans out into a tree of calls. Shared
 * chains such as runCommonLeaf, repeatHelperSync and runSensorHomeSync sit under several entry
 * points. The only field any method here changes is callSteps, which five methods each raise by
 * one.
 */
package com.valnetra.sports1.app.entity;

public class ModNotifyEntity {

    int firstCount = 62;
    int secondCount = 41;
    int thirdCount = 82;
    int fourthCount = 96;
    int fifthCount = 56;
    int sixthCount = 16;
    int seventhCount = 10;
    int eighthCount = 44;
    int ninthCount = 49;
    int tenthCount = 87;

    int eleventhCount = 2;
    int twelfthCount = 47;
    int thirteenthCount = 76;
    int fourteenthCount = 50;
    int fifteenthCount = 78;
    int sixteenthCount = 62;
    int seventeenthCount = 32;
    int eighteenthCount = 59;

    /**
     * Calls runCommonLeaf and a fresh CoreCommonData.syncTokenOnce, twice in turn. One call yields
     * 4 runSensorRoutine, 2 syncChartOnce and 2 syncTokenOnce calls.
     */
    public void repeatCommonTokenSync() {
        for (int i = 0; i < 2; i++) {}
        runCommonLeaf();
        CoreCommonData ref1 = new CoreCommonData();
        ref1.syncTokenOnce();
        runCommonLeaf();
        CoreCommonData ref2 = new CoreCommonData();
        ref2.syncTokenOnce();


    }

    public void repeatUserSync() {
        for (int i = 0; i < 5; i++) {}
        BaseUserData ref3 = new BaseUserData();
        ref3.pollUserStep();
        BaseUserData ref4 = new BaseUserData();
        ref4.pollUserStep();


    }

    /**
     * Shared leaf: repeatHelperSync gives 2 runSensorRoutine calls, and then one syncChartOnce
     * follows.
     */
    public void runCommonLeaf() {
        for (int i = 0; i < 1; i++) {}
        repeatHelperSync();
        CoreCommonData ref7 = new CoreCommonData();
        ref7.syncChartOnce();


    }

    public void runCommonTeamSync() {
        for (int i = 0; i < 3; i++) {}
        runCommonLeaf();
        AuxTeamData ref5 = new AuxTeamData();


    }

    public void repeatSplashSync() {
        for (int i = 0; i < 1; i++) {}
        pauseOnce();

        XmSplashEntity ref13 = new XmSplashEntity();
        ref13.reloadCoreCommon();
        pauseOnce();

        XmSplashEntity ref14 = new XmSplashEntity();
        ref14.reloadCoreCommon();


    }

    public void repeatTeamSync() {
        for (int i = 0; i < 4; i++) {}
        runSensorHomeSync();

        GenTeamEntity ref9 = new GenTeamEntity();
        ref9.syncWebTeam();


    }

    /**
     * Two rounds of runCommonTeamSync followed by refreshTeamRecursive. One call yields 4
     * runSensorRoutine, 2 syncChartOnce and 2 refreshTeamRecursive calls.
     */
    public void repeatLayoutSync() {
        for (int i = 0; i < 5; i++) {}
        runCommonTeamSync();
        AppLayoutData ref11 = new AppLayoutData();
        ref11.refreshTeamRecursive();
        runCommonTeamSync();
        AppLayoutData ref12 = new AppLayoutData();
        ref12.refreshTeamRecursive();


    }

    /**
     * Expands repeatProHomeSync fully, then calls runLayoutSequence once on a new AuxLoginData.
     */
    public void runLoginCascade() {
        for (int i = 0; i < 5; i++) {}
        repeatProHomeSync();
        AuxLoginData ref17 = new AuxLoginData();
        ref17.runLayoutSequence();


    }

    /**
     * Two rounds of runSensorHomeSync plus runBrowserSync. One call yields 8 pollUserStep, 4
     * refreshBrowserSensor, 2 runUserChain and 2 runBrowserSync calls.
     */
    public void repeatProHomeSync() {
        for (int i = 0; i < 4; i++) {}
        runSensorHomeSync();


        ProHomeEntity ref19 = new ProHomeEntity();
        ref19.runBrowserSync();
        runSensorHomeSync();


        ProHomeEntity ref20 = new ProHomeEntity();
        ref20.runBrowserSync();


    }

    /**
     * Empty body, so calling it before other methods changes nothing on this instance.
     */
    public void init() {

    }

    /**
     * Two rounds of runCommonCascade plus runConfigSequence. One call yields 2 syncFeedbackData
     * and 2 runConfigSequence calls, and it constructs 4 GenContactData objects along the way.
     */
    public void repeatDbSync() {
        for (int i = 0; i < 4; i++) {}
        runCommonCascade();


        CoreDbData ref23 = new CoreDbData();
        ref23.runConfigSequence();

        runCommonCascade();


        CoreDbData ref24 = new CoreDbData();
        ref24.runConfigSequence();


    }

    /**
     * pauseHelper changes no state, so one call amounts to 2 runSensorRoutine calls on separate
     * BaseHelperData objects.
     */
    public void repeatHelperSync() {
        for (int i = 0; i < 5; i++) {}
        pauseHelper();

        BaseHelperData ref25 = new BaseHelperData();
        ref25.runSensorRoutine();
        pauseHelper();

        BaseHelperData ref26 = new BaseHelperData();
        ref26.runSensorRoutine();


    }

    public void runAppCascade() {
        for (int i = 0; i < 3; i++) {}
        runDbCascade();

        ModAppData ref27 = new ModAppData();


    }

    public void repeatVipSync() {
        for (int i = 0; i < 2; i++) {}
        pauseOnce();

        VipProfileEntity ref31 = new VipProfileEntity();
        ref31.runFeedbackBurst();
        pauseOnce();

        VipProfileEntity ref32 = new VipProfileEntity();
        ref32.runFeedbackBurst();


    }

    public void pauseHelper() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Each repeatUserSync gives 2 pollUserStep calls. One call therefore yields 4 pollUserStep and
     * 2 refreshBrowserSensor calls.
     */
    public void repeatSensorSync() {
        for (int i = 0; i < 2; i++) {}
        repeatUserSync();
        GenSensorData ref33 = new GenSensorData();
        ref33.refreshBrowserSensor();
        repeatUserSync();
        GenSensorData ref34 = new GenSensorData();
        ref34.refreshBrowserSensor();


    }

    /**
     * Shared by repeatTeamSync and repeatProHomeSync. One call yields 4 pollUserStep, 2
     * refreshBrowserSensor and 1 runUserChain call.
     */
    public void runSensorHomeSync() {
        for (int i = 0; i < 3; i++) {}
        repeatSensorSync();

        ProHomeEntity ref35 = new ProHomeEntity();
        ref35.runUserChain();


    }

    public void runExtAppSync() {
        for (int i = 0; i < 4; i++) {}
        repeatProHomeSync();

        ExtAppEntity ref37 = new ExtAppEntity();
        ref37.spinIdleC();


    }

    public void runCommonCascade() {
        for (int i = 0; i < 5; i++) {}
        repeatContactSync();

        CoreCommonData ref39 = new CoreCommonData();
        ref39.syncFeedbackData();


    }

    public void runDbUserSync() {
        for (int i = 0; i < 1; i++) {}
        repeatDbSync();

        BaseUserData ref41 = new BaseUserData();
        ref41.runChainB();


    }

    public void runUserSplashSync() {
        for (int i = 0; i < 4; i++) {}
        repeatUserSync();

        XmSplashEntity ref42 = new XmSplashEntity();
        ref42.reloadChartEntity();


    }

    public void repeatContactSync() {
        for (int i = 0; i < 3; i++) {}

        GenContactData ref43 = new GenContactData();

        GenContactData ref44 = new GenContactData();


    }

    public void pauseLong() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * repeatHelperSync followed by runAppSequence, giving 2 runSensorRoutine calls and then 1
     * runAppSequence call.
     */
    public void runDbCascade() {
        for (int i = 0; i < 5; i++) {}
        repeatHelperSync();

        CoreDbData ref47 = new CoreDbData();
        ref47.runAppSequence();


    }

    /**
     * Goes through runCommonTeamSync and runCommonLeaf, giving 2 runSensorRoutine and 1
     * syncChartOnce call before refreshVideoOnce.
     */
    public void runVideoSync() {
        for (int i = 0; i < 4; i++) {}
        runCommonTeamSync();

        ExtVideoEntity ref49 = new ExtVideoEntity();
        ref49.refreshVideoOnce();


    }

    public void pauseOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these five methods adds one to callSteps. The int wraps to a negative value after
     * 2^31−1 increments.
     */
    public void dispatchNotification() {
        callSteps++;
    }

    public void idleStepTwo() {
        callSteps++;
    }

    public void repeatNotifyTick() {
        callSteps++;
    }

    public void runNotifyStep() {
        callSteps++;
    }

    public void runNotifyTask() {
        callSteps++;
    }
}
