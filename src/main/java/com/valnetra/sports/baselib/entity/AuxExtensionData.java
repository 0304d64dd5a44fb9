/*
 * Runs fixed chains of calls on the entity classes in this package. Each public round or chain
 * method runs a counted loop with an empty body, then calls other methods here and methods on a
 * newly created peer object, often twice in a row. Because every peer call uses a new instance, no
 * state passes between those calls through the objects. The only state this class changes is the
 * private callSteps counter, which the single-line step methods at the end of the class increment.
 */
package com.valnetra.sports.baselib.entity;

public class AuxExtensionData {
    int quotaLimit = 61;
    int retryDelay = 71;
    int batchSize = 23;
    int pageLimit = 63;
    int timeoutSeconds = 27;
    int maxRetries = 78;
    int windowSize = 24;
    int cacheCapacity = 83;
    int queueDepth = 31;
    int threadCount = 66;
    int sampleRate = 90;

    /**
     * Each runMediaChain runs runVideoChain, which calls runExtensionTwice, and then
     * processComponentTwice. One call to this method therefore gives two of each of those calls,
     * plus two runAudioChainA calls in alternating order.
     */
    public void runMediaRound() {
        for (int i = 0; i < 3; i++) {
        }
        runMediaChain();
        new ModCommonData().runAudioChainA();
        runMediaChain();
        new ModCommonData().runAudioChainA();
    }

    public void runConfigRound() {
        for (int i = 0; i < 2; i++) {
        }
        spinWaitTwoB();
        new AppConfigData().refreshPayEntity();
        spinWaitTwoB();
        new AppConfigData().refreshPayEntity();
    }

    public void runContactRound() {
        for (int i = 0; i < 3; i++) {
        }
        spinWaitTwoB();
        new VipContactData().runStepP();
        spinWaitTwoB();
        new VipContactData().runStepP();
    }

    /**
     * Traced: runMediaSync reaches runHomeRound through runHomeExtRound, and runHomeRound calls
     * idleCycleFour twice. Two runMediaSync calls give 4 idleCycleFour, 2 fileCall and, together
     * with the interleaved calls, 2 idleWaitL.
     */
    public void runPayRound() {
        for (int i = 0; i < 4; i++) {
        }
        runMediaSync();
        new XmPayEntity().idleWaitL();
        runMediaSync();
        new XmPayEntity().idleWaitL();
    }

    /**
     * runAboutRound adds one schedulePaySync on a new AppAboutData, and runHomeScore expands
     * further within AuxScoreEntity. One call gives 2 schedulePaySync and 2 full runHomeScore
     * trees, in strict alternation.
     */
    public void runScoreRound() {
        for (int i = 0; i < 4; i++) {
        }
        runAboutRound();
        new AuxScoreEntity().runHomeScore();
        runAboutRound();
        new AuxScoreEntity().runHomeScore();
    }

    public void runFileRound() {
        for (int i = 0; i < 4; i++) {
        }
        runMainRound();
        new GenFileData().refreshFileData();
        runMainRound();
        new GenFileData().refreshFileData();
    }

    public void runStatusRound() {
        for (int i = 0; i < 2; i++) {
        }
        runCommonRound();
        new AppStatusEntity().syncExtSensor();
        runCommonRound();
        new AppStatusEntity().syncExtSensor();
    }

    public void runExtPayRound() {
        for (int i = 0; i < 5; i++) {
        }
        spinWaitFour();
        new ExtPayEntity().encodePaymentStageTwentyFour();
        spinWaitFour();
        new ExtPayEntity().encodePaymentStageTwentyFour();
    }

    public void runContactSync() {
        for (int i = 0; i < 1; i++) {
        }
        runEditChain();
        new VipContactData().runStepM();
        runEditChain();
        new VipContactData().runStepM();
    }

    public void runSortRound() {
        for (int i = 0; i < 3; i++) {
        }
        spinWaitTwo();
        new AuxSortEntity().spillRuns();
        spinWaitTwo();
        new AuxSortEntity().spillRuns();
    }

    /**
     * Makes only two pausePaymentStageSixteen calls, each on its own new ExtPayEntity, and calls
     * no method of this class.
     */
    public void runPayRecursive() {
        for (int i = 0; i < 4; i++) {
        }
        new ExtPayEntity().pausePaymentStageSixteen();
        new ExtPayEntity().pausePaymentStageSixteen();
    }

    public void runHomeRound() {
        for (int i = 0; i < 1; i++) {
        }
        new ProHomeEntity().idleCycleFour();
        new ProHomeEntity().idleCycleFour();
    }

    /**
     * Each runCommonRound reaches runServerRound through runEditChain. That gives 2 runEditStep, 1
     * pauseIdleLoop and 1 runEmptyB per round, so this method makes 4 runEditStep, 2
     * pauseIdleLoop, 2 runEmptyB and 2 idleWaitJ calls.
     */
    public void runPayStatusRound() {
        for (int i = 0; i < 3; i++) {
        }
        runCommonRound();
        new XmPayEntity().idleWaitJ();
        runCommonRound();
        new XmPayEntity().idleWaitJ();
    }

