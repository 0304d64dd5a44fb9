/*
 * Drives order-related call chains over helper objects from this package. Most refreshOrder
 * methods first run another method of this class, then create a new helper and call one method on
 * it, and many repeat that pair twice with a fresh helper. The chains nest several levels deep, so
 * the doubling at each level multiplies helper calls. refreshOrderMatch is the only method that
 * crosses into AppMatchEntity, calling refreshMap on new instances. No chain method reads or
 * writes an instance field, and the methods after callSteps only increment it.
 */
package com.valnetra.sports.baselib.data;

public class AppOrderData {
    int bufferSize = 88;
    int retryLimit = 17;
    int pageSize = 52;
    int queueSize = 81;
    int cacheSize = 88;
    int maxItems = 99;
    int threadCount = 21;
    int retryCount = 94;
    int scoreLimit = 87;
    int maxDepth = 74;
    int refreshInterval = 61;
    int initialCount = 0;
    int batchDelay = 98;
    int retryDelay = 28;
    int windowSize = 37;
    int priorityLevel = 79;
    int maxBytes = 22;
    int weightFactor = 18;
    int maxRetries = 79;
    int minSize = 42;


    public void init(){
        
    }

    /**
     * Worked count: 2 refreshOrderProfile → 2 refreshOrderMatch → 4 syncOrderSql → 8
     * refreshOrderModel → 16 idleWaitShort. The same call also runs 4 AppMatchEntity.refreshMap
     * calls.
     */
    public void refreshOrderAppData(){
        for(int i = 0; i < 3; i++);
        refreshOrderProfile();
        BaseAppData baseAppDataInstance = new BaseAppData();
        baseAppDataInstance.pauseBrief();
        refreshOrderProfile();
        baseAppDataInstance = new BaseAppData();
        baseAppDataInstance.pauseBrief();
    }

    /**
     * Calls no other chain, only waitOrderBrief. It runs two rounds of waitOrderBrief and
     * idleWaitShort, each on a new ModBrowserData.
     */
    public void refreshOrderModel(){
        for(int i = 0; i < 5; i++);
        waitOrderBrief();
        ModBrowserData modBrowserDataInstance = new ModBrowserData();
        modBrowserDataInstance.idleWaitShort();
        waitOrderBrief();
        modBrowserDataInstance = new ModBrowserData();
        modBrowserDataInstance.idleWaitShort();
    }

    /**
     * Each round ends in AppProfileEntity.runMapChain, via refreshOrderSqlAuth, before
     * runProfileAuth.
     */
    public void refreshOrderAuth(){
        for(int i = 0; i < 2; i++);
        refreshOrderSqlAuth();
        GenAuthEntity genAuthEntityInstance = new GenAuthEntity();
        genAuthEntityInstance.runProfileAuth();
        refreshOrderSqlAuth();
        genAuthEntityInstance = new GenAuthEntity();
        genAuthEntityInstance.runProfileAuth();
    }

    /**
     * Order is idleTick, runSqlBatch, then runMessageQueue.
     */
    public void refreshOrderMessageEntity(){
        for(int i = 0; i < 2; i++);
        refreshOrderSqlStyle();
        ProMessageEntity proMessageEntityInstance = new ProMessageEntity();
        proMessageEntityInstance.runMessageQueue();
    }

    /**
     * Each call pays for a whole refreshOrderMatch, reached through refreshOrderCacheData: 8
     * idleWaitShort, 4 pauseShort and 2 refreshMap before idleThree.
     */
    public void refreshOrderProfile(){
        for(int i = 0; i < 4; i++);
        refreshOrderCacheData();
        AppProfileEntity appProfileEntityInstance = new AppProfileEntity();
        appProfileEntityInstance.idleThree();
    }

    public void waitOrderShort(){
        for(int i = 0; i < 1; i++);
    }

    /**
     * Reaches refreshOrderExtension through refreshOrderMessage and refreshOrderReport, so 2
     * warmupStepB calls precede runMatchHelperAuth.
     */
    public void refreshOrderAuthData(){
        for(int i = 0; i < 2; i++);
        refreshOrderMessage();
        GenAuthEntity genAuthEntityInstance = new GenAuthEntity();
        genAuthEntityInstance.runMatchHelperAuth();
    }

