/*
 * Pairs a set of integer tuning fields with a web of polling methods. Most methods run a counted
 * loop with an empty body, then call sibling methods and a method on a freshly created object of
 * another class, often twice in a row. The only state changed on the instance is the private
 * counter bumped by the three step methods at the end. Calls fan out multiplicatively:
 * pollChartStatus runs pollSqlStatus twice, each runs pollTokenStatus twice, so one call reaches
 * pollTokenStatus four times and pollGuideStatus eight times.
 */
package com.valnetra.sports1.app.entity;

public class ExtAppEntity {
    /**
     * The fields are package-private, so other classes in this package can read or change them.
     * Each new instance starts with these values.
     */
    int cycleLimit = 6;
    int baseOffset = 0;
    int highThreshold = 85;
    int mediumThreshold = 82;
    int shortDelay = 4;
    int midDelay = 50;
    int longDelay = 62;
    int smallStep = 23;
    int stepSize = 24;
    int retryLimit = 51;
    int minCount = 10;
    int queueSize = 53;
    int timeoutSecs = 69;
    int batchSize = 54;
    int pollCount = 5;
    int windowSize = 13;
    int capacity = 96;

    /**
     * The pair pollProcessOrder then ProHomeEntity.idleThree runs twice. Each pollProcessOrder
     * goes on through pollEntityData, pollExtensionInfo and pollComponentStatus.
     */
    public void pollHomeStatus() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        pollProcessOrder();
        new ProHomeEntity().idleThree();
        pollProcessOrder();
        new ProHomeEntity().idleThree();
    }

    public void pollExtensionStatus() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        pollGuideStatus();
        new AuxExtensionEntity().runChainE();
        pollGuideStatus();
        new AuxExtensionEntity().runChainE();
    }

    public void pollWebStatus() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        pollResultStatus();
        new GenWebData().runSplashChain();
        pollResultStatus();
        new GenWebData().runSplashChain();
    }

    /**
     * Calls pollDbStatus twice, and each of those runs pollUserStatus, which calls pollGraphStatus
     * twice.
     */
    public void pollDetailStatus() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        pollDbStatus();
        new ProDetailEntity().loopContact();
        pollDbStatus();
        new ProDetailEntity().loopContact();
    }

    public void pollExtensionCache() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        pollTokenStatus();
        new AuxExtensionEntity().runStepQ();
        pollTokenStatus();
        new AuxExtensionEntity().runStepQ();
    }

    /**
     * Calls AppResultData.spinIdleH on two separate new instances. It is reached twice from
     * pollWebStatus and once from pollLayoutStatus.
     */
    public void pollResultStatus() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        new AppResultData().spinIdleH();
        new AppResultData().spinIdleH();
    }

    public void pollVipProfile() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        pollHomeProfile();
        new VipProfileEntity().runXmlBurst();
        pollHomeProfile();
        new VipProfileEntity().runXmlBurst();
    }

    public void pollSqlStatus() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        pollTokenStatus();
        new ExtSqlData().configSqlSync();
        pollTokenStatus();
        new ExtSqlData().configSqlSync();
    }

    public void pollChartStatus() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        pollSqlStatus();
        new XmChartEntity().chartWidgetRefresh();
        pollSqlStatus();
        new XmChartEntity().chartWidgetRefresh();
    }

    public void pollChartCache() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        pollGuideStatus();
        new XmChartEntity().chartWidgetRefresh();
        pollGuideStatus();
        new XmChartEntity().chartWidgetRefresh();
    }

    /**
     * Ends the pollUserStatus branch: it runs only its loop and calls nothing further.
     */
    public void pollGraphStatus() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
    }

    public void pollUserStatus() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        pollGraphStatus();
        new BaseUserData().runChainJ();
        pollGraphStatus();
        new BaseUserData().runChainJ();
    }

    /**
     * One call reaches pollDetailStatus twice, pollDbStatus and pollUserStatus four times each,
     * and pollGraphStatus and BaseUserData.runChainJ eight times each.
     */
    public void pollModStatus() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        pollDetailStatus();
        new ModAppData().runUtilsChain();
        pollDetailStatus();
        new ModAppData().runUtilsChain();
    }

    public void pollSplashStatus() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    public void spinIdleTwo() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
    }

    public void idleLoopFive() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    /**
     * Reached from pollDetailStatus and pollWidgetData. It always runs pollUserStatus before
     * CoreDbData.spinTwoC.
     */
    public void pollDbStatus() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        pollUserStatus();
        new CoreDbData().spinTwoC();
    }

    public void pollXmlStatus() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        pollGuideStatus();
    }

    public void pollWidgetData() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        pollDbStatus();
        new VipWidgetData().idleTick();
    }

    public void pollLayoutStatus() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        pollResultStatus();
        new AppLayoutData().spinIdleF();
    }

    public void pollUtilsStatus() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        pollSqlStatus();
        new BaseUtilsData().runUtilsR();
    }

    public void pollProcessOrder() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        pollEntityData();
        new ExtOrderEntity().commitLayoutUpdate();
    }

    public void spinIdleB() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    public void pollExtensionInfo() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        pollComponentStatus();
        new AuxExtensionEntity().runChainB();
    }

    public void pollEntityData() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        pollExtensionInfo();
        new ModEntityData().prepareResult();
    }

    public void spinIdleC() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
    }

    public void pollBrowserStatus() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        spinIdleTwo();
        new CoreBrowserEntity().idleSplashTick();
    }

    /**
     * Reached twice from each of pollExtensionCache and pollSqlStatus. Each call runs
     * pollExtensionStatus and so pollGuideStatus twice.
     */
    public void pollTokenStatus() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        pollExtensionStatus();
        new ModTokenEntity().runBaseCheckRound();
    }

    public void pollHomeProfile() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        pollLayoutStatus();
        new ProHomeEntity().runUserChain();
    }

    /**
     * Sets nothing: the field initializers above already give each instance its values.
     */
    public void init() {
    }

    public void pollComponentStatus() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        spinIdleTwo();
        new CoreComponentEntity().idleComponentTickShort();
    }

    /**
     * The shared end point of the pollExtensionStatus, pollChartCache and pollXmlStatus chains. It
     * calls only AppGuideData.idleLoopTwo.
     */
    public void pollGuideStatus() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        new AppGuideData().idleLoopTwo();
    }

    public void pollAdapterStatus() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        pollWebStatus();
        new BaseAdapterData().pollExtAppAdapter();
    }

    public void spinIdleD() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these three methods adds one to callSteps and does nothing else. Being an int, the
     * counter wraps to a negative value after Integer.MAX_VALUE calls.
     */
    public void pollAppStatus() {
        callSteps++;
    }

    public void pollEntityStatus() {
        callSteps++;
    }

    public void pollSettingsStatus() {
        callSteps++;
    }
}
