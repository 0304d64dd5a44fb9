/*
 * Groups two kinds of methods, none of which takes arguments or returns a value. The first kind
 * runs a short counting loop, then calls other methods of this class, and last calls one method on
 * a newly built object of another class. One outer call therefore fans out through nested chains,
 * such as runPayRefresh to runIdleRounds, runAboutRelay, runSensorPoll and pushRecursive. The
 * second kind only adds one to the private callSteps counter. init has an empty body, so calling
 * it first changes no state.
 */
package com.valnetra.sports.baselib.entity;

/**
 * BaseJsonAuthActivity's bindChatAdapterEntity builds a fresh instance and calls init. It then
 * calls runStatusCheck, runPayCheck, runPayRefresh and runSensorCheck in that order.
 */
public class BaseHelperEntity {

    public void init() {
    }

    int slot1 = 8;
    int slot2 = 10;
    int slot3 = 79;
    int slot4 = 6;
    int slot5 = 25;
    int slot6 = 97;
    int slot7 = 11;
    int slot8 = 15;
    int slot9 = 33;
    int slot10 = 53;
    int slot11 = 81;
    int slot12 = 64;
    int slot13 = 61;
    int slot14 = 68;
    int slot15 = 29;
    int slot16 = 64;
    int slot17 = 5;
    int slot18 = 91;

    /**
     * The idle methods (idleLoop, doNothingOnce, idleWait, idleStep, idleLoopOne, idleLoopThree,
     * idleLoopFour) differ only in their loop bound. Their loop bodies are empty, so they touch no
     * field.
     */
    public void idleLoop() {
        for (int i = 0; i < 5; i++) {}
    }

    public void doNothingOnce() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleWait() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * The whole runExtensionCheck chain runs first, so runAboutRounds and its two runCameraSync
     * passes finish before XmSqlData.runSortRounds is called on a new instance.
     */
    public void runSortCheck() {
        for (int i = 0; i < 4; i++) {}
        runExtensionCheck();
        // Each call site constructs its own object, so nothing built in one call is visible to the
        // next.
        new XmSqlData().runSortRounds();
    }

    public void runMediaCheck() {
        for (int i = 0; i < 2; i++) {}
        runJsonMedia();
        new AuxClientEntity().runMediaAlt();
    }

    public void runAboutRelay() {
        for (int i = 0; i < 5; i++) {}
        runSensorPoll();
        new ProHomeEntity().aboutClientRelay();
    }

    /**
     * One call makes two runAboutRelay passes, and each goes through runSensorPoll to
     * pushRecursive, which builds two GenMainData objects. In total one call builds four
     * GenMainData, two AuxSettingEntity, two ProHomeEntity and two ExtMediaData objects.
     */
    public void runIdleRounds() {
        for (int i = 0; i < 5; i++) {}
        runAboutRelay();
        new ExtMediaData().idleThree();
        runAboutRelay();
        new ExtMediaData().idleThree();
    }

    public void runCameraIdle() {
        for (int i = 0; i < 2; i++) {}
        idleLoopThree();
        new BaseCameraEntity().idleCameraThree();
    }

    public void runReorderRounds() {
        for (int i = 0; i < 5; i++) {}
        runWaitStep();
        new AuxSortEntity().reorderCameras();
        runWaitStep();
        new AuxSortEntity().reorderCameras();
    }

    public void runCameraSync() {
        for (int i = 0; i < 2; i++) {}
        runJsonMedia();
        new GenMainData().syncCameraChain();
    }

    /**
     * Calls runAboutRounds twice, and each of those runs runCameraSync twice. One call therefore
     * reaches GenMainData.syncCameraChain four times and AuxSortEntity.partitionRange twice.
     */
    public void runPartitionRounds() {
        for (int i = 0; i < 4; i++) {}
        runAboutRounds();
        new AuxSortEntity().partitionRange();
        runAboutRounds();
        new AuxSortEntity().partitionRange();
    }

    public void runJsonMedia() {
        for (int i = 0; i < 5; i++) {}
        idleLoopFour();
        new ProComponentEntity().jsonMediaStep();
    }

    /**
     * pushRecursive, including both of its GenMainData.pushMediaStep calls, must return before
     * AppStatusEntity.syncGenEditStatus runs.
     */
    public void runStatusCheck() {
        for (int i = 0; i < 3; i++) {}
        pushRecursive();
        new AppStatusEntity().syncGenEditStatus();
    }

    public void runZoomCheck() {
        for (int i = 0; i < 2; i++) {}
        runJsonMedia();
        new BaseCameraEntity().trimZoomLevels();
    }

    public void idleStep() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Carries the full cost of runIdleRounds, the ten object builds counted there, before
     * ProComponentEntity.extPayStep.
     */
    public void runExtPayStep() {
        for (int i = 0; i < 2; i++) {}
        runIdleRounds();
        new ProComponentEntity().extPayStep();
    }

    public void runClientRefresh() {
        for (int i = 0; i < 2; i++) {}
        runJsonMedia();
        new XmPayEntity().refreshClientSetting();
    }

    public void runSensorPoll() {
        for (int i = 0; i < 5; i++) {}
        pushRecursive();
        new AuxSettingEntity().pollSensorTwice();
    }

    public void runHtmlCheck() {
        for (int i = 0; i < 1; i++) {}
        runExtensionCheck();
        new VipVideoData().runHtmlThrice();
    }

