/*
 * Holds sixteen int fields with fixed starting values, plus public methods that call each other
 * and methods on other classes. Many methods run a counted loop with an empty body, call another
 * method of this class, then create a new object of another class and call one method on it.
 * Several then repeat that helper-and-call pair on a second new object. init does nothing, and the
 * last eleven methods only increment a static counter shared by every instance.
 */
package com.valnetra.sports.user.entity;

public class ProInfoEntity {

    int slot01 = 61;
    int slot02 = 49;
    int slot03 = 17;
    int slot04 = 67;
    int slot05 = 5;
    int slot06 = 94;
    int slot07 = 28;
    int slot08 = 53;
    int slot09 = 13;
    int slot10 = 84;
    int slot11 = 67;
    int slot12 = 58;
    int slot13 = 2;
    int slot14 = 22;
    int slot15 = 1;
    int slot16 = 33;
    /**
     * Traced: each logRelay call runs listDataRelay, which runs retryLoopCamera. One pluginCycle
     * call therefore creates 4 CoreCameraEntity, 2 ExtListData, 2 XmLogEntity and 2 XmPluginData
     * objects, ten in all.
     */
    public void pluginCycle() {
        for (int i = 0; i < 2; i++) {}
        logRelay();
        XmPluginData service = new XmPluginData();
        service.pushPluginState();
        logRelay();
        new XmPluginData().pushPluginState();
    }

    /**
     * tokenDataRelay reaches down through jsonRelay, chainSlotRelay, homeRelayTwice,
     * homeJsonRelay, appDataRelay, sortRelay, listDataRelay and retryLoopCamera. Calling it twice
     * here repeats that whole chain of object creations.
     */
    public void logChainTwice() {
        for (int i = 0; i < 2; i++) {}
        tokenDataRelay();
        XmLogEntity service = new XmLogEntity();
        service.runInfoThree();
        tokenDataRelay();
        new XmLogEntity().runInfoThree();
    }

    public void syncCameraTwice() {
        for (int i = 0; i < 5; i++) {}
        homeRelayTwice();
        CoreCameraEntity service = new CoreCameraEntity();
        service.pushGenWidget();
        homeRelayTwice();
        new CoreCameraEntity().pushGenWidget();
    }

    public void messageSyncTwice() {
        for (int i = 0; i < 4; i++) {}
        sortRelay();
        VipMessageEntity service = new VipMessageEntity();
        service.idleMessageE();
        sortRelay();
        new VipMessageEntity().idleMessageE();
    }

    /**
     * The loop body is empty, so calling this method changes no state; idleRoutineFive,
     * idleRoutineFour, idleRoutineSingle, idleLoopThree and idleLoopFour behave the same.
     */
    public void idleRoutineOne() {
        for (int i = 0; i < 1; i++) {}
    }

    public void pollFontTwice() {
        for (int i = 0; i < 4; i++) {}
        idleRoutineSingle();
        VipFontData service = new VipFontData();
        service.dispatchSocket();
        idleRoutineSingle();
        new VipFontData().dispatchSocket();
    }

    public void refreshDeviceStatusTwice() {
        for (int i = 0; i < 1; i++) {}
        configRelay();
        BaseDeviceEntity service = new BaseDeviceEntity();
        service.cacheListData();
        configRelay();
        new BaseDeviceEntity().cacheListData();
    }

    /**
     * Unlike most pairs here, no helper of this class runs between the two calls; it simply calls
     * refreshJsonEntity on two separate new VipTokenData objects.
     */
    public void tokenRelayChain() {
        for (int i = 0; i < 3; i++) {}
        VipTokenData service = new VipTokenData();
        service.refreshJsonEntity();
        new VipTokenData().refreshJsonEntity();
    }

    public void checkAuthTokenTwice() {
        for (int i = 0; i < 5; i++) {}
        homeDataFetch();
        AuxAuthEntity service = new AuxAuthEntity();
        service.checkAuthState();
        homeDataFetch();
        new AuxAuthEntity().checkAuthState();
    }

    public void idleRoutineFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void webEntityRefresh() {
        for (int i = 0; i < 1; i++) {}
        appDataRelay();
        XmWebEntity service = new XmWebEntity();
        service.refreshColorEmpty();
        appDataRelay();
        new XmWebEntity().refreshColorEmpty();
    }

    public void idleRoutineFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void chainSlotRelay() {
        for (int i = 0; i < 2; i++) {}
        homeRelayTwice();
        AuxResultData service = new AuxResultData();
        service.reloadDevice();
        homeRelayTwice();
        new AuxResultData().reloadDevice();
    }

    /**
     * This is the bottom of most relay chains in this class: retryLoopCamera calls only
     * CoreCameraEntity, so no method here leads back into itself.
     */
    public void listDataRelay() {
        for (int i = 0; i < 1; i++) {}
        retryLoopCamera();
        ExtListData service = new ExtListData();
        service.chainSocketFour();
    }

