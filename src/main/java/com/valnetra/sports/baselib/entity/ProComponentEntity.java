/*
 * Holds a group of int settings and two sets of public methods. Most methods in the first set call
 * one or two other methods of this class and then one method on a newly created entity object, so
 * a single call fans out through deep nested chains. Calls within this class end at idleWait or
 * settleTick. Every method in the second set only adds one to a private counter, and no shown
 * method reads the int fields.
 */
package com.valnetra.sports.baselib.entity;

public class ProComponentEntity {
    int queueDepth = 43;
    int retryLimit = 74;
    int frameRate = 21;
    int bufferSize = 71;
    int timeoutSec = 32;
    int maxRetries = 12;
    int pendingCount = 33;
    int batchSize = 21;
    int pollInterval = 31;
    int threshold = 85;
    int priority = 4;

    /**
     * Each audioLinkStep goes through extensionSyncStep and from there down to
     * managerRefreshCycle. This round therefore walks that whole chain twice, with a BaseMatchData
     * step after each pass.
     */
    public void matchBaseRound() {
        for (int i = 0; i < 5; i++) {
        }
        audioLinkStep();
        new BaseMatchData().matchDataStep();
        audioLinkStep();
        new BaseMatchData().matchDataStep();
    }

    /**
     * Both mainDataRefresh calls reach managerRefreshCycle through commonDataStep, so this round
     * loads client data eight times before its second payment check.
     */
    public void videoRefreshRound() {
        for (int i = 0; i < 5; i++) {
        }
        mainDataRefresh();
        new XmPayEntity().verifyPayment();
        mainDataRefresh();
        new XmPayEntity().verifyPayment();
    }

    /**
     * The chain runs extensionSyncStep, then extensionMediaStep, settingNetworkStep,
     * openNetworkLink and mainDataRefresh, after which the audio reset runs.
     */
    public void audioLinkStep() {
        for (int i = 0; i < 2; i++) {
        }
        extensionSyncStep();
        new AuxAudioEntity().resetAudio();
    }

    public void editGenerateBatch() {
        for (int i = 0; i < 3; i++) {
        }
        loadHtmlPage();
        new GenEditData().applyEdit();
    }

    public void scoreClientRound() {
        for (int i = 0; i < 1; i++) {
        }
        clientHandshake();
        new AuxScoreEntity().updateScore();
        clientHandshake();
        new AuxScoreEntity().updateScore();
    }

    public void loadHtmlPage() {
        for (int i = 0; i < 5; i++) {
        }
        idleWait();
        new CoreHtmlEntity().renderHtml();
        idleWait();
        new CoreHtmlEntity().renderHtml();
    }

    public void pushServerState() {
        for (int i = 0; i < 2; i++) {
        }
        settingNetworkStep();
        new ModServerData().pushServerData();
    }

    public void videoPayRound() {
        for (int i = 0; i < 2; i++) {
        }
        videoRefreshRound();
        new VipVideoData().refreshVideo();
    }

    /**
     * This is shared by videoRefreshRound and openNetworkLink. Through commonDataStep and
     * settingModStep it reaches managerRefreshCycle, so each call loads client data four times.
     */
    public void mainDataRefresh() {
        for (int i = 0; i < 3; i++) {
        }
        commonDataStep();
        new GenMainData().loadMainData();
    }

    public void sortAudioEntries() {
        for (int i = 0; i < 5; i++) {
        }
        mediaTrackStep();
        new AuxSortEntity().sortByDate();
    }

    public void openNetworkLink() {
        for (int i = 0; i < 4; i++) {
        }
        mainDataRefresh();
        new XmNetworkEntity().networkIdleStep();
    }

    public void noopTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void closeHtmlLink() {
        for (int i = 0; i < 2; i++) {
        }
        openNetworkLink();
        new CoreHtmlEntity().spinOnce();
    }

    public void videoSyncStep() {
        for (int i = 0; i < 1; i++) {
        }
        settingVideoSync();
        new VipVideoData().loadVideo();
        settingVideoSync();
        new VipVideoData().loadVideo();
    }

    public void resetClientData() {
        for (int i = 0; i < 3; i++) {
        }
        settleTick();
        new XmClientData().loadClientData();
        settleTick();
        new XmClientData().loadClientData();
    }

    public void updateSqlRecords() {
        for (int i = 0; i < 4; i++) {
        }
        extensionSyncStep();
        new XmSqlData().runQuery();
        extensionSyncStep();
        new XmSqlData().runQuery();
    }

    public void extensionMediaStep() {
        for (int i = 0; i < 5; i++) {
        }
        settingNetworkStep();
        new AppMediaEntity().releaseMedia();
    }

    public void homeStepCycle() {
        for (int i = 0; i < 3; i++) {
        }
        tallyHomeScores();
        new ProHomeEntity().loadHome();
    }

    public void proHomeSync() {
        for (int i = 0; i < 4; i++) {
        }
        updateSqlRecords();
        new ProHomeEntity().refreshHome();
    }

    public void clientSyncStep() {
        for (int i = 0; i < 3; i++) {
        }
        proHomeSync();
        new ModServerData().pullServerData();
    }

    public void init() {
    }

    /**
     * The chain runs clientSyncStep, then proHomeSync, then updateSqlRecords, which runs
     * extensionSyncStep twice. So one handshake makes two full extension passes before the ping.
     */
    public void clientHandshake() {
        for (int i = 0; i < 1; i++) {
        }
        clientSyncStep();
        new AuxClientEntity().pingClient();
    }

    public void mainGraphPass() {
        for (int i = 0; i < 2; i++) {
        }
        settingVideoSync();
        new GenMainData().refreshMainData();
    }

