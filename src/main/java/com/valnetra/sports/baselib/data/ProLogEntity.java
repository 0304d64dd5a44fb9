/*
 * Runs a small tree of log refresh methods that call each other and call methods on newly built
 * helper objects from the same package. Internal calls only go downward and end in
 * refreshMatchLog, refreshMediaLog or refreshManagerLog. flushLog is separate and only adds one to
 * the per-instance callSteps counter.
 */
package com.valnetra.sports.baselib.data;

public class ProLogEntity {

    int levelCode = 69;
    int bufferSize = 97;
    int retryCount = 52;
    int flushInterval = 76;
    int maxEntries = 25;
    int timeoutSeconds = 29;

    int batchSize = 40;
    int queueDepth = 21;
    int priorityLevel = 18;

    int sampleRate = 34;
    int rotationLimit = 92;
    int pruneAge = 43;
    int threadCount = 19;
    int backoffDelay = 59;
    int checkpointStep = 78;

    public void refreshLayoutLog() {
        for (int i = 0; i < 4; i++) {
        }
        // Through refreshBrowserLog and refreshManagerLog, each helper refresh triggers
        // refreshTermsState, syncMatchCheck and mainYtChain once in that order, so this method
        // runs each of them twice.
        refreshHelperLog();

        new AppLayoutEntity().refreshLayoutState();
        refreshHelperLog();

        new AppLayoutEntity().refreshLayoutState();
    }

    public void refreshExtensionLog() {
        for (int i = 0; i < 4; i++) {
        }
        refreshMatchLog();

        new ProExtensionData().flushMatchChain();
        refreshMatchLog();

        new ProExtensionData().flushMatchChain();
    }

    public void refreshAppLog() {
        for (int i = 0; i < 5; i++) {
        }
        refreshMatchLog();

        new ProAppEntity().syncMatchChain();
        refreshMatchLog();

        new ProAppEntity().syncMatchChain();
    }

    public void refreshMediaLog() {
        for (int i = 0; i < 1; i++) {
        }

        new GenMediaEntity().runMapStep();

        new GenMediaEntity().runMapStep();
    }

    public void refreshSearchLog() {
        for (int i = 0; i < 2; i++) {
        }
        // Each media refresh makes two GenMediaEntity.runMapStep calls, so this method makes four
        // of them plus two emptyPassD calls. refreshTermsLog calls this twice, so it makes eight.
        refreshMediaLog();

        new BaseSearchEntity().emptyPassD();
        refreshMediaLog();

        new BaseSearchEntity().emptyPassD();
    }

    public void refreshTermsLog() {
        for (int i = 0; i < 1; i++) {
        }
        refreshSearchLog();

        new AuxTermsData().pauseB();
        refreshSearchLog();

        new AuxTermsData().pauseB();
    }

    public void refreshMatchLog() {
        // Leaf of the extension and app log chains: it calls nothing and changes no field.
        for (int i = 0; i < 2; i++) {
        }


    }

    public void refreshBrowserLog() {
        for (int i = 0; i < 2; i++) {
        }
        refreshManagerLog();

        new ModBrowserData().syncMatchCheck();
    }

    public void refreshManagerLog() {
        for (int i = 0; i < 5; i++) {
        }

        new ProManagerData().refreshTermsState();
    }

    public void idleLogPass() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void init() {
    }

    public void refreshHelperLog() {
        for (int i = 0; i < 4; i++) {
        }
        refreshBrowserLog();

        new ProHelperEntity().mainYtChain();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    public void flushLog() {
        callSteps++;
    }
}
