/*
 * Holds methods that each run an empty counting loop, usually call one other method of this class,
 * and then create one or two helper objects from the package and call a single method on each.
 * Many methods form chains, so one top-level call can fan out widely: relayU6Client goes through
 * relayQwXm, relayA2Xm, relayN7Client, relayNzFeedback, relayUiManager, relayYeUser,
 * relayDdXmFile, relayTfqMessage and relayFsReport before reaching relayGraphXmFile. Within this
 * class the chains form no cycle. The one-line methods at the end only increment a counter shared
 * by every instance.
 */
package com.valnetra.sports.user.data;

public class ProThemeEntity {
    int themeSlot01 = 38;
    int themeSlot02 = 58;
    int themeSlot03 = 17;
    int themeSlot04 = 81;
    int themeSlot05 = 66;
    int themeSlot06 = 76;
    int themeSlot07 = 61;
    int themeSlot08 = 20;
    int themeSlot09 = 99;
    int themeSlot10 = 13;

    /**
     * Calls relayFmLocation and a fresh ModConfigData twice. Each relayFmLocation also runs
     * relaySeConfig, so one call here gives two prepareImageData and two runEmptyFive calls on new
     * objects.
     */
    public void relaySjCrossConfig() {
        for (int i = 0; i < 5; i++) {}
        relayFmLocation();
        ModConfigData bindModConfigData = new ModConfigData();
        bindModConfigData.runContactChain();
        relayFmLocation();
        ModConfigData bindModConfigData2 = new ModConfigData();
        bindModConfigData2.runContactChain();
    }

    /**
     * Runs relayFsReport and a fresh VipMessageData twice. relayDdXmFile calls this method, so
     * every path through relayDdXmFile reaches two ProReportData.runReportRound calls.
     */
    public void relayTfqMessage() {
        for (int i = 0; i < 4; i++) {}
        relayFsReport();
        VipMessageData bindVipMessageData = new VipMessageData();
        bindVipMessageData.runFeedbackLeaf();
        relayFsReport();
        VipMessageData bindVipMessageData2 = new VipMessageData();
        bindVipMessageData2.runFeedbackLeaf();
    }

    /**
     * Calls relayU6Client twice, and each one reaches relayNzFeedback, which leads to four
     * relayFsReport runs, so this method triggers eight of them in all.
     */
    public void relayLdylImage() {
        for (int i = 0; i < 2; i++) {}
        relayU6Client();
        AppImageData wrapAppImageData = new AppImageData();
        wrapAppImageData.spinIdleC();
        relayU6Client();
        AppImageData wrapAppImageData2 = new AppImageData();
        wrapAppImageData2.spinIdleC();
    }

    /**
     * Calls relayUiManager twice. Each pass goes through relayYeUser, relayDdXmFile and
     * relayTfqMessage, which calls relayFsReport twice, so one call here gives 2 × 2 = 4
     * relayFsReport runs.
     */
    public void relayNzFeedback() {
        for (int i = 0; i < 5; i++) {}
        relayUiManager();
        ExtFeedbackEntity reactExtFeedbackEntity = new ExtFeedbackEntity();
        reactExtFeedbackEntity.runAudioCheckPass();
        relayUiManager();
        ExtFeedbackEntity reactExtFeedbackEntity2 = new ExtFeedbackEntity();
        reactExtFeedbackEntity2.runAudioCheckPass();
    }

    /**
     * Each of the two relayYbAuxDb calls descends through relayJrAdapter, relayYbNotify,
     * relayNpNotify and relayIuAudio down to emptyPassB before the search round runs.
     */
    public void relayBvSearch() {
        for (int i = 0; i < 5; i++) {}
        relayYbAuxDb();
        ProSearchData reactProSearchData = new ProSearchData();
        reactProSearchData.runSearchRound();
        relayYbAuxDb();
        ProSearchData reactProSearchData2 = new ProSearchData();
        reactProSearchData2.runSearchRound();
    }

    /**
     * Calls no other method of this class and no method on the two new objects; whatever the
     * XmFileEntity constructor does is its only effect.
     */
    public void relayGraphXmFile() {
        for (int i = 0; i < 5; i++) {}
        XmFileEntity callXmFileEntity = new XmFileEntity();
        XmFileEntity callXmFileEntity2 = new XmFileEntity();
    }

    public void relaySjClient() {
        for (int i = 0; i < 3; i++) {}
        relayFmLocation();
        VipClientData bindVipClientData = new VipClientData();
        bindVipClientData.syncSocketRound();
        relayFmLocation();
        VipClientData bindVipClientData2 = new VipClientData();
        bindVipClientData2.syncSocketRound();
    }

    public void relayVhMessage() {
        for (int i = 0; i < 2; i++) {}
        relayYeFeedback();
        VipMessageData bindVipMessageData = new VipMessageData();
        bindVipMessageData.runSocketBatch();
        relayYeFeedback();
        VipMessageData bindVipMessageData2 = new VipMessageData();
        bindVipMessageData2.runSocketBatch();
    }

