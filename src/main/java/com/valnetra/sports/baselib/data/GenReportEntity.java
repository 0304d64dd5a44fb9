/*
 * Routes calls out to other data-layer classes and counts calls on a few entry points. Each
 * delegating method calls at most one other method of this class, then calls one method on a newly
 * created instance of another class, and many repeat that pair twice, so one call expands through
 * nested chains. Inside this class those chains form a tree with no cycle, and they end at
 * runLayoutSync, runLayoutAppPass or the idleReport methods. For example, runMapSync reaches
 * runOrderSync through runAppLayoutSync and runSyncAuxPass. The delegating methods keep no state
 * here, and no method needs another to have run first.
 */
package com.valnetra.sports.baselib.data;

/**
 * 通用报表数据层
 */
@SuppressWarnings("unused")
public class GenReportEntity {

    int slotA = 15, slotB = 98, slotC = 76, slotD = 0, slotE = 29, slotF = 83, slotG = 65, slotH = 26;
    int slotI = 91, slotJ = 37, slotK = 64, slotL = 37, slotM = 0, slotN = 10, slotO = 77, slotP = 36;
    /**
     * One call expands to four refreshPrivacyLayout, two warmUpLayoutCache and two waitOrderBrief
     * calls, because each runLayoutAppSync round runs runLayoutSync (two refreshPrivacyLayout)
     * before warmUpLayoutCache.
     */
    public void runOrderSync() { for (int i = 0; i < 3; i++) {}
        runLayoutAppSync(); new AppOrderData().waitOrderBrief();
        runLayoutAppSync(); new AppOrderData().waitOrderBrief();
    }
    /**
     * This is a leaf of the call tree that runLayoutAppSync and runLayoutChainPass end in. Each
     * call uses its own new ProLayoutEntity, so no instance state carries from the first call to
     * the second.
     */
    public void runLayoutSync() { for (int i = 0; i < 2; i++) {}
        new ProLayoutEntity().refreshPrivacyLayout();
        new ProLayoutEntity().refreshPrivacyLayout();
    }
    public void runMediaSync() { for (int i = 0; i < 2; i++) {}
        runLayoutAppSync(); new GenMediaEntity().runImageSequence();
        runLayoutAppSync(); new GenMediaEntity().runImageSequence();
    }
    /**
     * Each runSearchMapPass round goes through runMapTailSync, runMapTailPass and runAppSync, and
     * runAppSync makes two syncSearchPass calls. Two rounds therefore give four syncSearchPass
     * calls before the second syncAuthReport.
     */
    public void runAuthSync() { for (int i = 0; i < 4; i++) {}
        runSearchMapPass(); new GenAuthEntity().syncAuthReport();
        runSearchMapPass(); new GenAuthEntity().syncAuthReport();
    }
    public void runSearchSync() { for (int i = 0; i < 3; i++) {}
        runMessagePass(); new BaseSearchEntity().runSearchStageA();
        runMessagePass(); new BaseSearchEntity().runSearchStageA();
    }
    /**
     * runSyncAuxPass runs the whole runOrderSync expansion once, so two rounds here give eight
     * refreshPrivacyLayout calls.
     */
    public void runAppLayoutSync() { for (int i = 0; i < 5; i++) {}
        runSyncAuxPass(); new AppLayoutEntity().warmUpLogBase();
        runSyncAuxPass(); new AppLayoutEntity().warmUpLogBase();
    }
    /**
     * Uses the same runSyncAuxPass step as runAppLayoutSync and only differs in the final call, so
     * it also yields eight refreshPrivacyLayout calls.
     */
    public void runNotifySync() { for (int i = 0; i < 3; i++) {}
        runSyncAuxPass(); new XmNotifyEntity().reportSummaryBatch();
        runSyncAuxPass(); new XmNotifyEntity().reportSummaryBatch();
    }
    public void runStyleSync() { for (int i = 0; i < 5; i++) {}
        runAppSync(); new ExtStyleData().runLayoutStyle();
        runAppSync(); new ExtStyleData().runLayoutStyle();
    }
    public void runAuthPass() { for (int i = 0; i < 1; i++) {}
        runOrderPass(); new GenAuthEntity().runHelperAuth();
        runOrderPass(); new GenAuthEntity().runHelperAuth();
    }
    /**
     * runNotifyStylePass runs runNotifySync once (eight refreshPrivacyLayout calls), so these two
     * rounds give sixteen.
     */
    public void runCachePass() { for (int i = 0; i < 4; i++) {}
        runNotifyStylePass(); new ProCacheData().refreshLayoutTwice();
        runNotifyStylePass(); new ProCacheData().refreshLayoutTwice();
    }
    public void runMapPass() { for (int i = 0; i < 2; i++) {}
        idleReportF(); new AuxMapData().loopReportSync();
        idleReportF(); new AuxMapData().loopReportSync();
    }
    /**
     * The chain goes runOrderAppSync, then runAppPass, then runMediaSync (four
     * refreshPrivacyLayout calls), so two rounds give eight.
     */
    public void runBrowserPass() { for (int i = 0; i < 5; i++) {}
        runOrderAppSync(); new ModBrowserData().syncExtensionMap();
        runOrderAppSync(); new ModBrowserData().syncExtensionMap();
    }
    /**
     * Each runMapSync yields sixteen refreshPrivacyLayout calls, so one call here gives
     * thirty-two, the largest expansion in this class.
     */
    public void runExtensionPass() { for (int i = 0; i < 2; i++) {}
        runMapSync(); new ProExtensionData().syncMatchChain();
        runMapSync(); new ProExtensionData().syncMatchChain();
    }
    public void runAuxExtensionPass() { for (int i = 0; i < 4; i++) {}
        runMapAuxPass(); new AuxExtensionData().refreshManagerCaches();
        runMapAuxPass(); new AuxExtensionData().refreshManagerCaches();
    }
    /**
     * Two runAppLayoutSync rounds at eight refreshPrivacyLayout calls each give sixteen, with one
     * flushChatLoop per round.
     */
    public void runMapSync() { for (int i = 0; i < 4; i++) {}
        runAppLayoutSync(); new AuxMapData().flushChatLoop();
        runAppLayoutSync(); new AuxMapData().flushChatLoop();
    }
    public void runMessageSync() { for (int i = 0; i < 2; i++) {}
        runMessageOrderPass(); new ProMessageEntity().syncMessageReport();
        runMessageOrderPass(); new ProMessageEntity().syncMessageReport();
    }
    public void runAppSync() { for (int i = 0; i < 4; i++) {}
        idleReportB(); new ProAppEntity().syncSearchPass();
        idleReportB(); new ProAppEntity().syncSearchPass();
    }

