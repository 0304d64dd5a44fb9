/*
 * Chains device-named methods into the configuration and camera classes. Each method runs an empty
 * loop, then calls helpers here and methods on new sibling objects. From syncBaseJsonData through
 * pushBaseGraph each call is written twice, and from pullAppTeam through pushCameraRetry each call
 * is made once. Many chains pass through syncCoreCamera, which reaches
 * CoreConfigData.syncGraphTrail via pullAuxAuth and reloadConfig before calling back into
 * CoreCameraEntity.pushGenWidget. The trailing one-line methods only increment a static counter.
 */
package com.valnetra.sports.user.entity;

/**
 * 设备占位实体，方法之间相互调用，无实际功能
 */
public class CoreDeviceData {
    int pollTimeout = 57;

    int streamId = 96;

    int encoderMode = 64;

    int deviceLimit = 10;

    int lockTimeout = 61;

    int audioGain = 54;

    int retryBackoff = 19;

    int deviceIndex = 53;

    int pixelWidth = 96;

    int pixelHeight = 75;

    int channelCount = 51;

    int rotationDeg = 11;

    int exposure = 50;

    int saturation = 93;


    /**
     * This is the bottom of the pushBaseGraph chain. One pushProOrder runs pushBaseGraph 2 times,
     * syncAppTeam 4, syncVipMessageLog 8 and this method 16, for 32 BaseJsonData.flushJsonBuffer
     * calls.
     */
    public void syncBaseJsonData(){
        for (int i = 0; i < 3; i++) {}
        emptyTaskA();
        new BaseJsonData().flushJsonBuffer();
        emptyTaskA();
        new BaseJsonData().flushJsonBuffer();
    }

    public void reloadExtJson(){
        for (int i = 0; i < 2; i++) {}
        new ExtJsonEntity().idleOneLoop();
        new ExtJsonEntity().idleOneLoop();
    }

    public void refreshVipHome(){
        for (int i = 0; i < 5; i++) {}
        syncAuxPlayer();
        new VipHomeData().dispatchProfile();
        syncAuxPlayer();
        new VipHomeData().dispatchProfile();
    }

    public void pushAppEntity(){
        for (int i = 0; i < 3; i++) {}
        pushVipPay();
        new AppAppEntity().pushAppEntry();
        pushVipPay();
        new AppAppEntity().pushAppEntry();
    }

    public void pushVipMessage(){
        for (int i = 0; i < 4; i++) {}
        syncCoreCamera();
        new VipMessageEntity().reportBaseSystemMessages();
        syncCoreCamera();
        new VipMessageEntity().reportBaseSystemMessages();
    }

    public void updateVipList(){
        for (int i = 0; i < 1; i++) {}
        pullAppTeam();
        new VipListEntity().spinIdleTwo();
        pullAppTeam();
        new VipListEntity().spinIdleTwo();
    }

    /**
     * Each syncGraphTrail causes eight GenWidgetData.loadWidgetEntry calls, so the two calls here
     * give sixteen.
     */
    public void reloadConfig(){
        for (int i = 0; i < 2; i++) {}
        new CoreConfigData().syncGraphTrail();
        new CoreConfigData().syncGraphTrail();
    }

    public void pushProOrder(){
        for (int i = 0; i < 3; i++) {}
        pushBaseGraph();
        new ProOrderEntity().runPlayerRound();
        pushBaseGraph();
        new ProOrderEntity().runPlayerRound();
    }

    public void pullGenWidget(){
        for (int i = 0; i < 2; i++) {}
        refreshCoreInfoState();
        new GenWidgetData().idleThree();
        refreshCoreInfoState();
        new GenWidgetData().idleThree();
    }

    /**
     * CoreCameraEntity.flushDeviceCycle calls this twice. Its two syncCoreCamera calls each hand a
     * new CoreCameraEntity to pushGenWidget.
     */
    public void refreshCoreInfoState(){
        for (int i = 0; i < 3; i++) {}
        syncCoreCamera();
        new CoreInfoData().runXmlCheck();
        syncCoreCamera();
        new CoreInfoData().runXmlCheck();
    }

    public void pullAuxResult(){
        for (int i = 0; i < 1; i++) {}
        syncCoreCamera();
        new AuxResultData().refreshAuthEntity();
        syncCoreCamera();
        new AuxResultData().refreshAuthEntity();
    }

    public void pushVipPay(){
        for (int i = 0; i < 2; i++) {}
        syncBaseJsonData();
        new VipPayEntity().syncExtJsonPay();
        syncBaseJsonData();
        new VipPayEntity().syncExtJsonPay();
    }

    /**
     * reloadConfig runs twice, giving 4 syncGraphTrail calls and 32 loadWidgetEntry calls, plus
     * two AuxAuthEntity.validateCameraFeed calls.
     */
    public void pullAuxAuth(){
        for (int i = 0; i < 3; i++) {}
        reloadConfig();
        new AuxAuthEntity().validateCameraFeed();
        reloadConfig();
        new AuxAuthEntity().validateCameraFeed();
    }

