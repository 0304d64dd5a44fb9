/*
 * Holds fourteen package-private int settings with fixed starting values, and a web of methods
 * that call one another and then call one method on a freshly created instance of another class.
 * Many methods repeat their local-plus-remote pair twice, so the calls multiply through the
 * nesting: one refreshMainTwice call leads to 32 AuxSortEntity drainQueue calls. A final group of
 * methods only counts calls in a private field.
 */
package com.valnetra.sports.baselib.entity;

public class ExtMediaData {

    /**
     * Plain ints with no range checks; code in the same package can read or change them directly.
     */
    int pageSize = 30;
    int frameRate = 72;
    int bufferSize = 13;
    int timeoutSec = 29;
    int retryLimit = 69;
    int batchSize = 11;
    int maxItems = 94;
    int levelCode = 51;
    int offsetX = 52;
    int offsetY = 12;
    int lineWidth = 80;
    int padding = 11;
    int gapSize = 11;
    int columnCount = 72;

    public void init() {
    }

    /**
     * Most methods ending in Call run one local step and then one method on a new instance of
     * another class. Most ending in Twice run that pair twice, with a separate new instance each
     * time, so the two rounds share no state on those instances.
     */
    public void termsCall() {
        for (int i = 0; i < 4; i++) {
        }
        idleFive();
        new ProTermsEntity().syncHomeCycle();

    }

    public void updateMainDataTwice() {
        for (int i = 0; i < 1; i++) {
        }
        refreshMainTwice();
        new GenMainData().resetSortExtension();

        refreshMainTwice();
        new GenMainData().resetSortExtension();

    }

    /**
     * Fan-out example: this runs updateMainDataTwice twice, which makes four refreshMainTwice
     * calls. That comes to 128 drainQueue calls and four runMainStep calls.
     */
    public void refreshMainDataTwice() {
        for (int i = 0; i < 1; i++) {
        }
        updateMainDataTwice();
        new GenMainData().runMainStep();

        updateMainDataTwice();
        new GenMainData().runMainStep();

    }

    /**
     * Unlike most Twice methods, it makes no call on another class; it only runs idleFour twice.
     */
    public void syncTermsTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleFour();

