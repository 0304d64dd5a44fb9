/*
 * Groups public routines that each run a fixed sequence of calls. Each routine that does work
 * counts through a local loop with an empty body, then invokes one method on a newly built helper
 * object from the same package; all but recurseAuxUser first call another method of this class.
 * Some routines run that pair twice. Calls nest: reportAppStatus, refreshAppConfig,
 * refreshModConfig and refreshVipMessages form one chain. runProOrderCycle, refreshXmReport,
 * runCoreOrderCycle and recurseAuxUser form another. Instances hold only fixed integer fields, and
 * the trailing one-line methods share a single static counter.
 */
package com.valnetra.sports.user.data;

public class GenCommonData {
    /**
     * These are package-private values set at construction. No method in this class assigns them,
     * so every new instance starts with the same eighteen numbers.
     */
    int countSlot1 = 78;
    int countSlot2 = 86;
    int countSlot3 = 5;
    int countSlot4 = 35;
    int countSlot5 = 92;
    int countSlot6 = 79;
    int countSlot7 = 12;
    int countSlot8 = 16;
    int countSlot9 = 34;
    int countSlot10 = 97;
    int countSlot11 = 93;
    int countSlot12 = 62;
    int countSlot13 = 15;
    int countSlot14 = 57;
    int countSlot15 = 74;
    int countSlot16 = 34;
    int countSlot17 = 76;
    int countSlot18 = 2;

    /**
     * Each reportAppStatus call runs refreshAppConfig once, and that reaches
     * VipMessageData.runViewBatch twice. With two reportAppStatus calls here, one refresh triggers
     * runViewBatch four times. The order is runViewBatch, runViewBatch, sendPayTertiary,
     * sendPaySingle, and then that sequence again.
     */
    public void refreshAppReport() {
        for (int tempLoopA = 0; tempLoopA < 3; tempLoopA++) {
        }
        reportAppStatus();
        new AppReportEntity().sendPaySingle();
        reportAppStatus();
        new AppReportEntity().sendPaySingle();
    }

    /**
     * Alternates waitFourLoops with syncCoreUsers twice. Each round builds its own ModAdapterData
     * instead of reusing one across the two syncs.
     */
    public void refreshModAdapter() {
        for (int tempLoopC = 0; tempLoopC < 1; tempLoopC++) {
        }
        waitFourLoops();
        new ModAdapterData().syncCoreUsers();
        waitFourLoops();
        new ModAdapterData().syncCoreUsers();
    }

    public void refreshVipMessages() {
        for (int tempLoopD = 0; tempLoopD < 3; tempLoopD++) {
        }
        waitTwoLoops();
        new VipMessageData().runViewBatch();
        waitTwoLoops();
        new VipMessageData().runViewBatch();
    }

    /**
     * Calls refreshAppConfig twice, so one pass reaches refreshModConfig twice and
     * VipMessageData.runViewBatch four times. The two syncCoreManager calls are interleaved
     * between them.
     */
    public void refreshCoreHelp() {
        for (int tempLoopE = 0; tempLoopE < 5; tempLoopE++) {
        }
        refreshAppConfig();
        new CoreHelpData().syncCoreManager();
        refreshAppConfig();
        new CoreHelpData().syncCoreManager();
    }

    /**
     * Each runCoreOrderCycle goes through recurseAuxUser before CoreOrderData.pollExtFeedback. A
     * round is therefore runCoreDetailPair, pollExtFeedback, then relayFtXn, and the round runs
     * twice.
     */
    public void refreshProLog() {
        for (int tempLoopF = 0; tempLoopF < 3; tempLoopF++) {
        }
        runCoreOrderCycle();
        new ProLogEntity().relayFtXn();
        runCoreOrderCycle();
        new ProLogEntity().relayFtXn();
    }

    /**
     * Each refreshExtFeedback runs the full runProOrderCycle chain, so this method drives
     * refreshXmReport, runCoreOrderCycle and recurseAuxUser twice each. waitShortPause and
     * runServerSyncTwice follow each round.
     */
    public void refreshBaseVideo() {
        for (int tempLoopG = 0; tempLoopG < 1; tempLoopG++) {
        }
        refreshExtFeedback();
        new BaseVideoData().runServerSyncTwice();
        refreshExtFeedback();
        new BaseVideoData().runServerSyncTwice();
    }

