/*
 * Groups chain methods that each call a helper of this class and then call one step on a newly
 * created object of another class. Several chains do this in doubled pairs, so one outer call fans
 * out into repeated steps. Within the class the chains nest without forming a cycle. The last
 * three public methods only add one to a private per-instance counter.
 */
package com.valnetra.sports.baselib.data;

public class ProExtensionData {
    /**
     * Each round runs runLayoutBeta on a new ExtMessageData, so one call makes two runs on two
     * instances, and refreshManagerTwice, which calls this twice, makes four.
     */
    public void pingMessageTwice() {
        for (int i = 0; i < 3; i++) {}

        warmupStepA();
        new ExtMessageData().runLayoutBeta();
        warmupStepA();
        new ExtMessageData().runLayoutBeta();
    }

    public void flushMessageTwice() {
        for (int i = 0; i < 4; i++) {}

        warmupStepD();
        new ExtMessageData().runSqlChain();
        warmupStepD();
        new ExtMessageData().runSqlChain();
    }

    public void syncMatchChain() {
        for (int i = 0; i < 5; i++) {}

        syncSqlEntityTwice();
        new AppMatchEntity().syncReport();
    }

    public void syncSqlEntityTwice() {
        for (int i = 0; i < 3; i++) {}

        new ProSqlEntity().runSyncStep();
        new ProSqlEntity().runSyncStep();
    }

    /**
     * flushMessageTwice runs twice here and runs runSqlChain twice each time, so one call makes
     * four runSqlChain calls and two refreshModuleDataLayout calls. callBaseImageChain adds one
     * resultImages after all of them.
     */
    public void refreshLayoutTwice() {
        for (int i = 0; i < 4; i++) {}

        flushMessageTwice();
        new ProLayoutEntity().refreshModuleDataLayout();
        flushMessageTwice();
        new ProLayoutEntity().refreshModuleDataLayout();
    }

    public void refreshManagerTwice() {
        for (int i = 0; i < 2; i++) {}

        pingMessageTwice();
        new ProManagerData().refreshMatchState();
        pingMessageTwice();
        new ProManagerData().refreshMatchState();
    }

    int baseSeed = 29;
    public void warmupStepA() {
        for (int i = 0; i < 1; i++) {}
    }

    public void callBaseImageChain() {
        for (int i = 0; i < 2; i++) {}

        refreshLayoutTwice();
        new BaseImageData().resultImages();
    }

    public void init() {}

    /**
     * This is the deepest chain in the class: it goes through notifyChainB, notifyChainA,
     * settingSqlChain and flushSettingChain down to flushMessageTwice. Steps run innermost first:
     * two runSqlChain, then reapplyTermsData, buildReports, resultProfileBatch, refreshMapData,
     * and finally refreshAuthState.
     */
    public void authChainStart() {
        for (int i = 0; i < 3; i++) {}

        notifyChainB();
        new GenAuthEntity().refreshAuthState();
    }

    int stepSeed = 6;
    public void warmupStepB() {
        for (int i = 0; i < 2; i++) {}
    }

    public void warmupStepD() {
        for (int i = 0; i < 2; i++) {}
    }

    public void notifyChainA() {
        for (int i = 0; i < 1; i++) {}

        settingSqlChain();
        new XmNotifyEntity().resultProfileBatch();
    }

    int rangeSeed = 73;
    public void flushSettingChain() {
        for (int i = 0; i < 2; i++) {}

        flushMessageTwice();
        new ProSettingData().reapplyTermsData();
    }

    public void settingNotifyChain() {
        for (int i = 0; i < 4; i++) {}

        notifyChainA();
        new ProSettingData().loadImageStyles();
    }

    /**
     * syncMatchChain runs runSyncStep twice on two new ProSqlEntity objects and then runs
     * syncReport, and only after that does clearLayoutData run.
     */
    public void applySettingChain() {
        for (int i = 0; i < 4; i++) {}

        syncMatchChain();
        new ProSettingData().clearLayoutData();
    }

    public void layoutAppChain() {
        for (int i = 0; i < 5; i++) {}

        settingSqlChain();
        new AppLayoutEntity().warmUpNotifyCache();
    }

    int startCounter = 0;
    public void settingSqlChain() {
        for (int i = 0; i < 2; i++) {}

        flushSettingChain();
        new AuxSqlData().buildReports();
    }

    int offsetSeed = 25;
    public void warmupStepC() {
        for (int i = 0; i < 1; i++) {}
    }

    public void layoutBaseChain() {
        for (int i = 0; i < 4; i++) {}

        warmupStepC();
        new BaseLayoutData().runSyncPairsB();
    }

    int limitSeed = 75;
    int scaleSeed = 54;
    public void flushMatchChain() {
        for (int i = 0; i < 4; i++) {}

        flushMessageTwice();
        new AppMatchEntity().refreshBaseData();
    }

    int widthSeed = 74;
    int heightSeed = 82;
    public void notifyChainB() {
        for (int i = 0; i < 1; i++) {}

        notifyChainA();
        new AppMatchEntity().refreshMapData();
    }

    int depthSeed = 68;
    int endCounter = 0;

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    public void refreshExtension() {
        callSteps++;
    }

    public void refreshExtensionEntries() {
        callSteps++;
    }

    public void sqlHyfChain() {
        callSteps++;
    }
}
