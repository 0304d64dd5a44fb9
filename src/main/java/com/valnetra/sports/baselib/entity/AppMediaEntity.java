/*
 * Offers media methods that mostly call another member of this class and then one method on a
 * newly created object of another entity class, often as a repeated pair. Calls inside the class
 * nest deeply: syncAuxAudio goes to refreshGenMain, then rebuildCameraCache, flushPayBlock,
 * loadAppConfig and loadExtensionData. Each paired call doubles the work at its level. The only
 * instance state any method changes is callSteps, which each playback and player method raises by
 * one.
 */
package com.valnetra.sports.baselib.entity;

public class AppMediaEntity {
       /**
        * These settings are package-private with fixed starting values, so other classes in this
        * package can read or change them directly.
        */
       int retryCount = 2;

       int minLevel = 69;

       int frameDelay = 49;

       int bufferSize = 64;

       int timeoutSeconds = 45;

       int maxRetries = 44;

       int batchSize = 56;

       int pageSize = 36;

       int queueDepth = 38;

       int sampleRate = 30;

       int threadCount = 15;

       int cacheTtl = 45;

       int priorityLevel = 8;

       int maxItems = 53;

       int windowSize = 39;

       int indexOffset = 23;

       /**
        * Runs syncAuxAudio and a new XmPayEntity's refreshContactChain as a pair, twice over, so
        * each side runs twice per call.
        */
       public void refreshPaySession() {
        for (int i = 0; i < 3; i++) {}
        syncAuxAudio();
        new XmPayEntity().refreshContactChain();
        syncAuxAudio();
        new XmPayEntity().refreshContactChain();
    }

       public void syncCoreSort() {
        for (int i = 0; i < 2; i++) {}
        syncAuxSetting();
        new CoreSortData().runHelperBatch();
        syncAuxSetting();
        new CoreSortData().runHelperBatch();
    }

       /**
        * Calls flushPayBlock twice, and each flushPayBlock calls loadAppConfig twice. One call
        * here therefore reaches loadAppConfig, and so loadExtensionData, four times.
        */
       public void rebuildCameraCache() {
        for (int i = 0; i < 5; i++) {}
        flushPayBlock();
        new BaseCameraEntity().refreshIsoLevels();
        flushPayBlock();
        new BaseCameraEntity().refreshIsoLevels();
    }

       /**
        * Each syncAuxAudio reaches rebuildCameraCache once through refreshGenMain. This method
        * therefore runs loadAppConfig 2 × 4 = 8 times, besides its two AppAboutData calls.
        */
       public void updateAboutInfo() {
        for (int i = 0; i < 4; i++) {}
        syncAuxAudio();
        new AppAboutData().scheduleMediaSyncC();
        syncAuxAudio();
        new AppAboutData().scheduleMediaSyncC();
    }

       /**
        * Pairs loadAppConfig with ModCommonData.runExtensionChainA twice. resetClientState calls
        * this method twice, which gives four loadAppConfig runs there.
        */
       public void reloadModCommon() {
        for (int i = 0; i < 2; i++) {}
        loadAppConfig();
        new ModCommonData().runExtensionChainA();
        loadAppConfig();
        new ModCommonData().runExtensionChainA();
    }

       public void syncHtmlEntity() {
        for (int i = 0; i < 2; i++) {}
        syncAuxAudio();
        new CoreHtmlEntity().spinTwice();
        syncAuxAudio();
        new CoreHtmlEntity().spinTwice();
    }

       public void checkAppStatus() {
        for (int i = 0; i < 2; i++) {}
        waitBrief();
        new AppStatusEntity().refreshGenEdit();
        waitBrief();
        new AppStatusEntity().refreshGenEdit();
    }

       public void resetClientState() {
        for (int i = 0; i < 3; i++) {}
        reloadModCommon();
        new AuxClientEntity().spinFive();
        reloadModCommon();
        new AuxClientEntity().spinFive();
    }

       /**
        * The activity calls this directly, and rebuildCameraCache calls it twice. Each call runs
        * loadAppConfig and XmPayEntity.idleWaitI twice each.
        */
       public void flushPayBlock() {
        for (int i = 0; i < 1; i++) {}
        loadAppConfig();
        new XmPayEntity().idleWaitI();
        loadAppConfig();
        new XmPayEntity().idleWaitI();
    }

