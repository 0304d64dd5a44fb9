/*
 * Calls from method to method through a tree of no-argument methods, down to other entity classes.
 * Most run methods call other methods of this class and then call one method on a new helper
 * instance, often running that pair twice, so the call count doubles at each level. The spin
 * methods, runGraphCycle and runHomeChain contain only counted loops and call nothing, so they end
 * the tree. The methods declared before callSteps read and write no field of this class. The only
 * state is callSteps, which each of the ten client methods increments, and no call order is
 * needed.
 */
package com.valnetra.sports.baselib.entity;

public class AuxClientEntity {
    int valueA = 89;
    int valueB = 39;
    int valueC = 60;
    int valueD = 85;
    int valueE = 78;
    int valueF = 90;
    int valueG = 22;
    int valueH = 90;
    int valueI = 12;
    int valueJ = 83;
    int valueK = 8;
    int valueL = 97;
    int valueM = 62;
    int valueN = 15;
    int valueO = 27;

    /**
     * Each call runs runExtensionCycle twice and runHelperOnce twice. runExtensionCycle itself
     * runs runSettingSingle and runEditChain twice each, so one call here reaches pollHelperFive
     * four times and runEditChain four times.
     */
    public void runHelperCycle() {
        for (int i = 0; i < 3; i++) {}
        runExtensionCycle();
        new BaseHelperEntity().runHelperOnce();
        runExtensionCycle();
        new BaseHelperEntity().runHelperOnce();
    }

    /**
     * Runs runHelperCycle twice, so one call gives four runExtensionCycle calls, four
     * runHelperOnce calls and two syncMediaChain calls.
     */
    public void runHtmlCycle() {
        for (int i = 0; i < 3; i++) {}
        runHelperCycle();
        new CoreHtmlEntity().syncMediaChain();
        runHelperCycle();
        new CoreHtmlEntity().syncMediaChain();
    }

    /**
     * Each runContactCycle gives four pollHelperFive calls and two idleB calls, so one
     * runStatusCycle gives eight pollHelperFive calls, four idleB calls and two syncModCommon
     * calls. runSortAux, runSensorSingle and every method built on them carry this cost.
     */
    public void runStatusCycle() {
        for (int i = 0; i < 4; i++) {}
        runContactCycle();
        new AppStatusEntity().syncModCommon();
        runContactCycle();
        new AppStatusEntity().syncModCommon();
    }

    public void runMediaCycle() {
        for (int i = 0; i < 2; i++) {}
        spinLoopA();
        new AppMediaEntity().syncAuxAudio();
        spinLoopA();
        new AppMediaEntity().syncAuxAudio();
    }

    public void runGraphCycle() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runMediaAlt() {
        for (int i = 0; i < 4; i++) {}
        runGraphCycle();
        new AppMediaEntity().syncAuxSetting();
        runGraphCycle();
        new AppMediaEntity().syncAuxSetting();
    }

    /**
     * Uses a separate AuxSettingEntity for each pollHelperFive call, so any instance state it
     * keeps does not carry from the first call to the second.
     */
    public void runSettingCycle() {
        for (int i = 0; i < 3; i++) {}
        new AuxSettingEntity().pollHelperFive();
        new AuxSettingEntity().pollHelperFive();
    }

    public void runSearchCycle() {
        for (int i = 0; i < 1; i++) {}
        runHelperAlt();
        new ExtSearchData().refreshSearchIndex();
        runHelperAlt();
        new ExtSearchData().refreshSearchIndex();
    }

    public void runCameraCycle() {
        for (int i = 0; i < 2; i++) {}
        runRecursivePay();
        new BaseCameraEntity().applyJpegQuality();
        runRecursivePay();
        new BaseCameraEntity().applyJpegQuality();
    }

    /**
     * Each runMediaCycle reaches syncAuxAudio twice, so one call here makes four syncAuxAudio
     * calls and two syncCameraChain calls.
     */
    public void runMainDataCycle() {
        for (int i = 0; i < 5; i++) {}
        runMediaCycle();
        new GenMainData().syncCameraChain();
        runMediaCycle();
        new GenMainData().syncCameraChain();
    }

    public void runContactCycle() {
        for (int i = 0; i < 2; i++) {}
        runSettingCycle();
        new VipContactData().idleB();
        runSettingCycle();
        new VipContactData().idleB();
    }

    public void runExtensionCycle() {
        for (int i = 0; i < 1; i++) {}
        runSettingSingle();
        new AuxExtensionData().runEditChain();
        runSettingSingle();
        new AuxExtensionData().runEditChain();
    }

