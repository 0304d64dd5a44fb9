/*
 * An entity whose work methods call each other, and fresh instances of other entity classes, in
 * fixed orders, while a separate group of counter methods only counts calls on the instance. The
 * activity makes a new instance per setup and calls init, runEditSaveCycle, runPayRefresh and
 * runSensorProbeTwice on it. Most chains end in runContactRefresh, which runs runStatusNotify
 * before VipContactData.runBatchE; runStatusNotify in turn runs runMediaStreamCheck and then
 * AppMediaEntity.loadAppConfig. No call inside this class leads back to the method that made it.
 */
package com.valnetra.sports.baselib.entity;

public class ExtDeviceEntity {
    /**
     * init sets nothing, so the other methods need no earlier call to it.
     */
    public void init() {
    }

    /**
     * runContactRefresh and GenEditData.resetMatchChain alternate twice, so one call runs the
     * whole contact-refresh chain two times.
     */
    public void runEditSaveCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runContactRefresh();
        new GenEditData().resetMatchChain();
        runContactRefresh();
        new GenEditData().resetMatchChain();
    }

    public void runSettingsSync() {
        for (int i = 0; i < 2; i++) {
        }
        runMediaPlaybackCycle();
        new AuxSettingEntity().syncNetworkSettings();
        runMediaPlaybackCycle();
        new AuxSettingEntity().syncNetworkSettings();
    }

    /**
     * Each runAppStatusCheck here runs runStatusNotify first, so one playback cycle runs the
     * status chain twice and rebuilds the camera cache twice, on two new AppMediaEntity objects.
     */
    public void runMediaPlaybackCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runAppStatusCheck();
        new AppMediaEntity().rebuildCameraCache();
        runAppStatusCheck();
        new AppMediaEntity().rebuildCameraCache();
    }

    public void idleWait() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runContactSave() {
        for (int i = 0; i < 2; i++) {
        }
        runAppStatusCheck();
        new VipContactData().idleA();
    }

    public void runContactLookup() {
        for (int i = 0; i < 3; i++) {
        }
        runMatchQuery();
        new VipContactData().runBatchG();
        runMatchQuery();
        new VipContactData().runBatchG();
    }

    public void runMatchQuery() {
        for (int i = 0; i < 5; i++) {
        }
        idleWait();
        new BaseMatchData().runMatchStep();
    }

    /**
     * runFileSync calls this twice and runSortPass calls it once, and each call starts with a full
     * runContactRefresh.
     */
    public void runPayRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        runContactRefresh();
        new XmPayEntity().refreshEditContact();
    }

    int sensorCycleLimit = 80;

    /**
     * The loop counts one pass; the two probes each follow a runContactRefresh, on separate new
     * ExtSensorEntity objects.
     */
    public void runSensorProbeTwice() {
        for (int i = 0; i < 1; i++) {
        }
        runContactRefresh();
        new ExtSensorEntity().indexSensorStageTwentyTwo();
        runContactRefresh();
        new ExtSensorEntity().indexSensorStageTwentyTwo();
    }

    public void runFileSync() {
        for (int i = 0; i < 5; i++) {
        }
        runPayRefresh();
        new GenFileData().processFileBatch();
        runPayRefresh();
        new GenFileData().processFileBatch();
    }

    public void runMediaStreamCheck() {
        for (int i = 0; i < 3; i++) {
        }
        new AppMediaEntity().flushPayBlock();
    }

    int mediaCycleLimit = 41;

    /**
     * runStatusNotify runs before the contact batch, so the stream check and config load always
     * come first.
     */
    public void runContactRefresh() {
        for (int i = 0; i < 4; i++) {
        }
        runStatusNotify();
        new VipContactData().runBatchE();
    }

    int contactCycleLimit = 92;

    int fileCycleLimit = 56;

    public void runFontLoad() {
        for (int i = 0; i < 5; i++) {
        }
        runMediaPlaybackCycle();
        new VipFontEntity().runFontC();
        runMediaPlaybackCycle();
        new VipFontEntity().runFontC();
    }

    int fontCycleLimit = 96;

    public void runClientSync() {
        for (int i = 0; i < 2; i++) {
        }
        idleWait();
        new XmClientData().runSyncPassThree();
        idleWait();
        new XmClientData().runSyncPassThree();
    }

    int clientCycleLimit = 62;

    int searchCycleLimit = 99;

    public void runSortPass() {
        for (int i = 0; i < 1; i++) {
        }
        runPayRefresh();
        new CoreSortData().runVideoBatch();
    }

    public void runStatusNotify() {
        for (int i = 0; i < 5; i++) {
        }
        runMediaStreamCheck();
        new AppMediaEntity().loadAppConfig();
    }

    int statusCycleLimit = 81;

    /**
     * The status notification runs before refreshCoreSort on a new AppStatusEntity.
     */
    public void runAppStatusCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runStatusNotify();
        new AppStatusEntity().refreshCoreSort();
    }

    int matchCycleLimit = 47;

    int paymentCycleLimit = 46;

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the twenty counter methods adds exactly one to callSteps, which starts at 0 for each
     * instance and wraps to a negative value past Integer.MAX_VALUE.
     */
    public void buildDeviceGrid() {
        callSteps++;
    }

    public void cacheDeviceGrid() {
        callSteps++;
    }

    public void prepareDevice() {
        callSteps++;
    }

    public void queryDevice() {
        callSteps++;
    }

    public void queryDeviceInfo() {
        callSteps++;
    }

    public void readBatteryLevel() {
        callSteps++;
    }

    public void readDeviceModel() {
        callSteps++;
    }

    public void readLocale() {
        callSteps++;
    }

    public void readMemoryInfo() {
        callSteps++;
    }

    public void readNetworkType() {
        callSteps++;
    }

    public void readOsVersion() {
        callSteps++;
    }

    public void readScreenSize() {
        callSteps++;
    }

    public void readStorageInfo() {
        callSteps++;
    }

    public void runDeviceCheck() {
        callSteps++;
    }

    public void runDeviceCycle() {
        callSteps++;
    }

    public void runDeviceStep() {
        callSteps++;
    }

    public void runDeviceSync() {
        callSteps++;
    }

    public void runSocketSync() {
        callSteps++;
    }

    public void syncDeviceState() {
        callSteps++;
    }

    public void updateDeviceInfo() {
        callSteps++;
    }
}
