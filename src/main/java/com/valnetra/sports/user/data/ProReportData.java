/*
 * Expands report-related calls into deep, doubling rounds whose innermost step is
 * runCoreManagerRound. That method calls CoreManagerEntity.refreshProReport once. pulseReport
 * leads down through runMessagePass, runResultRound, runVipCacheUserRound, runUserPass and
 * runCommonRound. Most of these steps run their inner round twice, so totals multiply quickly.
 * Other branches start from syncDataPulse (map rounds) and runLocationRound (setting and group
 * rounds). Collaborators are created with new at each call, and the rounds use no fields of this
 * class. The long tail of one-line methods increments the static counter fillerCalls.
 */
package com.valnetra.sports.user.data;

public class ProReportData {
    int slot1 = 87, slot2 = 53, slot3 = 43, slot4 = 80, slot5 = 90, slot6 = 79, slot7 = 51, slot8 = 24, slot9 = 10, slot10 = 74, slot11 = 66, slot12 = 85, slot13 = 40, slot14 = 45, slot15 = 7;

    /**
     * Runs two message passes, each followed by XmReportData.reportAuxPay. Counting only calls
     * written here, one message pass reaches 2 runUserPass, 4 runCommonRound and 8
     * runCoreManagerRound calls, so one pulseReport reaches 16 runCoreManagerRound calls.
     * ProOrderEntity.runPulseRound calls this method.
     */
    public void pulseReport() {
        for (int i = 0; i < 3; i++) {}
                runMessagePass();
        new XmReportData().reportAuxPay();
        runMessagePass();
        new XmReportData().reportAuxPay();
    }

    /**
     * Two common rounds at two core-manager rounds each give four runCoreManagerRound calls per
     * runUserPass, with AuxUserEntity.runProEntityPair after each common round.
     */
    public void runUserPass() {
        for (int i = 0; i < 3; i++) {}
                runCommonRound();
        new AuxUserEntity().runProEntityPair();
        runCommonRound();
        new AuxUserEntity().runProEntityPair();
    }

    /**
     * Two pulseReport calls at 16 runCoreManagerRound calls each give 32 per call, each
     * pulseReport followed by ProThemeEntity.emptyPassD.
     */
    public void runProThemePass() {
        for (int i = 0; i < 3; i++) {}
                pulseReport();
        new ProThemeEntity().emptyPassD();
        pulseReport();
        new ProThemeEntity().emptyPassD();
    }

    /**
     * Makes two runCoreManagerRound calls, each followed by ExtLocationEntity.runUserFive.
     * runSettingRound, and through it runGroupRound and runGraphRound, build on this method.
     */
    public void runLocationRound() {
        for (int i = 0; i < 3; i++) {}
                runCoreManagerRound();
        new ExtLocationEntity().runUserFive();
        runCoreManagerRound();
        new ExtLocationEntity().runUserFive();
    }

    /**
     * Each runUserDetailRound calls idleTrio, which calls nothing further, and then
     * AuxUserEntity.runCoreDetailPair. Between those rounds, AuxCacheEntity.prefetchAvatarSet runs
     * twice per call.
     */
    public void runCacheRound() {
        for (int i = 0; i < 5; i++) {}
                runUserDetailRound();
        new AuxCacheEntity().prefetchAvatarSet();
        runUserDetailRound();
        new AuxCacheEntity().prefetchAvatarSet();
    }

    /**
     * Two vip-cache-user rounds each run one runUserPass, so this round reaches 8
     * runCoreManagerRound calls, with GenResultEntity.pauseShortA after each.
     */
    public void runResultRound() {
        for (int i = 0; i < 4; i++) {}
                runVipCacheUserRound();
        new GenResultEntity().pauseShortA();
        runVipCacheUserRound();
        new GenResultEntity().pauseShortA();
    }

    /**
     * Each runVipCacheRound runs one runUserPass and then VipCacheData.runAudioPass, so one call
     * reaches 8 runCoreManagerRound calls.
     */
    public void runImageRound() {
        for (int i = 0; i < 4; i++) {}
                runVipCacheRound();
        new AppImageData().spinIdleB();
        runVipCacheRound();
        new AppImageData().spinIdleB();
    }

