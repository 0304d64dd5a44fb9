/*
 * Pairs auth-related integer settings with a tree of polling methods. Each method runs a counted
 * loop with an empty body, then makes sibling calls and calls on newly built objects of other
 * classes. The activity calls init, then pollWidgetCache, pollDbCache, spinIdleG and
 * pollNotifyStatus in that order. Within this class the calls only branch downward and never loop
 * back to a caller.
 */
package com.valnetra.sports1.app.entity;

public class ExtAuthData {
    int authRetryCap = 86;
    int authTimeoutA = 36;
    int authLimitA = 75;
    int authLimitB = 31;
    int authBatchA = 51;
    int authBatchB = 69;
    int authDelayA = 12;
    int authDelayB = 26;
    int authWindowA = 73;
    int authWindowB = 98;
    int authQueueA = 74;
    int authQueueB = 12;
    int authStepA = 40;
    int authStepB = 75;
    int authPollA = 20;
    int authPollB = 60;
    int authCountA = 18;
    int authCountB = 24;
    int authCapA = 17;
    int authCapB = 15;

    public void pollHelperStatus() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        pollSearchCache();
        new BaseHelperData().runModelRoutine();
        pollSearchCache();
        new BaseHelperData().runModelRoutine();
    }

    /**
     * One call reaches pollSearchStatus, pollClientStatus and pollResultInfo twice each. It also
     * reaches pollUtilsCache, BaseUtilsData.runUtilsO and XmResultData.spinFiveTimesB four times
     * each, plus CoreWidgetEntity.runProfileBatch twice.
     */
    public void pollWidgetCache() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        pollSearchStatus();
        new CoreWidgetEntity().runProfileBatch();
        pollSearchStatus();
        new CoreWidgetEntity().runProfileBatch();
    }

    public void pollWidgetInfo() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        spinIdleE();
        new CoreWidgetEntity().runModuleBatch();
        spinIdleE();
        new CoreWidgetEntity().runModuleBatch();
    }

    public void pollChartInfo() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        pollWidgetInfo();
        new XmChartEntity().chartResultSync();
        pollWidgetInfo();
        new XmChartEntity().chartResultSync();
    }

    public void pollVideoStatus() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        pollAdapterCache();
        new ExtVideoEntity().refreshAdapterJx();
        pollAdapterCache();
        new ExtVideoEntity().refreshAdapterJx();
    }

    /**
     * Both refreshExtAuth calls go to separate new AppLayoutData instances, so nothing is carried
     * from the first call to the second.
     */
    public void pollLayoutCache() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        new AppLayoutData().refreshExtAuth();
        new AppLayoutData().refreshExtAuth();
    }

    public void pollResultCache() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        spinIdleI();
        new XmResultData().recurseAppLayout();
        spinIdleI();
        new XmResultData().recurseAppLayout();
    }

    public void pollResultInfo() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        pollUtilsCache();
        new XmResultData().spinFiveTimesB();
        pollUtilsCache();
        new XmResultData().spinFiveTimesB();
    }

    public void pollSensorStatus() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        spinIdleG();
        new GenSensorData().syncExtensionEntitySensor();
        spinIdleG();
        new GenSensorData().syncExtensionEntitySensor();
    }

    public void pollSearchStatus() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        pollClientStatus();
        new ExtSearchEntity().refreshLayout();
    }

    public void spinIdleE() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
    }

    /**
     * One call reaches pollVideoStatus once, pollAdapterCache and pollLayoutCache twice each, and
     * AppLayoutData.refreshExtAuth four times. CoreDbData.runCommonSequence runs once, at the end.
     */
    public void pollDbCache() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        pollVideoStatus();
        new CoreDbData().runCommonSequence();
    }

    public void pollClientStatus() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        pollResultInfo();
        new GenClientData().recurseVideo();
    }

    public void pollConfigStatus() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        pollContactStatus();
        new AuxConfigEntity().tokenChainTwice();
    }

    public void pollAdapterCache() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
        pollLayoutCache();
        new BaseAdapterData().pollAppLayoutB();
    }

    public void spinIdleF() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
    }

    /**
     * Called directly by the activity and twice by pollSensorStatus. It only counts to two and
     * calls nothing.
     */
    public void spinIdleG() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
    }

    /**
     * Shares the pollUtilsCache path with pollResultInfo, then calls ModNotifyEntity.repeatDbSync
     * once.
     */
    public void pollNotifyStatus() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        pollUtilsCache();
        new ModNotifyEntity().repeatDbSync();
    }

    /**
     * Sets nothing: the field initializers already give each instance its values before the
     * activity's other calls.
     */
    public void init() {
    }

    public void spinIdleH() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
    }

    /**
     * Runs spinIdleE once and BaseUtilsData.runUtilsO once. It is the common end point of the
     * pollResultInfo and pollNotifyStatus chains.
     */
    public void pollUtilsCache() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        spinIdleE();
        new BaseUtilsData().runUtilsO();
    }

    public void pollContactStatus() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        spinIdleI();
        new GenContactData().runContactChain();
    }

    public void spinIdleI() {
        for (int i = 0; i < 3; i++) {
            // no-op
        }
    }

    /**
     * Reached twice from pollHelperStatus. It runs pollLayoutCache, and so two refreshExtAuth
     * calls, before ExtSearchEntity.pauseStep.
     */
    public void pollSearchCache() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        pollLayoutCache();
        new ExtSearchEntity().pauseStep();
    }
}
