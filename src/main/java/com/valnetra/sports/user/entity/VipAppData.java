/*
 * Chains load methods that each run a local helper and then call one method on a fresh instance of
 * another entity class, often twice, so outside calls multiply with nesting depth. Many chains
 * bottom out in loadAuthAdapter, so its single ModAdapterEntity.recurseModXml call repeats many
 * times under loadConfigs, syncDevices and loadInfo. A private static counter, raised by five
 * one-line methods, is the only state shared across instances.
 */
package com.valnetra.sports.user.entity;

public class VipAppData {
    /**
     * Per-instance defaults. VipColorData builds a new VipAppData for each loadConfigs call it
     * makes, so nothing set here carries between those calls.
     */
    int appSlot0 = 37;
    int appSlot1 = 40;
    int appSlot2 = 9;
    int appSlot3 = 86;
    int appSlot4 = 73;
    int appSlot5 = 3;
    int appSlot6 = 93;
    int appSlot7 = 21;
    int appSlot8 = 35;
    int appSlot9 = 18;
    int appSlot10 = 81;
    int appSlot11 = 91;
    int appSlot12 = 55;
    int appSlot13 = 13;
    int appSlot14 = 44;
    int appSlot15 = 91;
    int appSlot16 = 45;
    int appSlot17 = 66;
    int appSlot18 = 61;

    public void loadThemes() {
        for (int i = 0; i < 3; i++) {}
        loadWidgets();
        new GenModelData().runTeamStep();
        loadWidgets();
        new GenModelData().runTeamStep();
    }

    public void loadPlayersAlt() {
        for (int i = 0; i < 5; i++) {}
        loadSettings();
        new AuxPlayerData().loadPlayerState();
        loadSettings();
        new AuxPlayerData().loadPlayerState();
    }

    /**
     * Runs loadThemes twice, each running loadWidgets twice, each running loadAuthAdapter twice.
     * One call thus makes eight recurseModXml, eight refreshAuxWidget, four runTeamStep and two
     * relayCameraVDg calls.
     */
    public void loadConfigs() {
        for (int i = 0; i < 4; i++) {}
        loadThemes();
        new CoreConfigData().relayCameraVDg();
        loadThemes();
        new CoreConfigData().relayCameraVDg();
    }

    public void loadSockets() {
        for (int i = 0; i < 4; i++) {}
        loadPlayersAlt();
        new AuxSocketData().syncLogState();
        loadPlayersAlt();
        new AuxSocketData().syncLogState();
    }

    public void loadPlugins() {
        for (int i = 0; i < 5; i++) {}
        loadThemeStatus();
        new XmPluginData().runPluginTask();
        loadThemeStatus();
        new XmPluginData().runPluginTask();
    }

    /**
     * Calls multiply down the chain: two loadSockets, four loadPlayersAlt, eight loadSettings and
     * so eight loadWidgets, giving sixteen recurseModXml calls. A loadInfoRecord call follows each
     * loadSockets. loadReports and loadAdaptersAlt each run this once.
     */
    public void syncDevices() {
        for (int i = 0; i < 1; i++) {}
        loadSockets();
        new BaseDeviceEntity().loadInfoRecord();
        loadSockets();
        new BaseDeviceEntity().loadInfoRecord();
    }

    public void loadWidgets() {
        for (int i = 0; i < 3; i++) {}
        loadAuthAdapter();
        new VipWidgetEntity().refreshAuxWidget();
        loadAuthAdapter();
        new VipWidgetEntity().refreshAuxWidget();
    }

    public void loadThemeStatus() {
        for (int i = 0; i < 2; i++) {}
        loadSettings();
        new GenThemeEntity().finishResultSync();
        loadSettings();
        new GenThemeEntity().finishResultSync();
    }

