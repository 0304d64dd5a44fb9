/*
 * Defines chart step, sync, refresh and batch methods. Most of them call a helper of this class,
 * then run one method on a newly created object of another class, and many do this pair twice, so
 * the call counts double at each level. The emptyStep methods only run their loops and make no
 * calls. One path leaves the chart code: chartAppSync creates a new XmAppData and runs
 * syncVipProfile, and chartDbSync, chartTeamStep, chartCommonSync, chartSensorSync,
 * chartBrowserStep and chartNotifyStep all lead to it. No method reads or writes a field, so calls
 * can come in any order.
 */
package com.valnetra.sports1.app.entity;

public class XmChartEntity {

    /**
     * Package-private values fixed when the object is built; no method here reads or changes them.
     */
    int firstValue = 10;
    int secondValue = 37;
    int thirdValue = 47;
    int fourthValue = 39;
    int fifthValue = 77;
    int sixthValue = 91;
    int seventhValue = 13;
    int eighthValue = 95;
    int ninthValue = 81;
    int tenthValue = 48;

    int eleventhValue = 14;

    int twelfthValue = 17;
    int thirteenthValue = 40;

    /**
     * The body is empty, so no other method depends on it being called first.
     */
    public void init() {
    }

    public void chartSensorStep() {
        for (int i = 0; i < 2; i++) {
        }
        
        new GenSensorData().idleLoopSingle();
        new GenSensorData().idleLoopSingle();
    }

    public void chartClientStep() {
        for (int i = 0; i < 3; i++) {
        }
        
        chartResultSync();
        new GenClientData().recurseXml();
        chartResultSync();
        new GenClientData().recurseXml();
    }

    /**
     * chartSensorStep runs twice, and each run makes 2 idleLoopSingle calls. The totals are 4
     * idleLoopSingle and 2 refreshWidgetDetail.
     */
    public void chartLayoutStep() {
        for (int i = 0; i < 2; i++) {
        }
        
        chartSensorStep();
        new AppLayoutData().refreshWidgetDetail();
        chartSensorStep();
        new AppLayoutData().refreshWidgetDetail();
    }

    /**
     * Each chartClientStep makes 2 chartResultSync calls (2 spinIdleG each) and 2 recurseXml
     * calls. Running it twice gives 8 spinIdleG, 4 recurseXml and 2 syncVideoChain.
     */
    public void chartComponentStep() {
        for (int i = 0; i < 4; i++) {
        }
        
        chartClientStep();
        new CoreComponentEntity().syncVideoChain();
        chartClientStep();
        new CoreComponentEntity().syncVideoChain();
    }

    /**
     * emptyStepC makes no calls, so the work is 2 runResultTagChain calls on separate ModAppData
     * objects.
     */
    public void chartAppStep() {
        for (int i = 0; i < 1; i++) {
        }
        
        emptyStepC();
        new ModAppData().runResultTagChain();
        emptyStepC();
        new ModAppData().runResultTagChain();
    }

    public void chartUserStep() {
        for (int i = 0; i < 4; i++) {
        }
        
        new BaseUserData().runChainAD();
        new BaseUserData().runChainAD();
    }

    public void chartFeedbackStep() {
        for (int i = 0; i < 4; i++) {
        }
        
        chartCommonRefresh();
        new BaseFeedbackData().runUserWidgetBatch();
        chartCommonRefresh();
        new BaseFeedbackData().runUserWidgetBatch();
    }

    /**
     * chartAppStep runs twice, which gives 4 runResultTagChain calls in total between the 2
     * runGuideDispatch calls.
     */
    public void chartFontStep() {
        for (int i = 0; i < 3; i++) {
        }
        
        chartAppStep();
        new BaseFontData().runGuideDispatch();
        chartAppStep();
        new BaseFontData().runGuideDispatch();
    }

    public void chartCommonStep() {
        for (int i = 0; i < 3; i++) {
        }
        
        emptyStepD();
        new CoreCommonData().syncAuthOnce();
        emptyStepD();
        new CoreCommonData().syncAuthOnce();
    }