    public void waitOrderMid(){
        for(int i = 0; i < 3; i++);
    }

    /**
     * Calls no other method here; it runs spinIdle5a on two separate AppLayoutEntity objects.
     */
    public void refreshOrderLayoutBase(){
        for(int i = 0; i < 1; i++);
        AppLayoutEntity appLayoutEntityInstance = new AppLayoutEntity();
        appLayoutEntityInstance.spinIdle5a();
        appLayoutEntityInstance = new AppLayoutEntity();
        appLayoutEntityInstance.spinIdle5a();
    }

    /**
     * refreshOrderReportData runs refreshOrderCache, so 2 refreshMediaTwice calls come before
     * runNotifySync.
     */
    public void refreshOrderReportChain(){
        for(int i = 0; i < 3; i++);
        refreshOrderReportData();
        GenReportEntity genReportEntityInstance = new GenReportEntity();
        genReportEntityInstance.runNotifySync();
    }

    public void refreshOrderSearch(){
        for(int i = 0; i < 2; i++);
        refreshOrderReport();
        BaseSearchEntity baseSearchEntityInstance = new BaseSearchEntity();
        baseSearchEntityInstance.runSearchStageB();
    }

    /**
     * Shares refreshOrderSqlAuth with refreshOrderAuth and refreshOrderReportTimed. It adds a
     * single idleLoopOne afterward.
     */
    public void refreshOrderNotifyData(){
        for(int i = 0; i < 4; i++);
        refreshOrderSqlAuth();
        XmNotifyEntity xmNotifyEntityInstance = new XmNotifyEntity();
        xmNotifyEntityInstance.idleLoopOne();
    }

    public void waitOrderBrief(){
        for(int i = 0; i < 2; i++);
    }

    public void refreshOrderNotify(){
        for(int i = 0; i < 2; i++);
        refreshOrderStyle();
        XmNotifyEntity xmNotifyEntityInstance = new XmNotifyEntity();
        xmNotifyEntityInstance.updateMainBatch();
    }

    /**
     * Worked count: 2 refreshOrderAuthData → 2 refreshOrderReport → 4 refreshOrderExtension → 4
     * warmupStepB, plus 2 idleWaitMedium.
     */
    public void refreshOrderBrowser(){
        for(int i = 0; i < 5; i++);
        refreshOrderAuthData();
        ModBrowserData modBrowserDataInstance = new ModBrowserData();
        modBrowserDataInstance.idleWaitMedium();
        refreshOrderAuthData();
        modBrowserDataInstance = new ModBrowserData();
        modBrowserDataInstance.idleWaitMedium();
    }

    /**
     * Order is runNotifySequence twice, then runLayoutAlt2.
     */
    public void refreshOrderMessageData(){
        for(int i = 0; i < 3; i++);
        refreshOrderMediaData();
        ExtMessageData extMessageDataInstance = new ExtMessageData();
        extMessageDataInstance.runLayoutAlt2();
    }

    /**
     * Each round runs refreshOrderPrivacy (flushAppEntities) and recurseChatAuth before
     * warmUpBrowserCache.
     */
    public void refreshOrderLayout(){
        for(int i = 0; i < 2; i++);
        refreshOrderLayoutAuth();
        AppLayoutEntity appLayoutEntityInstance = new AppLayoutEntity();
        appLayoutEntityInstance.warmUpBrowserCache();
        refreshOrderLayoutAuth();
        appLayoutEntityInstance = new AppLayoutEntity();
        appLayoutEntityInstance.warmUpBrowserCache();
    }

    /**
     * Each new AppMatchEntity's refreshMap runs two refreshSql calls. One call here therefore
     * yields 4 runSqlCycle and 4 warmUpMap, plus 8 idleWaitShort and 4 pauseShort from the two
     * syncOrderSql calls. The first syncOrderSql finishes completely before the first refreshMap.
     */
    public void refreshOrderMatch(){
        for(int i = 0; i < 3; i++);
        syncOrderSql();
        AppMatchEntity appMatchEntityInstance = new AppMatchEntity();
        appMatchEntityInstance.refreshMap();
        syncOrderSql();
        appMatchEntityInstance = new AppMatchEntity();
        appMatchEntityInstance.refreshMap();
    }

