/*
 * Chains of no-argument void steps that call one another and construct fresh helper objects, run
 * for their calls rather than for results. The activity calls init, then refreshComponentChain,
 * refreshExtensionChain, refreshContactChain, updateDeviceChain, resetManagerChain and
 * refreshGraphChain. Calls fan out: a method that calls another twice doubles every step beneath
 * it. The only field any method changes is callSteps.
 */
package com.valnetra.sports.baselib.entity;

public class GenEditData {
    int startIndex = 0;
    int threadCount = 16;
    int batchSize = 35;
    int indexStep = 12;
    int tickCount = 46;
    int timeoutSeconds = 44;
    int bufferSize = 40;
    int retryLimit = 49;
    int lengthLimit = 71;
    int offsetValue = 65;
    int levelCode = 15;
    int rateLimit = 58;
    int spanCount = 42;
    int windowSize = 72;
    int pageSize = 48;
    int queueDepth = 74;
    int maxItems = 47;
    int stepSize = 36;
    int cacheLimit = 98;
    int delayMillis = 25;

    public void refreshMediaChain() {
        for (int i = 0; i < 2; i++) {}
        new ExtMediaData().applySettingTwice();
        new ExtMediaData().applySettingTwice();
    }

    public void syncCameraChain() {
        for (int i = 0; i < 5; i++) {}
        refreshAudioHelperChain();
        new BaseCameraEntity().resetWhiteBalance();
        refreshAudioHelperChain();
        new BaseCameraEntity().resetWhiteBalance();
    }

    /**
     * Alternates graph and server steps twice. Each refreshGraphChain runs refreshContactChain,
     * which runs refreshClientChain, so one call reaches refreshCameraChain four times and
     * runSyncPassThree four times.
     */
    public void resetManagerChain() {
        for (int i = 0; i < 5; i++) {}
        refreshGraphChain();
        new XmManagerEntity().runServerChain();
        refreshGraphChain();
        new XmManagerEntity().runServerChain();
    }

    /**
     * Two rounds of resetDeviceChain followed by runMediaStreamCheck, each on a new
     * ExtDeviceEntity.
     */
    public void updateDeviceChain() {
        for (int i = 0; i < 4; i++) {}
        resetDeviceChain();
        new ExtDeviceEntity().runMediaStreamCheck();
        resetDeviceChain();
        new ExtDeviceEntity().runMediaStreamCheck();
    }

    public void refreshTermsChain() {
        for (int i = 0; i < 1; i++) {}
        refreshAudioChain();
        new ProTermsEntity().syncVideoStep();
        refreshAudioChain();
        new ProTermsEntity().syncVideoStep();
    }

    public void syncPaymentChain() {
        for (int i = 0; i < 3; i++) {}
        syncExtensionChain();
        new XmPayEntity().runPaymentStep();
        syncExtensionChain();
        new XmPayEntity().runPaymentStep();
    }

    public void refreshClientChain() {
        for (int i = 0; i < 5; i++) {}
        refreshCameraChain();
        new XmClientData().runSyncPassThree();
        refreshCameraChain();
        new XmClientData().runSyncPassThree();
    }

    public void refreshAudioChain() {
        for (int i = 0; i < 3; i++) {}
        new AuxAudioEntity().syncContactTwice();
    }

    public void pauseIdleLoop() {
        for (int i = 0; i < 2; i++) {}
    }

    public void syncNetworkChain() {
        for (int i = 0; i < 5; i++) {}
        refreshClientChain();
        new XmNetworkEntity().refreshAuxClient();
    }

    public void resetMatchChain() {
        for (int i = 0; i < 5; i++) {}
        resetManagerChain();
        new BaseMatchData().runMatchStep();
    }

    public void refreshCommonChain() {
        for (int i = 0; i < 2; i++) {}
        new ModCommonData().runStatusChainA();
    }

    public void refreshCameraChain() {
        for (int i = 0; i < 3; i++) {}
        pauseIdleLoop();
    }

    public void refreshAudioHelperChain() {
        for (int i = 0; i < 2; i++) {}
        syncExtensionChain();
        new AuxAudioEntity().notifyComponent();
    }

    public void refreshExtensionChain() {
        for (int i = 0; i < 3; i++) {}
        refreshAudioChain();
        new AuxExtensionData().runMatchRound();
    }

    public void resetDeviceChain() {
        for (int i = 0; i < 4; i++) {}
        new AuxExtensionData().runMediaRound();
    }

    public void refreshContactChain() {
        for (int i = 0; i < 3; i++) {}
        refreshClientChain();
        new VipContactData().runStepG();
    }

    /**
     * The contact chain runs in full before the graph step, so the graph step always follows two
     * camera passes and two runSyncPassThree calls.
     */
    public void refreshGraphChain() {
        for (int i = 0; i < 5; i++) {}
        refreshContactChain();
        new ModGraphEntity().runPaymentCycle();
    }

    public void idleLoop() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Has no body, so the init-first order used by the activity is not required by this class.
     */
    public void init() {}

    public void refreshTermsHelperChain() {
        for (int i = 0; i < 1; i++) {}
        syncExtensionChain();
        new ProTermsEntity().syncVideoBatch();
    }

    /**
     * Runs the whole of updateDeviceChain before runSyncRound. syncCameraChain reaches this twice
     * through refreshAudioHelperChain, giving four resetDeviceChain calls.
     */
    public void syncExtensionChain() {
        for (int i = 0; i < 3; i++) {}
        updateDeviceChain();
        new AuxExtensionData().runSyncRound();
    }

    public void refreshComponentChain() {
        for (int i = 0; i < 2; i++) {}
        refreshCameraChain();
        new ProComponentEntity().flushScoreCache();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each call adds one to callSteps and does nothing else.
     */
    public void applyEdit() {
        callSteps++;
    }

    public void refreshExtensionHelperChain() {
        callSteps++;
    }
}
