/*
 * Chains state refreshes for settings, layout, search, terms and related data. Most methods run a
 * counted loop, call one helper of this class, then call a method on a new instance of another
 * data class, and many repeat that pair. Shared helpers such as refreshLayoutState, reloadSettings
 * and refreshLog sit under many chains, so their calls repeat whenever a caller doubles its steps.
 * ProMainEntity is reached only through refreshMainState. callSteps is the one field any method
 * changes, bumped by the four methods at the end.
 */
package com.valnetra.sports.baselib.data;

public class ProManagerData {

    public void init() {}

    /**
     * refreshMainState runs refreshLayoutState, which makes two warmUpSqlCache calls, then
     * ProMainEntity.tickOnce, all before messageMainBatch.
     */
    public void refreshNotifyState() {
        for (int i = 0; i < 5; i++) {}
        refreshMainState();
        new XmNotifyEntity().messageMainBatch();
    }

    public void idleMap() {
        for (int i = 0; i < 3; i++) {}
    }

    int timeoutSeconds = 70;

    /**
     * refreshSqlState runs refreshLayoutState and then notifyMain before restartHelperChain;
     * refreshSettings and refreshCache both start with this method, so they repeat that order.
     */
    public void refreshApp() {
        for (int i = 0; i < 2; i++) {}
        refreshSqlState();
        new ProAppEntity().restartHelperChain();
    }

    int minItems = 98;

    public void idleTick() {
        for (int i = 0; i < 3; i++) {}
    }

    int retryDelay = 97;

    public void refreshSettings() {
        for (int i = 0; i < 1; i++) {}
        refreshApp();
        new ProSettingData().refreshExtensionState();
    }

    /**
     * refreshLogState only runs its loop, so the calls reaching other classes are the two
     * warmUpSqlCache calls, each on a separate new AppLayoutEntity.
     */
    public void refreshLayoutState() {
        for (int i = 0; i < 2; i++) {}
        refreshLogState();
        new AppLayoutEntity().warmUpSqlCache();
        refreshLogState();
        new AppLayoutEntity().warmUpSqlCache();
    }

    public void refreshExtensions() {
        for (int i = 0; i < 2; i++) {}
        refreshBrowserState();
        new ProExtensionData().authChainStart();
    }

    /**
     * refreshLog makes two runSearchPipelineR passes, so one call yields 4 R passes and 2 D passes
     * in the order R, R, D, R, R, D.
     */
    public void refreshSearch() {
        for (int i = 0; i < 4; i++) {}
        refreshLog();
        new BaseSearchEntity().runSearchPipelineD();
        refreshLog();
        new BaseSearchEntity().runSearchPipelineD();
    }

    /**
     * Each refreshTermsState runs refreshLayoutState then pauseA, so one call totals 4
     * warmUpSqlCache, 2 pauseA and 2 layoutRefresh calls.
     */
    public void refreshPrivacy() {
        for (int i = 0; i < 3; i++) {}
        refreshTermsState();
        new AuxPrivacyEntity().layoutRefresh();
        refreshTermsState();
        new AuxPrivacyEntity().layoutRefresh();
    }

    int windowSize = 18;

    public void refreshMapState() {
        for (int i = 0; i < 1; i++) {}
        idleMap();
        new AuxMapData().warmUpChatLoop();
    }

    public void refreshLog() {
        for (int i = 0; i < 1; i++) {}
        refreshLogState();
        new BaseSearchEntity().runSearchPipelineR();
        refreshLogState();
        new BaseSearchEntity().runSearchPipelineR();
    }

    public void refreshXmNotify() {
        for (int i = 0; i < 5; i++) {}
        refreshReportMedia();
        new XmNotifyEntity().idleLoopThree();
    }

    public void refreshReport() {
        for (int i = 0; i < 3; i++) {}
        reloadSettings();
        new GenReportEntity().runLayoutPass();
    }

    public void refreshTerms() {
        for (int i = 0; i < 2; i++) {}
        refreshBaseState();
        new AuxTermsData().messageBuild();
    }

    public void refreshBaseState() {
        for (int i = 0; i < 2; i++) {}
        new BaseAppData().runAppCheck();
    }

    public void idleTick2() {
        for (int i = 0; i < 2; i++) {}
    }

    public void refreshCache() {
        for (int i = 0; i < 5; i++) {}
        refreshApp();
        new ProCacheData().refreshResultTwice();
    }

    public void refreshTermsState() {
        for (int i = 0; i < 4; i++) {}
        refreshLayoutState();
        new AuxTermsData().pauseA();
    }

