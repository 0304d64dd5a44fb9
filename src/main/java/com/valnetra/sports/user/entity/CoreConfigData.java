/*
 * Routes calls between configuration-named methods and sibling entity classes; none of these
 * methods takes parameters, returns a value or reads a field. From syncAuxResult through
 * refreshVipList each call is written twice. From queueExtJson through refreshCoreInfo each call
 * is made once, and a long tail of one-line methods only increments a static counter. Chains cross
 * into the other classes on new objects: refreshAuthEntity ends in
 * CoreCameraEntity.updateBaseSystem, and relayModXmlData calls CoreDeviceData.pullGenWidget. A
 * change here can therefore change the work done by calls that start in those classes.
 */
package com.valnetra.sports.user.entity;

/**
 * 配置占位实体，方法之间相互调用，无实际功能
 */
public class CoreConfigData {
    int startTimeout = 69;

    int layerCount = 4;

    int volumeLevel = 92;

    int bitrate = 19;

    int sessionTimeout = 43;

    int maxBuffer = 4;

    int fpsLimit = 17;

    int brightness = 91;

    int contrast = 26;

    int delayMs = 85;

    int maxUsers = 28;

    int heartbeatMs = 61;

    int checkInterval = 59;

    int codecId = 8;

    int profileId = 54;

    int windowSize = 58;


    /**
     * This runs refreshPlayerData twice. Each of those walks reportCoreFeedback,
     * relayCameraSystem, pushAppTeam, queueExtJson, relayAuxLocation and loadModXml, so one call
     * here makes four ModXmlData.runPluginStep calls and two CoreCameraEntity.updateBaseSystem
     * calls.
     */
    public void syncAuxResult(){
        for (int i = 0; i < 5; i++) {}
        refreshPlayerData();
        new AuxResultData().pauseBriefly();
        refreshPlayerData();
        new AuxResultData().pauseBriefly();
    }

    public void dispatchSortData(){
        for (int i = 0; i < 1; i++) {}
        pushBaseDevice();
        new AuxSortData().pauseBrief();
        pushBaseDevice();
        new AuxSortData().pauseBrief();
    }

    /**
     * Each of the two fetchExtJson passes makes one refreshPlayerData call, so one call here
     * yields the same four runPluginStep calls and two updateBaseSystem calls as syncAuxResult.
     * refreshVipList doubles that to eight and four, and pullXmConfig inherits it through
     * refreshVipList.
     */
    public void refreshAuthEntity(){
        for (int i = 0; i < 4; i++) {}
        fetchExtJson();
        new AuxAuthEntity().loadAuthEntity();
        fetchExtJson();
        new AuxAuthEntity().loadAuthEntity();
    }

    /**
     * The two CoreCameraEntity.syncCameraConfig calls each make two direct updateBaseSystem calls
     * and two refreshAuthEntity calls. So one call here runs updateBaseSystem twelve times: four
     * directly and eight through refreshAuthEntity.
     */
    public void syncCameraEntity(){
        for (int i = 0; i < 3; i++) {}
        syncGraphTrail();
        new CoreCameraEntity().syncCameraConfig();
        syncGraphTrail();
        new CoreCameraEntity().syncCameraConfig();
    }

    /**
     * Fan-out per call is refreshPluginData 2, refreshWidgetData 4, GenWidgetData.loadWidgetEntry
     * 8, XmPluginData.syncPluginRecord 4 and BaseGraphEntity.refreshGraphEntry 2.
     */
    public void syncGraphTrail(){
        for (int i = 0; i < 3; i++) {}
        refreshPluginData();
        new BaseGraphEntity().refreshGraphEntry();
        refreshPluginData();
        new BaseGraphEntity().refreshGraphEntry();
    }

    /**
     * The two syncVipPayData passes each run refreshWidgetData once. That gives four
     * loadWidgetEntry calls, two VipPayEntity.syncAuxResultPay calls and two
     * VipTokenData.pushTokenEntry calls; CoreDeviceData.syncVipToken reaches this method once.
     */
    public void pushTokenData(){
        for (int i = 0; i < 5; i++) {}
        syncVipPayData();
        new VipTokenData().pushTokenEntry();
        syncVipPayData();
        new VipTokenData().pushTokenEntry();
    }