    /**
     * Each chartDbBatch goes chartSearchStep, chartUserRefresh, chartFeedbackSync, so one call
     * here gives 2 runClientBatch, 2 runChainB, 2 sendFeedback, 2 runDbBatch and 2
     * runTokenSequence.
     */
    public void chartDbStep() {
        for (int i = 0; i < 3; i++) {
        }
        
        chartDbBatch();
        new CoreDbData().runTokenSequence();
        chartDbBatch();
        new CoreDbData().runTokenSequence();
    }

    public void chartWidgetStep() {
        for (int i = 0; i < 4; i++) {
        }
        
        chartSearchSync();
        new CoreWidgetEntity().runOrderBatch();
        chartSearchSync();
        new CoreWidgetEntity().runOrderBatch();
    }

    /**
     * Runs chartComponentStep twice, for 16 spinIdleG, 8 recurseXml, 4 syncVideoChain and 2
     * spinIdleB. chartGuideStep and chartLoginStep each begin with one call to this method.
     */
    public void chartResultStep() {
        for (int i = 0; i < 4; i++) {
        }
        
        chartComponentStep();
        new AppResultData().spinIdleB();
        chartComponentStep();
        new AppResultData().spinIdleB();
    }

    public void chartWidgetRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        
        chartCommonRefresh();
        new CoreWidgetEntity().runWebSetup();
        chartCommonRefresh();
        new CoreWidgetEntity().runWebSetup();
    }

    /**
     * Costs the same as chartResultStep, except the two trailing calls are recursiveAdapterRoutine
     * instead of spinIdleB.
     */
    public void chartHelperStep() {
        for (int i = 0; i < 4; i++) {
        }
        
        chartComponentStep();
        new BaseHelperData().recursiveAdapterRoutine();
        chartComponentStep();
        new BaseHelperData().recursiveAdapterRoutine();
    }

    /**
     * chartAppSync runs twice, so one call gives 2 full syncVipProfile runs on two new XmAppData
     * objects, which is 8 runBaseAdapterSequence calls.
     */
    public void chartDbSync() {
        for (int i = 0; i < 1; i++) {
        }
        
        chartAppSync();
        new CoreDbData().spinFiveD();
        chartAppSync();
        new CoreDbData().spinFiveD();
    }

    /**
     * Two chartDbSync runs give 4 syncVipProfile runs and 4 spinFiveD calls, plus 2
     * syncDbDataTwice.
     */
    public void chartBrowserStep() {
        for (int i = 0; i < 3; i++) {
        }
        
        chartDbSync();
        new CoreBrowserEntity().syncDbDataTwice();
        chartDbSync();
        new CoreBrowserEntity().syncDbDataTwice();
    }

    public void chartHomeStep() {
        for (int i = 0; i < 3; i++) {
        }
        
        chartAppStep();
        new ProHomeEntity().runGraphSync();
        chartAppStep();
        new ProHomeEntity().runGraphSync();
    }

    /**
     * chartCommonSync runs chartTeamStep twice, and each chartTeamStep runs chartDbSync once,
     * giving 4 syncVipProfile runs. Doing that twice here gives 8 syncVipProfile runs, so 32
     * runBaseAdapterSequence calls.
     */
    public void chartSensorSync() {
        for (int i = 0; i < 1; i++) {
        }
        
        chartCommonSync();
        new GenSensorData().syncLoginSensor();
        chartCommonSync();
        new GenSensorData().syncLoginSensor();
    }

    public void chartCommonSync() {
        for (int i = 0; i < 3; i++) {
        }
        
        chartTeamStep();
        new CoreCommonData().idleCommonTickShort();
        chartTeamStep();
        new CoreCommonData().idleCommonTickShort();
    }

    /**
     * Both emptyStepJ calls only loop, so the work is 2 spinIdleG calls on separate AppResultData
     * objects.
     */
    public void chartResultSync() {
        for (int i = 0; i < 4; i++) {
        }
        
        emptyStepJ();
        new AppResultData().spinIdleG();
        emptyStepJ();
        new AppResultData().spinIdleG();
    }

    public void chartDbRefresh() {
        for (int i = 0; i < 3; i++) {
        }
        
        emptyStepI();
        new CoreDbData().spinFourA();
        emptyStepI();
        new CoreDbData().spinFourA();
    }

    public void emptyStepA() {
        for (int i = 0; i < 1; i++) {
        }
        
    }

    public void emptyStepB() {
        for (int i = 0; i < 3; i++) {
        }
        
    }

    public void chartProHomeStep() {
        for (int i = 0; i < 5; i++) {
        }
        
        new ProHomeEntity().runFeedbackSync();
    }

    public void emptyStepC() {
        for (int i = 0; i < 4; i++) {
        }
        
    }

    public void chartSearchStep() {
        for (int i = 0; i < 5; i++) {
        }
        
        chartUserRefresh();
        new ExtSearchEntity().sendFeedback();
    }

    public void emptyStepD() {
        for (int i = 0; i < 4; i++) {
        }
        
    }

    /**
     * emptyStepI makes no calls, so one call gives a single syncFeedbackTwice; chartFeedbackStep
     * and chartWidgetRefresh each call this twice.
     */
    public void chartCommonRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        
        emptyStepI();
        new CoreCommonData().syncFeedbackTwice();
    }

    public void chartGuideStep() {
        for (int i = 0; i < 4; i++) {
        }
        
        chartResultStep();
        new AppGuideData().refreshEntityAndChart();
    }

    public void chartClientSync() {
        for (int i = 0; i < 4; i++) {
        }
        
        emptyStepB();
        new GenClientData().recurseDbData();
    }

    public void emptyStepE() {
        for (int i = 0; i < 2; i++) {
        }
        
    }

    public void chartLayoutSync() {
        for (int i = 0; i < 2; i++) {
        }
        
        chartSearchSync();
        new AppLayoutData().refreshComponentDetail();
    }

    public void chartUserRefresh() {
        for (int i = 0; i < 5; i++) {
        }
        
        chartFeedbackSync();
        new BaseUserData().runChainB();
    }

    public void chartBrowserSync() {
        for (int i = 0; i < 1; i++) {
        }
        
        chartDbRefresh();
        new CoreBrowserEntity().syncSplashDataTwice();
    }

    public void emptyStepF() {
        for (int i = 0; i < 2; i++) {
        }
        
    }

    public void chartFeedbackSync() {
        for (int i = 0; i < 5; i++) {
        }
        
        emptyStepD();
        new BaseFeedbackData().runClientBatch();
    }

    /**
     * Runs the whole chartSearchStep chain before runDbBatch starts.
     */
    public void chartDbBatch() {
        for (int i = 0; i < 4; i++) {
        }
        
        chartSearchStep();
        new CoreDbData().runDbBatch();
    }

    public void emptyStepG() {
        for (int i = 0; i < 1; i++) {
        }
        
    }

    public void emptyStepH() {
        for (int i = 0; i < 1; i++) {
        }
        
    }

    public void emptyStepI() {
        for (int i = 0; i < 4; i++) {
        }
        
    }

    public void chartGraphStep() {
        for (int i = 0; i < 4; i++) {
        }
        
        chartProHomeStep();
        new XmGraphEntity().loadHomeFeed();
    }

    /**
     * chartProHomeStep runs runFeedbackSync first. chartWidgetStep calls this method twice and
     * chartLayoutSync calls it once.
     */
    public void chartSearchSync() {
        for (int i = 0; i < 3; i++) {
        }
        
        chartProHomeStep();
        new ExtSearchEntity().syncXmlData();
    }

    public void chartTeamStep() {
        for (int i = 0; i < 2; i++) {
        }
        
        chartDbSync();
        new AuxTeamData().runXmlClientCycle();
    }

    public void chartLoginStep() {
        for (int i = 0; i < 3; i++) {
        }
        
        chartResultStep();
        new AuxLoginData().runUserSequence();
    }

    public void chartHelperSync() {
        for (int i = 0; i < 2; i++) {
        }
        
        new BaseHelperData().runSearchLoop();
    }

    /**
     * This is the only place in this class that calls into XmAppData. A new instance is made on
     * each call, so its callSteps counter starts at zero and is dropped afterwards.
     */
    public void chartAppSync() {
        for (int i = 0; i < 5; i++) {
        }
        
        emptyStepG();
        new XmAppData().syncVipProfile();
    }

    /**
     * chartBrowserStep brings 4 syncVipProfile runs in before repeatContactSync.
     */
    public void chartNotifyStep() {
        for (int i = 0; i < 4; i++) {
        }
        
        chartBrowserStep();
        new ModNotifyEntity().repeatContactSync();
    }

    public void emptyStepJ() {
        for (int i = 0; i < 2; i++) {
        }
        
    }
}