    public void pushExtJson(){
        for (int i = 0; i < 4; i++) {}
        pushVipMessage();
        new ExtJsonEntity().widgetChainThree();
        pushVipMessage();
        new ExtJsonEntity().widgetChainThree();
    }

    public void pushExtJsonToken(){
        for (int i = 0; i < 4; i++) {}
        syncVipToken();
        new ExtJsonEntity().syncTokenEntry();
        syncVipToken();
        new ExtJsonEntity().syncTokenEntry();
    }

    public void syncVipMessageLog(){
        for (int i = 0; i < 5; i++) {}
        syncBaseJsonData();
        new VipMessageEntity().syncVipListLog();
        syncBaseJsonData();
        new VipMessageEntity().syncVipListLog();
    }

    public void syncAppTeam(){
        for (int i = 0; i < 2; i++) {}
        syncVipMessageLog();
        new AppTeamData().pollMessageTwice();
        syncVipMessageLog();
        new AppTeamData().pollMessageTwice();
    }

    public void pullAuxPlayer(){
        for (int i = 0; i < 1; i++) {}
        new AuxPlayerData().pullPlayerEntry();
        new AuxPlayerData().pullPlayerEntry();
    }

    public void pushBaseGraph(){
        for (int i = 0; i < 1; i++) {}
        syncAppTeam();
        new BaseGraphEntity().updateGraphState();
        syncAppTeam();
        new BaseGraphEntity().updateGraphState();
    }

    public void pullAppTeam(){
        for (int i = 0; i < 5; i++) {}
        syncCoreCamera();
        new AppTeamData().callAppOnce();
    }

    public void emptyTaskA() {
        for (int i = 0; i < 4; i++) {}
    }

    public void pushVipMessageIdle(){
        for (int i = 0; i < 1; i++) {}
        syncCoreCamera();
        new VipMessageEntity().idleMessageA();
    }

    /**
     * pullAuxAuth, with its 32 loadWidgetEntry calls, finishes before pushGenWidget runs on a new
     * CoreCameraEntity. pushExtJson calls pushVipMessage twice and each of those calls this twice,
     * so one pushExtJson repeats all of it four times.
     */
    public void syncCoreCamera(){
        for (int i = 0; i < 2; i++) {}
        pullAuxAuth();
        new CoreCameraEntity().pushGenWidget();
    }

    public void pullAuxLocation(){
        for (int i = 0; i < 4; i++) {}
        updateVipList();
        new AuxLocationData().runVipProfileCycle();
    }

    public void relayGenWidget(){
        for (int i = 0; i < 2; i++) {}
        syncVipMessageLog();
        new GenWidgetData().relayWidgetEntry();
    }

    public void syncAuxPlayer(){
        for (int i = 0; i < 4; i++) {}
        syncBaseJsonData();
        new AuxPlayerData().syncPlayerEntry();
    }

    public void pushAuxSocket(){
        for (int i = 0; i < 4; i++) {}
        pushAppEntity();
        new AuxSocketData().syncPayState();
    }

    public void pushVipColor(){
        for (int i = 0; i < 1; i++) {}
        pushExtJson();
        new VipColorData().loadDeviceEntity();
    }

    /**
     * pushExtJsonToken calls this twice, so there CoreConfigData.pushTokenData runs twice, each
     * time after a full syncCoreCamera.
     */
    public void syncVipToken(){
        for (int i = 0; i < 1; i++) {}
        syncCoreCamera();
        new CoreConfigData().pushTokenData();
    }

    public void pushCameraRetry(){
        for (int i = 0; i < 1; i++) {}
        emptyTaskB();
        new CoreCameraEntity().retryFeedback();
    }

    public void init() {

    }

    public void emptyTaskB() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * This private static counter is shared by all CoreDeviceData objects and is separate from the
     * fillerCalls fields of the other two classes.
     */
    private static int fillerCalls;

    public void pushVipColorA5() {
        fillerCalls++;
    }

    public void syncAuxPlayerTr() {
        fillerCalls++;
    }

    public void prepareDeviceData() {
        fillerCalls++;
    }

    /**
     * Here emptyTaskOne and emptyTaskTwo increment the counter, unlike CoreCameraEntity's
     * loop-only methods of the same names.
     */
    public void emptyTaskOne() {
        fillerCalls++;
    }

    public void initDeviceState() {
        fillerCalls++;
    }

    public void syncAppTeamRvp() {
        fillerCalls++;
    }

    public void pushExtSgko() {
        fillerCalls++;
    }

    public void emptyTaskTwo() {
        fillerCalls++;
    }

    public void pushVipMessageEoy() {
        fillerCalls++;
    }

    public void flushDeviceData() {
        fillerCalls++;
    }

    public void syncCoreCameraMkp() {
        fillerCalls++;
    }

    public void pushVipMessageKxa() {
        fillerCalls++;
    }
}
