/*
 * Fans calls out across sibling entity classes without computing or returning anything. Each
 * method runs an empty counted loop, then calls a helper in this class and a method on a newly
 * built sibling object. Up to sendFeedback those calls are written twice, so work doubles at every
 * level of a chain; from sendFeedback on each call is made once. The only state these method
 * bodies change is the static fillerCalls counter used by the one-line methods at the end. Some
 * chains come back into this class on fresh objects, as CoreDeviceData.syncCoreCamera does when it
 * builds a CoreCameraEntity and calls pushGenWidget.
 */
package com.valnetra.sports.user.entity;

/**
 * 相机占位实体，方法之间相互调用，无实际功能
 */
public class CoreCameraEntity {
    /**
     * These per-instance ints are set when an object is built. Every call site in these files
     * builds a new object with new and drops the reference after one call, so nothing set on one
     * call's object is seen by the next.
     */
    int bufferSize = 65;

    int frameRate = 13;

    int pollIntervalMs = 78;

    int maxRetries = 40;

    int timeoutSec = 15;

    int channelIndex = 7;

    int qualityLevel = 87;

    int retryDelay = 14;

    int threshold = 42;

    int sampleRate = 22;

    int priority = 39;

    int cacheSize = 78;

    int maxConnections = 55;

    int port = 11;

    int lineCount = 33;

    int colorDepth = 33;

    int gainLevel = 35;


    /**
     * This method calls CoreDeviceData.refreshCoreInfoState twice, and each of those calls
     * syncCoreCamera twice. Each syncCoreCamera builds a new CoreCameraEntity and calls
     * pushGenWidget, so one call here comes back into this class four times, on four different
     * objects.
     */
    public void flushDeviceCycle(){
        // The loop body is empty, so its passes touch no field. The same holds for every counted
        // loop in these classes, which differ only in their bound.
        for (int i = 0; i < 5; i++) {}
        new CoreDeviceData().refreshCoreInfoState();
        new CoreDeviceData().refreshCoreInfoState();
    }

    /**
     * This runs updateBaseSystem twice directly. It also runs CoreConfigData.refreshAuthEntity
     * twice, and each of those reaches updateBaseSystem on a new CoreCameraEntity twice (via
     * fetchExtJson ×2, then refreshPlayerData, reportCoreFeedback and relayCameraSystem). That
     * makes six updateBaseSystem runs per call: two here plus four through refreshAuthEntity.
     */
    public void syncCameraConfig(){
        for (int i = 0; i < 5; i++) {}
        updateBaseSystem();
        new CoreConfigData().refreshAuthEntity();
        updateBaseSystem();
        new CoreConfigData().refreshAuthEntity();
    }

    /**
     * relayBaseReport runs twice and itself runs sendBaseReport twice. One call therefore makes
     * four sendBaseReport passes, eight AppAppEntity.pauseThrice calls, four
     * BaseReportEntity.pushReportEntry calls and two VipPayEntity.refreshPayEntry calls.
     */
    public void syncVipPay(){
        for (int i = 0; i < 2; i++) {}
        relayBaseReport();
        new VipPayEntity().refreshPayEntry();
        relayBaseReport();
        new VipPayEntity().refreshPayEntry();
    }

    public void runVipListSync(){
        for (int i = 0; i < 1; i++) {}
        checkPluginBase();
        new VipListEntity().syncCoreInfo();
        checkPluginBase();
        new VipListEntity().syncCoreInfo();
    }

    /**
     * Counts for one call are flushProVideo 2, resetVipColor 4, flushDeviceCycle 8 and
     * CoreDeviceData.refreshCoreInfoState 16. forwardVipMessage takes on this whole fan-out by
     * calling this method once.
     */
    public void collectVipPayments(){
        for (int i = 0; i < 5; i++) {}
        flushProVideo();
        new VipPayEntity().syncVipColorPay();
        flushProVideo();
        new VipPayEntity().syncVipColorPay();
    }

    public void updateVipWidget(){
        for (int i = 0; i < 4; i++) {}
        syncAuxLocation();
        new VipWidgetEntity().refreshProfileWidget();
        syncAuxLocation();
        new VipWidgetEntity().refreshProfileWidget();
    }

    public void refreshVipToken(){
        for (int i = 0; i < 4; i++) {}
        syncBaseReport();
        new VipTokenData().refreshFeedbackCore();
        syncBaseReport();
        new VipTokenData().refreshFeedbackCore();
    }

    public void relayBaseReport(){
        for (int i = 0; i < 1; i++) {}
        sendBaseReport();
        new BaseReportEntity().pushReportEntry();
        sendBaseReport();
        new BaseReportEntity().pushReportEntry();
    }