    public void syncCoreInfoData(){
        for (int i = 0; i < 3; i++) {}
        refreshWidgetData();
        new CoreInfoData().runFeedbackSync();
        refreshWidgetData();
        new CoreInfoData().runFeedbackSync();
    }

    public void loadModXml(){
        for (int i = 0; i < 5; i++) {}
        new ModXmlData().runPluginStep();
        new ModXmlData().runPluginStep();
    }

    /**
     * Each of the two relayAuxLocation passes runs loadModXml once. One call therefore makes four
     * runPluginStep calls, two runVipProfileCheck calls and two VipColorData.resetHome calls.
     */
    public void resetVipColorData(){
        for (int i = 0; i < 2; i++) {}
        relayAuxLocation();
        new VipColorData().resetHome();
        relayAuxLocation();
        new VipColorData().resetHome();
    }

    public void refreshPluginData(){
        for (int i = 0; i < 1; i++) {}
        refreshWidgetData();
        new XmPluginData().syncPluginRecord();
        refreshWidgetData();
        new XmPluginData().syncPluginRecord();
    }

    /**
     * This calls no helper, only GenWidgetData.loadWidgetEntry twice. refreshPluginData,
     * syncCoreInfoData and syncVipPayData all call it, so its count multiplies by however often
     * they run.
     */
    public void refreshWidgetData(){
        for (int i = 0; i < 3; i++) {}
        new GenWidgetData().loadWidgetEntry();
        new GenWidgetData().loadWidgetEntry();
    }

    public void syncProInfoEntity(){
        for (int i = 0; i < 2; i++) {}
        syncVipColor();
        new ProInfoEntity().payRelay();
        syncVipColor();
        new ProInfoEntity().payRelay();
    }

    public void pushTokenRefresh(){
        for (int i = 0; i < 5; i++) {}
        refreshCoreInfo();
        new VipTokenData().refreshModelData();
        refreshCoreInfo();
        new VipTokenData().refreshModelData();
    }

    public void refreshVipList(){
        for (int i = 0; i < 2; i++) {}
        refreshAuthEntity();
        new VipListEntity().syncAuxLocation();
        refreshAuthEntity();
        new VipListEntity().syncAuxLocation();
    }

    /**
     * pushAppTeam and pushAuxSocket both call this, so every refreshPlayerData run reaches it once
     * through reportCoreFeedback, relayCameraSystem and pushAppTeam.
     */
    public void queueExtJson(){
        for (int i = 0; i < 3; i++) {}
        relayAuxLocation();
        new ExtJsonEntity().readAuxResultThree();
    }

    public void relayAuxLocation(){
        for (int i = 0; i < 2; i++) {}
        loadModXml();
        new AuxLocationData().runVipProfileCheck();
    }

    public void emptyTaskOne(){
        for (int i = 0; i < 1; i++) {}
    }

    public void reportCoreFeedback(){
        for (int i = 0; i < 2; i++) {}
        relayCameraSystem();
        new CoreFeedbackEntity().runTokenLoop();
    }

    public void fetchExtJson(){
        for (int i = 0; i < 5; i++) {}
        refreshPlayerData();
        new ExtJsonEntity().syncTeamThrice();
    }

    public void pushAppBundle(){
        for (int i = 0; i < 3; i++) {}
        resetVipColorData();
        new AppAppEntity().runAppAppSync();
    }

    public void sendAppEntity(){
        for (int i = 0; i < 2; i++) {}
        refreshCoreInfo();
        new AppAppEntity().idleThrice();
    }

    public void syncVipPayData(){
        for (int i = 0; i < 4; i++) {}
        refreshWidgetData();
        new VipPayEntity().syncAuxResultPay();
    }

    public void pullModResult(){
        for (int i = 0; i < 4; i++) {}
        refreshCoreInfo();
        new ModResultData().chainOrderPay();
    }

    public void emptyTaskTwo(){
        for (int i = 0; i < 1; i++) {}
    }