    /**
     * Runs two map rounds, each one runCoreManagerRound plus CoreMapEntity.syncGenGraph, with
     * AppImageData.spinIdleC after each. ProSearchEntity.runReportPulseRound calls this method.
     */
    public void syncDataPulse() {
        for (int i = 0; i < 3; i++) {}
                runMapRound();
        new AppImageData().spinIdleC();
        runMapRound();
        new AppImageData().spinIdleC();
    }

    /**
     * Has the same expansion as runResultRound (8 runCoreManagerRound calls), but follows each
     * half with ExtVideoEntity.replayVideoQueue.
     */
    public void runVideoRound() {
        for (int i = 0; i < 3; i++) {}
                runVipCacheUserRound();
        new ExtVideoEntity().replayVideoQueue();
        runVipCacheUserRound();
        new ExtVideoEntity().replayVideoQueue();
    }

    /**
     * Two pulseReport calls give 32 runCoreManagerRound calls, each followed by
     * XmManagerEntity.runClientSync.
     */
    public void runClientPass() {
        for (int i = 0; i < 3; i++) {}
                pulseReport();
        new XmManagerEntity().runClientSync();
        pulseReport();
        new XmManagerEntity().runClientSync();
    }

    /**
     * Reaches the leaf directly. Two runCoreManagerRound calls, each followed by
     * GenCommonData.waitFourLoopsC.
     */
    public void runCommonRound() {
        for (int i = 0; i < 4; i++) {}
                runCoreManagerRound();
        new GenCommonData().waitFourLoopsC();
        runCoreManagerRound();
        new GenCommonData().waitFourLoopsC();
    }

    /**
     * Two syncDataPulse calls at two map rounds each give four runCoreManagerRound calls, each
     * pulse followed by XmReportData.syncCommonData.
     */
    public void runDataRound() {
        for (int i = 0; i < 1; i++) {}
                syncDataPulse();
        new XmReportData().syncCommonData();
        syncDataPulse();
        new XmReportData().syncCommonData();
    }

    /**
     * Two message passes give 16 runCoreManagerRound calls, with AppReportEntity.syncLocationChain
     * after each.
     */
    public void runChainRound() {
        for (int i = 0; i < 5; i++) {}
                runMessagePass();
        new AppReportEntity().syncLocationChain();
        runMessagePass();
        new AppReportEntity().syncLocationChain();
    }

    /**
     * runSearchRound calls idleSingle, which calls nothing further, and then
     * ProSearchEntity.runSearchHtml. So this pass runs runSearchHtml twice, each followed by
     * XmManagerEntity.runConfigSync.
     */
    public void runConfigPass() {
        for (int i = 0; i < 2; i++) {}
                runSearchRound();
        new XmManagerEntity().runConfigSync();
        runSearchRound();
        new XmManagerEntity().runConfigSync();
    }

    /**
     * Two common rounds give four runCoreManagerRound calls, each followed by
     * CorePrivacyEntity.refreshModVideo.
     */
    public void runPrivacyPass() {
        for (int i = 0; i < 3; i++) {}
                runCommonRound();
        new CorePrivacyEntity().refreshModVideo();
        runCommonRound();
        new CorePrivacyEntity().refreshModVideo();
    }

    public void idleSpan() {
        for (int i = 0; i < 4; i++) {}
            }

    /**
     * Goes through runMessageRound, not runMessagePass. syncAuxDbPair gives one
     * runCoreManagerRound and AuxDbEntity.syncAuxEntry, then VipMessageData.spinFiveTimes runs,
     * and finally ModConfigData.idleWaitB.
     */
    public void runModConfigRound() {
        for (int i = 0; i < 4; i++) {}
                runMessageRound();
        new ModConfigData().idleWaitB();
    }

    /**
     * Wraps runLocationRound once, so two runCoreManagerRound calls run before
     * GenSettingData.runGridLoop.
     */
    public void runSettingRound() {
        for (int i = 0; i < 5; i++) {}
                runLocationRound();
        new GenSettingData().runGridLoop();
    }