    /**
     * Each round runs a whole refreshOrderModel (two idleWaitShort) before pauseShort, giving 4
     * idleWaitShort and 2 pauseShort in total.
     */
    public void syncOrderSql(){
        for(int i = 0; i < 5; i++);
        refreshOrderModel();
        AuxSqlData auxSqlDataInstance = new AuxSqlData();
        auxSqlDataInstance.pauseShort();
        refreshOrderModel();
        auxSqlDataInstance = new AuxSqlData();
        auxSqlDataInstance.pauseShort();
    }

    public void refreshOrderCacheData(){
        for(int i = 0; i < 1; i++);
        refreshOrderMatch();
        ProCacheData proCacheDataInstance = new ProCacheData();
        proCacheDataInstance.spinCacheIdle();
    }

    /**
     * Runs refreshOrderLayout's two rounds before a single refreshBiQueue.
     */
    public void refreshOrderMedia(){
        for(int i = 0; i < 5; i++);
        refreshOrderLayout();
        ProMainEntity proMainEntityInstance = new ProMainEntity();
        proMainEntityInstance.refreshBiQueue();
    }

    /**
     * Two refreshOrderProfile calls mean 2 refreshOrderMatch chains, so 16 idleWaitShort and 4
     * refreshMap before the second warmUpMap.
     */
    public void refreshOrderMapBase(){
        for(int i = 0; i < 1; i++);
        refreshOrderProfile();
        AuxMapData auxMapDataInstance = new AuxMapData();
        auxMapDataInstance.warmUpMap();
        refreshOrderProfile();
        auxMapDataInstance = new AuxMapData();
        auxMapDataInstance.warmUpMap();
    }

    public void waitOrderLong(){
        for(int i = 0; i < 1; i++);
    }

    /**
     * Worked count: 2 refreshOrderMainData → 4 refreshOrderReportChain → 8 refreshMediaTwice, 4
     * runNotifySync, 4 idleLoop, then 2 spinWaitMedium.
     */
    public void refreshOrderImage(){
        for(int i = 0; i < 5; i++);
        refreshOrderMainData();
        ExtImageData extImageDataInstance = new ExtImageData();
        extImageDataInstance.spinWaitMedium();
        refreshOrderMainData();
        extImageDataInstance = new ExtImageData();
        extImageDataInstance.spinWaitMedium();
    }

    /**
     * Runs the whole refreshOrderCache chain, with its 2 refreshMediaTwice calls, before building
     * its GenReportEntity.
     */
    public void refreshOrderReportData(){
        for(int i = 0; i < 2; i++);
        refreshOrderCache();
        GenReportEntity genReportEntityInstance = new GenReportEntity();
    }

    /**
     * Two rounds of waitOrderMid and privacyChainA, each on a new ProHelperEntity.
     */
    public void refreshOrderHelper(){
        for(int i = 0; i < 3; i++);
        waitOrderMid();
        ProHelperEntity proHelperEntityInstance = new ProHelperEntity();
        proHelperEntityInstance.privacyChainA();
        waitOrderMid();
        proHelperEntityInstance = new ProHelperEntity();
        proHelperEntityInstance.privacyChainA();
    }

    public void refreshOrderNotifyChain(){
        for(int i = 0; i < 5; i++);
        refreshOrderBrowser();
        XmNotifyEntity xmNotifyEntityInstance = new XmNotifyEntity();
        xmNotifyEntityInstance.layoutMainBatch();
    }

    /**
     * Calls no other method here; it runs runNotifySequence on two separate GenMediaEntity
     * objects.
     */
    public void refreshOrderMediaData(){
        for(int i = 0; i < 4; i++);
        GenMediaEntity genMediaEntityInstance = new GenMediaEntity();
        genMediaEntityInstance.runNotifySequence();
        genMediaEntityInstance = new GenMediaEntity();
        genMediaEntityInstance.runNotifySequence();
    }