    /**
     * Builds a separate GenMainData for each of the two pushMediaStep calls, so the second call
     * never sees the first call's object.
     */
    public void pushRecursive() {
        for (int i = 0; i < 4; i++) {}
        new GenMainData().pushMediaStep();
        new GenMainData().pushMediaStep();
    }

    public void runWaitStep() {
        for (int i = 0; i < 1; i++) {}
        new AppMediaEntity().waitTiny();
    }

    /**
     * Interleaves two runCameraSync passes with two ProHomeEntity.aboutClientRelay calls.
     * runExtensionCheck and runPartitionRounds depend on this sequence, and so do runSortCheck and
     * runHtmlCheck through runExtensionCheck.
     */
    public void runAboutRounds() {
        for (int i = 0; i < 4; i++) {}
        runCameraSync();
        new ProHomeEntity().aboutClientRelay();
        runCameraSync();
        new ProHomeEntity().aboutClientRelay();
    }

    public void idleLoopFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void idleLoopOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void runSortSweep() {
        for (int i = 0; i < 3; i++) {}
        runPayRefresh();
        new GenMainData().runSortStep();
    }

    public void runContactRounds() {
        for (int i = 0; i < 5; i++) {}
        runCameraSync();
        new AuxExtensionData().runContactSync();
        runCameraSync();
        new AuxExtensionData().runContactSync();
    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runSensorForward() {
        for (int i = 0; i < 4; i++) {}
        runCameraIdle();
        new ExtSensorEntity().forwardSensorStageFourteen();
    }

    public void runPayCheck() {
        for (int i = 0; i < 5; i++) {}
        runMediaCheck();
        new XmSqlData().runPayStep();
    }

    public void runSpinRounds() {
        for (int i = 0; i < 1; i++) {}
        runCameraIdle();
        new AuxClientEntity().spinThree();
        runCameraIdle();
        new AuxClientEntity().spinThree();
    }

    /**
     * Reached directly from the activity and indirectly through runSortSweep. It repeats all of
     * runIdleRounds before XmPayEntity.refreshPayComponent.
     */
    public void runPayRefresh() {
        for (int i = 0; i < 3; i++) {}
        runIdleRounds();
        new XmPayEntity().refreshPayComponent();
    }

    public void runExtensionCheck() {
        for (int i = 0; i < 3; i++) {}
        runAboutRounds();
        new VipVideoData().runExtensionFiveTimes();
    }

    /**
     * The path runs runZoomCheck, runJsonMedia, idleLoopFour, ProComponentEntity.jsonMediaStep and
     * BaseCameraEntity.trimZoomLevels, then GenMainData.runSensorChain, in that order.
     */
    public void runSensorCheck() {
        for (int i = 0; i < 1; i++) {}
        runZoomCheck();
        new GenMainData().runSensorChain();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Every method from here to the end of the class only adds one to callSteps, so their call
     * order does not matter. The counter is a plain int, so after 2147483647 increments on one
     * instance it wraps to -2147483648.
     */
    public void applyHelperState() {
        callSteps++;
    }

    public void attachHelper() {
        callSteps++;
    }

    public void bindCommonItems() {
        callSteps++;
    }

    public void checkHelperState() {
        callSteps++;
    }

    public void checkSignature() {
        callSteps++;
    }

    public void finishHelper() {
        callSteps++;
    }

    public void finishHelperState() {
        callSteps++;
    }

    public void flushHelperCache() {
        callSteps++;
    }

    public void flushPendingWrites() {
        callSteps++;
    }

    public void initLocaleCache() {
        callSteps++;
    }

    public void initNetworkCache() {
        callSteps++;
    }

    public void loadCommonData() {
        callSteps++;
    }

    public void loadFontCache() {
        callSteps++;
    }

    public void loadHelperState() {
        callSteps++;
    }

    public void loadSessionState() {
        callSteps++;
    }

    public void prepareHelper() {
        callSteps++;
    }

    public void prepareHelperState() {
        callSteps++;
    }

    public void refreshCommonList() {
        callSteps++;
    }

    public void refreshHelperState() {
        callSteps++;
    }

    public void releaseTextBuffers() {
        callSteps++;
    }

    public void resetHelperState() {
        callSteps++;
    }

    public void runAboutCheck() {
        callSteps++;
    }

    public void runAboutStep() {
        callSteps++;
    }

    public void runAuthCheck() {
        callSteps++;
    }

    public void runAuthStep() {
        callSteps++;
    }

    public void runHelperAltOnce() {
        callSteps++;
    }

    public void runHelperBase() {
        callSteps++;
    }

    public void runHelperBatch() {
        callSteps++;
    }

    public void runHelperCheck() {
        callSteps++;
    }

    public void runHelperCycle() {
        callSteps++;
    }

    public void runHelperFlow() {
        callSteps++;
    }

    public void runHelperFlush() {
        callSteps++;
    }

    public void runHelperOnce() {
        callSteps++;
    }

    public void runHelperPass() {
        callSteps++;
    }

    public void runHelperRound() {
        callSteps++;
    }

    public void runHelperStep() {
        callSteps++;
    }

    public void runHelperStepA() {
        callSteps++;
    }

    public void runHelperStepB() {
        callSteps++;
    }

    public void runHelperSync() {
        callSteps++;
    }

    public void runHelperTask() {
        callSteps++;
    }

    public void syncCommonState() {
        callSteps++;
    }

    public void syncHelper() {
        callSteps++;
    }

    public void syncHelperQueue() {
        callSteps++;
    }

    public void syncHelperState() {
        callSteps++;
    }

    public void warmTextLayout() {
        callSteps++;
    }
}
