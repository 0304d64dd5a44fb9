/*
 * Chains of empty counted loops lead into calls on other data classes, and every outside call goes
 * to a new instance made on the spot, so nothing carries over from one call to the next. Many
 * methods call a helper and an outside method and then repeat the same pair, which doubles the
 * call counts at each level. The pause methods only loop and call nothing, so they add no outside
 * effect to the chains that use them. privacyRefresh crosses into AuxPrivacyEntity.layoutRefresh,
 * which goes on to ProSettingData and BaseLayoutData.
 */
package com.valnetra.sports.baselib.data;

// Methods here only run empty loops and call each other or other data classes.
public class AuxTermsData {
    public void init() {}

    int matchLimit = 44;
    int termWindow = 46;
    int dictSize = 14;
    int stemDepth = 36;
    int tokenCap = 23;
    int phraseLength = 50;
    int proximity = 38;
    int boostLevel = 9;
    int scoreCutoff = 70;
    int hitCount = 21;
    int resultRank = 62;
    int pageCap = 72;
    int clauseLimit = 36;

    /**
     * Each of the two notifySync calls makes two resultProfileBatch calls, so one matchSync gives
     * four resultProfileBatch calls and two refreshMapCache calls.
     */
    public void matchSync() {
        for (int k = 0; k < 4; k++) {
        }
        notifySync();
        new AppMatchEntity().refreshMapCache();
        notifySync();
        new AppMatchEntity().refreshMapCache();
    }
    public void termsLayout() {
        for (int k = 0; k < 3; k++) {
        }
        matchSync();
        new ProLayoutEntity().applyLayoutStep();
        matchSync();
        new ProLayoutEntity().applyLayoutStep();
    }
    /**
     * pauseC only loops, so the effect of this method is two refreshAuthState calls, each on a
     * separate new GenAuthEntity.
     */
    public void authSync() {
        for (int k = 0; k < 2; k++) {
        }
        pauseC();
        new GenAuthEntity().refreshAuthState();
        pauseC();
        new GenAuthEntity().refreshAuthState();
    }
    /**
     * orderSync runs pauseC and then one refreshOrderMainData. One helperSync therefore makes two
     * refreshOrderMainData calls alternating with two searchChainB calls.
     */
    public void helperSync() {
        for (int k = 0; k < 4; k++) {
        }
        orderSync();
        new ProHelperEntity().searchChainB();
        orderSync();
        new ProHelperEntity().searchChainB();
    }
    public void mainRefresh() {
        for (int k = 0; k < 5; k++) {
        }
        pauseA();
        new ProMainEntity().refreshNotifications();
        pauseA();
        new ProMainEntity().refreshNotifications();
    }
    /**
     * Each logSync makes two refreshManagerLog calls, so one reportRefresh gives four
     * refreshManagerLog calls and two runMessageOrderPass calls.
     */
    public void reportRefresh() {
        for (int k = 0; k < 1; k++) {
        }
        logSync();
        new GenReportEntity().runMessageOrderPass();
        logSync();
        new GenReportEntity().runMessageOrderPass();
    }
    public void logSync() {
        for (int k = 0; k < 2; k++) {
        }
        pauseD();
        new ProLogEntity().refreshManagerLog();
        pauseD();
        new ProLogEntity().refreshManagerLog();
    }
    public void searchSync() {
        for (int k = 0; k < 4; k++) {
        }
        // The calls multiply. Each termsLayout makes two matchSync, each
        // matchSync two notifySync, and each notifySync two resultProfileBatch calls. One
        // searchSync then makes 16 resultProfileBatch, 8 refreshMapCache and 4 applyLayoutStep
        // calls.
        termsLayout();
        new BaseSearchEntity().runSearchPipelineU();
        termsLayout();
        new BaseSearchEntity().runSearchPipelineU();
    }
    /**
     * The chain goes messageBuild, then layoutBuild, then privacyRefresh, then resultSync and
     * AuxPrivacyEntity.layoutRefresh. One messageSync gives two calls of each of these, plus two
     * refreshSqlMessages, two warmUpStyleCache and two runMapChain calls.
     */
    public void messageSync() {
        for (int k = 0; k < 5; k++) {
        }
        messageBuild();
        new ExtMessageData().runMapChain();
        messageBuild();
        new ExtMessageData().runMapChain();
    }
    /**
     * With two matchSync calls, one messageRefresh gives eight resultProfileBatch calls, four
     * refreshMapCache calls and two recurseSettings calls.
     */
    public void messageRefresh() {
        for (int k = 0; k < 2; k++) {
        }
        matchSync();
        new ExtMessageData().recurseSettings();
        matchSync();
        new ExtMessageData().recurseSettings();
    }
    public void notifySync() {
        for (int k = 0; k < 3; k++) {
        }
        pauseF();
        new XmNotifyEntity().resultProfileBatch();
        pauseF();
        new XmNotifyEntity().resultProfileBatch();
    }
    public void pauseA() {
        for (int k = 0; k < 5; k++) {
        }
    }
    public void pauseB() {
        for (int k = 0; k < 5; k++) {
        }
    }

    public void orderSync() {
        for (int k = 0; k < 5; k++) {
        }
        pauseC();
        new AppOrderData().refreshOrderMainData();
    }

    public void messageBuild() {
        for (int k = 0; k < 3; k++) {
        }
        layoutBuild();
        new ProMessageEntity().refreshSqlMessages();
    }

    public void extensionRefresh() {
        for (int k = 0; k < 3; k++) {
        }
        pauseE();
        new AuxExtensionData().refreshLayoutEntries();
    }

    public void pauseC() {
        for (int k = 0; k < 3; k++) {
        }
    }

    /**
     * mainRefresh makes two refreshNotifications calls, and both finish before warmUpMessageLoop
     * runs.
     */
    public void mapRefresh() {
        for (int k = 0; k < 4; k++) {
        }
        mainRefresh();
        new AuxMapData().warmUpMessageLoop();
    }

    public void resultSync() {
        for (int k = 0; k < 1; k++) {
        }
        pauseF();
        new ProResultEntity().refreshSqlData();
    }

    public void notifyRefresh() {
        for (int k = 0; k < 3; k++) {
        }
        pauseA();
        new XmNotifyEntity().idleLoopFour();
    }

    /**
     * refreshSqlData runs first through resultSync. Then layoutRefresh runs on a new
     * AuxPrivacyEntity and reaches refreshBaseAppState and runQuadChain.
     */
    public void privacyRefresh() {
        for (int k = 0; k < 4; k++) {
        }
        resultSync();
        new AuxPrivacyEntity().layoutRefresh();
    }

    public void pauseD() {
        for (int k = 0; k < 3; k++) {
        }
    }

    public void pauseE() {
        for (int k = 0; k < 4; k++) {
        }
    }

    public void pauseF() {
        for (int k = 0; k < 1; k++) {
        }
    }

    public void pauseG() {
        for (int k = 0; k < 1; k++) {
        }
    }

    public void layoutBuild() {
        for (int k = 0; k < 2; k++) {
        }
        privacyRefresh();
        new AppLayoutEntity().warmUpStyleCache();
    }
}
