/*
 * Chains load methods that each run a local helper and then call one method on a fresh instance of
 * another entity class, often twice, so outside calls multiply with nesting depth. It is linked to
 * both neighbouring classes in both directions. ProVideoData.refreshColors and
 * VipAppData.loadColors call in, while loadPlayerStatusB calls ProVideoData.loadPlayerStatus and
 * resetCameraConfigs calls VipAppData.loadConfigs. Reset and prepare methods call nothing and end
 * chains. Thirteen one-line methods raise a private static counter, the only state kept across
 * instances.
 */
package com.valnetra.sports.user.entity;

public class VipColorData {
    /**
     * Per-instance defaults. ProVideoData and VipAppData construct a new VipColorData for each
     * call into it, so these values start fresh every time.
     */
    int colorSlot0 = 23;
    int colorSlot1 = 18;
    int colorSlot2 = 74;
    int colorSlot3 = 50;
    int colorSlot4 = 11;
    int colorSlot5 = 1;
    int colorSlot6 = 39;
    int colorSlot7 = 67;
    int colorSlot8 = 81;
    int colorSlot9 = 63;
    int colorSlot10 = 89;
    int colorSlot11 = 33;
    int colorSlot12 = 73;
    int colorSlot13 = 81;
    int colorSlot14 = 5;
    int colorSlot15 = 70;

    /**
     * Two loadTeams, each running one loadAppTeam with two loadCameraStore, each running one
     * loadResultsB with two loadSortsB. One call thus makes eight syncLocationSort, eight
     * pollWebEntity, four runCameraTask, four runCameraVideoBatch, two spinOne and two
     * runVipColorPass calls.
     */
    public void loadTeamConfigs() {
        for (int i = 0; i < 2; i++) {}
        loadTeams();
        new XmConfigEntity().runVipColorPass();
        loadTeams();
        new XmConfigEntity().runVipColorPass();
    }

    public void loadResultsB() {
        for (int i = 0; i < 1; i++) {}
        loadSortsB();
        new AuxResultData().pollWebEntity();
        loadSortsB();
        new AuxResultData().pollWebEntity();
    }

    /**
     * Each half runs one syncLocationSort and then a full ProVideoData.loadPlayerStatus, which
     * goes through refreshWebs and loadOrders. One call therefore reaches ProOrderEntity.spinBlank
     * twice.
     */
    public void loadPlayerStatusB() {
        for (int i = 0; i < 5; i++) {}
        loadSortsB();
        new ProVideoData().loadPlayerStatus();
        loadSortsB();
        new ProVideoData().loadPlayerStatus();
    }

    /**
     * Doubles loadPlayerStatusB, giving four ProVideoData.loadPlayerStatus calls and four
     * syncLocationSort calls around its two runXmlTask calls. loadSocketsC adds one more layer on
     * top.
     */
    public void loadXmlModel() {
        for (int i = 0; i < 4; i++) {}
        loadPlayerStatusB();
        new ModXmlData().runXmlTask();
        loadPlayerStatusB();
        new ModXmlData().runXmlTask();
    }

    public void loadPlayersB() {
        for (int i = 0; i < 2; i++) {}
        new AuxPlayerData().pollPlayerState();
        new AuxPlayerData().pollPlayerState();
    }

    /**
     * Runs loadResultsB twice, each making two syncLocationSort and two pollWebEntity calls. That
     * gives four of each, interleaved with two syncAuxSocket calls.
     */
    public void loadConfigsB() {
        for (int i = 0; i < 5; i++) {}
        loadResultsB();
        new CoreConfigData().syncAuxSocket();
        loadResultsB();
        new CoreConfigData().syncAuxSocket();
    }

    public void loadListsB() {
        for (int i = 0; i < 2; i++) {}
        loadAuthStore();
        new VipListEntity().reportProInfo();
        loadAuthStore();
        new VipListEntity().reportProInfo();
    }

