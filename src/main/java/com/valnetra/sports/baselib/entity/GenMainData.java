/*
 * Public step methods call one another in nested chains, and each also creates throwaway entity
 * objects and calls one method on each. Because many steps call their inner step twice, call
 * counts grow quickly. For example, runMatchLoop triggers 4 buildComponent calls, and
 * runMediaStopLoop triggers 16. A second group of methods does nothing but count its calls in a
 * private field.
 */
package com.valnetra.sports.baselib.entity;

public class GenMainData {

    public void init() {

    }

int baseCount = 55;
int stepCount = 6;
int maxCount = 68;
int minCount = 85;
int pivotStep = 82;
int offsetValue = 81;
int retryCount = 8;
int delayStep = 20;
int limitValue = 58;
int ratioValue = 92;
int scaleValue = 67;
int thresholdValue = 98;
int marginValue = 67;
int paddingValue = 36;
int levelValue = 2;
int weightValue = 87;
int capacityValue = 98;

/**
 * Calls runMatchLoop twice, so one call gives 2 × 4 = 8 buildComponent calls, 4 runMatchCycle
 * calls and 2 playAudioCue calls.
 */
public void runAudioLoop() {
    for (int i = 0; i < 4; i++) {
    }
    runMatchLoop();
    new AuxAudioEntity().playAudioCue();
    runMatchLoop();
    new AuxAudioEntity().playAudioCue();
}

/**
 * Each runMatchLoop contributes 4 builds, so one call gives 8 buildComponent calls plus 2
 * sortEntries calls.
 */
public void runSortLoop() {
    for (int i = 0; i < 4; i++) {
    }
    runMatchLoop();
    new AuxSortEntity().sortEntries();
    runMatchLoop();
    new AuxSortEntity().sortEntries();
}

public void clearCommonStep() {
    for (int i = 0; i < 3; i++) {
    }
    runAudioLoop();
    new ModCommonData().clearCommonData();
}

/**
 * Calls runComponentLoop twice, at 2 builds each, so every call gives 4 buildComponent calls and 2
 * runMatchCycle calls.
 */
public void runMatchLoop() {
    for (int i = 0; i < 4; i++) {
    }
    runComponentLoop();
    new BaseMatchData().runMatchCycle();
    runComponentLoop();
    new BaseMatchData().runMatchCycle();
}

/**
 * Innermost step of the loop chain. It creates two ProComponentEntity objects and builds each
 * once.
 */
public void runComponentLoop() {
    for (int i = 0; i < 4; i++) {
    }
    new ProComponentEntity().buildComponent();
    new ProComponentEntity().buildComponent();
}

/**
 * Calls runSortLoop twice at 8 builds each, giving 16 buildComponent calls per call. Every step
 * that reaches calibrateSensorStep inherits this cost.
 */
public void runMediaStopLoop() {
    for (int i = 0; i < 3; i++) {
    }
    runSortLoop();
    new ExtMediaData().stopMediaTrack();
    runSortLoop();
    new ExtMediaData().stopMediaTrack();
}

public void resetSensorStep() {
    for (int i = 0; i < 5; i++) {
    }
    calibrateSensorStep();
    new ExtSensorEntity().resetSensorState();
}

public void sortEntriesStep() {
    for (int i = 0; i < 5; i++) {
    }
    resetSensorStep();
    new AuxSortEntity().sortEntries();
}

public void idleStepShort() {
    for (int i = 0; i < 3; i++) {
    }
}

/**
 * Reaches runMediaStopLoop through checkTermsStep, sortEntriesStep, resetSensorStep and
 * calibrateSensorStep, so each call costs 16 buildComponent calls.
 */
public void updateStatusStep() {
    for (int i = 0; i < 4; i++) {
    }
    checkTermsStep();
    new AppStatusEntity().updateStatus();
}

public void stopAudioStep() {
    for (int i = 0; i < 2; i++) {
    }
    updateStatusStep();
    new AuxAudioEntity().stopAudioCue();
}

/**
 * Calls syncMediaStep twice, and each one goes through updateStatusStep, so one call gives 32
 * buildComponent calls.
 */
public void runNetworkLoop() {
    for (int i = 0; i < 2; i++) {
    }
    syncMediaStep();
    new XmNetworkEntity().checkNetworkState();
    syncMediaStep();
    new XmNetworkEntity().checkNetworkState();
}

public void syncMediaStep() {
    for (int i = 0; i < 1; i++) {
    }
    updateStatusStep();
    new AppMediaEntity().syncMediaState();
}

public void runExtensionRefreshLoop() {
    for (int i = 0; i < 2; i++) {
    }
    stopAudioStep();
    new AuxExtensionData().refreshExtension();
    stopAudioStep();
    new AuxExtensionData().refreshExtension();
}

public void startPreviewStep() {
    for (int i = 0; i < 5; i++) {
    }
    runAudioLoop();
    new BaseCameraEntity().startCameraPreview();
}

public void resetCameraStep() {
    for (int i = 0; i < 5; i++) {
    }
    idleStepLong();
    new BaseCameraEntity().resetCameraState();
}

/**
 * Calls runNetworkLoop twice, giving 64 buildComponent calls and 2 loadCommonData calls.
 */
public void runCommonLoop() {
    for (int i = 0; i < 4; i++) {
    }
    runNetworkLoop();
    new ModCommonData().loadCommonData();
    runNetworkLoop();
    new ModCommonData().loadCommonData();
}

public void runExtensionUnloadLoop() {
    for (int i = 0; i < 2; i++) {
    }
    new AuxExtensionData().unloadExtension();
    new AuxExtensionData().unloadExtension();
}

/**
 * Calls connectClientStep twice, and each one runs runCommonLoop once, so one call reaches 2 × 64
 * = 128 buildComponent calls.
 */
public void runExtensionLoop() {
    for (int i = 0; i < 4; i++) {
    }
    connectClientStep();
    new AuxExtensionData().loadExtension();
    connectClientStep();
    new AuxExtensionData().loadExtension();
}

/**
 * Each startPreviewStep runs runAudioLoop (8 builds), so one call gives 16 buildComponent calls
 * and 2 loadMediaTrack calls.
 */
public void runMediaLoop() {
    for (int i = 0; i < 3; i++) {
    }
    startPreviewStep();
    new ExtMediaData().loadMediaTrack();
    startPreviewStep();
    new ExtMediaData().loadMediaTrack();
}

public void reverseSortStep() {
    for (int i = 0; i < 5; i++) {
    }
    loadConfigStep();
    new AuxSortEntity().reverseEntries();
}

/**
 * Runs only the short idle step before loadConfigTail, so it stays outside the heavy loop chain.
 */
public void loadConfigStep() {
    for (int i = 0; i < 3; i++) {
    }
    idleStepShort();
    new AppConfigData().loadConfigTail();
}

public void saveConfigStep() {
    for (int i = 0; i < 5; i++) {
    }
    idleStepLong();
    new AppConfigData().saveConfig();
}

public void connectClientStep() {
    for (int i = 0; i < 5; i++) {
    }
    runCommonLoop();
    new AuxClientEntity().connectClient();
}

public void applySettingStep() {
    for (int i = 0; i < 5; i++) {
    }
    syncMediaStep();
    new AuxSettingEntity().applySetting();
}

public void releaseMediaStep() {
    for (int i = 0; i < 1; i++) {
    }
    stopAudioStep();
    new ExtMediaData().releaseMediaTrack();
}

public void idleStepLong() {
    for (int i = 0; i < 5; i++) {
    }
}

public void idleStepExtra() {
    for (int i = 0; i < 5; i++) {
    }
}

/**
 * Every path into calibrateSensor first finishes runMediaStopLoop, so calibration always follows
 * the sort and media-stop work.
 */
public void calibrateSensorStep() {
    for (int i = 0; i < 3; i++) {
    }
    runMediaStopLoop();
    new ExtSensorEntity().calibrateSensor();
}

public void checkTermsStep() {
    for (int i = 0; i < 4; i++) {
    }
    sortEntriesStep();
    new ProTermsEntity().checkTermsAccepted();
}

public void probeVipStep() {
    for (int i = 0; i < 5; i++) {
    }
    idleStepShort();
    new VipVideoData().probeVipTail();
}

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the methods from here to the end of the class only adds one to callSteps and calls
     * nothing else. An int counter wraps to a negative value after Integer.MAX_VALUE increments.
     */
    public void applyConfigTail() {
        callSteps++;
    }

