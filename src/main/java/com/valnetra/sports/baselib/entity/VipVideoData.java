/*
 * Holds sixteen fixed int values plus startIndex, all set by an instance initializer, and a
 * private counter. Twelve methods at the end of the class only increment that counter. Most run
 * methods first call other methods of this class, then create a new object of another class and
 * call one method on it, often repeating that pair twice. Calls among this class's own methods
 * form no cycle; each chain ends in runExtensionTwice or one of the doNothing methods. The
 * activity calls init, doNothingOnceC, doNothingOnce and runComponentTwiceB.
 */
package com.valnetra.sports.baselib.entity;

public class VipVideoData {
    int sampleCountA;
    int sampleCountB;
    int sampleCountC;
    int sampleCountD;
    int sampleCountE;
    int sampleCountF;
    int startIndex;
    int sampleCountG;
    int sampleCountH;
    int sampleCountI;
    int sampleCountJ;
    int sampleCountK;
    int sampleCountL;
    int sampleCountM;
    int sampleCountN;
    int sampleCountO;
    int sampleCountP;

    {
        // The initializer runs for every new instance before its constructor body, so each
        // instance starts with these same values. No method shown reads or changes them afterward.
        sampleCountC = 69;
        sampleCountA = 9;
        sampleCountE = 10;
        sampleCountG = 58;
        sampleCountL = 52;
        sampleCountM = 87;
        sampleCountH = 49;
        sampleCountI = 66;
        sampleCountD = 25;
        sampleCountB = 77;
        sampleCountF = 17;
        sampleCountJ = 98;
        sampleCountK = 19;
        sampleCountN = 70;
        sampleCountO = 70;
        sampleCountP = 31;
        startIndex = 0;
    }

    /**
     * Each of the two runMainStep calls goes to its own new CoreSortData. runConfigThrice first
     * descends through runAudioFourTimes, runComponentOnce and runMediaTwice before reaching
     * AppConfigData.
     */
    public void runSortTwiceA() {
        for (int i = 0; i < 2; i++) {
        }
        runConfigThrice();
        new CoreSortData().runMainStep();
        runConfigThrice();
        new CoreSortData().runMainStep();
    }

    public void runModGraphTwice() {
        for (int i = 0; i < 2; i++) {
        }
        doNothingThrice();
        new ModGraphEntity().runAuxClientCycle();
        doNothingThrice();
        new ModGraphEntity().runAuxClientCycle();
    }

    public void runSortTwiceB() {
        for (int i = 0; i < 2; i++) {
        }
        runSortFiveTimes();
        new AuxSortEntity().stepRanks();
        runSortFiveTimes();
        new AuxSortEntity().stepRanks();
    }

