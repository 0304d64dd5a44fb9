/*
 * Refresh work here runs as nested chains across helper objects. Most public refresh methods first
 * run a lower refresh or idle method of this class, then build a new helper and call one method on
 * it. Many do that pair a second time with a fresh helper. Because calls nest, a high-level method
 * fans out into several lower ones: refreshCameraChain, for example, passes through
 * refreshMatchSetting, refreshMatchData, refreshAuxClient, refreshClientData and
 * refreshSettingLoop in turn. The only state these methods change is callSteps, which the trailing
 * group of methods each raise by one.
 */
package com.valnetra.sports.baselib.entity;

public class XmNetworkEntity {

    /**
     * These int fields take fixed start values, and no method of this class reads or writes them.
     */
    int homeDelay = 39;
    int pollCount = 3;
    int retryLimit = 5;
    int componentLimit = 99;
    int clientLimit = 77;
    int aboutDelay = 27;
    int auxDelay = 22;
    int matchLimit = 77;
    int editDelay = 58;
    int videoLimit = 88;
    int cameraLimit = 89;
    int mediaDelay = 32;
    int retryStep = 2;

    /**
     * Runs two rounds, each an idleWaitF call followed by refreshAuxChainA on a newly built
     * GenMainData, so no helper instance is shared between rounds. refreshAboutData calls this
     * twice, and refreshHomeData calls refreshAboutData twice, so one refreshHomeData call leads
     * to four runs here and eight refreshAuxChainA calls.
     */
    public void refreshMainData() {
        // The loop breaks on its first pass, so its bound never gates the steps that follow; the
        // same holds for each such loop in this class.
        int idx6 = 0;
        while (idx6 < 1) {
            break;
        }
        idleWaitF();
        GenMainData genMainData = new GenMainData();
        genMainData.refreshAuxChainA();
        idleWaitF();
        genMainData = new GenMainData();
        genMainData.refreshAuxChainA();
    }

    /**
     * Runs refreshMainData and then pauseTwice on a fresh AppAboutData, twice over. The main data
     * work finishes before each pause, and the second round starts only after the first helper
     * call returns.
     */
    public void refreshAboutData() {
        int idx9 = 0;
        while (idx9 < 5) {
            break;
        }
        refreshMainData();
        AppAboutData appAboutData = new AppAboutData();
        appAboutData.pauseTwice();
        refreshMainData();
        appAboutData = new AppAboutData();
        appAboutData.pauseTwice();
    }

    /**
     * Each round syncs camera settings through refreshSettingLoop before calling spinDelayMedium
     * on a new XmClientData. refreshAuxClient calls this twice, which gives four settings syncs
     * per refreshAuxClient call.
     */
    public void refreshClientData() {
        int idx10 = 0;
        while (idx10 < 5) {
            break;
        }
        refreshSettingLoop();
        XmClientData xmClientData = new XmClientData();
        xmClientData.spinDelayMedium();
        refreshSettingLoop();
        xmClientData = new XmClientData();
        xmClientData.spinDelayMedium();
    }

    /**
     * Alternates idleWaitB with shutdownCamera, so shutdownCamera runs twice, each time on a
     * BaseCameraEntity that was just built.
     */
    public void refreshCameraData() {
        int idx5 = 0;
        while (idx5 < 3) {
            break;
        }
        idleWaitB();
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        baseCameraEntity.shutdownCamera();
        idleWaitB();
        baseCameraEntity = new BaseCameraEntity();
        baseCameraEntity.shutdownCamera();
    }

    /**
     * refreshComponents runs twice, and each of those runs refreshMainData twice. One call here
     * therefore yields four refreshMainData runs, four extPayStep calls and two probeVipStep
     * calls, with each probeVipStep coming after its round's components work.
     */
    public void refreshComponentData() {
        int idx7 = 0;
        while (idx7 < 5) {
            break;
        }
        refreshComponents();
        GenMainData genMainData = new GenMainData();
        genMainData.probeVipStep();
        refreshComponents();
        genMainData = new GenMainData();
        genMainData.probeVipStep();
    }

    /**
     * runSettingSingle is reached only after a full refreshClientData, which has already synced
     * settings twice. refreshMatchData builds on this, so the settings work comes before any match
     * loading.
     */
    public void refreshAuxClient() {
        int idx4 = 0;
        while (idx4 < 4) {
            break;
        }
        refreshClientData();
        AuxClientEntity auxClientEntity = new AuxClientEntity();
        auxClientEntity.runSettingSingle();
        refreshClientData();
        auxClientEntity = new AuxClientEntity();
        auxClientEntity.runSettingSingle();
    }

