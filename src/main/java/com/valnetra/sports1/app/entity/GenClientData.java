/*
 * Fans work out across the entity package: most public methods run a local helper step and then
 * call one method on a newly built instance of another entity, and many run that pair twice in a
 * row. Helpers such as relayHomeLayout, relayUserData and relayContactData are reused by several
 * callers, so one top-level call can expand into many nested calls. relayContactData reaches
 * GenContactData, which calls back into relayUserData on fresh GenClientData objects. Each callee
 * object is created for one call and then dropped, so no state passes between steps; the only
 * field any method here writes is callSteps.
 */
package com.valnetra.sports1.app.entity;

public class GenClientData {

    /**
     * Package-private settings with fixed starting values; any class in
     * com.valnetra.sports1.app.entity can read or overwrite them directly, and each new
     * GenClientData that callers build starts again from these values.
     */
    int retryLimit = 48;

    int pageSize = 54;

    int batchSize = 31;

    int maxDepth = 6;

    int pollIntervalSec = 14;

    int connectTimeoutSec = 12;

    int readTimeoutSec = 68;

    int cacheTtlHours = 24;

    int minRetryDelay = 2;

    int threadCount = 8;

    int queueCapacity = 43;

    int headerLimit = 42;

    int maxPayloadKb = 93;

    int bufferLimit = 80;

    int initialOffset = 0;

    int maxRows = 92;

    int syncWindowSec = 60;

    int maxAttachments = 98;

    int backoffFactor = 36;

    int historyDepth = 41;


    /**
     * Runs idleOnce before each of two XmResultData.runAuxTeamSequence calls, each on its own new
     * XmResultData, so the two runs share no instance state.
     */
    public void flushXmResults() {
        for (int i = 0; i < 3; i++) {

        }
        idleOnce();
        new XmResultData().runAuxTeamSequence();
        idleOnce();
        new XmResultData().runAuxTeamSequence();
    }

    public void retryOrderCheck() {
        for (int i = 0; i < 1; i++) {

        }
        new ExtOrderEntity().submitClientFeedback();
        new ExtOrderEntity().submitClientFeedback();
    }

    /**
     * Expands widely: the two relayTeamEntity calls run relayHomeLayout four times, and each of
     * those runs retryOrderCheck. One call here therefore gives eight
     * ExtOrderEntity.submitClientFeedback calls, four GenTeamEntity.syncResultTeam calls and four
     * AppLayoutData.refreshVipAbout calls, with resetAboutState run twice, once after each team
     * pass.
     */
    public void relayOrderUpdate() {
        for (int i = 0; i < 2; i++) {

        }
        relayTeamEntity();
        new ExtOrderEntity().resetAboutState();
        relayTeamEntity();
        new ExtOrderEntity().resetAboutState();
    }

    public void relayAuxConfig() {
        for (int i = 0; i < 4; i++) {

        }
        idleThreeB();
        new AuxConfigEntity().contactChain();
        idleThreeB();
        new AuxConfigEntity().contactChain();
    }

    public void relayBaseUtils() {
        for (int i = 0; i < 2; i++) {

        }
        idleFive();
        new BaseUtilsData().runUtilsJ();
        idleFive();
        new BaseUtilsData().runUtilsJ();
    }

    public void relayAppResult() {
        for (int i = 0; i < 2; i++) {

        }
        idleThreeB();
        new AppResultData().runChartRound();
        idleThreeB();
        new AppResultData().runChartRound();
    }

    public void relaySearchEntity() {
        for (int i = 0; i < 1; i++) {

        }
        idleFive();
        new ExtSearchEntity().refreshComponents();
        idleFive();
        new ExtSearchEntity().refreshComponents();
    }

    public void relaySqlData() {
        for (int i = 0; i < 2; i++) {

        }
        relayDbDataChain();
        new ExtSqlData().refreshAbout();
        relayDbDataChain();
        new ExtSqlData().refreshAbout();
    }

    /**
     * Interleaves the steps as home layout, team sync, home layout, team sync. Each
     * relayHomeLayout first submits two client-feedback orders through retryOrderCheck, so one
     * call here submits four.
     */
    public void relayTeamEntity() {
        for (int i = 0; i < 5; i++) {

        }
        relayHomeLayout();
        new GenTeamEntity().syncResultTeam();
        relayHomeLayout();
        new GenTeamEntity().syncResultTeam();
    }

    public void relayWidgetEntity() {
        for (int i = 0; i < 5; i++) {

        }
        relayDbDataChain();
        new CoreWidgetEntity().runWebSetup();
        relayDbDataChain();
        new CoreWidgetEntity().runWebSetup();
    }

    /**
     * Reaches BaseUserData.runChainL twenty times. The two direct relayUserData calls give 4. Each
     * of the two GenContactData.relayNotify calls runs relayAdapter twice, and each adapter pass
     * runs relayUserData twice on new GenClientData objects, which adds 8 per relayNotify.
     */
    public void relayContactData() {
        for (int i = 0; i < 5; i++) {

        }
        relayUserData();
        new GenContactData().relayNotify();
        relayUserData();
        new GenContactData().relayNotify();
    }

    public void relayModApp() {
        for (int i = 0; i < 3; i++) {

        }
        relayLayoutUsj();
        new ModAppData().runJrChain();
        relayLayoutUsj();
        new ModAppData().runJrChain();
    }

    public void relayUserData() {
        for (int i = 0; i < 2; i++) {

        }
        idleUser();
        new BaseUserData().runChainL();
        idleUser();
        new BaseUserData().runChainL();
    }