    public void runMessagePass() { for (int i = 0; i < 4; i++) {}
        runLayoutPass(); new ProMessageEntity().idleFrame();
    }
    public void runHelperPass() { for (int i = 0; i < 1; i++) {}
        runOrderSync(); new ProHelperEntity().searchXdChain();
    }
    public void runSearchPass() { for (int i = 0; i < 4; i++) {}
        runAppOrderPass(); new BaseSearchEntity().runSearchStageB();
    }

    public void idleReportA() { for (int i = 0; i < 3; i++) {} }
    public void runLayoutPass() { for (int i = 0; i < 2; i++) {}
        runLayoutAppPass(); new ProLayoutEntity().refreshAppMapLayout();
    }
    public void runMapTailPass() { for (int i = 0; i < 2; i++) {}
        runAppSync(); new AuxMapData().syncPrivacyState();
    }
    /**
     * Reaches runLayoutSync through runLayoutChainPass, so one call gives two refreshPrivacyLayout
     * calls; runAuthPass and runOrderAppPass build on it.
     */
    public void runOrderPass() { for (int i = 0; i < 5; i++) {}
        runLayoutChainPass(); new AppOrderData().refreshOrderMainData();
    }
    public void runHelperMapPass() { for (int i = 0; i < 4; i++) {}
        runHelperPass(); new AuxMapData().syncSettingState();
    }
    public void idleReportB() { for (int i = 0; i < 3; i++) {} }
    public void runStylePass() { for (int i = 0; i < 3; i++) {}
        runStyleSync(); new AppOrderData().refreshOrderMessageData();
    }
    public void idleReportC() { for (int i = 0; i < 3; i++) {} }
    public void idleReportD() { for (int i = 0; i < 3; i++) {} }
    public void runSearchExtensionPass() { for (int i = 0; i < 2; i++) {}
        runSearchSync(); new AuxExtensionData().warmUpApp();
    }
    /**
     * This is the shared step that runAppLayoutSync and runNotifySync use to reach runOrderSync.
     * Changing it changes both of their expansions.
     */
    public void runSyncAuxPass() { for (int i = 0; i < 2; i++) {}
        runOrderSync(); new AuxMapData().flushChatLoop();
    }
    /**
     * This leaf calls nothing else in this class, so runLayoutPass and runMessagePass stop after
     * one spinIdle4 call.
     */
    public void runLayoutAppPass() { for (int i = 0; i < 1; i++) {}
        new AppLayoutEntity().spinIdle4();
    }
    public void runNotifyStylePass() { for (int i = 0; i < 5; i++) {}
        runNotifySync(); new ExtStyleData().runExtAlt();
    }
    public void idleReportE() { for (int i = 0; i < 3; i++) {} }
    public void runLayoutChainPass() { for (int i = 0; i < 5; i++) {}
        runLayoutSync(); new AppLayoutEntity().spinIdle5b();
    }
    public void runNotifyAuthPass() { for (int i = 0; i < 2; i++) {}
        runAuthPass(); new XmNotifyEntity().idleLoopThreeC();
    }
    public void runOrderAppPass() { for (int i = 0; i < 1; i++) {}
        runOrderPass(); new BaseAppData().notifyFlush();
    }
    /**
     * runOrderSync, runMediaSync and runImagePass all reach runLayoutSync through this step.
     */
    public void runLayoutAppSync() { for (int i = 0; i < 4; i++) {}
        runLayoutSync(); new AppLayoutEntity().warmUpLayoutCache();
    }
    public void idleReportF() { for (int i = 0; i < 3; i++) {} }
    public void runMapTailSync() { for (int i = 0; i < 5; i++) {}
        runMapTailPass(); new AuxMapData().flushAppEntities();
    }
    public void init() {}
    public void runAppOrderPass() { for (int i = 0; i < 3; i++) {}
        idleReportB(); new AppOrderData().refreshOrderManager();
    }
    public void runMapAuxPass() { for (int i = 0; i < 5; i++) {}
        idleReportC(); new AuxMapData().flushProMainChain();
    }
    public void runResultPass() { for (int i = 0; i < 1; i++) {}
        runSearchSync(); new GenResultData().idleResultA();
    }
    public void runMainPass() { for (int i = 0; i < 3; i++) {}
        runSearchExtensionPass(); new ProMainEntity().reloadManagerData();
    }
    public void runAppPass() { for (int i = 0; i < 4; i++) {}
        runMediaSync(); new BaseAppData().pauseH();
    }
    public void idleReportG() { for (int i = 0; i < 3; i++) {} }
    public void runSearchMapPass() { for (int i = 0; i < 2; i++) {}
        runMapTailSync(); new BaseSearchEntity().runSearchPipelineP();
    }
    public void runOrderAppSync() { for (int i = 0; i < 5; i++) {}
        runAppPass(); new AppOrderData().refreshOrderLayoutAuth();
    }
    public void runImagePass() { for (int i = 0; i < 2; i++) {}
        runLayoutAppSync(); new ExtImageData().recurseSearch();
    }
    public void runMessageOrderPass() { for (int i = 0; i < 1; i++) {}
        runOrderSync(); new ProMessageEntity().refreshLayoutMessages();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Unlike the methods above, this one and the four after it make no calls and only add one to
     * callSteps.
     */
    public void loadReport() {
        // An int counter that wraps to Integer.MIN_VALUE after Integer.MAX_VALUE increments.
        callSteps++;
    }

    public void refreshReportSql() {
        callSteps++;
    }

    public void runPrivacyPass() {
        callSteps++;
    }

    public void runReportCycle() {
        callSteps++;
    }

    public void runReportPass() {
        callSteps++;
    }
}