    /**
     * The call doubles into resetVipColor, which doubles into flushDeviceCycle, so one call
     * reaches refreshCoreInfoState eight times. pollWebEntity calls this twice, which gives
     * sixteen.
     */
    public void flushProVideo(){
        for (int i = 0; i < 1; i++) {}
        resetVipColor();
        new ProVideoData().refreshLocations();
        resetVipColor();
        new ProVideoData().refreshLocations();
    }

    public void pollWebEntity(){
        for (int i = 0; i < 5; i++) {}
        flushProVideo();
        new XmWebEntity().refreshResultPairA();
        flushProVideo();
        new XmWebEntity().refreshResultPairA();
    }

    public void fetchProInfo(){
        for (int i = 0; i < 1; i++) {}
        syncCoreConfig();
        new ProInfoEntity().tokenDataRelay();
        syncCoreConfig();
        new ProInfoEntity().tokenDataRelay();
    }

    public void resetVipColor(){
        for (int i = 0; i < 2; i++) {}
        flushDeviceCycle();
        new VipColorData().resetColorsB();
        flushDeviceCycle();
        new VipColorData().resetColorsB();
    }

    public void locateAux(){
        for (int i = 0; i < 4; i++) {}
        pushWebEntity();
        new AuxLocationData().runAppAppSync();
        pushWebEntity();
        new AuxLocationData().runAppAppSync();
    }

    public void reloadVipHome(){
        for (int i = 0; i < 1; i++) {}
        relayHomeProfile();
        new VipHomeData().dispatchExtJsonRoot();
        relayHomeProfile();
        new VipHomeData().dispatchExtJsonRoot();
    }

    public void syncProVideo(){
        for (int i = 0; i < 4; i++) {}
        sendFeedback();
        new ProVideoData().loadAppEntity();
        sendFeedback();
        new ProVideoData().loadAppEntity();
    }

    public void refreshXmPlugin(){
        for (int i = 0; i < 4; i++) {}
        emptyTaskSeven();
        new XmPluginData().refreshPluginEntry();
        emptyTaskSeven();
        new XmPluginData().refreshPluginEntry();
    }

    public void refreshAuxPlayer(){
        for (int i = 0; i < 4; i++) {}
        emptyTaskSeven();
        new AuxPlayerData().refreshPlayerEntry();
        emptyTaskSeven();
        new AuxPlayerData().refreshPlayerEntry();
    }

    public void sendBaseReport(){
        for (int i = 0; i < 3; i++) {}
        emptyTaskFive();
        new AppAppEntity().pauseThrice();
        emptyTaskFive();
        new AppAppEntity().pauseThrice();
    }

    /**
     * syncCameraConfig calls this on its own object, and CoreConfigData.relayCameraSystem calls it
     * on a fresh one. Each run makes two syncBaseJson passes, which add only emptyTaskFour's loop
     * before BaseJsonData.parseJsonObject.
     */
    public void updateBaseSystem(){
        for (int i = 0; i < 2; i++) {}
        syncBaseJson();
        new BaseSystemData().runSocketRefresh();
        syncBaseJson();
        new BaseSystemData().runSocketRefresh();
    }

    public void syncAuxLocation(){
        for (int i = 0; i < 2; i++) {}
        sendFeedback();
        new AuxLocationData().runAuxAuthCycle();
        sendFeedback();
        new AuxLocationData().runAuxAuthCycle();
    }

    public void pollAppEntity(){
        for (int i = 0; i < 3; i++) {}
        pushProOrder();
        new AppAppEntity().pauseThrice();
        pushProOrder();
        new AppAppEntity().pauseThrice();
    }

    public void syncCoreInfo(){
        for (int i = 0; i < 1; i++) {}
        checkPluginBase();
        new CoreInfoData().runXmlSync();
        checkPluginBase();
        new CoreInfoData().runXmlSync();
    }

    /**
     * sendFeedback is the shared leaf of syncProVideo, syncAuxLocation and syncCoreConfig.
     * updateVipWidget reaches it four times through its two syncAuxLocation passes.
     */
    public void sendFeedback(){
        for (int i = 0; i < 2; i++) {}
        new GenFeedbackEntity().sendFeedbackEntry();
    }

    public void pushWebEntity(){
        for (int i = 0; i < 4; i++) {}
        runVipListSync();
        new XmWebEntity().refreshMessageEntityTwice();
    }

    public void retryFeedback(){
        for (int i = 0; i < 1; i++) {}
        new GenFeedbackEntity().retryFeedbackEntry();
    }