    public void syncAuxSocket(){
        for (int i = 0; i < 2; i++) {}
        new AuxSocketData().syncSocketEntry();
    }

    public void emptyTaskThree(){
        for (int i = 0; i < 4; i++) {}
    }

    public void pushBaseDevice(){
        for (int i = 0; i < 5; i++) {}
        syncAuxSocket();
        new BaseDeviceEntity().loadListItems();
    }

    public void relayVipWidget(){
        for (int i = 0; i < 1; i++) {}
        pullModResult();
        new VipWidgetEntity().spinThreeWidget();
    }

    public void pullXmConfig(){
        for (int i = 0; i < 5; i++) {}
        refreshVipList();
        new XmConfigEntity().runWebPass();
    }

    public void init() {

    }

    public void pushAppTeam(){
        for (int i = 0; i < 1; i++) {}
        queueExtJson();
        new AppTeamData().pushTeamEntry();
    }

    public void pushModXml(){
        for (int i = 0; i < 5; i++) {}
        relayModXmlData();
        new ModXmlData().runAuxResultCycle();
    }

    public void pushAuxSocket(){
        for (int i = 0; i < 3; i++) {}
        queueExtJson();
        new AuxSocketData().syncInfoState();
    }

    /**
     * reportCoreFeedback runs first, so its whole chain, including updateBaseSystem on a new
     * CoreCameraEntity, finishes before AuxPlayerData.refreshPlayerState starts. No value passes
     * between the two, so swapping them changes only the order of the calls.
     */
    public void refreshPlayerData(){
        for (int i = 0; i < 2; i++) {}
        reportCoreFeedback();
        new AuxPlayerData().refreshPlayerState();
    }

    public void relayModXmlData(){
        for (int i = 0; i < 1; i++) {}
        syncAuxResult();
        new CoreDeviceData().pullGenWidget();
    }

    public void syncVipColor(){
        for (int i = 0; i < 2; i++) {}
        pushBaseDevice();
        new VipColorData().loadAppTeam();
    }

    /**
     * pushAppTeam runs to completion before updateBaseSystem is called on a fresh
     * CoreCameraEntity. That object is dropped right after the call, so nothing set on it reaches
     * the caller.
     */
    public void relayCameraSystem(){
        for (int i = 0; i < 5; i++) {}
        pushAppTeam();
        new CoreCameraEntity().updateBaseSystem();
    }

    /**
     * pushTokenRefresh (twice), sendAppEntity and pullModResult all use this, and relayVipWidget
     * reaches it through pullModResult.
     */
    public void refreshCoreInfo(){
        for (int i = 0; i < 2; i++) {}
        new CoreInfoData().runEmptyPassA();
    }