    public void relayLdUserData() {
        for (int i = 0; i < 1; i++) {}
        relayU6Client();
        CoreUserData reactCoreUserData = new CoreUserData();
        reactCoreUserData.runPayPass();
        relayU6Client();
        CoreUserData reactCoreUserData2 = new CoreUserData();
        reactCoreUserData2.runPayPass();
    }

    /**
     * Runs relayIuBaseVideo, and through it emptyPassB, before calling prepareImageData on a new
     * AppConfigEntity.
     */
    public void relaySeConfig() {
        for (int i = 0; i < 3; i++) {}
        relayIuBaseVideo();
        AppConfigEntity reactAppConfigEntity = new AppConfigEntity();
        reactAppConfigEntity.prepareImageData();
    }

    /**
     * The body is only an empty two-pass loop; it reads and changes no field.
     */
    public void idleSpinTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void emptyPassB() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Starts the longest chain in the class: relayQwXm and everything below it finish before
     * themeProStep runs on a new VipClientData.
     */
    public void relayU6Client() {
        for (int i = 0; i < 5; i++) {}
        relayQwXm();
        VipClientData wrapVipClientData = new VipClientData();
        wrapVipClientData.themeProStep();
    }

    public void relayIuAudio() {
        for (int i = 0; i < 5; i++) {}
        emptyPassB();
        ProAudioEntity reactProAudioEntity = new ProAudioEntity();
        reactProAudioEntity.idleFourPass();
    }

    public void relayIuClient() {
        for (int i = 0; i < 3; i++) {}
        emptyPassB();
        VipClientData wrapVipClientData = new VipClientData();
        wrapVipClientData.syncUserRound();
    }

    public void emptyPassC() {
        for (int i = 0; i < 2; i++) {}
    }

    public void relayA2Xm() {
        for (int i = 0; i < 4; i++) {}
        relayN7Client();
        AuxDbEntity getAuxDbEntity = new AuxDbEntity();
        getAuxDbEntity.refreshDbIndex();
    }

    public void relayFmLocation() {
        for (int i = 0; i < 4; i++) {}
        relaySeConfig();
        ExtLocationEntity callExtLocationEntity = new ExtLocationEntity();
        callExtLocationEntity.runEmptyFive();
    }

    public void relayFsReport() {
        for (int i = 0; i < 1; i++) {}
        relayGraphXmFile();
        ProReportData bindProReportData = new ProReportData();
        bindProReportData.runReportRound();
    }

    public void emptyPassD() {
        for (int i = 0; i < 1; i++) {}
    }

    public void relayQwXm() {
        for (int i = 0; i < 2; i++) {}
        relayA2Xm();
        XmFileEntity bindXmFileEntity = new XmFileEntity();
        bindXmFileEntity.flushDetailState();
    }

    public void relayYeUser() {
        for (int i = 0; i < 3; i++) {}
        relayDdXmFile();
        CoreUserData reactCoreUserData = new CoreUserData();
        reactCoreUserData.runAppReportPass();
    }

    public void relayYeFeedback() {
        for (int i = 0; i < 1; i++) {}
        relayDdXmFile();
        ExtFeedbackEntity reactExtFeedbackEntity = new ExtFeedbackEntity();
        reactExtFeedbackEntity.runMapSyncPass();
    }

    /**
     * Despite its name, recurseGenSetting makes no call back into this class, so this method
     * descends only one level.
     */
    public void relayS7Client() {
        for (int i = 0; i < 4; i++) {}
        recurseGenSetting();
        VipClientData reactVipClientData = new VipClientData();
        reactVipClientData.idleStepB();
    }

    public void relayNpNotify() {
        for (int i = 0; i < 4; i++) {}
        relayIuAudio();
        CoreNotifyEntity bindCoreNotifyEntity = new CoreNotifyEntity();
        bindCoreNotifyEntity.syncAuxPayAlt();
    }

    public void relayN7Client() {
        for (int i = 0; i < 2; i++) {}
        relayNzFeedback();
        VipClientData reactVipClientData = new VipClientData();
        reactVipClientData.syncProReportRound();
    }

    public void relayYbAuxDb() {
        for (int i = 0; i < 5; i++) {}
        relayJrAdapter();
        AuxDbEntity getAuxDbEntity = new AuxDbEntity();
        getAuxDbEntity.refreshDbCache();
    }

    public void emptyPassE() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * No method of this class is called here, so the name does not lead to recursion; it makes one
     * AuxUserEntity call.
     */
    public void recurseAuxUser() {
        for (int i = 0; i < 4; i++) {}
        AuxUserEntity callAuxUserEntity = new AuxUserEntity();
        callAuxUserEntity.runCoreHelpPair();
    }

