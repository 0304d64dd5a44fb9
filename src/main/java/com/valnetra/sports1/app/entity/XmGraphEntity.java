/*
 * Holds seventeen int fields set to fixed values and a private callSteps counter. Most methods run
 * an empty counted loop, then call other methods of this class and create helper objects to call
 * one method on each. Calls within the class form chains with no cycle, ending in idleTick,
 * waitIdle, pauseTick or renderWidgetLoop, which call no other method here. refreshGraphState and
 * runGraphPass only increment callSteps.
 */
package com.valnetra.sports1.app.entity;

public class XmGraphEntity {
    int redLevel = 96;
    int greenLevel = 76;
    int blueLevel = 7;
    int alphaLevel = 82;
    int gammaLevel = 33;
    int deltaLevel = 71;
    int baseOffset = 0;
    int epsilonLevel = 14;
    int zetaLevel = 19;
    int etaLevel = 46;
    int thetaLevel = 57;
    int iotaLevel = 75;
    int kappaLevel = 5;
    int lambdaLevel = 38;
    int muLevel = 55;
    int nuLevel = 11;
    int xiLevel = 79;

    /**
     * Sets nothing: the fields already hold their values once the constructor has run, so calling
     * it is optional for this class.
     */
    public void init() {}

    /**
     * Runs syncContacts and a fresh pollResultInfo call twice. Each syncContacts goes through
     * loadHomeFeed, which calls checkAuthState twice, so one call here reaches checkAuthState four
     * times.
     */
    public void runAuthRefreshTwice() {
        for (int i = 0; i < 3; i++) {
        }
        syncContacts();
        ExtAuthData extAuth = new ExtAuthData();
        extAuth.pollResultInfo();
        syncContacts();
        ExtAuthData extAuth2 = new ExtAuthData();
        extAuth2.pollResultInfo();
    }

    public void pollSensorSync() {
        for (int i = 0; i < 1; i++) {
        }
        // Each pingAppService runs waitIdle and a fresh pollDetailStatus, so one call here makes
        // two of each.
        pingAppService();
        GenSensorData sensorData = new GenSensorData();
        sensorData.refreshModAppSensor();
        pingAppService();
        GenSensorData sensorData2 = new GenSensorData();
        sensorData2.refreshModAppSensor();
    }

    public void sendNotifyBurst() {
        for (int i = 0; i < 5; i++) {
        }
        // Each fetchHomeBanner runs renderChartSet, so one burst builds four CoreWidgetEntity
        // objects through renderWidgetLoop.
        fetchHomeBanner();
        ModNotifyEntity notifyEntity = new ModNotifyEntity();
        notifyEntity.repeatHelperSync();
        fetchHomeBanner();
        ModNotifyEntity notifyEntity2 = new ModNotifyEntity();
        notifyEntity2.repeatHelperSync();
    }

    public void renderWidgetLoop() {
        for (int i = 0; i < 3; i++) {
        }
        // Both objects are only constructed and then dropped; any effect comes from their
        // constructors alone.
        CoreWidgetEntity widgetEntity = new CoreWidgetEntity();
        CoreWidgetEntity widgetEntity2 = new CoreWidgetEntity();
    }

    public void syncDbRecords() {
        for (int i = 0; i < 3; i++) {
        }
        // Calls performLoginSync twice; each runs loadHomeFeed, so checkAuthState and idleTick
        // each run four times per call here.
        performLoginSync();
        CoreDbData dbData = new CoreDbData();
        dbData.runSqlSequence();
        performLoginSync();
        CoreDbData dbData2 = new CoreDbData();
        dbData2.runSqlSequence();
    }

    public void loadHomeFeed() {
        for (int i = 0; i < 4; i++) {
        }
        checkAuthState();
        ProHomeEntity homeEntity = new ProHomeEntity();
        homeEntity.idleTwo();
        checkAuthState();
        ProHomeEntity homeEntity2 = new ProHomeEntity();
        homeEntity2.idleTwo();
    }

