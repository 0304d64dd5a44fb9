/*
 * Holds call sequences that each create new objects of other classes and call one method on each,
 * often after first running other sequences of this same class. The sequences nest, for example
 * runChainG runs runChainA twice and runChainA runs runStepX twice, so one top-level call fans out
 * into many object creations and calls. Objects are created anew in every call, so none outlives
 * the method that made it. Apart from the last four methods, which only add one to a counter, no
 * method reads or changes a field of this instance, and init does nothing.
 */
package com.valnetra.sports1.app.entity;

public class AuxExtensionEntity {
int valueA = 54;
    int valueB = 17;
    int valueC = 11;
    int valueD = 41;
    int valueE = 19;
    int valueF = 85;
    int valueG = 25;
    int valueH = 88;
    int valueI = 14;
    int valueJ = 78;
    int valueK = 92;
    int valueL = 71;
    int valueM = 12;
    int valueN = 15;
    int valueO = 28;
    int valueP = 44;
    int valueQ = 91;
    int valueR = 63;

    public void init(){
    }

    /**
     * Runs runStepX and then chartTeamStep on a new XmChartEntity, twice. Since runStepX runs
     * runChainK and then repeatAboutSplash, one call here makes four chartLayoutStep, two
     * repeatAboutSplash and two chartTeamStep calls.
     */
    public void runChainA(){
            for(int i=0;i<3;i++){};
        runStepX();
        XmChartEntity refA = new XmChartEntity();
        refA.chartTeamStep();
        runStepX();
        XmChartEntity refB = new XmChartEntity();
        refB.chartTeamStep();
        
    }

    /**
     * Each half runs runStepAc and then runAppCheckRound on a fresh ModTokenEntity, so one call
     * gives two runCommonCascade calls and two runAppCheckRound calls.
     */
    public void runChainB(){
            for(int i=0;i<1;i++){};
        runStepAc();
        ModTokenEntity refA = new ModTokenEntity();
        refA.runAppCheckRound();
        runStepAc();
        ModTokenEntity refB = new ModTokenEntity();
        refB.runAppCheckRound();
        
    }

    /**
     * Each half runs runStepN, which calls syncHelperTwice on its own CoreCommonData, and then
     * idleCommonTick on another new one; no object is shared between the halves.
     */
    public void runChainC(){
            for(int i=0;i<4;i++){};
        runStepN();
        CoreCommonData refA = new CoreCommonData();
        refA.idleCommonTick();
        runStepN();
        CoreCommonData refB = new CoreCommonData();
        refB.idleCommonTick();
        
    }

    /**
     * Runs runChainB twice, so one call yields four runStepAc passes, four runCommonCascade, four
     * runAppCheckRound and two runModAppSequence calls.
     */
    public void runChainD(){
            for(int i=0;i<5;i++){};
        runChainB();
        XmResultData refA = new XmResultData();
        refA.runModAppSequence();
        runChainB();
        XmResultData refB = new XmResultData();
        refB.runModAppSequence();
        
    }

    public void runChainE(){
            for(int i=0;i<3;i++){};
        BaseFontData refA = new BaseFontData();
        BaseFontData refB = new BaseFontData();
        
    }

    public void runChainF(){
            for(int i=0;i<2;i++){};
        runStepJ();
        AppLayoutData refA = new AppLayoutData();
        refA.refreshTokenEntity();
        runStepJ();
        AppLayoutData refB = new AppLayoutData();
        refB.refreshTokenEntity();
        
    }

    /**
     * Runs runChainA twice, so by the count at runChainA one call here makes eight
     * chartLayoutStep, four repeatAboutSplash and four chartTeamStep calls, plus two
     * pollXmlStatus.
     */
    public void runChainG(){
            for(int i=0;i<3;i++){};
        runChainA();
        ExtAppEntity refA = new ExtAppEntity();
        refA.pollXmlStatus();
        runChainA();
        ExtAppEntity refB = new ExtAppEntity();
        refB.pollXmlStatus();
        
    }

    public void runChainH(){
            for(int i=0;i<5;i++){};
        runStepW();
        AppLayoutData refA = new AppLayoutData();
        refA.refreshSplashXm();
        runStepW();
        AppLayoutData refB = new AppLayoutData();
        refB.refreshSplashXm();
        
    }

    /**
     * Each runStepP runs runChainF, which has two runStepJ and two refreshTokenEntity, and then
     * pushVideoEvent. One call here therefore makes four refreshTokenEntity, two pushVideoEvent
     * and two clientChain calls.
     */
    public void runChainI(){
            for(int i=0;i<5;i++){};
        runStepP();
        AuxConfigEntity refA = new AuxConfigEntity();
        refA.clientChain();
        runStepP();
        AuxConfigEntity refB = new AuxConfigEntity();
        refB.clientChain();
        
    }

    public void runChainJ(){
            for(int i=0;i<5;i++){};
        runStepU();
        GenContactData refA = new GenContactData();
        refA.relayFeedbackB();
        runStepU();
        GenContactData refB = new GenContactData();
        refB.relayFeedbackB();
        
    }

    public void runChainK(){
            for(int i=0;i<3;i++){};
        XmChartEntity refA = new XmChartEntity();
        refA.chartLayoutStep();
        XmChartEntity refB = new XmChartEntity();
        refB.chartLayoutStep();
        
    }

