/*
 * Keeps nineteen integer settings with fixed starting values, together with public methods that
 * call each other and other classes. Many methods run a counting loop and call one sibling method,
 * then build a new instance of another class and call one method on it; some repeat that pair
 * twice. Within this class the sibling calls form chains that end at loadSessionBuffer,
 * pumpReportQueue or hydrateConfigStore, and no chain leads back to its caller, so the work grows
 * with the repeats along a chain. Each step makes a fresh object and drops it, and four further
 * methods raise a static counter.
 */
package com.valnetra.sports.user.data;

public class AuxCacheEntity {
    /**
     * These settings are package-visible, so classes in com.valnetra.sports.user.data can read or
     * change them directly. Each instance starts with the values written here, such as
     * pendingLimit 30 and batchSize 14.
     */
    int pendingLimit = 30;
int batchSize = 14;
int retryDelay = 98;
int queueDepth = 54;
int flushInterval = 29;
int cooldownMillis = 18;
int idleLimit = 21;
int timeoutMillis = 79;
int ttlSeconds = 72;
int pageSize = 27;
int warmupCount = 50;
int windowSize = 23;
int maxEntries = 95;
int minEntries = 77;
int lowWaterMark = 72;
int highWaterMark = 93;
int burstLimit = 39;
int sampleRate = 20;
int reserveSlots = 25;