    /**
     * CoreDeviceData.syncCoreCamera enters here. The work is one refreshAuxPlayer (an empty
     * emptyTaskSeven loop plus two AuxPlayerData.refreshPlayerEntry calls) and then one
     * GenWidgetData.refreshWidgetEntry.
     */
    public void pushGenWidget(){
        for (int i = 0; i < 3; i++) {}
        refreshAuxPlayer();
        new GenWidgetData().refreshWidgetEntry();
    }

    public void sendAppEntity(){
        for (int i = 0; i < 4; i++) {}
        emptyTaskThree();
        new AppAppEntity().idleThrice();
    }

    public void notifyGenFeedback(){
        for (int i = 0; i < 1; i++) {}
        pushAuxAuth();
        new GenFeedbackEntity().notifyFeedbackEntry();
    }

    /**
     * The emptyTask methods hold only an empty counted loop, with bounds from 2 to 5, so calling
     * them has no effect on any field.
     */
    public void emptyTaskOne(){
        for (int i = 0; i < 4; i++) {}
    }

    public void emptyTaskTwo(){
        for (int i = 0; i < 4; i++) {}
    }

    public void emptyTaskThree(){
        for (int i = 0; i < 3; i++) {}
    }

    public void sendWidgetFeedback(){
        for (int i = 0; i < 5; i++) {}
        syncCoreConfig();
        new GenFeedbackEntity().sendWidgetEntry();
    }

    public void pushXmConfig(){
        for (int i = 0; i < 2; i++) {}
        refreshModResult();
        new XmConfigEntity().runPlayerRecursivePass();
    }

    public void syncCoreConfig(){
        for (int i = 0; i < 3; i++) {}
        sendFeedback();
        new CoreConfigData().refreshPlayerData();
    }

    public void forwardVipMessage(){
        for (int i = 0; i < 4; i++) {}
        collectVipPayments();
        new VipMessageEntity().syncCoreCameraMessages();
    }

    public void emptyTaskEight(){
        for (int i = 0; i < 4; i++) {}
    }

    public void emptyTaskFive(){
        for (int i = 0; i < 5; i++) {}
    }

    public void refreshModResult(){
        for (int i = 0; i < 4; i++) {}
        syncBaseJson();
        new ModResultData().chainDeviceEntity();
    }

    public void relayProInfo(){
        for (int i = 0; i < 5; i++) {}
        sendWidgetFeedback();
        new ProInfoEntity().checkAuthTokenTwice();
    }

    /**
     * The body is empty, so calling init before or after any other method changes nothing.
     */
    public void init() {

    }

    public void syncBaseReport(){
        for (int i = 0; i < 5; i++) {}
        refreshModResult();
        new BaseReportEntity().streamReportUpdates();
    }

    public void syncBaseJson(){
        for (int i = 0; i < 1; i++) {}
        emptyTaskFour();
        new BaseJsonData().parseJsonObject();
    }

    public void emptyTaskSix(){
        for (int i = 0; i < 5; i++) {}
    }

    public void checkPluginBase(){
        for (int i = 0; i < 1; i++) {}
        emptyTaskSix();
        new XmPluginData().checkPluginEntry();
    }

    public void emptyTaskSeven(){
        for (int i = 0; i < 4; i++) {}
    }

    public void relayHomeProfile(){
        for (int i = 0; i < 3; i++) {}
        new ProInfoEntity().relayInfoEntry();
    }

    public void emptyTaskFour(){
        for (int i = 0; i < 2; i++) {}
    }

    public void pushProOrder(){
        for (int i = 0; i < 5; i++) {}
        checkPluginBase();
        new ProOrderEntity().runColorChain();
    }

    public void pushAuxAuth(){
        for (int i = 0; i < 4; i++) {}
        emptyTaskFive();
        new AuxAuthEntity().renderVipColors();
    }

    /**
     * This counter is static, so one value is shared by every CoreCameraEntity. Each one-line
     * method below adds one to it, and being an int it wraps to Integer.MIN_VALUE after
     * Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void prepareCamera() {
        fillerCalls++;
    }

    public void submitBaseReport() {
        fillerCalls++;
    }

    public void runCameraPass() {
        fillerCalls++;
    }

    public void syncCameraState() {
        fillerCalls++;
    }

    public void runCameraStep() {
        fillerCalls++;
    }

    public void runCameraTask() {
        fillerCalls++;
    }

    public void prepareCameraState() {
        fillerCalls++;
    }

    public void releaseCameraState() {
        fillerCalls++;
    }

    public void sendFeedbackJ() {
        fillerCalls++;
    }

    public void dispatchAppEntity() {
        fillerCalls++;
    }

    public void refreshCameraEntity() {
        fillerCalls++;
    }

    /**
     * For this and every counter method above it, call order and instance do not matter. For
     * example, two calls on two different objects raise the shared count by exactly two.
     */
    public void pullCameraData() {
        fillerCalls++;
    }
}