    public void pauseLoop() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void relayLayoutData() {
        for (int i = 0; i < 3; i++) {

        }
        relayBaseUtils();
        new AppLayoutData().refreshTeamRecursive();
    }

    public void relayTokenEntity() {
        for (int i = 0; i < 2; i++) {

        }
        relayLayoutUsj();
        new ModTokenEntity().idleChartStep();
    }

    public void idleUser() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * The whole relayContactData chain, including its nested GenContactData calls, returns before
     * GenSensorData.idleTickThree starts.
     */
    public void relaySensorData() {
        for (int i = 0; i < 1; i++) {

        }
        relayContactData();
        new GenSensorData().idleTickThree();
    }

    public void relayLayoutHelper() {
        for (int i = 0; i < 1; i++) {

        }
        idleUser();
        new AppLayoutData().spinIdleE();
    }

    public void relayExtension() {
        for (int i = 0; i < 2; i++) {

        }
        recurseXml();
        new AuxExtensionEntity().runStepN();
    }

    public void relayResultFeed() {
        for (int i = 0; i < 2; i++) {

        }
        relayModAppB();
        new AppResultData().runLayoutRound();
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {

        }
    }

    /**
     * Shared by relayTeamEntity and relayXmlLayout; the two feedback submissions in
     * retryOrderCheck finish before AppLayoutData.refreshVipAbout runs.
     */
    public void relayHomeLayout() {
        for (int i = 0; i < 5; i++) {

        }
        retryOrderCheck();
        new AppLayoutData().refreshVipAbout();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void relayDbData() {
        for (int i = 0; i < 4; i++) {

        }
        relayDbDataChain();
        new CoreDbData().runConfigSequence();
    }

    public void idleThree() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void idleThreeB() {
        for (int i = 0; i < 3; i++) {

        }
    }

    public void relayAuthData() {
        for (int i = 0; i < 1; i++) {

        }
        idleThreeB();
        new ExtAuthData().pollResultCache();
    }

    public void relayHelperData() {
        for (int i = 0; i < 2; i++) {

        }
        idleFive();
        new BaseHelperData().runTeamDispatch();
    }

    public void idleFourB() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void recurseDbData() {
        for (int i = 0; i < 1; i++) {

        }
        new CoreDbData().runTokenSequence();
    }

    public void recurseVideo() {
        for (int i = 0; i < 5; i++) {

        }
        new ExtVideoEntity().spinIdleB();
    }

    public void relaySearchCb() {
        for (int i = 0; i < 5; i++) {

        }
        pauseLoop();
    }

    public void relayLayoutUsj() {
        for (int i = 0; i < 2; i++) {

        }
        idleThreeB();
        new AppLayoutData().refreshVideoChain();
    }

    public void init() {

    }

    public void relayFeedback() {
        for (int i = 0; i < 2; i++) {

        }
        relayGraphX();
        new BaseFeedbackData().runVipWidgetBatch();
    }

    public void recurseXml() {
        for (int i = 0; i < 5; i++) {

        }
        new GenXmlData().runAuthXmlChain();
    }

    /**
     * Runs its XmGraphEntity calls in order: relayFeedback first reaches checkAuthState through
     * relayGraphX and then BaseFeedbackData.runVipWidgetBatch, and only after that does
     * runGuideFlow run on another new XmGraphEntity.
     */
    public void relayGraph() {
        for (int i = 0; i < 4; i++) {

        }
        relayFeedback();
        new XmGraphEntity().runGuideFlow();
    }

    public void relayGraphX() {
        for (int i = 0; i < 2; i++) {

        }
        idleOnce();
        new XmGraphEntity().checkAuthState();
    }

    /**
     * Like relayExtension, this runs GenXmlData.runAuthXmlChain through recurseXml before its own
     * callee.
     */
    public void relayVideo() {
        for (int i = 0; i < 4; i++) {

        }
        recurseXml();
        new ExtVideoEntity().reloadDbLayout();
    }

    public void idleFive() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void relayXmlLayout() {
        for (int i = 0; i < 1; i++) {

        }
        relayHomeLayout();
        new GenXmlData().runChartXmlChain();
    }

    /**
     * relayResultFeed calls this before AppResultData.runLayoutRound, so the full relayContactData
     * chain and ModAppData.runChartInfoChain both finish before the layout round.
     */
    public void relayModAppB() {
        for (int i = 0; i < 2; i++) {

        }
        relayContactData();
        new ModAppData().runChartInfoChain();
    }

    /**
     * Makes no calls and touches no fields, so relaySqlData, relayWidgetEntity, relayDbData and
     * relayVideoB go straight on to their callee once it returns.
     */
    public void relayDbDataChain() {
        for (int i = 0; i < 4; i++) {

        }
    }

    public void idleSingle() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void relayVideoB() {
        for (int i = 0; i < 2; i++) {

        }
        relayDbDataChain();
        new ExtVideoEntity().reloadAppData();
    }

    public void relayUserDataB() {
        for (int i = 0; i < 3; i++) {

        }
        idleThreeB();
        new BaseUserData().runChainK();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Only changes callSteps. The count belongs to each instance, so calls made on the fresh
     * GenClientData objects that GenContactData builds never add to a caller's count. As an int,
     * it wraps to a negative value after 2147483647 increments.
     */
    public void relayCoreB() {
        callSteps++;
    }

    public void relayUserCuxan() {
        callSteps++;
    }

    public void syncGenClientData() {
        callSteps++;
    }
}
