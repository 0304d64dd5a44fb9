/*
 * Provides a set of no-argument step methods that call one another and build collaborator objects
 * from the same package, with no parameters or return values. Most run methods first count through
 * an empty loop and then call one local method. They then create a new collaborator and call one
 * method on it, and the Sequence variants repeat that pair twice. Call counts multiply with depth:
 * runTokenSequence fans out through runClientSequence, runTeamSequence, runFeedbackBatch and
 * runHelperBatch. The only field any method changes is callSteps, through runDbBatch.
 */
package com.valnetra.sports1.app.entity;

public class CoreDbData {
    int countA = 26;
    int countB = 42;
    int countC = 75;
    int countD = 86;
    int countE = 24;
    int countF = 82;
    int countG = 30;

    /**
     * runSearchSequence runs twice here, and each run builds its own ExtSearchEntity, so
     * splashBoot is reached twice per call besides the two syncWidgetEntitySensor calls.
     */
    public void runSensorSequence() {
        for (int i = 0; i < 3; i++) {
        }
        runSearchSequence();
        new GenSensorData().syncWidgetEntitySensor();
        runSearchSequence();
        new GenSensorData().syncWidgetEntitySensor();
    }

    /**
     * Each runTeamSequence reaches BaseHelperData.runSplashRoutine four times (one
     * runFeedbackBatch, two runHelperBatch, two calls each), so one call here reaches it eight
     * times.
     */
    public void runClientSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runTeamSequence();
        new GenClientData().idleThree();
        runTeamSequence();
        new GenClientData().idleThree();
    }

    public void runFeedbackSequence() {
        for (int i = 0; i < 5; i++) {
        }
        spinTwoB();
        new BaseFeedbackData().runClientBatch();
        spinTwoB();
        new BaseFeedbackData().runClientBatch();
    }

    /**
     * runHelperChain has no local call of its own, so this method ends with two idleRoutineG calls
     * and two runChainE calls, each on a newly built object.
     */
    public void runExtensionSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runHelperChain();
        new AuxExtensionEntity().runChainE();
        runHelperChain();
        new AuxExtensionEntity().runChainE();
    }

    /**
     * Two runClientSequence calls at eight runSplashRoutine calls each give sixteen per call, and
     * runBrowserSequence adds one more level on top of this.
     */
    public void runTokenSequence() {
        for (int i = 0; i < 4; i++) {
        }
        runClientSequence();
        new ModTokenEntity().runAuthClientStep();
        runClientSequence();
        new ModTokenEntity().runAuthClientStep();
    }

    public void runCommonSequence() {
        for (int i = 0; i < 1; i++) {
        }
        runSplashBatch();
        new CoreCommonData().syncWebTwice();
        runSplashBatch();
        new CoreCommonData().syncWebTwice();
    }

    int countH = 21;

    public void runConfigSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runClientSequence();
        new AuxConfigEntity().layoutChain();
        runClientSequence();
        new AuxConfigEntity().layoutChain();
    }

    /**
     * Two runFeedbackBatch calls reach runSplashRoutine four times each, eight in all, before and
     * between the two chartBrowserSync calls.
     */
    public void runChartSequence() {
        for (int i = 0; i < 4; i++) {
        }
        runFeedbackBatch();
        new XmChartEntity().chartBrowserSync();
        runFeedbackBatch();
        new XmChartEntity().chartBrowserSync();
    }

    /**
     * A new BaseFeedbackData is built for each emptyFontStep call, so no instance fields carry
     * over from the first call to the second.
     */
    public void runFeedbackBatch() {
        for (int i = 0; i < 4; i++) {
        }
        runHelperBatch();
        new BaseFeedbackData().emptyFontStep();
        runHelperBatch();
        new BaseFeedbackData().emptyFontStep();
    }

    /**
     * Leaf of the deepest chains in this class: spinFourC only loops, so the outside work is the
     * two runSplashRoutine calls, each on its own new BaseHelperData.
     */
    public void runHelperBatch() {
        for (int i = 0; i < 2; i++) {
        }
        spinFourC();
        new BaseHelperData().runSplashRoutine();
        spinFourC();
        new BaseHelperData().runSplashRoutine();
    }

    /**
     * runSplashChain goes through runAppChain and runAuthSequence first, so refreshAuthToken and
     * runTokenChainA each run twice per call, each time on a new object.
     */
    public void runEntityBatch() {
        for (int i = 0; i < 1; i++) {
        }
        runSplashChain();
        new BaseEntityData().runHelperTasks();
        runSplashChain();
        new BaseEntityData().runHelperTasks();
    }

    /**
     * Runs the longest local chain in order: runAppSequence, then runSensorSequence, then two
     * runSearchSequence calls, all before idleSearchTick.
     */
    public void runOrderStep() {
        for (int i = 0; i < 4; i++) {
        }
        runAppSequence();
        new ExtOrderEntity().idleSearchTick();
    }

    /**
     * Counts to four with an empty body; the other spin methods share this shape and differ only
     * in the bound.
     */
    public void spinFourA() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSqlSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runAppChain();
        new ExtSqlData().configSqlOnce();
    }

    public void runBrowserSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runTokenSequence();
        new CoreBrowserEntity().idleSplashTick();
    }

    public void runHelperChain() {
        for (int i = 0; i < 3; i++) {
        }
        new BaseHelperData().idleRoutineG();
    }

    /**
     * runAppChain runs first, so pollResultCache and runTokenChainA complete before
     * refreshAuthToken is called.
     */
    public void runSplashChain() {
        for (int i = 0; i < 3; i++) {
        }
        runAppChain();
        new XmSplashEntity().refreshAuthToken();
    }

    public void spinFiveA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runHelperSeries() {
        for (int i = 0; i < 5; i++) {
        }
        runTeamSequence();
        new BaseHelperData().idleRoutineC();
    }

    public void runSplashSeries() {
        for (int i = 0; i < 3; i++) {
        }
        runAuthSequence();
        new XmSplashEntity().updateProAudio();
    }

    int countI = 62;
    int countJ = 84;
    int countK = 63;
    int countL = 58;
    int countM = 33;
    int countN = 52;

    public void runSearchSequence() {
        for (int i = 0; i < 2; i++) {
        }
        spinTwoC();
        new ExtSearchEntity().splashBoot();
    }

    public void spinFiveB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runAuthSequence() {
        for (int i = 0; i < 2; i++) {
        }
        spinTwoA();
        new ExtAuthData().pollResultCache();
    }

    public void runLoginSequence() {
        for (int i = 0; i < 2; i++) {
        }
        spinTwoA();
        new AuxLoginData().waitCycle();
    }

    public void runAppSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runSensorSequence();
        new XmAppData().guideStep();
    }

    public void spinFiveC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void spinTwoA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runChartBatch() {
        for (int i = 0; i < 4; i++) {
        }
        runHelperBatch();
        new XmChartEntity().chartUserStep();
    }

    public void runTeamSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runFeedbackBatch();
        new GenTeamEntity().idleTeamTriple();
    }

    int countO = 82;
    int countP = 39;

    public void spinFourB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runBrowserChain() {
        for (int i = 0; i < 2; i++) {
        }
        runLoginSequence();
        new CoreBrowserEntity().syncComponentEntity();
    }

    /**
     * The body is empty, so calling init before other members changes nothing on this class.
     */
    public void init() {
    }

    public void runFeedbackSeries() {
        for (int i = 0; i < 4; i++) {
        }
        runCommonSequence();
        new BaseFeedbackData().runHelperDataBatch();
    }

    public void spinFourC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    int countQ = 21;

    public void spinTwoB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runResultChain() {
        for (int i = 0; i < 4; i++) {
        }
        runHelperBatch();
        new XmResultData().runBaseFontSequence();
    }

    public void runSplashBatch() {
        for (int i = 0; i < 4; i++) {
        }
        spinTwoC();
        new XmSplashEntity().idleUserWait();
    }

    public void spinFiveD() {
        for (int i = 0; i < 5; i++) {
        }
    }

    int countR = 62;
    int countS = 8;

    public void spinTwoC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runAppChain() {
        for (int i = 0; i < 2; i++) {
        }
        runAuthSequence();
        new ModAppData().runTokenChainA();
    }

    int countT = 13;

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each call adds one to callSteps; as an int, the count wraps to a negative value after
     * Integer.MAX_VALUE calls.
     */
    public void runDbBatch() {
        callSteps++;
    }
}
