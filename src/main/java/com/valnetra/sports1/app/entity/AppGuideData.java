/*
 * Holds seventeen int fields with fixed starting values and a web of methods that call one another
 * and methods on newly created objects of other classes in fixed chains. Many refresh methods run
 * a pair of calls twice in a row, so nested chains multiply how often the leaf methods are
 * reached. The last nine methods each only add one to the private callSteps counter, so its value
 * is the number of those calls this instance has received.
 */
package com.valnetra.sports1.app.entity;

public class AppGuideData {

    int guideStepA = 19;

    int guideStepB = 23;

    int guideStepC = 18;

    int guideStepD = 42;

    int guideStepE = 10;

    int guideStepF = 43;

    int guideStepG = 44;

    int guideStepH = 5;

    int guideStepI = 9;

    int guideStepJ = 17;

    int guideStepK = 36;

    int guideStepL = 31;

    int guideStepM = 7;

    int guideStepN = 49;

    int guideStepO = 52;

    int guideStepP = 86;

    int guideStepQ = 18;

    /**
     * Two rounds of refreshHomeAndAbout plus runClientChain on a fresh ProHomeEntity, which gives
     * two syncOrderState calls on two fresh VipAboutEntity objects.
     */
    public void refreshHomeTwice() {
        for (int i = 0; i < 2; i++) {
        }
        refreshHomeAndAbout();
        new ProHomeEntity().runClientChain();
        refreshHomeAndAbout();
        new ProHomeEntity().runClientChain();
    }

    /**
     * refreshVersionTwice runs refreshOrderAndLoop once, so doing it twice here reaches
     * sqlLoginCheck two times.
     */
    public void refreshContactTwice() {
        for (int i = 0; i < 4; i++) {
        }
        refreshVersionTwice();
        new GenContactData().idleThreeC();
        refreshVersionTwice();
        new GenContactData().idleThreeC();
    }

    public void refreshAppTwice() {
        for (int i = 0; i < 3; i++) {
        }
        refreshSplashAndChart();
        new ExtAppEntity().spinIdleTwo();
        refreshSplashAndChart();
        new ExtAppEntity().spinIdleTwo();
    }

    public void refreshCommonTwice() {
        for (int i = 0; i < 4; i++) {
        }
        refreshCommonOnce();
        new BaseUserData().runChainP();
        refreshCommonOnce();
        new BaseUserData().runChainP();
    }

    /**
     * Two rounds of refreshLayoutAndApp, each followed by modEntityStep on a fresh XmAppData.
     */
    public void refreshAppDataTwice() {
        for (int i = 0; i < 1; i++) {
        }
        refreshLayoutAndApp();
        new XmAppData().modEntityStep();
        refreshLayoutAndApp();
        new XmAppData().modEntityStep();
    }

    public void refreshCommonOnce() {
        for (int i = 0; i < 1; i++) {
        }
        refreshOrderAndLoop();
        new CoreCommonData().syncFeedbackTwice();
        refreshOrderAndLoop();
        new CoreCommonData().syncFeedbackTwice();
    }

    /**
     * Runs refreshHomeTwice twice, so one call reaches refreshHomeAndAbout four times, with two
     * splash refreshes in between.
     */
    public void refreshSplashTwice() {
        for (int i = 0; i < 4; i++) {
        }
        refreshHomeTwice();
        new XmSplashEntity().refreshLayoutData();
        refreshHomeTwice();
        new XmSplashEntity().refreshLayoutData();
    }

    /**
     * Fans out through refreshCommonTwice, refreshCommonOnce and refreshOrderAndLoop, each run
     * twice, so one call here reaches sqlLoginCheck 2 × 2 × 2 = 8 times.
     */
    public void refreshCommonLoop() {
        for (int i = 0; i < 4; i++) {
        }
        refreshCommonTwice();
        new CoreCommonData().syncHelperTwice();
        refreshCommonTwice();
        new CoreCommonData().syncHelperTwice();
    }

    public void refreshAudioOnce() {
        for (int i = 0; i < 1; i++) {
        }
        refreshHomeTwice();
        new ProAudioEntity().retryFeedbackStep();
        refreshHomeTwice();
        new ProAudioEntity().retryFeedbackStep();
    }

    public void refreshLayoutAndApp() {
        for (int i = 0; i < 3; i++) {
        }
        new AppLayoutData().refreshVipWidget();
    }

