/*
 * Holds sixteen package-visible int fields with fixed start values, plus a private counter, and
 * two groups of methods. In the first group, every method except init begins with a for loop whose
 * body is empty; most of them then call local methods and methods on newly created objects of
 * other classes in this package, often twice in a row, so the number of outside calls multiplies
 * through the nesting. In the second group, from adjustAudioVolume to stopAudioPlayback, each
 * method only adds one to callSteps.
 */
package com.valnetra.sports.baselib.entity;

public class AuxAudioEntity {


    /**
     * Package-private, so other classes in this package can read or change these values directly.
     */
    int slot1 = 1;
    int slot2 = 2;
    int slot3 = 46;
    int slot4 = 39;
    int slot5 = 48;
    int slot6 = 51;
    int slot7 = 51;
    int slot8 = 58;
    int slot9 = 14;
    int slot10 = 22;
    int slot11 = 57;
    int slot12 = 94;
    int slot13 = 65;
    int slot14 = 32;
    int slot15 = 8;
    int slot16 = 22;

    /**
     * pollPayOnce contains only its loop, so the calls that leave this object are the two
     * spinFiveB calls, each made on a fresh AuxClientEntity.
     */
    public void syncClientTwice() {
        for (int i = 0; i < 2; i++) {
        }
        pollPayOnce();
        new AuxClientEntity().spinFiveB();
        pollPayOnce();
        new AuxClientEntity().spinFiveB();
    }

    public void retryVipVideo() {
        for (int i = 0; i < 2; i++) {
        }
        new VipVideoData().runAudioFourTimes();
        new VipVideoData().runAudioFourTimes();
    }

    /**
     * Each pollHelperTwice makes two runHelperBatch calls, so one call here makes four
     * runHelperBatch and two refreshPaySession calls in total.
     */
    public void syncMediaTwice() {
        for (int i = 0; i < 5; i++) {
        }
        pollHelperTwice();
        new AppMediaEntity().refreshPaySession();
        pollHelperTwice();
        new AppMediaEntity().refreshPaySession();
    }

    /**
     * sortSqlOnce makes one runAudioStep call, so each call here makes two runAudioStep and two
     * loadSortedRuns calls.
     */
    public void sortAuxTwice() {
        for (int i = 0; i < 5; i++) {
        }
        sortSqlOnce();
        new AuxSortEntity().loadSortedRuns();
        sortSqlOnce();
        new AuxSortEntity().loadSortedRuns();
    }

    /**
     * pollClientOnce runs sortAuxTwice and then spinFour, so one call here totals four
     * runAudioStep, four loadSortedRuns, two spinFour and two runHelperPass calls.
     */
    public void checkHelperOnce() {
        for (int i = 0; i < 1; i++) {
        }
        pollClientOnce();
        new BaseHelperEntity().runHelperPass();
        pollClientOnce();
        new BaseHelperEntity().runHelperPass();
    }

    /**
     * Each checkConfigOnce leads to one spinWaitThreeB and one refreshConfigCycle call, so this
     * method makes two of each plus two runHelperCheck calls.
     */
    public void checkHelperLater() {
        for (int i = 0; i < 3; i++) {
        }
        checkConfigOnce();
        new BaseHelperEntity().runHelperCheck();
        checkConfigOnce();
        new BaseHelperEntity().runHelperCheck();
    }

    public void refreshJsonTwice() {
        for (int i = 0; i < 2; i++) {
        }
        pauseThreeTimes();
        pauseThreeTimes();
    }

    /**
     * syncClientTwice makes two spinFiveB calls, so two rounds here give four spinFiveB and two
     * runHelperCycle calls.
     */
    public void probeHelperTwice() {
        for (int i = 0; i < 2; i++) {
        }
        syncClientTwice();
        new BaseHelperEntity().runHelperCycle();
        syncClientTwice();
        new BaseHelperEntity().runHelperCycle();
    }