    /**
     * reloadSettings clears the layout cache twice before syncMatchUnit; refreshExtensions and
     * refreshReportMedia, and through it refreshXmNotify, inherit this order.
     */
    public void refreshBrowserState() {
        for (int i = 0; i < 5; i++) {}
        reloadSettings();
        new ModBrowserData().syncMatchUnit();
    }

    int maxItems = 65;

    public void refreshLogState() {
        for (int i = 0; i < 1; i++) {}
    }

    int threshold = 44;

    /**
     * refreshTerms runs runAppCheck then messageBuild, so one call gives 2 of each, with an
     * extensionSync after each pair.
     */
    public void refreshSqlData() {
        for (int i = 0; i < 2; i++) {}
        refreshTerms();
        new AuxSqlData().extensionSync();
        refreshTerms();
        new AuxSqlData().extensionSync();
    }

    public void waitBriefly() {
        for (int i = 0; i < 5; i++) {}
    }

    public void refreshMainState() {
        for (int i = 0; i < 3; i++) {}
        refreshLayoutState();
        new ProMainEntity().tickOnce();
    }

    int pageLimit = 69;

    int bufferSize = 97;

    public void refreshPrivacyState() {
        for (int i = 0; i < 4; i++) {}
        refreshLogState();
        new AuxPrivacyEntity().queueMessages();
    }

    public void refreshSqlState() {
        for (int i = 0; i < 1; i++) {}
        refreshLayoutState();
        new AuxSqlData().notifyMain();
    }

    public void refreshSettingsState() {
        for (int i = 0; i < 3; i++) {}
        refreshLog();
        new ProSettingData().applySearchSettings();
    }

    public void refreshLayouts() {
        for (int i = 0; i < 4; i++) {}
        refreshLayoutState();
        new ProLayoutEntity().idleLayoutPass();
        refreshLayoutState();
        new ProLayoutEntity().idleLayoutPass();
    }

    /**
     * Four levels deep before applyCacheSettings: refreshCache, refreshApp, refreshSqlState and
     * refreshLayoutState, in that order.
     */
    public void refreshCacheState() {
        for (int i = 0; i < 4; i++) {}
        refreshCache();
        new ProSettingData().applyCacheSettings();
    }

    public void refreshMatchState() {
        for (int i = 0; i < 2; i++) {}
        reloadSettings();
        new AppMatchEntity().refreshMapData();
        reloadSettings();
        new AppMatchEntity().refreshMapData();
    }

    /**
     * Each refreshSettings runs refreshApp first, so the refreshSqlState chain of 2 warmUpSqlCache
     * plus notifyMain repeats twice, each time followed by refreshExtensionState and then a P
     * pipeline pass; refreshAppSearch adds runAppPass after all of this.
     */
    public void refreshSearchState() {
        for (int i = 0; i < 1; i++) {}
        refreshSettings();
        new BaseSearchEntity().runSearchPipelineP();
        refreshSettings();
        new BaseSearchEntity().runSearchPipelineP();
    }

    public void refreshAppSearch() {
        for (int i = 0; i < 2; i++) {}
        refreshSearchState();
        new ProAppEntity().runAppPass();
    }

    int queueLimit = 90;

    public void refreshReportMedia() {
        for (int i = 0; i < 1; i++) {}
        refreshBrowserState();
        new GenMediaEntity().runIdleStep();
    }

    int sessionTimeout = 77;

    /**
     * Both clearLayoutCache calls use separate new ProSettingData objects; refreshMatchState calls
     * this twice, so it makes 4 clears.
     */
    public void reloadSettings() {
        for (int i = 0; i < 3; i++) {}
        new ProSettingData().clearLayoutCache();
        new ProSettingData().clearLayoutCache();
    }

    /**
     * Each refreshReport clears the layout cache twice through reloadSettings before
     * runLayoutPass, so one call makes 4 clearLayoutCache, 2 runLayoutPass and 2 profilePzChain
     * calls.
     */
    public void refreshHelper() {
        for (int i = 0; i < 5; i++) {}
        refreshReport();
        new ProHelperEntity().profilePzChain();
        refreshReport();
        new ProHelperEntity().profilePzChain();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This and the three methods after it all add one to the same callSteps, so the field holds
     * their combined count for this instance, not a count per method.
     */
    public void refreshAppState() {
        callSteps++;
    }

    public void settingsState() {
        callSteps++;
    }

    public void syncSearchIndex() {
        callSteps++;
    }

    public void warmUpMapInfo() {
        callSteps++;
    }
}
