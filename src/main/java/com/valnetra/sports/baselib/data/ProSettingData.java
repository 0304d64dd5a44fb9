/*
 * Holds setting steps that call one another and new collaborator objects in fixed chains. Most
 * public methods first run another method of this class, then create a collaborator and call one
 * method on it. Many repeat that pair twice, so call counts multiply down a chain. No chain inside
 * this class leads back to the method that started it. callSteps is the only field any method here
 * changes.
 */
package com.valnetra.sports.baselib.data;

public class ProSettingData {
    int syncIntervalSec = 55;
    int maxRetries = 32;
    int pageSize = 60;
    int loadTimeout = 46;
    int scrollOffset = 13;
    int sampleRate = 51;
    int bannerHeight = 43;
    int enabledFlag = 1;
    int priorityLevel = 7;
    int waitMs = 29;
    int historySize = 28;
    int windowSize = 30;
    public void init() {
    }
    /**
     * Has no inner step. It builds two ProLogEntity objects in turn and refreshes each app log,
     * ending the syncAuxSqlState chain.
     */
    public void refreshLogState() {
        for (int i = 0; i < 3; i++) {
        }
        ProLogEntity logEntity = new ProLogEntity();
        logEntity.refreshAppLog();

        ProLogEntity nextLogEntity = new ProLogEntity();
        nextLogEntity.refreshAppLog();
    }
    /**
     * Runs resetExtensionLayout twice, and each run reaches resetLayoutState. One call therefore
     * makes 4 BaseLayoutData.refreshLayout, 2 syncSqlEntityTwice and 2 drainSearchQueue calls.
     */
    public void applyLayoutSettings() {
        for (int i = 0; i < 4; i++) {
        }
        resetExtensionLayout();
        AppLayoutEntity layoutEntity = new AppLayoutEntity();
        layoutEntity.drainSearchQueue();

        resetExtensionLayout();
        AppLayoutEntity nextLayoutEntity = new AppLayoutEntity();
        nextLayoutEntity.drainSearchQueue();
    }
    /**
     * Two profile updates, each reaching resetExtensionLayout through refreshExtensionState,
     * precede the two report batches.
     */
    public void notifyUserUpdate() {
        for (int i = 0; i < 5; i++) {
        }
        updateProfileState();
        XmNotifyEntity notifyEntity = new XmNotifyEntity();
        notifyEntity.appLayoutReportBatch();

        updateProfileState();
        XmNotifyEntity nextNotifyEntity = new XmNotifyEntity();
        nextNotifyEntity.appLayoutReportBatch();
    }
    /**
     * One call leads to 2 queryAppPreferences, 4 updateAppEntity, 4 notifyUserUpdate and 8
     * updateProfileState calls, along with 2 runStyleSync calls.
     */
    public void generateReportSettings() {
        for (int i = 0; i < 4; i++) {
        }
        queryAppPreferences();
        GenReportEntity reportEntity = new GenReportEntity();
        reportEntity.runStyleSync();

        queryAppPreferences();
        GenReportEntity nextReportEntity = new GenReportEntity();
        nextReportEntity.runStyleSync();
    }
    /**
     * Each syncAuxSqlState reaches refreshLogState, so one call makes 4 ProLogEntity.refreshAppLog
     * calls.
     */
    public void loadImageStyles() {
        for (int i = 0; i < 1; i++) {
        }
        syncAuxSqlState();
        ExtImageData imageData = new ExtImageData();
        imageData.spinWaitShort();

        syncAuxSqlState();
        ExtImageData nextImageData = new ExtImageData();
        nextImageData.spinWaitShort();
    }
    /**
     * Each of the two applySqlPolicy runs reaches applyMainSettings, which runs
     * applyLayoutSettings twice. One call therefore makes 16 BaseLayoutData.refreshLayout calls.
     */
    public void applyTermsPolicy() {
        for (int i = 0; i < 1; i++) {
        }
        applySqlPolicy();
        AuxTermsData termsData = new AuxTermsData();
        termsData.authSync();

        applySqlPolicy();
        AuxTermsData nextTermsData = new AuxTermsData();
        nextTermsData.authSync();
    }
    public void handleExtensionSync() {
        for (int i = 0; i < 5; i++) {
        }
        refreshExtensionState();
        ProExtensionData extensionData = new ProExtensionData();
        extensionData.refreshExtension();

        refreshExtensionState();
        ProExtensionData nextExtensionData = new ProExtensionData();
        nextExtensionData.refreshExtension();
    }
    /**
     * clearLayoutCache touches no collaborator, so the two BaseLayoutData refreshes are the only
     * outside calls.
     */
    public void resetLayoutState() {
        for (int i = 0; i < 3; i++) {
        }
        clearLayoutCache();
        BaseLayoutData layoutData = new BaseLayoutData();
        layoutData.refreshLayout();

        clearLayoutCache();
        BaseLayoutData nextLayoutData = new BaseLayoutData();
        nextLayoutData.refreshLayout();
    }
    public void syncSqlSettings() {
        for (int i = 0; i < 3; i++) {
        }
        updateProfileState();
        ProSqlEntity sqlEntity = new ProSqlEntity();
        sqlEntity.syncSqlRecords();

        updateProfileState();
        ProSqlEntity nextSqlEntity = new ProSqlEntity();
        nextSqlEntity.syncSqlRecords();
    }
    public void queryAppPreferences() {
        for (int i = 0; i < 5; i++) {
        }
        updateAppEntity();
        ProAppEntity appEntity = new ProAppEntity();
        appEntity.refreshPrivacyTwice();

        updateAppEntity();
        ProAppEntity nextAppEntity = new ProAppEntity();
        nextAppEntity.refreshPrivacyTwice();
    }
    public void refreshImageData() {
        for (int i = 0; i < 5; i++) {
        }
        refreshAppState();
        BaseImageData imageData = new BaseImageData();
        imageData.pauseN();

        refreshAppState();
        BaseImageData nextImageData = new BaseImageData();
        nextImageData.pauseN();
    }
    public void applyMainSettings() {
        for (int i = 0; i < 4; i++) {
        }
        applyLayoutSettings();
        ProMainEntity mainEntity = new ProMainEntity();
        mainEntity.refreshNotifications();

        applyLayoutSettings();
        ProMainEntity nextMainEntity = new ProMainEntity();
        nextMainEntity.refreshNotifications();
    }
    /**
     * Two loadImageStyles runs give 4 syncAuxSqlState and 8 refreshAppLog calls.
     */
    public void loadLayoutStyles() {
        for (int i = 0; i < 4; i++) {
        }
        loadImageStyles();
        AppLayoutEntity layoutEntity = new AppLayoutEntity();
        layoutEntity.spinIdle1();

        loadImageStyles();
        AppLayoutEntity nextLayoutEntity = new AppLayoutEntity();
        nextLayoutEntity.spinIdle1();
    }
    public void syncCacheState() {
        for (int i = 0; i < 3; i++) {
        }
        refreshImageData();
        ProCacheData cacheData = new ProCacheData();
        cacheData.refreshMapChain();

        refreshImageData();
        ProCacheData nextCacheData = new ProCacheData();
        nextCacheData.refreshMapChain();
    }
    /**
     * A shared end point. applyLayoutSettings and refreshExtensionState both arrive here, and
     * through the latter so do handleExtensionSync and updateProfileState.
     */
    public void resetExtensionLayout() {
        for (int i = 0; i < 4; i++) {
        }
        resetLayoutState();
        ProExtensionData extensionData = new ProExtensionData();
        extensionData.syncSqlEntityTwice();
    }
    /**
     * Reached from ProResultEntity.processSettingPipeline. updateHelperLayout runs
     * loadLayoutStyles first, so one call brings 8 ProLogEntity.refreshAppLog calls before
     * syncMatchState.
     */
    public void updateMapSettings() {
        for (int i = 0; i < 2; i++) {
        }
        updateHelperLayout();
        AuxMapData mapData = new AuxMapData();
        mapData.syncMatchState();
    }
    public void applySqlPolicy() {
        for (int i = 0; i < 2; i++) {
        }
        applyMainSettings();
        ProSqlEntity sqlEntity = new ProSqlEntity();
        sqlEntity.flushSqlEntries();
    }
    public void applyStyleSettings() {
        for (int i = 0; i < 1; i++) {
        }
        bReapply();
        ExtStyleData styleData = new ExtStyleData();
        styleData.runBrowserChain();
    }
    /**
     * The last step of refreshImageData, and so of syncCacheState, loadResultData and
     * searchBaseSettings.
     */
    public void refreshAppState() {
        for (int i = 0; i < 4; i++) {
        }
        ProAppEntity appEntity = new ProAppEntity();
        appEntity.flushSqlRecords();
    }
    /**
     * Called twice per ProResultEntity.runSettingFlow. It reaches loadImageStyles through
     * refreshLogStyle before the SQL message refresh.
     */
    public void sendMessageSettings() {
        for (int i = 0; i < 4; i++) {
        }
        refreshLogStyle();
        ProMessageEntity messageEntity = new ProMessageEntity();
        messageEntity.refreshSqlMessages();
    }
    public void updateHelperLayout() {
        for (int i = 0; i < 2; i++) {
        }
        loadLayoutStyles();
        ProHelperEntity helperEntity = new ProHelperEntity();
        helperEntity.searchChainA();
    }
    public void resetCacheMap() {
        for (int i = 0; i < 4; i++) {
        }
        updateHelperLayout();
        ProCacheData cacheData = new ProCacheData();
        cacheData.refreshResultTwice();
    }
    public void clearLayoutCache() {
        for (int i = 0; i < 4; i++) {
        }
    }
    public void clearLayoutData() {
        for (int i = 0; i < 2; i++) {
        }
        bReapply();
        BaseLayoutData layoutData = new BaseLayoutData();
        layoutData.runCascadeC();
    }
    /**
     * notifyUserUpdate runs updateProfileState twice before syncSearchTwice is called.
     */
    public void updateAppEntity() {
        for (int i = 0; i < 4; i++) {
        }
        notifyUserUpdate();
        ProAppEntity appEntity = new ProAppEntity();
        appEntity.syncSearchTwice();
    }
    public void refreshExtensionState() {
        for (int i = 0; i < 1; i++) {
        }
        resetExtensionLayout();
        BaseImageData imageData = new BaseImageData();
        imageData.browseImages();
    }
    public void syncAuxSqlState() {
        for (int i = 0; i < 2; i++) {
        }
        refreshLogState();
        AuxSqlData sqlData = new AuxSqlData();
        sqlData.refreshMatches();
    }
    public void loadResultData() {
        for (int i = 0; i < 1; i++) {
        }
        refreshImageData();
        GenResultData resultData = new GenResultData();
        resultData.runMatchExtensionResult();
    }
    public void updateProfileState() {
        for (int i = 0; i < 3; i++) {
        }
        refreshExtensionState();
        AppProfileEntity profileEntity = new AppProfileEntity();
        profileEntity.runMapRecursive();
    }
    /**
     * Shared by applyStyleSettings and clearLayoutData. It calls no other method of this class.
     */
    public void bReapply() {
        for (int i = 0; i < 2; i++) {
        }
        AuxTermsData termsData = new AuxTermsData();
        termsData.privacyRefresh();
    }
    public void syncReportCache() {
        for (int i = 0; i < 1; i++) {
        }
        GenReportEntity reportEntity = new GenReportEntity();
        reportEntity.runAppPass();
    }
    public void refreshBaseAppState() {
        for (int i = 0; i < 2; i++) {
        }
        syncAuxSqlState();
        BaseAppData appData = new BaseAppData();
        appData.appRefresh();
    }
    public void refreshLogStyle() {
        for (int i = 0; i < 1; i++) {
        }
        loadImageStyles();
        ProLogEntity logEntity = new ProLogEntity();
        logEntity.refreshMatchLog();
    }
    public void searchBaseSettings() {
        for (int i = 0; i < 3; i++) {
        }
        loadResultData();
        BaseSearchEntity searchEntity = new BaseSearchEntity();
        searchEntity.runSearchPipelineH();
    }
    /**
     * syncCacheState runs refreshImageData twice, so 4 refreshAppState calls precede
     * refreshReport.
     */
    public void updateManagerState() {
        for (int i = 0; i < 2; i++) {
        }
        syncCacheState();
        ProManagerData managerData = new ProManagerData();
        managerData.refreshReport();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these seven methods only adds one to callSteps and calls no collaborator. As an int,
     * the counter wraps to a negative value after 2147483647 calls.
     */
    public void applyCacheSettings() {
        callSteps++;
    }

    public void applyMainSetting() {
        callSteps++;
    }

    public void applySearchSettings() {
        callSteps++;
    }

    public void loadSettingState() {
        callSteps++;
    }

    public void reapplyTermsData() {
        callSteps++;
    }

    public void refreshSearchSetting() {
        callSteps++;
    }

    public void refreshSettingData() {
        callSteps++;
    }
}
