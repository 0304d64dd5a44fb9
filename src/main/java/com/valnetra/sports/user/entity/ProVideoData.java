/*
 * Fans calls out across the entity package. Most public methods first run one of this class's own
 * helpers, then build a fresh instance of another entity class and call one method on it, many
 * doing that pair twice in a row. Helpers nest several levels deep, so one top-level call
 * multiplies into many outside calls. The reset and prepare methods call nothing further and end
 * the chains. Instance fields keep constant defaults, and the only state kept between calls is a
 * static counter raised by two methods.
 */
package com.valnetra.sports.user.entity;

public class ProVideoData {
    /**
     * Package-visible defaults set at construction. VipColorData builds a new ProVideoData for
     * each call it makes here, so those calls always start from these values and nothing set on
     * one instance carries over.
     */
    int bitrate = 45;
    int frameRate = 32;
    int bufferDepth = 1;
    int seekStep = 71;
    int volumeLevel = 52;
    int brightness = 82;
    int contrast = 49;
    int timeoutSec = 97;
    int retryCount = 6;
    int priority = 3;
    int pageSize = 81;
    int cacheSize = 36;
    int delayMs = 82;
    int gainLevel = 37;
    int maxItems = 80;
    int startOffset = 72;
    int speedIndex = 7;
    int layerIndex = 15;
    int limitSize = 99;

    /**
     * Runs refreshConfigs twice, and each refreshConfigs runs refreshColors twice. One call
     * therefore reaches VipColorData.loadAppEntityB four times, XmConfigEntity.runPluginDataPass
     * four times and CoreDeviceData.pushProOrder twice, interleaved in that nesting order.
     */
    public void refreshDevices() {
        for (int i = 0; i < 2; i++) {}
        refreshConfigs();
        new CoreDeviceData().pushProOrder();
        refreshConfigs();
        new CoreDeviceData().pushProOrder();
    }

    public void refreshLocations() {
        for (int i = 0; i < 1; i++) {}
        refreshColors();
        new AuxLocationData().runGenFeedbackCycle();
        refreshColors();
        new AuxLocationData().runGenFeedbackCycle();
    }

    public void refreshSorts() {
        for (int i = 0; i < 5; i++) {}
        refreshConfigs();
        new AuxSortData().refreshProfileSort();
        refreshConfigs();
        new AuxSortData().refreshProfileSort();
    }

    /**
     * Calls straight out with no local helper: two separate ModResultData instances each get
     * idleStepZeta. Callers such as syncDevices and syncAuth run this twice, so they trigger
     * idleStepZeta four times.
     */
    public void refreshResults() {
        for (int i = 0; i < 5; i++) {}
        new ModResultData().idleStepZeta();
        new ModResultData().idleStepZeta();
    }

    /**
     * Order per call is refreshResults, loadJsonRecordCheck, refreshResults, loadJsonRecordCheck,
     * giving four idleStepZeta calls and two device checks. syncDevicesB wraps this once and then
     * adds updateLocation.
     */
    public void syncDevices() {
        for (int i = 0; i < 3; i++) {}
        refreshResults();
        new BaseDeviceEntity().loadJsonRecordCheck();
        refreshResults();
        new BaseDeviceEntity().loadJsonRecordCheck();
    }

    public void loadLogs() {
        for (int i = 0; i < 5; i++) {}
        resetColors();
        new XmLogEntity().runListOne();
        resetColors();
        new XmLogEntity().runListOne();
    }

    public void syncAuth() {
        for (int i = 0; i < 5; i++) {}
        refreshResults();
        new AuxAuthEntity().startLocationWatch();
        refreshResults();
        new AuxAuthEntity().startLocationWatch();
    }

    /**
     * refreshAuth ends in resetAuth, which reads and writes no field. The outside work is
     * therefore the two idlePayA calls on separate VipPayEntity instances.
     */
    public void processPayments() {
        for (int i = 0; i < 5; i++) {}
        refreshAuth();
        new VipPayEntity().idlePayA();
        refreshAuth();
        new VipPayEntity().idlePayA();
    }

    /**
     * Each call hits refreshColors twice, and so VipColorData.loadAppEntityB twice, alternating
     * with runPluginDataPass on separate XmConfigEntity instances. refreshSorts runs this twice
     * per call.
     */
    public void refreshConfigs() {
        for (int i = 0; i < 4; i++) {}
        refreshColors();
        new XmConfigEntity().runPluginDataPass();
        refreshColors();
        new XmConfigEntity().runPluginDataPass();
    }

    public void loadWebs() {
        for (int i = 0; i < 3; i++) {}
        refreshWebs();
        new XmWebEntity().refreshMessageTwice();
        refreshWebs();
        new XmWebEntity().refreshMessageTwice();
    }

    /**
     * Calls multiply here: two refreshHome calls, each running processPayments twice, each of
     * which calls idlePayA twice. One loadHome call thus makes eight idlePayA calls, four
     * runPluginLoop calls and two dispatchJson calls.
     */
    public void loadHome() {
        for (int i = 0; i < 5; i++) {}
        refreshHome();
        new VipHomeData().dispatchJson();
        refreshHome();
        new VipHomeData().dispatchJson();
    }

    public void loadResults() {
        for (int i = 0; i < 1; i++) {}
        resetColors();
        new AuxResultData().refreshAuthEntity();
        resetColors();
        new AuxResultData().refreshAuthEntity();
    }

    public void loadModels() {
        for (int i = 0; i < 4; i++) {}
        loadAuth();
        new GenModelData().noopLoop();
        loadAuth();
        new GenModelData().noopLoop();
    }