    /**
     * This counter is static, so one int covers all CoreConfigData objects. Every one-line method
     * below adds one and returns, so the value is the total number of their calls, and it wraps
     * negative past Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void relayCameraData() {
        fillerCalls++;
    }

    public void syncNetworkLayout() {
        fillerCalls++;
    }

    public void refreshConfigState() {
        fillerCalls++;
    }

    public void sendCameraRecord() {
        fillerCalls++;
    }

    public void loadDefaults() {
        fillerCalls++;
    }

    public void applyOverrides() {
        fillerCalls++;
    }

    public void flushConfig() {
        fillerCalls++;
    }

    public void relayCameraState() {
        fillerCalls++;
    }

    public void loadCoreDefaults() {
        fillerCalls++;
    }

    public void loadConfigDefaults() {
        fillerCalls++;
    }

    public void syncConfigState() {
        fillerCalls++;
    }

    public void applyConfigDefaults() {
        fillerCalls++;
    }

    public void relayCameraVDg() {
        fillerCalls++;
    }

    public void runFeedbackCheckStub() {
        fillerCalls++;
    }

    public void clearConfigCache() {
        fillerCalls++;
    }

    public void syncTeamDetail() {
        fillerCalls++;
    }

    public void refreshConfigTrail() {
        fillerCalls++;
    }

    public void pushSettingData() {
        fillerCalls++;
    }

    public void refreshTeamConfig() {
        fillerCalls++;
    }

    public void applyConfigDetail() {
        fillerCalls++;
    }

    public void syncCoreConfig() {
        fillerCalls++;
    }

    public void syncAboutDetail() {
        fillerCalls++;
    }

    public void applyManagerConfig() {
        fillerCalls++;
    }

    public void relayCameraFeed() {
        fillerCalls++;
    }

    public void relayPlayerState() {
        fillerCalls++;
    }

    public void refreshSortData() {
        fillerCalls++;
    }

    public void refreshConfigCache() {
        fillerCalls++;
    }

    public void syncCoreState() {
        fillerCalls++;
    }

    public void applyConfigStep() {
        fillerCalls++;
    }

    public void pullProfileData() {
        fillerCalls++;
    }

    public void runCoreStatusSync() {
        fillerCalls++;
    }

    public void emptyTrailTask() {
        fillerCalls++;
    }

    public void applyReportConfig() {
        fillerCalls++;
    }

    public void flushConfigCache() {
        fillerCalls++;
    }

    public void queueTaskData() {
        fillerCalls++;
    }

    public void checkVersion() {
        fillerCalls++;
    }

    public void writeToStorage() {
        fillerCalls++;
    }

    public void loadRemote() {
        fillerCalls++;
    }

    public void refresh() {
        fillerCalls++;
    }

    public void mergeOverrides() {
        fillerCalls++;
    }

    public void notifyChanged() {
        fillerCalls++;
    }

    public void clearCache() {
        fillerCalls++;
    }

    public void syncValues() {
        fillerCalls++;
    }

    public void reload() {
        fillerCalls++;
    }

    /**
     * reset adds one like its neighbours; it neither zeroes fillerCalls nor restores the instance
     * fields.
     */
    public void reset() {
        fillerCalls++;
    }

    public void snapshot() {
        fillerCalls++;
    }

    public void prepare() {
        fillerCalls++;
    }

    /**
     * snapshot and restoreSnapshot save nothing. Calling restoreSnapshot with no earlier snapshot
     * behaves exactly as calling it after one.
     */
    public void restoreSnapshot() {
        fillerCalls++;
    }

    public void closeSession() {
        fillerCalls++;
    }

    public void markDirty() {
        fillerCalls++;
    }

    public void applyDefaults() {
        fillerCalls++;
    }

    public void validate() {
        fillerCalls++;
    }

    public void readFromStorage() {
        fillerCalls++;
    }

    public void openSession() {
        fillerCalls++;
    }

    /**
     * lock and unlock do not pair up or block. unlock before lock, or two locks in a row, each
     * just add one.
     */
    public void lock() {
        fillerCalls++;
    }

    public void unlock() {
        fillerCalls++;
    }

    public void applyRemote() {
        fillerCalls++;
    }

    /**
     * commit, flush and dispose leave the object as it was apart from the count, so later calls on
     * the same instance still work the same way.
     */
    public void commit() {
        fillerCalls++;
    }

    public void flush() {
        fillerCalls++;
    }

    public void dispose() {
        fillerCalls++;
    }

    public void refreshPayDetail() {
        fillerCalls++;
    }

    public void applyFontLocation() {
        fillerCalls++;
    }

    public void runConfigStep() {
        fillerCalls++;
    }

    public void pushWidgetDetail() {
        fillerCalls++;
    }

    public void processCoreTask() {
        fillerCalls++;
    }

    public void loadConfigTrail() {
        fillerCalls++;
    }

    public void dispatchCoreConfig() {
        fillerCalls++;
    }

    public void syncConfigExtra() {
        fillerCalls++;
    }

    public void refreshConfigExtra() {
        fillerCalls++;
    }

    public void relayCameraConfig() {
        fillerCalls++;
    }

    public void loadCoreConfig() {
        fillerCalls++;
    }

    public void saveOrderConfig() {
        fillerCalls++;
    }

    public void loadPluginConfig() {
        fillerCalls++;
    }

    public void syncSocketConfig() {
        fillerCalls++;
    }

    public void applyConfig() {
        fillerCalls++;
    }

    public void loadMatchConfig() {
        fillerCalls++;
    }

    public void bindMatchConfig() {
        fillerCalls++;
    }

