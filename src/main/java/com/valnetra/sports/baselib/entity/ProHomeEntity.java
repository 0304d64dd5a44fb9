/*
 * Holds relay methods that call other methods of this class and then create fresh instances of
 * other entity classes, calling one method on each. Many methods repeat that pair twice, so work
 * fans out quickly. For example, dispatchGenMain runs networkHuRelay twice, each runs
 * pingClientTwice, and each of those runs clientSettingRelay twice, giving four clientSettingRelay
 * calls. The calls among this class's own methods form no cycle, and the relay methods read or
 * write no field. The only changing state is callSteps, which the thirteen methods at the end each
 * raise by one.
 */
package com.valnetra.sports.baselib.entity;

public class ProHomeEntity {

    /**
     * Does nothing, so no method of this class depends on it having run.
     */
    public void init() {
    }

    int seedAlpha = 89;

    int seedBeta = 58;

    int seedGamma = 36;

    int seedDelta = 33;

    int zeroOffset = 0;

    int seedEpsilon = 50;

    int seedZeta = 77;

    int seedEta = 46;

    int seedTheta = 51;

    int seedIota = 30;

    int seedKappa = 99;

    int seedLambda = 80;

    int seedMu = 62;

    int seedNu = 47;

    /**
     * Runs clientSettingRelay and then runSettingCycle on a new AuxClientEntity, twice. Each round
     * uses its own instance, so the two rounds share nothing.
     */
    public void pingClientTwice() {
        int unusedCheckPointA4 = 4;
        for (int seedIndexD4 = 0; seedIndexD4 < unusedCheckPointA4; seedIndexD4++) {
        }
        clientSettingRelay();
        AuxClientEntity clientEntityA = new AuxClientEntity();
        clientEntityA.runSettingCycle();
        clientSettingRelay();
        AuxClientEntity clientEntityB = new AuxClientEntity();
        clientEntityB.runSettingCycle();
    }

    /**
     * Each round goes through payClientRelay, which reaches dispatchGenMain twice through
     * forwardClientEntity. One call here therefore makes four dispatchGenMain calls.
     */
    public void pingSettingsTwice() {
        int unusedCheckPointA2 = 2;
        for (int seedIndexD2 = 0; seedIndexD2 < unusedCheckPointA2; seedIndexD2++) {
        }
        payClientRelay();
        AuxSettingEntity settingEntityA = new AuxSettingEntity();
        settingEntityA.pollSensorTwice();
        payClientRelay();
        AuxSettingEntity settingEntityB = new AuxSettingEntity();
        settingEntityB.pollSensorTwice();
    }

    /**
     * Worked fan-out: the two termsRelay calls each run aboutSyncFlow and so one dispatchGenMain.
     * That gives two dispatchGenMain, four networkHuRelay, four pingClientTwice and eight
     * clientSettingRelay calls.
     */
    public void syncAboutCache() {
        int unusedCheckPointA2 = 2;
        for (int seedIndexD2 = 0; seedIndexD2 < unusedCheckPointA2; seedIndexD2++) {
        }
        termsRelay();
        AppAboutData aboutDataA = new AppAboutData();
        aboutDataA.pauseTwice();
        termsRelay();
        AppAboutData aboutDataB = new AppAboutData();
        aboutDataB.pauseTwice();
    }

    /**
     * Both pingExtensionAlias rounds descend through settingRelay, settingHandoff, networkHandoff
     * and aboutClientRelay to one syncAboutCache. This method therefore triggers sixteen
     * clientSettingRelay calls.
     */
    public void syncMediaRoute() {
        int unusedCheckPointA1 = 1;
        for (int seedIndexD1 = 0; seedIndexD1 < unusedCheckPointA1; seedIndexD1++) {
        }
        pingExtensionAlias();
        AppMediaEntity mediaEntityA = new AppMediaEntity();
        mediaEntityA.syncProTerms();
        pingExtensionAlias();
        AppMediaEntity mediaEntityB = new AppMediaEntity();
        mediaEntityB.syncProTerms();
    }

    /**
     * clientCounterRelay calls no other method here, so one call makes just two AuxClientEntity
     * and two ExtPayEntity instances.
     */
    public void pollPayExtension() {
        int unusedCheckPointA3 = 3;
        for (int seedIndexD3 = 0; seedIndexD3 < unusedCheckPointA3; seedIndexD3++) {
        }
        clientCounterRelay();
        ExtPayEntity payEntityA = new ExtPayEntity();
        payEntityA.bundlePaymentStage();
        clientCounterRelay();
        ExtPayEntity payEntityB = new ExtPayEntity();
        payEntityB.bundlePaymentStage();
    }

