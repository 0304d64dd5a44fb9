/*
 * Drives chains of home-screen work through nested run methods. Most of them call another chain in
 * this class twice and then hand off to a new instance of a data or entity class. Because the
 * chains nest, the number of calls grows fast. For example, runGraphChain reaches runResultChain,
 * then runBrowserSync, then runAdapterChain. The callSteps counter is the only state kept between
 * calls. The nine no-argument methods at the end each add one to it.
 */
package com.valnetra.sports1.app.entity;

public class ProHomeEntity {

        int  menuCount = 36;
        int  gridSize  = 16;
        int  tabCount  = 3;
        int rowHeight = 30;
        int columnCount = 30;



        int scrollLimit = 79;
        int cardCount = 41;
        int dotCount = 3;
        int listOffset = 22;
        int stepCount = 89;
        int  bannerCount = 63;
        int iconSize = 20;
        int frameLimit = 83;



    public void loopOrderData() {
        for (int i = 0; i < 3; i++) {
        }
        new ExtOrderEntity().idleSplashTick();
        new ExtOrderEntity().idleSplashTick();
    }


    /**
     * Alternates runAdapterChain and syncNotifyEntity twice, so one call makes two idleStepC calls
     * and two syncNotifyEntity calls.
     */
    public void runBrowserSync() {
        for (int i = 0; i < 5; i++) {
        }
        runAdapterChain();
        new CoreBrowserEntity().syncNotifyEntity();
        runAdapterChain();
        new CoreBrowserEntity().syncNotifyEntity();
    }


    /**
     * Each runWebChain hands off to GenWebData.runTokenChain before the matching syncResultData,
     * so one call makes two of each.
     */
    public void runAppSync() {
        for (int i = 0; i < 2; i++) {
        }
        runWebChain();
        new XmAppData().syncResultData();
        runWebChain();
        new XmAppData().syncResultData();
    }


    public void runFeedbackSync() {
        for (int i = 0; i < 4; i++) {
        }
        runFeedbackChain();
        new BaseFeedbackData().runTeamLayoutBatch();
        runFeedbackChain();
        new BaseFeedbackData().runTeamLayoutBatch();
    }


    /**
     * Runs runGraphChain twice. Through the fan-out traced at runGraphChain, one call reaches
     * runAdapterChain sixteen times.
     */
    public void runGraphSync() {
        for (int i = 0; i < 2; i++) {
        }
        runGraphChain();
        new CoreCommonData().syncNotifyTwice();
        runGraphChain();
        new CoreCommonData().syncNotifyTwice();
    }


    public void loopAppEntity() {
        for (int i = 0; i < 1; i++) {
        }
        new ExtAppEntity().pollAdapterStatus();
        new ExtAppEntity().pollAdapterStatus();
    }


    /**
     * Each runAppChain goes through runHelperChain and runAppSync, so one call here makes four
     * runWebChain calls and two runUserStep calls.
     */
    public void runUserTokenChain() {
        for (int i = 0; i < 2; i++) {
        }
        runAppChain();
        new ModTokenEntity().runUserStep();
        runAppChain();
        new ModTokenEntity().runUserStep();
    }


    public void runSensorSync() {
        for (int i = 0; i < 2; i++) {
        }
        loopAppEntity();
        new GenSensorData().syncVipProfileSensor();
        loopAppEntity();
        new GenSensorData().syncVipProfileSensor();
    }


    /**
     * Calls runGraphSync twice, which makes four runGraphChain calls, so runAdapterChain runs
     * thirty-two times before the second runChainAF returns.
     */
    public void runUserSync() {
        for (int i = 0; i < 2; i++) {
        }
        runGraphSync();
        new BaseUserData().runChainAF();
        runGraphSync();
        new BaseUserData().runChainAF();
    }


