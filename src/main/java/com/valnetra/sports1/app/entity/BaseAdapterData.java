/*
 * Offers void poll methods that run an empty for loop, call one or two methods of this class, then
 * call a method on a newly constructed sibling entity. It also offers nine idle steps whose only
 * body is an empty loop. BaseAboutEntity.pollBaseAdapter enters through pollExtSearchAdapter. The
 * last eight methods each add one to the private callSteps counter, the only field this class
 * changes.
 */
package com.valnetra.sports1.app.entity;

/**
 * 填充类：各方法只执行空循环，并链式调用本类及其它实体类的方法。
 */
public class BaseAdapterData {
    int adapterSpareValue01 = 37;
    int adapterSpareValue02 = 48;
    int adapterSpareValue03 = 96;
    int adapterSpareValue04 = 97;
    int adapterSpareValue05 = 58;
    int adapterSpareValue06 = 78;
    int adapterSpareValue07 = 53;
    int adapterSpareValue08 = 25;
    int adapterSpareValue09 = 84;
    int adapterSpareValue10 = 84;
    int adapterSpareValue11 = 7;
    int adapterSpareValue12 = 91;
    int adapterSpareValue13 = 59;
    int adapterSpareValue14 = 45;
    int adapterSpareValue15 = 89;
    int adapterSpareValue16 = 37;
    int adapterSpareValue17 = 0;

    public void pollCoreWidgetAdapter() {
        int i;

        for (i = 0; i < 3; i++) {
        }

        idleStepC();
        new CoreWidgetEntity().runAboutSetup();

        idleStepC();
        new CoreWidgetEntity().runAboutSetup();
    }

    /**
     * pollBaseUser runs pollAppLayoutB and then runUserLoop, so the two rounds here make two
     * spinIdleE, two runUserLoop and two runAdapterBurst calls. pollAppResult adds one
     * runTeamRound on top.
     */
    public void pollVipProfile() {
        int i;

        for (i = 0; i < 5; i++) {
        }

        pollBaseUser();
        new VipProfileEntity().runAdapterBurst();

        pollBaseUser();
        new VipProfileEntity().runAdapterBurst();
    }

    /**
     * Each round builds a new CoreBrowserEntity, so the two idleBrowserTickSlow calls never share
     * an instance.
     */
    public void pollCoreBrowser() {
        int i;

        for (i = 0; i < 3; i++) {
        }

        idleStepI();
        new CoreBrowserEntity().idleBrowserTickSlow();

        idleStepI();
        new CoreBrowserEntity().idleBrowserTickSlow();
    }

    public void pollVipWidget() {
        int i;

        for (i = 0; i < 5; i++) {
        }

        idleStepG();
        new VipWidgetData().runWidgetBurst();

        idleStepG();
        new VipWidgetData().runWidgetBurst();
    }

    public void pollAppLayoutAdapter() {
        int i;

        for (i = 0; i < 4; i++) {
        }

        pollChartAdapter();
        new AppLayoutData().refreshAuxTeamSimple();
    }

    /**
     * idleStepA through idleStepI differ only in their loop bound, from 1 to 5 passes, and call
     * nothing. Setting i to 0 at declaration in some of them has no effect, because the loop sets
     * it again.
     */
    public void idleStepA() {
        int i;

        for (i = 0; i < 5; i++) {
        }
    }

    public void pollBaseUser() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        pollAppLayoutB();
        new BaseUserData().runUserLoop();
    }

    public void pollCoreWidgetAlt() {
        int i;

        for (i = 0; i < 2; i++) {
        }

        idleStepE();
        new CoreWidgetEntity().runResultBatch();
    }

    public void pollAuxTeam() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        pollChartAdapter();
        new AuxTeamData().idleLoopA();
    }

    public void idleStepB() {
        int i;

        for (i = 0; i < 2; i++) {
        }
    }

    public void idleStepC() {
        int i;

        for (i = 0; i < 4; i++) {
        }
    }

    public void idleStepD() {
        int i;

        for (i = 0; i < 4; i++) {
        }
    }

    public void idleStepE() {
        int i;

        for (i = 0; i < 1; i++) {
        }
    }

    public void pollGenWeb() {
        int i;

        for (i = 0; i < 3; i++) {
        }

        pollExtAppAdapter();
        new GenWebData().runLoginChain();
    }

    public void idleStepF() {
        int i;

        for (i = 0; i < 1; i++) {
        }
    }

    public void pollXmChart() {
        int i;

        for (i = 0; i < 3; i++) {
        }

        pollExtAppAdapter();
        new XmChartEntity().chartSensorStep();
    }

    public void idleStepG() {
        int i = 0;

        for (i = 0; i < 2; i++) {
        }
    }

    public void pollCoreDbAdapter() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        idleStepG();
        new CoreDbData().runBrowserSequence();
    }

    public void idleStepH() {
        int i = 0;

        for (i = 0; i < 1; i++) {
        }
    }

    /**
     * The body is empty, so it needs no call order and changes no state.
     */
    public void init() {
    }

    public void pollExtSearchAdapter() {
        int i;

        for (i = 0; i < 1; i++) {
        }

        // Entry point from BaseAboutEntity.pollBaseAdapter: the two idleBrowserTickSlow calls in
        // pollCoreBrowser run before loadHome on a new ExtSearchEntity.
        pollCoreBrowser();
        new ExtSearchEntity().loadHome();
    }

    public void pollXmChartAlt() {
        int i;

        for (i = 0; i < 2; i++) {
        }

        idleStepE();
        new XmChartEntity().chartHelperSync();
    }

    public void pollExtAppAdapter() {
        int i;

        for (i = 0; i < 4; i++) {
        }

        // pollGenWeb and pollXmChart both use this method, so each of them reaches pollUtilsStatus
        // once, after idleStepA.
        idleStepA();
        new ExtAppEntity().pollUtilsStatus();
    }

    public void pollChartAdapter() {
        int i;

        for (i = 0; i < 4; i++) {
        }

        // Calls only idleStepA after its loop and creates no objects, so pollAppLayoutAdapter and
        // pollAuxTeam get no extra fan-out from it.
        idleStepA();
    }

    public void idleStepI() {
        int i = 0;

        for (i = 0; i < 3; i++) {
        }
    }

    public void pollAppLayoutB() {
        int j;

        for (j = 0; j < 1; j++) {
        }

        new AppLayoutData().spinIdleE();
    }

    public void pollAppResult() {
        int i;

        for (i = 0; i < 2; i++) {
        }

        pollVipProfile();
        new AppResultData().runTeamRound();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these eight methods adds one to callSteps and does nothing else. The counter starts
     * at 0 and wraps to a negative value after 2147483647 increments.
     */
    public void flushAdapterState() {
        callSteps++;
    }

    public void pollAdapterData() {
        callSteps++;
    }

    public void pollAdapterEntry() {
        callSteps++;
    }

    public void pollAdapterGroup() {
        callSteps++;
    }

    public void pollAdapterState() {
        callSteps++;
    }

    public void pollExtDataAdapter() {
        callSteps++;
    }

    public void refreshAdapterState() {
        callSteps++;
    }

    public void runAdapterStep() {
        callSteps++;
    }
}