    /**
     * runComponentCycle runs runHtmlSingle twice, and each runHtmlSingle runs runHelperCycle once.
     * One call here therefore reaches runHelperCycle four times, runExtensionCycle eight times,
     * sortAudioEntries four times and closePaymentStageEleven twice.
     */
    public void runPayCycle() {
        for (int i = 0; i < 1; i++) {}
        runComponentCycle();
        new ExtPayEntity().closePaymentStageEleven();
        runComponentCycle();
        new ExtPayEntity().closePaymentStageEleven();
    }

    public void runComponentCycle() {
        for (int i = 0; i < 1; i++) {}
        runHtmlSingle();
        new ProComponentEntity().sortAudioEntries();
        runHtmlSingle();
        new ProComponentEntity().sortAudioEntries();
    }

    public void runCameraOnce() {
        for (int i = 0; i < 3; i++) {}
        spinThree();
        new BaseCameraEntity().refreshExposure();
    }

    public void spinThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runSensorChain() {
        for (int i = 0; i < 5; i++) {}
        runSortAux();
        new ExtSensorEntity().encryptSensorStageEighteen();
    }

    public void runSortChain() {
        for (int i = 0; i < 4; i++) {}
        runPayChain();
        new CoreSortData().syncContacts();
    }

    public void runHomeChain() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runHomeSingle() {
        for (int i = 0; i < 1; i++) {}
        runSensorSingle();
        new ProHomeEntity().idleCycleOne();
    }

    /**
     * The tree nests runTermsChain, runSensorChain, runSortAux and runStatusCycle, so
     * syncCommonBatch runs only after the whole runStatusCycle tree, mergeRunsThree and
     * encryptSensorStageEighteen.
     */
    public void runTermsChain() {
        for (int i = 0; i < 5; i++) {}
        runSensorChain();
        new ProTermsEntity().syncCommonBatch();
    }

    public void runSortAux() {
        for (int i = 0; i < 3; i++) {}
        runStatusCycle();
        new AuxSortEntity().mergeRunsThree();
    }

    public void spinTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runPayChain() {
        for (int i = 0; i < 3; i++) {}
        runHomeChain();
        new ExtPayEntity().loadPaymentStageTen();
    }

    public void runHtmlSingle() {
        for (int i = 0; i < 1; i++) {}
        runHelperCycle();
        new CoreHtmlEntity().syncPayQueryChain();
    }

    public void runAboutChain() {
        for (int i = 0; i < 5; i++) {}
        runContactCycle();
        new AppAboutData().scheduleMediaSyncB();
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void spinFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runVideoChain() {
        for (int i = 0; i < 4; i++) {}
        runMediaData();
        new VipVideoData().runComponentTwice();
    }

    public void spinLoopA() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runFileChain() {
        for (int i = 0; i < 1; i++) {}
        runSensorSingle();
        new GenFileData().refreshCommonChain();
    }

    /**
     * Has an empty body, so no method here needs it to run first.
     */
    public void init() {}

    public void runMediaData() {
        for (int i = 0; i < 1; i++) {}
        runGraphCycle();
        new ExtMediaData().idleThree();
    }

    public void runHelperAlt() {
        for (int i = 0; i < 2; i++) {}
        new BaseHelperEntity().runHelperAltOnce();
    }

    public void spinOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void spinFiveB() {
        for (int i = 0; i < 5; i++) {}
    }

    public void runSettingSingle() {
        for (int i = 0; i < 1; i++) {}
        runGraphCycle();
        new AuxSettingEntity().pollHelperFive();
    }

    public void runRecursivePay() {
        for (int i = 0; i < 1; i++) {}
        new XmPayEntity().refreshVideoChain();
    }

    public void runHomeAlt() {
        for (int i = 0; i < 1; i++) {}
        runHomeChain();
        new ProHomeEntity().aboutSyncFlow();
    }

    /**
     * Shared base of runHomeSingle and runFileChain: the full runStatusCycle tree runs before
     * probeSensorStage.
     */
    public void runSensorSingle() {
        for (int i = 0; i < 4; i++) {}
        runStatusCycle();
        new ExtSensorEntity().probeSensorStage();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the ten client methods from here on only adds one to callSteps, so the counter
     * equals the number of such calls on this instance. Because it is an int, it wraps to a
     * negative value after Integer.MAX_VALUE calls.
     */
    public void connectClient() {
        callSteps++;
    }

    public void disconnectClient() {
        callSteps++;
    }

    public void flushClientQueue() {
        callSteps++;
    }

    public void loadClientConfig() {
        callSteps++;
    }

    public void pingClient() {
        callSteps++;
    }

    public void releaseClientCache() {
        callSteps++;
    }

    /**
     * Unlike the earlier chain methods, this one calls no other method and only counts a step.
     */
    public void runClientChain() {
        callSteps++;
    }

    public void syncClientQueue() {
        callSteps++;
    }

    public void syncClientState() {
        callSteps++;
    }

    public void updateClientSession() {
        callSteps++;
    }
}
