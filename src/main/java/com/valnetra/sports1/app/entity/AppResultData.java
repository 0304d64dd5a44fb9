/*
 * Runs nested chains of "round" methods. Each round counts through a short loop with an empty
 * body, then calls one or two other rounds on the same instance and a method on a newly built
 * helper object, so the call tree drives all the work. Helpers are created afresh for every call,
 * so no helper state carries between calls or rounds. The only field any shown method changes is
 * callSteps, which runPollG increments. init leaves every field at its declared value.
 */
package com.valnetra.sports1.app.entity;

public class AppResultData {
    /**
     * These are fixed starting values set at construction. init does not reset them, so only a new
     * instance returns to these numbers.
     */
    int valueA = 1;
    int valueB = 45;
    int valueC = 16;
    int valueD = 71;
    int valueE = 99;
    int valueF = 70;
    int valueG = 54;
    int valueH = 66;
    int valueI = 62;
    int valueJ = 82;
    int valueK = 16;
    int valueL = 55;

    /** 初始化 */
    public void init() {
    }

    public void spinIdleA() {
        for (int tmp = 0; tmp < 4; tmp++) {
        }
    }

    /**
     * Each call creates five helper objects. runHelperRound makes four of them (two
     * BaseAboutEntity through runAboutRound and two BaseHelperData), and this method adds one
     * ModEntityData.
     */
    public void runModuleRound() {
        for (int tmp = 0; tmp < 5; tmp++) {
        }
        runHelperRound();
        new ModEntityData().warmChartEntity();
    }

    public void runHelperRound() {
        for (int tmp = 0; tmp < 4; tmp++) {
        }
        runAboutRound();
        new BaseHelperData().runExtensionDispatchB();
        runAboutRound();
        new BaseHelperData().runExtensionDispatchB();
    }

    public void runAboutRound() {
        for (int tmp = 0; tmp < 3; tmp++) {
        }
        spinIdleG();
        new BaseAboutEntity().pollXmSplash();
    }

    /**
     * Runs runModuleRound twice, each followed by a fresh GenTeamEntity, so one call creates 2 ×
     * (5 + 1) = 12 helper objects.
     */
    public void runTeamRound() {
        for (int tmp = 0; tmp < 5; tmp++) {
        }
        runModuleRound();
        new GenTeamEntity().syncAboutTeam();
        runModuleRound();
        new GenTeamEntity().syncAboutTeam();
    }

    public void spinIdleC() {
        for (int tmp = 0; tmp < 3; tmp++) {
        }
    }

    /**
     * Each runOrderFeedRound creates three helpers: BaseAboutEntity, AppLayoutData and
     * ExtOrderEntity. With the two CoreDbData calls, one call creates 2 × (3 + 1) = 8.
     */
    public void runDbRound() {
        for (int tmp = 0; tmp < 4; tmp++) {
        }
        runOrderFeedRound();
        new CoreDbData().runFeedbackSequence();
        runOrderFeedRound();
        new CoreDbData().runFeedbackSequence();
    }

    public void runOrderFeedRound() {
        for (int tmp = 0; tmp < 5; tmp++) {
        }
        runLayoutRound();
        new ExtOrderEntity().flushSqlLayout();
    }

    public void runLayoutRound() {
        for (int tmp = 0; tmp < 5; tmp++) {
        }
        runAboutRound();
        new AppLayoutData().refreshComponent();
    }

    public void spinIdleE() {
        for (int tmp = 0; tmp < 4; tmp++) {
        }
    }

    public void spinIdleF() {
        for (int tmp = 0; tmp < 5; tmp++) {
        }
    }

    /**
     * Follows the same pattern as runDbRound, with BaseFeedbackData after each order-feed round,
     * so it also creates eight helpers.
     */
    public void runFeedbackRound() {
        for (int tmp = 0; tmp < 3; tmp++) {
        }
        runOrderFeedRound();
        new BaseFeedbackData().runNotifyLayoutBatch();
        runOrderFeedRound();
        new BaseFeedbackData().runNotifyLayoutBatch();
    }