    public void refreshVipClient() {
        for (int tempLoopH = 0; tempLoopH < 2; tempLoopH++) {
        }
        waitFiveLoops();
        new VipClientData().syncVipClientPass();
        waitFiveLoops();
        new VipClientData().syncVipClientPass();
    }

    /**
     * Counts a local index from 0 to 3 and returns without reading or writing any field.
     * waitFourLoopsB and waitFourLoopsC do the same.
     */
    public void waitFourLoops() {
        for (int tempLoopI = 0; tempLoopI < 4; tempLoopI++) {
        }
    }

    /**
     * refreshXmReport runs to completion first, covering runCoreOrderCycle and
     * XmReportData.updateGraphEntity. Only then does ProOrderEntity.refreshProOrderPass run.
     */
    public void runProOrderCycle() {
        for (int tempLoopJ = 0; tempLoopJ < 3; tempLoopJ++) {
        }
        refreshXmReport();
        new ProOrderEntity().refreshProOrderPass();
    }

    public void recurseAuxUser() {
        for (int tempLoopK = 0; tempLoopK < 1; tempLoopK++) {
        }
        new AuxUserEntity().runCoreDetailPair();
    }

    public void waitFourLoopsB() {
        for (int tempLoopL = 0; tempLoopL < 4; tempLoopL++) {
        }
    }

    /**
     * refreshAppReport runs its whole chain first, including four runViewBatch calls. Only then
     * does ModAdapterData.refreshModComponents run.
     */
    public void refreshAppModule() {
        for (int tempLoopM = 0; tempLoopM < 2; tempLoopM++) {
        }
        refreshAppReport();
        new ModAdapterData().refreshModComponents();
    }

    public void refreshXmGrid() {
        for (int tempLoopN = 0; tempLoopN < 1; tempLoopN++) {
        }
        refreshXmReport();
        new XmGridData().runAuxDbCycle();
    }

    public void waitFiveLoops() {
        for (int tempLoopO = 0; tempLoopO < 5; tempLoopO++) {
        }
    }

    /**
     * This is the shared innermost step of the order chain: refreshXmReport and refreshProLog both
     * reach AuxUserEntity.runCoreDetailPair and then CoreOrderData.pollExtFeedback through it.
     */
    public void runCoreOrderCycle() {
        for (int tempLoopP = 0; tempLoopP < 1; tempLoopP++) {
        }
        recurseAuxUser();
        new CoreOrderData().pollExtFeedback();
    }

    public void waitFourLoopsC() {
        for (int tempLoopQ = 0; tempLoopQ < 4; tempLoopQ++) {
        }
    }

    /**
     * runProOrderCycle completes its nested report and order steps before
     * ExtLocationEntity.runComponentOnce is invoked.
     */
    public void runProGenCycle() {
        for (int tempLoopR = 0; tempLoopR < 2; tempLoopR++) {
        }
        runProOrderCycle();
        new ExtLocationEntity().runComponentOnce();
    }

    /**
     * The body is empty, so an instance needs no setup before its other methods are called.
     */
    public void init() {
    }

    public void refreshModSocket() {
        for (int tempLoopS = 0; tempLoopS < 2; tempLoopS++) {
        }
        // refreshModAdapter runs both of its ModAdapterData syncs before GenSocketData.syncAuxDb.
        refreshModAdapter();
        new GenSocketData().syncAuxDb();
    }

    public void refreshModConfig() {
        for (int tempLoopT = 0; tempLoopT < 2; tempLoopT++) {
        }
        refreshVipMessages();
        new ModConfigData().runFeedbackChain();
    }

    public void refreshGenView() {
        for (int tempLoopU = 0; tempLoopU < 5; tempLoopU++) {
        }
        waitTwoLoops();
        new GenViewEntity().probeLocationTwice();
    }