    /**
     * pingClientTwice runs before each runStatusLoop. Two clientSettingRelay and two
     * runSettingCycle calls precede the first loop and two more precede the second.
     */
    public void reportScore() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
        pingClientTwice();
        AuxScoreEntity scoreEntityA = new AuxScoreEntity();
        scoreEntityA.runStatusLoop();
        pingClientTwice();
        AuxScoreEntity scoreEntityB = new AuxScoreEntity();
        scoreEntityB.runStatusLoop();
    }

    public void forwardAudio() {
        int unusedCheckPointA1 = 1;
        for (int seedIndexD1 = 0; seedIndexD1 < unusedCheckPointA1; seedIndexD1++) {
        }
        aboutSyncFlow();
        AuxAudioEntity audioEntityA = new AuxAudioEntity();
        audioEntityA.releaseAudioTrack();
        aboutSyncFlow();
        AuxAudioEntity audioEntityB = new AuxAudioEntity();
        audioEntityB.releaseAudioTrack();
    }

    /**
     * The two pingSettingsTwice rounds each make four dispatchGenMain calls. One call here
     * therefore makes eight dispatchGenMain and thirty-two clientSettingRelay calls.
     */
    public void probeExtensionData() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
        pingSettingsTwice();
        AuxExtensionData extensionDataA = new AuxExtensionData();
        extensionDataA.refreshExtensionData();
        pingSettingsTwice();
        AuxExtensionData extensionDataB = new AuxExtensionData();
        extensionDataB.refreshExtensionData();
    }

    public void forwardClientEntity() {
        int unusedCheckPointA3 = 3;
        for (int seedIndexD3 = 0; seedIndexD3 < unusedCheckPointA3; seedIndexD3++) {
        }
        dispatchGenMain();
        AuxClientEntity clientEntityA = new AuxClientEntity();
        clientEntityA.runMainDataCycle();
        dispatchGenMain();
        AuxClientEntity clientEntityB = new AuxClientEntity();
        clientEntityB.runMainDataCycle();
    }

    /**
     * Each runTermsFlow round passes through sortAuxFlow, pingClientMode and aboutClientRelay to
     * one syncAboutCache. One syncAboutCache thus runs before each calibrateSensorStageTwo.
     */
    public void checkSensor() {
        int unusedCheckPointA2 = 2;
        for (int seedIndexD2 = 0; seedIndexD2 < unusedCheckPointA2; seedIndexD2++) {
        }
        runTermsFlow();
        ExtSensorEntity sensorEntityA = new ExtSensorEntity();
        sensorEntityA.calibrateSensorStageTwo();
        runTermsFlow();
        ExtSensorEntity sensorEntityB = new ExtSensorEntity();
        sensorEntityB.calibrateSensorStageTwo();
    }

    /**
     * Reached from aboutSyncFlow and forwardClientEntity. Both networkHuRelay rounds run
     * pingClientTwice before a new GenMainData runs cycleSortChain.
     */
    public void dispatchGenMain() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
        networkHuRelay();
        GenMainData mainDataA = new GenMainData();
        mainDataA.cycleSortChain();
        networkHuRelay();
        GenMainData mainDataB = new GenMainData();
        mainDataB.cycleSortChain();
    }

    /**
     * Runs aboutClientRelay once, which reaches eight clientSettingRelay calls through
     * syncAboutCache, then one runPayChain on a new AuxClientEntity.
     */
    public void pingClientMode() {
        int unusedCheckPointA4 = 4;
        for (int seedIndexD4 = 0; seedIndexD4 < unusedCheckPointA4; seedIndexD4++) {
        }
        aboutClientRelay();
        AuxClientEntity clientEntity = new AuxClientEntity();
        clientEntity.runPayChain();
    }

    public void runTermsFlow() {
        int unusedCheckPointA3 = 3;
        for (int seedIndexD3 = 0; seedIndexD3 < unusedCheckPointA3; seedIndexD3++) {
        }
        sortAuxFlow();
        ProTermsEntity termsEntity = new ProTermsEntity();
        termsEntity.syncDeviceCycle();
    }

    /**
     * Calls nothing and changes no state; idleCycleOne, idleRoundFive, idleRoundOne and
     * idleCycleThree behave the same.
     */
    public void idleCycleFive() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
    }

    /**
     * settingHandoff leads through networkHandoff and aboutClientRelay, so eight
     * clientSettingRelay calls happen before syncEditChain.
     */
    public void callSettingScan() {
        int unusedCheckPointA3 = 3;
        for (int seedIndexD3 = 0; seedIndexD3 < unusedCheckPointA3; seedIndexD3++) {
        }
        settingHandoff();
        AuxSettingEntity settingEntity = new AuxSettingEntity();
        settingEntity.syncEditChain();
    }

    public void idleCycleOne() {
        int unusedCheckPointA1 = 1;
        for (int seedIndexD1 = 0; seedIndexD1 < unusedCheckPointA1; seedIndexD1++) {
        }
    }

    /**
     * audioStatusFlow runs one clientSettingRelay and a stopAudioPlayback on its own
     * AuxAudioEntity before runSettingChainB here.
     */
    public void manageManagerFlow() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
        audioStatusFlow();
        XmManagerEntity managerEntity = new XmManagerEntity();
        managerEntity.runSettingChainB();
    }

    /**
     * Both syncMediaRoute rounds pass through here. settingRelay finishes first, then
     * runExtPayRound runs on a new AuxExtensionData.
     */
    public void pingExtensionAlias() {
        int unusedCheckPointA2 = 2;
        for (int seedIndexD2 = 0; seedIndexD2 < unusedCheckPointA2; seedIndexD2++) {
        }
        settingRelay();
        AuxExtensionData extensionData = new AuxExtensionData();
        extensionData.runExtPayRound();
    }

    public void sortAuxFlow() {
        int unusedCheckPointA2 = 2;
        for (int seedIndexD2 = 0; seedIndexD2 < unusedCheckPointA2; seedIndexD2++) {
        }
        pingClientMode();
        AuxSortEntity sortEntity = new AuxSortEntity();
        sortEntity.scanBuckets();
    }

    public void networkHandoff() {
        int unusedCheckPointA1 = 1;
        for (int seedIndexD1 = 0; seedIndexD1 < unusedCheckPointA1; seedIndexD1++) {
        }
        aboutClientRelay();
        XmNetworkEntity networkEntity = new XmNetworkEntity();
        networkEntity.refreshMatchData();
    }

    /**
     * sortAuxFlow runs pingClientMode, which reaches eight clientSettingRelay calls, before
     * scanBuckets and then refreshGraphChain.
     */
    public void editGenFlow() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
        sortAuxFlow();
        GenEditData editData = new GenEditData();
        editData.refreshGraphChain();
    }

    public void aboutSyncFlow() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
        dispatchGenMain();
        AppAboutData aboutData = new AppAboutData();
        aboutData.readAboutConfig();
    }

    public void settingRelay() {
        int unusedCheckPointA4 = 4;
        for (int seedIndexD4 = 0; seedIndexD4 < unusedCheckPointA4; seedIndexD4++) {
        }
        settingHandoff();
        ProTermsEntity termsEntity = new ProTermsEntity();
        termsEntity.syncAppMediaStep();
    }

    public void payClientRelay() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
        forwardClientEntity();
        XmPayEntity payEntity = new XmPayEntity();
        payEntity.refreshPayCamera();
    }

    /**
     * Goes through termsRelay once, reaching one dispatchGenMain and four clientSettingRelay calls
     * before refreshAuxAudio.
     */
    public void statusRelay() {
        int unusedCheckPointA2 = 2;
        for (int seedIndexD2 = 0; seedIndexD2 < unusedCheckPointA2; seedIndexD2++) {
        }
        termsRelay();
        AppStatusEntity statusEntity = new AppStatusEntity();
        statusEntity.refreshAuxAudio();
    }

    public void idleRoundFive() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
    }

    /**
     * forwardAudio runs aboutSyncFlow twice, so two dispatchGenMain calls finish before
     * syncDeviceState.
     */
    public void deviceAudioFlow() {
        int unusedCheckPointA2 = 2;
        for (int seedIndexD2 = 0; seedIndexD2 < unusedCheckPointA2; seedIndexD2++) {
        }
        forwardAudio();
        ExtDeviceEntity deviceEntity = new ExtDeviceEntity();
        deviceEntity.syncDeviceState();
    }

    public void idleRoundOne() {
        int unusedCheckPointA1 = 1;
        for (int seedIndexD1 = 0; seedIndexD1 < unusedCheckPointA1; seedIndexD1++) {
        }
    }

    /**
     * Calls no other method of this class, so it ends the chain started by pollPayExtension.
     */
    public void clientCounterRelay() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
        AuxClientEntity clientEntity = new AuxClientEntity();
        clientEntity.spinThree();
    }

    public void networkRelay() {
        int unusedCheckPointA4 = 4;
        for (int seedIndexD4 = 0; seedIndexD4 < unusedCheckPointA4; seedIndexD4++) {
        }
        syncMediaRoute();
        XmNetworkEntity networkEntity = new XmNetworkEntity();
        networkEntity.idleWaitD();
    }

    public void idleCycleThree() {
        int unusedCheckPointA3 = 3;
        for (int seedIndexD3 = 0; seedIndexD3 < unusedCheckPointA3; seedIndexD3++) {
        }
    }

    public void scoreFlow() {
        int unusedCheckPointA1 = 1;
        for (int seedIndexD1 = 0; seedIndexD1 < unusedCheckPointA1; seedIndexD1++) {
        }
        clientSettingRelay();
        AuxScoreEntity scoreEntity = new AuxScoreEntity();
        scoreEntity.runVideoLoop();
    }

    /**
     * Shared by callSettingScan and settingRelay. networkHandoff runs fully before
     * reloadSensorPair on a new AuxSettingEntity.
     */
    public void settingHandoff() {
        int unusedCheckPointA4 = 4;
        for (int seedIndexD4 = 0; seedIndexD4 < unusedCheckPointA4; seedIndexD4++) {
        }
        networkHandoff();
        AuxSettingEntity settingEntity = new AuxSettingEntity();
        settingEntity.reloadSensorPair();
    }

    public void audioStatusFlow() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
        clientSettingRelay();
        AuxAudioEntity audioEntity = new AuxAudioEntity();
        audioEntity.stopAudioPlayback();
    }

    /**
     * Shared by syncAboutCache and statusRelay. aboutSyncFlow completes before syncDeviceCycle
     * runs on a fresh ProTermsEntity.
     */
    public void termsRelay() {
        int unusedCheckPointA4 = 4;
        for (int seedIndexD4 = 0; seedIndexD4 < unusedCheckPointA4; seedIndexD4++) {
        }
        aboutSyncFlow();
        ProTermsEntity termsEntity = new ProTermsEntity();
        termsEntity.syncDeviceCycle();
    }

    public void aboutClientRelay() {
        int unusedCheckPointA1 = 1;
        for (int seedIndexD1 = 0; seedIndexD1 < unusedCheckPointA1; seedIndexD1++) {
        }
        syncAboutCache();
        AppAboutData aboutData = new AppAboutData();
        aboutData.prepareAboutData();
    }

    public void fileHylRelay() {
        int unusedCheckPointA4 = 4;
        for (int seedIndexD4 = 0; seedIndexD4 < unusedCheckPointA4; seedIndexD4++) {
        }
        pingClientTwice();
        GenFileData fileData = new GenFileData();
        fileData.refreshMediaEntityChain();
    }

    /**
     * A leaf of the chains: it calls no other method here and runs runPayChain on a new
     * AuxClientEntity each time. The fan-out counts above are therefore also counts of new
     * instances.
     */
    public void clientSettingRelay() {
        int unusedCheckPointA2 = 2;
        for (int seedIndexD2 = 0; seedIndexD2 < unusedCheckPointA2; seedIndexD2++) {
        }
        AuxClientEntity clientEntity = new AuxClientEntity();
        clientEntity.runPayChain();
    }

    public void networkHuRelay() {
        int unusedCheckPointA4 = 4;
        for (int seedIndexD4 = 0; seedIndexD4 < unusedCheckPointA4; seedIndexD4++) {
        }
        pingClientTwice();
        XmNetworkEntity networkEntity = new XmNetworkEntity();
        networkEntity.pollNetworkStatus();
    }

    /**
     * Despite its name, it calls no method of this class. It only creates an AppStatusEntity and
     * calls refreshCoreSort on it.
     */
    public void selfRecurseStatus() {
        int unusedCheckPointA5 = 5;
        for (int seedIndexD5 = 0; seedIndexD5 < unusedCheckPointA5; seedIndexD5++) {
        }
        AppStatusEntity statusEntity = new AppStatusEntity();
        statusEntity.refreshCoreSort();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like the twelve methods after it, this only adds one to callSteps. The counter therefore
     * equals the total calls to these thirteen methods on this instance, wrapping to a negative
     * value past Integer.MAX_VALUE.
     */
    public void buildHomeGraph() {
        callSteps++;
    }

    public void deviceRelay() {
        callSteps++;
    }

    public void dispatchEntityNotify() {
        callSteps++;
    }

    public void dispatchVideoRequest() {
        callSteps++;
    }

    public void idleCycleFour() {
        callSteps++;
    }

    public void idleCycleTwo() {
        callSteps++;
    }

    public void loadHome() {
        callSteps++;
    }

    public void loadHomeData() {
        callSteps++;
    }

    public void refreshHome() {
        callSteps++;
    }

    public void refreshHomeGraph() {
        callSteps++;
    }

    public void startCallbackBatch() {
        callSteps++;
    }

    public void startCallbackRound() {
        callSteps++;
    }

    public void updateHomeResult() {
        callSteps++;
    }
}
