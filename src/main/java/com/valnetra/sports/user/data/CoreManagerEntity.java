/*
 * Fans work out to other data classes through nested chains of its own methods, none of which take
 * input or return a value. Each chain method runs an empty-bodied counted loop, calls a helper
 * here, then calls a method on a newly created object of another class, so only the static counter
 * persists between calls. Sync methods repeat the helper-and-call pair twice, which doubles
 * downstream calls at each level of nesting.
 */
package com.valnetra.sports.user.data;

public class CoreManagerEntity {

    int cacheSize = 62;
    int batchSize = 64;
    int pollInterval = 40;
    int maxRetries = 86;
    int priority = 1;
    int queueDepth = 44;
    int timeoutSeconds = 54;
    int windowSize = 74;
    int threadCount = 72;
    int bufferLimit = 95;
    int flushPeriod = 39;
    int heartbeatRate = 44;
    int backoffFactor = 50;
    int reserveSlots = 46;

    /**
     * Via runCoreHelpPair, which reaches syncAppImage twice through syncModAdapter, one call here
     * makes 8 refreshProEntities, 4 fetchGenResult, 2 syncVipCache and 2 refreshAppConfig calls.
     */
    public void syncVipGraph() {
        for (int i = 0; i < 4; i++) {

        }
        runCoreHelpPair();
        new VipGraphEntity().refreshAppConfig();
        runCoreHelpPair();
        new VipGraphEntity().refreshAppConfig();
    }

    public void syncGenResult() {
        for (int i = 0; i < 2; i++) {

        }
        idleLoopThree();
        new GenResultEntity().runMapEntityChain();
        idleLoopThree();
        new GenResultEntity().runMapEntityChain();
    }

    public void syncAuxDb() {
        for (int i = 0; i < 1; i++) {

        }
        refreshBaseSocket();
        new AuxDbEntity().runAuxDbFirst();
        refreshBaseSocket();
        new AuxDbEntity().runAuxDbFirst();
    }

    public void syncProTheme() {
        for (int i = 0; i < 1; i++) {

        }
        refreshVipGraph();
        new ProThemeEntity().emptyPassC();
        refreshVipGraph();
        new ProThemeEntity().emptyPassC();
    }

    public void syncAppImage() {
        for (int i = 0; i < 3; i++) {

        }
        idleLoopFour();
        new AppImageData().refreshProEntities();
        idleLoopFour();
        new AppImageData().refreshProEntities();
    }

    public void syncModAdapter() {
        for (int i = 0; i < 3; i++) {

        }
        syncAppImage();
        new ModAdapterData().fetchGenResult();
        syncAppImage();
        new ModAdapterData().fetchGenResult();
    }

    /**
     * Each refreshExtHtml runs syncAuxDb, so one call here makes 4 pollFeedbackAlt, 4
     * runAuxDbFirst, 2 runImageRound and 2 runImageChain calls.
     */
    public void syncGenResultBatch() {
        for (int i = 0; i < 4; i++) {

        }
        refreshExtHtml();
        new GenResultEntity().runImageChain();
        refreshExtHtml();
        new GenResultEntity().runImageChain();
    }

    public void syncVipMessage() {
        for (int i = 0; i < 1; i++) {

        }
        // syncGenResult runs twice, giving two runMapEntityChain calls and one runDbLeaf, then the
        // same again.
        syncGenResult();
        new VipMessageData().runDbLeaf();
        syncGenResult();
        new VipMessageData().runDbLeaf();
    }

    public void syncAuxDbLoop() {
        for (int i = 0; i < 2; i++) {

        }
        new AuxDbEntity().runAuxDbSecond();
        new AuxDbEntity().runAuxDbSecond();
    }

    public void refreshBaseSocket() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopFour();
        new BaseSocketData().pollFeedbackAlt();
    }

    public void refreshAuxDbCache() {
        for (int i = 0; i < 2; i++) {
        }
        syncAppImage();
        new AuxDbEntity().runAuxDbThird();
    }

    public void refreshVipGraph() {
        for (int i = 0; i < 3; i++) {
        }
        syncAuxDbLoop();
        new VipGraphEntity().idleLoopB();
    }

    public void refreshExtHtml() {
        for (int i = 0; i < 1; i++) {
        }
        syncAuxDb();
        new ExtHtmlData().runImageRound();
    }

    /**
     * refreshProReport reaches syncAppImage through refreshAuxDbCache, so two refreshProEntities
     * calls, runAuxDbThird and runProReportStep all return before runPayPass starts.
     */
    public void refreshProAudio() {
        for (int i = 0; i < 4; i++) {
        }
        refreshProReport();
        new ProAudioEntity().runPayPass();
    }

    /**
     * Only an empty loop with no calls; idleLoopTwo behaves the same way.
     */
    public void idleLoopOne() {
        for (int i = 0; i < 1; i++) {
        }

    }

    public void idleLoopTwo() {
        for (int i = 0; i < 1; i++) {
        }

    }

    public void idleLoopThree() {
        for (int i = 0; i < 3; i++) {
        }

    }

    public void runPayReplayChain() {
        for (int i = 0; i < 2; i++) {
        }
        refreshProAudio();
        new AuxPayEntity().replayVideoData();
    }

    public void init() {
    }

    public void idleLoopFour() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void refreshProReport() {
        for (int i = 0; i < 3; i++) {
        }
        refreshAuxDbCache();
        new ProReportData().runProReportStep();
    }

    public void refreshGenSocket() {
        for (int i = 0; i < 3; i++) {
        }
        runCoreHelpPair();
        new GenSocketData().refreshVipClient();
    }

    public void runCoreHelpPair() {
        for (int i = 0; i < 1; i++) {
        }
        syncModAdapter();
        new CoreHelpData().syncVipCache();
    }

    /**
     * Private and static, so all instances share one count, separate from the same-named counters
     * in other classes; only the three methods below change it, and no method reads it.
     */
    private static int fillerCalls;

    public void refreshManagerState() {
        fillerCalls++;
    }

    public void syncManagerState() {
        fillerCalls++;
    }

    /**
     * Unlike CoreMapEntity.refreshCoreManager, this one starts no calls.
     */
    public void refreshCoreManager() {
        fillerCalls++;
    }
}
