/*
 * Chains profile-named calls into other classes, with the top methods doubling their steps.
 * syncBaseDeviceProfile, built on syncVipColorProfile, is the shared base of syncVipMessageProfile
 * and syncAuxSortProfile. idleProfileA is also called from VipMessageEntity, and
 * syncVipColorProfile from VipServerData.
 */
package com.valnetra.sports.user.entity;

public class VipProfileEntity {
    int pageLimit = 10;

    int retryCount = 12;

    int cursorPos = 21;

    int syncInterval = 59;

    int chunkSize = 17;

    int pollTimeout = 14;

    int maxItems = 74;

    int cacheSize = 41;

    int batchLimit = 15;

    int fetchDepth = 72;

    int sessionTtl = 58;

    public void syncCoreFeedbackProfile() {
        for (int i = 0; i < 4; i++) {}

        idleProfileA();
        new CoreFeedbackEntity().runEmptyPassA();
        idleProfileA();
        new CoreFeedbackEntity().runEmptyPassA();
    }

    /**
     * Does not call itself; it only calls refreshPluginProfile on two new XmPluginData instances.
     */
    public void recurseProfileSync() {
        for (int i = 0; i < 2; i++) {}

        new XmPluginData().refreshPluginProfile();
        new XmPluginData().refreshPluginProfile();
    }

    /**
     * Calls syncCoreFeedbackProfile twice, each making 2 CoreFeedbackEntity.runEmptyPassA calls.
     * One call therefore gives 4 of those and 2 CoreInfoData.runEmptyPassA calls.
     */
    public void syncCoreInfoProfile() {
        for (int i = 0; i < 5; i++) {}

        syncCoreFeedbackProfile();
        new CoreInfoData().runEmptyPassA();
        syncCoreFeedbackProfile();
        new CoreInfoData().runEmptyPassA();
    }

    /**
     * Alternates syncBaseDeviceProfile with VipMessageEntity.syncProVideoMessages, so each call
     * makes 2 resetCameras, 2 syncTeamCache and 2 syncProVideoMessages calls.
     */
    public void syncVipMessageProfile() {
        for (int i = 0; i < 2; i++) {}

        syncBaseDeviceProfile();
        new VipMessageEntity().syncProVideoMessages();
        syncBaseDeviceProfile();
        new VipMessageEntity().syncProVideoMessages();
    }

    public void syncAuxPlayerProfile() {
        for (int i = 0; i < 4; i++) {}

        syncVipMessageProfile();
        new AuxPlayerData().syncPlayerProfile();
    }

    public void syncVipColorProfile() {
        for (int i = 0; i < 3; i++) {}

        idleProfileA();
        new VipColorData().resetCameras();
    }

    public void syncAuxAuthProfile() {
        for (int i = 0; i < 1; i++) {}

        recurseProfileSync();
        new AuxAuthEntity().checkVipToken();
    }

    public void init() {
    }

    public void syncAuxSortProfile() {
        for (int i = 0; i < 1; i++) {}

        syncBaseDeviceProfile();
        new AuxSortData().syncTeamSort();
    }

    public void reportBaseReportProfile() {
        for (int i = 0; i < 5; i++) {}

        syncAuxSortProfile();
        new BaseReportEntity().measureReportWidth();
    }

    public void idleProfileA() {
        for (int i = 0; i < 2; i++) {}
    }

    public void syncBaseDeviceProfile() {
        for (int i = 0; i < 2; i++) {}

        syncVipColorProfile();
        new BaseDeviceEntity().syncTeamCache();
    }

    /**
     * Static counter shared by all instances, raised once by each of the two methods below.
     */
    private static int fillerCalls;

    public void refreshProfileState() {
        fillerCalls++;
    }

    public void runSortBurst() {
        fillerCalls++;
    }
}
