/*
 * Holds fixed package-private int settings and two groups of public no-argument methods that
 * return nothing. Each method in the first group opens with a short counting loop, then calls
 * another method of this class and a method on a freshly built sibling entity, and many repeat
 * that pair twice. These calls fan out, so one call on a high-level method starts many nested
 * ones. Each method in the second group, from applyAboutStyle on, only adds one to the private
 * callSteps counter, which is the only field here that any method changes.
 */
package com.valnetra.sports.baselib.entity;

public class AppAboutData {

    /**
     * These fields are package-private with fixed initial values. Code in this package can read or
     * overwrite them directly, as the class has no getter or setter for them.
     */
    int scoreLimit = 99;
    int retryCount = 6;
    int timeoutHigh = 95;
    int batchSize = 56;
    int pageSize = 43;
    int timeoutLow = 95;
    int queueLimit = 95;
    int sampleCount = 5;
    int frameDelay = 73;
    int bufferSize = 71;
    int cacheHours = 24;
    int maxSessions = 14;
    int holdPercent = 50;
    int resetDays = 28;
    /**
     * Each runContactStep call goes through scheduleContactSyncC, which calls scheduleCommonSync
     * twice. This method therefore starts four scheduleCommonSync runs in total, interleaved with
     * its two runBatchI calls.
     */
    public void scheduleContactSyncA() {
        // The loop only advances a local counter to its bound, here a single pass, and leaves no
        // state behind. The method's effect comes from the calls after it, and the same holds for
        // every counting loop in this class.
        int i = 0;
        while (i < 1) {
            i++;
        }
        runContactStep();
        VipContactData vipContactData = new VipContactData();
        vipContactData.runBatchI();
        runContactStep();
        VipContactData vipContactData2 = new VipContactData();
        vipContactData2.runBatchI();
    }
    /**
     * The counting helper and the export call alternate twice, each export on a new
     * ExtSensorEntity, so the two rounds share no entity instance.
     */
    public void scheduleSensorSync() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        pauseFourTimes();
        ExtSensorEntity extSensorEntity = new ExtSensorEntity();
        extSensorEntity.exportSensorStage();
        pauseFourTimes();
        ExtSensorEntity extSensorEntity2 = new ExtSensorEntity();
        extSensorEntity2.exportSensorStage();
    }
    /**
     * Unlike its neighbours, this method calls no other method of this class. It only polls two
     * separate AuxAudioEntity instances in turn.
     */
    public void scheduleAudioSync() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        AuxAudioEntity auxAudioEntity = new AuxAudioEntity();
        auxAudioEntity.pollTermsOnce();
        AuxAudioEntity auxAudioEntity2 = new AuxAudioEntity();
        auxAudioEntity2.pollTermsOnce();
    }
    /**
     * runSensorStep first runs runNetworkSync and then validateSensorStageTwenty. Each round here
     * is therefore idleWaitA on a network entity, then the sensor validation, then spinWaitFiveB,
     * repeated twice.
     */
    public void scheduleExtensionSync() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        runSensorStep();
        AuxExtensionData auxExtensionData = new AuxExtensionData();
        auxExtensionData.spinWaitFiveB();
        runSensorStep();
        AuxExtensionData auxExtensionData2 = new AuxExtensionData();
        auxExtensionData2.spinWaitFiveB();
    }
    /**
     * One call fans out through two runCoreStep calls to 2 scheduleMediaSyncC, 4 runSettingStep, 8
     * runCommonStep and 16 scheduleSensorSync runs. These are interleaved with two
     * measurePaymentStageEighteen calls.
     */
    public void schedulePaySync() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        runCoreStep();
        ExtPayEntity extPayEntity = new ExtPayEntity();
        extPayEntity.measurePaymentStageEighteen();
        runCoreStep();
        ExtPayEntity extPayEntity2 = new ExtPayEntity();
        extPayEntity2.measurePaymentStageEighteen();
    }
    /**
     * Two scheduleCommonSync calls make this one of the heaviest entry points. By the count traced
     * at scheduleCommonSync, it makes 128 ExtSensorEntity exports around its two idleMedium calls.
     */
    public void scheduleMediaSyncA() {
        int i = 0;
        while (i < 4) {
            i++;
        }
        scheduleCommonSync();
        ExtMediaData extMediaData = new ExtMediaData();
        extMediaData.idleMedium();
        scheduleCommonSync();
        ExtMediaData extMediaData2 = new ExtMediaData();
        extMediaData2.idleMedium();
    }
    /**
     * Calls scheduleSensorSync twice, so four ExtSensorEntity exports run, interleaved with two
     * countSearchMatches calls on separate ExtSearchData instances.
     */
    public void scheduleSearchSync() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        scheduleSensorSync();
        ExtSearchData extSearchData = new ExtSearchData();
        extSearchData.countSearchMatches();
        scheduleSensorSync();
        ExtSearchData extSearchData2 = new ExtSearchData();
        extSearchData2.countSearchMatches();
    }
    /**
     * Call counts multiply down the chain: 2 schedulePaySync, 4 runCoreStep, 4 scheduleMediaSyncC,
     * 8 runSettingStep, 16 runCommonStep, 16 scheduleSearchSync and 32 scheduleSensorSync. Each
     * scheduleSensorSync makes two exports, so one call here makes 64 ExtSensorEntity exports. No
     * method in this chain calls back into scheduleCommonSync, so the recursion within this class
     * ends.
     */
    public void scheduleCommonSync() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        schedulePaySync();
        ModCommonData modCommonData = new ModCommonData();
        modCommonData.runAudioChainA();
        schedulePaySync();
        ModCommonData modCommonData2 = new ModCommonData();
        modCommonData2.runAudioChainA();
    }
    /**
     * scheduleContactSyncC runs scheduleCommonSync twice, so this method makes four
     * scheduleCommonSync runs in total, two before each shutdownCamera call.
     */
    public void scheduleCameraSync() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        scheduleContactSyncC();
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        baseCameraEntity.shutdownCamera();
        scheduleContactSyncC();
        BaseCameraEntity baseCameraEntity2 = new BaseCameraEntity();
        baseCameraEntity2.shutdownCamera();
    }
    /**
     * runMediaStep runs runSensorStep before checkAppStatus. Each round therefore does a network
     * idle wait, a sensor validation and a status check ahead of syncSortChain.
     */
    public void scheduleSettingSync() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        runMediaStep();
        AuxSettingEntity auxSettingEntity = new AuxSettingEntity();
        auxSettingEntity.syncSortChain();
        runMediaStep();
        AuxSettingEntity auxSettingEntity2 = new AuxSettingEntity();
        auxSettingEntity2.syncSortChain();
    }
    /**
     * runCommonStep leads into scheduleSearchSync, so each of the two rounds makes four sensor
     * exports and one runBatchM call before runGraphChainA.
     */
    public void scheduleCommonSyncB() {
        int i = 0;
        while (i < 5) {
            i++;
        }
        runCommonStep();
        ModCommonData modCommonData = new ModCommonData();
        modCommonData.runGraphChainA();
        runCommonStep();
        ModCommonData modCommonData2 = new ModCommonData();
        modCommonData2.runGraphChainA();
    }
    public void scheduleContactSyncB() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        runCommonStep();
        ModCommonData modCommonData = new ModCommonData();
        modCommonData.runFontChainA();
        runCommonStep();
        ModCommonData modCommonData2 = new ModCommonData();
        modCommonData2.runFontChainA();
    }
    /**
     * Both rounds start with scheduleCommonSync. By the count traced there, one call here makes
     * 128 sensor exports before the second runBatchF returns.
     */
    public void scheduleContactSyncC() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        scheduleCommonSync();
        VipContactData vipContactData = new VipContactData();
        vipContactData.runBatchF();
        scheduleCommonSync();
        VipContactData vipContactData2 = new VipContactData();
        vipContactData2.runBatchF();
    }
    /**
     * Each runMediaStep ends in checkAppStatus, which runs ahead of emptyConfigStep in both
     * rounds.
     */
    public void scheduleMainSync() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        runMediaStep();
        GenMainData genMainData = new GenMainData();
        genMainData.emptyConfigStep();
        runMediaStep();
        GenMainData genMainData2 = new GenMainData();
        genMainData2.emptyConfigStep();
    }
    public void scheduleMediaSyncB() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        scheduleCommonSync();
        AppMediaEntity appMediaEntity = new AppMediaEntity();
        appMediaEntity.waitBrief();
        scheduleCommonSync();
        AppMediaEntity appMediaEntity2 = new AppMediaEntity();
        appMediaEntity2.waitBrief();
    }
    public void runSettingStep() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        runCommonStep();
        AuxSettingEntity auxSettingEntity = new AuxSettingEntity();
        auxSettingEntity.reloadHelperBase();
        runCommonStep();
        AuxSettingEntity auxSettingEntity2 = new AuxSettingEntity();
        auxSettingEntity2.reloadHelperBase();
    }
    public void scheduleCommonSyncC() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        runMediaStep();
        ModCommonData modCommonData = new ModCommonData();
        modCommonData.runStatusChainA();
        runMediaStep();
        ModCommonData modCommonData2 = new ModCommonData();
        modCommonData2.runStatusChainA();
    }
    /**
     * runSettingStep calls runCommonStep twice. The two rounds here therefore make four
     * runCommonStep runs, eight scheduleSensorSync runs and sixteen sensor exports, with a
     * termsCall after each round.
     */
    public void scheduleMediaSyncC() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        runSettingStep();
        ExtMediaData extMediaData = new ExtMediaData();
        extMediaData.termsCall();
        runSettingStep();
        ExtMediaData extMediaData2 = new ExtMediaData();
        extMediaData2.termsCall();
    }
    /**
     * pauseOnce, pauseTwice, pauseTwiceB, pauseFourTimes, pauseFourTimesB and pauseFiveTimes
     * consist of the counting loop alone. Calling them changes no field.
     */
    public void pauseOnce() {
        int i = 0;
        while (i < 1) {
            i++;
        }
    }
    /**
     * Makes a single round with no repeat: pauseTwice, then runHomeChain on a new XmManagerEntity.
     */
    public void runBatchA() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        pauseTwice();
        XmManagerEntity xmManagerEntity = new XmManagerEntity();
        xmManagerEntity.runHomeChain();
    }
    /**
     * Changes no field, not even callSteps, so calling it any number of times leaves the instance
     * as it was.
     */
    public void init() {
// do nothing
    }
    public void pauseFiveTimes() {
        int i = 0;
        while (i < 5) {
            i++;
        }
    }
    public void pauseFourTimes() {
        int i = 0;
        while (i < 4) {
            i++;
        }
    }
    /**
     * Unlike the schedule methods, this makes one round only: scheduleContactSyncC, which brings
     * two scheduleCommonSync runs with it, then runHelperChainA.
     */
    public void runContactStep() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        scheduleContactSyncC();
        ModCommonData modCommonData = new ModCommonData();
        modCommonData.runHelperChainA();
    }
    public void runNetworkStep() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        pauseFourTimes();
        XmNetworkEntity xmNetworkEntity = new XmNetworkEntity();
        xmNetworkEntity.refreshComponents();
    }
    public void runMainStep() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        pauseFourTimesB();
        GenMainData genMainData = new GenMainData();
        genMainData.applyConfigTail();
    }
    /**
     * runHelperSync first runs scheduleCommonSyncC, whose two runMediaStep rounds each do a
     * network wait, a sensor validation and a status check. It then calls runHelperTask, and only
     * after that does resetWhiteBalance run here.
     */
    public void runHelperStep() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        runHelperSync();
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        baseCameraEntity.resetWhiteBalance();
    }
    public void runSensorStep() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        runNetworkSync();
        ExtSensorEntity extSensorEntity = new ExtSensorEntity();
        extSensorEntity.validateSensorStageTwenty();
    }
    /**
     * runTermsStep and runStatusStep both begin with scheduleMainSync and differ only in the
     * entity call that follows it.
     */
    public void runTermsStep() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        scheduleMainSync();
        ProTermsEntity proTermsEntity = new ProTermsEntity();
        proTermsEntity.syncGraphStep();
    }
    public void runHelperSync() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        scheduleCommonSyncC();
        BaseHelperEntity baseHelperEntity = new BaseHelperEntity();
        baseHelperEntity.runHelperTask();
    }
    public void runMediaStep() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        runSensorStep();
        AppMediaEntity appMediaEntity = new AppMediaEntity();
        appMediaEntity.checkAppStatus();
    }
    /**
     * This is the bottom of the media and sensor chains. It calls nothing else in this class, only
     * idleWaitA on a new XmNetworkEntity.
     */
    public void runNetworkSync() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        XmNetworkEntity xmNetworkEntity = new XmNetworkEntity();
        xmNetworkEntity.idleWaitA();
    }
    public void pauseTwice() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }
    public void pauseTwiceB() {
        int i = 0;
        while (i < 2) {
            i++;
        }
    }
    public void pauseFourTimesB() {
        int i = 0;
        while (i < 4) {
            i++;
        }
    }
    /**
     * One call makes two scheduleSensorSync runs, so four ExtSensorEntity exports happen before
     * runBatchM.
     */
    public void runCommonStep() {
        int i = 0;
        while (i < 2) {
            i++;
        }
        scheduleSearchSync();
        VipContactData vipContactData = new VipContactData();
        vipContactData.runBatchM();
    }
    /**
     * One round only: the two scheduleSettingSync rounds, then syncContactBatch on a new
     * ProTermsEntity.
     */
    public void scheduleTermsSync() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        scheduleSettingSync();
        ProTermsEntity proTermsEntity = new ProTermsEntity();
        proTermsEntity.syncContactBatch();
    }
    /**
     * scheduleMediaSyncC runs first, so the sixteen sensor exports traced there all complete
     * before repeatStatusSync.
     */
    public void runCoreStep() {
        int i = 0;
        while (i < 3) {
            i++;
        }
        scheduleMediaSyncC();
        CoreHtmlEntity coreHtmlEntity = new CoreHtmlEntity();
        coreHtmlEntity.repeatStatusSync();
    }
    public void runStatusStep() {
        int i = 0;
        while (i < 1) {
            i++;
        }
        scheduleMainSync();
        AppStatusEntity appStatusEntity = new AppStatusEntity();
        appStatusEntity.refreshAuxAudio();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each method from here to the end of the class only adds one to callSteps, so the count
     * equals the total number of such calls on this instance. As a plain int it wraps to
     * Integer.MIN_VALUE after Integer.MAX_VALUE increments.
     */
    public void applyAboutStyle() {
        callSteps++;
    }

    public void applyAboutTheme() {
        callSteps++;
    }

    public void applyCommonPause() {
        callSteps++;
    }

    public void applyOrderStep() {
        callSteps++;
    }

    public void applySortStep() {
        callSteps++;
    }

    public void applyStyleInfo() {
        callSteps++;
    }

    public void applyThemeInfo() {
        callSteps++;
    }

    public void attachAboutHelper() {
        callSteps++;
    }

    public void bindAboutFooter() {
        callSteps++;
    }

    public void bindAboutList() {
        callSteps++;
    }

    public void bindAboutNotice() {
        callSteps++;
    }

    public void bindAboutView() {
        callSteps++;
    }

    public void buildAboutHeader() {
        callSteps++;
    }

    public void buildAboutSummary() {
        callSteps++;
    }

    public void buildAboutTitle() {
        callSteps++;
    }

    public void cacheAboutImage() {
        callSteps++;
    }

    public void cacheAboutInfo() {
        callSteps++;
    }

    public void cacheAboutSummary() {
        callSteps++;
    }

    public void checkAboutCache() {
        callSteps++;
    }

    public void checkAboutLinks() {
        callSteps++;
    }

    public void checkAboutState() {
        callSteps++;
    }

    public void checkAboutVersion() {
        callSteps++;
    }

    public void checkAuthInfo() {
        callSteps++;
    }

    public void checkPayInfo() {
        callSteps++;
    }

    public void checkUpdate() {
        callSteps++;
    }

    public void checkVersionInfo() {
        callSteps++;
    }

    public void clearAboutCache() {
        callSteps++;
    }

    public void clearAboutState() {
        callSteps++;
    }

    public void clearStatusInfo() {
        callSteps++;
    }

    public void collectAboutStats() {
        callSteps++;
    }

    public void detachAboutHelper() {
        callSteps++;
    }

    public void fetchAboutDetails() {
        callSteps++;
    }

    /**
     * flushCache, like its neighbours, touches no cache here; the increment is its whole effect.
     */
    public void flushCache() {
        callSteps++;
    }

    public void formatAboutNotes() {
        callSteps++;
    }

    public void formatAboutText() {
        callSteps++;
    }

    public void initAboutGrid() {
        callSteps++;
    }

    public void loadAboutFooter() {
        callSteps++;
    }

    public void loadAboutHeader() {
        callSteps++;
    }

    public void loadAboutIcon() {
        callSteps++;
    }

    public void loadAboutImage() {
        callSteps++;
    }

    public void loadAboutInfo() {
        callSteps++;
    }

    public void loadAboutMedia() {
        callSteps++;
    }

    public void loadAboutText() {
        callSteps++;
    }

    public void loadAppIcon() {
        callSteps++;
    }

    public void loadContactInfo() {
        callSteps++;
    }

    public void loadCredits() {
        callSteps++;
    }

    public void loadDeviceInfo() {
        callSteps++;
    }

    public void loadHelpContent() {
        callSteps++;
    }

    public void loadHelpInfo() {
        callSteps++;
    }

    public void loadLicenseText() {
        callSteps++;
    }

    public void loadLicenses() {
        callSteps++;
    }

    public void loadLocationInfo() {
        callSteps++;
    }

    public void loadMediaInfo() {
        callSteps++;
    }

    public void loadPrivacyNotice() {
        callSteps++;
    }

    public void loadReleaseNotes() {
        callSteps++;
    }

    public void loadServerInfo() {
        callSteps++;
    }

    public void loadSplashInfo() {
        callSteps++;
    }

    public void loadStyleInfo() {
        callSteps++;
    }

    public void loadTermsNotice() {
        callSteps++;
    }

    public void markAboutDirty() {
        callSteps++;
    }

    public void mergeAboutEntries() {
        callSteps++;
    }

    public void mergeAboutModules() {
        callSteps++;
    }

    public void parseAboutInfo() {
        callSteps++;
    }

    public void parseAboutJson() {
        callSteps++;
    }

    public void prepareAboutCredits() {
        callSteps++;
    }

    public void prepareAboutData() {
        callSteps++;
    }

    public void prepareAboutHeader() {
        callSteps++;
    }

    public void prepareAboutIcons() {
        callSteps++;
    }

    public void prepareAboutLayout() {
        callSteps++;
    }

    public void readAboutConfig() {
        callSteps++;
    }

    public void rebuildAboutList() {
        callSteps++;
    }

    public void refreshAboutInfo() {
        callSteps++;
    }

    public void refreshAboutLinks() {
        callSteps++;
    }

    public void refreshAboutState() {
        callSteps++;
    }

    public void refreshAboutText() {
        callSteps++;
    }

    public void refreshBuildInfo() {
        callSteps++;
    }

    public void refreshHelpState() {
        callSteps++;
    }

    public void refreshMediaInfo() {
        callSteps++;
    }

    public void refreshVersionCode() {
        callSteps++;
    }

    public void refreshVersionName() {
        callSteps++;
    }

    public void releaseAboutResources() {
        callSteps++;
    }

    public void resetAboutData() {
        callSteps++;
    }

    public void resetAboutFlags() {
        callSteps++;
    }

    public void resetAboutState() {
        callSteps++;
    }

    public void resetAboutView() {
        callSteps++;
    }

    public void resolveAboutTitle() {
        callSteps++;
    }

    public void restoreAboutState() {
        callSteps++;
    }

    /**
     * runAboutStep and the other run... methods in this group differ from the run...Step methods
     * above. They make no nested calls and build no entity; they only increment callSteps.
     */
    public void runAboutStep() {
        callSteps++;
    }

    public void runAboutSync() {
        callSteps++;
    }

    public void runAboutTask() {
        callSteps++;
    }

    public void runCacheReset() {
        callSteps++;
    }

    public void runCacheStep() {
        callSteps++;
    }

    /**
     * runCommonSync shares a stem with runCommonStep but none of its calls. It does not reach
     * scheduleSearchSync or VipContactData.
     */
    public void runCommonSync() {
        callSteps++;
    }

    public void runDataStep() {
        callSteps++;
    }

    public void runJsonStep() {
        callSteps++;
    }

    public void runLogStep() {
        callSteps++;
    }

    public void runMediaSync() {
        callSteps++;
    }

    public void runPlayerStep() {
        callSteps++;
    }

    public void runSensorTail() {
        callSteps++;
    }

    public void runSessionStep() {
        callSteps++;
    }

    public void runSortStep() {
        callSteps++;
    }

    public void saveAboutState() {
        callSteps++;
    }

    public void scaleAboutImage() {
        callSteps++;
    }

    public void scheduleAboutRefresh() {
        callSteps++;
    }

    public void scheduleAboutSync() {
        callSteps++;
    }

    public void scheduleBrowserSync() {
        callSteps++;
    }

    public void scheduleConfigSync() {
        callSteps++;
    }

    /**
     * scheduleContactSync, unlike scheduleContactSyncA, B and C, starts no chain and builds no
     * VipContactData or ModCommonData; it only counts.
     */
    public void scheduleContactSync() {
        callSteps++;
    }

    public void scheduleDetailSync() {
        callSteps++;
    }

    public void scheduleFileSync() {
        callSteps++;
    }

    public void scheduleGroupSync() {
        callSteps++;
    }

    public void scheduleHelpSync() {
        callSteps++;
    }

    public void scheduleMediaSync() {
        callSteps++;
    }

    public void scheduleOrderSync() {
        callSteps++;
    }

    public void schedulePayHelp() {
        callSteps++;
    }

    public void schedulePayLink() {
        callSteps++;
    }

    public void scheduleResultSync() {
        callSteps++;
    }

    /**
     * scheduleSettingSyncB does not run scheduleSettingSync's runMediaStep or syncSortChain
     * rounds. It only increments callSteps.
     */
    public void scheduleSettingSyncB() {
        callSteps++;
    }

    public void scheduleSlotSync() {
        callSteps++;
    }

    public void scheduleSortSync() {
        callSteps++;
    }

    public void scheduleStatusSync() {
        callSteps++;
    }

    public void showLicenseText() {
        callSteps++;
    }

    public void syncAboutInfo() {
        callSteps++;
    }

    public void syncAboutState() {
        callSteps++;
    }

    public void syncAboutVersion() {
        callSteps++;
    }

    public void syncDeviceInfo() {
        callSteps++;
    }

    public void syncHelpInfo() {
        callSteps++;
    }

    public void syncLocationInfo() {
        callSteps++;
    }

    public void syncMediaInfo() {
        callSteps++;
    }

    public void syncVersionInfo() {
        callSteps++;
    }

    public void trimAboutLog() {
        callSteps++;
    }

    public void trimAboutText() {
        callSteps++;
    }

    public void updateAboutFooter() {
        callSteps++;
    }

    public void updateAboutLayout() {
        callSteps++;
    }

    public void updateAboutSummary() {
        callSteps++;
    }

    public void updateAboutTitle() {
        callSteps++;
    }

    public void updateAboutVersion() {
        callSteps++;
    }

    public void updateAboutView() {
        callSteps++;
    }

    public void updateBuildDate() {
        callSteps++;
    }

    public void updateCameraInfo() {
        callSteps++;
    }

    public void updateChannel() {
        callSteps++;
    }

    public void updateFooterInfo() {
        callSteps++;
    }

    public void updateStatusInfo() {
        callSteps++;
    }

    /**
     * The increment is unconditional, so this method never throws and has no input to reject.
     */
    public void validateAboutData() {
        callSteps++;
    }
}
