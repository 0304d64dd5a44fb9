/*
 * Chains payment-named steps into a fixed call graph that takes no input and returns nothing. Each
 * stage method starts with a for statement that ends at its own semicolon, so the loop body is
 * empty and the calls indented beneath it run exactly once, in order. Most stage methods then
 * alternate a step of this class with a method on a newly created object of another class, usually
 * twice. Because each of those objects is made per call, no state carries from one step to the
 * next, and no stage method reads or writes this object's fields. The last group of methods only
 * adds one to callSteps.
 */
package com.valnetra.sports.baselib.entity;

public class ExtPayEntity {
    int paymentRetryLimit = 21;
    int paymentTimeoutSeconds = 63;
    int paymentBatchSize = 47;
    int paymentPollInterval = 41;
    int paymentMaxAmount = 28;
    int paymentMinAmount = 57;
    int paymentCacheSize = 84;
    int paymentQueueDepth = 61;
    int paymentErrorCode = 13;
    int paymentChannelId = 96;
    /**
     * Runs loadPaymentStageTen twice, and each run calls extensionAxStep twice, so one call here
     * makes four extensionAxStep calls and two sortSqlOnce calls.
     */
    public void refreshPaymentStageOne()
    {
        for (int i=0 ; i<1 ; i++);
            loadPaymentStageTen();
            new AuxAudioEntity().sortSqlOnce();
            loadPaymentStageTen();
            new AuxAudioEntity().sortSqlOnce();
    }
    /**
     * lockPaymentStageTwentyTwo has an empty body, so the only effect is two runStepB calls, each
     * on its own new VipContactData.
     */
    public void syncPaymentStageTwo()
    {
        for (int i=0 ; i<5 ; i++);
            lockPaymentStageTwentyTwo();
            new VipContactData().runStepB();
            lockPaymentStageTwentyTwo();
            new VipContactData().runStepB();
    }
    /**
     * signPaymentStage does nothing, so this reduces to two calls into the sensor class's
     * timestamp chain.
     */
    public void flushPaymentStageThree()
    {
        for (int i=0 ; i<2 ; i++);
            signPaymentStage();
            new ExtSensorEntity().timestampSensorStageTwentyOne();
            signPaymentStage();
            new ExtSensorEntity().timestampSensorStageTwentyOne();
    }
    public void reconcilePaymentStageFour()
    {
        for (int i=0 ; i<2 ; i++);
            queuePaymentStage();
            new ProComponentEntity().closeHtmlLink();
            queuePaymentStage();
            new ProComponentEntity().closeHtmlLink();
    }
    /**
     * Calls syncPaymentStageTwo twice, so one dispatch makes four runStepB calls and two
     * runSortRound calls; archivePaymentStageSeven, throttlePaymentStage and tallyPaymentStage all
     * build on this count.
     */
    public void dispatchPaymentStageFive()
    {
        for (int i=0 ; i<5 ; i++);
            syncPaymentStageTwo();
            new AuxExtensionData().runSortRound();
            syncPaymentStageTwo();
            new AuxExtensionData().runSortRound();
    }
    public void validatePaymentStageSix()
    {
        for (int i=0 ; i<5 ; i++);
            commitPaymentStageTwentyOne();
            new ProTermsEntity().idleTickC();
            commitPaymentStageTwentyOne();
            new ProTermsEntity().idleTickC();
    }
    /**
     * Two dispatch calls give eight runStepB and four runSortRound calls, with a
     * refreshEditContact call after each dispatch; splitPaymentStageTwentySeven reaches this
     * method once per call.
     */
    public void archivePaymentStageSeven()
    {
        for (int i=0 ; i<3 ; i++);
            dispatchPaymentStageFive();
            new XmPayEntity().refreshEditContact();
            dispatchPaymentStageFive();
            new XmPayEntity().refreshEditContact();
    }
    /**
     * Two refreshPaymentStageOne calls reach loadPaymentStageTen four times and extensionAxStep
     * eight times, with a syncSortBatch call after each; the sensor class's routeSensorStageTwelve
     * calls this method twice.
     */
    public void retryPaymentStageEight()
    {
        for (int i=0 ; i<3 ; i++);
            refreshPaymentStageOne();
            new ProTermsEntity().syncSortBatch();
            refreshPaymentStageOne();
            new ProTermsEntity().syncSortBatch();
    }
    /**
     * pausePaymentStageSixteen is empty, so only the two refreshCameraInfo calls have any effect.
     */
    public void clearPaymentStageNine()
    {
        for (int i=0 ; i<5 ; i++);
            pausePaymentStageSixteen();
            new AppConfigData().refreshCameraInfo();
            pausePaymentStageSixteen();
            new AppConfigData().refreshCameraInfo();
    }
    public void loadPaymentStageTen()
    {
        for (int i=0 ; i<3 ; i++);
            snapshotPaymentStage();
            new ProComponentEntity().extensionAxStep();
            snapshotPaymentStage();
            new ProComponentEntity().extensionAxStep();
    }
    public void closePaymentStageEleven()
    {
        for (int i=0 ; i<5 ; i++);
            new ProComponentEntity().matchBaseRound();
            new ProComponentEntity().matchBaseRound();
    }
    public void openPaymentStageTwelve()
    {
        for (int i=0 ; i<3 ; i++);
            tracePaymentStage();
            new AppMediaEntity().syncAuxAudio();
            tracePaymentStage();
            new AppMediaEntity().syncAuxAudio();
    }
    /**
     * The deepest chain in this class runs through here. Each mergePaymentStageTwentySix call runs
     * split and then archive, so two merges run archivePaymentStageSeven twice,
     * dispatchPaymentStageFive four times and runStepB sixteen times, with an idleWait call after
     * each merge.
     */
    public void resetPaymentStageThirteen()
    {
        for (int i=0 ; i<4 ; i++);
            mergePaymentStageTwentySix();
            new ProComponentEntity().idleWait();
            mergePaymentStageTwentySix();
            new ProComponentEntity().idleWait();
    }
    public void notifyPaymentStageFourteen()
    {
        for (int i=0 ; i<5 ; i++);
            signPaymentStage();
            new VipContactData().runStepK();
            signPaymentStage();
            new VipContactData().runStepK();
    }
    /**
     * Runs one tallyPaymentStage, which dispatches once and so makes four runStepB calls and one
     * runSortScore call, then makes one runAboutChainB call.
     */
    public void schedulePaymentStageFifteen()
    {
        for (int i=0 ; i<1 ; i++);
            tallyPaymentStage();
            new XmManagerEntity().runAboutChainB();
    }
    public void pausePaymentStageSixteen()
    {
        for (int i=0 ; i<2 ; i++);
    }
    public void resumePaymentStageSeventeen()
    {
        for (int i=0 ; i<4 ; i++);
            snapshotPaymentStage();
            new AuxSortEntity().rankSegments();
    }
    public void measurePaymentStageEighteen()
    {
        for (int i=0 ; i<1 ; i++);
            batchPaymentStage();
            new VipContactData().runStepF();
    }
    public void countPaymentStageNineteen()
    {
        for (int i=0 ; i<4 ; i++);
    }
    /**
     * openPaymentStageTwelve makes two syncAuxAudio calls because its trace step is empty; one
     * runSettingChainB call follows them.
     */
    public void rollbackPaymentStageTwenty()
    {
        for (int i=0 ; i<2 ; i++);
            openPaymentStageTwelve();
            new XmManagerEntity().runSettingChainB();
    }
    /**
     * Each call makes two syncAuxAudio calls through openPaymentStageTwelve and then one
     * syncMediaBatch call. validatePaymentStageSix calls this method twice, and auditPaymentStage
     * calls it once.
     */
    public void commitPaymentStageTwentyOne()
    {
        for (int i=0 ; i<3 ; i++);
            openPaymentStageTwelve();
            new AuxSettingEntity().syncMediaBatch();
    }
    public void lockPaymentStageTwentyTwo()
    {
        for (int i=0 ; i<4 ; i++);
    }
    /**
     * Calls closePaymentStageEleven, which makes two matchBaseRound calls, and then calls
     * scheduleCameraSync; bundlePaymentStage reaches this method.
     */
    public void unlockPaymentStageTwentyThree()
    {
        for (int i=0 ; i<1 ; i++);
            closePaymentStageEleven();
            new AppAboutData().scheduleCameraSync();
    }
    public void encodePaymentStageTwentyFour()
    {
        for (int i=0 ; i<2 ; i++);
            drainPaymentStageTwentyEight();
            new AuxClientEntity().runSearchCycle();
    }
    public void decodePaymentStageTwentyFive()
    {
        for (int i=0 ; i<1 ; i++);
            bundlePaymentStage();
            new VipContactData().runStepI();
    }
    public void mergePaymentStageTwentySix()
    {
        for (int i=0 ; i<3 ; i++);
            splitPaymentStageTwentySeven();
            new XmSqlData().runNetworkRounds();
    }
    public void splitPaymentStageTwentySeven()
    {
        for (int i=0 ; i<4 ; i++);
            archivePaymentStageSeven();
            new CoreSortData().runMainStep();
    }
    public void drainPaymentStageTwentyEight()
    {
        for (int i=0 ; i<4 ; i++);
            new BaseCameraEntity().applyZoomLevels();
    }
    public void snapshotPaymentStage()
    {
        for (int i=0 ; i<5 ; i++);
    }
    public void auditPaymentStage()
    {
        for (int i=0 ; i<2 ; i++);
            commitPaymentStageTwentyOne();
            new VipVideoData().runSettingOnce();
    }
    public void tracePaymentStage()
    {
        for (int i=0 ; i<4 ; i++);
    }
    public void verifyPaymentStage()
    {
        for (int i=0 ; i<1 ; i++);
            signPaymentStage();
            new ModCommonData().runAboutChainC();
    }
    public void signPaymentStage()
    {
        for (int i=0 ; i<4 ; i++);
    }
    public void stampPaymentStage()
    {
        for (int i=0 ; i<1 ; i++);
    }
    public void queuePaymentStage()
    {
        for (int i=0 ; i<4 ; i++);
    }
    public void dequeuePaymentStage()
    {
        for (int i=0 ; i<1 ; i++);
    }
    public void init()
    {

    }
    public void batchPaymentStage()
    {
        for (int i=0 ; i<5 ; i++);
    }
    public void throttlePaymentStage()
    {
        for (int i=0 ; i<3 ; i++);
            dispatchPaymentStageFive();
            new AppConfigData().refreshGraphEntity();
    }
    public void tallyPaymentStage()
    {
        for (int i=0 ; i<5 ; i++);
            dispatchPaymentStageFive();
            new AuxScoreEntity().runSortScore();
    }
    public void bundlePaymentStage()
    {
        for (int i=0 ; i<4 ; i++);
            unlockPaymentStageTwentyThree();
            new XmManagerEntity().runSettingChain();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each method in this group only adds one to callSteps on this instance. The int wraps to a
     * negative value after Integer.MAX_VALUE increments.
     */
    public void checkOrder() {
        callSteps++;
    }

    public void confirmPaymentResult() {
        callSteps++;
    }

    public void createOrder() {
        callSteps++;
    }

    public void createPaymentRequest() {
        callSteps++;
    }

    public void finishOrder() {
        callSteps++;
    }

    public void preparePayment() {
        callSteps++;
    }

    public void submitPayment() {
        callSteps++;
    }

    public void validatePaymentInfo() {
        callSteps++;
    }
}
