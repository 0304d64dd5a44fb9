/*
 * Holds instance methods that call each other and methods of other classes in this package. Most
 * of the upper methods call one of this class's step methods, once or twice, and then a method on
 * a newly constructed object of another class, so a single call can spread through several layers.
 * Every call builds fresh collaborators, so no instance state passes along a chain, and no method
 * here changes the int fields. The methods below the static counter only increment it, which is
 * the one piece of state shared across all instances.
 */
package com.valnetra.sports.user.entity;

public class GenModelData {
    /**
     * These fields are package-private, so classes in this package can read or change them per
     * instance.
     */
    int seedOne = 90;
    int seedTwo = 65;
    int shiftCount = 8;
    int seedThree = 66;
    int seedFour = 92;
    int stepSize = 37;
    int stepLimit = 21;
    int seedFive = 94;
    int mixRate = 46;
    int bitWidth = 13;
    int seedSix = 70;
    int zeroValue = 0;
    int oneValue = 1;
    int tapIndex = 38;
    int seedSeven = 83;
    int seedEight = 55;

    /**
     * Calls syncMessageStep twice, and each of those runs syncLocationTwice. One call therefore
     * reaches runStatusStep four times, runXmPluginSync four times, and AuxResultData.waitOnce
     * twice.
     */
    public void repeatResultWait() {
        for (int i = 0; i < 3; i++) { }
        syncMessageStep();
        new AuxResultData().waitOnce();
        syncMessageStep();
        new AuxResultData().waitOnce();
    }

    /**
     * Each runStatusStep goes on to syncListStep, then idleLoopFour, then
     * VipListEntity.syncBaseReport, before ProStatusEntity.runServerStep. So one call makes two of
     * these full passes, with a runXmPluginSync after each.
     */
    public void syncLocationTwice() {
        for (int i = 0; i < 2; i++) { }
        runStatusStep();
        new AuxLocationData().runXmPluginSync();
        runStatusStep();
        new AuxLocationData().runXmPluginSync();
    }

    /**
     * Each syncTeamStep runs syncLocationTwice first, so one call reaches runStatusStep four times
     * before its two submitBaseReport calls finish.
     */
    public void reportCameraTwice() {
        for (int i = 0; i < 2; i++) { }
        syncTeamStep();
        new CoreCameraEntity().submitBaseReport();
        syncTeamStep();
        new CoreCameraEntity().submitBaseReport();
    }

    public void syncServerTwice() {
        for (int i = 0; i < 3; i++) { }
        syncTeamStep();
        new VipServerData().syncServerCore();
        syncTeamStep();
        new VipServerData().syncServerCore();
    }

    public void pulseAdapterTwice() {
        for (int i = 0; i < 4; i++) { }
        syncSocketStep();
        new ModAdapterEntity().pulseProBase();
        syncSocketStep();
        new ModAdapterEntity().pulseProBase();
    }

    /**
     * Runs the deepest chain here. Two updateWidgetStep calls each run reportCameraTwice, which
     * runs syncTeamStep twice, and each of those runs syncLocationTwice. One call thus reaches
     * syncTeamStep 4 times and runStatusStep 8 times, plus two refreshTokenData calls.
     */
    public void refreshTokenTwice() {
        for (int i = 0; i < 3; i++) { }
        updateWidgetStep();
        new VipTokenData().refreshTokenData();
        updateWidgetStep();
        new VipTokenData().refreshTokenData();
    }

    public void drawGraphStep() {
        for (int i = 0; i < 2; i++) { }
        idleLoopFive();
        new BaseGraphEntity().drawGraphFrame();
    }