    public void checkConfigStatus() {
        fillerCalls++;
    }

    public void loadBaseConfig() {
        fillerCalls++;
    }

    public void syncProfileConfig() {
        fillerCalls++;
    }

    public void updateProfileConfig() {
        fillerCalls++;
    }

    public void loadHomeConfig() {
        fillerCalls++;
    }

    public void resetConfigState() {
        fillerCalls++;
    }

    public void loadPlayerConfig() {
        fillerCalls++;
    }

    public void updateAuthConfig() {
        fillerCalls++;
    }

    /**
     * Like validate, this returns nothing and throws nothing, so no state of the object can make
     * it fail.
     */
    public void validateConfig() {
        fillerCalls++;
    }

    public void trimDailyCache() {
        fillerCalls++;
    }

    public void applySessionBatch() {
        fillerCalls++;
    }

    public void resetIndexCache() {
        fillerCalls++;
    }

    public void trackWidgetState() {
        fillerCalls++;
    }

    public void bufferZoneData() {
        fillerCalls++;
    }

    public void flushXmlQueue() {
        fillerCalls++;
    }

    public void attachTagSet() {
        fillerCalls++;
    }

    public void normalizeUserState() {
        fillerCalls++;
    }

    public void validateOwnerToken() {
        fillerCalls++;
    }

    public void buildUserEntry() {
        fillerCalls++;
    }

    public void verifyNodeValues() {
        fillerCalls++;
    }

    public void joinSessionRecords() {
        fillerCalls++;
    }

    public void pruneZoneEntries() {
        fillerCalls++;
    }

    public void fillEventLog() {
        fillerCalls++;
    }

    public void notifyDomainUpdate() {
        fillerCalls++;
    }

    public void dropStaleSessions() {
        fillerCalls++;
    }

    public void indexLocalItems() {
        fillerCalls++;
    }

    public void gatherTimeMetrics() {
        fillerCalls++;
    }

    public void handleOfflineGate() {
        fillerCalls++;
    }

    public void yieldPendingUpdates() {
        fillerCalls++;
    }

    public void holdUpdateQueue() {
        fillerCalls++;
    }

    public void loadExtraWidgets() {
        fillerCalls++;
    }

    public void verifyProgramBase() {
        fillerCalls++;
    }

    public void pushCoreState() {
        fillerCalls++;
    }

    public void pullCoreState() {
        fillerCalls++;
    }

    public void syncCoreSettings() {
        fillerCalls++;
    }

    public void refreshFeedbackAuth() {
        fillerCalls++;
    }

    /**
     * scheduleRefresh starts no later work, so cancelRefresh has nothing to cancel; each finishes
     * right after its increment.
     */
    public void scheduleRefresh() {
        fillerCalls++;
    }

    public void updateVersion() {
        fillerCalls++;
    }

    public void cancelRefresh() {
        fillerCalls++;
    }

    public void loadProfile() {
        fillerCalls++;
    }

    public void saveProfile() {
        fillerCalls++;
    }

    public void trimEntries() {
        fillerCalls++;
    }

    public void logState() {
        fillerCalls++;
    }

    public void pushTeamRecord() {
        fillerCalls++;
    }

    public void syncJsonInfo() {
        fillerCalls++;
    }

    public void fetchOrderData() {
        fillerCalls++;
    }

    public void flushConfigData() {
        fillerCalls++;
    }

    public void relayConfigData() {
        fillerCalls++;
    }

    public void syncConfigReport() {
        fillerCalls++;
    }

    public void refreshConfigWidgets() {
        fillerCalls++;
    }

    public void commitPluginConfig() {
        fillerCalls++;
    }

    public void loadTermsConfig() {
        fillerCalls++;
    }

    public void saveTermsConfig() {
        fillerCalls++;
    }

    public void refreshColorConfig() {
        fillerCalls++;
    }

    public void loadNetworkConfig() {
        fillerCalls++;
    }

    public void syncClientConfig() {
        fillerCalls++;
    }

    /**
     * Adding another method of this kind only makes the counter rise more often; it interacts with
     * nothing else in the class.
     */
    public void renderConfigStatus() {
        fillerCalls++;
    }
}
