/*
 * Settings reload and sync entry points that fan out into chains of calls. Each method first runs
 * a counting loop with an empty body, then calls other members of this class and a method on a
 * newly constructed collaborator, often in two alternating rounds. Higher reload methods nest
 * lower sync methods, which end in poll or tick leaves that only loop, so one outer call can
 * produce many collaborator calls. No instance is kept between calls. The last group of public
 * methods only raises the private callSteps counter.
 */
package com.valnetra.sports.baselib.entity;

public class AuxSettingEntity {

    int retryDelay = 38;
    int bufferSize = 71;
    int pageLimit = 11;
    int startOffset = 0;
    int cacheTtl = 99;
    int timeoutSeconds = 70;
    int queueDepth = 30;
    int batchSize = 63;
    int priorityLevel = 78;
    int pollInterval = 40;
    int connectTimeout = 18;
    int readTimeout = 86;
    int windowSize = 83;
    int threadCount = 25;
    int sampleRate = 17;
    int frameRate = 46;
    int volumeLevel = 31;
    int histogramBins = 98;
    int gainLevel = 29;

    public void init() {

    }

    /**
     * Runs reloadHelperBase and ModCommonData.runPayChainB twice in alternation. One call yields
     * two BaseHelperEntity.refreshHelperState calls and two runPayChainB calls, in the order
     * helper, pay, helper, pay.
     */
    public void reloadPrimarySettings() {
        // The loop body is empty, so the loop only advances i; here and in the methods below, all
        // effects come from the calls that follow the loop.
        for (int i = 0; i < 1; i++) {
        }
        reloadHelperBase();
        new ModCommonData().runPayChainB();
        reloadHelperBase();
        new ModCommonData().runPayChainB();
    }

    public void reloadSensorSettings() {
        for (int i = 0; i < 2; i++) {
        }
        pollSensorTwice();
        new ExtSensorEntity().routeSensorStageTwelve();
        pollSensorTwice();
        new ExtSensorEntity().routeSensorStageTwelve();
    }

    public void reloadHelperSettings() {
        for (int i = 0; i < 2; i++) {
        }
        pollHelperThrice();
        new BaseHelperEntity().runHelperRound();
        pollHelperThrice();
        new BaseHelperEntity().runHelperRound();
    }

    /**
     * Each reloadSensorSettings call makes two ExtSensorEntity.routeSensorStageTwelve calls. One
     * call here therefore gives four of those and two AppAboutData.pauseFourTimes calls.
     */
    public void reloadAboutSettings() {
        for (int i = 0; i < 2; i++) {
        }
        reloadSensorSettings();
        new AppAboutData().pauseFourTimes();
        reloadSensorSettings();
        new AppAboutData().pauseFourTimes();
    }

    /**
     * Each syncAboutSettings round runs, in order: BaseHelperEntity.refreshHelperState,
     * AppConfigData.refreshFileData, AppAboutData.scheduleMediaSyncC.
     * AuxExtensionData.runServerRound follows each round.
     */
    public void reloadExtensionSettings() {
        for (int i = 0; i < 5; i++) {
        }
        syncAboutSettings();
        new AuxExtensionData().runServerRound();
        syncAboutSettings();
        new AuxExtensionData().runServerRound();
    }

    /**
     * Worked count: the two reloadPrimarySettings calls give four reloadHelperBase runs. That
     * means four refreshHelperState calls, four runPayChainB calls and two
     * AuxAudioEntity.pollPayOnce calls.
     */
    public void reloadAudioSettings() {
        for (int i = 0; i < 4; i++) {
        }
        reloadPrimarySettings();
        new AuxAudioEntity().pollPayOnce();
        reloadPrimarySettings();
        new AuxAudioEntity().pollPayOnce();
    }

    /**
     * Same about and config sync as reloadExtensionSettings, but each round ends with
     * ProTermsEntity.idleTickA.
     */
    public void reloadTermsSettings() {
        for (int i = 0; i < 1; i++) {
        }
        syncAboutSettings();
        new ProTermsEntity().idleTickA();
        syncAboutSettings();
        new ProTermsEntity().idleTickA();
    }

    /**
     * syncSortSettings reaches only AuxSortEntity.stepRanks, whose shown body is a loop. Each
     * round's visible work is the ExtSensorEntity.resetSensorStageTen call.
     */
    public void reloadSensorBatch() {
        for (int i = 0; i < 4; i++) {
        }
        syncSortSettings();
        new ExtSensorEntity().resetSensorStageTen();
        syncSortSettings();
        new ExtSensorEntity().resetSensorStageTen();
    }

    /**
     * Each reloadFileSettings call first runs reloadHelperSettings, which makes two
     * BaseHelperEntity.runHelperRound calls, then GenFileData.refreshPayChain. Only after that
     * comes the sensor route call.
     */
    public void reloadSensorPair() {
        for (int i = 0; i < 2; i++) {
        }
        reloadFileSettings();
        new ExtSensorEntity().routeSensorStageTwelve();
        reloadFileSettings();
        new ExtSensorEntity().routeSensorStageTwelve();
    }

    /**
     * Video sync runs first: tickIdle, then VipVideoData.runHtmlThrice.
     * CoreHtmlEntity.syncMatchChain follows, and syncMediaChain builds on this method.
     */
    public void reloadHtmlSettings() {
        for (int i = 0; i < 3; i++) {
        }
        syncVideoSettings();
        new CoreHtmlEntity().syncMatchChain();
    }

    /**
     * Shared base step beneath reloadPrimarySettings, syncMediaSettings and syncConfigSettings, so
     * it runs inside most sync chains. pollHelperFive only loops, so the visible work is one
     * refreshHelperState call.
     */
    public void reloadHelperBase() {
        for (int i = 0; i < 4; i++) {
        }
        pollHelperFive();
        new BaseHelperEntity().refreshHelperState();
    }

