/*
 * Object holding a set of integer settings and a large set of call methods with no return values.
 * Each relay or recurse method first runs a counting loop with an empty body. It then calls other
 * methods of this class and/or methods on newly created instances of classes in the same package,
 * so one top call expands into a fixed tree of calls. The spin methods only run their loop. The
 * remaining methods only add one to a static counter shared by every instance. init does nothing,
 * so an instance is usable right after construction.
 */
package com.valnetra.sports.user.data;

public class AuxDbEntity {
    /**
     * Package-private with fixed starting values, so classes in this package can read or overwrite
     * them directly on an instance.
     */
    int cacheLimit = 17;
    int queueDepth = 74;
    int threadCount = 9;
    int batchSize = 80;
    int windowSize = 9;
    int groupCount = 2;
    int pageSize = 73;
    int maxRetries = 55;
    int timeoutSeconds = 14;
    int chunkSize = 75;
    int levelCount = 51;
    int slotCount = 98;
    int offsetValue = 40;
    int shiftCount = 5;

    /**
     * Expands to two spinFiveB calls and two searchAppEntity calls, each on its own new
     * ExtServerData.
     */
    public void relayServerRound() {
        int a = 0;
        for (a = 0; a < 3; a += 1) {
        }
        spinFiveB();
        new com.valnetra.sports.user.data.ExtServerData().searchAppEntity();
        spinFiveB();
        new com.valnetra.sports.user.data.ExtServerData().searchAppEntity();
    }

