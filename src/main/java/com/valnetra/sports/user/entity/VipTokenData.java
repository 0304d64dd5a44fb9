/*
 * Runs chained refresh and poll routines. Each refresh or poll method runs a short counted loop,
 * calls one or two sibling methods of this class, then makes a fresh instance of another entity
 * class and calls one method on it. Calls pass through several siblings before reaching other
 * classes: refreshCoreInfo goes to refreshTeamData, then refreshAuxSocket, then refreshDeviceSync,
 * then refreshFeedbackEntity. So one top-level call can fan out into many. The refresh methods
 * read and write no fields. The static fillerCalls counter, bumped by the one-line methods at the
 * end, is shared by all instances.
 */
package com.valnetra.sports.user.entity;

public class VipTokenData {
    int tokenSeedA = 53;
    int tokenSeedB = 97;
    int tokenSeedC = 89;
    int tokenSeedD = 13;
    int tokenSeedE = 46;
    int tokenSeedF = 56;
    int tokenSeedG = 37;
    int tokenSeedH = 27;
    int tokenSeedI = 43;
    int tokenSeedJ = 65;
    int tokenSeedK = 1;

    /**
     * Alternates spinFiveB and AuxResultData.refreshPlayerHome twice, with a new AuxResultData
     * each round, so no helper instance is reused.
     */
    public void refreshAuxResults() {
        for (int i = 0; i < 4; i++) {
        }
        spinFiveB();
        new AuxResultData().refreshPlayerHome();
        spinFiveB();
        new AuxResultData().refreshPlayerHome();
    }

    /**
     * Each refreshTeamData runs refreshAuxSocket, which runs refreshDeviceSync twice. One call
     * here therefore reaches refreshDeviceSync, and CoreFeedbackEntity.runTokenRefresh, four times
     * before the last runEmptyPassC.
     */
    public void refreshCoreInfo() {
        for (int i = 0; i < 4; i++) {
        }
        refreshTeamData();
        new CoreInfoData().runEmptyPassC();
        refreshTeamData();
        new CoreInfoData().runEmptyPassC();
    }

    public void refreshModXml() {
        for (int i = 0; i < 5; i++) {
        }
        spinFive();
        new ModXmlData().runPayStep();
        spinFive();
        new ModXmlData().runPayStep();
    }

    /**
     * Each pollJsonEntity first runs refreshFeedbackCore, so one call here reaches
     * CoreFeedbackEntity.runProStatusSync twice and reloadDevice twice, alternating.
     */
    public void pollAuxResult() {
        for (int i = 0; i < 2; i++) {
        }
        pollJsonEntity();
        new AuxResultData().reloadDevice();
        pollJsonEntity();
        new AuxResultData().reloadDevice();
    }

    public void refreshAuxSocket() {
        for (int i = 0; i < 3; i++) {
        }
        refreshDeviceSync();
        new AuxSocketData().idleLong();
        refreshDeviceSync();
        new AuxSocketData().idleLong();
    }

    public void refreshXmLog() {
        for (int i = 0; i < 4; i++) {
        }
        refreshAppData();
        new XmLogEntity().idleLoopOne();
        refreshAppData();
        new XmLogEntity().idleLoopOne();
    }

    /**
     * Each refreshBaseSettings runs refreshAuxResultsSync, which runs pollAuxResult, which calls
     * pollJsonEntity twice. With two rounds here, one call reaches pollJsonEntity four times.
     */
    public void refreshDeviceEntity() {
        for (int i = 0; i < 5; i++) {
        }
        refreshBaseSettings();
        new BaseDeviceEntity().updateListConfig();
        refreshBaseSettings();
        new BaseDeviceEntity().updateListConfig();
    }