        idleFour();

    }

    public void sqlCall() {
        for (int i = 0; i < 4; i++) {
        }
        playMediaTwice();
        new XmSqlData().runAudioStep();

    }

    public void syncSensorTwice() {
        // Two sensorOnce calls lead to four detectSensorTwice rounds, giving four
        // uploadSensorStage calls, two readSensorStageOne calls and two archiveSensorStage calls,
        // each on its own new ExtSensorEntity.
        for (int i = 0; i < 1; i++) {
        }
        sensorOnce();
        new ExtSensorEntity().archiveSensorStage();

        sensorOnce();
        new ExtSensorEntity().archiveSensorStage();

    }

    public void deviceAction() {
        for (int i = 0; i < 2; i++) {
        }
        applyMainTwice();
        new ExtDeviceEntity().runSensorProbeTwice();

    }

    public void audioCall() {
        for (int i = 0; i < 1; i++) {
        }
        idleFive();
        new AuxAudioEntity().waitOneTime();

    }

    public void loadClientDataTwice() {
        for (int i = 0; i < 5; i++) {
        }
        sortAuxTwice();
        new XmClientData().runSyncPassOne();

        sortAuxTwice();
        new XmClientData().runSyncPassOne();

    }

    public void matchBaseTwice() {
        for (int i = 0; i < 4; i++) {
        }
        mediaAppCall();
        new BaseMatchData().matchBaseStep();

        mediaAppCall();
        new BaseMatchData().matchBaseStep();

    }

    public void playMediaTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleMedium();
        new AppMediaEntity().refreshPaySession();

        idleMedium();
        new AppMediaEntity().refreshPaySession();

    }

    public void processComponentTwice() {
        for (int i = 0; i < 2; i++) {
        }
        idleThree();
        new ProComponentEntity().sortAudioEntries();

        idleThree();
        new ProComponentEntity().sortAudioEntries();

    }

    public void commonCall() {
        for (int i = 0; i < 3; i++) {
        }
        idleTwo();
        new ModCommonData().runJsonChainA();

    }

    public void updateComponentTwice() {
        for (int i = 0; i < 2; i++) {
        }
        updateMainDataTwice();
        new ProComponentEntity().runComponentStep();

        updateMainDataTwice();
        new ProComponentEntity().runComponentStep();

    }

    public void handleClientEntityTwice() {
        for (int i = 0; i < 1; i++) {
        }
        matchBaseTwice();
        new AuxClientEntity().runSortAux();

        matchBaseTwice();
        new AuxClientEntity().runSortAux();

    }

    public void applyMainTwice() {
        for (int i = 0; i < 5; i++) {
        }
        syncTermsTwice();
        new GenMainData().syncAudioChain();

        syncTermsTwice();
        new GenMainData().syncAudioChain();

    }

    /**
     * Two applyMainTwice calls lead to four syncTermsTwice calls and four syncAudioChain calls on
     * new GenMainData instances.
     */
    public void applySettingTwice() {
        for (int i = 0; i < 5; i++) {
        }
        applyMainTwice();
        new AuxSettingEntity().syncNetworkSettings();

        applyMainTwice();
        new AuxSettingEntity().syncNetworkSettings();

    }

    public void configCall() {
        for (int i = 0; i < 5; i++) {
        }
        refreshMainTwice();
        new AppConfigData().refreshExtensionInfo();

    }

    public void sortAuxTwice() {
        for (int i = 0; i < 2; i++) {
        }
        idleFour();
        new AuxSortEntity().drainQueue();

        idleFour();
        new AuxSortEntity().drainQueue();

    }

    /**
     * The most deeply nested method here: 2 handleClientEntityTwice lead to 4 matchBaseTwice, 8
     * mediaAppCall, 8 extensionCall, 8 loadClientDataTwice and 16 sortAuxTwice calls, ending in 32
     * AuxSortEntity drainQueue calls and 16 XmClientData runSyncPassOne calls.
     */
    public void refreshMainTwice() {
        for (int i = 0; i < 4; i++) {
        }
        handleClientEntityTwice();
        new GenMainData().idleStep();

        handleClientEntityTwice();
        new GenMainData().idleStep();

    }

    /**
     * None of the idle methods touch a field. Their loop bounds are 1, 2, 4, 4, 4 and 5 in order,
     * so idleThree loops four times, the same as idleFour and idleMedium.
     */
    public void idleOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleThree() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleMedium() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void extensionCall() {
        for (int i = 0; i < 4; i++) {
        }
        loadClientDataTwice();
        new AuxExtensionData().runMediaSync();

    }

    public void mediaAppCall() {
        for (int i = 0; i < 2; i++) {
        }
        extensionCall();
        new AppMediaEntity().refreshGenMain();

    }

    public void mediaSyncOnce() {
        for (int i = 0; i < 2; i++) {
        }
        applyMainTwice();
        new AppMediaEntity().pauseOne();

    }

    public void clientCall() {
        for (int i = 0; i < 3; i++) {
        }
        idleFour();
        new XmClientData().runSensorChain();

    }

    public void cameraCall() {
        for (int i = 0; i < 5; i++) {
        }
        idleFour();
        new BaseCameraEntity().enableHdr();

    }

    /**
     * Runs sqlCall, which calls playMediaTwice: two idleMedium steps and two refreshPaySession
     * calls, then runAudioStep, then refreshResultFilterChain on a new GenFileData.
     */
    public void fileCall() {
        for (int i = 0; i < 4; i++) {
        }
        sqlCall();
        new GenFileData().refreshResultFilterChain();

    }

    public void detectSensorTwice() {
        for (int i = 0; i < 2; i++) {
        }
        idleThree();
        new ExtSensorEntity().uploadSensorStage();

        idleThree();
        new ExtSensorEntity().uploadSensorStage();

    }

    public void sensorOnce() {
        for (int i = 0; i < 1; i++) {
        }
        detectSensorTwice();
        new ExtSensorEntity().readSensorStageOne();

    }

    /**
     * Its two refreshMainTwice rounds double that method's fan-out to 64 drainQueue calls;
     * updateHomeTwice below does the same.
     */
    public void updateContactTwice() {
        for (int i = 0; i < 4; i++) {
        }
        refreshMainTwice();
        new VipContactData().runBatchI();

        refreshMainTwice();
        new VipContactData().runBatchI();

    }

    public void updateHomeTwice() {
        for (int i = 0; i < 1; i++) {
        }
        refreshMainTwice();
        new ProHomeEntity().aboutClientRelay();

        refreshMainTwice();
        new ProHomeEntity().aboutClientRelay();

    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the twelve methods from here to the end adds one to callSteps and does nothing else.
     * The counter is a plain int with no synchronization, and it wraps to negative after
     * Integer.MAX_VALUE increments.
     */
    public void applyMediaStyle() {
        callSteps++;
    }

    public void commitMediaStyle() {
        callSteps++;
    }

    public void loadMediaList() {
        callSteps++;
    }

    public void loadMediaTrack() {
        callSteps++;
    }

    public void pauseMediaPlayer() {
        callSteps++;
    }

    public void prepareMediaPlayer() {
        callSteps++;
    }

    public void prepareMediaStyle() {
        callSteps++;
    }

    /**
     * Despite its name, it adds exactly one to callSteps, like its neighbours, and calls nothing
     * twice.
     */
    public void refreshComponentTwice() {
        callSteps++;
    }

    public void releaseMediaPlayer() {
        callSteps++;
    }

    public void releaseMediaTrack() {
        callSteps++;
    }

    public void startMediaPlayer() {
        callSteps++;
    }

    public void stopMediaTrack() {
        callSteps++;
    }
}
