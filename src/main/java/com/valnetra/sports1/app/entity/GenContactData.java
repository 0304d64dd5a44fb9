/*
 * Drives contact-related steps by chaining calls: most public methods run one local helper and
 * then call a method on a new instance of another entity, and several repeat that pair twice. The
 * helpers form long nested chains: relayConfigB reaches relaySearchB, relayDbB, relayFontB,
 * relayResultB, relaySensorB, relayNotify, relayAdapter and relaySearchUser, and the chain ends in
 * GenClientData.relayUserData on fresh GenClientData objects, so the number of calls multiplies
 * with depth. Callee objects are built for one call and then discarded; only callSteps, raised by
 * the two members at the end, is written.
 */
package com.valnetra.sports1.app.entity;

public class GenContactData {

    /**
     * Package-private limits with fixed starting values; each new GenContactData, including the
     * ones GenClientData.relayContactData builds, begins with these same values.
     */
    int maxContacts = 99;

    int contactPageSize = 48;

    int syncTimeoutSec = 69;

    int dedupeWindow = 79;

    int sortDepth = 84;

    int retryCount = 7;

    int batchLimit = 80;

    int queueDepth = 28;

    int cacheSizeKb = 66;

    int minDelay = 6;

    int maxTags = 52;

    int lookupWindow = 61;

    int staleAfterDays = 59;

    int maxGroups = 93;

    int pageWindow = 69;

    int listLimit = 35;


    public void relayFontData() {
        for (int i = 0; i < 3; i++) {

        }
        idleTwo();
        new BaseFontData().runHelperRoutine();
        idleTwo();
        new BaseFontData().runHelperRoutine();
    }

    public void recurseOrder() {
        for (int i = 0; i < 5; i++) {

        }
        new ExtOrderEntity().submitSqlContacts();
        new ExtOrderEntity().submitSqlContacts();
    }

    /**
     * Uses two separate GenClientData objects, and each runs relayUserData, which runs
     * BaseUserData.runChainL twice, so one call here gives four runChainL runs.
     */
    public void relaySearchUser() {
        for (int i = 0; i < 1; i++) {

        }
        new GenClientData().relayUserData();
        new GenClientData().relayUserData();
    }

    public void relayAboutEntity() {
        for (int i = 0; i < 1; i++) {

        }
        relayUserB();
        new VipAboutEntity().runAboutChain();
        relayUserB();
        new VipAboutEntity().runAboutChain();
    }

    /**
     * Each recurseOrder submits two SQL contact orders, so the sequence is two submits, token
     * sync, two submits, token sync: four submitSqlContacts calls and two runTokenSyncChain calls.
     */
    public void recurseWeb() {
        for (int i = 0; i < 3; i++) {

        }
        recurseOrder();
        new GenWebData().runTokenSyncChain();
        recurseOrder();
        new GenWebData().runTokenSyncChain();
    }

    public void relayConfigAux() {
        for (int i = 0; i < 3; i++) {

        }
        relayExtAuth();
        new AuxConfigEntity().fetchClientTwice();
        relayExtAuth();
        new AuxConfigEntity().fetchClientTwice();
    }

    public void relayWidgetB() {
        for (int i = 0; i < 3; i++) {

        }
        idleThreeE();
        new CoreWidgetEntity().pauseBrief();
        idleThreeE();
        new CoreWidgetEntity().pauseBrief();
    }

    /**
     * Each relayAdapter ends in relaySearchUser, so four BaseUserData.runChainL runs happen before
     * the first ModNotifyEntity.repeatUserSync and four more before the second.
     */
    public void relayNotify() {
        for (int i = 0; i < 1; i++) {

        }
        relayAdapter();
        new ModNotifyEntity().repeatUserSync();
        relayAdapter();
        new ModNotifyEntity().repeatUserSync();
    }

    public void relaySearchB() {
        for (int i = 0; i < 5; i++) {

        }
        relayDbB();
        new ExtSearchEntity().emptyStep();
        relayDbB();
        new ExtSearchEntity().emptyStep();
    }

    /**
     * Gives 32 BaseUserData.runChainL runs: the two relayResultB calls each run relaySensorB once,
     * each relaySensorB runs relayNotify twice, and each relayNotify gives 8 runs.
     */
    public void relayFontB() {
        for (int i = 0; i < 5; i++) {

        }
        relayResultB();
        new BaseFontData().runConfigRoutine();
        relayResultB();
        new BaseFontData().runConfigRoutine();
    }

    public void relaySensorB() {
        for (int i = 0; i < 5; i++) {

        }
        relayNotify();
        new GenSensorData().syncCommonSensor();
        relayNotify();
        new GenSensorData().syncCommonSensor();
    }