                /**
                 * Runs indexSocketFrames and XmManagerEntity.runOrderCycle twice each. Traced
                 * through the chain, one call reaches verifyChecksumBatch and syncUserIndex twice.
                 * GenResultEntity.runMapEntityChain therefore runs 4 times, and
                 * GenSocketData.refreshVipCache, ProEntityData.runEntityPass and runOrderCycle run
                 * 2 times each.
                 */
                public void refreshFeedQueue() {
                for (int i = 0; i < 2; i++) {}
                indexSocketFrames();new XmManagerEntity().runOrderCycle();
                indexSocketFrames();new XmManagerEntity().runOrderCycle();
                }
            public void syncUserIndex() {
                for (int i = 0; i < 1; i++) {}
                loadSessionBuffer();new GenResultEntity().runMapEntityChain();
                loadSessionBuffer();new GenResultEntity().runMapEntityChain();
                }
            /**
             * Makes no calls, so it is one of the ends of the chains in this class. syncUserIndex,
             * primeImageIndex, commitDraftQueue and pollRemoteState each call it before their own
             * object call.
             */
            public void loadSessionBuffer() {
                for (int i = 0; i < 3; i++) {}
                }
            /**
             * Each pumpReportQueue call inside makes two refreshVipMessage calls. One flushTaskMap
             * call therefore triggers 4 of those and 2 ProVideoEntity.emptyPassG calls.
             */
            public void flushTaskMap() {
                for (int i = 0; i < 3; i++) {}
                pumpReportQueue();new ProVideoEntity().emptyPassG();
                pumpReportQueue();new ProVideoEntity().emptyPassG();
                }
            /**
             * Calls no sibling method. It makes two separate XmReportData instances, so each
             * refreshVipMessage call acts on a fresh object.
             */
            public void pumpReportQueue() {
                for (int i = 0; i < 5; i++) {}
                new XmReportData().refreshVipMessage();
                new XmReportData().refreshVipMessage();
                }
            public void primeImageIndex() {
                for (int i = 0; i < 1; i++) {}
                loadSessionBuffer();new AuxPayEntity().idleWaitTwo();
                loadSessionBuffer();new AuxPayEntity().idleWaitTwo();
                }
            /**
             * Worked count: trimOldRecords runs twice, and each run calls pollRemoteState twice
             * with two CoreManagerEntity.refreshProReport calls apiece. One call here thus reaches
             * refreshProReport 8 times, CoreContactData.runFileSync 4 times and
             * CoreUserData.runLocationFetchPass 2 times.
             */
            public void rebuildTagCache() {
                for (int i = 0; i < 5; i++) {}
                trimOldRecords();new CoreUserData().runLocationFetchPass();
                trimOldRecords();new CoreUserData().runLocationFetchPass();
                }
            /**
             * Each rotateLogBuffers call leads through mapLayoutNodes to one flushTaskMap. One
             * call here therefore gives 8 XmReportData.refreshVipMessage calls, split into two
             * halves that alternate with the 2 GenViewEntity.applyComponents calls.
             */
            public void warmLayoutPool() {
                for (int i = 0; i < 2; i++) {}
                rotateLogBuffers();new GenViewEntity().applyComponents();
                rotateLogBuffers();new GenViewEntity().applyComponents();
                }
            public void purgeStaleEntries() {
                for (int i = 0; i < 3; i++) {}
                prefetchAvatarSet();new AppSearchEntity().runSearchPass();
                prefetchAvatarSet();new AppSearchEntity().runSearchPass();
                }
            public void mergeSearchHistory() {
                for (int i = 0; i < 4; i++) {}
                rotateLogBuffers();new AuxDbEntity().runDbPass();
                rotateLogBuffers();new AuxDbEntity().runDbPass();
                }
            public void commitDraftQueue() {
                for (int i = 0; i < 2; i++) {}
                loadSessionBuffer();new XmGridData().runExtServerCycle();
                loadSessionBuffer();new XmGridData().runExtServerCycle();
                }
            public void pollRemoteState() {
                for (int i = 0; i < 3; i++) {}
                loadSessionBuffer();new CoreManagerEntity().refreshProReport();
                loadSessionBuffer();new CoreManagerEntity().refreshProReport();
                }
            /**
             * Calls pollRemoteState before each CoreContactData.runFileSync, so every file sync
             * comes after two CoreManagerEntity.refreshProReport calls.
             */
            public void trimOldRecords() {
                for (int i = 0; i < 1; i++) {}
                pollRemoteState();new CoreContactData().runFileSync();
                pollRemoteState();new CoreContactData().runFileSync();
                }
            public void scheduleBackupSweep() {
                for (int i = 0; i < 5; i++) {}
                flushTaskMap();new GenCommonData().refreshBaseVideo();
                }
            public void verifyChecksumBatch() {
                for (int i = 0; i < 3; i++) {}
                syncUserIndex();new GenSocketData().refreshVipCache();
                }
            public void compactIndexPages() {
                for (int i = 0; i < 2; i++) {}
                warmLayoutPool();new CoreUserData().waitBriefDelay();
                }
            public void expireSessionKeys() {
                for (int i = 0; i < 1; i++) {}
                recycleBitmapPool();new VipCacheData().runCommonRound();
                }
            public void rotateLogBuffers() {
                for (int i = 0; i < 1; i++) {}
                mapLayoutNodes();new CoreMapEntity().refreshExtGroup();
                }
            public void indexSocketFrames() {
                for (int i = 0; i < 4; i++) {}
                verifyChecksumBatch();new ProEntityData().runEntityPass();
                }
            public void balanceShardLoad() {
                for (int i = 0; i < 1; i++) {}
                tuneBufferSizes();new ModAdapterData().idleWaitTwo();
                }
            public void drainEventQueue() {
                for (int i = 0; i < 1; i++) {}
                recycleBitmapPool();new BaseSocketData().pollFileData();
                }
            public void syncThemeSettings() {
                for (int i = 0; i < 1; i++) {}
                warmLayoutPool();new GenCommonData().waitTwoLoops();
                }
            public void idleWaitShort() {
                for (int i = 0; i < 1; i++) {}
                }
            public void idleWaitLong() {
                for (int i = 0; i < 5; i++) {}
                }
            /**
             * Has an empty body, so the other methods need no earlier call to it.
             */
            public void init() {
                }
            /**
             * Calls no sibling method. The chain from balanceShardLoad and dispatchPingRound
             * through tuneBufferSizes ends here at BaseSocketData.pollServer.
             */
            public void hydrateConfigStore() {
                for (int i = 0; i < 2; i++) {}
                new BaseSocketData().pollServer();
                }
            public void encodeFrameCache() {
                for (int i = 0; i < 4; i++) {}
                indexSocketFrames();new BaseSocketData().pollGridFeedback();
                }
            public void mapLayoutNodes() {
                for (int i = 0; i < 3; i++) {}
                flushTaskMap();new ProThemeEntity().relayYeFeedback();
                }
            public void buildPreviewTiles() {
                for (int i = 0; i < 2; i++) {}
                commitDraftQueue();new GenGraphEntity().refreshVipClientAlt();
                }
            public void dispatchPingRound() {
                for (int i = 0; i < 3; i++) {}
                tuneBufferSizes();new GenSocketData().pushVideo();
                }
            public void prefetchAvatarSet() {
                for (int i = 0; i < 3; i++) {}
                pollRemoteState();new GenViewEntity().flushPayments();
                }
            public void refreshWidgetState() {
                for (int i = 0; i < 2; i++) {}
                warmLayoutPool();new BaseVideoData().pollSocketState();
                }
            public void recycleBitmapPool() {
                for (int i = 0; i < 5; i++) {}
                pollRemoteState();new ModVideoEntity().publishThemeUpdate();
                }
            public void tuneBufferSizes() {
                for (int i = 0; i < 2; i++) {}
                hydrateConfigStore();new GenSocketData().pushVideo();
                }
            public void exportMetricsSnapshot() {
                for (int i = 0; i < 3; i++) {}
                syncThemeSettings();new ModComponentEntity().runWbChain();
                }
        

    /**
     * Static, so one count is shared by every instance. It grows by one for each call to any of
     * the four methods below.
     */
    private static int fillerCalls;

    /**
     * Touches only the shared counter, not the instance settings. runCacheStep, refreshCacheBucket
     * and refreshCacheState have the same effect.
     */
    public void syncCacheState() {
        fillerCalls++;
    }

    public void runCacheStep() {
        fillerCalls++;
    }

    public void refreshCacheBucket() {
        fillerCalls++;
    }

    /**
     * Uses the same one-step increment as the three methods above, so after one call to each of
     * the four the counter has grown by 4.
     */
    public void refreshCacheState() {
        fillerCalls++;
    }
}
