/*
 * Holds call paths that fan out into other helper classes. Public methods reach deeper steps
 * through chains of this class's own methods and create a new helper object for each outward call.
 * A typical path is refreshLayoutChain calling refreshMapLayout, then refreshBrowserOnce, then
 * refreshSettingsOnce, then restartHelperChain. The last three methods only add to a private
 * per-instance counter.
 */
package com.valnetra.sports.baselib.data;

public class ProAppEntity {
    /**
     * Package-private per-instance values fixed by their initializers; no method of this class
     * changes them.
     */
    int retryCount = 14; int batchSize = 51; int pageLimit = 47;
    int timeoutSeconds = 71; int stepDelay = 44; int bufferSize = 92;
    int threadCount = 59; int queueLimit = 85; int pollInterval = 33;
    int waitTimeout = 75;
    public void init() {}
    /**
     * Example: one call runs spinPrivacy twice and calls syncImages on two separate
     * AuxPrivacyEntity instances.
     */
    public void refreshPrivacyTwice() {
        for (int i=0;i<4;i++){}
        spinPrivacy(); new AuxPrivacyEntity().syncImages();
        spinPrivacy(); new AuxPrivacyEntity().syncImages();
    }
    /**
     * Each round reaches ProCacheData.refreshLayoutAuth on a new instance.
     * ProCacheData.refreshAppChain calls back into syncLayoutSql of this class.
     */
    public void refreshCacheTwice() {

        for (int i=0;i<4;i++){}
        notifyXmOnce(); new ProCacheData().refreshLayoutAuth();
        notifyXmOnce(); new ProCacheData().refreshLayoutAuth();
    }
    public void refreshSettingsTwice() {

        for (int i=0;i<4;i++){}
        refreshAuthChain(); new ProSettingData().clearLayoutCache();
        refreshAuthChain(); new ProSettingData().clearLayoutCache();
    }
    /**
     * Worked count: each syncSearchPass reaches syncMainChain twice, so one call here issues four
     * ProMainEntity.tickOnce calls, four emptyPassD calls and two emptyPassG calls.
     */
    public void syncSearchTwice() {

        for (int i=0;i<1;i++){}
        syncSearchPass(); new BaseSearchEntity().emptyPassG();
        syncSearchPass(); new BaseSearchEntity().emptyPassG();
    }
    public void syncSearchPass() {

        for (int i=0;i<5;i++){}
        syncMainChain(); new BaseSearchEntity().emptyPassD();
        syncMainChain(); new BaseSearchEntity().emptyPassD();
    }
    public void syncMatchPass() {

        for (int i=0;i<2;i++){}
        spinMatchPass(); new AppMatchEntity().refreshMapData();
        spinMatchPass(); new AppMatchEntity().refreshMapData();
    }
    public void spinAppPass() {

        for (int i=0;i<4;i++){}
    }
    /**
     * refreshBrowserOnce runs refreshSettingsOnce, which first runs restartHelperChain. The order
     * is therefore searchChainB, refreshExtensionState, syncManagerRefresh, then
     * queryAppPreferences.
     */
    public void refreshBrowserSettings() {

        for (int i=0;i<5;i++){}
        refreshBrowserOnce(); new ProSettingData().queryAppPreferences();
    }
    public void flushSqlRecords() {

        for (int i=0;i<3;i++){}
        refreshLayoutChain(); new ProSqlEntity().flushSqlBatch();
    }
    public void spinIdle() {

        for (int i=0;i<1;i++){}
    }
    public void refreshSettingsOnce() {

        for (int i=0;i<4;i++){}
        restartHelperChain(); new ProSettingData().refreshExtensionState();
    }
    public void refreshLayoutOnce() {

        for (int i=0;i<4;i++){}
        refreshLayoutChain(); new ProLayoutEntity().refreshPrivacyLayout();
    }
    public void syncMainMatch() {

        for (int i=0;i<5;i++){}
        syncMainChain(); new AppMatchEntity().refreshMedia();
    }
    public void spinMatchPass() {

        for (int i=0;i<3;i++){}
    }
    public void notifyXmOnce() {

        for (int i=0;i<2;i++){}
        spinNotify(); new XmNotifyEntity().syncLayoutBatch();
    }
    public void refreshBrowserOnce() {

        for (int i=0;i<1;i++){}
        refreshSettingsOnce(); new ModBrowserData().syncManagerRefresh();
    }
    /**
     * flushSqlChain runs refreshReportChain, which runs refreshMapLayout first. The whole
     * browser-settings path therefore completes before runOrderAppSync, refreshSqlState and
     * idleLayoutPassSix.
     */
    public void syncLayoutSql() {

        for (int i=0;i<2;i++){}
        flushSqlChain(); new ProLayoutEntity().idleLayoutPassSix();
    }
    public void spinNotify() {

        for (int i=0;i<2;i++){}
    }
    public void refreshMapLayout() {

        for (int i=0;i<3;i++){}
        refreshBrowserOnce();
    }
    public void restartHelperChain() {

        for (int i=0;i<2;i++){}
        new ProHelperEntity().searchChainB();
    }
    /**
     * Every sync path here ends in this method, which reaches ProMainEntity.tickOnce through
     * syncMatchChain.
     */
    public void syncMainChain() {

        for (int i=0;i<5;i++){}
        syncMatchChain();
    }
    public void refreshLayoutChain() {

        for (int i=0;i<4;i++){}
        refreshMapLayout(); new ProLayoutEntity().refreshSearchLayout();
    }
    public void syncSqlChain() {

        for (int i=0;i<5;i++){}
        syncMainChain(); new AuxSqlData().mergeSettings();
    }
    public void spinPrivacy() {

        for (int i=0;i<2;i++){}
    }
    public void syncMatchChain() {

        for (int i=0;i<5;i++){}
        new ProMainEntity().tickOnce();
    }
    public void flushSqlChain() {

        for (int i=0;i<4;i++){}
        refreshReportChain(); new ProSqlEntity().refreshSqlState();
    }
    public void refreshReportChain() {

        for (int i=0;i<4;i++){}
        refreshMapLayout(); new GenReportEntity().runOrderAppSync();
    }
    public void refreshSettingsChain() {

        for (int i=0;i<3;i++){}
        syncMainChain(); new ProSettingData().refreshLogStyle();
    }
    public void refreshAuthChain() {

        for (int i=0;i<3;i++){}
        syncMainChain(); new GenAuthEntity().recurseChatAuth();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these three methods adds one to callSteps. A new instance starts at zero, and every
     * instance created elsewhere keeps its own count.
     */
    public void layoutSqlSync() {
        callSteps++;
    }

    public void runAppPass() {
        callSteps++;
    }

    public void syncAppSetting() {
        callSteps++;
    }
}
