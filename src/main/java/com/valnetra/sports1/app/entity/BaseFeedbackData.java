/*
 * Defines batch methods that, like BaseEntityData's task methods, run an empty counted loop and
 * then call sibling batches and one method on new objects of other classes, often in two passes.
 * The activity's attachUserSqlData drives it after init through runWidgetBatch, emptyStepF,
 * runClientBatch, runFontBatch and emptyStepD. Objects created inside are used once and dropped.
 * The only field any method changes is callSteps, which four methods increment.
 */
package com.valnetra.sports1.app.entity;

public class BaseFeedbackData {

    int levelA=0;
    int levelB=84;
    int levelC=35;
    int levelD=96;
    int levelE=22;
    int levelF=25;

    int levelG=36;
    int levelH=47;
    int levelI=7;
    int levelJ=57;
    int levelK=88;
    int levelL=64;
    int levelM=7;
    int levelN=37;
    int levelO=67;
    int levelP=8;
    int levelQ=45;
    int levelR=14;

    public void runResultBatch(){
        for(int b = 0; b<2;b++){

        }
        emptyStepK();
        new XmResultData().runCoreBrowserSequence();
        emptyStepK();
        new XmResultData().runCoreBrowserSequence();
    }

    public void runNotifyBatch(){
        for(int b = 0; b<1;b++){

        }
        runVipWidgetBatch();
        new ModNotifyEntity().runVideoSync();
        runVipWidgetBatch();
        new ModNotifyEntity().runVideoSync();
    }

    public void runAppBatch(){
        for(int b = 0; b<3;b++){

        }
        runFontBatch();
        new ExtAppEntity().pollXmlStatus();
        runFontBatch();
        new ExtAppEntity().pollXmlStatus();
    }

    public void runSplashBatch(){
        for(int b = 0; b<3;b++){

        }
        runGuideBatch();
        new XmSplashEntity().loadSplashConfig();
        runGuideBatch();
        new XmSplashEntity().loadSplashConfig();
    }

    public void runProHomeBatch(){
        for(int b = 0; b<1;b++){

        }
        emptyHomeStep();
        new ProHomeEntity().runUserBrowser();
        emptyHomeStep();
        new ProHomeEntity().runUserBrowser();
    }

    public void runLayoutBatch(){
        for(int b = 0; b<2;b++){

        }
        emptyStepK();
        new AppLayoutData().refreshComponentDetail();
        emptyStepK();
        new AppLayoutData().refreshComponentDetail();
    }

    /**
     * Two passes of runClientSetup, which makes two GenClientData calls per pass, so one call
     * gives four relaySearchCb calls plus two componentStep calls on separate XmAppData objects.
     */
    public void runClientBatch(){
        for(int b = 0; b<5;b++){

        }
        runClientSetup();
        new XmAppData().componentStep();
        runClientSetup();
        new XmAppData().componentStep();
    }

    public void runHelperLoop(){
        for(int b = 0; b<3;b++){

        }
        new BaseHelperData().runChartDispatch();
        new BaseHelperData().runChartDispatch();
    }

    public void runUserBatch(){
        for(int b = 0; b<4;b++){

        }
    }

    public void runWebBatch(){
        for(int b = 0; b<2;b++){

        }
        runWidgetBatch();
        new GenWebData().runXmAppChain();
        runWidgetBatch();
        new GenWebData().runXmAppChain();
    }

    public void runClientSetup(){
        for(int b = 0; b<1;b++){

        }
        new GenClientData().relaySearchCb();
        new GenClientData().relaySearchCb();
    }

    /**
     * Alternates the loop-only emptyFontStep with a new BaseFontData each time, giving two
     * runConfigRoutine calls per call.
     */
    public void runFontBatch(){
        for(int b = 0; b<3;b++){

        }
        emptyFontStep();
        new BaseFontData().runConfigRoutine();
        emptyFontStep();
        new BaseFontData().runConfigRoutine();
    }

    /**
     * Each runContactGuideBatch pass creates one GenContactData, so one call yields two
     * recurseOrder and two refreshWidgetEntity calls.
     */
    public void runWidgetBatch(){
        for(int b = 0; b<2;b++){

        }
        runContactGuideBatch();
        new CoreWidgetEntity().refreshWidgetEntity();
        runContactGuideBatch();
        new CoreWidgetEntity().refreshWidgetEntity();
    }

    public void runTeamLayoutBatch(){
        for(int b = 0; b<3;b++){

        }
        runLayoutBatch();
        new AuxTeamData().runAboutCycle();
    }

