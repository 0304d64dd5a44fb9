/*
 * Chain methods that call other chains in this class and a method on a new instance of another
 * class, passing and returning nothing. Many chains call their helper and the outside method
 * twice, so the number of calls doubles at each level of nesting. For example, runLoginChain runs
 * runDbChainA twice, and each of those runs runChartLoopChain and CoreDbData.runExtensionSequence
 * twice, giving four of each.
 */
package com.valnetra.sports1.app.entity;

public class GenWebData {
    int pcSeed = 58;
    int pimSeed = 32;
    int ubkSeed = 40;
    int xukSeed = 68;
    int w1Seed = 71;
    int flqSeed = 95;
    int foSeed = 44;
    int dqSeed = 89;
    int jSeed = 38;
    int gSeed = 61;
    int rjSeed = 86;
    int yxSeed = 33;
    int pSeed = 81;
    int gcSeed = 25;
    int rSeed = 51;
    int rkSeed = 57;
    int dvSeed = 76;

    /**
     * GenXmlData.runEmptyXmlChain returns without side effects, so the work here is two
     * runAppChain calls, or four ExtAppEntity.pollSplashStatus calls.
     */
    public void runXmlChainA() {
        for (int i = 0; i < 1; i++) {
        }
        runAppChain();
        new GenXmlData().runEmptyXmlChain();
        runAppChain();
        new GenXmlData().runEmptyXmlChain();
        return;
    }

    public void runDbChainA() {
        for (int i = 0; i < 1; i++) {
        }
        runChartLoopChain();
        new CoreDbData().runExtensionSequence();
        runChartLoopChain();
        new CoreDbData().runExtensionSequence();
        return;
    }

    /**
     * Each runBaseUserChain goes through runGuideChain and then BaseUserData.runChainU, so this
     * makes two of each plus two AuxExtensionEntity.runExtensionStep calls.
     */
    public void runSearchChainA() {
        for (int i = 0; i < 5; i++) {
        }
        runBaseUserChain();
        new AuxExtensionEntity().runExtensionStep();
        runBaseUserChain();
        new AuxExtensionEntity().runExtensionStep();
        return;
    }

    public void runLoginChain() {
        for (int i = 0; i < 4; i++) {
        }
        runDbChainA();
        new AuxLoginData().idleCycle();
        runDbChainA();
        new AuxLoginData().idleCycle();
        return;
    }

    /**
     * Two runOrderChain calls, each going through runChartChain and runAppChain, give four
     * ExtAppEntity.pollSplashStatus calls and two on ExtOrderEntity.
     */
    public void runCommonChain() {
        for (int i = 0; i < 2; i++) {
        }
        runOrderChain();
        new CoreCommonData().idleChartWait();
        runOrderChain();
        new CoreCommonData().idleChartWait();
        return;
    }

    /**
     * Also reached from GenXmlData.runWebXmlChain; the two runChartChain passes each end with
     * XmChartEntity.chartHelperSync.
     */
    public void runTeamChain() {
        for (int i = 0; i < 3; i++) {
        }
        runChartChain();
        new GenTeamEntity().syncGraphTeam();
        runChartChain();
        new GenTeamEntity().syncGraphTeam();
        return;
    }

    public void runUserChain() {
        for (int i = 0; i < 4; i++) {
        }
        runXmAppChain();
        new BaseUserData().runChainF();
        runXmAppChain();
        new BaseUserData().runChainF();
        return;
    }

    public void runTokenChain() {
        for (int i = 0; i < 2; i++) {
        }
        runGuideChain();
        new ModTokenEntity().runAppCheckRound();
        runGuideChain();
        new ModTokenEntity().runAppCheckRound();
        return;
    }

    /**
     * Leaf of most chains here: it only calls pollSplashStatus on two new ExtAppEntity instances
     * and never calls back into this class.
     */
    public void runAppChain() {
        for (int i = 0; i < 3; i++) {
        }
        new ExtAppEntity().pollSplashStatus();
        new ExtAppEntity().pollSplashStatus();
        return;
    }

    public void runOrderChain() {
        for (int i = 0; i < 2; i++) {
        }
        runChartChain();
        new ExtOrderEntity().pollSplashStatus();
        return;
    }

    public void runTokenSyncChain() {
        for (int i = 0; i < 2; i++) {
        }
        runEmptyChainB();
        new ModTokenEntity().runSplashStep();
        return;
    }

    /**
     * runEmptyChainB returns without effect, so this amounts to one AppGuideData.idleLoopTwo call.
     */
    public void runGuideChain() {
        for (int i = 0; i < 1; i++) {
        }
        runEmptyChainB();
        new AppGuideData().idleLoopTwo();
        return;
    }

    public void runLayoutChain() {
        for (int i = 0; i < 2; i++) {
        }
        runOrderChain();
        new AppLayoutData().refreshLayoutEntity();
        return;
    }

    public void runChartChain() {
        for (int i = 0; i < 4; i++) {
        }
        runAppChain();
        new XmChartEntity().chartHelperSync();
        return;
    }

    /**
     * Expands runCommonChain as traced there, then makes one VipAboutEntity.loadGuide call.
     */
    public void runAboutChain() {
        for (int i = 0; i < 4; i++) {
        }
        runCommonChain();
        new VipAboutEntity().loadGuide();
        return;
    }

    public void runEmptyChainA() {
        for (int i = 0; i < 4; i++) {
        }
        return;
    }

    public void init() {
        return;
    }

    public void runEmptyChainB() {
        for (int i = 0; i < 4; i++) {
        }
        return;
    }

    /**
     * Expands to runGuideChain, BaseUserData.runChainU and then XmAppData.widgetStep; runUserChain
     * does this twice.
     */
    public void runXmAppChain() {
        for (int i = 0; i < 1; i++) {
        }
        runBaseUserChain();
        new XmAppData().widgetStep();
        return;
    }

    public void runFeedbackChain() {
        for (int i = 0; i < 1; i++) {
        }
        runLayoutChain();
        new BaseFeedbackData().runFontBatch();
        return;
    }

    public void runChartLoopChain() {
        for (int i = 0; i < 4; i++) {
        }
        new XmChartEntity().chartFeedbackSync();
        return;
    }

    public void runBaseUserChain() {
        for (int i = 0; i < 4; i++) {
        }
        runGuideChain();
        new BaseUserData().runChainU();
        return;
    }

    public void runSearchChainB() {
        for (int i = 0; i < 4; i++) {
        }
        runOrderChain();
        new ExtSearchEntity().recurseClient();
        return;
    }

    /**
     * Nests runSearchChainA, so two runBaseUserChain passes finish before
     * AuxTeamData.runTeamAboutCycle.
     */
    public void runTeamDataChain() {
        for (int i = 0; i < 2; i++) {
        }
        runSearchChainA();
        new AuxTeamData().runTeamAboutCycle();
        return;
    }

    public void runEntityChain() {
        for (int i = 0; i < 1; i++) {
        }
        runChartLoopChain();
        new ModEntityData().syncCoreCommon();
        return;
    }

    /**
     * Through runTeamChain this makes four ExtAppEntity.pollSplashStatus calls before
     * GenContactData.idleFiveB.
     */
    public void runContactChain() {
        for (int i = 0; i < 4; i++) {
        }
        runTeamChain();
        new GenContactData().idleFiveB();
        return;
    }

    public void runSplashChain() {
        for (int i = 0; i < 3; i++) {
        }
        runChartLoopChain();
        new XmChartEntity().chartBrowserSync();
        return;
    }
}
