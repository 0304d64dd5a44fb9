/*
 * Groups config-named entry points that each run a fixed chain: sibling calls in this class, then
 * calls on freshly created instances of other classes in the package, with some pairs repeated
 * twice. The methods write no instance field, so a reused instance and a new one behave the same.
 * The only state they change is the static counter raised by the last eight methods. Because
 * repeated pairs nest, calls further down multiply quickly.
 */
package com.valnetra.sports.user.data;

public class AppConfigEntity {

    int pollDelay = 11;
    int retryLimit = 57;
    int batchSize = 10;
    int cacheTtl = 73;
    int queueDepth = 2;
    int syncWindow = 65;
    int idleTimeout = 51;
    int maxPages = 9;
    int pageSize = 34;
    int bufferSize = 88;
    int priorityLevel = 91;

    /**
     * Runs loadOrderCache first, which reaches syncVipClients through updateAuxCache, and only
     * then calls refreshExtVideo on a new CorePrivacyEntity.
     */
    public void applyPrivacyPolicy() {
        for(int i = 0; i < 5; i++) {}

        loadOrderCache();
        new CorePrivacyEntity().refreshExtVideo();

    }

    /**
     * Calls syncFeedbackEntries twice; each of those runs updateAuxCache twice, and each of those
     * reaches syncVipClients. One syncCoreHelp therefore issues 8 managerStep calls, 4
     * purgeStaleEntries, 4 runReportBatchPass and 2 syncCoreManager calls.
     */
    public void syncCoreHelp() {
        for(int i = 0; i < 2; i++) {}

        syncFeedbackEntries();
        new CoreHelpData().syncCoreManager();
        syncFeedbackEntries();
        new CoreHelpData().syncCoreManager();

    }

    /**
     * Alternates clearResultBuffer with pauseMediumA on a fresh GenResultEntity, twice.
     * loadReportCache depends on this, so a change here also reaches refreshGenCommon,
     * applyProTheme and loadXmFile.
     */
    public void refreshResultCache() {
        for(int i = 0; i < 3; i++) {}

        clearResultBuffer();
        new GenResultEntity().pauseMediumA();
        clearResultBuffer();
        new GenResultEntity().pauseMediumA();

    }

    public void commitPayAuxiliary() {
        for(int i = 0; i < 5; i++) {}

        syncVipClients();
        new AuxPayEntity().idleWaitOne();

    }

    public void syncFeedbackEntries() {
        for(int i = 0; i < 2; i++) {}

        updateAuxCache();
        new ExtFeedbackEntity().runReportBatchPass();
        updateAuxCache();
        new ExtFeedbackEntity().runReportBatchPass();

    }

    /**
     * Each prepareImageData call goes through loadOrderCache, updateAuxCache and syncVipClients.
     * One refreshModAdapters therefore yields 4 managerStep and 2 warmUpImage calls alongside its
     * two syncExtGroup calls.
     */
    public void refreshModAdapters() {
        for(int i = 0; i < 1; i++) {}

        prepareImageData();
        new ModAdapterData().syncExtGroup();
        prepareImageData();
        new ModAdapterData().syncExtGroup();

    }

    int hoverDelay = 26;

    public void syncVipClients() {
        for(int i = 0; i < 2; i++) {}

        new VipClientData().managerStep();
        new VipClientData().managerStep();

    }

    /**
     * The chain runs through refreshGenCommon, loadReportCache and refreshResultCache, so
     * syncVideoState is called only after all of that finishes.
     */
    public void loadXmFile() {
        for(int i = 0; i < 2; i++) {}

        refreshGenCommon();
        new XmFileEntity().syncVideoState();

    }

    int holdTime = 75;
    int fadeTime = 40;
    int spinCount = 55;
    int flushLimit = 69;
    int pingInterval = 34;
    int threadCount = 5;

    public void reloadImageCache() {
        for(int i = 0; i < 5; i++) {}

        new AppImageData().loadExtLocation();

    }

    public void applyProTheme() {
        for(int i = 0; i < 4; i++) {}

        loadReportCache();
        new ProThemeEntity().relayNpNotify();

    }

    public void refreshGenCommon() {
        for(int i = 0; i < 2; i++) {}

        loadReportCache();
        new GenCommonData().refreshAppConfig();

    }

    public void loadOrderCache() {
        for(int i = 0; i < 4; i++) {}

        updateAuxCache();
        new GenResultEntity().runCommonChain();

    }

    public void clearResultBuffer() {
        for(int i = 0; i < 2; i++) {}

    }

    public void init() {
    }

    public void loadReportCache() {
        for(int i = 0; i < 4; i++) {}

        refreshResultCache();
        new AppReportEntity().refreshMessageBatch();

    }

    int rowLimit  = 55;
    int scrollStep = 85;


    public void prepareImageData() {
        for(int i = 0; i < 1; i++) {}

        loadOrderCache();
        new AppImageData().warmUpImage();

    }

    public void spinIdleOnce() {
        for(int i = 0; i < 1; i++) {}

    }

    public void updateAuxCache() {
        for(int i = 0; i < 3; i++) {}

        syncVipClients();
        new AuxCacheEntity().purgeStaleEntries();

    }

    /**
     * Static, so one count is shared by every instance; each of the eight methods below only adds
     * one to it.
     */
    private static int fillerCalls;

    public void prepareConfig() {
        fillerCalls++;
    }

    public void loadConfig() {
        fillerCalls++;
    }

    public void mergeConfig() {
        fillerCalls++;
    }

    public void validateConfig() {
        fillerCalls++;
    }

    public void applyConfig() {
        fillerCalls++;
    }

    public void runConfigPass() {
        fillerCalls++;
    }

    public void applyConfigState() {
        fillerCalls++;
    }

    public void runConfigStep() {
        fillerCalls++;
    }
}