    public void pollHelperTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleThreeTimes();
        new BaseHelperEntity().runHelperBatch();
        idleThreeTimes();
        new BaseHelperEntity().runHelperBatch();
    }

    /**
     * Each checkHelperLater doubles the calls beneath it, so one call here totals four
     * spinWaitThreeB, four refreshConfigCycle, four runHelperCheck and two runBatchK calls.
     */
    public void syncContactTwice() {
        for (int i = 0; i < 1; i++) {
        }
        checkHelperLater();
        new VipContactData().runBatchK();
        checkHelperLater();
        new VipContactData().runBatchK();
    }

    public void notifyComponent() {
        for (int i = 0; i < 4; i++) {
        }
        pollPayOnce();
        new ProComponentEntity().mainGraphPass();
    }

    public void notifyMediaOnce() {
        for (int i = 0; i < 5; i++) {
        }
        notifyComponent();
        new AppMediaEntity().waitThree();
    }

    /**
     * Has no body, so nothing in this class depends on init being called first.
     */
    public void init(){

    }

    public void pauseThreeTimes() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pollClientOnce() {
        for (int i = 0; i < 4; i++) {
        }
        sortAuxTwice();
        new AuxClientEntity().spinFour();
    }

    public void pollVipVideo() {
        for (int i = 0; i < 3; i++) {
        }
        pollClientOnce();
        new VipVideoData().runCommonFiveTimes();
    }

    public void pollPayOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void renderHtmlLoop() {
        for (int i = 0; i < 2; i++) {
        }
        new CoreHtmlEntity().syncTermsChain();
    }

    public void checkConfigOnce() {
        for (int i = 0; i < 1; i++) {
        }
        checkScoreOnce();
        new AppConfigData().refreshConfigCycle();
    }

    public void idleThreeTimesB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void waitTwoTimes() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void waitFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * waitFiveTimes has only its loop, so the single outside call is spinWaitThreeB on a new
     * AuxScoreEntity.
     */
    public void checkScoreOnce() {
        for (int i = 0; i < 2; i++) {
        }
        waitFiveTimes();
        new AuxScoreEntity().spinWaitThreeB();
    }

    public void checkDeviceOnce() {
        for (int i = 0; i < 4; i++) {
        }
        checkConfigOnce();
        new ExtDeviceEntity().runStatusNotify();
    }

    public void notifyManagerOnce() {
        for (int i = 0; i < 5; i++) {
        }
        idleThreeTimesB();
        new XmManagerEntity().runStatusChainB();
    }

    public void waitOneTime() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * pollHelperTwice contributes two runHelperBatch calls before syncCommonBatch runs.
     */
    public void pollTermsOnce() {
        for (int i = 0; i < 3; i++) {
        }
        pollHelperTwice();
        new ProTermsEntity().syncCommonBatch();
    }

    public void waitFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void sortSqlOnce() {
        for (int i = 0; i < 5; i++) {
        }
        idleThreeTimes();
        new XmSqlData().runAudioStep();
    }

    public void checkHelperLast() {
        for (int i = 0; i < 3; i++) {
        }
        waitTwoTimes();
        new BaseHelperEntity().runHelperFlow();
    }

    public void checkStatusOnce() {
        for (int i = 0; i < 5; i++) {
        }
        pollPayOnce();
        new AppStatusEntity().refreshExtSensor();
    }

    public void pauseTwoTimes() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Through syncMediaTwice, one call here makes four runHelperBatch and two refreshPaySession
     * calls, then one doNothingOnce call.
     */
    public void renderVipOnce() {
        for (int i = 0; i < 5; i++) {
        }
        syncMediaTwice();
        new VipVideoData().doNothingOnce();
    }

    public void idleThreeTimes() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * The counter starts at 0 for each instance and is never reset here. It wraps to a negative
     * value after Integer.MAX_VALUE increments.
     */
    public void adjustAudioVolume() {
        callSteps++;
    }

    public void bufferAudio() {
        callSteps++;
    }

    public void closeAudio() {
        callSteps++;
    }

    public void decodeAudio() {
        callSteps++;
    }

    public void flushAudio() {
        callSteps++;
    }

    public void loadAudio() {
        callSteps++;
    }

    public void loadAudioBuffer() {
        callSteps++;
    }

    public void mixAudio() {
        callSteps++;
    }

    public void openAudio() {
        callSteps++;
    }

    public void pauseAudio() {
        callSteps++;
    }

    /**
     * For example, playAudio followed by stopAudio on a new instance leaves callSteps at 2,
     * whatever order the counter methods are called in.
     */
    public void playAudio() {
        callSteps++;
    }

    public void playAudioCue() {
        callSteps++;
    }

    public void prepareAudio() {
        callSteps++;
    }

    public void prepareAudioTrack() {
        callSteps++;
    }

    public void releaseAudio() {
        callSteps++;
    }

    public void releaseAudioTrack() {
        callSteps++;
    }

    public void resetAudio() {
        callSteps++;
    }

    public void resumeAudio() {
        callSteps++;
    }

    public void runAudioCycle() {
        callSteps++;
    }

    public void startAudio() {
        callSteps++;
    }

    public void startAudioPlayback() {
        callSteps++;
    }

    public void stopAudio() {
        callSteps++;
    }

    public void stopAudioCue() {
        callSteps++;
    }

    /**
     * As with every method in this group, the increment is the only effect, so callSteps counts
     * calls, not playback state.
     */
    public void stopAudioPlayback() {
        callSteps++;
    }
}