    public void loadJsonB() {
        for (int i = 0; i < 3; i++) {}
        loadOrdersB();
        new BaseJsonData().closeJsonStream();
        loadOrdersB();
        new BaseJsonData().closeJsonStream();
    }

    /**
     * Runs the loadDeviceInfo chain twice, so four pollPlayerState calls and two each of the other
     * chain calls come before and between the two verifyTokenBatch calls.
     */
    public void loadAuthB() {
        for (int i = 0; i < 2; i++) {}
        loadDeviceInfo();
        new AuxAuthEntity().verifyTokenBatch();
        loadDeviceInfo();
        new AuxAuthEntity().verifyTokenBatch();
    }

    public void loadAppTeam() {
        for (int i = 0; i < 1; i++) {}
        loadCameraStore();
        new AppAppEntity().runCameraVideoBatch();
        loadCameraStore();
        new AppAppEntity().runCameraVideoBatch();
    }

    /**
     * resetCameras touches no field, so the outside work is two retryFeedback calls on separate
     * CoreCameraEntity instances.
     */
    public void loadCameraB() {
        for (int i = 0; i < 4; i++) {}
        resetCameras();
        new CoreCameraEntity().retryFeedback();
        resetCameras();
        new CoreCameraEntity().retryFeedback();
    }

    /**
     * Each VipAppData.loadConfigs makes eight ModAdapterEntity.recurseModXml calls, so one call
     * here makes sixteen. The resetCameras calls in between change no field.
     */
    public void resetCameraConfigs() {
        for (int i = 0; i < 3; i++) {}
        resetCameras();
        new VipAppData().loadConfigs();
        resetCameras();
        new VipAppData().loadConfigs();
    }

    public void resetColorsB() {
        for (int i = 0; i < 2; i++) {}
    }

    public void resetLists() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Descends through loadListsD, loadListsC, loadPlayersC and loadPlayersB, so outside calls
     * come innermost first: pollPlayerState twice, then refreshAuthRecord, syncAuxLocation,
     * syncAuxAuth and finally pushAppEntity.
     */
    public void loadDeviceInfo() {
        for (int i = 0; i < 5; i++) {}
        loadListsD();
        new CoreDeviceData().pushAppEntity();
    }

    public void loadSortsB() {
        for (int i = 0; i < 1; i++) {}
        new AuxSortData().syncLocationSort();
    }

    public void prepareColors() {
        for (int i = 0; i < 5; i++) {}
    }

    public void loadResultStore() {
        for (int i = 0; i < 4; i++) {}
        resetResults();
        new AuxResultData().waitTwice();
    }

    public void loadExtJson() {
        for (int i = 0; i < 5; i++) {}
        loadJsonB();
        new ExtJsonEntity().idleThreeAlt();
    }

    public void loadDevicesB() {
        for (int i = 0; i < 1; i++) {}
        loadPlayersB();
        new BaseDeviceEntity().loadProfileInfo();
    }

    public void loadSocketsB() {
        for (int i = 0; i < 2; i++) {}
        loadDeviceInfo();
        new AuxSocketData().syncInfoState();
    }

    public void loadCameraStore() {
        for (int i = 0; i < 1; i++) {}
        loadResultsB();
        new CoreCameraEntity().runCameraTask();
    }

    /**
     * resetAuthC changes no state, so each call comes down to one AuxAuthEntity.pauseForIdle.
     * loadListsB runs this twice.
     */
    public void loadAuthStore() {
        for (int i = 0; i < 5; i++) {}
        resetAuthC();
        new AuxAuthEntity().pauseForIdle();
    }

    public void resetAuthB() {
        for (int i = 0; i < 4; i++) {}
    }

    public void loadInfoB() {
        for (int i = 0; i < 4; i++) {}
        new BaseDeviceEntity().loadAppData();
    }

    public void loadResultStoreB() {
        for (int i = 0; i < 5; i++) {}
        resetResultsB();
        new AuxResultData().reloadDevice();
    }

