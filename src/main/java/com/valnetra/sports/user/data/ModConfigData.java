/*
 * Chains step methods of this class with calls on newly created objects of other classes of this
 * package, in fixed orders, alongside one-line methods that only increment a static counter. The
 * common path inside the class ends at runCacheRound, reached through runMapManager, runProReport
 * and runNotifyMessage, so most relay methods invoke VipCacheData.runCommonRound several times.
 * Within the class no method calls back into one of its callers.
 */
package com.valnetra.sports.user.data;

public class ModConfigData {
    /**
     * Fixed starting values set per instance; none of the methods shown change them.
     */
    int maxRetries = 95;
    int bufferDepth = 20;
    int sessionLimit = 35;
    int workerCount = 11;
    int quotaUnits = 81;
    int tagLimit = 27;
    int windowSize = 43;
    int levelCount = 5;
    int slotCount = 26;
    int maxEntries = 95;

    public void runThemeRelay() {
        for (int i = 0; i < 1; i++) {
        }
        idleBeforeTheme();
        new ProThemeEntity().relayXmFile();
        idleBeforeTheme();
        new ProThemeEntity().relayXmFile();
    }

    public void repeatUserCache() {
        for (int i = 0; i < 1; i++) {
        }
        new CoreUserData().runCachePass();
        new CoreUserData().runCachePass();
    }

    /**
     * runUserPrivacy runs twice, each making two runNotifyMessage calls, so one call here reaches
     * VipCacheData.runCommonRound 2 × 2 = 4 times, with two ProEntityData relays interleaved.
     */
    public void runEntityDataRelay() {
        for (int i = 0; i < 4; i++) {
        }
        runUserPrivacy();
        new ProEntityData().runEntityRelay();
        runUserPrivacy();
        new ProEntityData().runEntityRelay();
    }

    /**
     * Gives the order cache round, app report, cache round, app report, each on new objects.
     */
    public void runNotifyReport() {
        for (int i = 0; i < 2; i++) {
        }
        runCacheRound();
        new CoreNotifyEntity().refreshAppReport();
        runCacheRound();
        new CoreNotifyEntity().refreshAppReport();
    }

    public void runUserPrivacy() {
        for (int i = 0; i < 2; i++) {
        }
        runNotifyMessage();
        new CoreUserData().runPrivacyPass();
        runNotifyMessage();
        new CoreUserData().runPrivacyPass();
    }

    public void runProReport() {
        for (int i = 0; i < 3; i++) {
        }
        runMapManager();
        new ProReportData().runReportPass();
    }

    /**
     * Effects for one call, in order: runCommonRound, CoreMapEntity.refreshXmManager,
     * ProReportData.runReportPass, then CoreNotifyEntity.refreshVipMessage, since each caller
     * finishes its inner step before its own call.
     */
    public void runNotifyMessage() {
        for (int i = 0; i < 2; i++) {
        }
        runProReport();
        new CoreNotifyEntity().refreshVipMessage();
    }

    public void idleBeforeTheme() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runMapManager() {
        for (int i = 0; i < 2; i++) {
        }
        runCacheRound();
        new CoreMapEntity().refreshXmManager();
    }

    public void runContactFiles() {
        for (int i = 0; i < 3; i++) {
        }
        runEntityDataRelay();
        new CoreContactData().runFileSync();
    }

    public void runVideoContacts() {
        for (int i = 0; i < 1; i++) {
        }
        runUserPrivacy();
        new ExtVideoEntity().refreshContacts();
    }

    /**
     * Through runContactFiles and runEntityDataRelay, one call makes four runCommonRound calls and
     * two runEntityRelay calls, then runFileSync, and runCoreOrderCycle runs last.
     */
    public void runCommonOrder() {
        for (int i = 0; i < 1; i++) {
        }
        runContactFiles();
        new GenCommonData().runCoreOrderCycle();
    }

    public void repeatLayoutWarmup() {
        for (int i = 0; i < 3; i++) {
        }
        new AuxCacheEntity().warmLayoutPool();
    }

    public void runFeedbackPayCheck() {
        for (int i = 0; i < 4; i++) {
        }
        idleTwoSteps();
        new ExtFeedbackEntity().runPayCheckPass();
    }

    public void runCacheRound() {
        for (int i = 0; i < 2; i++) {
        }
        idleTwoSteps();
        new VipCacheData().runCommonRound();
    }

    public void init() {
    }

    public void runMapImage() {
        for (int i = 0; i < 3; i++) {
        }
        runNotifySearch();
        new CoreMapEntity().refreshAppImage();
    }

    public void idleTwoSteps() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runGroupUserCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runNotifyMessage();
        new CoreGroupData().runUserCheck();
    }

    public void runMessageGrid() {
        for (int i = 0; i < 4; i++) {
        }
        runNotifySearch();
        new VipMessageData().runGridLeaf();
    }

    public void idleOneStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Both relayXmFile calls from runThemeRelay finish before syncProSearch; runMapImage and
     * runMessageGrid reach this path first.
     */
    public void runNotifySearch() {
        for (int i = 0; i < 5; i++) {
        }
        runThemeRelay();
        new CoreNotifyEntity().syncProSearch();
    }

    /**
     * Static, so one count is shared across all instances; each one-line method below adds one per
     * call.
     */
    private static int fillerCalls;

    public void runFeedbackChain() {
        fillerCalls++;
    }

    public void runCommonChain() {
        fillerCalls++;
    }

    public void runNotifyTail() {
        fillerCalls++;
    }

    public void runCacheLink() {
        fillerCalls++;
    }

    public void runUserChain() {
        fillerCalls++;
    }

    public void runMapTail() {
        fillerCalls++;
    }

    public void runMessageTailB() {
        fillerCalls++;
    }

    public void runReportLink() {
        fillerCalls++;
    }

    public void runGroupChain() {
        fillerCalls++;
    }

    public void runNetworkPass() {
        fillerCalls++;
    }

    public void runVideoLink() {
        fillerCalls++;
    }

    public void idleWaitC() {
        fillerCalls++;
    }

    public void idleWaitA() {
        fillerCalls++;
    }

    public void idleWaitB() {
        fillerCalls++;
    }

    /**
     * These read, parse, validate, merge, apply and save methods each add one to the counter and
     * nothing more, so their call order makes no difference.
     */
    public void readModuleConfig() {
        fillerCalls++;
    }

    public void parseModuleConfig() {
        fillerCalls++;
    }

    public void validateModuleConfig() {
        fillerCalls++;
    }

    public void mergeModuleConfig() {
        fillerCalls++;
    }

    public void applyModuleConfig() {
        fillerCalls++;
    }

    public void saveModuleConfig() {
        fillerCalls++;
    }

    public void runNotifyLink() {
        fillerCalls++;
    }

    public void runEntityChain() {
        fillerCalls++;
    }

    public void reloadUserState() {
        fillerCalls++;
    }

    public void runThemeChain() {
        fillerCalls++;
    }

    public void runContactChain() {
        fillerCalls++;
    }

    /**
     * runConfigOne through runConfigSix likewise only increment the shared counter.
     */
    public void runConfigOne() {
        fillerCalls++;
    }

    public void runConfigTwo() {
        fillerCalls++;
    }

    public void runConfigThree() {
        fillerCalls++;
    }

    public void runConfigFour() {
        fillerCalls++;
    }

    public void runConfigFive() {
        fillerCalls++;
    }

    public void runConfigSix() {
        fillerCalls++;
    }
}