    /**
     * Runs loadWidgetsAlt twice, and each of those runs a full loadConfigs. One call therefore
     * makes sixteen recurseModXml calls, spread before and between its two
     * refreshDeviceStatusTwice calls.
     */
    public void loadInfo() {
        for (int i = 0; i < 2; i++) {}
        loadWidgetsAlt();
        new ProInfoEntity().refreshDeviceStatusTwice();
        loadWidgetsAlt();
        new ProInfoEntity().refreshDeviceStatusTwice();
    }

    /**
     * Goes through loadDevices and loadAuthAlt down to loadAuthAdapter. Each half makes one
     * recurseModXml, one fetchProStatus and one checkHomeConfig before syncFeedbackState.
     */
    public void loadFeedbackAlt() {
        for (int i = 0; i < 2; i++) {}
        loadDevices();
        new GenFeedbackEntity().syncFeedbackState();
        loadDevices();
        new GenFeedbackEntity().syncFeedbackState();
    }

    /**
     * The only call from this class into VipColorData. That class calls back into loadConfigs from
     * resetCameraConfigs.
     */
    public void loadColors() {
        for (int i = 0; i < 4; i++) {}
        loadConfigs();
        new VipColorData().loadListsB();
    }

    public void loadAuthAdapter() {
        for (int i = 0; i < 2; i++) {}
        new ModAdapterEntity().recurseModXml();
    }

    public void loadLogsAlt() {
        for (int i = 0; i < 4; i++) {}
        loadAuthAlt();
        new XmLogEntity().runLocationFour();
    }

    public void loadResultsAlt() {
        for (int i = 0; i < 3; i++) {}
        loadAuthAdapter();
        new AuxResultData().flushDeviceState();
    }

    public void loadWidgetsAlt() {
        for (int i = 0; i < 2; i++) {}
        loadConfigs();
        new VipWidgetEntity().refreshTokenWidget();
    }

    public void prepareAppState() {
        for (int i = 0; i < 2; i++) {}
    }

    public void resetAppState() {
        for (int i = 0; i < 3; i++) {}
    }

    public void loadSorts() {
        for (int i = 0; i < 3; i++) {}
        loadResultsAlt();
        new AuxSortData().pauseMedium2();
    }

    public void clearAppState() {
        for (int i = 0; i < 5; i++) {}
    }

    public void init() {
    }

    public void loadSettings() {
        for (int i = 0; i < 4; i++) {}
        loadWidgets();
        new BaseSystemData().runOrderRefresh();
    }

    public void loadAdaptersAlt() {
        for (int i = 0; i < 1; i++) {}
        syncDevices();
        new ModAdapterEntity().pulseProBase();
    }

    public void loadAuthAlt() {
        for (int i = 0; i < 1; i++) {}
        loadAuthAdapter();
        new AuxAuthEntity().fetchProStatus();
    }

    public void loadDevices() {
        for (int i = 0; i < 2; i++) {}
        loadAuthAlt();
        new BaseDeviceEntity().checkHomeConfig();
    }

    public void loadSettingsAlt() {
        for (int i = 0; i < 5; i++) {}
        loadSorts();
        new BaseSettingData().runVipListRefresh();
    }

    public void loadReports() {
        for (int i = 0; i < 2; i++) {}
        syncDevices();
        new BaseReportEntity().mergeReportBatches();
    }

    public void loadSocketsAlt() {
        for (int i = 0; i < 3; i++) {}
        loadSorts();
        new AuxSocketData().syncWidgetState();
    }

    /**
     * Private and static, so there is one count for the class, shared by all VipAppData instances.
     * Each of the five one-line methods below adds one.
     */
    private static int fillerCalls;

    public void prepareAppData() {
        fillerCalls++;
    }

    public void syncAppDevices() {
        fillerCalls++;
    }

    public void syncAppState() {
        fillerCalls++;
    }

    public void loadEntries() {
        fillerCalls++;
    }

    public void loadAppItems() {
        fillerCalls++;
    }
}