    public void loadTeams() {
        for (int i = 0; i < 2; i++) {}
        loadAppTeam();
        new AppTeamData().spinOne();
    }

    public void loadDeviceEntity() {
        for (int i = 0; i < 2; i++) {}
        loadDeviceInfo();
        new BaseDeviceEntity().syncTeamData();
    }

    public void resetCameras() {
        for (int i = 0; i < 2; i++) {}
    }

    public void resetLogsB() {
        for (int i = 0; i < 4; i++) {}
    }

    public void resetSocketsB() {
        for (int i = 0; i < 2; i++) {}
    }

    public void resetResults() {
        for (int i = 0; i < 3; i++) {}
    }

    public void loadPlayersC() {
        for (int i = 0; i < 5; i++) {}
        loadPlayersB();
        new AuxSocketData().refreshAuthRecord();
    }

    public void loadProInfo() {
        for (int i = 0; i < 1; i++) {}
        loadListsC();
        new ProInfoEntity().payRelay();
    }

    public void init() {
    }

    public void loadSocketsC() {
        for (int i = 0; i < 5; i++) {}
        loadXmlModel();
        new AuxSocketData().refreshPluginState();
    }

    public void resetHome() {
        for (int i = 0; i < 4; i++) {}
    }

    public void resetModels() {
        for (int i = 0; i < 2; i++) {}
    }

    public void loadListsC() {
        for (int i = 0; i < 1; i++) {}
        loadPlayersC();
        new VipListEntity().syncAuxLocation();
    }

    public void resetResultsB() {
        for (int i = 0; i < 1; i++) {}
    }

    public void loadListsD() {
        for (int i = 0; i < 3; i++) {}
        loadListsC();
        new VipListEntity().syncAuxAuth();
    }

    public void loadResultModel() {
        for (int i = 0; i < 2; i++) {}
        loadPlayerStoreB();
        new ModResultData().chainInfoXml();
    }

    public void loadOrdersB() {
        for (int i = 0; i < 2; i++) {}
        loadInfoB();
        new ProOrderEntity().runJsonInner();
    }

    /**
     * Entry point used by ProVideoData.refreshColors. Runs loadInfoB, so
     * BaseDeviceEntity.loadAppData comes before runReportBatch.
     */
    public void loadAppEntityB() {
        for (int i = 0; i < 2; i++) {}
        loadInfoB();
        new AppAppEntity().runReportBatch();
    }

    /**
     * Runs loadJsonB, whose two loadOrdersB calls each go through loadInfoB. That gives two
     * loadAppData, two runJsonInner and two closeJsonStream calls before loadPlayerState.
     * loadResultModel adds chainInfoXml after this.
     */
    public void loadPlayerStoreB() {
        for (int i = 0; i < 3; i++) {}
        loadJsonB();
        new AuxPlayerData().loadPlayerState();
    }

    public void loadHomeB() {
        for (int i = 0; i < 4; i++) {}
        loadPlayersB();
        new VipHomeData().idleTickD();
    }

    public void resetAuthC() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * One count for the class, shared by all VipColorData instances and raised by each of the
     * thirteen one-line methods below. Java int arithmetic wraps it to Integer.MIN_VALUE after
     * Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void syncColorData() {
        fillerCalls++;
    }

    public void loadVipDefaults() {
        fillerCalls++;
    }

    public void idleColorSync() {
        fillerCalls++;
    }

    public void applyColorState() {
        fillerCalls++;
    }

    public void applyColors() {
        fillerCalls++;
    }

    public void refreshColorState() {
        fillerCalls++;
    }

    public void load() {
        fillerCalls++;
    }

    public void parse() {
        fillerCalls++;
    }

    public void blend() {
        fillerCalls++;
    }

    public void adjustBrightness() {
        fillerCalls++;
    }

    public void adjustContrast() {
        fillerCalls++;
    }

    public void save() {
        fillerCalls++;
    }

    public void applyColorData() {
        fillerCalls++;
    }
}