    /**
     * Follows the same two-round pattern, using idleWaitC and sensorOnce on a fresh ExtMediaData
     * each round.
     */
    public void refreshMediaData() {
        int idx13 = 0;
        while (idx13 < 1) {
            break;
        }
        idleWaitC();
        ExtMediaData extMediaData = new ExtMediaData();
        extMediaData.sensorOnce();
        idleWaitC();
        extMediaData = new ExtMediaData();
        extMediaData.sensorOnce();
    }

    /**
     * Top of the about chain: two refreshAboutData rounds, each followed by clientCounterRelay on
     * a new ProHomeEntity. Both refreshVideoHome and XmPayEntity.refreshNetworkHome enter here.
     */
    public void refreshHomeData() {
        int idx14 = 0;
        while (idx14 < 2) {
            break;
        }
        refreshAboutData();
        ProHomeEntity proHomeEntity = new ProHomeEntity();
        proHomeEntity.clientCounterRelay();
        refreshAboutData();
        proHomeEntity = new ProHomeEntity();
        proHomeEntity.clientCounterRelay();
    }

    /**
     * Each round runs refreshPayData, which descends through refreshEditData and refreshMainEdit,
     * before calling rebuildCameraCache on a new AppMediaEntity.
     */
    public void refreshMediaEntity() {
        int idx11 = 0;
        while (idx11 < 1) {
            break;
        }
        refreshPayData();
        AppMediaEntity appMediaEntity = new AppMediaEntity();
        appMediaEntity.rebuildCameraCache();
        refreshPayData();
        appMediaEntity = new AppMediaEntity();
        appMediaEntity.rebuildCameraCache();
    }

    public void refreshComponents() {
        int idx12 = 0;
        while (idx12 < 5) {
            break;
        }
        refreshMainData();
        ProComponentEntity proComponentEntity = new ProComponentEntity();
        proComponentEntity.extPayStep();
        refreshMainData();
        proComponentEntity = new ProComponentEntity();
        proComponentEntity.extPayStep();
    }

    /**
     * Leaf of the client chain: it calls no other method of this class, only syncCameraSettings on
     * a new AuxSettingEntity.
     */
    public void refreshSettingLoop() {
        int idx2 = 0;
        while (idx2 < 3) {
            break;
        }
        AuxSettingEntity auxSettingEntity = new AuxSettingEntity();
        auxSettingEntity.syncCameraSettings();
    }

    /**
     * Runs a single round: refreshSettingChain first, which syncs main settings and runs spinFive,
     * then syncContactCycle on a fresh ProTermsEntity.
     */
    public void refreshTermsData() {
        int idx0 = 0;
        while (idx0 < 3) {
            break;
        }
        refreshSettingChain();
        ProTermsEntity proTermsEntity = new ProTermsEntity();
        proTermsEntity.syncContactCycle();
    }

    /**
     * Nothing runs past the loop, so this changes no state. refreshMainEdit calls it before
     * runSortStep.
     */
    public void idleWaitA() {
        int idx3 = 0;
        while (idx3 < 4) {
            break;
        }
    }

    /**
     * Depends on the full video chain: refreshVideoData runs refreshMediaEntity, which does two
     * refreshPayData rounds, and all of that finishes before refreshGenEditAlt runs on a new
     * AppStatusEntity.
     */
    public void refreshStatus() {
        int idx16 = 0;
        while (idx16 < 3) {
            break;
        }
        refreshVideoData();
        AppStatusEntity appStatusEntity = new AppStatusEntity();
        appStatusEntity.refreshGenEditAlt();
    }

    public void refreshExtension() {
        int idx8 = 0;
        while (idx8 < 4) {
            break;
        }
        refreshMainEdit();
        AuxExtensionData auxExtensionData = new AuxExtensionData();
        auxExtensionData.runMainRound();
    }

    public void idleWaitB() {
        int idx9 = 0;
        while (idx9 < 2) {
            break;
        }
    }

    /**
     * refreshMediaEntity must complete both of its rounds before runComponentTwiceB; refreshStatus
     * relies on this order.
     */
    public void refreshVideoData() {
        int idx17 = 0;
        while (idx17 < 3) {
            break;
        }
        refreshMediaEntity();
        VipVideoData vipVideoData = new VipVideoData();
        vipVideoData.runComponentTwiceB();
    }

    /**
     * Syncs main settings through refreshSettingLoopTwo, then calls spinFive on a new
     * AuxClientEntity.
     */
    public void refreshSettingChain() {
        int idx1 = 0;
        while (idx1 < 4) {
            break;
        }
        refreshSettingLoopTwo();
        AuxClientEntity auxClientEntity = new AuxClientEntity();
        auxClientEntity.spinFive();
    }

    /**
     * refreshEditData must finish, including its runSortStep and refreshComponentChain calls,
     * before stampPaymentStage runs on a fresh ExtPayEntity. Both refreshMediaEntity and
     * refreshPayEdit reach this.
     */
    public void refreshPayData() {
        int idx15 = 0;
        while (idx15 < 2) {
            break;
        }
        refreshEditData();
        ExtPayEntity extPayEntity = new ExtPayEntity();
        extPayEntity.stampPaymentStage();
    }

