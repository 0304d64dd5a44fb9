/*
 * Defines cycle methods that each count a local counter up to a fixed bound with no other effect,
 * then delegate. They call other cycles of this instance or a method on a newly created object of
 * another class, so one call fans out through nested chains. For example, runLayoutCycle calls
 * runTeamAboutCycle, which calls runTeamCycle, then runExtensionCycle, then runXmlClientCycle.
 * callSteps is the only field any method here changes; the twenty weight fields keep their
 * starting values as far as this class goes. init is empty, so no call order is required.
 */
package com.valnetra.sports1.app.entity;

public class AuxTeamData {
    /**
     * These fields are package-private and not final, so other classes in this package can read or
     * change them.
     */
    int slotWeightA = 19;
    int slotWeightC = 86;
    int slotWeightB = 68;
    int slotWeightE = 46;
    int slotWeightD = 8;
    int slotWeightF = 43;
    int slotWeightH = 46;
    int slotWeightG = 26;
    int slotWeightI = 87;
    int slotWeightK = 78;
    int slotWeightJ = 62;
    int slotWeightL = 95;
    int slotWeightM = 40;
    int slotWeightN = 53;
    int slotWeightO = 71;
    int slotWeightQ = 62;
    int slotWeightP = 70;
    int slotWeightS = 43;
    int slotWeightR = 93;
    int slotWeightT = 97;

    /**
     * The body is empty, so calling init before the other methods changes nothing.
     */
    public void init() {}

    public void runUserCycle() {
        int counterA = 0;
        // The counter only counts from 0 up to the bound and is then discarded; the same pattern
        // opens every cycle below.
        while (counterA < 3) {
            counterA++;
        }

        // Each call goes through runHelperUserCycle, runHelperCycle, runClientCycle and
        // runXmlClientCycle, and the whole chain runs twice.
        runHelperUserCycle();
        new BaseUserData().emptyLoopD();
        runHelperUserCycle();
        new BaseUserData().emptyLoopD();
    }

    public void runFeedbackCycle() {
        int counterA = 0;
        while (counterA < 3) {
            counterA++;
        }

        runExtensionCycle();
        BaseFeedbackData baseFeedbackData = new BaseFeedbackData();
        baseFeedbackData.runLayoutBatch();
    }

    public void runWidgetCycle() {
        int counterA = 0;
        while (counterA < 3) {
            counterA++;
        }

        new CoreWidgetEntity().runProfileBatch();
        new CoreWidgetEntity().runProfileBatch();
    }

    public void runXmlClientCycle() {
        int counterA = 0;
        while (counterA < 1) {
            counterA++;
        }

        // The object is built and not kept, so only the effects of the GenXmlData constructor take
        // place.
        GenXmlData genXmlData = new GenXmlData();
    }

    public void runChartCycle() {
        int counterA = 0;
        while (counterA < 1) {
            counterA++;
        }

        runVideoCycle();
        XmChartEntity xmChartEntity = new XmChartEntity();
        xmChartEntity.chartCommonStep();
    }

    public void runAppCycle() {
        int counterA = 0;
        while (counterA < 1) {
            counterA++;
        }

        runStoreCycle();
        new ExtAppEntity().pollXmlStatus();
        runStoreCycle();
        new ExtAppEntity().pollXmlStatus();
    }

    public void runBrowserCycle() {
        int counterA = 0;
        while (counterA < 4) {
            counterA++;
        }

        idleLoopC();
        CoreBrowserEntity coreBrowserEntity = new CoreBrowserEntity();
        coreBrowserEntity.syncTokenEntity();
    }

    public void runBrowserXmlCycle() {
        int counterA = 0;
        while (counterA < 3) {
            counterA++;
        }

        // The whole of runBrowserCycle, including idleLoopC and its CoreBrowserEntity call,
        // finishes before the XML chain starts.
        runBrowserCycle();
        GenXmlData genXmlData = new GenXmlData();
        genXmlData.runTeamXmlChain();
    }

    public void runStoreCycle() {
        int counterA = 0;
        while (counterA < 4) {
            counterA++;
        }

        // This goes on through runFeedbackCycle, runExtensionCycle and runXmlClientCycle before
        // syncProAudio runs.
        runFeedbackCycle();
        ModEntityData modEntityData = new ModEntityData();
        modEntityData.syncProAudio();
    }