    public void cycleSortChain() {
        callSteps++;
    }

    public void cycleVipChain() {
        callSteps++;
    }

    public void emptyConfigStep() {
        callSteps++;
    }

    public void fetchHelpData() {
        callSteps++;
    }

    public void flushNetworkChain() {
        callSteps++;
    }

    public void idleStep() {
        callSteps++;
    }

    public void loadMainData() {
        callSteps++;
    }

    public void probeMediaStep() {
        callSteps++;
    }

    public void pushMediaStep() {
        callSteps++;
    }

    public void recurseComponent() {
        callSteps++;
    }

    public void recurseExtension() {
        callSteps++;
    }

    public void refreshAuxChainA() {
        callSteps++;
    }

    public void refreshClientChain() {
        callSteps++;
    }

    public void refreshMainData() {
        callSteps++;
    }

    public void refreshMediaChain() {
        callSteps++;
    }

    public void resetSortExtension() {
        callSteps++;
    }

    public void runComponentChain() {
        callSteps++;
    }

    public void runConfigChain() {
        callSteps++;
    }

    public void runMainStep() {
        callSteps++;
    }

    public void runSensorChain() {
        callSteps++;
    }

    public void runSortStep() {
        callSteps++;
    }

    public void syncAudioChain() {
        callSteps++;
    }

    public void syncAudioStep() {
        callSteps++;
    }

    public void syncCameraChain() {
        callSteps++;
    }

    public void syncSortChain() {
        callSteps++;
    }

    public void triggerCameraStep() {
        callSteps++;
    }

    public void updateMainData() {
        callSteps++;
    }

    public void updateSettingChain() {
        callSteps++;
    }
}