    public void runServerRound() {
        for (int i = 0; i < 4; i++) {
        }
        spinWaitServer();
        new ModServerData().runEditStep();
        spinWaitServer();
        new ModServerData().runEditStep();
    }

    /**
     * runGraphSync goes through runVideoRound and runFileRound, and runFileRound calls
     * runMainRound twice. So one runGraphSync gives 2 syncSortChain, 2 refreshFileData, 1
     * runVideoStep and 1 runTermsCheck. Doubled here, that becomes 4, 4, 2 and 2, plus 2
     * triggerCameraStep.
     */
    public void runGraphRound() {
        for (int i = 0; i < 4; i++) {
        }
        runGraphSync();
        new GenMainData().triggerCameraStep();
        runGraphSync();
        new GenMainData().triggerCameraStep();
    }

    public void spinWaitFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runAboutRound() {
        for (int i = 0; i < 4; i++) {
        }
        runStatusPayRound();
        new AppAboutData().schedulePaySync();
    }

    public void runHomeExtRound() {
        for (int i = 0; i < 1; i++) {
        }
        runHomeRound();
    }

    public void spinWaitTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spinWaitFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * runPayRecursive contributes two pausePaymentStageSixteen calls, and manageManagerFlow runs
     * after both have returned.
     */
    public void runManagerChain() {
        for (int i = 0; i < 1; i++) {
        }
        runPayRecursive();
        new ProHomeEntity().manageManagerFlow();
    }

    public void runMediaSync() {
        for (int i = 0; i < 1; i++) {
        }
        runHomeExtRound();
        new ExtMediaData().fileCall();
    }

    public void runGraphSync() {
        for (int i = 0; i < 4; i++) {
        }
        runVideoRound();
        new ModGraphEntity().runTermsCheck();
    }

    public void runCommonRound() {
        for (int i = 0; i < 1; i++) {
        }
        runEditChain();
        new ModCommonData().runEmptyB();
    }

    public void runComponentRound() {
        for (int i = 0; i < 3; i++) {
        }
        runGraphSync();
        new ProComponentEntity().homeStepCycle();
    }

    public void spinWaitThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runServerComponent() {
        for (int i = 0; i < 2; i++) {
        }
        runServerRound();
        new ProComponentEntity().extendSortRound();
    }

    public void runVideoRound() {
        for (int i = 0; i < 2; i++) {
        }
        runFileRound();
        new VipVideoData().runVideoStep();
    }

    public void runMainRound() {
        for (int i = 0; i < 5; i++) {
        }
        new GenMainData().syncSortChain();
    }

    /**
     * Has an empty body, and no method here depends on it being called first.
     */
    public void init() {
    }

    public void runMatchRound() {
        for (int i = 0; i < 1; i++) {
        }
        runGraphSync();
        new BaseMatchData().runMatchStep();
    }

    public void runPayRetryRound() {
        for (int i = 0; i < 4; i++) {
        }
        spinWaitFour();
        new ExtPayEntity().retryPaymentStageEight();
    }

    public void runConfigChain() {
        for (int i = 0; i < 2; i++) {
        }
        runConfigRound();
        new AppConfigData().refreshTermsInfo();
    }

    /**
     * Has only its empty loop, so all of runAboutRound's outside effect comes from its
     * schedulePaySync call.
     */
    public void runStatusPayRound() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void spinWaitOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void spinWaitServer() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runMediaChain() {
        for (int i = 0; i < 3; i++) {
        }
        runVideoChain();
        new ExtMediaData().processComponentTwice();
    }

    public void spinWaitFiveB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void spinWaitTwoB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runVideoChain() {
        for (int i = 0; i < 2; i++) {
        }
        new VipVideoData().runExtensionTwice();
    }

    /**
     * Shared by runCommonRound and runContactSync. Each call makes 2 runEditStep calls through
     * runServerRound, then 1 pauseIdleLoop.
     */
    public void runEditChain() {
        for (int i = 0; i < 1; i++) {
        }
        runServerRound();
        new GenEditData().pauseIdleLoop();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This and each method below it only add one to callSteps, in the same way. As an int, the
     * counter wraps to a negative value after Integer.MAX_VALUE increments.
     */
    public void checkExtensions() {
        callSteps++;
    }

    public void clearExtensions() {
        callSteps++;
    }

    public void enableExtensions() {
        callSteps++;
    }

    public void loadExtension() {
        callSteps++;
    }

    public void loadExtensions() {
        callSteps++;
    }

    public void refreshComponentRound() {
        callSteps++;
    }

    public void refreshExtension() {
        callSteps++;
    }

    public void refreshExtensionData() {
        callSteps++;
    }

    public void refreshExtensions() {
        callSteps++;
    }

    public void registerExtensions() {
        callSteps++;
    }

    public void runExtensionRound() {
        callSteps++;
    }

    public void runExtensionStep() {
        callSteps++;
    }

    public void runPayTxpRound() {
        callSteps++;
    }

    public void runSyncRound() {
        callSteps++;
    }

    public void runThemeRound() {
        callSteps++;
    }

    public void unloadExtension() {
        callSteps++;
    }
}