    /**
     * Leaf step: returns after its loop without calling anything. pollSensorFive uses it as its
     * first step.
     */
    public void pollSensorOnce() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pollSensorTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pollHelperThrice() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Runs the full about sync (helper, config, about) before XmNetworkEntity.idleWaitC.
     */
    public void syncNetworkSettings() {
        for (int i = 0; i < 1; i++) {
        }
        syncAboutSettings();
        new XmNetworkEntity().idleWaitC();
    }

    public void tickIdle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncMediaSettings() {
        for (int i = 0; i < 1; i++) {
        }
        reloadHelperBase();
        new AppMediaEntity().refreshExtPay();
    }

    public void syncSortSettings() {
        for (int i = 0; i < 1; i++) {
        }
        new AuxSortEntity().stepRanks();
    }

    /**
     * tickIdle only loops, so the one collaborator call is GenMainData.triggerCameraStep.
     */
    public void syncMainSettings() {
        for (int i = 0; i < 4; i++) {
        }
        tickIdle();
        new GenMainData().triggerCameraStep();
    }

    public void pollHelperFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncVideoSettings() {
        for (int i = 0; i < 2; i++) {
        }
        tickIdle();
        new VipVideoData().runHtmlThrice();
    }

    /**
     * Both steps are loop-only in shown code: pollIdleFour here and BaseCameraEntity.idleHdrCycle.
     */
    public void syncCameraSettings() {
        for (int i = 0; i < 1; i++) {
        }
        pollIdleFour();
        new BaseCameraEntity().idleHdrCycle();
    }

    public void reloadFileSettings() {
        for (int i = 0; i < 2; i++) {
        }
        reloadHelperSettings();
        new GenFileData().refreshPayChain();
    }

    public void pollIdleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncMediaChain() {
        for (int i = 0; i < 2; i++) {
        }
        reloadHtmlSettings();
        new AppMediaEntity().pauseTwo();
    }

    /**
     * pollSensorOnce only loops, so the work is the ExtSensorEntity.decompressSensorStageSeventeen
     * call.
     */
    public void pollSensorFive() {
        for (int i = 0; i < 5; i++) {
        }
        pollSensorOnce();
        new ExtSensorEntity().decompressSensorStageSeventeen();
    }

    /**
     * Order is config sync first, which includes the helper refresh, then
     * AppAboutData.scheduleMediaSyncC. reloadExtensionSettings, reloadTermsSettings and
     * syncNetworkSettings depend on this order.
     */
    public void syncAboutSettings() {
        for (int i = 0; i < 2; i++) {
        }
        syncConfigSettings();
        new AppAboutData().scheduleMediaSyncC();
    }

    /**
     * Worked count: reloadSensorPair yields four runHelperRound calls, two refreshPayChain calls
     * and two routeSensorStageTwelve calls. AuxClientEntity.spinFive runs last.
     */
    public void syncClientChain() {
        for (int i = 0; i < 5; i++) {
        }
        reloadSensorPair();
        new AuxClientEntity().spinFive();
    }

    /**
     * Ends in AuxSortEntity.loadSortedRuns, which runs countInversions and then
     * XmSqlData.spinDelay.
     */
    public void syncSortChain() {
        for (int i = 0; i < 3; i++) {
        }
        pollSortFive();
        new AuxSortEntity().loadSortedRuns();
    }

    public void syncMediaBatch() {
        for (int i = 0; i < 4; i++) {
        }
        reloadSensorBatch();
        new ExtMediaData().deviceAction();
    }

    public void syncConfigSettings() {
        for (int i = 0; i < 1; i++) {
        }
        reloadHelperBase();
        new AppConfigData().refreshFileData();
    }

    /**
     * Trace: syncMediaChain → reloadHtmlSettings → runHtmlThrice and syncMatchChain, then
     * AppMediaEntity.pauseTwo, then GenEditData.resetManagerChain last.
     */
    public void syncEditChain() {
        for (int i = 0; i < 4; i++) {
        }
        syncMediaChain();
        new GenEditData().resetManagerChain();
    }

    public void pollSortFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This and each later public method takes no input and only adds one to callSteps. For
     * example, applySetting then saveSettings leaves it two higher. Being an int, the counter
     * wraps to negative after Integer.MAX_VALUE increments.
     */
    public void applySetting() {
        callSteps++;
    }

    public void applySettingDefaults() {
        callSteps++;
    }

    public void applySettings() {
        callSteps++;
    }

    public void loadSettingRound() {
        callSteps++;
    }

    public void loadSettingValues() {
        callSteps++;
    }

    public void loadSettings() {
        callSteps++;
    }

    public void notifySettingObservers() {
        callSteps++;
    }

    public void pollSettingState() {
        callSteps++;
    }

    public void refreshSettingOnce() {
        callSteps++;
    }

    public void reloadSettingChain() {
        callSteps++;
    }

    public void runSettingHelper() {
        callSteps++;
    }

    public void saveSettingChanges() {
        callSteps++;
    }

    public void saveSettings() {
        callSteps++;
    }

    public void syncSettingsBatch() {
        callSteps++;
    }

    public void syncSettingsChain() {
        callSteps++;
    }

    public void syncSettingsReview() {
        callSteps++;
    }

    public void syncSettingsRound() {
        callSteps++;
    }

    /**
     * Last of the counting methods; like the others it calls no chain above and constructs no
     * collaborator.
     */
    public void syncSettingsStep() {
        callSteps++;
    }
}
