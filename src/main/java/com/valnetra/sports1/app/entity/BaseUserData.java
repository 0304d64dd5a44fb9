/*
 * Holds pairs of int settings fixed at construction, together with a set of chain methods. Each
 * chain first runs a counting loop with an empty body, then calls a sibling method and/or
 * constructs another class and calls one of its methods, usually twice. Chains nest, for example
 * runChainE → runChainF → runChainB → runChainI, so call counts multiply with depth. A second
 * group of public methods only increments the private counter callSteps. No method shown here
 * reads the int settings.
 */
package com.valnetra.sports1.app.entity;

public class BaseUserData {
    int retryLimitA = 13;
    int retryLimitB = 33;
    int timeoutA = 68;
    int timeoutB = 81;
    int batchSizeA = 7;
    int batchSizeB = 54;
    int pageSizeA = 22;
    int pageSizeB = 68;
    int levelA = 23;
    int levelB = 67;
    int codeA = 72;
    int codeB = 35;
    int indexA = 43;
    int indexB = 54;
    int offsetA = 29;
    int offsetB = 6;
    int limitA = 55;
    int limitB = 38;
    /**
     * Pattern shared by the paired chains: a fresh ModTokenEntity is built before each of the two
     * idleChartStep calls, so the two calls never run on the same instance.
     */
    public void runChainA() {
        int i = 0;
        for (; i < 2; i++) {
        }
        emptyLoopA();
        ModTokenEntity modTokenEntity = new ModTokenEntity();
        modTokenEntity.idleChartStep();
        emptyLoopA();
        modTokenEntity = new ModTokenEntity();
        modTokenEntity.idleChartStep();
    }
    /**
     * Calls runChainI twice, and each runChainI makes two idleWidgetWait calls, so one runChainB
     * makes four.
     */
    public void runChainB() {
        int i = 0;
        for (; i < 5; i++) {
        }
        runChainI();
        ExtSearchEntity extSearchEntity = new ExtSearchEntity();
        extSearchEntity.sendFeedbackAck();
        runChainI();
        extSearchEntity = new ExtSearchEntity();
        extSearchEntity.sendFeedbackAck();
    }
    public void runChainC() {
        int i = 0;
        for (; i < 2; i++) {
        }
        BaseFontData baseFontData = new BaseFontData();
        baseFontData.runAdapterRoutine();
        baseFontData = new BaseFontData();
        baseFontData.runAdapterRoutine();
    }
    /**
     * runChainAB runs runChainB twice, so this makes four runChainB calls, sixteen idleWidgetWait
     * calls, and four sendFeedbackData calls.
     */
    public void runChainD() {
        int i = 0;
        for (; i < 1; i++) {
        }
        runChainAB();
        ExtOrderEntity extOrderEntity = new ExtOrderEntity();
        extOrderEntity.sendFeedbackData();
        runChainAB();
        extOrderEntity = new ExtOrderEntity();
        extOrderEntity.sendFeedbackData();
    }
    /**
     * Two runChainF calls each run runChainB twice, giving four runChainB, eight runChainI and
     * sixteen idleWidgetWait calls before the two runStepAa calls.
     */
    public void runChainE() {
        int i = 0;
        for (; i < 1; i++) {
        }
        runChainF();
        AuxExtensionEntity auxExtensionEntity = new AuxExtensionEntity();
        auxExtensionEntity.runStepAa();
        runChainF();
        auxExtensionEntity = new AuxExtensionEntity();
        auxExtensionEntity.runStepAa();
    }
    /**
     * Two runChainB calls here mean four runChainI calls and eight idleWidgetWait calls per
     * runChainF.
     */
    public void runChainF() {
        int i = 0;
        for (; i < 4; i++) {
        }
        runChainB();
        XmGraphEntity xmGraphEntity = new XmGraphEntity();
        xmGraphEntity.syncDbRecords();
        runChainB();
        xmGraphEntity = new XmGraphEntity();
        xmGraphEntity.syncDbRecords();
    }
    public void runChainG() {
        int i = 0;
        for (; i < 4; i++) {
        }
        runChainL();
        CoreCommonData coreCommonData = new CoreCommonData();
        coreCommonData.syncAboutChain();
        runChainL();
        coreCommonData = new CoreCommonData();
        coreCommonData.syncAboutChain();
    }
    public void runChainH() {
        int i = 0;
        for (; i < 1; i++) {
        }
        emptyLoopJ();
        AppResultData appResultData = new AppResultData();
        appResultData.runUserRound();
        emptyLoopJ();
        appResultData = new AppResultData();
        appResultData.runUserRound();
    }
    public void runChainI() {
        int i = 0;
        for (; i < 2; i++) {
        }
        CoreCommonData coreCommonData = new CoreCommonData();
        coreCommonData.idleWidgetWait();
        coreCommonData = new CoreCommonData();
        coreCommonData.idleWidgetWait();
    }
    public void runChainJ() {
        int i = 0;
        for (; i < 3; i++) {
        }
        emptyLoopI();
        AppLayoutData appLayoutData = new AppLayoutData();
        appLayoutData.refreshVipDetail();
        emptyLoopI();
        appLayoutData = new AppLayoutData();
        appLayoutData.refreshVipDetail();
    }
    public void runChainK() {
        int i = 0;
        for (; i < 5; i++) {
        }
        runChainI();
        BaseFeedbackData baseFeedbackData = new BaseFeedbackData();
        baseFeedbackData.runClientSetup();
        runChainI();
        baseFeedbackData = new BaseFeedbackData();
        baseFeedbackData.runClientSetup();
    }
    /**
     * Only constructs two BaseUtilsData objects and calls nothing on them. Construction runs just
     * that class's field initializers, so runChainG, runChainY and runChainL itself add nothing
     * beyond that.
     */
    public void runChainL() {
        int i = 0;
        for (; i < 4; i++) {
        }
        BaseUtilsData baseUtilsData = new BaseUtilsData();
        baseUtilsData = new BaseUtilsData();
    }
    public void runChainM() {
        int i = 0;
        for (; i < 2; i++) {
        }
        emptyLoopI();
        BaseAdapterData baseAdapterData = new BaseAdapterData();
        baseAdapterData.idleStepG();
        emptyLoopI();
        baseAdapterData = new BaseAdapterData();
        baseAdapterData.idleStepG();
    }
    /**
     * init has an empty body; callers such as the screen's helpers may call it first without any
     * effect from this class.
     */
    public void init() {}
    public void emptyLoopA() {
        int i = 0;
        for (; i < 5; i++) {
        }
    }
    public void runChainAB() {
        int i = 0;
        for (; i < 5; i++) {
        }
        runChainB();
        VipAboutEntity vipAboutEntity = new VipAboutEntity();
        vipAboutEntity.applyOrder();
        runChainB();
        vipAboutEntity = new VipAboutEntity();
        vipAboutEntity.applyOrder();
    }
    public void runChainO() {
        int i = 0;
        for (; i < 3; i++) {
        }
        runChainAF();
        CoreCommonData coreCommonData = new CoreCommonData();
        coreCommonData.syncChartOnce();
        runChainAF();
        coreCommonData = new CoreCommonData();
        coreCommonData.syncChartOnce();
    }
    public void runChainP() {
        int i = 0;
        for (; i < 5; i++) {
        }
        emptyLoopE();
        XmChartEntity xmChartEntity = new XmChartEntity();
        xmChartEntity.chartBrowserSync();
        emptyLoopE();
        xmChartEntity = new XmChartEntity();
        xmChartEntity.chartBrowserSync();
    }
    public void runChainQ() {
        int i = 0;
        for (; i < 3; i++) {
        }
        CoreWidgetEntity coreWidgetEntity = new CoreWidgetEntity();
        coreWidgetEntity.runAboutSetup();
        coreWidgetEntity = new CoreWidgetEntity();
        coreWidgetEntity.runAboutSetup();
    }
    public void runChainR() {
        int i = 0;
        for (; i < 4; i++) {
        }
        runChainAI();
        BaseFontData baseFontData = new BaseFontData();
        baseFontData.runFeedbackRoutine();
        runChainAI();
        baseFontData = new BaseFontData();
        baseFontData.runFeedbackRoutine();
    }
    public void runChainS() {
        int i = 0;
        for (; i < 4; i++) {
        }
        runChainB();
        VipAboutEntity vipAboutEntity = new VipAboutEntity();
        vipAboutEntity.syncAboutCache();
        runChainB();
        vipAboutEntity = new VipAboutEntity();
        vipAboutEntity.syncAboutCache();
    }
    /**
     * Unlike the paired chains, runChainT through runChainAH call their nested chain and their
     * outside method only once.
     */
    public void runChainT() {
        int i = 0;
        for (; i < 3; i++) {
        }
        runChainAB();
        ExtAppEntity extAppEntity = new ExtAppEntity();
        extAppEntity.pollVipProfile();
    }
    public void emptyLoopB() {
        int i = 0;
        for (; i < 1; i++) {
        }
    }
    public void runChainU() {
        int i = 0;
        for (; i < 1; i++) {
        }
        ModTokenEntity modTokenEntity = new ModTokenEntity();
        modTokenEntity.runGuideCheckRound();
    }
    public void runChainV() {
        int i = 0;
        for (; i < 4; i++) {
        }
        runChainI();
        GenSensorData genSensorData = new GenSensorData();
        genSensorData.syncAppDataSensor();
    }
    public void runChainW() {
        int i = 0;
        for (; i < 2; i++) {
        }
        runChainA();
        AppGuideData appGuideData = new AppGuideData();
        appGuideData.refreshHomeAndChart();
    }
    public void emptyLoopC() {
        int i = 0;
        for (; i < 1; i++) {
        }
    }
    public void runChainX() {
        int i = 0;
        for (; i < 5; i++) {
        }
        runChainAA();
        BaseHelperData baseHelperData = new BaseHelperData();
        baseHelperData.runModuleDispatch();
    }
    public void runChainY() {
        int i = 0;
        for (; i < 5; i++) {
        }
        runChainL();
        ExtOrderEntity extOrderEntity = new ExtOrderEntity();
        extOrderEntity.fetchWebEntries();
    }
    public void emptyLoopD() {
        int i = 0;
        for (; i < 5; i++) {
        }
    }
    /**
     * runChainS calls runChainB twice, so one runChainZ makes four runChainI calls before the
     * single runClientStep.
     */
    public void runChainZ() {
        int i = 0;
        for (; i < 4; i++) {
        }
        runChainS();
        ModTokenEntity modTokenEntity = new ModTokenEntity();
        modTokenEntity.runClientStep();
    }
    public void runChainAA() {
        int i = 0;
        for (; i < 1; i++) {
        }
        emptyLoopE();
        CoreBrowserEntity coreBrowserEntity = new CoreBrowserEntity();
        coreBrowserEntity.syncAppDataOnce();
    }
    public void runChainAI() {
        int i = 0;
        for (; i < 4; i++) {
        }
        emptyLoopJ();
        GenSensorData genSensorData = new GenSensorData();
        genSensorData.syncResultSensor();
    }
    public void runChainAC() {
        int i = 0;
        for (; i < 4; i++) {
        }
        runChainB();
        GenClientData genClientData = new GenClientData();
        genClientData.relayTokenEntity();
    }
    public void emptyLoopE() {
        int i = 0;
        for (; i < 3; i++) {
        }
    }
    /**
     * runChainR calls runChainAI twice, so one runChainAD makes two syncResultSensor calls and two
     * runFeedbackRoutine calls, then one spinFiveC call.
     */
    public void runChainAD() {
        int i = 0;
        for (; i < 2; i++) {
        }
        runChainR();
        CoreDbData coreDbData = new CoreDbData();
        coreDbData.spinFiveC();
    }
    public void emptyLoopF() {
        int i = 0;
        for (; i < 4; i++) {
        }
    }
    /**
     * The deepest shown nesting: runChainE → runChainF → runChainB → runChainI, which reaches
     * sixteen idleWidgetWait calls before one relayFontData.
     */
    public void runChainAE() {
        int i = 0;
        for (; i < 3; i++) {
        }
        runChainE();
        GenContactData genContactData = new GenContactData();
        genContactData.relayFontData();
    }
    public void runChainAF() {
        int i = 0;
        for (; i < 5; i++) {
        }
        emptyLoopG();
        AuxConfigEntity auxConfigEntity = new AuxConfigEntity();
        auxConfigEntity.layoutChain();
    }
    public void emptyLoopG() {
        int i = 0;
        for (; i < 5; i++) {
        }
    }
    public void emptyLoopH() {
        int i = 0;
        for (; i < 4; i++) {
        }
    }
    public void emptyLoopI() {
        int i = 0;
        for (; i < 3; i++) {
        }
    }
    public void runChainAG() {
        int i = 0;
        for (; i < 1; i++) {
        }
        runChainAF();
        ExtAuthData extAuthData = new ExtAuthData();
        extAuthData.pollUtilsCache();
    }
    public void runChainAH() {
        int i = 0;
        for (; i < 3; i++) {
        }
        emptyLoopA();
        XmSplashEntity xmSplashEntity = new XmSplashEntity();
        xmSplashEntity.refreshOrderExt();
    }
    public void emptyLoopJ() {
        int i = 0;
        for (; i < 4; i++) {
        }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    public void pollUserStep() {
        callSteps++;
    }

    public void refreshUserProfile() {
        callSteps++;
    }

    public void runUserBatch() {
        callSteps++;
    }

    public void runUserLoop() {
        callSteps++;
    }
}