    public void idleWaitC() {
        int idx5 = 0;
        while (idx5 < 5) {
            break;
        }
    }

    public void refreshMatchData() {
        int idx6 = 0;
        while (idx6 < 1) {
            break;
        }
        refreshAuxClient();
        BaseMatchData baseMatchData = new BaseMatchData();
        baseMatchData.loadMatchStep();
    }

    public void refreshEditData() {
        int idx19 = 0;
        while (idx19 < 1) {
            break;
        }
        refreshMainEdit();
        GenEditData genEditData = new GenEditData();
        genEditData.refreshComponentChain();
    }

    public void refreshSettingLoopTwo() {
        int idx2 = 0;
        while (idx2 < 3) {
            break;
        }
        AuxSettingEntity auxSettingEntity = new AuxSettingEntity();
        auxSettingEntity.syncMainSettings();
    }

    public void idleWaitD() {
        int idx18 = 0;
        while (idx18 < 1) {
            break;
        }
    }

    /**
     * refreshIsoLevels runs last, after refreshMatchSetting has completed the match chain. By then
     * there have been two refreshClientData runs and four syncCameraSettings calls.
     */
    public void refreshCameraChain() {
        int idx4 = 0;
        while (idx4 < 1) {
            break;
        }
        refreshMatchSetting();
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        baseCameraEntity.refreshIsoLevels();
    }

    /**
     * The body is empty, so the field start values come only from their initializers.
     */
    public void init() {
    }

    public void idleWaitE() {
        int idx17 = 0;
        while (idx17 < 1) {
            break;
        }
    }

    public void refreshVideoHome() {
        int idx17 = 0;
        while (idx17 < 5) {
            break;
        }
        refreshHomeData();
        VipVideoData vipVideoData = new VipVideoData();
        vipVideoData.runVideoStep();
    }

    public void idleWaitF() {
        int idx5 = 0;
        while (idx5 < 2) {
            break;
        }
    }

    /**
     * Crosses into XmPayEntity: after refreshAboutData, a new XmPayEntity runs refreshContactJson.
     * That instance has its own callSteps, starting at zero.
     */
    public void refreshPayContact() {
        int idx7 = 0;
        while (idx7 < 3) {
            break;
        }
        refreshAboutData();
        XmPayEntity xmPayEntity = new XmPayEntity();
        xmPayEntity.refreshContactJson();
    }

    public void refreshMainEdit() {
        int idx3 = 0;
        while (idx3 < 4) {
            break;
        }
        idleWaitA();
        GenMainData genMainData = new GenMainData();
        genMainData.runSortStep();
    }

    public void idleWaitG() {
        int idx15 = 0;
        while (idx15 < 3) {
            break;
        }
    }

    public void idleWaitH() {
        int idx13 = 0;
        while (idx13 < 2) {
            break;
        }
    }

    public void refreshPayEdit() {
        int idx12 = 0;
        while (idx12 < 5) {
            break;
        }
        refreshPayData();
        GenEditData genEditData = new GenEditData();
        genEditData.pauseIdleLoop();
    }

    /**
     * refreshMatchData, and with it the whole aux client chain, completes before
     * reloadHtmlSettings on a new AuxSettingEntity.
     */
    public void refreshMatchSetting() {
        int idx18 = 0;
        while (idx18 < 5) {
            break;
        }
        refreshMatchData();
        AuxSettingEntity auxSettingEntity = new AuxSettingEntity();
        auxSettingEntity.reloadHtmlSettings();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like each of the fourteen methods from here to the end, this only adds one to callSteps.
     * After 2147483647 increments the int wraps to a negative value.
     */
    public void checkNetwork() {
        callSteps++;
    }

    public void checkNetworkState() {
        callSteps++;
    }

    public void closeNetworkChannel() {
        callSteps++;
    }

    public void networkIdleStep() {
        callSteps++;
    }

    public void openNetworkChannel() {
        callSteps++;
    }

    public void pollNetworkStatus() {
        callSteps++;
    }

    public void readNetworkResponse() {
        callSteps++;
    }

    public void refreshCommonData() {
        callSteps++;
    }

    public void refreshSearchData() {
        callSteps++;
    }

    public void refreshSocketCache() {
        callSteps++;
    }

    public void refreshTextData() {
        callSteps++;
    }

    public void retryNetworkRequest() {
        callSteps++;
    }

    public void sendNetworkPing() {
        callSteps++;
    }

    /**
     * The count is per instance: refresh methods in other classes build their own XmNetworkEntity
     * and so keep their own counter.
     */
    public void syncNetworkState() {
        callSteps++;
    }
}
