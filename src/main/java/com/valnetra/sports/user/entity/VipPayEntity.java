/*
 * Runs deeply nested payment-named call chains in which most helpers call the next helper twice,
 * so call counts multiply with depth. The central path runs syncXmConfigPay, syncGenModelPay,
 * syncAuxLocationPay, syncVipColorPlugin, syncVipColorPay, then syncAuxAuthPay, syncAppAppPay and
 * loadPayConfig, which ends in CoreConfigData.loadModXml. Other entry points join this path
 * partway, through syncCoreConfigPay or refreshXmPluginPay.
 */
package com.valnetra.sports.user.entity;

public class VipPayEntity {
    /**
     * Package-private values fixed at construction; no method in this class writes them.
     */
    int paymentTimeout = 51;

    int retryLimit = 91;

    int currencyCode = 17;

    int reserveLimit = 80;

    int refundWindow = 30;

    int taxRate = 3;

    int discountPct = 70;

    int enabledFlag = 1;

    int maxAmount = 99;

    int minAmount = 13;

    int testMode = 1;

    int debugLevel = 0;

    int gatewayId = 69;

    /**
     * Worked count: this calls syncXmConfigPay 2 times, giving 4 syncGenModelPay, 8
     * syncAuxLocationPay, 16 syncVipColorPlugin and 32 syncVipColorPay calls. One call therefore
     * ends in 32 loadModXml calls by the time the last refreshColorOnce runs.
     */
    public void syncXmWebPay() {
        for (int i = 0; i < 4; i++) {}

        syncXmConfigPay();
        new XmWebEntity().refreshColorOnce();
        syncXmConfigPay();
        new XmWebEntity().refreshColorOnce();
    }

    /**
     * Calls syncCoreConfigPay twice, and each goes through refreshXmPluginPay and one
     * syncAuxLocationPay, so one call here reaches syncVipColorPay 8 times.
     */
    public void syncVipTokenPay() {
        for (int i = 0; i < 4; i++) {}

        syncCoreConfigPay();
        new VipTokenData().spinThreeC();
        syncCoreConfigPay();
        new VipTokenData().spinThreeC();
    }

    public void syncVipColorPlugin() {
        for (int i = 0; i < 5; i++) {}

        syncVipColorPay();
        new XmPluginData().runPluginPay();
        syncVipColorPay();
        new XmPluginData().runPluginPay();
    }

    public void syncGenModelPay() {
        for (int i = 0; i < 5; i++) {}

        syncAuxLocationPay();
        new GenModelData().idleLoop();
        syncAuxLocationPay();
        new GenModelData().idleLoop();
    }

    /**
     * Doubles its inner step: two syncVipColorPlugin calls, each making two syncVipColorPay calls.
     * One call thus gives 4 syncVipColorPay calls and 2 spinIdleOne calls.
     */
    public void syncAuxLocationPay() {
        for (int i = 0; i < 5; i++) {}

        syncVipColorPlugin();
        new AuxLocationData().spinIdleOne();
        syncVipColorPlugin();
        new AuxLocationData().spinIdleOne();
    }

    public void syncXmConfigPay() {
        for (int i = 0; i < 1; i++) {}

        syncGenModelPay();
        new XmConfigEntity().runPluginPass();
        syncGenModelPay();
        new XmConfigEntity().runPluginPass();
    }

    public void syncAuxSocketPay() {
        for (int i = 0; i < 5; i++) {}

        syncCoreConfigPay();
        new AuxSocketData().flushFeedbackState();
        syncCoreConfigPay();
        new AuxSocketData().flushFeedbackState();
    }

    public void syncXmLogPay() {
        for (int i = 0; i < 3; i++) {}

        settleAuxAuthPay();
        new XmLogEntity().idleLoopFourB();
    }

    public void idlePayA() {
        for (int i = 0; i < 5; i++) {}
    }

    public void syncAppTeamPay() {
        for (int i = 0; i < 4; i++) {}

        syncAuxAuthPay();
        new AppTeamData().callModelRecordOnce();
    }

    public void idlePayB() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Common tail of the pay chains: syncAppAppPay runs loadPayConfig (idlePayB, then loadModXml)
     * and idleThrice, and only then does validateCameraFeed run here.
     */
    public void syncAuxAuthPay() {
        for (int i = 0; i < 5; i++) {}

        syncAppAppPay();
        new AuxAuthEntity().validateCameraFeed();
    }

