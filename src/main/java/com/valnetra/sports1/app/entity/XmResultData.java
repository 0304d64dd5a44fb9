/*
 * Groups call sequences in which each public method first counts a local int from 0 up to a fixed
 * bound. It then calls other methods of this class and methods on new instances of other classes,
 * and drops each instance after use. Sequences nest: runExtOrderSequence, for example, reaches
 * runModTokenFuiSequence, runProDetailSequence, runBaseAboutSequence and then runModTokenSequence.
 * The only field any method changes is callSteps, which four methods increment.
 */
package com.valnetra.sports1.app.entity;

public class XmResultData {

    public void runBaseHelperSequence() {
        int i = 0;

        while (i < 1) {
            i = i + 1;
        }

        spinOnceA();

        BaseHelperData co = new BaseHelperData();
        co.runSearchRoutineB();

        spinOnceA();

        co = new BaseHelperData();
        co.runSearchRoutineB();

    }

    /**
     * The spin methods differ only in their loop bound, giving 1, 4 or 5 passes, and none of them
     * reads or writes a field.
     */
    public void spinOnceA() {
        int i = 0;

        while (i < 1) {
            i = i + 1;
        }

    }

    public void spinOnceB() {
        int i = 0;

        while (i < 1) {
            i = i + 1;
        }

    }

    public void runBaseFontSequence() {
        int i = 0;

        while (i < 2) {
            i = i + 1;
        }

        runAuxTeamAlias();

        BaseFontData co = new BaseFontData();
        co.idleRoutineA();

    }

    /**
     * Runs the whole runBaseAboutSequence chain first, which reaches runModTokenSequence and so
     * two runSplashCheckRound calls, before runSensorFeedback runs.
     */
    public void runProDetailSequence() {
        int i = 0;

        while (i < 3) {
            i = i + 1;
        }

        runBaseAboutSequence();

        ProDetailEntity co = new ProDetailEntity();
        co.runSensorFeedback();

    }

    public void spinFiveTimesB() {
        int i = 0;

        while (i < 5) {
            i = i + 1;
        }

    }

    public void runProHomeSequence() {
        int i = 0;

        while (i < 1) {
            i = i + 1;
        }


        ProHomeEntity co = new ProHomeEntity();
        co.runTokenChain();


        co = new ProHomeEntity();
        co.runTokenChain();

    }

    public void spinFiveTimesC() {
        int i = 0;

        while (i < 5) {
            i = i + 1;
        }

    }

    /**
     * runCoreBrowserSequence runs runAuxLoginSequence twice, and each of those calls
     * runCoreDbSequence once. One call here therefore reaches runCoreDbSequence twice before
     * runContactStep.
     */
    public void runModTokenGwSequence() {
        int i = 0;

        while (i < 5) {
            i = i + 1;
        }

        runCoreBrowserSequence();

        ModTokenEntity co = new ModTokenEntity();
        co.runContactStep();

    }

    public void runModTokenFuiSequence() {
        int i = 0;

        while (i < 2) {
            i = i + 1;
        }

        runProDetailSequence();

        ModTokenEntity co = new ModTokenEntity();
        co.runAuthClientStep();

    }

    /**
     * The body is empty, so calling init changes no state, and no method in this class depends on
     * it having run.
     */
    public void init() {
    }

    public void spinFourTimesA() {
        int i = 0;

        while (i < 4) {
            i = i + 1;
        }

    }

    /**
     * Each of the two runModTokenFuiSequence calls descends to runModTokenSequence, which calls
     * runSplashCheckRound twice. One call here therefore makes four runSplashCheckRound calls,
     * split around the first submitClientFeedback.
     */
    public void runExtOrderSequence() {
        int i = 0;

        while (i < 3) {
            i = i + 1;
        }

        runModTokenFuiSequence();

        ExtOrderEntity co = new ExtOrderEntity();
        co.submitClientFeedback();

        runModTokenFuiSequence();

        co = new ExtOrderEntity();
        co.submitClientFeedback();

    }

    public void runAppResultKfSequence() {
        int i = 0;

        while (i < 3) {
            i = i + 1;
        }

        runProHomeSequence();

        AppResultData co = new AppResultData();
        co.spinIdleG();

    }

    public void spinFiveTimesA() {
        int i = 0;

        while (i < 5) {
            i = i + 1;
        }

    }

    public void runModTokenSequence() {
        int i = 0;

        while (i < 4) {
            i = i + 1;
        }

        spinFiveTimesB();

        ModTokenEntity co = new ModTokenEntity();
        co.runSplashCheckRound();

        spinFiveTimesB();

        co = new ModTokenEntity();
        co.runSplashCheckRound();

    }

    /**
     * Constructs two AuxTeamData objects and calls no method on either. The only calls made are
     * the two spinFiveTimesA calls.
     */
    public void runAuxTeamAlias() {
        int i = 0;

        while (i < 3) {
            i = i + 1;
        }

        spinFiveTimesA();

        AuxTeamData co = new AuxTeamData();

        spinFiveTimesA();

        co = new AuxTeamData();

    }

    public void recurseAppLayout() {
        int i = 0;

        while (i < 5) {
            i = i + 1;
        }


        AppLayoutData co = new AppLayoutData();
        co.refreshLayoutStep();

    }

    public void runGenTeamSequence() {
        int i = 0;

        while (i < 3) {
            i = i + 1;
        }

        runAuxTeamAlias();

        GenTeamEntity co = new GenTeamEntity();
        co.syncResultTeam();

        runAuxTeamAlias();

        co = new GenTeamEntity();
        co.syncResultTeam();

    }

