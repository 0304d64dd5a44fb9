/*
 * Holds fourteen package-private integer settings with fixed starting values, plus public methods
 * that call one another and create other classes of the package to call one method on each new
 * object. Most methods run an empty counted loop, then call a local method and a method on a fresh
 * object, and many repeat that pair twice. The call count multiplies with depth: cacheModelTwice
 * reaches loadLayoutTwice twice, each of those reaches guideChain twice, and so on down through
 * the chain. init has no body, so the methods here do not depend on it being called first. Three
 * methods only increment a private counter.
 */
package com.valnetra.sports1.app.entity;

public class AuxConfigEntity {

    /**
     * Package-private, so only classes in the same package can read or change these directly; no
     * method here alters them after construction.
     */
    int cacheCapacity = 39;

    int retryCount = 8;

    int pollIntervalMs = 76;

    int batchSize = 87;

    int queueDepth = 16;

    int threadCount = 2;

    int bufferSize = 94;

    int maxRetries = 50;

    int timeoutSeconds = 54;

    int sampleRate = 81;

    int pageLimit = 42;

    int windowWidth = 77;

    int maxItems = 30;

    int historyLimit = 28;

    /**
     * With no body, a new instance is already in its starting state, holding the field values
     * above.
     */
    public void init() {
        
    }

    
    /**
     * The loop bodies are empty, so only the calls matter: idleExtension runs twice, and runChainJ
     * runs twice, each time on a new AuxExtensionEntity.
     */
    public void extendExtensionTwice() {
        for (int i = 0; i < 4; i++) { }
        idleExtension();
        new AuxExtensionEntity().runChainJ();
        idleExtension();
        new AuxExtensionEntity().runChainJ();
    }

    
    public void idleExtension() {
        for (int i = 0; i < 1; i++) { }
    }

    
    /**
     * Worked count: cacheModelTwice calls loadLayoutTwice 2 times, that calls guideChain 2 times,
     * guideChain calls layoutGuideTwice once, that calls syncResultTwice 2 times, and that calls
     * modelSyncTwice 2 times, giving 2 × 2 × 1 × 2 × 2 = 16 runs of modelSyncTwice.
     */
    public void cacheModelTwice() {
        for (int i = 0; i < 3; i++) { }
        loadLayoutTwice();
        new ModAppData().runSplashTagChain();
        loadLayoutTwice();
        new ModAppData().runSplashTagChain();
    }

    
    public void loadLayoutTwice() {
        for (int i = 0; i < 2; i++) { }
        guideChain();
        new AppLayoutData().refreshSearchEntity();
        guideChain();
        new AppLayoutData().refreshSearchEntity();
    }

    
    public void guideChain() {
        for (int i = 0; i < 5; i++) { }
        layoutGuideTwice();
        new AppGuideData().refreshTeamAndGraph();
    }

    
    public void layoutGuideTwice() {
        for (int i = 0; i < 4; i++) { }
        syncResultTwice();
        new AppLayoutData().refreshHelperChain();
        syncResultTwice();
        new AppLayoutData().refreshHelperChain();
    }

    
    /**
     * Each modelSyncTwice makes two runWebHelperChain calls, so one syncResultTwice gives four of
     * those calls plus two runModAppOfcSequence calls.
     */
    public void syncResultTwice() {
        for (int i = 0; i < 5; i++) { }
        modelSyncTwice();
        new XmResultData().runModAppOfcSequence();
        modelSyncTwice();
        new XmResultData().runModAppOfcSequence();
    }

    
    public void modelSyncTwice() {
        for (int i = 0; i < 3; i++) { }
        idleLoopThree();
        new ModAppData().runWebHelperChain();
        idleLoopThree();
        new ModAppData().runWebHelperChain();
    }

    
    public void idleLoopThree() {
        for (int i = 0; i < 1; i++) { }
    }

    
    public void prepareVideoTwice() {
        for (int i = 0; i < 1; i++) { }
        helperChain();
        new ExtVideoEntity().reloadDbLayout();
        helperChain();
        new ExtVideoEntity().reloadDbLayout();
    }

    
    public void helperChain() {
        for (int i = 0; i < 5; i++) { }
        new BaseHelperData().runNotifyDispatch();
    }

    
    /**
     * prepareVideoTwice runs helperChain twice, so one call here gives 2 × 2 = 4 runNotifyDispatch
     * calls, 4 reloadDbLayout calls and 2 runHomeSplashStep calls, each on a new object.
     */
    public void tokenChainTwice() {
        for (int i = 0; i < 4; i++) { }
        prepareVideoTwice();
        new ModTokenEntity().runHomeSplashStep();
        prepareVideoTwice();
        new ModTokenEntity().runHomeSplashStep();
    }

    
    public void refreshTokenTwice() {
        for (int i = 0; i < 5; i++) { }
        profileChain();
        new ModTokenEntity().runHomeSplashStep();
        profileChain();
        new ModTokenEntity().runHomeSplashStep();
    }

    
    public void guideDataChain() {
        for (int i = 0; i < 4; i++) { }
        contactChain();
        new AppGuideData().refreshLayoutAndApp();
    }

    
    public void contactChain() {
        for (int i = 0; i < 2; i++) { }
        helperChain();
        new GenContactData().relayNotify();
    }

    
    public void flushAppDataTwice() {
        for (int i = 0; i < 2; i++) { }
        idleLoopFour();
        new XmAppData().appResultStep();
        idleLoopFour();
        new XmAppData().appResultStep();
    }

    
    public void idleLoopFour() {
        for (int i = 0; i < 4; i++) { }
    }

    
    /**
     * flushAppDataTwice makes two appResultStep calls, so refreshTokenTwice, which calls
     * profileChain twice, produces four of them.
     */
    public void profileChain() {
        for (int i = 0; i < 3; i++) { }
        flushAppDataTwice();
        new ProAudioEntity().runUtilsStep();
    }

    
    public void browseLayout() {
        for (int i = 0; i < 3; i++) { }
        loadLayoutTwice();
        new CoreBrowserEntity().syncOrderDataTwice();
    }

    
    public void modelReload() {
        for (int i = 0; i < 5; i++) { }
        idleLoopFour();
        new ModAppData().runChartInfoChain();
    }

    
    /**
     * layoutChain runs tokenChainTwice once, so this method makes 2 × 4 = 8 runNotifyDispatch
     * calls; resolveResultTwice reaches the same 8 through teamChain.
     */
    public void layoutComponentTwice() {
        for (int i = 0; i < 5; i++) { }
        layoutChain();
        new CoreComponentEntity().syncVideoChain();
        layoutChain();
        new CoreComponentEntity().syncVideoChain();
    }

    
    public void layoutChain() {
        for (int i = 0; i < 3; i++) { }
        tokenChainTwice();
        new AppLayoutData().refreshAuxTeamLinked();
    }

    
    public void orderHelperChain() {
        for (int i = 0; i < 3; i++) { }
        layoutChain();
        new ExtOrderEntity().repeatAboutSplash();
    }

    
    public void notifyChain() {
        for (int i = 0; i < 3; i++) { }
        refreshTokenTwice();
        new ModNotifyEntity().repeatLayoutSync();
    }

    
    public void searchTwice() {
        for (int i = 0; i < 5; i++) { }
        contactChain();
        new ExtSearchEntity().refreshSearchState();
        contactChain();
        new ExtSearchEntity().refreshSearchState();
    }

    
    public void videoBrowseChain() {
        for (int i = 0; i < 1; i++) { }
        browseLayout();
        new ExtVideoEntity().refreshModNotify();
    }

    
    public void resolveResultTwice() {
        for (int i = 0; i < 1; i++) { }
        teamChain();
        new AppResultData().runVideoRound();
        teamChain();
        new AppResultData().runVideoRound();
    }

    
    public void teamChain() {
        for (int i = 0; i < 1; i++) { }
        tokenChainTwice();
        new AuxTeamData().runResultCycle();
    }

    
    public void updateOrderTwice() {
        for (int i = 0; i < 1; i++) { }
        guideDataChain();
        new ExtOrderEntity().refreshResultLayout();
        guideDataChain();
        new ExtOrderEntity().refreshResultLayout();
    }

    
    public void fetchClientTwice() {
        for (int i = 0; i < 4; i++) { }
        clientChain();
        new GenClientData().relayLayoutUsj();
        clientChain();
        new GenClientData().relayLayoutUsj();
    }

    
    /**
     * A single call on a new XmGraphEntity after the loop; fetchClientTwice runs this twice,
     * alternating with relayLayoutUsj.
     */
    public void clientChain() {
        for (int i = 0; i < 5; i++) { }
        new XmGraphEntity().checkAuthState();
    }

    
    public void reloadAdapterTwice() {
        for (int i = 0; i < 5; i++) { }
        guideDataChain();
        new BaseAdapterData().idleStepD();
        guideDataChain();
        new BaseAdapterData().idleStepD();
    }

    
    public void idleLoopTwo() {
        for (int i = 0; i < 2; i++) { }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * mainChain, runConfigStep and verifyTwice each add exactly one to callSteps, so after n calls
     * in any mix it equals n; none of them reads or returns it, and past Integer.MAX_VALUE the int
     * wraps to negative.
     */
    public void mainChain() {
        callSteps++;
    }

    public void runConfigStep() {
        callSteps++;
    }

    public void verifyTwice() {
        callSteps++;
    }
}