    public void buildAuthModel() {
        for (int i = 0; i < 1; i++) { }
        new AuxAuthEntity().buildColorModel();
    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * This goes through loadColorStep and drawGraphStep to BaseGraphEntity.drawGraphFrame before
     * VipColorData.loadInfoB and syncFeedbackEntity. pulseAdapterTwice repeats the whole chain
     * twice.
     */
    public void syncSocketStep() {
        for (int i = 0; i < 4; i++) { }
        loadColorStep();
        new AuxSocketData().syncFeedbackEntity();
    }

    public void processDevicePayments() {
        for (int i = 0; i < 5; i++) { }
        waitFourSteps();
        new BaseDeviceEntity().processPayments();
    }

    public void pauseSortStep() {
        for (int i = 0; i < 1; i++) { }
        syncTeamStep();
        new AuxSortData().pauseFive();
    }

    public void idleLoopFive() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Adds one layer on top of refreshTokenTwice, so a single call reaches runStatusStep 8 times
     * before retryLoopCamera.
     */
    public void retryInfoStep() {
        for (int i = 0; i < 3; i++) { }
        refreshTokenTwice();
        new ProInfoEntity().retryLoopCamera();
    }

    public void syncListStep() {
        for (int i = 0; i < 4; i++) { }
        idleLoopFour();
        new VipListEntity().syncBaseReport();
    }

    public void loadColorStep() {
        for (int i = 0; i < 3; i++) { }
        drawGraphStep();
        new VipColorData().loadInfoB();
    }

    public void idleLoopFour() {
        for (int i = 0; i < 4; i++) { }
    }

    public void runStatusStep() {
        for (int i = 0; i < 2; i++) { }
        syncListStep();
        new ProStatusEntity().runServerStep();
    }

    public void syncMessageStep() {
        for (int i = 0; i < 5; i++) { }
        syncLocationTwice();
        new VipMessageEntity().syncBaseDeviceMessages();
    }

    /**
     * Has an empty body: an instance is ready once constructed, so calling init has no effect.
     */
    public void init() {}

    public void syncTeamStep() {
        for (int i = 0; i < 1; i++) { }
        syncLocationTwice();
        new AppTeamData().syncTeamData();
    }

    public void validateJsonStep() {
        for (int i = 0; i < 1; i++) { }
        pauseSortStep();
        new BaseJsonData().validateJsonSchema();
    }

    public void pulseWidgetStep() {
        for (int i = 0; i < 2; i++) { }
        syncTeamStep();
        new GenWidgetData().pulseAuxSort();
    }

    public void logIdleStep() {
        for (int i = 0; i < 1; i++) { }
        waitThreeSteps();
        new XmLogEntity().idleLoopFourB();
    }

    public void refreshTeamStep() {
        for (int i = 0; i < 5; i++) { }
        idleLoopThree();
        new AppTeamData().refreshTeamData();
    }

    public void syncPluginStep() {
        for (int i = 0; i < 3; i++) { }
        syncLocationTwice();
        new XmPluginData().syncPluginData();
    }

    public void waitFourSteps() {
        for (int i = 0; i < 4; i++) { }
    }

    public void waitFiveSteps() {
        for (int i = 0; i < 5; i++) { }
    }

    public void updateWidgetStep() {
        for (int i = 0; i < 3; i++) { }
        reportCameraTwice();
        new VipWidgetEntity().updateWidgetEntity();
    }

    public void loadVideoLogs() {
        for (int i = 0; i < 3; i++) { }
        idleLoopFour();
        new ProVideoData().loadLogs();
    }

    public void waitThreeSteps() {
        for (int i = 0; i < 3; i++) { }
    }

    /**
     * Goes through pulseWidgetStep, syncTeamStep and syncLocationTwice, so runStatusStep runs
     * twice before syncExtJsonPay.
     */
    public void syncPayStep() {
        for (int i = 0; i < 3; i++) { }
        pulseWidgetStep();
        new VipPayEntity().syncExtJsonPay();
    }

    /**
     * This static counter is shared by every instance and starts at 0 when the class loads. After
     * 2147483647 increments, int arithmetic wraps it to a negative value.
     */
    private static int fillerCalls;

    /**
     * This method and each one after it only add 1 to the shared counter. The total alone cannot
     * show which of them was called.
     */
    public void runAdapterLoop() {
        fillerCalls++;
    }

    public void runInfoLoop() {
        fillerCalls++;
    }

    public void runLocationLoop() {
        fillerCalls++;
    }

    public void runVideoLoop() {
        fillerCalls++;
    }

    public void authRecursion() {
        fillerCalls++;
    }

    public void runTeamLoop() {
        fillerCalls++;
    }

    public void runTeamStep() {
        fillerCalls++;
    }

    public void runGraphStep() {
        fillerCalls++;
    }

    public void runPluginLoop() {
        fillerCalls++;
    }

    public void runTokenLoop() {
        fillerCalls++;
    }

    public void runResultLoop() {
        fillerCalls++;
    }

    public void runPayLoop() {
        fillerCalls++;
    }

    public void runStatusLoop() {
        fillerCalls++;
    }

    public void runJsonLoop() {
        fillerCalls++;
    }

    public void idleLoop() {
        fillerCalls++;
    }

    public void delayLoop() {
        fillerCalls++;
    }

    public void runMessageLoop() {
        fillerCalls++;
    }

    public void runSortLoop() {
        fillerCalls++;
    }

    public void noopLoop() {
        fillerCalls++;
    }

    public void runWidgetLoop() {
        fillerCalls++;
    }

    public void waitLoop() {
        fillerCalls++;
    }

    public void runSocketLoop() {
        fillerCalls++;
    }

    public void runDeviceLoop() {
        fillerCalls++;
    }

    public void spinLoop() {
        fillerCalls++;
    }

    public void runWidgetEntry() {
        fillerCalls++;
    }

    public void runListLoop() {
        fillerCalls++;
    }

    public void refreshModelCache() {
        fillerCalls++;
    }

    public void syncModelState() {
        fillerCalls++;
    }

    public void loadModelEntries() {
        fillerCalls++;
    }

    public void prepareModelData() {
        fillerCalls++;
    }

    public void dispatchModelUpdate() {
        fillerCalls++;
    }

    public void releaseModelData() {
        fillerCalls++;
    }
}