    /**
     * Runs the whole refreshXmLog sequence first, so refreshAppData and VipAppData.loadSettings
     * each happen twice before runAuxSortCycle.
     */
    public void refreshAuxLocation() {
        for (int i = 0; i < 2; i++) {
        }
        refreshXmLog();
        new AuxLocationData().runAuxSortCycle();
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshBaseSettings() {
        for (int i = 0; i < 3; i++) {
        }
        refreshAuxResultsSync();
        new BaseSettingData().runXmConfigRefresh();
    }

    public void refreshLocationData() {
        for (int i = 0; i < 5; i++) {
        }
        refreshModelData();
        new AuxLocationData().runXmPluginCycle();
    }

    public void refreshFontData() {
        for (int i = 0; i < 2; i++) {
        }
        refreshFeedbackRecord();
        new VipFontData().dispatchBase();
    }

    public void spinThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshJsonEntity() {
        for (int i = 0; i < 1; i++) {
        }
        pollJsonEntity();
        new ExtJsonEntity().reportWidgetThree();
    }

    /**
     * The calls on other classes come in this order: runProStatusSync, loadPluginData,
     * pollPlayerTwice, then validateCameraFeed, through refreshTeamSync and refreshPluginData.
     */
    public void refreshAuthEntity() {
        for (int i = 0; i < 5; i++) {
        }
        refreshTeamSync();
        new AuxAuthEntity().validateCameraFeed();
    }

    public void refreshAppData() {
        for (int i = 0; i < 3; i++) {
        }
        spinFive();
        new VipAppData().loadSettings();
    }

    public void refreshTeamData() {
        for (int i = 0; i < 4; i++) {
        }
        refreshAuxSocket();
        new AppTeamData().syncTeamData();
    }

    public void spinThreeB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshFeedbackEntity() {
        for (int i = 0; i < 5; i++) {
        }
        spinFive();
        new CoreFeedbackEntity().runTokenRefresh();
    }

    /**
     * Shared step of refreshJsonEntity and pollAuxResult. refreshFeedbackCore always runs before
     * ExtJsonEntity.idleFiveLoops here.
     */
    public void pollJsonEntity() {
        for (int i = 0; i < 1; i++) {
        }
        refreshFeedbackCore();
        new ExtJsonEntity().idleFiveLoops();
    }

    public void refreshDeviceSync() {
        for (int i = 0; i < 5; i++) {
        }
        refreshFeedbackEntity();
        new BaseDeviceEntity().refreshTokenCheck();
    }

    public void refreshFeedbackRecord() {
        for (int i = 0; i < 1; i++) {
        }
        refreshJsonEntity();
        new GenFeedbackEntity().submitFeedback();
    }

    public void refreshPluginData() {
        for (int i = 0; i < 5; i++) {
        }
        refreshFeedbackCore();
        new XmPluginData().loadPluginData();
    }

    public void refreshReportEntity() {
        for (int i = 0; i < 1; i++) {
        }
        refreshPluginData();
        new BaseReportEntity().mergeReportBatches();
    }

    public void spinThreeC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Goes through refreshLocationSync and then refreshDeviceSync, so the feedback and token-check
     * calls finish before runVipMessageSync and syncPluginData.
     */
    public void refreshPluginSync() {
        for (int i = 0; i < 5; i++) {
        }
        refreshLocationSync();
        new XmPluginData().syncPluginData();
    }

    public void refreshFeedbackCore() {
        for (int i = 0; i < 2; i++) {
        }
        spinThreeC();
        new CoreFeedbackEntity().runProStatusSync();
    }

    /**
     * Does nothing. Callers such as the activity still call it before the other methods, and no
     * method here relies on it.
     */
    public void init() {
        // no-op
    }

    public void refreshAuxResultsSync() {
        for (int i = 0; i < 5; i++) {
        }
        pollAuxResult();
        new GenFeedbackEntity().submitFeedback();
    }

    public void spinTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void spinFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshLocationSync() {
        for (int i = 0; i < 5; i++) {
        }
        refreshDeviceSync();
        new AuxLocationData().runVipMessageSync();
    }

    public void refreshModelData() {
        for (int i = 0; i < 5; i++) {
        }
        new GenModelData().runGraphStep();
    }

    public void spinFiveB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * VipWidgetEntity.refreshTokenWidget also calls this, so a change here also changes that
     * widget path.
     */
    public void refreshTeamSync() {
        for (int i = 0; i < 4; i++) {
        }
        refreshPluginData();
        new AppTeamData().pollPlayerTwice();
    }

    public void refreshPluginCore() {
        for (int i = 0; i < 2; i++) {
        }
        refreshFeedbackCore();
        new XmPluginData().clearPluginData();
    }

    /**
     * Static, so increments from every instance of this class land in one shared count.
     */
    private static int fillerCalls;

    /**
     * Like each of the six methods after it, this only increments the shared counter and calls no
     * other class.
     */
    public void refreshHomeToken() {
        fillerCalls++;
    }

    public void pushTokenEntry() {
        fillerCalls++;
    }

    public void refreshTokenData() {
        fillerCalls++;
    }

    public void load() {
        fillerCalls++;
    }

    public void validate() {
        fillerCalls++;
    }

    public void refresh() {
        fillerCalls++;
    }

    public void save() {
        fillerCalls++;
    }
}