    /**
     * Starts with runChainG, so its cost is all of runChainG's calls plus one idleFourB at the
     * end.
     */
    public void runStepA(){
            for(int i=0;i<3;i++){};
        runChainG();
        GenClientData refA = new GenClientData();
        refA.idleFourB();
        
    }

    public void runStepB(){
            for(int i=0;i<4;i++){};
        runStepL();
        XmAppData refA = new XmAppData();
        refA.splashStep();
        
    }

    /**
     * runStepC and runStepD both begin with runChainA, so each carries its four chartLayoutStep
     * calls before its own final call.
     */
    public void runStepC(){
            for(int i=0;i<2;i++){};
        runChainA();
        ExtSearchEntity refA = new ExtSearchEntity();
        refA.syncResultData();
        
    }

    public void runStepD(){
            for(int i=0;i<4;i++){};
        runChainA();
        VipWidgetData refA = new VipWidgetData();
        refA.idleTick();
        
    }

    public void runStepE(){
            for(int i=0;i<2;i++){};
        runStepJ();
        ExtAppEntity refA = new ExtAppEntity();
        refA.pollChartStatus();
        
    }

    public void runStepF(){
            for(int i=0;i<3;i++){};
        
    }

    public void runStepG(){
            for(int i=0;i<2;i++){};
        runStepW();
        XmChartEntity refA = new XmChartEntity();
        refA.chartBrowserSync();
        
    }

    public void runStepH(){
            for(int i=0;i<1;i++){};
        
    }

    public void runStepI(){
            for(int i=0;i<2;i++){};
        runStepH();
        ModAppData refA = new ModAppData();
        refA.runTeamChain();
        
    }

    public void runStepJ(){
            for(int i=0;i<4;i++){};
        
    }

    public void runStepK(){
            for(int i=0;i<1;i++){};
        
    }

    /**
     * runStepO finishes first, so runCommonCascade and runXmChainA have both returned before
     * emptyStepD runs.
     */
    public void runStepL(){
            for(int i=0;i<5;i++){};
        runStepO();
        BaseFeedbackData refA = new BaseFeedbackData();
        refA.emptyStepD();
        
    }

    public void runStepM(){
            for(int i=0;i<5;i++){};
        runChainB();
        AuxConfigEntity refA = new AuxConfigEntity();
        refA.searchTwice();
        
    }

    public void runStepN(){
            for(int i=0;i<5;i++){};
        runStepY();
        CoreCommonData refA = new CoreCommonData();
        refA.syncHelperTwice();
        
    }

    public void runStepO(){
            for(int i=0;i<2;i++){};
        runStepAc();
        ModAppData refA = new ModAppData();
        refA.runXmChainA();
        
    }

    public void runStepP(){
            for(int i=0;i<4;i++){};
        runChainF();
        XmSplashEntity refA = new XmSplashEntity();
        refA.pushVideoEvent();
        
    }

    public void runStepQ(){
            for(int i=0;i<4;i++){};
        
    }

    public void runStepR(){
            for(int i=0;i<2;i++){};
        
    }

    /**
     * runStepF makes no calls, so syncAppDataOnce is the only outside call this step makes.
     */
    public void runStepS(){
            for(int i=0;i<4;i++){};
        runStepF();
        CoreBrowserEntity refA = new CoreBrowserEntity();
        refA.syncAppDataOnce();
        
    }

    public void runStepAd(){
            for(int i=0;i<3;i++){};
        
    }

    public void runStepU(){
            for(int i=0;i<5;i++){};
        runStepV();
        BaseEntityData refA = new BaseEntityData();
        refA.runBrowserTasks();
        
    }

    public void runStepV(){
            for(int i=0;i<2;i++){};
        
    }

    public void runStepW(){
            for(int i=0;i<3;i++){};
        
    }

    /**
     * runChainK runs first, so two chartLayoutStep calls always come before repeatAboutSplash.
     */
    public void runStepX(){
            for(int i=0;i<4;i++){};
        runChainK();
        ExtOrderEntity refA = new ExtOrderEntity();
        refA.repeatAboutSplash();
        
    }

    public void runStepY(){
            for(int i=0;i<5;i++){};
        
    }

    public void runStepZ(){
            for(int i=0;i<2;i++){};
        runStepK();
        AppGuideData refA = new AppGuideData();
        refA.refreshEntityAndUtils();
        
    }

    /**
     * Goes through runStepB, runStepL, runStepO and runStepAc. The calls complete in this order:
     * runCommonCascade, runXmChainA, emptyStepD, splashStep, and last runClientSetup.
     */
    public void runStepAa(){
            for(int i=0;i<1;i++){};
        runStepB();
        BaseFeedbackData refA = new BaseFeedbackData();
        refA.runClientSetup();
        
    }

    public void runStepAb(){
            for(int i=0;i<3;i++){};
        runChainK();
        ExtSearchEntity refA = new ExtSearchEntity();
        refA.resetBaseData();
        
    }

    public void runStepAc(){
            for(int i=0;i<4;i++){};
        runStepV();
        ModNotifyEntity refA = new ModNotifyEntity();
        refA.runCommonCascade();
        
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these four methods adds exactly one to callSteps and does nothing else. The counter
     * belongs to this instance and starts at 0, so calling refreshConfigTwice and then runStepT on
     * a new instance leaves it at 2.
     */
    public void refreshConfigTwice() {
        callSteps++;
    }

    public void runExtensionStep() {
        callSteps++;
    }

    public void runStepAk() {
        callSteps++;
    }

    public void runStepT() {
        callSteps++;
    }
}
