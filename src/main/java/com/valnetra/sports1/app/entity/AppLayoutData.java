/*
 * Groups no-argument void methods that each run a fixed-count loop and then fan out, mostly in
 * pairs, to other methods here and to new instances of sibling entity classes, so one top-level
 * call expands into a tree of nested calls. Within this class the call graph has no cycles and
 * bottoms out in methods such as spinIdleE, refreshVipAbout and refreshCommonLoopPlaceholder;
 * calls into other classes may go deeper. Nothing is passed along a chain: each call builds its
 * own objects, and the only field any method changes is callSteps, which the last seven methods
 * increment.
 */
package com.valnetra.sports1.app.entity;

// 方法由空循环和对其他实体的调用链组成
public class AppLayoutData {
    int spareCount1 = 78;
    int spareCount2 = 66;
    int spareCount3 = 54;
    int spareCount4 = 78;
    int spareCount5 = 67;
    int spareCount6 = 96;
    int spareCount7 = 5;
    int spareCount8 = 61;
    int spareCount9 = 94;
    int spareCount10 = 66;
    int spareCount11 = 77;
    int spareCount12 = 26;
    int spareCount13 = 95;
    int spareCount14 = 16;
    int spareCount15 = 78;
    int spareCount16 = 46;
    int spareCount17 = 35;
    int spareCount18 = 34;
    int spareCount19 = 4;
    /**
     * Worked count: each of the two refreshAuxTeamSimple calls reaches refreshWebData once, and
     * that alone triggers 16 spinIdleE calls, so one call here yields 32 spinIdleE calls plus the
     * cross-class work along the way.
     */
    public void refreshSearchTwice() {
        for (int idx = 0; idx < 1; idx++) {
        }
        refreshAuxTeamSimple();
        // Alternates with refreshAuxTeamSimple, so the search flush on a fresh ModEntityData
        // follows each of the two passes rather than running once at the end.
        new ModEntityData().flushSearch();
        refreshAuxTeamSimple();
        new ModEntityData().flushSearch();
    }

    /**
     * Fans out to refreshResultData twice. Each of those runs refreshComponentDetail twice, and
     * each refreshComponentDetail reaches refreshAuxTeam twice through refreshWidgetCore, giving 2
     * × 2 × 2 × 2 = 16 spinIdleE calls per call here.
     */
    public void refreshWebData() {
        for (int idx = 0; idx < 3; idx++) {
        }
        refreshResultData();
        new GenWebData().runEmptyChainA();
        refreshResultData();
        new GenWebData().runEmptyChainA();
    }

    /**
     * Reached from refreshComponentDetail, so it sits deep under refreshWebData and
     * refreshHelperData. Each call costs four spinIdleE calls.
     */
    public void refreshWidgetCore() {
        for (int idx = 0; idx < 2; idx++) {
        }
        refreshAuxTeam();
        refreshAuxTeam();
    }

    public void refreshAuxTeam() {
        for (int idx = 0; idx < 3; idx++) {
        }
        spinIdleE();
        spinIdleE();
    }

    public void refreshSplashXm() {
        for (int idx = 0; idx < 4; idx++) {
        }
        refreshTeamRecursive();
        refreshTeamRecursive();
    }

    public void refreshSplashStatus() {
        for (int idx = 0; idx < 4; idx++) {
        }
        refreshHelperUp();
        new XmSplashEntity().reloadXmApp();
        refreshHelperUp();
        new XmSplashEntity().reloadXmApp();
    }

    public void refreshResultData() {
        for (int idx = 0; idx < 3; idx++) {
        }
        refreshComponentDetail();
        new XmResultData().runAuxLoginSequence();
        refreshComponentDetail();
        new XmResultData().runAuxLoginSequence();
    }

    /**
     * Calls no other method of this class. Its two calls go to two separate new GenTeamEntity
     * objects, so neither sees state from the other.
     */
    public void refreshTeamEntity() {
        for (int idx = 0; idx < 5; idx++) {
        }
        new GenTeamEntity().syncGraphTeam();
        new GenTeamEntity().syncGraphTeam();
    }

    public void refreshUserData() {
        for (int idx = 0; idx < 2; idx++) {
        }
        refreshHelperData();
        new BaseUserData().runChainG();
        refreshHelperData();
        new BaseUserData().runChainG();
    }