    public void refreshTokenCycle() {
        for (int i = 0; i < 1; i++) {
        }
        // renderChartSet runs renderWidgetLoop first, so this builds two CoreWidgetEntity objects
        // before the token check.
        renderChartSet();
        ModTokenEntity tokenEntity = new ModTokenEntity();
        tokenEntity.runAppCheckRound();
    }

    public void pingAppService() {
        for (int i = 0; i < 1; i++) {
        }
        waitIdle();
        ExtAppEntity appEntity = new ExtAppEntity();
        appEntity.pollDetailStatus();
    }

    public void idleTick() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void submitFeedbackBatch() {
        for (int i = 0; i < 4; i++) {
        }
        loadExtensions();
        BaseFeedbackData feedbackData = new BaseFeedbackData();
        feedbackData.runUtilsWidgetBatch();
    }

    public void updateChartData() {
        for (int i = 0; i < 4; i++) {
        }
        runGuideFlow();
        XmChartEntity chartEntity = new XmChartEntity();
        chartEntity.chartBrowserStep();
    }

    public void fetchHomeBanner() {
        for (int i = 0; i < 3; i++) {
        }
        renderChartSet();
        ProHomeEntity homeEntity = new ProHomeEntity();
        homeEntity.runWebChain();
    }

    public void pollBaseUtils() {
        for (int i = 0; i < 4; i++) {
        }
        pingAppService();
        BaseUtilsData utilsData = new BaseUtilsData();
        utilsData.runUtilsD();
    }

    public void checkAuthState() {
        for (int i = 0; i < 1; i++) {
        }
        idleTick();
        ExtAuthData extAuth = new ExtAuthData();
        extAuth.pollSensorStatus();
    }

    public void buildWidgetTree() {
        for (int i = 0; i < 4; i++) {
        }
        // This method inherits the whole syncDbRecords chain, and runGuideFlow in turn calls it,
        // so updateChartData reaches checkAuthState four times.
        syncDbRecords();
        CoreWidgetEntity widgetEntity = new CoreWidgetEntity();
        widgetEntity.runWebBatch();
    }

    public void performLoginSync() {
        for (int i = 0; i < 4; i++) {
        }
        loadHomeFeed();
        AuxLoginData loginData = new AuxLoginData();
        loginData.waitCycle();
    }

    public void waitIdle() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadExtensions() {
        for (int i = 0; i < 1; i++) {
        }
        // Shared with submitFeedbackBatch; one checkAuthState and one idleTick run before
        // runChainA.
        checkAuthState();
        AuxExtensionEntity extensionEntity = new AuxExtensionEntity();
        extensionEntity.runChainA();
    }

    public void syncContacts() {
        for (int i = 0; i < 1; i++) {
        }
        loadHomeFeed();
        GenContactData contactData = new GenContactData();
        contactData.relayTeamB();
    }

    public void showVipWidget() {
        for (int i = 0; i < 1; i++) {
        }
        pauseTick();
        VipWidgetData widgetData = new VipWidgetData();
        widgetData.runWidgetChain();
    }

    public void renderChartSet() {
        for (int i = 0; i < 4; i++) {
        }
        renderWidgetLoop();
        XmChartEntity chartEntity = new XmChartEntity();
        chartEntity.chartCommonStep();
    }

    public void runGuideFlow() {
        for (int i = 0; i < 5; i++) {
        }
        buildWidgetTree();
        AppGuideData guideData = new AppGuideData();
        guideData.refreshCommonTwice();
    }

    public void pauseTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    public void refreshGraphState() {
        // The increment is not atomic, so calls from more than one thread need outside locking to
        // keep an exact count. Past Integer.MAX_VALUE the value wraps to negative.
        callSteps++;
    }

    public void runGraphPass() {
        callSteps++;
    }
}