    /**
     * Builds two separate ExtOrderEntity instances, so the second loadOrderState sees none of the
     * first instance's state.
     */
    public void runOrderRound() {
        for (int tmp = 0; tmp < 4; tmp++) {
        }
        new ExtOrderEntity().loadOrderState();
        new ExtOrderEntity().loadOrderState();
    }

    public void runWidgetAboutRound() {
        for (int tmp = 0; tmp < 4; tmp++) {
        }
        runWidgetRound();
        new BaseAboutEntity().pollAuxLogin();
    }

    public void runWidgetRound() {
        for (int tmp = 0; tmp < 3; tmp++) {
        }
        runAboutRound();
        new CoreWidgetEntity().runWebBatch();
    }

    public void spinIdleG() {
        for (int tmp = 0; tmp < 1; tmp++) {
        }
    }

    /**
     * Builds on runTeamRound, so one call creates 13 helper objects, counting the XmResultData.
     */
    public void runResultRound() {
        for (int tmp = 0; tmp < 1; tmp++) {
        }
        runTeamRound();
        new XmResultData().spinOnceA();
    }

    public void spinIdleH() {
        for (int tmp = 0; tmp < 5; tmp++) {
        }
    }

    /**
     * runExtensionRound (spinIdleB, then AuxExtensionEntity.runStepA) finishes before
     * GenXmlData.runAuthXmlChain starts.
     */
    public void runXmlRound() {
        for (int tmp = 0; tmp < 3; tmp++) {
        }
        runExtensionRound();
        new GenXmlData().runAuthXmlChain();
    }

    /**
     * Each runFeedbackRound creates eight helpers, so this creates 2 × (8 + 1) = 18, including the
     * two XmChartEntity.
     */
    public void runChartRound() {
        for (int tmp = 0; tmp < 5; tmp++) {
        }
        runFeedbackRound();
        new XmChartEntity().chartSearchStep();
        runFeedbackRound();
        new XmChartEntity().chartSearchStep();
    }

    public void runComponentRound() {
        for (int tmp = 0; tmp < 1; tmp++) {
        }
        spinIdleD();
        new CoreComponentEntity().syncVideoChain();
    }

    public void spinIdleD() {
        for (int tmp = 0; tmp < 3; tmp++) {
        }
    }

    public void runSensorRound() {
        for (int tmp = 0; tmp < 5; tmp++) {
        }
        runXmlRound();
        new GenSensorData().syncExtensionEntitySensor();
    }

    public void spinIdleI() {
        for (int tmp = 0; tmp < 4; tmp++) {
        }
    }

    public void runUserRound() {
        for (int tmp = 0; tmp < 4; tmp++) {
        }
        spinIdleE();
        new BaseUserData().emptyLoopE();
    }

    public void spinIdleB() {
        for (int tmp = 0; tmp < 3; tmp++) {
        }
    }

    /**
     * The activity calls this round. Each runWidgetAboutRound creates a BaseAboutEntity, a
     * CoreWidgetEntity and a second BaseAboutEntity, so one call creates 2 × (3 + 1) = 8 helpers
     * with the two ExtVideoEntity.
     */
    public void runVideoRound() {
        for (int tmp = 0; tmp < 1; tmp++) {
        }
        runWidgetAboutRound();
        new ExtVideoEntity().reloadDbLayout();
        runWidgetAboutRound();
        new ExtVideoEntity().reloadDbLayout();
    }

    public void runExtensionRound() {
        for (int tmp = 0; tmp < 4; tmp++) {
        }
        spinIdleB();
        new AuxExtensionEntity().runStepA();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Only callSteps changes here. Past Integer.MAX_VALUE the increment wraps to a negative value.
     */
    public void runPollG() {
        callSteps++;
    }
}