    /**
     * Order is runNotifySequence ×2, runLayoutAlt2, refreshPrivacyState, then flushReports.
     */
    public void refreshOrderPrivacyData(){
        for(int i = 0; i < 3; i++);
        refreshOrderManagerData();
        AuxPrivacyEntity auxPrivacyEntityInstance = new AuxPrivacyEntity();
        auxPrivacyEntityInstance.flushReports();
    }

    /**
     * One refreshOrderReport (2 warmupStepB, 2 runMessagePass) comes before runMapChain.
     */
    public void refreshOrderMessage(){
        for(int i = 0; i < 5; i++);
        refreshOrderReport();
        ExtMessageData extMessageDataInstance = new ExtMessageData();
        extMessageDataInstance.runMapChain();
    }

    /**
     * Worked count: 2 refreshOrderNotifyChain → 2 refreshOrderBrowser → 4 refreshOrderReport. That
     * gives 8 warmupStepB, 8 runMessagePass, 4 idleWaitMedium, 2 layoutMainBatch and 2 updateSql.
     */
    public void refreshOrderMain(){
        for(int i = 0; i < 2; i++);
        refreshOrderNotifyChain();
        ProMainEntity proMainEntityInstance = new ProMainEntity();
        proMainEntityInstance.updateSql();
        refreshOrderNotifyChain();
        proMainEntityInstance = new ProMainEntity();
        proMainEntityInstance.updateSql();
    }

    public void refreshOrderStyle(){
        for(int i = 0; i < 4; i++);
        ExtStyleData extStyleDataInstance = new ExtStyleData();
        extStyleDataInstance.idleTick();
    }

    /**
     * Each round runs idleTick and runSqlBatch before refreshOrders on a new ProMainEntity.
     */
    public void refreshOrderLayoutSql(){
        for(int i = 0; i < 2; i++);
        refreshOrderSqlStyle();
        ProMainEntity proMainEntityInstance = new ProMainEntity();
        proMainEntityInstance.refreshOrders();
        refreshOrderSqlStyle();
        proMainEntityInstance = new ProMainEntity();
        proMainEntityInstance.refreshOrders();
    }

    /**
     * Each refreshOrderReportChain brings 2 refreshMediaTwice and 1 runNotifySync, so one call
     * totals 4, 2 and 2 idleLoop.
     */
    public void refreshOrderMainData(){
        for(int i = 0; i < 2; i++);
        refreshOrderReportChain();
        ProMainEntity proMainEntityInstance = new ProMainEntity();
        proMainEntityInstance.idleLoop();
        refreshOrderReportChain();
        proMainEntityInstance = new ProMainEntity();
        proMainEntityInstance.idleLoop();
    }

    /**
     * Two refreshOrderModel rounds give 4 idleWaitShort, interleaved with 2 runCascadeC.
     */
    public void refreshOrderLayoutExt(){
        for(int i = 0; i < 1; i++);
        refreshOrderModel();
        BaseLayoutData baseLayoutDataInstance = new BaseLayoutData();
        baseLayoutDataInstance.runCascadeC();
        refreshOrderModel();
        baseLayoutDataInstance = new BaseLayoutData();
        baseLayoutDataInstance.runCascadeC();
    }

    /**
     * Shared by refreshOrderMessageEntity and refreshOrderLayoutSql. It runs idleTick, then
     * runSqlBatch.
     */
    public void refreshOrderSqlStyle(){
        for(int i = 0; i < 3; i++);
        refreshOrderStyle();
        ProSqlEntity proSqlEntityInstance = new ProSqlEntity();
        proSqlEntityInstance.runSqlBatch();
    }

    public void refreshOrderManagerData(){
        for(int i = 0; i < 1; i++);
        refreshOrderMessageData();
        ProManagerData proManagerDataInstance = new ProManagerData();
        proManagerDataInstance.refreshPrivacyState();
    }

