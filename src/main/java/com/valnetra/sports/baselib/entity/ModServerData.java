/*
 * Holds fixed integer settings and a group of methods that each count a local loop to a small
 * bound, with no effect on state, and then call other methods of this class and one method on a
 * newly created object of another class. Within this class the calls form a tree with no cycle,
 * ending in warmUpTwo or warmUpFour, so one top-level sequence fans out into many nested calls.
 * Six further methods only add one to a private counter.
 */
package com.valnetra.sports.baselib.entity;

/**
 * ModServerData
 */
@SuppressWarnings("unused")
public class ModServerData {

    // ==================== 字段 ====================
    int limitB = 30;
    /**
     * None of this class's methods read or change these fields; they keep their start values
     * unless other code in the package sets them.
     */
    int timeoutB = 38;
    int retryCountC = 17;
    int spareCount = 0;
    int delayB = 40;
    int retryCountB = 17;
    int levelA = 11;
    int delayA = 41;
    int timeoutA = 38;
    int sampleRateB = 85;
    int retryCountA = 16;
    int bufferSizeB = 64;
    int sampleRateA = 51;
    int poolSize = 64;
    int limitA = 70;
    int bufferSizeA = 48;

    // ==================== 方法 ====================

    public void runMatchSequence() {
        // The loop only counts step up to 4 and is discarded. The effect comes from the two
        // rounds: each runs runMainSequence, which itself calls runCommonStep twice, so one call
        // here runs runCommonStep four times.
        int step = 0;
        while (step < 4) { step++; }
        runMainSequence();
        new BaseMatchData().runMatchRound();
        runMainSequence();
        new BaseMatchData().runMatchRound();
    }

    public void runClientSequence() {
        int step = 0;
        while (step < 1) { step++; }
        runPayStep();
        new AuxClientEntity().runHomeChain();
        runPayStep();
        new AuxClientEntity().runHomeChain();
    }

    public void runSettingSequence() {
        int step = 0;
        while (step < 3) { step++; }
        // Each runSearchStep runs runClientSequence, which runs runPayStep twice, so one call here
        // reaches runPayStep four times and, through it, runEditStep and runCommonStep four times
        // each.
        runSearchStep();
        new AuxSettingEntity().reloadSettingChain();
        runSearchStep();
        new AuxSettingEntity().reloadSettingChain();
    }

    public void runMainSequence() {
        int step = 0;
        while (step < 2) { step++; }
        runCommonStep();
        new GenMainData().refreshClientChain();
        runCommonStep();
        new GenMainData().refreshClientChain();
    }

    public void warmUpOne() {
        int step = 0;
        while (step < 1) { step++; }
    }

    public void warmUpTwo() {
        int step = 0;
        while (step < 2) { step++; }
    }

    public void warmUpFour() {
        int step = 0;
        while (step < 4) { step++; }
    }

    public void runHelperPrelude() {
        int step = 0;
        while (step < 1) { step++; }
        warmUpFour();
        new BaseHelperEntity().runHelperRound();
    }

    public void runEditStep() {
        int step = 0;
        while (step < 5) { step++; }
        runCommonStep();
        new GenEditData().resetMatchChain();
    }

    public void runPayStep() {
        int step = 0;
        while (step < 4) { step++; }
        runEditStep();
        new XmPayEntity().refreshComponentChain();
    }

    public void runTermsStep() {
        int step = 0;
        while (step < 2) { step++; }
        runCommonStep();
        new ProTermsEntity().refreshTermsChain();
    }

    public void runSearchStep() {
        int step = 0;
        while (step < 5) { step++; }
        runClientSequence();
        new ExtSearchData().broadcastSearchUpdate();
    }

    public void runAboutStep() {
        int step = 0;
        while (step < 5) { step++; }
        runNetworkStep();
        new AppAboutData().pauseOnce();
    }

    /**
     * init has no body; the screens call it before other methods, so it can be called any number
     * of times with no effect.
     */
    public void init() {
    }

    public void runExtensionStep() {
        int step = 0;
        while (step < 1) { step++; }
        warmUpFour();
        new AuxExtensionData().runAboutRound();
    }

    public void runNetworkStep() {
        int step = 0;
        while (step < 4) { step++; }
        runComponentStep();
        new XmNetworkEntity().idleWaitE();
    }

    public void runComponentStep() {
        int step = 0;
        while (step < 5) { step++; }
        warmUpTwo();
        new ProComponentEntity().proHomeSync();
    }

    public void runCommonStep() {
        int step = 0;
        while (step < 1) { step++; }
        runComponentStep();
        new ModCommonData().runFontChainA();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    public void closeServerSession() {
        // callSteps starts at 0 and each of these six methods adds one; nothing in this class
        // reads it, and past Integer.MAX_VALUE it would wrap to a negative value.
        callSteps++;
    }

    public void connectServer() {
        callSteps++;
    }

    public void loadServerConfig() {
        callSteps++;
    }

    public void pullServerData() {
        callSteps++;
    }

    public void pushServerData() {
        callSteps++;
    }

    public void syncServerStatus() {
        callSteps++;
    }
}