    public void init() {
    }

    /**
     * relayNpNotify runs first and calls syncAuxPayAlt on its own CoreNotifyEntity; syncAuxPay
     * then runs on a second, separate instance.
     */
    public void relayYbNotify() {
        for (int i = 0; i < 4; i++) {}
        relayNpNotify();
        CoreNotifyEntity bindCoreNotifyEntity = new CoreNotifyEntity();
        bindCoreNotifyEntity.syncAuxPay();
    }

    public void relayTfCache() {
        for (int i = 0; i < 3; i++) {}
        relayFsReport();
        VipCacheData callVipCacheData = new VipCacheData();
        callVipCacheData.runHelpRound();
    }

    /**
     * Order is relayTfCache, then relayFsReport and relayGraphXmFile, then the cache round, and
     * last runThemeChain.
     */
    public void relayKmGraph() {
        for (int i = 0; i < 2; i++) {}
        relayTfCache();
        VipGraphEntity reactVipGraphEntity = new VipGraphEntity();
        reactVipGraphEntity.runThemeChain();
    }

    public void relayUiManager() {
        for (int i = 0; i < 5; i++) {}
        relayYeUser();
        CoreManagerEntity callCoreManagerEntity = new CoreManagerEntity();
        callCoreManagerEntity.idleLoopFour();
    }

    public void recurseGenSetting() {
        for (int i = 0; i < 1; i++) {}
        GenSettingData bindGenSettingData = new GenSettingData();
        bindGenSettingData.pauseSettingShort();
    }

    public void relayIuBaseVideo() {
        for (int i = 0; i < 1; i++) {}
        emptyPassB();
        BaseVideoData reactBaseVideoData = new BaseVideoData();
        reactBaseVideoData.refreshPrivacyTwice();
    }

    public void relayD2Detail() {
        for (int i = 0; i < 1; i++) {}
        emptyPassE();
        CoreDetailEntity callCoreDetailEntity = new CoreDetailEntity();
        callCoreDetailEntity.runDbCheck();
    }

    public void emptyPassF() {
        for (int i = 0; i < 5; i++) {}
    }

    public void relayS7Socket() {
        for (int i = 0; i < 1; i++) {}
        recurseGenSetting();
        BaseSocketData reactBaseSocketData = new BaseSocketData();
        reactBaseSocketData.pollModConfig();
    }

    public void relayJrAdapter() {
        for (int i = 0; i < 5; i++) {}
        relayYbNotify();
        ModAdapterData wrapModAdapterData = new ModAdapterData();
        wrapModAdapterData.syncVipData();
    }

    /**
     * relayTfqMessage runs to completion, including its two relayFsReport calls, before
     * clearDetailCache runs on a new XmFileEntity.
     */
    public void relayDdXmFile() {
        for (int i = 0; i < 3; i++) {}
        relayTfqMessage();
        XmFileEntity wrapXmFileEntity = new XmFileEntity();
        wrapXmFileEntity.clearDetailCache();
    }

    public void relayFsGenView() {
        for (int i = 0; i < 1; i++) {}
        relayGraphXmFile();
        GenViewEntity wrapGenViewEntity = new GenViewEntity();
        wrapGenViewEntity.spinDetails();
    }

    /**
     * Static, so one count is shared by every ProThemeEntity; each of the following methods adds
     * one per call, and nothing here reads it back or resets it.
     */
    private static int fillerCalls;

    public void relayThemeMessage() {
        fillerCalls++;
    }

    public void relayThemeUpdate() {
        fillerCalls++;
    }

    public void relayAuxDb() {
        fillerCalls++;
    }

    public void relayCrossConfig() {
        fillerCalls++;
    }

    public void relayImage() {
        fillerCalls++;
    }

    public void runThemePass() {
        fillerCalls++;
    }

    public void relayXmFile() {
        fillerCalls++;
    }

    public void relayThemeDetail() {
        fillerCalls++;
    }

    public void relayThemeAudio() {
        fillerCalls++;
    }

    public void relayThemeStatus() {
        fillerCalls++;
    }

    public void runProThemeStep() {
        fillerCalls++;
    }

    public void relayClient() {
        fillerCalls++;
    }

    public void relayFeedback() {
        fillerCalls++;
    }

    public void relayClientAlt() {
        fillerCalls++;
    }

    public void relayLocation() {
        fillerCalls++;
    }

    public void relayGenView() {
        fillerCalls++;
    }

    public void relayAudio() {
        fillerCalls++;
    }

    public void relayXmTheme() {
        fillerCalls++;
    }

    public void relayThemeStep() {
        fillerCalls++;
    }

    public void relayDetail() {
        fillerCalls++;
    }

    public void relayTheme() {
        fillerCalls++;
    }

    public void relayCache() {
        fillerCalls++;
    }

    public void relayXmManager() {
        fillerCalls++;
    }
}
