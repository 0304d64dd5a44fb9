/*
 * Follows the same layout as BaseHelperEntity: an empty init, package-private int slots, and chain
 * methods that run a short counting loop, call other methods here and then call one method on a
 * newly built object. A final block of methods each add one to callSteps. The deepest chain starts
 * at runPivotCheck and runPreviewRounds and multiplies through runSpinWaitRounds, runExtensionPair
 * and runNetworkStep. No method takes arguments or returns a value.
 */
package com.valnetra.sports.baselib.entity;

public class BaseMatchData {

    public void init() {
    }

    int slot1 = 80;
    int slot2 = 36;
    int slot3 = 92;
    int slot4 = 87;
    int slot5 = 31;
    int slot6 = 75;
    int slot7 = 24;
    int slot8 = 17;
    int slot9 = 70;
    int slot10 = 90;
    int slot11 = 54;
    int slot12 = 17;

    /**
     * runWarmStep runs first, so ModGraphEntity.warmUp on one new object precedes runSortCycle on
     * another; the two calls never share an object.
     */
    public void runGraphSortStep() {
        for (int i = 0; i < 4; i++) {}
        runWarmStep();
        new ModGraphEntity().runSortCycle();
    }

    public void idleLoop() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Carries all of runPreviewRounds, including the eight network steps counted there, before a
     * single AuxSortEntity.probePivots.
     */
    public void runPivotCheck() {
        for (int i = 0; i < 3; i++) {}
        runPreviewRounds();
        new AuxSortEntity().probePivots();
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runTallyOnce() {
        for (int i = 0; i < 4; i++) {}
        idleOnce();
        new AuxSortEntity().tallyCounts();
    }

    /**
     * Each runDoNothingStep goes through runPauseCheck to AppAboutData.pauseFourTimes, then
     * VipVideoData.doNothingThrice. One call therefore reaches pauseFourTimes twice and
     * tallyCounts twice, alternating.
     */
    public void runTallyRounds() {
        for (int i = 0; i < 2; i++) {}
        runDoNothingStep();
        new AuxSortEntity().tallyCounts();
        runDoNothingStep();
        new AuxSortEntity().tallyCounts();
    }

    public void runContactStep() {
        for (int i = 0; i < 5; i++) {}
        runGraphSortStep();
        new AuxClientEntity().runContactCycle();
    }

    /**
     * Two tally-then-dequeue pairs run in sequence; the second runTallyOnce starts only after the
     * first ExtPayEntity.dequeuePaymentStage returns.
     */
    public void runPaymentRounds() {
        for (int i = 0; i < 3; i++) {}
        runTallyOnce();
        new ExtPayEntity().dequeuePaymentStage();
        runTallyOnce();
        new ExtPayEntity().dequeuePaymentStage();
    }

    public void runDoNothingStep() {
        for (int i = 0; i < 1; i++) {}
        runPauseCheck();
        new VipVideoData().doNothingThrice();
    }

    public void runSpinWaitRounds() {
        for (int i = 0; i < 2; i++) {}
        runExtensionPair();
        new AuxScoreEntity().spinWaitTwoC();
        runExtensionPair();
        new AuxScoreEntity().spinWaitTwoC();
    }

    /**
     * One call gives 2 runSpinWaitRounds, 4 runExtensionPair and 8 runNetworkStep. That means 8
     * ModGraphEntity.warmUp, 8 XmPayEntity.refreshNetworkHome and 8
     * ProTermsEntity.syncExtensionCycle calls, plus 4 AuxScoreEntity calls and 2 BaseCameraEntity
     * calls.
     */
    public void runPreviewRounds() {
        for (int i = 0; i < 1; i++) {}
        runSpinWaitRounds();
        new BaseCameraEntity().readPreviewFps();
        runSpinWaitRounds();
        new BaseCameraEntity().readPreviewFps();
    }

    /**
     * The path runs runContactStep, runGraphSortStep, runWarmStep, idleOnce,
     * ModGraphEntity.warmUp, ModGraphEntity.runSortCycle and AuxClientEntity.runContactCycle, then
     * ProTermsEntity.syncContactBatch.
     */
    public void runContactBatchStep() {
        for (int i = 0; i < 1; i++) {}
        runContactStep();
        new ProTermsEntity().syncContactBatch();
    }

    public void runGenRefresh() {
        for (int i = 0; i < 4; i++) {}
        idleOnce();
        new AppMediaEntity().refreshGenMain();
    }

    public void runWarmStep() {
        for (int i = 0; i < 2; i++) {}
        idleOnce();
        new ModGraphEntity().warmUp();
    }

    public void runExtensionPair() {
        for (int i = 0; i < 1; i++) {}
        runNetworkStep();
        new ProTermsEntity().syncExtensionCycle();
        runNetworkStep();
        new ProTermsEntity().syncExtensionCycle();
    }

    /**
     * Makes two runContactStep passes, each ending in AuxClientEntity.runContactCycle and each
     * followed by ProHomeEntity.forwardAudio.
     */
    public void runAudioRounds() {
        for (int i = 0; i < 3; i++) {}
        runContactStep();
        new ProHomeEntity().forwardAudio();
        runContactStep();
        new ProHomeEntity().forwardAudio();
    }

    /**
     * Has the same shape as runPaymentRounds, but each pair ends with
     * ProTermsEntity.syncExtensionCycle, the call runExtensionPair also makes.
     */
    public void runExtensionRounds() {
        for (int i = 0; i < 4; i++) {}
        runTallyOnce();
        new ProTermsEntity().syncExtensionCycle();
        runTallyOnce();
        new ProTermsEntity().syncExtensionCycle();
    }

    public void runNetworkStep() {
        for (int i = 0; i < 1; i++) {}
        runWarmStep();
        new XmPayEntity().refreshNetworkHome();
    }

    /**
     * The only chain here that builds an AppAboutData; runDoNothingStep, runTallyRounds and
     * runFontCheck all reach it.
     */
    public void runPauseCheck() {
        for (int i = 0; i < 3; i++) {}
        idleLoop();
        new AppAboutData().pauseFourTimes();
    }

    /**
     * Both runDoNothingStep passes inside runTallyRounds finish before
     * ExtDeviceEntity.runFontLoad.
     */
    public void runFontCheck() {
        for (int i = 0; i < 1; i++) {}
        runTallyRounds();
        new ExtDeviceEntity().runFontLoad();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * From here on each method only adds one to callSteps, so their call order does not matter.
     * The int wraps to a negative value after 2147483647 increments on one instance.
     */
    public void applyEditState() {
        callSteps++;
    }

    public void buildModelList() {
        callSteps++;
    }

    public void cacheMatchLineup() {
        callSteps++;
    }

    public void cacheToolsList() {
        callSteps++;
    }

    public void checkEditResult() {
        callSteps++;
    }

    public void checkMatchState() {
        callSteps++;
    }

    public void checkMatchStatus() {
        callSteps++;
    }

    public void clearMatchHistory() {
        callSteps++;
    }

    public void clearMatchQueue() {
        callSteps++;
    }

    public void finishEditPass() {
        callSteps++;
    }

    public void finishModelPass() {
        callSteps++;
    }

    public void flushMatchEvents() {
        callSteps++;
    }

    public void flushMatchStage() {
        callSteps++;
    }

    public void loadEditBase() {
        callSteps++;
    }

    public void loadMatchDetail() {
        callSteps++;
    }

    public void loadMatchList() {
        callSteps++;
    }

    public void loadMatchSchedule() {
        callSteps++;
    }

    public void loadMatchStage() {
        callSteps++;
    }

    public void loadMatchStep() {
        callSteps++;
    }

    public void loadMatchVenue() {
        callSteps++;
    }

    public void loadToolsData() {
        callSteps++;
    }

    public void matchBaseStep() {
        callSteps++;
    }

    public void matchDataStep() {
        callSteps++;
    }

    public void mergeMatchResults() {
        callSteps++;
    }

    public void prepareEditData() {
        callSteps++;
    }

    public void prepareMatchFeed() {
        callSteps++;
    }

    public void prepareMatchStage() {
        callSteps++;
    }

    public void refreshMatchCache() {
        callSteps++;
    }

    public void refreshMatchChain() {
        callSteps++;
    }

    public void refreshMatchData() {
        callSteps++;
    }

    public void refreshMatchScores() {
        callSteps++;
    }

    public void reloadMatchBatch() {
        callSteps++;
    }

    public void resetMatchStats() {
        callSteps++;
    }

    public void runBaseStepA() {
        callSteps++;
    }

    public void runBaseStepB() {
        callSteps++;
    }

    public void runBaseStepC() {
        callSteps++;
    }

    public void runBaseStepD() {
        callSteps++;
    }

    public void runBaseStepE() {
        callSteps++;
    }

    public void runBaseStepF() {
        callSteps++;
    }

    public void runBaseStepG() {
        callSteps++;
    }

    public void runBaseStepH() {
        callSteps++;
    }

    public void runMatchApply() {
        callSteps++;
    }

    public void runMatchCheck() {
        callSteps++;
    }

    public void runMatchCycle() {
        callSteps++;
    }

    public void runMatchFlush() {
        callSteps++;
    }

    public void runMatchLoad() {
        callSteps++;
    }

    public void runMatchOne() {
        callSteps++;
    }

    public void runMatchPass() {
        callSteps++;
    }

    public void runMatchRefresh() {
        callSteps++;
    }

    public void runMatchRound() {
        callSteps++;
    }

    public void runMatchSetup() {
        callSteps++;
    }

    public void runMatchStep() {
        callSteps++;
    }

    public void runMatchSync() {
        callSteps++;
    }

    public void runMatchTask() {
        callSteps++;
    }

    public void runMatchThree() {
        callSteps++;
    }

    public void runMatchTwo() {
        callSteps++;
    }

    public void runMatchUpdate() {
        callSteps++;
    }

    public void sortMatchStage() {
        callSteps++;
    }

    public void sortMatchTable() {
        callSteps++;
    }

    public void sortModelTools() {
        callSteps++;
    }

    public void syncMatchChain() {
        callSteps++;
    }

    public void syncMatchRoster() {
        callSteps++;
    }

    public void syncMatchScores() {
        callSteps++;
    }

    public void syncMatchState() {
        callSteps++;
    }

    public void syncMatchStep() {
        callSteps++;
    }

    public void syncScoreStep() {
        callSteps++;
    }

    public void syncStatusStep() {
        callSteps++;
    }

    public void syncTeamStep() {
        callSteps++;
    }

    public void tickMatchTimer() {
        callSteps++;
    }

    public void updateMatchCache() {
        callSteps++;
    }

    public void updateMatchClock() {
        callSteps++;
    }

    public void updateMatchStatus() {
        callSteps++;
    }
}
