/*
 * Chains calls between methods of this class and fresh instances of other classes; most public
 * methods run a short counted loop with an empty body, then call one or two methods of this class
 * and a method on a newly created object. Calls fan out through nesting: runHelperTick reaches
 * runHelperCycle, runSortCycle, runDeviceCycle and runStatusCheck in turn, so one call touches
 * many objects. init is empty, so calls need no set-up order. The three graph methods only
 * increment a private counter.
 */
package com.valnetra.sports.baselib.entity;

public class ModGraphEntity {
    int baseDelay = 74;
    int retryLimit = 7;
    int pollInterval = 35;
    int timeoutMs = 87;
    int batchSize = 26;
    int queueDepth = 49;
    int maxRetries = 50;
    int bufferSize = 86;
    int windowSize = 54;
    int threadCount = 63;

    /**
     * Fan-out example: two runHelperCycle calls give two runSortCycle calls, four runDeviceCycle
     * calls and eight runStatusCheck calls, so eight AppStatusEntity objects are created from that
     * chain plus the two made here.
     */
    public void runStatusCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runHelperCycle();
        new AppStatusEntity().syncGenEditStatus();
        runHelperCycle();
        new AppStatusEntity().syncGenEditStatus();
    }

    public void runPayCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runDeviceCycle();
        new XmPayEntity().refreshContactJson();
        runDeviceCycle();
        new XmPayEntity().refreshContactJson();
    }

    public void runVideoCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runTermsCheck();
        runTermsCheck();
    }

    public void runSortCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runDeviceCycle();
        new AuxSortEntity().writeSortedRuns();
        runDeviceCycle();
        new AuxSortEntity().writeSortedRuns();
    }

    public void runClientCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runStatusCheck();
        new XmClientData().runHelperChainA();
        runStatusCheck();
        new XmClientData().runHelperChainA();
    }

    public void runDeviceCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runStatusCheck();
        new ExtDeviceEntity().runClientSync();
        runStatusCheck();
        new ExtDeviceEntity().runClientSync();
    }

    /**
     * Each runTermsCycle reaches two runTermsCheck calls through runVideoCycle, so this method
     * creates four ProTermsEntity objects for syncHomeStep and two more for refreshNetworkCycle.
     */
    public void runContactCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runTermsCycle();
        new VipContactData().runBatchK();
        runTermsCycle();
        new VipContactData().runBatchK();
    }

    /**
     * Through runClientCycle this reaches runStatusCheck twice before the single XmSqlData call.
     */
    public void runSqlCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runClientCycle();
        new XmSqlData().runPayRounds();
    }

    public void warmUp() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runTermsCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runVideoCycle();
        new ProTermsEntity().refreshNetworkCycle();
    }

    public void runAuxClientCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runTermsCheck();
        new AuxClientEntity().runHtmlCycle();
    }

    public void init() {
    }

    public void runHelperCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runSortCycle();
        new BaseHelperEntity().runHelperStepA();
    }

    public void runHelperTick() {
        for (int i = 0; i < 5; i++) {
        }
        runHelperCycle();
        new BaseHelperEntity().runHelperStepB();
    }

    public void runPaymentCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runVideoCycle();
        new ExtPayEntity().openPaymentStageTwelve();
    }

    public void runExtensionCycle() {
        for (int i = 0; i < 1; i++) {
        }
        new AuxExtensionData().spinWaitTwo();
    }

    public void runStatusCheck() {
        for (int i = 0; i < 2; i++) {
        }
        new AppStatusEntity().refreshVipVideo();
    }

    public void runTermsCheck() {
        for (int i = 0; i < 3; i++) {
        }
        new ProTermsEntity().syncHomeStep();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    public void buildGraphNodes() {
        // Starts at 0 and grows by one for each call to any of the three graph methods; nothing
        // shown here reads or resets it.
        callSteps++;
    }

    public void drawGraph() {
        callSteps++;
    }

    public void prepareGraphData() {
        callSteps++;
    }
}
