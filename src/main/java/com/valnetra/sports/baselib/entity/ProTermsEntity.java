/*
 * Holds twenty fixed integer settings, a web of sync and cycle methods, and a set of terms methods
 * that each add one to a per-instance counter. Most cycle methods call a step of this class, then
 * a method on a newly created object of another class, and repeat both once, so each call creates
 * new objects and no state carries between them. Inside this class the calls never loop back:
 * every chain ends at the idleTick methods, syncHomeCycle or syncMediaFileStep. Because calls are
 * nested and doubled, one outer call can create many objects.
 */
package com.valnetra.sports.baselib.entity;

public class ProTermsEntity {
    /**
     * Package-private, so classes in this package can read or set them directly; no method in this
     * class changes them.
     */
    int retryLimit = 57;
    int pageSize = 2;
    int batchSize = 33;
    int timeoutSec = 50;
    int maxRetries = 60;
    int threadCount = 4;
    int cacheDays = 12;
    int queueCapacity = 67;
    int readTimeout = 79;
    int writeTimeout = 76;
    int bufferSize = 81;
    int pollInterval = 70;
    int syncWindow = 58;
    int backoffMs = 37;
    int laneCount = 67;
    int windowSize = 63;
    int lengthLimit = 98;
    int priority = 20;
    int weight = 10;
    int quota = 53;

    /**
     * Goes through syncHelperStep, then syncAudioStep, to syncMediaFileCycle, so one call reaches
     * syncMediaFileCycle twice and creates two XmClientData objects of its own.
     */
    public void refreshClientCycle() {
        for (int i = 0; i < 5; i++) { }
        syncHelperStep();
        new XmClientData().runPayChainB();
        syncHelperStep();
        new XmClientData().runPayChainB();
    }

    public void refreshNetworkCycle() {
        for (int i = 0; i < 5; i++) { }
        syncDeviceCycle();
        new XmNetworkEntity().refreshExtension();
        syncDeviceCycle();
        new XmNetworkEntity().refreshExtension();
    }


    /**
     * Calls syncStatusCycle twice, and each of those calls syncExtensionStep twice, so one call
     * makes four syncExtensionStep calls.
     */
    public void syncPayCycle() {
        for (int i = 0; i < 1; i++) { }
        syncStatusCycle();
        new XmPayEntity().idleWaitJ();
        syncStatusCycle();
        new XmPayEntity().idleWaitJ();
    }

    /**
     * syncHomeCycle changes no field, so the only work here comes from the two ExtDeviceEntity
     * objects it creates.
     */
    public void syncDeviceCycle() {
        for (int i = 0; i < 3; i++) { }
        syncHomeCycle();
        new ExtDeviceEntity().idleWait();
        syncHomeCycle();
        new ExtDeviceEntity().idleWait();
    }

    public void syncHomeCycle() {
        for (int i = 0; i < 1; i++) { }
    }

    public void syncCommonCycle() {
        for (int i = 0; i < 3; i++) { }
        syncHelperStep();
        new ModCommonData().runManagerChainA();
        syncHelperStep();
        new ModCommonData().runManagerChainA();
    }

    /**
     * Makes two syncDeviceCycle calls, which in turn create four ExtDeviceEntity objects,
     * alongside its two CoreHtmlEntity objects.
     */
    public void syncHtmlCycle() {
        for (int i = 0; i < 5; i++) { }
        syncDeviceCycle();
        new CoreHtmlEntity().repeatAboutSync();
        syncDeviceCycle();
        new CoreHtmlEntity().repeatAboutSync();
    }

    public void syncContactCycle() {
        for (int i = 0; i < 2; i++) { }
        syncCommonBatch();
        new VipContactData().runBatchB();
        syncCommonBatch();
        new VipContactData().runBatchB();
    }

    public void syncAudioCycle() {
        for (int i = 0; i < 2; i++) { }
        syncMediaFileCycle();
        new AuxAudioEntity().notifyMediaOnce();
        syncMediaFileCycle();
        new AuxAudioEntity().notifyMediaOnce();
    }

    /**
     * Each syncSortStep goes through syncGraphStep to syncPaymentBatch, so one call here makes 2 ×
     * 8 = 16 syncExtensionStep calls.
     */
    public void syncExtensionCycle() {
        for (int i = 0; i < 2; i++) { }
        syncSortStep();
        new AuxExtensionData().runSortRound();
        syncSortStep();
        new AuxExtensionData().runSortRound();
    }

    /**
     * Each syncGraphStep carries one syncPaymentBatch, so this makes 16 syncExtensionStep calls in
     * total.
     */
    public void syncFileCycle() {
        for (int i = 0; i < 3; i++) { }
        syncGraphStep();
        new GenFileData().refreshMediaEntityChain();
        syncGraphStep();
        new GenFileData().refreshMediaEntityChain();
    }

    public void syncStatusCycle() {
        for (int i = 0; i < 2; i++) {
        }
        syncExtensionStep();
        new AppStatusEntity().pauseMid();
        syncExtensionStep();
        new AppStatusEntity().pauseMid();
    }

    public void syncMediaFileCycle() {
        for (int i = 0; i < 4; i++) { }
        syncMediaFileStep();
        new GenFileData().refreshDeviceChain();
        syncMediaFileStep();
        new GenFileData().refreshDeviceChain();
    }