    public void cameraRelay() {
        for (int i = 0; i < 2; i++) {}
        pluginCycle();
        CoreCameraEntity service = new CoreCameraEntity();
        service.refreshCameraEntity();
    }

    public void logRelay() {
        for (int i = 0; i < 3; i++) {}
        listDataRelay();
        XmLogEntity service = new XmLogEntity();
        service.runLogStep();
    }

    public void videoDataRelay() {
        for (int i = 0; i < 1; i++) {}
        sortRelay();
        ProVideoData service = new ProVideoData();
        service.processPayments();
    }

    public void socketRelay() {
        for (int i = 0; i < 3; i++) {}
        verifyAuthSessionTwice();
        AuxSocketData service = new AuxSocketData();
        service.syncWidgetState();
    }

    public void payRelay() {
        for (int i = 0; i < 5; i++) {}
        tokenRelayChain();
        VipPayEntity service = new VipPayEntity();
        service.syncGenModelPay();
    }

    public void homeDataFetch() {
        for (int i = 0; i < 5; i++) {}
        homeJsonRelay();
        VipHomeData service = new VipHomeData();
        service.dispatchSocketSetup();
    }

    public void tokenDataRelay() {
        for (int i = 0; i < 4; i++) {}
        jsonRelay();
        VipTokenData service = new VipTokenData();
        service.refreshPluginSync();
    }

    public void homeDataRelay() {
        for (int i = 0; i < 5; i++) {}
        idleLoopThree();
        VipHomeData service = new VipHomeData();
        service.refreshHomeState();
    }

    public void idleRoutineSingle() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * Also reached from socketRelay and configRelay, so each of those calls creates two
     * AuxAuthEntity objects and calls probeModelState on each.
     */
    public void verifyAuthSessionTwice() {
        for (int i = 0; i < 5; i++) {}
        idleRoutineFour();
        AuxAuthEntity service = new AuxAuthEntity();
        service.probeModelState();
        idleRoutineFour();
        new AuxAuthEntity().probeModelState();
    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {}
    }

    public void sortRelay() {
        for (int i = 0; i < 1; i++) {}
        listDataRelay();
        AuxSortData service = new AuxSortData();
        service.syncDeviceSort();
    }

    /**
     * The CoreConfigData created here is never given init, unlike the activity's routines, which
     * call init before any other method on it.
     */
    public void configRelay() {
        for (int i = 0; i < 3; i++) {}
        verifyAuthSessionTwice();
        CoreConfigData service = new CoreConfigData();
        service.emptyTaskOne();
    }

    public void homeJsonRelay() {
        for (int i = 0; i < 1; i++) {}
        appDataRelay();
        ExtJsonEntity service = new ExtJsonEntity();
        service.loadVideoThree();
    }

    public void teamDataRelay() {
        for (int i = 0; i < 2; i++) {}
        configRelay();
        AppTeamData service = new AppTeamData();
        service.callBaseJsonOnce();
    }

    public void webDataRelay() {
        for (int i = 0; i < 4; i++) {}
        syncCameraTwice();
        XmWebEntity service = new XmWebEntity();
        service.loadWebState();
    }

    public void appDataRelay() {
        for (int i = 0; i < 5; i++) {}
        sortRelay();
        VipAppData service = new VipAppData();
        service.syncDevices();
    }

    public void retryLoopCamera() {
        for (int i = 0; i < 5; i++) {}
        CoreCameraEntity service = new CoreCameraEntity();
        service.emptyTaskThree();
        new CoreCameraEntity().emptyTaskThree();
    }

    public void jsonRelay() {
        for (int i = 0; i < 5; i++) {}
        chainSlotRelay();
        ExtJsonEntity service = new ExtJsonEntity();
        service.idleFourBeta();
    }

    public void homeRelayTwice() {
        for (int i = 0; i < 3; i++) {}
        homeJsonRelay();
        VipHomeData service = new VipHomeData();
        service.dispatchJsonBatch();
    }

    public void idleLoopFour() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Returns at once, so callers that invoke init before other methods, as the activity does for
     * its entities, gain no setup for this class.
     */
    public void init() {
        return;
    }

    /**
     * Static, so one count is shared by all instances. It counts calls to any of the eleven
     * methods below, and past Integer.MAX_VALUE increments it wraps to a negative number.
     */
    private static int fillerCalls;

    public void webRelay() {
        fillerCalls++;
    }

    public void loadProInfoSync() {
        fillerCalls++;
    }

    public void infoRelay() {
        fillerCalls++;
    }

    public void cameraRelayTwice() {
        fillerCalls++;
    }

    public void syncInfoState() {
        fillerCalls++;
    }

    public void load() {
        fillerCalls++;
    }

    public void validate() {
        fillerCalls++;
    }

    public void save() {
        fillerCalls++;
    }

    public void refreshInfoState() {
        fillerCalls++;
    }

    public void relayInfoEntry() {
        fillerCalls++;
    }

    public void runInfoRoutine() {
        fillerCalls++;
    }
}
