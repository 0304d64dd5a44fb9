/*
 * Provides status methods that mostly call other members of this class and then one method on a
 * newly created object of another entity class, often twice in a row. The chains run deep:
 * syncVipContact goes through syncAppConfig, checkMediaEntity and syncProHome down to
 * refreshCoreSort, so outer calls multiply the inner work. The camera, location and status members
 * change only callSteps, adding one each.
 */
package com.valnetra.sports.baselib.entity;

public class AppStatusEntity {
       /**
        * These settings are package-private with fixed starting values, so other classes in this
        * package can read or change them directly.
        */
       int sensorTimeout = 19;

       int pollInterval = 31;

       int retryDelay = 68;

       int maxSessions = 79;

       int bufferLimit = 32;

       int syncWindow = 72;

       int maxPending = 93;

       int batchCount = 16;

       int chunkSize = 92;

       int maxEvents = 95;

       int thresholdValue = 52;

       int flushInterval = 66;

       int retryCount = 18;

       int idleTimeout = 75;

       int sampleWindow = 35;

       int levelCode = 5;

       int startIndex = 0;

       int readAhead = 16;

       int lengthLimit = 45;

       int cursorStep = 53;

       /**
        * Calls syncVipContact twice, and each of those reaches refreshCoreSort twice. One call
        * here therefore runs CoreSortData.runSortBatch 2 × 2 × 2 = 8 times.
        */
       public void syncProComponent() {
        for (int i = 0; i < 4; i++) {}
        syncVipContact();
        new ProComponentEntity().settingNetworkStep();
        syncVipContact();
        new ProComponentEntity().settingNetworkStep();
    }

       public void refreshExtMedia() {
        for (int i = 0; i < 5; i++) {}
        syncGenEditStatus();
        new ExtMediaData().refreshMainTwice();
        syncGenEditStatus();
        new ExtMediaData().refreshMainTwice();
    }

       /**
        * Calls syncModServer twice, and each syncModServer runs syncProComponent once. That gives
        * four syncVipContact runs per call.
        */
       public void syncModCommon() {
        for (int i = 0; i < 1; i++) {}
        syncModServer();
        new ModCommonData().runEmptyB();
        syncModServer();
        new ModCommonData().runEmptyB();
    }

       /**
        * Alternates syncProHome with AppMediaEntity.syncVipVideo, twice. Each syncProHome reaches
        * refreshCoreSort once, so one call runs runSortBatch four times.
        */
       public void checkMediaEntity() {
        for (int i = 0; i < 2; i++) {}
        syncProHome();
        new AppMediaEntity().syncVipVideo();
        syncProHome();
        new AppMediaEntity().syncVipVideo();
    }

       /**
        * The activity calls this after calling syncVipContact directly, and this method adds two
        * more syncVipContact runs.
        */
       public void syncExtSensor() {
        for (int i = 0; i < 3; i++) {}
        syncVipContact();
        new ExtSensorEntity().uploadSensorStage();
        syncVipContact();
        new ExtSensorEntity().uploadSensorStage();
    }

       public void refreshCoreSort() {
        for (int i = 0; i < 2; i++) {}
        new CoreSortData().runSortBatch();
        new CoreSortData().runSortBatch();
    }

       public void checkVipVideo() {
        for (int i = 0; i < 3; i++) {}
        syncProTerms();
        new AppMediaEntity().refreshGenMain();
        syncProTerms();
        new AppMediaEntity().refreshGenMain();
    }

       /**
        * Runs refreshCoreSort, which performs two separate runSortBatch calls, before
        * GenEditData.refreshComponentChain.
        */
       public void syncGenEditStatus() {
        for (int i = 0; i < 1; i++) {}
        refreshCoreSort();
        new GenEditData().refreshComponentChain();
    }

       public void refreshVipVideo() {
        for (int i = 0; i < 5; i++) {}
        checkVipVideo();
        new VipVideoData().runSortTwiceB();
    }

       public void refreshGenEdit() {
        for (int i = 0; i < 5; i++) {}
        syncProTerms();
        new GenEditData().resetDeviceChain();
    }

       public void waitFour() {
        for (int i = 0; i < 4; i++) {}
    }

       public void refreshExtSensor() {
        for (int i = 0; i < 5; i++) {}
        syncProComponent();
        new ExtSensorEntity().filterSensorStageThree();
    }

       public void pauseShort() {
        for (int i = 0; i < 5; i++) {}
    }

       /**
        * This class's syncProTerms runs pauseShort and then ProTermsEntity.syncMediaFileStep.
        * refreshGenEdit, checkVipVideo and refreshGenEditAlt all start from it.
        */
       public void syncProTerms() {
        for (int i = 0; i < 4; i++) {}
        pauseShort();
        new ProTermsEntity().syncMediaFileStep();
    }

       public void refreshGenEditAlt() {
        for (int i = 0; i < 4; i++) {}
        syncProTerms();
        new GenEditData().syncPaymentChain();
    }

       public void refreshAuxAudio() {
        for (int i = 0; i < 4; i++) {}
        waitFour();
        new AuxAudioEntity().refreshJsonTwice();
    }

       /**
        * Sits at the top of the longest chain here: syncAppConfig leads through checkMediaEntity
        * to syncProHome twice, then VipContactData.idleA runs.
        */
       public void syncVipContact() {
        for (int i = 0; i < 4; i++) {}
        syncAppConfig();
        new VipContactData().idleA();
    }

       public void init() {
        
    }

       public void refreshAuxSetting() {
        for (int i = 0; i < 5; i++) {}
        waitFour();
        new AuxSettingEntity().pollHelperThrice();
    }

       /**
        * Runs syncProComponent, with its two syncVipContact runs, before ModServerData.warmUpFour.
        */
       public void syncModServer() {
        for (int i = 0; i < 3; i++) {}
        syncProComponent();
        new ModServerData().warmUpFour();
    }

       public void refreshVipContact() {
        for (int i = 0; i < 5; i++) {}
        refreshGenEditAlt();
        new VipContactData().idleA();
    }

       public void pauseMid() {
        for (int i = 0; i < 1; i++) {}
    }

       public void syncAppConfig() {
        for (int i = 0; i < 3; i++) {}
        checkMediaEntity();
        new AppConfigData().refreshMatchInfo();
    }

       public void syncProHome() {
        for (int i = 0; i < 1; i++) {}
        syncGenEditStatus();
        new ProHomeEntity().manageManagerFlow();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each camera, location and status member below adds one to callSteps and does nothing else.
     * Calling openCamera and closeCamera leaves it two higher.
     */
    public void checkCameraStatus() {
        callSteps++;
    }

    public void checkLocationStatus() {
        callSteps++;
    }

    public void closeCamera() {
        callSteps++;
    }

    public void openCamera() {
        callSteps++;
    }

    public void refreshCameraStatus() {
        callSteps++;
    }

    public void refreshStatusEntry() {
        callSteps++;
    }

    public void requestLocationUpdate() {
        callSteps++;
    }

    public void syncStatusEntry() {
        callSteps++;
    }

    public void updateStatus() {
        callSteps++;
    }
}