    public void refreshHome() {
        for (int i = 0; i < 3; i++) {}
        processPayments();
        new GenModelData().runPluginLoop();
        processPayments();
        new GenModelData().runPluginLoop();
    }

    public void loadPlugins() {
        for (int i = 0; i < 4; i++) {}
        syncModXml();
        new XmPluginData().runPluginTask();
    }

    public void loadOrders() {
        for (int i = 0; i < 3; i++) {}
        resetOrders();
        new ProOrderEntity().spinBlank();
    }

    public void loadPlayers() {
        for (int i = 0; i < 1; i++) {}
        loadMessagesAlt();
        new AuxPlayerData().runPlayerTask();
    }

    /**
     * Follows a long local chain: loadFeedback, loadPlugins, syncModXml, loadWebs, then
     * refreshWebs twice, each reaching loadOrders. As a result, ProOrderEntity.spinBlank and
     * AuxSortData.pauseLong each run twice before runFeedbackTask and idleMessageE.
     */
    public void loadFeedbackMessages() {
        for (int i = 0; i < 5; i++) {}
        loadFeedback();
        new VipMessageEntity().idleMessageE();
    }

    public void prepareState() {
        for (int i = 0; i < 4; i++) {}
    }

    public void refreshWebs() {
        for (int i = 0; i < 4; i++) {}
        loadOrders();
        new AuxSortData().pauseLong();
    }

    public void refreshAuth() {
        for (int i = 0; i < 2; i++) {}
        resetAuth();
    }

    public void loadFeedback() {
        for (int i = 0; i < 4; i++) {}
        loadPlugins();
        new GenFeedbackEntity().runFeedbackTask();
    }

    /**
     * Called directly by refreshLocations and refreshConfigs, and the point where this class calls
     * into VipColorData. That class's loadPlayerStatusB calls back into loadPlayerStatus here, so
     * changes affect both classes.
     */
    public void refreshColors() {
        for (int i = 0; i < 2; i++) {}
        resetColors();
        new VipColorData().loadAppEntityB();
    }

    public void loadLogsIdle() {
        for (int i = 0; i < 3; i++) {}
        resetLogs();
        new XmLogEntity().runAuthFive();
    }

    public void refreshReports() {
        for (int i = 0; i < 3; i++) {}
        resetReports();
        new BaseReportEntity().summarizeReportTotals();
    }

    public void refreshJson() {
        for (int i = 0; i < 5; i++) {}
        refreshHome();
        new BaseJsonData().parseJsonObject();
    }

    public void resetReports() {
        for (int i = 0; i < 3; i++) {}
    }

    public void loadLists() {
        for (int i = 0; i < 2; i++) {}
        loadResults();
        new VipListEntity().syncExtJson();
    }

    public void resetLogs() {
        for (int i = 0; i < 2; i++) {}
    }

    public void refreshSockets() {
        for (int i = 0; i < 5; i++) {}
        refreshResults();
        new AuxSocketData().refreshTokenState();
    }

    public void init() {
    }

    public void loadProfiles() {
        for (int i = 0; i < 4; i++) {}
        loadWebs();
        new VipProfileEntity().syncAuxSortProfile();
    }

    /**
     * Runs loadCameraStatus, refreshJson and refreshHome in turn. A single call therefore still
     * reaches four idlePayA calls and two runPluginLoop calls before the JSON and camera calls
     * that follow.
     */
    public void refreshCameras() {
        for (int i = 0; i < 1; i++) {}
        loadCameraStatus();
        new AuxLocationData().spinIdleTwo();
    }

    public void syncModXml() {
        for (int i = 0; i < 4; i++) {}
        loadWebs();
        new ModXmlData().runPluginStep();
    }

    public void syncDevicesB() {
        for (int i = 0; i < 3; i++) {}
        syncDevices();
        new BaseDeviceEntity().updateLocation();
    }

    public void loadAuth() {
        for (int i = 0; i < 1; i++) {}
        refreshReports();
        new AuxAuthEntity().syncCameraHandle();
    }

    public void resetOrders() {
        for (int i = 0; i < 4; i++) {}
    }

    public void loadCameras() {
        for (int i = 0; i < 5; i++) {}
        refreshDevices();
        new CoreCameraEntity().pushAuxAuth();
    }

    public void loadCameraStatus() {
        for (int i = 0; i < 4; i++) {}
        refreshJson();
        new CoreCameraEntity().submitBaseReport();
    }

    public void loadMessagesAlt() {
        for (int i = 0; i < 1; i++) {}
        resetAuth();
        new VipMessageEntity().idleMessageA();
    }

    public void resetAuth() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Invoked by VipColorData.loadPlayerStatusB. Runs refreshWebs once, reaching loadOrders,
     * spinBlank and pauseLong, and then calls syncPlayerState.
     */
    public void loadPlayerStatus() {
        for (int i = 0; i < 5; i++) {}
        refreshWebs();
        new AuxPlayerData().syncPlayerState();
    }

    public void resetColors() {
        for (int i = 0; i < 2; i++) {}
    }

    public void loadAppEntity() {
        for (int i = 0; i < 5; i++) {}
        refreshSockets();
        new AppAppEntity().runHomeBatch();
    }

    public void resetSockets() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Shared by all ProVideoData instances, unlike the instance fields. runVideoPass and
     * bufferVideo each add one, and Java int arithmetic wraps to Integer.MIN_VALUE after
     * Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void runVideoPass() {
        fillerCalls++;
    }

    public void bufferVideo() {
        fillerCalls++;
    }
}