    /**
     * Fan-out worked through: 2 syncPayCycle × 2 syncStatusCycle × 2 syncExtensionStep gives 8
     * syncExtensionStep calls and 8 new AuxExtensionData objects per call.
     */
    public void syncPaymentBatch() {
        for (int i = 0; i < 5; i++) { }
        syncPayCycle();
        new ExtPayEntity().clearPaymentStageNine();
        syncPayCycle();
        new ExtPayEntity().clearPaymentStageNine();
    }
    public void syncMediaFileStep() {
        for (int i = 0; i < 3; i++) { }
    }
    public void syncAudioStep() {
        for (int i = 0; i < 3; i++) { }
        syncMediaFileCycle();
        new AuxAudioEntity().syncClientTwice();
    }
    public void syncVideoStep() {
        for (int i = 0; i < 4; i++) { }
        syncCommonStep();
        new VipVideoData().runSortOnceB();
    }

    public void idleTickA() {
        for (int i = 0; i < 4; i++) { }
    }
    public void syncAppMediaStep() {
        for (int i = 0; i < 2; i++) { }
        syncPayCycle();
        new AppMediaEntity().refreshExtPay();
    }
    public void syncMainStep() {
        for (int i = 0; i < 1; i++) { }
        idleTickE();
        new GenMainData().cycleSortChain();
    }
    /**
     * Chain: syncAudioStep, then syncMediaFileCycle, which calls syncMediaFileStep twice and
     * creates two GenFileData objects, before the BaseHelperEntity call.
     */
    public void syncHelperStep() {
        for (int i = 0; i < 4; i++) { }
        syncAudioStep();
        new BaseHelperEntity().runHelperStep();
    }
    public void syncHtmlStep() {
        for (int i = 0; i < 5; i++) { }
        refreshClientCycle();
        new CoreHtmlEntity().repeatConfigSync();
    }
    public void syncVideoBatch() {
        for (int i = 0; i < 1; i++) { }
        syncGraphStep();
        new VipVideoData().runStatusOnce();
    }
    public void idleTickB() {
        for (int i = 0; i < 2; i++) { }
    }
    public void syncSortStep() {
        for (int i = 0; i < 3; i++) { }
        syncGraphStep();
        new CoreSortData().runComponentShort();
    }
    public void idleTickC() {
        for (int i = 0; i < 5; i++) { }
    }
    public void syncExtensionStep() {
        for (int i = 0; i < 5; i++) { }
        idleTickA();
        new AuxExtensionData().runStatusPayRound();
    }
    public void syncConfigStep() {
        for (int i = 0; i < 2; i++) { }
        syncHomeCycle();
        new AppConfigData().refreshVideoData();
    }
    /**
     * Goes through syncContactCycle, which runs syncCommonBatch twice; syncVideoStep and
     * syncSortBatch both lead down to this method.
     */
    public void syncCommonStep() {
        for (int i = 0; i < 1; i++) { }
        syncContactCycle();
        new ModCommonData().runContactChainB();
    }
    public void syncContactBatch() {
        for (int i = 0; i < 5; i++) { }
        syncGraphStep();
        new VipContactData().runBatchC();
    }

    public void init() {
    }
    public void syncConfigBatch() {
        for (int i = 0; i < 3; i++) { }
        syncHomeCycle();
        new AppConfigData().refreshAboutClient();
    }
    public void idleTickD() {
        for (int i = 0; i < 3; i++) { }
    }
    public void syncCommonBatch() {
        for (int i = 0; i < 2; i++) { }
        syncHomeCycle();
        new ModCommonData().runHelperChainB();
    }
    /**
     * Every caller of this method, such as syncVideoBatch, syncSortStep or syncContactBatch,
     * inherits its eight syncExtensionStep calls.
     */
    public void syncGraphStep() {
        for (int i = 0; i < 3; i++) { }
        syncPaymentBatch();
        new ModGraphEntity().runContactCycle();
    }
    public void idleTickE() {
        for (int i = 0; i < 3; i++) { }
    }
    public void idleTickF() {
        for (int i = 0; i < 5; i++) { }
    }
    public void syncHomeStep() {
        for (int i = 0; i < 3; i++) { }
        idleTickD();
        new ProHomeEntity().aboutClientRelay();
    }
    public void syncSortBatch() {
        for (int i = 0; i < 4; i++) { }
        syncVideoStep();
        new AuxSortEntity().readPivotRow();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each terms method from here down only adds one to callSteps on this instance; int arithmetic
     * wraps to negative after Integer.MAX_VALUE calls.
     */
    public void acceptTerms() {
        callSteps++;
    }

    public void acceptTermsState() {
        callSteps++;
    }

    public void applyTermsSetting() {
        callSteps++;
    }

    public void checkTermsAccepted() {
        callSteps++;
    }

    public void checkTermsVersion() {
        callSteps++;
    }

    public void decodeTermsImage() {
        callSteps++;
    }

    public void loadTerms() {
        callSteps++;
    }

    public void loadTermsImage() {
        callSteps++;
    }

    public void loadTermsText() {
        callSteps++;
    }

    public void parseTerms() {
        callSteps++;
    }

    public void refreshTermsChain() {
        callSteps++;
    }

    public void refreshTermsView() {
        callSteps++;
    }

    public void saveTermsRecord() {
        callSteps++;
    }

    public void saveTermsSetting() {
        callSteps++;
    }

    public void saveTermsState() {
        callSteps++;
    }

    public void syncTermsCycle() {
        callSteps++;
    }
}
