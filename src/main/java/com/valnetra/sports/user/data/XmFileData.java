/*
 * Holds fifteen int fields with fixed starting values, plus methods that each run an empty counted
 * loop and then call other methods in this class or on newly built objects of other classes. The
 * runChain methods form a one-way ladder, Alpha to Epsilon to Delta to Gamma to Beta, and each
 * rung calls the next one twice. Four more methods only bump a static counter.
 */
package com.valnetra.sports.user.data;

public class XmFileData {
    
    int paramAlpha = 76;
    int paramBeta = 95;
    int paramGamma = 36;
    int paramDelta = 47;
    int paramEpsilon = 85;
    int paramZeta = 37;
    int paramEta = 6;
    int paramTheta = 43;
    int paramIota = 36;
    int paramKappa = 97;
    int paramLambda = 72;
    int paramMu = 21;
    int paramNu = 16;
    int paramXi = 1;
    int paramOmicron = 43;
    
    public void init() {
    }
    
    public void runChainDelta() {
        for (int i = 0; i < 2; i++) {
        }
        runChainGamma();
        CoreManagerEntity coreManagerEntity = new CoreManagerEntity();
        coreManagerEntity.syncAuxDbLoop();
        runChainGamma();
        new CoreManagerEntity().syncAuxDbLoop();
    }
    
    public void loopCacheRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        AuxCacheEntity auxCacheEntity = new AuxCacheEntity();
        auxCacheEntity.refreshFeedQueue();
        new AuxCacheEntity().refreshFeedQueue();
    }
    
    public void runChainGamma() {
        for (int i = 0; i < 5; i++) {
        }
        runChainBeta();
        XmGridData xmGridData = new XmGridData();
        xmGridData.runXmFileCycle();
        runChainBeta();
        new XmGridData().runXmFileCycle();
    }
    
    public void runChainEpsilon() {
        for (int i = 0; i < 1; i++) {
        }
        runChainDelta();
        GenGraphEntity genGraphEntity = new GenGraphEntity();
        genGraphEntity.refreshXmReportStats();
        runChainDelta();
        new GenGraphEntity().refreshXmReportStats();
    }
    
    public void runChainBeta() {
        for (int i = 0; i < 1; i++) {
        }
        AppSearchEntity appSearchEntity = new AppSearchEntity();
        appSearchEntity.runSearchDelta();
        new AppSearchEntity().runSearchDelta();
    }
    
    /**
     * Doubling trace: one call makes 2 runChainEpsilon, 4 runChainDelta, 8 runChainGamma and 16
     * runChainBeta calls. That leads to 32 AppSearchEntity.runSearchDelta calls, plus 2
     * CoreGroupData.runManagerSync calls at this level.
     */
    public void runChainAlpha() {
        for (int i = 0; i < 4; i++) {
        }
        runChainEpsilon();
        CoreGroupData coreGroupData = new CoreGroupData();
        coreGroupData.runManagerSync();
        runChainEpsilon();
        new CoreGroupData().runManagerSync();
    }
    
    /**
     * Calls runChainDelta only once, so one call yields 2 runChainGamma and 4 runChainBeta calls
     * before ProAudioEntity.runPrivacyPass runs.
     */
    public void runAudioChain() {
        for (int i = 0; i < 2; i++) {
        }
        runChainDelta();
        ProAudioEntity proAudioEntity = new ProAudioEntity();
        proAudioEntity.runPrivacyPass();
    }
    
    public void runFileEntityChain() {
        for (int i = 0; i < 2; i++) {
        }
        runChainGamma();
        XmFileEntity xmFileEntity = new XmFileEntity();
        xmFileEntity.applyPrivacyPolicy();
    }
    
    public void runConfigChain() {
        for (int i = 0; i < 4; i++) {
        }
        idleStep();
        ModConfigData modConfigData = new ModConfigData();
        modConfigData.runCacheLink();
    }
    
    public void runDbChain() {
        for (int i = 0; i < 5; i++) {
        }
        idleStep();
        AuxDbEntity auxDbEntity = new AuxDbEntity();
        auxDbEntity.runDbDelta();
    }
    
    public void idleStep() {
        for (int i = 0; i < 2; i++) { }
    }
    
    public void emptyStep() {
        for (int i = 0; i < 5; i++) { }
    }

    /**
     * Static, so all instances share one count; each of the four methods below adds one per call.
     */
    private static int fillerCalls;

    public void runFilePass() {
        fillerCalls++;
    }

    public void prepareFiles() {
        fillerCalls++;
    }

    public void scanFiles() {
        fillerCalls++;
    }

    public void indexFiles() {
        fillerCalls++;
    }
}
