/*
 * Holds ten integer settings and a step counter, plus public methods that call one another in
 * fixed chains, many of them also creating a fresh object of another class and calling one method
 * on it. Calls between this class's own methods form no cycle; for example notifyProfileBatch goes
 * through resultProfileBatch, sqlChatBatch, sendSqlBatch and messageMainBatch to termsMainBatch,
 * which ends in ProMainEntity.pollOnce. Thirteen methods run a pair of calls twice, so call counts
 * double at each such level. loadNotifications and syncNotifyState are the only methods that
 * change a field.
 */
package com.valnetra.sports.baselib.data;

public class XmNotifyEntity {

    int pollIntervalMs = 46;

    int retryLimit = 24;

    int batchSize = 24;

    int maxPending = 72;

    int bufferSize = 99;

    int threadCount = 56;

    int sampleRate = 1;

    int timeoutSeconds = 63;

    int queueCapacity = 92;

    int cacheSize = 75;

    public void init() {
    }

    /**
     * Runs layoutMainBatch and runWrapperB alternately, twice each; layoutMainBatch reaches
     * updateMainBatch once, which makes two syncManager calls, so one call here makes four
     * syncManager and two refreshSearchLayout calls.
     */
    public void syncLayoutBatch() {
        for (int i = 0; i < 4; i++) { }
        layoutMainBatch();
        new BaseLayoutData().runWrapperB();
        layoutMainBatch();
        new BaseLayoutData().runWrapperB();
    }

    public void searchLayoutBatch() {
        for (int i = 0; i < 2; i++) { }
        pollLayoutRecursive();
        new BaseSearchEntity().runSearchPipelineU();
        pollLayoutRecursive();
        new BaseSearchEntity().runSearchPipelineU();
    }

    /**
     * Each dispatchImageBatch makes four syncManager and two pauseL calls, so one call here makes
     * eight syncManager, four pauseL and two refreshSettingsChat calls.
     */
    public void flushChatBatch() {
        for (int i = 0; i < 3; i++) { }
        dispatchImageBatch();
        new ProChatData().refreshSettingsChat();
        dispatchImageBatch();
        new ProChatData().refreshSettingsChat();
    }

    /**
     * Calls searchLayoutBatch twice, giving four idleLayoutPassFive and four runSearchPipelineU
     * calls, plus two pauseBriefly calls.
     */
    public void refreshProfileBatch() {
        for (int i = 0; i < 2; i++) { }
        searchLayoutBatch();
        new AppProfileEntity().pauseBriefly();
        searchLayoutBatch();
        new AppProfileEntity().pauseBriefly();
    }

    public void pushOrderBatch() {
        for (int i = 0; i < 1; i++) { }
        termsMainBatch();
        new AppOrderData().refreshOrderNotify();
        termsMainBatch();
        new AppOrderData().refreshOrderNotify();
    }

    public void loadResultBatch() {
        for (int i = 0; i < 4; i++) { }
        idleLoopThree();
        new GenResultData().runMediaPass();
        idleLoopThree();
        new GenResultData().runMediaPass();
    }

    public void processImageBatch() {
        for (int i = 0; i < 4; i++) { }
    }

    public void emitTermsBatch() {
        for (int i = 0; i < 4; i++) { }
        idleLoopFive();
        new AuxTermsData().searchSync();
        idleLoopFive();
        new AuxTermsData().searchSync();
    }

    /**
     * Two rounds of updateMainBatch then pauseL; at two syncManager calls per updateMainBatch,
     * that is four syncManager calls for each call here.
     */
    public void dispatchImageBatch() {
        for (int i = 0; i < 1; i++) { }
        updateMainBatch();
        new BaseImageData().pauseL();
        updateMainBatch();
        new BaseImageData().pauseL();
    }

    public void fetchAuthBatch() {
        for (int i = 0; i < 2; i++) { }
        idleLoopThreeB();
        new GenAuthEntity().runMainAuth();
        idleLoopThreeB();
        new GenAuthEntity().runMainAuth();
    }

    public void sendExtensionBatch() {
        for (int i = 0; i < 3; i++) { }
        termsMainBatch();
        new AuxExtensionData().syncLayoutCaches();
        termsMainBatch();
        new AuxExtensionData().syncLayoutCaches();
    }

    /**
     * Two rounds; each resultProfileBatch walks the sqlChatBatch chain once, so one call here
     * makes two pollOnce, two browseRefresh, two refreshCacheTwice, two runSettingImageResult and
     * two runLayoutChain calls.
     */
    public void notifyProfileBatch() {
        for (int i = 0; i < 4; i++) { }
        resultProfileBatch();
        new AppProfileEntity().runLayoutChain();
        resultProfileBatch();
        new AppProfileEntity().runLayoutChain();
    }