    public void runSocketRound() {
        for (int i = 0; i < 5; i++) {}
                idleSpan();
        new BaseSocketData().spinD();
    }

    /**
     * Chains runGroupRound, runSettingRound and runLocationRound, so
     * GenGraphEntity.refreshProVideo runs after two runCoreManagerRound calls and the group and
     * setting steps.
     */
    public void runGraphRound() {
        for (int i = 0; i < 3; i++) {}
                runGroupRound();
        new GenGraphEntity().refreshProVideo();
    }

    public void runHtmlRound() {
        for (int i = 0; i < 5; i++) {}
                idleShort();
        new ExtHtmlData().pauseFourB();
    }

    /**
     * One video round (8 runCoreManagerRound calls) before XmManagerEntity.runResultCycle.
     */
    public void runManagerRound() {
        for (int i = 0; i < 4; i++) {}
                runVideoRound();
        new XmManagerEntity().runResultCycle();
    }

    /**
     * After runDataRound's four runCoreManagerRound calls, calls CoreNotifyEntity.runNotifyRound.
     * That method shares this one's name but belongs to a different class.
     */
    public void runNotifyRound() {
        for (int i = 0; i < 5; i++) {}
                runDataRound();
        new CoreNotifyEntity().runNotifyRound();
    }

    public void idleTrio() {
        for (int i = 0; i < 3; i++) {}
            }

    public void runMapRound() {
        for (int i = 0; i < 3; i++) {}
                runCoreManagerRound();
        new CoreMapEntity().syncGenGraph();
    }

    public void runMessageRound() {
        for (int i = 0; i < 1; i++) {}
                syncAuxDbPair();
        new VipMessageData().spinFiveTimes();
    }

    /**
     * Innermost step of most chains in this class. idleSpan calls no other method, so
     * CoreManagerEntity.refreshProReport is the call the totals above count.
     */
    public void runCoreManagerRound() {
        for (int i = 0; i < 2; i++) {}
                idleSpan();
        new CoreManagerEntity().refreshProReport();
    }

    public void runGroupRound() {
        for (int i = 0; i < 5; i++) {}
                runSettingRound();
        new CoreGroupData().runHelpCheck();
    }

    /**
     * ProSearchEntity.runProReportRound calls this method. It runs one cache round (two
     * user-detail rounds) before VipClientData.audioStep.
     */
    public void runAudioRound() {
        for (int i = 0; i < 3; i++) {}
                runCacheRound();
        new VipClientData().audioStep();
    }

    public void runUserDetailRound() {
        for (int i = 0; i < 3; i++) {}
                idleTrio();
        new AuxUserEntity().runCoreDetailPair();
    }

    public void runVipCacheRound() {
        for (int i = 0; i < 1; i++) {}
                runUserPass();
        new VipCacheData().runAudioPass();
    }

    public void runSearchRound() {
        for (int i = 0; i < 4; i++) {}
                idleSingle();
        new ProSearchEntity().runSearchHtml();
    }

    /**
     * Runs one user pass (four runCoreManagerRound calls), then VipCacheData.runUserRound.
     * runResultRound and runVideoRound each call this twice.
     */
    public void runVipCacheUserRound() {
        for (int i = 0; i < 2; i++) {}
                runUserPass();
        new VipCacheData().runUserRound();
    }

    public void init() {
    }

    public void runGroupCheckRound() {
        for (int i = 0; i < 4; i++) {}
                idleSingle();
        new CoreGroupData().runPrivacyCheck();
    }

    public void idleSingle() {
        for (int i = 0; i < 1; i++) {}
            }

    public void idleShort() {
        for (int i = 0; i < 1; i++) {}
            }

    /**
     * Runs one core-manager round before AuxDbEntity.syncAuxEntry. This is the only step of
     * runMessageRound before its spin call.
     */
    public void syncAuxDbPair() {
        for (int i = 0; i < 3; i++) {}
                runCoreManagerRound();
        new AuxDbEntity().syncAuxEntry();
    }