    /**
     * Each refreshOrderManager runs refreshOrderReportBase twice. One call therefore constructs 4
     * GenReportEntity and 2 ProManagerData objects, interleaved with 2 refreshMediaTwice.
     */
    public void refreshOrderCache(){
        for(int i = 0; i < 5; i++);
        refreshOrderManager();
        ProCacheData proCacheDataInstance = new ProCacheData();
        proCacheDataInstance.refreshMediaTwice();
        refreshOrderManager();
        proCacheDataInstance = new ProCacheData();
        proCacheDataInstance.refreshMediaTwice();
    }

    /**
     * Each round runs refreshOrderExtension (warmupStepB) before runMessagePass.
     */
    public void refreshOrderReport(){
        for(int i = 0; i < 3; i++);
        refreshOrderExtension();
        GenReportEntity genReportEntityInstance = new GenReportEntity();
        genReportEntityInstance.runMessagePass();
        refreshOrderExtension();
        genReportEntityInstance = new GenReportEntity();
        genReportEntityInstance.runMessagePass();
    }

    public void refreshOrderPrivacy(){
        for(int i = 0; i < 5; i++);
        AuxMapData auxMapDataInstance = new AuxMapData();
        auxMapDataInstance.flushAppEntities();
    }

    public void refreshOrderManager(){
        for(int i = 0; i < 4; i++);
        refreshOrderReportBase();
        ProManagerData proManagerDataInstance = new ProManagerData();
        refreshOrderReportBase();
        proManagerDataInstance = new ProManagerData();
    }

    public void refreshOrderReportBase(){
        for(int i = 0; i < 5; i++);
        GenReportEntity genReportEntityInstance = new GenReportEntity();
    }

    public void refreshOrderReportTimed(){
        for(int i = 0; i < 4; i++);
        refreshOrderSqlAuth();
        GenReportEntity genReportEntityInstance = new GenReportEntity();
        genReportEntityInstance.runNotifyStylePass();
    }

    /**
     * Two refreshOrderBrowser calls mean 8 warmupStepB and 4 idleWaitMedium before the second
     * idleHold.
     */
    public void refreshOrderAuxSql(){
        for(int i = 0; i < 2; i++);
        refreshOrderBrowser();
        AuxSqlData auxSqlDataInstance = new AuxSqlData();
        auxSqlDataInstance.idleHold();
        refreshOrderBrowser();
        auxSqlDataInstance = new AuxSqlData();
        auxSqlDataInstance.idleHold();
    }

    public void refreshOrderExtension(){
        for(int i = 0; i < 4; i++);
        ProExtensionData proExtensionDataInstance = new ProExtensionData();
        proExtensionDataInstance.warmupStepB();
    }

    /**
     * Shared start of refreshOrderAuth, refreshOrderNotifyData and refreshOrderReportTimed:
     * waitOrderMid, then runMapChain on a new AppProfileEntity.
     */
    public void refreshOrderSqlAuth(){
        for(int i = 0; i < 1; i++);
        waitOrderMid();
        AppProfileEntity appProfileEntityInstance = new AppProfileEntity();
        appProfileEntityInstance.runMapChain();
    }

    public void waitOrderExtended(){
        for(int i = 0; i < 3; i++);
    }

    /**
     * refreshOrderPrivacy's flushAppEntities runs before recurseChatAuth.
     */
    public void refreshOrderLayoutAuth(){
        for(int i = 0; i < 1; i++);
        refreshOrderPrivacy();
        GenAuthEntity genAuthEntityInstance = new GenAuthEntity();
        genAuthEntityInstance.recurseChatAuth();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each method from here to the end only adds one to callSteps. The field starts at 0 by Java
     * default and wraps negative after 2^31−1 increments.
     */
    public void loadOrders() {
        callSteps++;
    }

    public void refreshOrderMainLayout() {
        callSteps++;
    }

    public void refreshOrderSqlMessage() {
        callSteps++;
    }

    public void refreshOrderView() {
        callSteps++;
    }

    public void syncOrderBase() {
        callSteps++;
    }

    public void syncOrderState() {
        callSteps++;
    }
}