    public void syncVipColorPay() {
        for (int i = 0; i < 5; i++) {}

        syncAuxAuthPay();
        new VipColorData().loadPlayersC();
    }

    public void refreshXmPluginPay() {
        for (int i = 0; i < 2; i++) {}

        syncAuxLocationPay();
        new XmPluginData().refreshPluginPay();
    }

    public void syncAuxResultPay() {
        for (int i = 0; i < 4; i++) {}

        syncGenModelPay();
        new AuxResultData().pauseLong();
    }

    public void idlePayC() {
        for (int i = 0; i < 4; i++) {}
    }

    public void idlePayD() {
        for (int i = 0; i < 2; i++) {}
    }

    public void syncVipAppPay() {
        for (int i = 0; i < 3; i++) {}

        syncXmWebPay();
        new VipAppData().loadThemeStatus();
    }

    public void reconcileVipAppPay() {
        for (int i = 0; i < 3; i++) {}

        syncGenThemePay();
        new VipAppData().prepareAppState();
    }

    public void idlePayE() {
        for (int i = 0; i < 4; i++) {}
    }

    public void pulsePayAdapter() {
        for (int i = 0; i < 2; i++) {}

        idlePayB();
        new ModAdapterEntity().pulseBaseJsonAlt();
    }

    public void pushAuxSocketPay() {
        for (int i = 0; i < 2; i++) {}

        idlePayD();
        new AuxSocketData().resetCoreConfig();
    }

    public void syncExtJsonPay() {
        for (int i = 0; i < 4; i++) {}

        syncAppAppPay();
        new ExtJsonEntity().sendVipMessageTwice();
    }

    public void init() {
    }

    public void syncCoreConfigPay() {
        for (int i = 0; i < 2; i++) {}

        refreshXmPluginPay();
        new CoreConfigData().pushTokenData();
    }

    public void settleAuxResultPay() {
        for (int i = 0; i < 5; i++) {}

        refreshXmPluginPay();
        new AuxResultData().reloadBaseSystem();
    }

    public void loadPayConfig() {
        for (int i = 0; i < 4; i++) {}

        idlePayB();
        new CoreConfigData().loadModXml();
    }

    /**
     * Unlike syncAuxAuthPay, this does not enter the syncAppAppPay chain. It runs idlePayE and
     * then idleSpin, and syncXmLogPay starts with it.
     */
    public void settleAuxAuthPay() {
        for (int i = 0; i < 5; i++) {}

        idlePayE();
        new AuxAuthEntity().idleSpin();
    }

    /**
     * Runs syncAuxResultPay before refreshTokenState; syncAuxResultPay enters syncGenModelPay once
     * and so makes 8 syncVipColorPay calls. VipListEntity.syncVipPay and reconcileVipAppPay both
     * call this.
     */
    public void syncGenThemePay() {
        for (int i = 0; i < 5; i++) {}

        syncAuxResultPay();
        new GenThemeEntity().refreshTokenState();
    }

    public void syncProInfoPay() {
        for (int i = 0; i < 4; i++) {}

        syncAppTeamPay();
        new ProInfoEntity().payRelay();
    }

    public void syncAppAppPay() {
        for (int i = 0; i < 1; i++) {}

        loadPayConfig();
        new AppAppEntity().idleThrice();
    }

    /**
     * Static, so one count covers all instances; each of the 11 methods below adds one per call.
     */
    private static int fillerCalls;

    public void syncOrderPay() {
        fillerCalls++;
    }

    public void syncBasePay() {
        fillerCalls++;
    }

    public void refreshVipPay() {
        fillerCalls++;
    }

    public void processPayEntity() {
        fillerCalls++;
    }

    public void runPayCycle() {
        fillerCalls++;
    }

    public void settlePay() {
        fillerCalls++;
    }

    public void confirmPayment() {
        fillerCalls++;
    }

    public void processPayState() {
        fillerCalls++;
    }

    public void runPayStep() {
        fillerCalls++;
    }

    public void refreshPayEntry() {
        fillerCalls++;
    }

    public void verifyVipPay() {
        fillerCalls++;
    }
}