    public void emptyFontStep(){
        for(int b = 0; b<5;b++){

        }
    }

    public void runNotifyLayoutBatch(){
        for(int b = 0; b<2;b++){

        }
        runNotifyBatch();
        new AppLayoutData().refreshWidgetDetail();
    }

    public void emptyStepD(){
        for(int b = 0; b<1;b++){

        }
    }

    public void emptyHomeStep(){
        for(int b = 0; b<4;b++){

        }
    }

    public void runHelperDataBatch(){
        for(int b = 0; b<4;b++){

        }
        runGuideBatch();
        new BaseHelperData().runExtensionDispatchB();
    }

    public void runGuideBatch(){
        for(int b = 0; b<1;b++){

        }
        runContactGuideBatch();
        new AppGuideData().refreshHomeTwice();
    }

    public void emptyStepE(){
        for(int b = 0; b<2;b++){

        }
    }

    public void runVideoBatch(){
        for(int b = 0; b<5;b++){

        }
        runTeamLayoutBatch();
        new ExtVideoEntity().refreshGenContact();
    }

    public void runUserWidgetBatch(){
        for(int b = 0; b<5;b++){

        }
        runWidgetBatch();
        new BaseUserData().emptyLoopB();
    }

    /**
     * The deepest chain here runs runVideoBatch, then runTeamLayoutBatch, then runLayoutBatch. One
     * call thus makes two refreshComponentDetail calls, then one each of runAboutCycle,
     * refreshGenContact and updateSplash, in that order.
     */
    public void runSearchBatch(){
        for(int b = 0; b<4;b++){

        }
        runVideoBatch();
        new ExtSearchEntity().updateSplash();
    }

    public void runAppContactBatch(){
        for(int b = 0; b<4;b++){

        }
        runContactGuideBatch();
        new ExtAppEntity().pollXmlStatus();
    }

    public void runVipWidgetBatch(){
        for(int b = 0; b<1;b++){

        }
        emptyHomeStep();
        new VipWidgetData().runLayoutBurst();
    }

    /**
     * Nests through runUtilsWidgetBatch, runXmResultBatch, runAppContactBatch and
     * runContactGuideBatch. The innermost call, recurseOrder, runs first and runHomeBatch runs
     * last.
     */
    public void runWidgetCoreBatch(){
        for(int b = 0; b<4;b++){

        }
        runUtilsWidgetBatch();
        new CoreWidgetEntity().runHomeBatch();
    }

    public void runContactGuideBatch(){
        for(int b = 0; b<1;b++){

        }
        emptyFontStep();
        new GenContactData().recurseOrder();
    }

    public void init(){

    }

    public void runHelperVideoLoop(){
        for(int b = 0; b<2;b++){

        }
        new BaseHelperData().runHelperVideoRoutine();
    }

    /**
     * emptyStepF and emptyStepD, both called by attachUserSqlData, run only their loop and leave
     * callSteps unchanged.
     */
    public void emptyStepF(){
        for(int b = 0; b<1;b++){

        }
    }

    public void emptyStepK(){
        for(int b = 0; b<5;b++){

        }
    }

    public void emptyStepH(){
        for(int b = 0; b<3;b++){

        }
    }

    public void runFontAppBatch(){
        for(int b = 0; b<3;b++){

        }
        runAppBatch();
        new BaseFontData().runWidgetRoutine();
    }

    public void runXmResultBatch(){
        for(int b = 0; b<3;b++){

        }
        runAppContactBatch();
        new XmResultData().runProHomeSequence();
    }

    public void emptyStepI(){
        for(int b = 0; b<3;b++){

        }
    }

    public void runContactIdle(){
        for(int b = 0; b<5;b++){

        }
        emptyFontStep();
        new GenContactData().relayXmlResult();
    }

    public void runUtilsWidgetBatch(){
        for(int b = 0; b<3;b++){

        }
        runXmResultBatch();
        new BaseUtilsData().runUtilsDispatch();
    }

    public void runModAppBatch(){
        for(int b = 0; b<2;b++){

        }
        runAppBatch();
        new ModAppData().syncModApp();
    }

    public void runHomeGuideBatch(){
        for(int b = 0; b<1;b++){

        }
        new ProHomeEntity().refreshHomeEntity();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these four methods adds one to callSteps. As an int, it wraps to Integer.MIN_VALUE
     * after 2147483647 increments.
     */
    public void emptyStepC() {
        callSteps++;
    }

    public void emptyStepG() {
        callSteps++;
    }

    public void runFeedbackRoutine() {
        callSteps++;
    }

    public void runReportBatch() {
        callSteps++;
    }
}