    /**
     * Through refreshSplashTwice, each call makes four refreshHomeAndAbout calls before
     * emptyStepB; refreshAppTwice calls this twice, giving eight.
     */
    public void refreshSplashAndChart() {
        for (int i = 0; i < 1; i++) {
        }
        refreshSplashTwice();
        new XmChartEntity().emptyStepB();
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshTeamAndGraph() {
        for (int i = 0; i < 5; i++) {
        }
        refreshEntityAndFeedback();
        new GenTeamEntity().syncSplashGraph();
    }

    public void refreshAudioAndConfig() {
        for (int i = 0; i < 4; i++) {
        }
        new AuxConfigEntity().contactChain();
    }

    public void refreshHomeAndAbout() {
        for (int i = 0; i < 1; i++) {
        }
        new VipAboutEntity().syncOrderState();
    }

    /**
     * Despite running twice in name, it calls refreshOrderAndLoop only once.
     */
    public void refreshVersionTwice() {
        for (int i = 0; i < 5; i++) {
        }
        refreshOrderAndLoop();
        new BaseAboutEntity().idleStep();
    }

    public void refreshLayoutAndUtils() {
        for (int i = 0; i < 5; i++) {
        }
        refreshUtilsAndChart();
        new AppLayoutData().spinIdleA();
    }

    /**
     * refreshEntityAndChart, refreshEntityAndUtils, refreshEntityAndFeedback and
     * refreshLayoutAndUtils all pass through here, so each carries the four refreshHomeAndAbout
     * calls of refreshSplashAndChart.
     */
    public void refreshUtilsAndChart() {
        for (int i = 0; i < 3; i++) {
        }
        refreshSplashAndChart();
        new BaseUtilsData().runUtilsI();
    }

    public void refreshHomeAndChart() {
        for (int i = 0; i < 5; i++) {
        }
        refreshHomeAndAbout();
        new XmChartEntity().emptyStepF();
    }

    /**
     * Goes through refreshTeamAndGraph and refreshEntityAndFeedback down to refreshUtilsAndChart
     * before renderWidgetLoop runs.
     */
    public void refreshGraphAndTeam() {
        for (int i = 0; i < 4; i++) {
        }
        refreshTeamAndGraph();
        new XmGraphEntity().renderWidgetLoop();
    }

    /**
     * Does nothing, so callSteps starts at 0 and the guide fields keep their declared values
     * whether or not this is called.
     */
    public void init() {
    }

    /**
     * The leaf shared by refreshCommonOnce and refreshVersionTwice: idleLoopThree, then
     * sqlLoginCheck on a fresh ExtOrderEntity.
     */
    public void refreshOrderAndLoop() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopThree();
        new ExtOrderEntity().sqlLoginCheck();
    }

    public void idleLoopOne() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshFeedbackAndChart() {
        for (int i = 0; i < 1; i++) {
        }
        new XmChartEntity().chartSensorStep();
    }

    public void refreshLayoutAndFeedback() {
        for (int i = 0; i < 3; i++) {
        }
        refreshLayoutAndApp();
        new BaseFeedbackData().runSearchBatch();
    }

    public void refreshEntityAndUtils() {
        for (int i = 0; i < 1; i++) {
        }
        refreshUtilsAndChart();
        new ModEntityData().syncProAudio();
    }

    public void refreshEntityAndChart() {
        for (int i = 0; i < 4; i++) {
        }
        refreshEntityAndUtils();
        new XmChartEntity().chartSearchSync();
    }

    public void idleLoopThree() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshEntityAndFeedback() {
        for (int i = 0; i < 1; i++) {
        }
        refreshEntityAndUtils();
        new BaseFeedbackData().runHomeGuideBatch();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This and the eight methods below each add one to callSteps and nothing else; it is an int,
     * so past Integer.MAX_VALUE calls it wraps to a negative value.
     */
    public void finishGuideFlow() {
        callSteps++;
    }

    public void loadGuidePages() {
        callSteps++;
    }

    public void prepareGuideState() {
        callSteps++;
    }

    public void refreshGuideData() {
        callSteps++;
    }

    public void refreshGuideOnce() {
        callSteps++;
    }

    public void refreshGuideState() {
        callSteps++;
    }

    public void refreshSplashData() {
        callSteps++;
    }

    public void syncGuideProgress() {
        callSteps++;
    }

    public void syncGuideState() {
        callSteps++;
    }
}