    /**
     * How many times a method calls out is set by its statements, not by its name or loop bound.
     * This one calls runGraphFourTimes twice and runComponentRound twice.
     */
    public void runExtensionOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runGraphFourTimes();
        new AuxExtensionData().runComponentRound();
        runGraphFourTimes();
        new AuxExtensionData().runComponentRound();
    }

    public void runComponentTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runGraphFourTimes();
        new ProComponentEntity().applyConfigDefaults();
        runGraphFourTimes();
        new ProComponentEntity().applyConfigDefaults();
    }

    /**
     * Makes exactly two calls, each on a separate new ProTermsEntity.
     */
    public void runTermsFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
        new ProTermsEntity().syncCommonStep();
        new ProTermsEntity().syncCommonStep();
    }

    public void runMediaTwice() {
        for (int i = 0; i < 1; i++) {
        }
        doNothingTwice();
        new ExtMediaData().idleFive();
        doNothingTwice();
        new ExtMediaData().idleFive();
    }

    public void runMainFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
        runAudioThrice();
        new GenMainData().probeVipStep();
        runAudioThrice();
        new GenMainData().probeVipStep();
    }

    public void runSortOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runHelperFourTimes();
        new AuxSortEntity().flushRuns();
        runHelperFourTimes();
        new AuxSortEntity().flushRuns();
    }

    public void runAudioThrice() {
        for (int i = 0; i < 3; i++) {
        }
        doNothingFourTimes();
        new AuxAudioEntity().waitFourTimes();
        doNothingFourTimes();
        new AuxAudioEntity().waitFourTimes();
    }

    public void runClientFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
        new XmClientData().runStatusChain();
        new XmClientData().runStatusChain();
    }

    public void runHelperFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
        runSettingFourTimes();
        new BaseHelperEntity().runHelperStep();
        runSettingFourTimes();
        new BaseHelperEntity().runHelperStep();
    }

    /**
     * Call counts multiply down the chain. One call here runs runCommonFiveTimes twice, each
     * running runSortTwiceA once, which runs runConfigThrice twice. That makes four
     * runConfigThrice calls and four CoreSortData.runMainStep calls per call of this method.
     */
    public void runTermsTwiceA() {
        for (int i = 0; i < 2; i++) {
        }
        runCommonFiveTimes();
        new ProTermsEntity().refreshNetworkCycle();
        runCommonFiveTimes();
        new ProTermsEntity().refreshNetworkCycle();
    }

    /**
     * Reached from the activity's processSocketMapCache. Each of its two runMatchOnce calls ends
     * in one BaseMatchData.runMatchStep, so one call yields two runMatchStep and two
     * managerRefreshCycle calls, each on a new object.
     */
    public void runComponentTwiceB() {
        for (int i = 0; i < 2; i++) {
        }
        runMatchOnce();
        new ProComponentEntity().managerRefreshCycle();
        runMatchOnce();
        new ProComponentEntity().managerRefreshCycle();
    }

    public void runTermsTwiceB() {
        for (int i = 0; i < 2; i++) {
        }
        runSortOnceB();
        new ProTermsEntity().syncConfigStep();
        runSortOnceB();
        new ProTermsEntity().syncConfigStep();
    }

    /**
     * One runComponentTwiceB call comes first, so refreshCameraChain runs only after both
     * runMatchOnce passes have returned.
     */
    public void runNetworkFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
        runComponentTwiceB();
        new XmNetworkEntity().refreshCameraChain();
    }

    public void runMatchOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runExtensionTwice();
        new BaseMatchData().runMatchStep();
    }

    public void runHtmlThrice() {
        for (int i = 0; i < 3; i++) {
        }
        runDeviceOnce();
        new CoreHtmlEntity().syncPayChain();
    }

    public void runHomeThrice() {
        for (int i = 0; i < 3; i++) {
        }
        doNothingOnceC();
        new ProHomeEntity().fileHylRelay();
    }

    /**
     * Unlike the other Once methods it loops twice, but it still makes a single runDeviceBatch
     * call.
     */
    public void runSortOnceB() {
        for (int i = 0; i < 2; i++) {
        }
        new CoreSortData().runDeviceBatch();
    }

    public void runDeviceOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runSortOnceB();
        new ExtDeviceEntity().runSortPass();
    }

    public void runStatusOnce() {
        for (int i = 0; i < 1; i++) {
        }
        doNothingFourTimes();
        new AppStatusEntity().syncProHome();
    }

    /**
     * Calls no other method, so runMatchOnce's first step returns at once and
     * BaseMatchData.runMatchStep is the only work it causes.
     */
    public void runExtensionTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSettingFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
        new XmPayEntity().refreshSettingFont();
    }

    public void runComponentOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runMediaTwice();
        new ProComponentEntity().refreshComponentStep();
    }

    public void runSortFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
        doNothingTwice();
        new AuxSortEntity().probePivots();
    }

    public void runModGraphFive() {
        for (int i = 0; i < 5; i++) {
        }
        runModGraphTwice();
        new ProComponentEntity().matchBaseRound();
    }

    public void doNothingFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runHomeFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
        runExtensionFiveTimes();
        new ProHomeEntity().networkRelay();
    }

    public void runGraphFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
        runAudioFourTimes();
        new ModGraphEntity().runClientCycle();
    }

    public void runConfigThrice() {
        for (int i = 0; i < 3; i++) {
        }
        runAudioFourTimes();
        new AppConfigData().refreshClientInfo();
    }

    public void runPaymentFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
        doNothingOnceC();
        new ExtPayEntity().drainPaymentStageTwentyEight();
    }

    public void doNothingTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runNetworkTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runStatusOnce();
        new XmNetworkEntity().refreshVideoData();
    }

    public void runSettingOnce() {
        for (int i = 0; i < 1; i++) {
        }
        runTermsTwiceA();
        new AuxSettingEntity().reloadSensorPair();
    }

    public void doNothingOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void doNothingOnceB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Empty. All state is already set by the field initializers and the instance initializer, so
     * calling it or not changes nothing shown.
     */
    public void init() {
    }

    public void doNothingThrice() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void doNothingOnceC() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each call leads to two runConfigThrice calls via runSortTwiceA, then one runFontChainA on a
     * new ModCommonData.
     */
    public void runCommonFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
        runSortTwiceA();
        new ModCommonData().runFontChainA();
    }

    public void runAudioFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
        // runComponentOnce finishes its runMediaTwice chain and ProComponentEntity call before
        // notifyComponent runs on a new AuxAudioEntity.
        runComponentOnce();
        new AuxAudioEntity().notifyComponent();
    }

    public void runExtensionFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
        new AuxExtensionData().runPayTxpRound();
    }

    /**
     * Runs runHelperFourTimes once, which calls runSettingFourTimes twice. That gives two
     * refreshSettingFont calls and two runHelperStep calls before extensionMediaStep.
     */
    public void runHelperThrice() {
        for (int i = 0; i < 3; i++) {
        }
        runHelperFourTimes();
        new ProComponentEntity().extensionMediaStep();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This and the eleven methods after it do nothing but add one to callSteps, so the counter
     * tallies calls to all twelve combined. As an int it wraps to a negative value after
     * 2,147,483,647 increments.
     */
    public void cacheVipVideos() {
        callSteps++;
    }

    public void checkVipAccess() {
        callSteps++;
    }

    public void clearVipCache() {
        callSteps++;
    }

    public void loadVideo() {
        callSteps++;
    }

    public void loadVipVideos() {
        callSteps++;
    }

    public void prepareVipModule() {
        callSteps++;
    }

    public void probeVipTail() {
        callSteps++;
    }

    public void refreshVideo() {
        callSteps++;
    }

    public void runLoginOnce() {
        callSteps++;
    }

    public void runVideoChain() {
        callSteps++;
    }

    public void runVideoStep() {
        callSteps++;
    }

    public void syncVipModule() {
        callSteps++;
    }
}