    /**
     * Fan-out for one call: two runResultChain calls, each running runBrowserSync twice, and each
     * of those running runAdapterChain twice. That gives 2 x 2 x 2 = 8 runAdapterChain calls,
     * along with eight syncNotifyEntity, four runBaseHelperSequence and two renderChartSet calls.
     */
    public void runGraphChain() {
        for (int i = 0; i < 1; i++) {
        }
        runResultChain();
        new XmGraphEntity().renderChartSet();
        runResultChain();
        new XmGraphEntity().renderChartSet();
    }


    /**
     * Order per pass: the full browser sync first, then runBaseHelperSequence, repeated twice.
     */
    public void runResultChain() {
        for (int i = 0; i < 1; i++) {
        }
        runBrowserSync();
        new XmResultData().runBaseHelperSequence();
        runBrowserSync();
        new XmResultData().runBaseHelperSequence();
    }


    public void idleBurst() {
        for (int i = 0; i < 5; i++) {
        }
    }


    public void runGraphOrder() {
        for (int i = 0; i < 3; i++) {
        }
        runGraphSync();
        new XmGraphEntity().checkAuthState();
    }


    public void runCommonChain() {
        for (int i = 0; i < 1; i++) {
        }
        runTokenChain();
        new CoreCommonData().syncTeamOnce();
    }


    public void runAuthChain() {
        for (int i = 0; i < 3; i++) {
        }
        runUserChain();
        new ExtAuthData().pollHelperStatus();
    }


    public void runHelperChain() {
        for (int i = 0; i < 5; i++) {
        }
        runAppSync();
        new BaseHelperData().runHelperSync();
    }


    /**
     * Path: runHelperChain, then runAppSync, which runs the web chain and syncResultData twice,
     * then runHelperSync, and finally pollEntityData on a new ExtAppEntity.
     */
    public void runAppChain() {
        for (int i = 0; i < 1; i++) {
        }
        runHelperChain();
        new ExtAppEntity().pollEntityData();
    }


    public void idleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }


    public void runClientChain() {
        for (int i = 0; i < 4; i++) {
        }
        runUserTokenChain();
        new GenClientData().relayVideoB();
    }


    public void runFeedbackChain() {
        for (int i = 0; i < 5; i++) {
        }
        runHelperChain();
        new BaseFeedbackData().emptyStepG();
    }

    public void init() {

    }
    /**
     * runClientStep follows only an idle step; unlike runCommonChain's other steps, it has no
     * nested chain before it.
     */
    public void runTokenChain() {
        for (int i = 0; i < 1; i++) {
        }
        idleThree();
        new ModTokenEntity().runClientStep();
    }
    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleFiveSecond() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runAdapterChain() {
        for (int i = 0; i < 5; i++) {
        }
        new BaseAdapterData().idleStepC();
    }

    public void runIdleFeedback() {
        for (int i = 0; i < 5; i++) {
        }
        idleBurst();
        new BaseFeedbackData().runUtilsWidgetBatch();
    }

    /**
     * runUserBatch runs after the single idleStepC that runAdapterChain makes.
     */
    public void runUserChain() {
        for (int i = 0; i < 2; i++) {
        }
        runAdapterChain();
        new BaseUserData().runUserBatch();
    }

    public void runWebChain() {
        for (int i = 0; i < 1; i++) {
        }
        new GenWebData().runTokenChain();
    }

    public void runUserBrowser() {
        for (int i = 0; i < 2; i++) {
        }
        runBrowserSync();
        new BaseUserData().emptyLoopC();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these nine methods only adds one to callSteps. The field is an int starting at zero
     * for each instance, so it wraps to a negative value after Integer.MAX_VALUE calls.
     */
    public void loadHomeSections() {
        callSteps++;
    }

    public void refreshHomeEntity() {
        callSteps++;
    }

    public void refreshHomeState() {
        callSteps++;
    }

    public void runBaseListChain() {
        callSteps++;
    }

    public void runEntitySync() {
        callSteps++;
    }

    public void runHomeChain() {
        callSteps++;
    }

    public void runHomeExtra() {
        callSteps++;
    }

    public void runHomeSetup() {
        callSteps++;
    }

    public void syncHomeConfig() {
        callSteps++;
    }
}