    public void refreshDbData() {
        for (int idx = 0; idx < 2; idx++) {
        }
        refreshXmlData();
        new CoreDbData().runAppChain();
        refreshXmlData();
        new CoreDbData().runAppChain();
    }

    public void refreshAboutEntity() {
        for (int idx = 0; idx < 1; idx++) {
        }
        refreshCommonLoopPlaceholder();
        new BaseAboutEntity().pollAuxLogin();
        refreshCommonLoopPlaceholder();
        new BaseAboutEntity().pollAuxLogin();
    }

    public void refreshVipWidget() {
        for (int idx = 0; idx < 1; idx++) {
        }
        refreshSearchTwice();
        new VipWidgetData().runLoginSweep();
        refreshSearchTwice();
        new VipWidgetData().runLoginSweep();
    }

    /**
     * Runs refreshSearchTwice twice, so this class alone contributes 2 × 32 = 64 spinIdleE calls
     * per call.
     */
    public void refreshComponent() {
        for (int idx = 0; idx < 1; idx++) {
        }
        refreshSearchTwice();
        new CoreComponentEntity().idleComponentTick();
        refreshSearchTwice();
        new CoreComponentEntity().idleComponentTick();
    }

    /**
     * Doubles refreshComponent, so one call reaches 128 spinIdleE calls inside this class.
     * refreshXmlChain wraps this once more and also runs GenXmlData.runWebXmlChain.
     */
    public void refreshModelChain() {
        for (int idx = 0; idx < 4; idx++) {
        }
        refreshComponent();
        new ModEntityData().warmTeamCache();
        refreshComponent();
        new ModEntityData().warmTeamCache();
    }

    public void refreshHelperData() {
        for (int idx = 0; idx < 3; idx++) {
        }
        refreshComponentDetail();
        new BaseHelperData().runContactDispatch();
        refreshComponentDetail();
        new BaseHelperData().runContactDispatch();
    }

    public void refreshXmlData() {
        for (int idx = 0; idx < 1; idx++) {
        }
        refreshAuxTeam();
        new GenXmlData().runXmlDataChain();
        refreshAuxTeam();
        new GenXmlData().runXmlDataChain();
    }

    public void refreshVipAbout() {
        for (int idx = 0; idx < 4; idx++) {
        }
    }

    /**
     * Goes through refreshWebDetail, refreshWebChain and refreshDbData in a line. refreshDbData
     * yields 2 × 2 × 2 = 8 spinIdleE calls through refreshXmlData and refreshAuxTeam, so the two
     * passes here give 16.
     */
    public void refreshAuxTeamLinked() {
        for (int idx = 0; idx < 1; idx++) {
        }
        refreshWebDetail();
        new AuxTeamData().runStoreCycle();
        refreshWebDetail();
        new AuxTeamData().runStoreCycle();
    }

    public void spinIdleA() {
        for (int idx = 0; idx < 3; idx++) {
        }
    }

    public void refreshExtAuth() {
        for (int idx = 0; idx < 1; idx++) {
        }
        // refreshVipAbout only runs its loop, so the ExtAuthData call is the only work that leaves
        // this class.
        refreshVipAbout();
        new ExtAuthData().spinIdleI();
    }

    public void refreshHelperChain() {
        for (int idx = 0; idx < 1; idx++) {
        }
        // The video chain runs first. It passes through refreshVipDetail and refreshWidgetDetail
        // down to refreshAuxTeam before the BaseHelperData feedback call.
        refreshVideoEntity();
        new BaseHelperData().runFeedbackRoutineB();
    }

    public void refreshBrowserEntity() {
        for (int idx = 0; idx < 1; idx++) {
        }
        refreshComponentDetail();
        new CoreBrowserEntity().syncProfileEntity();
    }

    public void refreshAuxTeamSimple() {
        for (int idx = 0; idx < 1; idx++) {
        }
        // This link is how refreshSearchTwice, and through it refreshComponent and
        // refreshVipWidget, reaches refreshWebData.
        refreshSearchEntity();
        new AuxTeamData().idleLoopB();
    }

    public void spinIdleB() {
        for (int idx = 0; idx < 4; idx++) {
        }
    }

    public void init() {
    }

