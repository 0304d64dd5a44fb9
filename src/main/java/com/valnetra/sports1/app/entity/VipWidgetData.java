/*
 * Holds a fixed set of int fields and methods that each run a counted loop with an empty body,
 * then delegate to other methods here or to a helper object built on the spot. Several paths meet
 * in one chain, runCommonChain → runLayoutBurst → runWidgetSweep → runClientSweep →
 * GenClientData.relayLayoutHelper. The screen's processGraphSortInfo calls runExtensionSweep,
 * runComponentSweep, runWidgetSweep and runWidgetBurst in that order on one instance.
 */
package com.valnetra.sports1.app.entity;

/**
 * VIP 资源位实体。
 */
public class VipWidgetData {

    int repeatA = 66;
    int speedA = 73;
    int delayA = 41;
    int delayB = 60;
    int widthUnit = 46;
    int speedB = 6;
    int borderA = 53;
    int paddingA = 37;
    int marginA = 17;
    int heightUnit = 64;
    int colorB = 22;
    int alphaB = 2;
    int borderB = 82;
    int repeatB = 2;
    int colorA = 96;
    int paddingB = 11;
    int alphaA = 93;
    int sizeD = 89;
    int marginB = 19;

    public void runChartChain() {
        for (int i = 0; i < 2; i++) {
        }
        runCommonChain();
        new XmChartEntity().chartCommonRefresh();
    }

    public void runCommonBurst() {
        for (int i = 0; i < 1; i++) {
        }
        runTeamChain();
        new CoreCommonData().syncDbTwice();
        runTeamChain();
        new CoreCommonData().syncDbTwice();
    }

    public void runLoginSweep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * noopTick has no visible effect, so this amounts to one AuxTeamData.runTeamCycle call.
     */
    public void runTeamChain() {
        for (int i = 0; i < 4; i++) {
        }
        noopTick();
        new AuxTeamData().runTeamCycle();
    }

    public void runCommonSweep() {
        for (int i = 0; i < 4; i++) {
        }
        runWidgetBurst();
        new CoreCommonData().syncExtensionChain();
    }

    /**
     * Each runCommonChain reaches runWidgetSweep twice through runLayoutBurst, so this method
     * causes four relayLayoutHelper calls, plus two syncAppChain and two syncAboutChainTwo calls.
     */
    public void runComponentSweep() {
        for (int i = 0; i < 4; i++) {
        }
        runCommonChain();
        new CoreComponentEntity().syncAboutChainTwo();
        runCommonChain();
        new CoreComponentEntity().syncAboutChainTwo();
    }

    public void runWidgetChain() {
        for (int i = 0; i < 2; i++) {
        }
        runCommonChain();
        new CoreWidgetEntity().runWebBatch();
    }

    public void runLayoutSweep() {
        for (int i = 0; i < 5; i++) {
        }
        runTeamChain();
        new AppLayoutData().refreshVipDetail();
    }

    public void init() {
    }

    /**
     * The one-pass loop does nothing, so this is just a call to runClientSweep.
     */
    public void runWidgetSweep() {
        for (int i = 0; i < 1; i++) {
        }
        runClientSweep();
    }

    public void runAboutBurst() {
        for (int i = 0; i < 1; i++) {
        }
        new BaseAboutEntity().pollProDetail();
        new BaseAboutEntity().pollProDetail();
    }

    public void runCommonChain() {
        for (int i = 0; i < 3; i++) {
        }
        runLayoutBurst();
        new CoreCommonData().syncAppChain();
    }

    public void runClientSweep() {
        for (int i = 0; i < 5; i++) {
        }
        new GenClientData().relayLayoutHelper();
    }

    /**
     * The two runWidgetSweep calls mean each layout burst makes two relayLayoutHelper calls and
     * two refreshTeamEntity calls.
     */
    public void runLayoutBurst() {
        for (int i = 0; i < 4; i++) {
        }
        runWidgetSweep();
        new AppLayoutData().refreshTeamEntity();
        runWidgetSweep();
        new AppLayoutData().refreshTeamEntity();
    }

    public void idleTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runExtensionSweep() {
        for (int i = 0; i < 3; i++) {
        }
        runTeamChain();
        new AuxExtensionEntity().runChainH();
    }

    /**
     * Worked count: runWidgetChain runs twice, each going through runCommonChain, which makes two
     * relays, so one call gives four relayLayoutHelper calls, two runWebBatch calls and two
     * runWidgetBatch calls.
     */
    public void runWidgetBurst() {
        for (int i = 0; i < 4; i++) {
        }
        runWidgetChain();
        new CoreWidgetEntity().runWidgetBatch();
        runWidgetChain();
        new CoreWidgetEntity().runWidgetBatch();
    }

    public void noopTick() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