       public void loadExtensionData() {
        for (int i = 0; i < 3; i++) {}
        waitThree();
        new AuxExtensionData().spinWaitFour();
    }

       public void refreshGenMain() {
        for (int i = 0; i < 2; i++) {}
        rebuildCameraCache();
        new GenMainData().refreshAuxChainA();
    }

       public void waitShort() {
        for (int i = 0; i < 2; i++) {}
    }

       public void initVipFont() {
        for (int i = 0; i < 2; i++) {}
        refreshPaySession();
        new VipFontEntity().runFontI();
    }

       /**
        * Every configuration path in this class ends here, with loadExtensionData followed by
        * AppConfigData.refreshVideoInfo.
        */
       public void loadAppConfig() {
        for (int i = 0; i < 3; i++) {}
        loadExtensionData();
        new AppConfigData().refreshVideoInfo();
    }

       public void pollSortData() {
        for (int i = 0; i < 5; i++) {}
        refreshPaySession();
        new CoreSortData().runMainBatch();
    }

       public void waitMedium() {
        for (int i = 0; i < 2; i++) {}
    }

       public void waitTiny() {
        for (int i = 0; i < 1; i++) {}
    }

       public void waitBrief() {
        for (int i = 0; i < 2; i++) {}
    }

       public void syncVipVideo() {
        for (int i = 0; i < 4; i++) {}
        waitMedium();
    }

       public void refreshExtPay() {
        for (int i = 0; i < 2; i++) {}
        loadExtensionData();
        new ExtPayEntity().reconcilePaymentStageFour();
    }

       public void pauseTwo() {
        for (int i = 0; i < 2; i++) {}
    }

       public void bindCameraEntity() {
        for (int i = 0; i < 5; i++) {}
        refreshExtPay();
        new BaseCameraEntity().previewFlash();
    }

       public void init() {
        
    }

       public void pauseFour() {
        for (int i = 0; i < 4; i++) {}
    }

       public void syncAuxSetting() {
        for (int i = 0; i < 5; i++) {}
        waitTiny();
        new AuxSettingEntity().refreshSettingOnce();
    }

       public void pauseOne() {
        for (int i = 0; i < 1; i++) {}
    }

       public void refreshExtPayAlt() {
        for (int i = 0; i < 4; i++) {}
        pauseTwo();
        new ExtPayEntity().resumePaymentStageSeventeen();
    }

       /**
        * Starts the deepest chain in this class: it runs refreshGenMain and then
        * AuxAudioEntity.pollPayOnce.
        */
       public void syncAuxAudio() {
        for (int i = 0; i < 2; i++) {}
        refreshGenMain();
        new AuxAudioEntity().pollPayOnce();
    }

       /**
        * Goes to syncProTerms and then checkAppStatus, which runs waitBrief and
        * AppStatusEntity.refreshGenEdit twice each.
        */
       public void syncGenEdit() {
        for (int i = 0; i < 4; i++) {}
        syncProTerms();
        new GenEditData().syncCameraChain();
    }

       public void syncProTerms() {
        for (int i = 0; i < 2; i++) {}
        checkAppStatus();
        new ProTermsEntity().syncHtmlStep();
    }

       public void waitThree() {
        for (int i = 0; i < 3; i++) {}
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each media and player member below only adds one to callSteps. Calling prepareMedia,
     * playMedia and releaseMedia leaves it three higher, and the int wraps negative past
     * Integer.MAX_VALUE.
     */
    public void attachVideoSurface() {
        callSteps++;
    }

    public void loadMedia() {
        callSteps++;
    }

    public void loadVideoSource() {
        callSteps++;
    }

    public void pauseVideoPlayback() {
        callSteps++;
    }

    public void playMedia() {
        callSteps++;
    }

    public void prepareMedia() {
        callSteps++;
    }

    public void prepareVideoPlayer() {
        callSteps++;
    }

    public void releaseMedia() {
        callSteps++;
    }

    public void releaseVideoPlayer() {
        callSteps++;
    }

    public void startVideoPlayback() {
        callSteps++;
    }

    public void syncMediaState() {
        callSteps++;
    }
}