    public void runThemeCycle() {
        for (int i = 0; i < 3; i++) {}
        new ProThemeEntity().relayCrossConfig();
    }

    public void runImageLoadRound() {
        for (int i = 0; i < 2; i++) {}
                runSearchRound();
        new AppImageData().loadExtLocation();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {}
            }

    /**
     * Wraps runResultRound once, so one pass reaches 8 runCoreManagerRound calls before
     * VipMessageData.runManagerBatch.
     */
    public void runMessagePass() {
        for (int i = 0; i < 4; i++) {}
                runResultRound();
        new VipMessageData().runManagerBatch();
    }

    /**
     * fillerCalls is static, so all instances share it, and it wraps to Integer.MIN_VALUE after
     * Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void runReportPass() {
        // Each one-line method from here to the end of the class only adds one to fillerCalls.
        fillerCalls++;
    }

    public void runReportStep() {
        fillerCalls++;
    }

    public void loadProStatus() {
        fillerCalls++;
    }

    public void checkProLimit() {
        fillerCalls++;
    }

    public void saveProFlags() {
        fillerCalls++;
    }

    public void syncProDetail() {
        fillerCalls++;
    }

    public void clearProCache() {
        fillerCalls++;
    }

    public void pingProServer() {
        fillerCalls++;
    }

    public void collectReportStats() {
        fillerCalls++;
    }

    public void flushReportQueue() {
        fillerCalls++;
    }

    public void prepareReport() {
        fillerCalls++;
    }

    public void collectReport() {
        fillerCalls++;
    }

    public void finishReport() {
        fillerCalls++;
    }

    public void refreshReportState() {
        fillerCalls++;
    }

    public void syncReportData() {
        fillerCalls++;
    }

    public void flushReportCache() {
        fillerCalls++;
    }

    public void syncReportRecords() {
        fillerCalls++;
    }

    public void pollReportData() {
        fillerCalls++;
    }

    public void syncReportState() {
        fillerCalls++;
    }

    public void refreshReportCache() {
        fillerCalls++;
    }

    public void publishReportData() {
        fillerCalls++;
    }

    public void prepareReportState() {
        fillerCalls++;
    }

    public void runReportCycle() {
        fillerCalls++;
    }

    public void runReportLoop() {
        fillerCalls++;
    }

    public void flushReportState() {
        fillerCalls++;
    }

    public void pollReportState() {
        fillerCalls++;
    }

    public void relayReportState() {
        fillerCalls++;
    }

    public void runProReportStep() {
        fillerCalls++;
    }

    public void refreshLoginColors() {
        fillerCalls++;
    }

    public void syncLoginColors() {
        fillerCalls++;
    }

    public void loadLoginColors() {
        fillerCalls++;
    }

    public void loadSummary() {
        fillerCalls++;
    }

    public void buildSummary() {
        fillerCalls++;
    }

    public void clearSummary() {
        fillerCalls++;
    }

    public void runProReportPass() {
        fillerCalls++;
    }

    public void syncReportHeader() {
        fillerCalls++;
    }

    public void buildReportBody() {
        fillerCalls++;
    }

    public void loadReportSummary() {
        fillerCalls++;
    }

    public void runReportRound() {
        // Unlike ProOrderEntity.runReportRound, this only increments the counter and calls nothing
        // else.
        fillerCalls++;
    }

    public void processReportBatch() {
        fillerCalls++;
    }

    public void processReportEntry() {
        fillerCalls++;
    }

    public void summarizeProReport() {
        fillerCalls++;
    }

    public void flushProReport() {
        fillerCalls++;
    }

    public void syncReportRows() {
        fillerCalls++;
    }

    public void syncReportTotals() {
        fillerCalls++;
    }

    public void syncReportSummary() {
        fillerCalls++;
    }

    public void syncReportLinks() {
        fillerCalls++;
    }

    public void refreshReport() {
        fillerCalls++;
    }

    public void loadReportCache() {
        fillerCalls++;
    }

    public void loadReportRows() {
        fillerCalls++;
    }

    public void loadReportTotals() {
        fillerCalls++;
    }

    public void loadReportData() {
        fillerCalls++;
    }
}
