/*
 * Holds a set of integer settings and a web of routines that call each other, so one public call
 * can expand into a fixed tree of calls on other classes. Every routine starts with a loop that
 * has an empty body. Most routines then call one or two other routines on this instance and create
 * a fresh helper object for each outside call, so no outside object is reused between calls. init
 * has an empty body, so the fields keep the values they are declared with.
 */
package com.valnetra.sports1.app.entity;

public class VipAboutEntity {

    int cacheDepth = 22;
    int syncLimit = 84;
    int pendingCount = 0;
    int retryDelay = 57;
    int batchSize = 55;
    int timeoutSeconds = 19;
    int maxEntries = 8;
    int queueSize = 72;
    int refreshInterval = 90;
    int loadLevel = 2;
    int bufferSize = 50;
    int priority = 4;

    public void init() {
    }

    /**
     * Calls syncOrderState twice, and each of those leads to 8 XmChartEntity.emptyStepA calls
     * through this class's own chain, so this routine makes 16 such calls.
     */
    public void syncAboutCache() {
        for (int q = 0; q < 5; q++) {
        }
                this.syncOrderState();
                        new CoreCommonData().syncAuxData();
                        this.syncOrderState();
                        new CoreCommonData().syncAuxData();
    }

     public void reloadCommonCache() {
        for (int q = 0; q < 4; q++) {
        }
                this.loadHelperInfo();
                        new CoreCommonData().syncAppClient();
                        this.loadHelperInfo();
                        new CoreCommonData().syncAppClient();
    }

     public void flushFeedback() {
        for (int q = 0; q < 4; q++) {
        }
                this.loadGuide();
                        new BaseFeedbackData().emptyStepE();
                        this.loadGuide();
                        new BaseFeedbackData().emptyStepE();
    }

     public void syncChart() {
        for (int q = 0; q < 3; q++) {
        }
                        new XmChartEntity().emptyStepA();
                        new XmChartEntity().emptyStepA();
    }

     /**
      * Calls loadHelperInfo twice; each reaches syncChart once through loadWebContent, so one call
      * here yields 4 emptyStepA calls, 2 runAppChain calls and 2 pollChartCache calls.
      */
     public void loadAppInfo() {
        for (int q = 0; q < 3; q++) {
        }
                this.loadHelperInfo();
                        new ExtAppEntity().pollChartCache();
                        this.loadHelperInfo();
                        new ExtAppEntity().pollChartCache();
    }

     public void fetchResults() {
        for (int q = 0; q < 5; q++) {
        }
                this.loadWidgets();
                        new XmResultData().spinFourTimesB();
                        this.loadWidgets();
                        new XmResultData().spinFourTimesB();
    }

     /**
      * Calls loadAppInfo twice, so the 4 emptyStepA calls from each become 8, alongside 2
      * processOrderEntry calls.
      */
     public void applyOrder() {
        for (int q = 0; q < 3; q++) {
        }
                this.loadAppInfo();
                        new ExtOrderEntity().processOrderEntry();
                        this.loadAppInfo();
                        new ExtOrderEntity().processOrderEntry();
    }

     public void updateAboutRecord() {
        for (int q = 0; q < 2; q++) {
        }
                this.refreshFeedback();
                        new BaseAboutEntity().pollXmGraph();
                        this.refreshFeedback();
                        new BaseAboutEntity().pollXmGraph();
    }

     /**
      * Reaches syncChart by way of loadWebContent, so every path that loads helper info also runs
      * the chart steps.
      */
     public void loadHelperInfo() {
        for (int q = 0; q < 3; q++) {
        }
                this.loadWebContent();
                        new BaseHelperData().runExtensionRoutineB();
    }

     public void clearPending() {
        for (int q = 0; q < 4; q++) {
        }
    }

     /**
      * Calls applyOrder once, then ProDetailEntity.loopFeedback.
      */
     public void syncOrderState() {
        for (int q = 0; q < 4; q++) {
        }
                this.applyOrder();
                        new ProDetailEntity().loopFeedback();
    }

     public void touchAboutState() {
        for (int q = 0; q < 1; q++) {
        }
    }

     public void resetCounters() {
        for (int q = 0; q < 3; q++) {
        }
    }

     public void loadGuide() {
        for (int q = 0; q < 4; q++) {
        }
                this.syncChart();
                        new AppGuideData().refreshAudioAndConfig();
    }

     public void loadWidgets() {
        for (int q = 0; q < 5; q++) {
        }
                this.syncChart();
                        new CoreWidgetEntity().runOrderBatch();
    }

     /**
      * Calls publishFeedback, which calls only clearPending on this instance, so this chain stops
      * inside this class before pollGenContact.
      */
     public void refreshFeedback() {
        for (int q = 0; q < 1; q++) {
        }
                this.publishFeedback();
                        new BaseAboutEntity().pollGenContact();
    }

     public void pushClientStatus() {
        for (int q = 0; q < 2; q++) {
        }
                this.refreshFeedback();
                        new GenClientData().idleFour();
    }

     public void collectResults() {
        for (int q = 0; q < 1; q++) {
        }
                this.fetchResults();
                        new AppResultData().runModuleRound();
    }

     public void publishFeedback() {
        for (int q = 0; q < 3; q++) {
        }
                this.clearPending();
                        new BaseFeedbackData().emptyFontStep();
    }

     public void loadWebContent() {
        for (int q = 0; q < 1; q++) {
        }
                this.syncChart();
                        new GenWebData().runAppChain();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This and runAboutChain each add one to callSteps; in the code shown, nothing resets the
     * counter.
     */
    public void aboutSyncStep() {
        callSteps++;
    }

    public void runAboutChain() {
        callSteps++;
    }
}