    public void settingNetworkStep() {
        for (int i = 0; i < 1; i++) {
        }
        // Through openNetworkLink and mainDataRefresh, each call reaches managerRefreshCycle
        // before the settings are applied.
        openNetworkLink();
        new AuxSettingEntity().applySettings();
    }

    public void extendSortRound() {
        for (int i = 0; i < 3; i++) {
        }
        videoPayRound();
        new AuxExtensionData().refreshExtensions();
    }

    public void settingModStep() {
        for (int i = 0; i < 3; i++) {
        }
        managerRefreshCycle();
        new AuxSettingEntity().saveSettings();
    }

    public void networkTrackStep() {
        for (int i = 0; i < 4; i++) {
        }
        mediaTrackStep();
        new XmNetworkEntity().checkNetwork();
    }

    public void manageXmSession() {
        for (int i = 0; i < 2; i++) {
        }
        videoSyncStep();
        new XmManagerEntity().refreshManager();
        videoSyncStep();
        new XmManagerEntity().refreshManager();
    }

    public void emptyTick() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void jsonMediaStep() {
        for (int i = 0; i < 1; i++) {
        }
        homeStepCycle();
        new XmJsonEntity().validateJson();
    }

    /**
     * scoreClientRound runs clientHandshake twice, and each handshake runs extensionSyncStep
     * twice. So this method, which calls scoreClientRound twice, makes 2 × 2 × 2 = 8 extension
     * passes.
     */
    public void tallyHomeScores() {
        for (int i = 0; i < 2; i++) {
        }
        scoreClientRound();
        new AuxSortEntity().applySortOrder();
        scoreClientRound();
        new AuxSortEntity().applySortOrder();
    }

    public void idleWait() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Every caller of this method pays for the full chain down to resetClientData;
     * updateSqlRecords and syncGraphState each call it twice.
     */
    public void extensionSyncStep() {
        for (int i = 0; i < 5; i++) {
        }
        extensionMediaStep();
        new AuxExtensionData().clearExtensions();
    }

    public void settleTick() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void networkPayStep() {
        for (int i = 0; i < 3; i++) {
        }
        extPayStep();
        new XmNetworkEntity().networkIdleStep();
    }

    public void commonDataStep() {
        for (int i = 0; i < 4; i++) {
        }
        settingModStep();
        new ModCommonData().loadCommonData();
    }

    public void mediaScoreStep() {
        for (int i = 0; i < 5; i++) {
        }
        settingNetworkStep();
        new AppMediaEntity().syncMediaState();
    }

    public void settingVideoSync() {
        for (int i = 0; i < 1; i++) {
        }
        // This nests jsonMediaStep, homeStepCycle and tallyHomeScores, so one call carries the
        // eight extension passes counted at tallyHomeScores.
        jsonMediaStep();
        new AuxSettingEntity().loadSettings();
    }

    public void mediaTrackStep() {
        for (int i = 0; i < 2; i++) {
        }
        jsonMediaStep();
        new AppMediaEntity().syncMediaState();
    }

    public void extPayStep() {
        for (int i = 0; i < 4; i++) {
        }
        idleWait();
        new ExtPayEntity().preparePayment();
    }

    public void contactSyncRound() {
        for (int i = 0; i < 5; i++) {
        }
        updateSqlRecords();
        new VipContactData().syncContacts();
    }

    public void syncGraphState() {
        for (int i = 0; i < 3; i++) {
        }
        extensionSyncStep();
        new ModGraphEntity().drawGraph();
        extensionSyncStep();
        new ModGraphEntity().drawGraph();
    }

    public void flushScoreCache() {
        for (int i = 0; i < 4; i++) {
        }
        idleWait();
        new AuxSortEntity().clearSortOrder();
        idleWait();
        new AuxSortEntity().clearSortOrder();
    }

    public void sensorClientStep() {
        for (int i = 0; i < 4; i++) {
        }
        clientHandshake();
        new ExtSensorEntity().readSensor();
    }

    public void applyConfigDefaults() {
        for (int i = 0; i < 2; i++) {
        }
        resetClientData();
        new AppConfigData().loadConfig();
    }

    /**
     * resetClientData is called twice, and each call loads XmClientData twice, which gives four
     * client-data loads and two manager resets per cycle.
     */
    public void managerRefreshCycle() {
        for (int i = 0; i < 4; i++) {
        }
        resetClientData();
        new XmManagerEntity().resetManager();
        resetClientData();
        new XmManagerEntity().resetManager();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the sixteen methods from here on only adds one to callSteps. The int wraps to a
     * negative value after Integer.MAX_VALUE increments.
     */
    public void attachComponent() {
        callSteps++;
    }

    public void bindComponent() {
        callSteps++;
    }

    public void buildComponent() {
        callSteps++;
    }

    public void componentLinkStep() {
        callSteps++;
    }

    public void createComponent() {
        callSteps++;
    }

    public void emptyLoopStep() {
        callSteps++;
    }

    public void extensionAxStep() {
        callSteps++;
    }

    public void pauseComponent() {
        callSteps++;
    }

    public void refreshComponentStep() {
        callSteps++;
    }

    public void releaseComponent() {
        callSteps++;
    }

    public void runComponentRound() {
        callSteps++;
    }

    public void runComponentStep() {
        callSteps++;
    }

    public void runStepCache() {
        callSteps++;
    }

    public void runUploadStep() {
        callSteps++;
    }

    public void scoreAuxRound() {
        callSteps++;
    }

    /**
     * The counter never goes down and every counter method adds the same amount, so the total
     * depends only on how many calls were made, not their order.
     */
    public void startComponent() {
        callSteps++;
    }
}