    /**
     * Deepest chain here, traced: 2 relaySearchB, 4 relayDbB, 4 relayFontB, 8 relayResultB, 8
     * relaySensorB, 16 relayNotify, 32 relayAdapter, 64 GenClientData.relayUserData, 128
     * BaseUserData.runChainL. AuxConfigEntity.updateOrderTwice runs twice, once after each search
     * pass.
     */
    public void relayConfigB() {
        for (int i = 0; i < 5; i++) {

        }
        relaySearchB();
        new AuxConfigEntity().updateOrderTwice();
        relaySearchB();
        new AuxConfigEntity().updateOrderTwice();
    }

    public void relayLayoutC() {
        for (int i = 0; i < 5; i++) {

        }
        relayCoreCommon();
        new AppLayoutData().refreshDbData();
    }

    public void relayAdapter() {
        for (int i = 0; i < 5; i++) {

        }
        relaySearchUser();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {

        }
    }

    public void relayXmlResult() {
        for (int i = 0; i < 1; i++) {

        }
        idleTwoB();
        new XmResultData().runCoreDbSequence();
    }

    public void relayHelperB() {
        for (int i = 0; i < 1; i++) {

        }
        relayResultB();
        new BaseHelperData().runModelRoutine();
    }

    public void relayUserB() {
        for (int i = 0; i < 3; i++) {

        }
        idleThreeE();
        new BaseUserData().runChainU();
    }

    public void relayGraphB() {
        for (int i = 0; i < 5; i++) {

        }
        relayLayoutC();
        new XmGraphEntity().renderWidgetLoop();
    }

    /**
     * Shared by relayLayoutC and relayFeedbackB, and so also reached from relayGraphB, relayAppXm
     * and relayAboutB; BaseAdapterData.idleStepC always runs before CoreCommonData.syncChartOnce.
     */
    public void relayCoreCommon() {
        for (int i = 0; i < 3; i++) {

        }
        relayAdapterB();
        new CoreCommonData().syncChartOnce();
    }

    public void relayFeedbackB() {
        for (int i = 0; i < 5; i++) {

        }
        relayCoreCommon();
        new BaseFeedbackData().runFontAppBatch();
    }

    public void relayWidgetC() {
        for (int i = 0; i < 3; i++) {

        }
        relayAdapter();
        new CoreWidgetEntity().runFeedbackBatch();
    }

    public void idleThreeC() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void relayAboutB() {
        for (int i = 0; i < 1; i++) {

        }
        relayLayoutC();
        new BaseAboutEntity().pollAuxLogin();
    }

    public void relayHomeB() {
        for (int i = 0; i < 4; i++) {

        }
        relayFontB();
        new ProHomeEntity().runUserBrowser();
    }

    public void relayTeamB() {
        for (int i = 0; i < 5; i++) {

        }
        relayBrowser();
        new GenTeamEntity().idleTeamLoop();
    }

    public void relayDbB() {
        for (int i = 0; i < 2; i++) {

        }
        relayFontB();
        new CoreDbData().spinTwoB();
    }

    public void init() {

    }

    public void idleFiveB() {
        for (int i = 0; i < 5; i++) {

        }
    }

    public void relayAppB() {
        for (int i = 0; i < 1; i++) {

        }
        relayHelperB();
        new ModAppData().runXmChainA();
    }

    public void idleTwoC() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void relayAppXm() {
        for (int i = 0; i < 5; i++) {

        }
        relayGraphB();
        new XmAppData().contactStep();
    }

    public void idleTwoB() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * relayConfigAux runs ExtAuthData.pollChartInfo and AuxConfigEntity.fetchClientTwice twice
     * each before CoreBrowserEntity.syncSplashEntityTwice; relayTeamB runs this whole chain before
     * its team step.
     */
    public void relayBrowser() {
        for (int i = 0; i < 3; i++) {

        }
        relayConfigAux();
        new CoreBrowserEntity().syncSplashEntityTwice();
    }

    public void idleThreeE() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void relayAdapterB() {
        for (int i = 0; i < 3; i++) {

        }
        idleTwoC();
        new BaseAdapterData().idleStepC();
    }

    public void relayResultB() {
        for (int i = 0; i < 5; i++) {

        }
        relaySensorB();
        new AppResultData().spinIdleH();
    }

    public void relayExtAuth() {
        for (int i = 0; i < 4; i++) {

        }
        idleFiveB();
        new ExtAuthData().pollChartInfo();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Only changes callSteps. This counter belongs to each GenContactData instance and is separate
     * from the one in GenClientData.
     */
    public void relayLayoutB() {
        callSteps++;
    }

    public void runContactChain() {
        callSteps++;
    }
}