    /**
     * The largest fan-out here: two flushChatBatch calls make sixteen syncManager, eight pauseL
     * and four refreshSettingsChat calls, plus two runCascadeB.
     */
    public void relayChatBatch() {
        for (int i = 0; i < 4; i++) { }
        flushChatBatch();
        new BaseLayoutData().runCascadeB();
        flushChatBatch();
        new BaseLayoutData().runCascadeB();
    }

    /**
     * processImageBatch calls nothing further, so this makes exactly two syncManager calls.
     */
    public void updateMainBatch() {
        for (int i = 0; i < 1; i++) { }
        processImageBatch();
        new ProMainEntity().syncManager();
        processImageBatch();
        new ProMainEntity().syncManager();
    }

    public void pollLayoutRecursive() {
        for (int i = 0; i < 2; i++) { }
        new ProLayoutEntity().idleLayoutPassFive();
    }

    public void syncAppLayout() {
        for (int i = 0; i < 1; i++) { }
        notifyProfileBatch();
        new AppLayoutEntity().warmUpProCache();
    }

    public void sendSqlBatch() {
        for (int i = 0; i < 2; i++) { }
        messageMainBatch();
        new AuxSqlData().browseRefresh();
    }

    public void reportResultBatch() {
        for (int i = 0; i < 3; i++) { }
        new ProResultEntity().runSettingFlow();
    }

    public void pushMainSingle() {
        for (int i = 0; i < 2; i++) { }
        dispatchImageBatch();
        new ProMainEntity().syncNotifications();
    }

    public void resultProfileBatch() {
        for (int i = 0; i < 4; i++) { }
        sqlChatBatch();
        new GenResultData().runSettingImageResult();
    }

    public void syncLayoutAppBatch() {
        for (int i = 0; i < 4; i++) { }
        layoutMainBatch();
        new AppLayoutEntity().warmUpSqlBase();
    }

    public void idleLoopOne() {
        for (int i = 0; i < 1; i++) { }
    }

    public void reportEntityBatch() {
        for (int i = 0; i < 3; i++) { }
        reportResultBatch();
        new GenReportEntity().idleReportA();
    }

    public void idleLoopFive() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Reaches termsMainBatch through sendSqlBatch and messageMainBatch, making one pollOnce and
     * one browseRefresh call before queryMatch.
     */
    public void matchQueryBatch() {
        for (int i = 0; i < 2; i++) { }
        sendSqlBatch();
        new AppMatchEntity().queryMatch();
    }

    public void imageReportBatch() {
        for (int i = 0; i < 3; i++) { }
        reportEntityBatch();
        new ExtImageData().runLayoutOnce();
    }

    public void termsMainBatch() {
        for (int i = 0; i < 3; i++) { }
        new ProMainEntity().pollOnce();
    }

    public void mapSyncBatch() {
        for (int i = 0; i < 3; i++) { }
        sqlChatBatch();
        new AuxMapData().syncProfileState();
    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) { }
    }

    public void layoutMainBatch() {
        for (int i = 0; i < 4; i++) { }
        updateMainBatch();
        new ProLayoutEntity().refreshSearchLayout();
    }

    public void idleLoopFour() {
        for (int i = 0; i < 4; i++) { }
    }

    public void messageBatch() {
        for (int i = 0; i < 5; i++) { }
        mapSyncBatch();
        new ProMessageEntity().refreshNotifyMessages();
    }

    public void appLayoutReportBatch() {
        for (int i = 0; i < 2; i++) { }
        reportEntityBatch();
        new AppLayoutEntity().warmUpSqlManager();
    }

    public void idleLoopThreeA() {
        for (int i = 0; i < 3; i++) { }
    }

    public void idleLoopThreeB() {
        for (int i = 0; i < 3; i++) { }
    }

    public void idleLoopThreeC() {
        for (int i = 0; i < 3; i++) { }
    }

    public void idleLoopFiveA() {
        for (int i = 0; i < 5; i++) { }
    }

    public void reportSummaryBatch() {
        for (int i = 0; i < 5; i++) { }
        flushChatBatch();
        new GenReportEntity().runLayoutAppPass();
    }

    public void idleLoopOneA() {
        for (int i = 0; i < 1; i++) { }
    }

    public void messageMainBatch() {
        for (int i = 0; i < 2; i++) { }
        termsMainBatch();
    }

    /**
     * Shared by resultProfileBatch and mapSyncBatch: one pass of the sendSqlBatch chain, then
     * refreshCacheTwice.
     */
    public void sqlChatBatch() {
        for (int i = 0; i < 2; i++) { }
        sendSqlBatch();
        new ProAppEntity().refreshCacheTwice();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each call adds one to callSteps on this instance only; after Integer.MAX_VALUE calls the
     * next one wraps it to Integer.MIN_VALUE, since int addition does not check for overflow.
     */
    public void loadNotifications() {
        callSteps++;
    }

    /**
     * Increments the same counter as loadNotifications, so the count mixes calls to both.
     */
    public void syncNotifyState() {
        callSteps++;
    }
}