    public void runCoreBrowserSequence() {
        int i = 0;

        while (i < 4) {
            i = i + 1;
        }

        runAuxLoginSequence();

        CoreBrowserEntity co = new CoreBrowserEntity();
        co.syncSplashDataTwice();

        runAuxLoginSequence();

        co = new CoreBrowserEntity();
        co.syncSplashDataTwice();

    }

    /**
     * Worked count: runBaseAdapterChainA runs twice. Each run goes through runGenTeamSequence,
     * which calls runAuxTeamAlias twice, and each of those calls spinFiveTimesA twice. One call
     * here thus makes 8 spinFiveTimesA calls.
     */
    public void runBaseAdapterChainB() {
        int i = 0;

        while (i < 2) {
            i = i + 1;
        }

        runBaseAdapterChainA();

        BaseAdapterData co = new BaseAdapterData();
        co.pollGenWeb();

        runBaseAdapterChainA();

        co = new BaseAdapterData();
        co.pollGenWeb();

    }

    public void runBaseAdapterSpinSequence() {
        int i = 0;

        while (i < 4) {
            i = i + 1;
        }

        spinFiveTimesA();

        BaseAdapterData co = new BaseAdapterData();
        co.idleStepD();

        spinFiveTimesA();

        co = new BaseAdapterData();
        co.idleStepD();

    }

    /**
     * Both CoreDbData objects are only constructed, with no method called on either. The visible
     * work is the two spinFourTimesC calls.
     */
    public void runCoreDbSequence() {
        int i = 0;

        while (i < 1) {
            i = i + 1;
        }

        spinFourTimesC();

        CoreDbData co = new CoreDbData();

        spinFourTimesC();

        co = new CoreDbData();

    }

    public void runBaseAboutSequence() {
        int i = 0;

        while (i < 2) {
            i = i + 1;
        }

        runModTokenSequence();

        BaseAboutEntity co = new BaseAboutEntity();
        co.pollBaseUtils();

    }

    /**
     * Worked count: each of the two runBaseHelperPnSequence calls reaches runCoreBrowserSequence
     * once and so runCoreDbSequence twice. That gives four runCoreDbSequence calls and eight
     * spinFourTimesC calls per call here.
     */
    public void runModAppSequence() {
        int i = 0;

        while (i < 5) {
            i = i + 1;
        }

        runBaseHelperPnSequence();

        ModAppData co = new ModAppData();
        co.runBaseChainB();

        runBaseHelperPnSequence();

        co = new ModAppData();
        co.runBaseChainB();

    }

    public void runModAppAuxSequence() {
        int i = 0;

        while (i < 2) {
            i = i + 1;
        }

        runAuxTeamAlias();

        ModAppData co = new ModAppData();
        co.runModAppStep();

    }

    public void spinFourTimesC() {
        int i = 0;

        while (i < 4) {
            i = i + 1;
        }

    }

    public void runModNotifySequence() {
        int i = 0;

        while (i < 1) {
            i = i + 1;
        }

        spinFourTimesA();

        ModNotifyEntity co = new ModNotifyEntity();
        co.runAppCascade();

    }

    public void runAuxLoginSequence() {
        int i = 0;

        while (i < 1) {
            i = i + 1;
        }

        runCoreDbSequence();

        AuxLoginData co = new AuxLoginData();
        co.runVideoSequence();

    }

    public void runBaseAdapterChainA() {
        int i = 0;

        while (i < 3) {
            i = i + 1;
        }

        runGenTeamSequence();

        BaseAdapterData co = new BaseAdapterData();
        co.runAdapterStep();

    }

    /**
     * runGenTeamSequence runs twice, each time calling runAuxTeamAlias twice, before the first and
     * before the second relayModApp.
     */
    public void runGenClientSequence() {
        int i = 0;

        while (i < 5) {
            i = i + 1;
        }

        runGenTeamSequence();

        GenClientData co = new GenClientData();
        co.relayModApp();

        runGenTeamSequence();

        co = new GenClientData();
        co.relayModApp();

    }

    public void spinFourTimesB() {
        int i = 0;

        while (i < 4) {
            i = i + 1;
        }

    }

    public void runBaseHelperPnSequence() {
        int i = 0;

        while (i < 3) {
            i = i + 1;
        }

        runModTokenGwSequence();

        BaseHelperData co = new BaseHelperData();
        co.runHomeDispatch();

    }

    int cfg1 = 24;
    int cfg2 = 70;
    int cfg3 = 8;
    int cfg4 = 48;
    int cfg5 = 19;
    int cfg6 = 15;
    int cfg7 = 11;
    int cfg8 = 51;
    int cfg9 = 63;
    int cfg10 = 66;
    int cfg11 = 31;
    int cfg12 = 44;
    int cfg13 = 94;
    int cfg14 = 39;
    int cfg15 = 49;
    int cfg16 = 40;
    int cfg17 = 15;
    int cfg18 = 59;

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * These four methods only add one to callSteps. The counter belongs to each instance, so a new
     * XmResultData starts at 0, and the int wraps to a negative value after Integer.MAX_VALUE
     * increments.
     */
    public void runAuxTeamSequence() {
        callSteps++;
    }

    public void runBaseAdapterSequence() {
        callSteps++;
    }

    public void runModAppOfcSequence() {
        callSteps++;
    }

    public void runResultSequence() {
        callSteps++;
    }
}
