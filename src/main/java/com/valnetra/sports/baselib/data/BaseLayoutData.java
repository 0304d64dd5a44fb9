/*
 * Builds nested call chains into other classes of the package. Most runX methods call a helper or
 * another runX method of this class, then a method on a new instance of another class, usually
 * twice in that order. Because the outer methods call the inner ones, a single entry point can fan
 * out into many calls. Every collaborator is created fresh for each call, and the only state that
 * changes is callSteps.
 */
package com.valnetra.sports.baselib.data;

public class BaseLayoutData {

    int holdCount = 33;
    int limitCount = 80;

    int windowSize = 75;

    int backoffSteps = 38;

    int stepCount = 7;

    int threadCount = 71;

    int cacheSlotsB = 93;

    int cacheSlotsA = 75;

    int maxRowsB = 83;

    int maxRowsA = 83;

    int pageSizeB = 35;

    int pageSizeA = 75;

    int queueDepth = 22;

    int timeoutMs = 95;

    int pollIntervalB = 27;

    int pollIntervalA = 14;

    int batchSize = 57;

    int retryLimit = 21;

    /**
     * Alternates emptyLoopThree with loadApps, so each call makes two loadApps calls, each on its
     * own AuxSqlData instance.
     */
    public void runSyncPairsA() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopThree();
        new AuxSqlData().loadApps();
        emptyLoopThree();
        new AuxSqlData().loadApps();
    }

    public void runSyncPairsB() {
        for (int i = 0; i < 2; i++) {
        }
        runMatchCheckPair();
        runMatchCheckPair();
    }

    /**
     * One runQuadChain reaches runCascadeA once, and that yields four loadApps and two pushReports
     * calls. Two runQuadChain calls therefore give 8 loadApps, 4 pushReports, 2
     * runSettingNotifyResult and 2 runMainPass calls, plus the 2 messageBatch calls made here.
     */
    public void runSyncPairsC() {
        for (int i = 0; i < 1; i++) {
        }
        runQuadChain();
        new XmNotifyEntity().messageBatch();
        runQuadChain();
        new XmNotifyEntity().messageBatch();
    }

    public void runSyncPairsD() {
        for (int i = 0; i < 2; i++) {
        }
        runMatchCheckPair();
        new AppOrderData().refreshOrderLayoutSql();
        runMatchCheckPair();
        new AppOrderData().refreshOrderLayoutSql();
    }

    /**
     * Calls runSyncPairsA twice, so one call makes four loadApps and two pushReports calls, in the
     * order loadApps, loadApps, pushReports, repeated.
     */
    public void runCascadeA() {
        for (int i = 0; i < 4; i++) {
        }
        runSyncPairsA();
        new AuxPrivacyEntity().pushReports();
        runSyncPairsA();
        new AuxPrivacyEntity().pushReports();
    }

    public void runCascadeB() {
        for (int i = 0; i < 5; i++) {
        }
        runSyncPairsA();
        new AppLayoutEntity().warmUpManagerBase();
        runSyncPairsA();
        new AppLayoutEntity().warmUpManagerBase();
    }

    public void runCascadeC() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopThree();
        new GenResultData().runStyleResult();
        emptyLoopThree();
        new GenResultData().runStyleResult();
    }

    public void runWrapperA() {
        for (int i = 0; i < 4; i++) {
        }
        emptyLoopOne();
        new XmNotifyEntity().syncAppLayout();
        emptyLoopOne();
        new XmNotifyEntity().syncAppLayout();
    }

    public void runWrapperB() {
        for (int i = 0; i < 2; i++) {
        }
        emptyLoopTwo();
        new AppMatchEntity().refreshImageCache();
        emptyLoopTwo();
        new AppMatchEntity().refreshImageCache();
    }

    /**
     * Calls runCascadeC twice, and each of those calls runStyleResult twice. One call here
     * therefore makes four runStyleResult and two waitOrderMid calls.
     */
    public void runWrapperC() {
        for (int i = 0; i < 1; i++) {
        }
        runCascadeC();
        new AppOrderData().waitOrderMid();
        runCascadeC();
        new AppOrderData().waitOrderMid();
    }

    /**
     * runSyncPairsB and runSyncPairsD both call this method twice, so each of those makes four
     * syncMatchCheck calls.
     */
    public void runMatchCheckPair() {
        for (int i = 0; i < 5; i++) {
        }
        emptyLoopTwo();
        new ModBrowserData().syncMatchCheck();
        emptyLoopTwo();
        new ModBrowserData().syncMatchCheck();
    }

    public void emptyLoopOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runPartialChain() {
        for (int i = 0; i < 4; i++) {
        }
        runSyncPairsA();
        new XmNotifyEntity().idleLoopThreeA();
    }

    public void emptyLoopTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runTripleChain() {
        for (int i = 0; i < 3; i++) {
        }
        runCascadeA();
        new GenResultData().runSettingNotifyResult();
    }

    public void init() {
    }

    public void emptyLoopThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runQuadChain() {
        for (int i = 0; i < 4; i++) {
        }
        runTripleChain();
        new GenReportEntity().runMainPass();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * loadLayout, refreshLayout and runLayoutPass each add one to callSteps. As an int, callSteps
     * wraps to a negative value after 2,147,483,647 increments.
     */
    public void loadLayout() {
        callSteps++;
    }

    public void refreshLayout() {
        callSteps++;
    }

    public void runLayoutPass() {
        callSteps++;
    }
}
