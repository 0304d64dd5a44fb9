/*
 * AppTeamData holds public methods that mostly share one shape: a counted loop, a call to another
 * method of this class, then a fresh object of another type with one method called on it. In most
 * "Twice" methods that call-and-create pair repeats with a second fresh object. The methods call
 * each other in chains, so one outer call creates many objects; nothing calls back into a method
 * already on the chain, so there is no recursion. The last six methods only bump a static counter
 * that every instance shares.
 */
package com.valnetra.sports.user.entity;

public class AppTeamData {

    /**
     * The fields are package-private instance ints, so other classes in this package can read or
     * change them. Each new object starts with these fixed values, and valueFiftyOne and
     * valueFiftyOneB both hold 51.
     */
    int valueSeven = 7;
    int valueFiftyOne = 51;
    int valueSixtySix = 66;
    int valueSeventySeven = 77;
    int valueSeventyTwo = 72;
    int valueEightyFive = 85;
    int valueThirtyFive = 35;
    int valueFiftyOneB = 51;
    int valueSeventySix = 76;
    int valueFourteen = 14;
    int valueSix = 6;
    int valueThirtyThree = 33;
    int valueThirtyOne = 31;
    int valueSixtySeven = 67;

    /**
     * This method creates one VipWidgetEntity and calls nothing on it. Many chains below end here.
     */
    public void refreshWidgetTwice() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        VipWidgetEntity E = new VipWidgetEntity();
    }

    /**
     * This method fans out widely. Two pollPlayerTwice calls make four callPlayerOnce calls, which
     * make four pollWidgetTwice calls, eight pollDeviceTwice calls and sixteen refreshWidgetTwice
     * calls.
     */
    public void refreshCameraTwice() {
        for (int i1 = 0; i1 < 3; i1++) {
            // noop
        }
        pollPlayerTwice();
        CoreCameraEntity E = new CoreCameraEntity();
        E.resetVipColor();
        pollPlayerTwice();
        new CoreCameraEntity().resetVipColor();
    }

    public void refreshInfoTwice() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        callStoreOnce();
        ProInfoEntity E = new ProInfoEntity();
        E.runInfoRoutine();
        callStoreOnce();
        new ProInfoEntity().runInfoRoutine();
    }

    public void syncAppTwice() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        spinThree();
        AppAppEntity E = new AppAppEntity();
        E.runCameraVideoBatch();
        spinThree();
        new AppAppEntity().runCameraVideoBatch();
    }

    /**
     * Both pollSortTwice calls make two AuxSortData each, so one call here creates four
     * AuxSortData and two CoreInfoData.
     */
    public void pollInfoStoreTwice() {
        for (int i1 = 0; i1 < 5; i1++) {
            // noop
        }
        pollSortTwice();
        CoreInfoData E = new CoreInfoData();
        E.runPaySync();
        pollSortTwice();
        new CoreInfoData().runPaySync();
    }

    public void pollVideoTwice() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        pollLocationTwice();
        ProVideoData E = new ProVideoData();
        E.resetLogs();
        pollLocationTwice();
        new ProVideoData().resetLogs();
    }

    public void pollConfigTwice() {
        for (int i1 = 0; i1 < 5; i1++) {
            // noop
        }
        callInfoOnce();
        CoreConfigData E = new CoreConfigData();
        E.emptyTaskOne();
        callInfoOnce();
        new CoreConfigData().emptyTaskOne();
    }

    /**
     * Each call creates two VipWidgetEntity through refreshWidgetTwice and two BaseDeviceEntity.
     */
    public void pollDeviceTwice() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        refreshWidgetTwice();
        BaseDeviceEntity E = new BaseDeviceEntity();
        E.sendMessageRecord();
        refreshWidgetTwice();
        new BaseDeviceEntity().sendMessageRecord();
    }

    /**
     * Both callResultStoreOnce calls go through pollVideoTwice. That makes four pollLocationTwice
     * calls and eight pollJsonTwice calls, so sixteen ExtJsonEntity objects are created.
     */
    public void pollThemeTwice() {
        for (int i1 = 0; i1 < 1; i1++) {
            // noop
        }
        callResultStoreOnce();
        GenThemeEntity E = new GenThemeEntity();
        E.pushVideoSync();
        callResultStoreOnce();
        new GenThemeEntity().pushVideoSync();
    }

    public void pollModelTwice() {
        for (int i1 = 0; i1 < 5; i1++) {
            // noop
        }
        pollThemeTwice();
        GenModelData E = new GenModelData();
        E.runResultLoop();
        pollThemeTwice();
        new GenModelData().runResultLoop();
    }

    /**
     * This method is reached from refreshCameraTwice. Each callPlayerOnce it makes runs a full
     * pollWidgetTwice.
     */
    public void pollPlayerTwice() {
        for (int i1 = 0; i1 < 1; i1++) {
            // noop
        }
        callPlayerOnce();
        ProVideoData E = new ProVideoData();
        E.resetOrders();
        callPlayerOnce();
        new ProVideoData().resetOrders();
    }

    public void pollJsonTwice() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        idleLoopFive();
        ExtJsonEntity E = new ExtJsonEntity();
        E.syncTeamTwice();
        idleLoopFive();
        new ExtJsonEntity().syncTeamTwice();
    }

    /**
     * Unlike its neighbours, this method calls no other method of this class. It only builds two
     * AuxSortData and runs pauseMedium2 on each.
     */
    public void pollSortTwice() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        AuxSortData E = new AuxSortData();
        E.pauseMedium2();
        new AuxSortData().pauseMedium2();
    }

    public void pollModXmlTwice() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        refreshWidgetTwice();
        ModXmlData E = new ModXmlData();
        E.runSettingCycle();
        refreshWidgetTwice();
        new ModXmlData().runSettingCycle();
    }

    /**
     * One call here runs pollJsonTwice twice, which makes four ExtJsonEntity and two
     * AuxLocationData.
     */
    public void pollLocationTwice() {
        for (int i1 = 0; i1 < 3; i1++) {
            // noop
        }
        pollJsonTwice();
        AuxLocationData E = new AuxLocationData();
        E.spinIdleSix();
        pollJsonTwice();
        new AuxLocationData().spinIdleSix();
    }

    public void pollMessageTwice() {
        for (int i1 = 0; i1 < 3; i1++) {
            // noop
        }
        spinOne();
        VipMessageEntity E = new VipMessageEntity();
        E.syncAuxResultMessages();
        spinOne();
        new VipMessageEntity().syncAuxResultMessages();
    }

    public void syncSortTwice() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        spinThree();
        AuxSortData E = new AuxSortData();
        E.syncVideoSort();
        spinThree();
        new AuxSortData().syncVideoSort();
    }

    /**
     * One call makes four VipWidgetEntity and four BaseDeviceEntity through its two
     * pollDeviceTwice calls, plus two GenWidgetData.
     */
    public void pollWidgetTwice() {
        for (int i1 = 0; i1 < 2; i1++) {
            // noop
        }
        pollDeviceTwice();
        GenWidgetData E = new GenWidgetData();
        E.pulseBaseReport();
        pollDeviceTwice();
        new GenWidgetData().pulseBaseReport();
    }

    /**
     * callResultOnce is the only shown caller.
     */
    public void noopLoopOne() {
        for (int i1 = 0; i1 < 1; i1++) {
            // noop
        }
    }

    /**
     * "Once" methods make a single object after their helper call, with no repeat. This one is
     * reached through callConfigOnce.
     */
    public void callStatusOnce() {
        for (int i1 = 0; i1 < 2; i1++) {
            // noop
        }
        pollJsonTwice();
        ProStatusEntity E = new ProStatusEntity();
        E.spinPay();
    }

    public void callWidgetOnce() {
        for (int i1 = 0; i1 < 2; i1++) {
            // noop
        }
        idleLoopFive();
        GenWidgetData E = new GenWidgetData();
        E.pulseModAdapter();
    }

    public void noopLoopFive() {
        for (int i1 = 0; i1 < 5; i1++) {
            // noop
        }
    }

    public void callHomeOnce() {
        for (int i1 = 0; i1 < 1; i1++) {
            // noop
        }
        pollJsonTwice();
        VipHomeData E = new VipHomeData();
        E.dispatchResultAlt();
    }

    public void callBaseJsonOnce() {
        for (int i1 = 0; i1 < 2; i1++) {
            // noop
        }
        spinFiveB();
        BaseJsonData E = new BaseJsonData();
        E.flushJsonBuffer();
    }

    public void callFeedbackOnce() {
        for (int i1 = 0; i1 < 1; i1++) {
            // noop
        }
        pollThemeTwice();
        CoreFeedbackEntity E = new CoreFeedbackEntity();
        E.runLogFlush();
    }

    public void callColorOnce() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        pollJsonTwice();
        VipColorData E = new VipColorData();
        E.loadOrdersB();
    }

    public void callAppOnce() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        callJsonRecordOnce();
        VipAppData E = new VipAppData();
        E.loadSockets();
    }

    public void callDeviceOnce() {
        for (int i1 = 0; i1 < 3; i1++) {
            // noop
        }
        spinOne();
        BaseDeviceEntity E = new BaseDeviceEntity();
        E.submitWebRecord();
    }

    public void callConfigOnce() {
        for (int i1 = 0; i1 < 2; i1++) {
            // noop
        }
        callStatusOnce();
        XmConfigEntity E = new XmConfigEntity();
        E.runConfigPass();
    }

    /**
     * Each call runs a full pollWidgetTwice, so this is the heaviest link in the pollPlayerTwice
     * and refreshCameraTwice chains.
     */
    public void callPlayerOnce() {
        for (int i1 = 0; i1 < 2; i1++) {
            // noop
        }
        pollWidgetTwice();
        AuxPlayerData E = new AuxPlayerData();
        E.syncPlayerData();
    }

    public void callInfoOnce() {
        for (int i1 = 0; i1 < 5; i1++) {
            // noop
        }
        refreshWidgetTwice();
        CoreInfoData E = new CoreInfoData();
        E.runEmptyPassC();
    }

    public void idleLoopFive() {
        for (int i1 = 0; i1 < 5; i1++) {
            // noop
        }
    }

    public void callWidgetStoreOnce() {
        for (int i1 = 0; i1 < 1; i1++) {
            // noop
        }
        callAuthOnce();
        GenWidgetData E = new GenWidgetData();
        E.pulseAppApp();
    }

    public void callWidgetRecordOnce() {
        for (int i1 = 0; i1 < 3; i1++) {
            // noop
        }
        pollConfigTwice();
        VipWidgetEntity E = new VipWidgetEntity();
        E.refreshConfigWidget();
    }

    public void callModelOnce() {
        for (int i1 = 0; i1 < 5; i1++) {
            // noop
        }
        syncAppTwice();
        GenModelData E = new GenModelData();
        E.runPluginLoop();
    }

    public void callResultOnce() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        noopLoopOne();
        AuxResultData E = new AuxResultData();
        E.refreshAppEntity();
    }

    public void callStoreOnce() {
        for (int i1 = 0; i1 < 3; i1++) {
            // noop
        }
        spinThree();
        CoreConfigData E = new CoreConfigData();
        E.refreshPluginData();
    }

    public void spinFive() {
        for (int i1 = 0; i1 < 5; i1++) {
            // noop
        }
    }

    /**
     * The body is empty, so calling it before the other methods changes no state of this class.
     */
    public void init() {
    }

    /**
     * This method also runs through callAppOnce. Its pollDeviceTwice call adds two VipWidgetEntity
     * and two BaseDeviceEntity before the ExtJsonEntity.
     */
    public void callJsonRecordOnce() {
        for (int i1 = 0; i1 < 5; i1++) {
            // noop
        }
        pollDeviceTwice();
        ExtJsonEntity E = new ExtJsonEntity();
        E.cameraFeedbackFive();
    }

    public void callModelRecordOnce() {
        for (int i1 = 0; i1 < 3; i1++) {
            // noop
        }
        pollModXmlTwice();
        GenModelData E = new GenModelData();
        E.runTeamLoop();
    }

    public void spinThree() {
        for (int i1 = 0; i1 < 3; i1++) {
            // noop
        }
    }

    public void spinOne() {
        for (int i1 = 0; i1 < 1; i1++) {
            // noop
        }
    }

    public void spinThreeB() {
        for (int i1 = 0; i1 < 3; i1++) {
            // noop
        }
    }

    /**
     * This method ends a chain: it calls no other method here and makes only one AuxAuthEntity.
     */
    public void callAuthOnce() {
        for (int i1 = 0; i1 < 4; i1++) {
            // noop
        }
        AuxAuthEntity E = new AuxAuthEntity();
        E.yieldSlice();
    }

    public void callResultStoreOnce() {
        for (int i1 = 0; i1 < 2; i1++) {
            // noop
        }
        pollVideoTwice();
        ModResultData E = new ModResultData();
        E.syncDeviceFast();
    }

    public void spinFiveB() {
        for (int i1 = 0; i1 < 5; i1++) {
            // noop
        }
    }

    /**
     * Because it is static, one counter serves all AppTeamData objects. Once it passes
     * Integer.MAX_VALUE, Java int arithmetic wraps it to a negative value.
     */
    private static int fillerCalls;

    /**
     * This method and the five after it each add exactly one to the shared counter and do nothing
     * else, so the order of calls does not affect the total.
     */
    public void refreshTeamList() {
        fillerCalls++;
    }

    public void callTeamOnce() {
        fillerCalls++;
    }

    public void syncTeamData() {
        fillerCalls++;
    }

    public void pushTeamEntry() {
        fillerCalls++;
    }

    public void refreshTeamData() {
        fillerCalls++;
    }

    public void pollTeamState() {
        fillerCalls++;
    }
}
