/*
 * Chain methods in the same style as GenWebData: each calls other chains here and methods on new
 * instances of other classes, mostly in pairs, passing and returning nothing. runWebXmlChain
 * crosses into GenWebData.runTeamChain, and GenWebData calls back only into runEmptyXmlChain,
 * which ends the path. The last six methods differ: each only adds one to callSteps. That counter
 * belongs to its instance, so a count only builds up on a GenXmlData that is kept and reused.
 */
package com.valnetra.sports1.app.entity;

public class GenXmlData {
    int kqSeed = 51;
    int gnSeed = 19;
    int bqSeed = 1;
    int ycSeed = 77;
    int mouSeed = 47;
    int fzSeed = 63;
    int iqSeed = 56;
    int zaSeed = 71;
    int zoSeed = 84;
    int btSeed = 67;
    int ddSeed = 30;
    int bpSeed = 16;
    int nauSeed = 92;
    int v8Seed = 64;
    int yfSeed = 36;
    int c1Seed = 62;
    int mnSeed = 63;
    int hrSeed = 75;
    int linkSeed = 62;

    /**
     * Each runHelperXmlChain makes two BaseHelperData.runNotifyDispatch calls, so this gives four
     * of those and two BaseFeedbackData.runWidgetCoreBatch calls.
     */
    public void runFeedbackXmlChain() {
        for (int i = 0; i < 1; i++) {
        }
        runHelperXmlChain();
        new BaseFeedbackData().runWidgetCoreBatch();
        runHelperXmlChain();
        new BaseFeedbackData().runWidgetCoreBatch();
        return;
    }

    /**
     * runClientXmlChain runs runUtilsXmlChain first, so each of the two passes makes two
     * BaseUtilsData.runUtilsM calls before GenClientData.recurseVideo.
     */
    public void runModAppXmlChain() {
        for (int i = 0; i < 4; i++) {
        }
        runClientXmlChain();
        new ModAppData().runChartChain();
        runClientXmlChain();
        new ModAppData().runChartChain();
        return;
    }

    public void runLayoutXmlChain() {
        for (int i = 0; i < 2; i++) {
        }
        runUtilsXmlChain();
        new AppLayoutData().refreshTokenEntity();
        runUtilsXmlChain();
        new AppLayoutData().refreshTokenEntity();
        return;
    }

    public void runAuthXmlChain() {
        for (int i = 0; i < 3; i++) {
        }
        new ExtAuthData().pollWidgetCache();
        new ExtAuthData().pollWidgetCache();
        return;
    }

    public void runHomeXmlChain() {
        for (int i = 0; i < 5; i++) {
        }
        runHelperXmlChain();
        new ProHomeEntity().runUserSync();
        runHelperXmlChain();
        new ProHomeEntity().runUserSync();
        return;
    }

    public void runOrderXmlChain() {
        for (int i = 0; i < 5; i++) {
        }
        runOrderLoopChain();
        new ExtOrderEntity().idleLayoutTick();
        runOrderLoopChain();
        new ExtOrderEntity().idleLayoutTick();
        return;
    }

    public void runHelperXmlChain() {
        for (int i = 0; i < 2; i++) {
        }
        new BaseHelperData().runNotifyDispatch();
        new BaseHelperData().runNotifyDispatch();
        return;
    }

    public void runUtilsXmlChain() {
        for (int i = 0; i < 3; i++) {
        }
        new BaseUtilsData().runUtilsM();
        new BaseUtilsData().runUtilsM();
        return;
    }

    /**
     * Two runHomeXmlChain passes, each with two runHelperXmlChain runs, give eight
     * runNotifyDispatch, four ProHomeEntity.runUserSync and two chartDbSync calls.
     */
    public void runChartXmlChain() {
        for (int i = 0; i < 5; i++) {
        }
        runHomeXmlChain();
        new XmChartEntity().chartDbSync();
        runHomeXmlChain();
        new XmChartEntity().chartDbSync();
        return;
    }

    public void runOrderLoopChain() {
        for (int i = 0; i < 2; i++) {
        }
        new ExtOrderEntity().resetAboutState();
        new ExtOrderEntity().resetAboutState();
        return;
    }

    public void runSplashXmlChain() {
        for (int i = 0; i < 3; i++) {
        }
        runOrderLoopChain();
        new XmSplashEntity().reloadCoreCommon();
        runOrderLoopChain();
        new XmSplashEntity().reloadCoreCommon();
        return;
    }

    public void runTeamXmlChain() {
        for (int i = 0; i < 4; i++) {
        }
        runEmptyXmlChainB();
        new AuxTeamData().runHelperUserCycle();
        runEmptyXmlChainB();
        new AuxTeamData().runHelperUserCycle();
        return;
    }

    public void runClientXmlChain() {
        for (int i = 0; i < 4; i++) {
        }
        runUtilsXmlChain();
        new GenClientData().recurseVideo();
        return;
    }

    /**
     * Calls into a new GenWebData instance; runTeamChain there leads to four
     * ExtAppEntity.pollSplashStatus calls.
     */
    public void runWebXmlChain() {
        for (int i = 0; i < 5; i++) {
        }
        runAuthXmlChain();
        new GenWebData().runTeamChain();
        return;
    }

    /**
     * Returns without effect; it is the end point of GenWebData.runXmlChainA's calls into this
     * class.
     */
    public void runEmptyXmlChain() {
        for (int i = 0; i < 3; i++) {
        }
        return;
    }

    public void runChartSingleXmlChain() {
        for (int i = 0; i < 1; i++) {
        }
        runHomeXmlChain();
        new XmChartEntity().emptyStepJ();
        return;
    }

    public void runEmptyXmlChainB() {
        for (int i = 0; i < 3; i++) {
        }
        return;
    }

    public void init() {
        return;
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one per call, as do the five members below; an int past Integer.MAX_VALUE wraps to a
     * negative value.
     */
    public void runParseXmlChain() {
        callSteps++;
    }

    public void runXmlDataChain() {
        callSteps++;
    }

    public void runXmlPass() {
        callSteps++;
    }

    public void runXmlRoutine() {
        callSteps++;
    }

    public void runXmlSequence() {
        callSteps++;
    }

    public void runXmlStep() {
        callSteps++;
    }
}