    public void refreshWidgetDetail() {
        for (int idx = 0; idx < 3; idx++) {
        }
        refreshAuxTeam();
    }

    public void refreshVipDetail() {
        for (int idx = 0; idx < 3; idx++) {
        }
        refreshWidgetDetail();
        new VipAboutEntity().clearPending();
    }

    public void refreshVideoEntity() {
        for (int idx = 0; idx < 4; idx++) {
        }
        refreshVipDetail();
        new ExtVideoEntity().refreshWebData();
    }

    public void refreshVideoChain() {
        for (int idx = 0; idx < 4; idx++) {
        }
        refreshComponent();
        new ExtVideoEntity().spinIdleI();
    }

    // 无条件递归调用自身
    public void refreshResultRecursive() {
        for (int idx = 0; idx < 3; idx++) {
        }
        // Makes a single call, to runResultSequence on a fresh XmResultData. Nothing in this
        // method calls back into it.
        new XmResultData().runResultSequence();
    }

    public void spinIdleC() {
        for (int idx = 0; idx < 3; idx++) {
        }
    }

    public void refreshWebChain() {
        for (int idx = 0; idx < 2; idx++) {
        }
        refreshDbData();
        new GenWebData().runGuideChain();
    }

    public void spinIdleD() {
        for (int idx = 0; idx < 5; idx++) {
        }
    }

    public void refreshXmlChain() {
        for (int idx = 0; idx < 3; idx++) {
        }
        refreshModelChain();
        new GenXmlData().runWebXmlChain();
    }

    public void spinIdleE() {
        for (int idx = 0; idx < 5; idx++) {
        }
    }

    public void refreshTokenEntity() {
        for (int idx = 0; idx < 2; idx++) {
        }
        refreshXmlData();
        new ModTokenEntity().runFeedbackStep();
    }

    public void refreshComponentDetail() {
        for (int idx = 0; idx < 2; idx++) {
        }
        refreshWidgetCore();
        new CoreComponentEntity().idleComponentWait();
    }

    public void refreshTokenChain() {
        for (int idx = 0; idx < 3; idx++) {
        }
        new ModTokenEntity().runHomeSplashStep();
    }

    // 无条件递归调用自身
    public void refreshTeamRecursive() {
        for (int idx = 0; idx < 2; idx++) {
        }
        // Makes a single call on a fresh GenTeamEntity. refreshSplashXm runs this method twice in
        // a row.
        new GenTeamEntity().idleTeamTriple();
    }

    public void refreshSearchEntity() {
        for (int idx = 0; idx < 1; idx++) {
        }
        refreshWebData();
        new ExtSearchEntity().loadTeams();
    }

    public void refreshWebDetail() {
        for (int idx = 0; idx < 3; idx++) {
        }
        refreshWebChain();
        new GenWebData().runSearchChainB();
    }

    public void spinIdleF() {
        for (int idx = 0; idx < 1; idx++) {
        }
    }

    public void refreshVipWidgetChain() {
        for (int idx = 0; idx < 5; idx++) {
        }
        refreshAuxTeam();
        new VipWidgetData().runChartChain();
    }

    public void refreshCommonLoopPlaceholder() {
        for (int idx = 0; idx < 4; idx++) {
        }
    }

    public void refreshHelperUp() {
        for (int idx = 0; idx < 1; idx++) {
        }
        // The token chain runs before the helper idle routine. refreshSplashStatus interleaves
        // this method with XmSplashEntity reloads, twice each.
        refreshTokenChain();
        new BaseHelperData().idleRoutineF();
    }

    public void refreshAudioEntity() {
        for (int idx = 0; idx < 5; idx++) {
        }
        refreshSearchEntity();
        new ProAudioEntity().runSensorStep();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    public void refreshLayoutEntity() {
        // Plain int increment, shared by all seven counting methods. After Integer.MAX_VALUE steps
        // it wraps to Integer.MIN_VALUE.
        callSteps++;
    }

    public void refreshLayoutStep() {
        callSteps++;
    }

    public void refreshPrivacyState() {
        callSteps++;
    }

    public void refreshServerStatus() {
        callSteps++;
    }

    public void refreshVipWithDesc() {
        callSteps++;
    }

    public void runLayoutStep() {
        callSteps++;
    }

    public void spinIdleG() {
        callSteps++;
    }
}