    /**
     * Each relaySocketPass reaches relayClientPass, which leads to four ExtFeedbackEntity waits.
     * Two passes therefore give eight waits, plus two runOrderSync calls on separate
     * ProOrderEntity instances.
     */
    public void relayOrderRound() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
        relaySocketPass();
        new com.valnetra.sports.user.data.ProOrderEntity().runOrderSync();
        relaySocketPass();
        new com.valnetra.sports.user.data.ProOrderEntity().runOrderSync();
    }

    /**
     * Only two runOrderSync calls on two new instances; nothing else in this class is called.
     */
    public void recurseOrderRound() {
        int a = 0;
        for (a = 0; a < 3; a += 1) {
        }
        new com.valnetra.sports.user.data.ProOrderEntity().runOrderSync();
        new com.valnetra.sports.user.data.ProOrderEntity().runOrderSync();
    }

    /**
     * Each relayHelpRound goes through relaySearchPass and relayPrivacyRound into
     * relayFeedbackRound. Two rounds therefore yield four ExtFeedbackEntity waits along with two
     * refreshProAudio calls.
     */
    public void relayGraphRound() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
        relayHelpRound();
        new com.valnetra.sports.user.data.GenGraphEntity().refreshProAudio();
        relayHelpRound();
        new com.valnetra.sports.user.data.GenGraphEntity().refreshProAudio();
    }

    /**
     * Two relayServerRound calls give four searchAppEntity calls, followed by two runGraphCheck
     * calls on fresh CoreDetailEntity objects.
     */
    public void relayDetailRound() {
        int a = 0;
        for (a = 0; a < 4; a += 1) {
        }
        relayServerRound();
        new com.valnetra.sports.user.data.CoreDetailEntity().runGraphCheck();
        relayServerRound();
        new com.valnetra.sports.user.data.CoreDetailEntity().runGraphCheck();
    }

    /**
     * Two relayFeedbackRound calls make four waitIdlePause calls, interleaved with two
     * runMessageRound calls.
     */
    public void relayHtmlRound() {
        int a = 0;
        for (a = 0; a < 2; a += 1) {
        }
        relayFeedbackRound();
        new com.valnetra.sports.user.data.ExtHtmlData().runMessageRound();
        relayFeedbackRound();
        new com.valnetra.sports.user.data.ExtHtmlData().runMessageRound();
    }

    public void relayFeedbackRound() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
        spinFiveD();
        new com.valnetra.sports.user.data.ExtFeedbackEntity().waitIdlePause();
        spinFiveD();
        new com.valnetra.sports.user.data.ExtFeedbackEntity().waitIdlePause();
    }

    /**
     * Worked count: two relayDetailRound calls each run relayServerRound twice, and each of those
     * calls searchAppEntity twice. That gives 2 × 2 × 2 = 8 searchAppEntity calls, plus 4
     * runGraphCheck and 2 runClientSync.
     */
    public void relayGenRound() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
        relayDetailRound();
        new com.valnetra.sports.user.data.VipClientData().runClientSync();
        relayDetailRound();
        new com.valnetra.sports.user.data.VipClientData().runClientSync();
    }

    public void relayManagerRound() {
        int a = 0;
        for (a = 0; a < 4; a += 1) {
        }
        relayCacheRound();
        new com.valnetra.sports.user.data.XmManagerEntity().runVipCacheCycle();
        relayCacheRound();
        new com.valnetra.sports.user.data.XmManagerEntity().runVipCacheCycle();
    }

    /**
     * relayExtGroupRound reaches relayGenRound through relayGroupPass, so two rounds give 16
     * searchAppEntity calls and 2 refreshProOrder calls.
     */
    public void relayGroupRound() {
        int a = 0;
        for (a = 0; a < 4; a += 1) {
        }
        relayExtGroupRound();
        new com.valnetra.sports.user.data.GenGraphEntity().refreshProOrder();
        relayExtGroupRound();
        new com.valnetra.sports.user.data.GenGraphEntity().refreshProOrder();
    }

    /**
     * Each relayCommonPass runs relayEntityRound and then refreshHtmlGroup, so two passes give two
     * runEntityCheck calls and two runClientSync calls.
     */
    public void relayCommonRound() {
        int a = 0;
        for (a = 0; a < 4; a += 1) {
        }
        relayCommonPass();
        new com.valnetra.sports.user.data.VipClientData().runClientSync();
        relayCommonPass();
        new com.valnetra.sports.user.data.VipClientData().runClientSync();
    }

    /**
     * Each relayAppRound reaches relayClientPass through relaySearchRound; spinH runs on a new
     * BaseSocketData after each round.
     */
    public void relaySocketRound() {
        int a = 0;
        for (a = 0; a < 3; a += 1) {
        }
        relayAppRound();
        new com.valnetra.sports.user.data.BaseSocketData().spinH();
        relayAppRound();
        new com.valnetra.sports.user.data.BaseSocketData().spinH();
    }

    public void pollViewOnce() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
        spinFiveC();
        new com.valnetra.sports.user.data.GenViewEntity().syncReports();
    }

    /**
     * The loop body is empty, so the call returns without changing any field or the counter.
     */
    public void spinFiveB() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
    }

    public void recurseUserRound() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
        new com.valnetra.sports.user.data.AuxUserEntity().runXmManagerAlt();
    }

    /**
     * Runs relayFeedbackRound once (two waits), then one refreshModVideo.
     */
    public void relayPrivacyRound() {
        int a = 0;
        for (a = 0; a < 2; a += 1) {
        }
        relayFeedbackRound();
        new com.valnetra.sports.user.data.CorePrivacyEntity().refreshModVideo();
    }

    public void spinOne() {
        int a = 0;
        for (a = 0; a < 1; a += 1) {
        }
    }

    public void relayAudioRound() {
        int a = 0;
        for (a = 0; a < 2; a += 1) {
        }
        relayHtmlRound();
        new com.valnetra.sports.user.data.ProAudioEntity().runFilePass();
    }

    public void relayEntityRound() {
        int a = 0;
        for (a = 0; a < 3; a += 1) {
        }
        spinFiveC();
        new com.valnetra.sports.user.data.ProEntityData().runEntityCheck();
    }

    public void relayThemeRound() {
        int a = 0;
        for (a = 0; a < 4; a += 1) {
        }
        spinTwo();
        new com.valnetra.sports.user.data.AppSearchEntity().searchAppSync();
    }

    public void spinTwo() {
        int a = 0;
        for (a = 0; a < 2; a += 1) {
        }
    }

    public void relayAudioPass() {
        int a = 0;
        for (a = 0; a < 3; a += 1) {
        }
        relayHtmlRound();
        new com.valnetra.sports.user.data.ProAudioEntity().runManagerPass();
    }

    public void relayExtGroupRound() {
        int a = 0;
        for (a = 0; a < 1; a += 1) {
        }
        relayGroupPass();
        new com.valnetra.sports.user.data.ExtGroupEntity().validateOrderPass();
    }

    public void relaySearchRound() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
        relayClientPass();
        new com.valnetra.sports.user.data.ModAdapterData().searchProSearch();
    }

    public void spinTwoB() {
        int a = 0;
        for (a = 0; a < 2; a += 1) {
        }
    }

    public void relayCommonPass() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
        relayEntityRound();
        new com.valnetra.sports.user.data.GenCommonData().refreshHtmlGroup();
    }

    public void spinFiveD() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
    }

    public void relayConfigRound() {
        int a = 0;
        for (a = 0; a < 1; a += 1) {
        }
        spinThree();
        new com.valnetra.sports.user.data.ModConfigData().runFeedbackChain();
    }

    public void relayUserRound() {
        int a = 0;
        for (a = 0; a < 2; a += 1) {
        }
        spinFiveC();
        new com.valnetra.sports.user.data.CoreUserData().waitLongDelay();
    }

    /**
     * Empty; calling it leaves the fields at their declared values.
     */
    public void init() {
    }

    /**
     * Reaches four ExtFeedbackEntity waits through relayClientPass, then one spinB on a fresh
     * BaseSocketData.
     */
    public void relaySocketPass() {
        int a = 0;
        for (a = 0; a < 2; a += 1) {
        }
        relayClientPass();
        new com.valnetra.sports.user.data.BaseSocketData().spinB();
    }

    public void relayHelpRound() {
        int a = 0;
        for (a = 0; a < 2; a += 1) {
        }
        relaySearchPass();
        new com.valnetra.sports.user.data.CoreHelpData().runHelpSync();
    }

    public void spinThree() {
        int a = 0;
        for (a = 0; a < 3; a += 1) {
        }
    }

    /**
     * spinFiveC has no effect on state, so the only outside effect is runAudioRound on a new
     * VipCacheData.
     */
    public void relayCacheRound() {
        int a = 0;
        for (a = 0; a < 4; a += 1) {
        }
        spinFiveC();
        new com.valnetra.sports.user.data.VipCacheData().runAudioRound();
    }

    public void relayThemeSecond() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
        relayThemeRound();
        new com.valnetra.sports.user.data.ProThemeEntity().relayFsGenView();
    }

    public void relayGroupPass() {
        int a = 0;
        for (a = 0; a < 2; a += 1) {
        }
        relayGenRound();
        new com.valnetra.sports.user.data.CoreGroupData().runGroupLoad();
    }

    /**
     * Goes through relayAudioPass into relayHtmlRound, which gives four waits and two
     * runMessageRound calls. It then calls runManagerPass and finally runClientStep.
     */
    public void relayClientPass() {
        int a = 0;
        for (a = 0; a < 2; a += 1) {
        }
        relayAudioPass();
        new com.valnetra.sports.user.data.VipClientData().runClientStep();
    }

    public void spinFiveC() {
        int a = 0;
        for (a = 0; a < 5; a += 1) {
        }
    }

    /**
     * The steps run in order: relayPrivacyRound first (two waits and refreshModVideo), then
     * searchProLoad on a new ProSearchEntity.
     */
    public void relaySearchPass() {
        int a = 0;
        for (a = 0; a < 3; a += 1) {
        }
        relayPrivacyRound();
        new com.valnetra.sports.user.data.ProSearchEntity().searchProLoad();
    }

    public void relayAppRound() {
        int a = 0;
        for (a = 0; a < 2; a += 1) {
        }
        relaySearchRound();
        new com.valnetra.sports.user.data.AppSearchEntity().searchAppLoad();
    }

    /**
     * relayCommonRound runs first, giving two runEntityCheck calls and two runClientSync calls;
     * idleWaitThree on a new AuxPayEntity runs last.
     */
    public void relayPayRound() {
        int a = 0;
        for (a = 0; a < 3; a += 1) {
        }
        relayCommonRound();
        new com.valnetra.sports.user.data.AuxPayEntity().idleWaitThree();
    }

    /**
     * Static, so all instances share one count; each counter method below adds exactly one, and
     * past Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
     */
    private static int fillerCalls;

    /**
     * Like every counter method here, it touches only the shared count, so the order or repetition
     * of these calls changes nothing but that total.
     */
    public void flushDbState() {
        fillerCalls++;
    }

    public void runDbPass() {
        fillerCalls++;
    }

    public void runDbStep() {
        fillerCalls++;
    }

    public void runDbCycle() {
        fillerCalls++;
    }

    public void runDbMaintenance() {
        fillerCalls++;
    }

    public void runDbCheck() {
        fillerCalls++;
    }

    public void runDbSync() {
        fillerCalls++;
    }

    public void runDbFlush() {
        fillerCalls++;
    }

    public void runDbRefresh() {
        fillerCalls++;
    }

    public void runDbWarmup() {
        fillerCalls++;
    }

    public void syncDbRecords() {
        fillerCalls++;
    }

    public void compactDbTables() {
        fillerCalls++;
    }

    public void flushDbJournal() {
        fillerCalls++;
    }

    public void prepareDbState() {
        fillerCalls++;
    }

    public void loadDbEntries() {
        fillerCalls++;
    }

    public void syncDbEntries() {
        fillerCalls++;
    }

    public void refreshDbIndex() {
        fillerCalls++;
    }

    public void applyDbChanges() {
        fillerCalls++;
    }

    public void refreshHelpTable() {
        fillerCalls++;
    }

    public void trimHelpCache() {
        fillerCalls++;
    }

    public void syncHelpStatus() {
        fillerCalls++;
    }

    public void verifyHelpEntries() {
        fillerCalls++;
    }

    public void pollHelpQueue() {
        fillerCalls++;
    }

    public void idleWaitHelp() {
        fillerCalls++;
    }

    public void syncAuxEntry() {
        fillerCalls++;
    }

    public void runDbTask() {
        fillerCalls++;
    }

    public void syncAuxDb() {
        fillerCalls++;
    }

    public void checkDbState() {
        fillerCalls++;
    }

    public void runAuxDbFirst() {
        fillerCalls++;
    }

    public void runAuxDbSecond() {
        fillerCalls++;
    }

    public void runAuxDbThird() {
        fillerCalls++;
    }

    public void refreshEditLocation() {
        fillerCalls++;
    }

    public void syncEditLocation() {
        fillerCalls++;
    }

    public void loadEditLocation() {
        fillerCalls++;
    }

    public void applyEditLocation() {
        fillerCalls++;
    }

    public void runDbProbe() {
        fillerCalls++;
    }

    public void flushDbCache() {
        fillerCalls++;
    }

    public void runAuxDbFourth() {
        fillerCalls++;
    }

    /**
     * Opening does not create a session object; this and closeDbSession each only add one to the
     * shared count, so unbalanced open and close calls leave no other trace.
     */
    public void openDbSession() {
        fillerCalls++;
    }

    public void queryDbRows() {
        fillerCalls++;
    }

    public void compactDbStore() {
        fillerCalls++;
    }

    public void closeDbSession() {
        fillerCalls++;
    }

    /**
     * The open, read, write and close pass calls are independent and need no particular order.
     */
    public void openDbPass() {
        fillerCalls++;
    }

    public void readDbPass() {
        fillerCalls++;
    }

    public void writeDbPass() {
        fillerCalls++;
    }

    public void closeDbPass() {
        fillerCalls++;
    }

    public void saveDbRecord() {
        fillerCalls++;
    }

    public void refreshAuxDbStatus() {
        fillerCalls++;
    }

    public void syncAuxDbStatus() {
        fillerCalls++;
    }

    public void runDbDelta() {
        fillerCalls++;
    }

    public void refreshDbCache() {
        fillerCalls++;
    }

    public void syncAuxRecord() {
        fillerCalls++;
    }

    public void openDbEntry() {
        fillerCalls++;
    }

    public void readDbEntry() {
        fillerCalls++;
    }

    public void syncDbEntry() {
        fillerCalls++;
    }

    public void closeDbEntry() {
        fillerCalls++;
    }

    public void checkDbEntries() {
        fillerCalls++;
    }

    public void sortDbEntries() {
        fillerCalls++;
    }

    public void flushDbEntries() {
        fillerCalls++;
    }

    public void syncDbState() {
        fillerCalls++;
    }

    public void refreshEntries() {
        fillerCalls++;
    }

    public void prepareDbEntries() {
        fillerCalls++;
    }

    public void runDbRound() {
        fillerCalls++;
    }

    public void runDbTick() {
        fillerCalls++;
    }

    public void runDbBatch() {
        fillerCalls++;
    }

    /**
     * The A, B and C steps each add one, so running all three raises the shared count by 3.
     */
    public void runAuxStepA() {
        fillerCalls++;
    }

    public void runAuxStepB() {
        fillerCalls++;
    }

    public void runAuxStepC() {
        fillerCalls++;
    }

    public void runDbAlpha() {
        fillerCalls++;
    }

    public void runDbBeta() {
        fillerCalls++;
    }

    public void runDbGamma() {
        fillerCalls++;
    }

    public void prepareDbCache() {
        fillerCalls++;
    }

    public void syncDbCache() {
        fillerCalls++;
    }

    public void resetDbEntries() {
        fillerCalls++;
    }

    /**
     * Last counter method; like resetDbEntries, it does not reset the shared count, which only
     * ever grows until it wraps.
     */
    public void reloadDbEntries() {
        fillerCalls++;
    }
}