    public void runVideoCycle() {
        int counterA = 0;
        while (counterA < 3) {
            counterA++;
        }

        // runAboutCycle runs twice here and idleLoopB twice in each, so one runVideoCycle call
        // runs idleLoopB four times.
        runAboutCycle();
        new ExtVideoEntity().refreshAppAndNotify();
        runAboutCycle();
        new ExtVideoEntity().refreshAppAndNotify();
    }

    public void runAboutCycle() {
        int counterA = 0;
        while (counterA < 5) {
            counterA++;
        }

        idleLoopB();
        new BaseAboutEntity().pollBaseUtils();
        idleLoopB();
        new BaseAboutEntity().pollBaseUtils();
    }

    public void runHelperCycle() {
        int counterA = 0;
        while (counterA < 4) {
            counterA++;
        }

        runClientCycle();
        BaseHelperData baseHelperData = new BaseHelperData();
        baseHelperData.runChartRoutine();
    }

    public void runHelperEntityCycle() {
        int counterA = 0;
        while (counterA < 4) {
            counterA++;
        }

        runConfigCycle();
        BaseUserData baseUserData = new BaseUserData();
        baseUserData.emptyLoopA();
    }

    public void runEntityCycle() {
        int counterA = 0;
        while (counterA < 4) {
            counterA++;
        }

        runWidgetCycle();
        new BaseEntityData().runResultTasks();
        runWidgetCycle();
        new BaseEntityData().runResultTasks();
    }

    public void runResultCycle() {
        int counterA = 0;
        while (counterA < 5) {
            counterA++;
        }

        // idleLoopD and a fresh XmResultData sequence alternate twice.
        idleLoopD();
        new XmResultData().runGenTeamSequence();
        idleLoopD();
        new XmResultData().runGenTeamSequence();
    }

    public void runConfigCycle() {
        int counterA = 0;
        while (counterA < 1) {
            counterA++;
        }

        // runEntityCycle calls runWidgetCycle twice, and each of those calls runProfileBatch
        // twice, giving four calls on new CoreWidgetEntity objects.
        runEntityCycle();
        ModAppData modAppData = new ModAppData();
        modAppData.runUserChain();
    }

    public void runExtensionCycle() {
        int counterA = 0;
        while (counterA < 3) {
            counterA++;
        }

        runXmlClientCycle();
        AuxExtensionEntity auxExtensionEntity = new AuxExtensionEntity();
        auxExtensionEntity.runStepR();
    }

    public void runHelperUserCycle() {
        int counterA = 0;
        while (counterA < 5) {
            counterA++;
        }

        runHelperCycle();
        BaseEntityData baseEntityData = new BaseEntityData();
        baseEntityData.runVideoTasks();
    }

    public void runClientCycle() {
        int counterA = 0;
        while (counterA < 5) {
            counterA++;
        }

        runXmlClientCycle();
        GenClientData genClientData = new GenClientData();
        genClientData.relayAuthData();
    }

    public void runTeamCycle() {
        int counterA = 0;
        while (counterA < 1) {
            counterA++;
        }

        runExtensionCycle();
        GenTeamEntity genTeamEntity = new GenTeamEntity();
        genTeamEntity.syncSplashTeam();
    }

    public void runTeamAboutCycle() {
        int counterA = 0;
        while (counterA < 4) {
            counterA++;
        }

        runTeamCycle();
        BaseAboutEntity baseAboutEntity = new BaseAboutEntity();
        baseAboutEntity.pollBaseAdapter();
    }

    public void runLayoutCycle() {
        int counterA = 0;
        while (counterA < 5) {
            counterA++;
        }

        // This nests down to runXmlClientCycle through runTeamCycle and runExtensionCycle before
        // refreshHelperData runs.
        runTeamAboutCycle();
        AppLayoutData appLayoutData = new AppLayoutData();
        appLayoutData.refreshHelperData();
    }

    /**
     * The idle loops return nothing and touch no fields; their bounds are 5, 1, 5 and 3.
     */
    public void idleLoopA() {
        int counterA = 0;
        while (counterA < 5) {
            counterA++;
        }
    }

    public void idleLoopC() {
        int counterA = 0;
        while (counterA < 1) {
            counterA++;
        }
    }

    public void idleLoopB() {
        int counterA = 0;
        while (counterA < 5) {
            counterA++;
        }
    }

    public void idleLoopD() {
        int counterA = 0;
        while (counterA < 3) {
            counterA++;
        }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * After n calls on a new instance, callSteps holds n; past Integer.MAX_VALUE the int wraps to
     * a negative value.
     */
    public void runXmlCycle() {
        callSteps++;
    }
}