    /**
     * runCoreOrderCycle runs first, so runCoreDetailPair and pollExtFeedback both complete before
     * updateGraphEntity.
     */
    public void refreshXmReport() {
        for (int tempLoopV = 0; tempLoopV < 3; tempLoopV++) {
        }
        runCoreOrderCycle();
        new XmReportData().updateGraphEntity();
    }

    public void refreshExtFeedback() {
        for (int tempLoopW = 0; tempLoopW < 4; tempLoopW++) {
        }
        runProOrderCycle();
        new ExtFeedbackEntity().waitShortPause();
    }

    public void waitTwoLoops() {
        for (int tempLoopX = 0; tempLoopX < 2; tempLoopX++) {
        }
    }

    /**
     * refreshAppConfig completes its chain down to VipMessageData.runViewBatch before
     * sendPayTertiary is issued.
     */
    public void reportAppStatus() {
        for (int tempLoopY = 0; tempLoopY < 5; tempLoopY++) {
        }
        refreshAppConfig();
        new AppReportEntity().sendPayTertiary();
    }

    public void refreshAuxPay() {
        for (int tempLoopZ = 0; tempLoopZ < 3; tempLoopZ++) {
        }
        runProOrderCycle();
        new AuxPayEntity().runAuxDbNotify();
    }

    /**
     * refreshProLog, with its two order cycles and two relayFtXn calls, finishes before
     * CoreMapEntity.refreshAuxDb.
     */
    public void refreshCoreMap() {
        for (int tempLoopAA = 0; tempLoopAA < 3; tempLoopAA++) {
        }
        refreshProLog();
        new CoreMapEntity().refreshAuxDb();
    }

    /**
     * Goes through refreshModConfig and refreshVipMessages. As a result, runViewBatch runs twice
     * and then runFeedbackChain runs once, before AppConfigEntity.refreshResultCache.
     */
    public void refreshAppConfig() {
        for (int tempLoopAB = 0; tempLoopAB < 4; tempLoopAB++) {
        }
        refreshModConfig();
        new AppConfigEntity().refreshResultCache();
    }

    /**
     * The field is static, so one count is shared by every instance of this class. Each one-line
     * method below adds one to it. Being a plain int, it wraps to a negative value after
     * Integer.MAX_VALUE increments.
     */
    private static int fillerCalls;

    public void refreshHtmlGroup() {
        fillerCalls++;
    }

    public void runCommonPass() {
        fillerCalls++;
    }

    public void refreshCommonData() {
        fillerCalls++;
    }

    public void waitCommonLoops() {
        fillerCalls++;
    }

    public void prepareCommonState() {
        fillerCalls++;
    }

    public void loadCommonConfig() {
        fillerCalls++;
    }

    public void syncCommonData() {
        fillerCalls++;
    }

    public void refreshCommonCache() {
        fillerCalls++;
    }

    public void applyCommonSettings() {
        fillerCalls++;
    }

    public void prepareCommon() {
        fillerCalls++;
    }

    public void loadCommon() {
        fillerCalls++;
    }

    public void applyCommon() {
        fillerCalls++;
    }

    public void checkCommon() {
        fillerCalls++;
    }

    public void mergeCommon() {
        fillerCalls++;
    }

    public void clearCommon() {
        fillerCalls++;
    }

    public void parseCommon() {
        fillerCalls++;
    }

    public void normalizeCommon() {
        fillerCalls++;
    }

    public void cacheCommon() {
        fillerCalls++;
    }

    public void refreshCommon() {
        fillerCalls++;
    }

    public void loadCommonList() {
        fillerCalls++;
    }

    public void scanCommonList() {
        fillerCalls++;
    }

    public void refreshCommonState() {
        fillerCalls++;
    }

    public void cacheCommonList() {
        fillerCalls++;
    }

    public void startCommonTask() {
        fillerCalls++;
    }

    public void bindCommonTask() {
        fillerCalls++;
    }

    public void syncCommonState() {
        fillerCalls++;
    }

    public void runCommonStep() {
        fillerCalls++;
    }

    public void refreshSearchCache() {
        fillerCalls++;
    }
}
