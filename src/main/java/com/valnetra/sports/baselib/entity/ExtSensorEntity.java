/*
 * Wires sensor-named steps into a fixed call graph with no arguments, results or shared state.
 * Each for statement ends at its own semicolon, so the calls indented under it run once. A step
 * either does nothing, calls another step of this class, or calls one method on a newly made
 * object of another class, often in pairs. routeSensorStageTwelve calls into ExtPayEntity, and
 * ExtPayEntity and ExtSearchData call into timestampSensorStageTwentyOne and
 * aggregateSensorStageFifteen. The methods after callSteps only count their own calls.
 */
package com.valnetra.sports.baselib.entity;

public class ExtSensorEntity {
    int sensorSampleRate = 4;
    int sensorCalibrationOffset = 91;
    int sensorPriority = 17;
    int sensorBufferSize = 48;
    int sensorThreshold = 18;
    int sensorTimeout = 96;
    int sensorGain = 60;
    int sensorWindowSize = 48;
    int sensorChannelId = 29;
    int sensorReadingLimit = 87;
    int sensorRetryCount = 54;
    /**
     * pollSensorStageSix runs idleSensorStage twice, and both are empty, so only the two
     * emptyConfigStep calls do anything.
     */
    public void readSensorStageOne()
    {
        for (int i=0 ; i<1 ; i++);
            pollSensorStageSix();
            new GenMainData().emptyConfigStep();
            pollSensorStageSix();
            new GenMainData().emptyConfigStep();
    }
    public void calibrateSensorStageTwo()
    {
        for (int i=0 ; i<4 ; i++);
    }
    public void filterSensorStageThree()
    {
        for (int i=0 ; i<1 ; i++);
            sampleSensorStageFive();
            new ExtDeviceEntity().runEditSaveCycle();
            sampleSensorStageFive();
            new ExtDeviceEntity().runEditSaveCycle();
    }
    public void smoothSensorStageFour()
    {
        for (int i=0 ; i<4 ; i++);
    }
    /**
     * Each indexSensorStageTwentyTwo call runs fuseSensorStageEleven, which makes two
     * refreshJsonChain calls, plus one applyZoomLevels call. One call here therefore makes four
     * refreshJsonChain, two applyZoomLevels and two runMatchQuery calls. filterSensorStageThree
     * doubles those counts and adds two runEditSaveCycle calls.
     */
    public void sampleSensorStageFive()
    {
        for (int i=0 ; i<2 ; i++);
            indexSensorStageTwentyTwo();
            new ExtDeviceEntity().runMatchQuery();
            indexSensorStageTwentyTwo();
            new ExtDeviceEntity().runMatchQuery();
    }
    public void pollSensorStageSix()
    {
        for (int i=0 ; i<1 ; i++);
            idleSensorStage();
            idleSensorStage();
    }
    public void logSensorStageSeven()
    {
        for (int i=0 ; i<5 ; i++);
            resetSensorStageTen();
            new ModCommonData().runTermsChainA();
            resetSensorStageTen();
            new ModCommonData().runTermsChainA();
    }
    public void mapSensorStageEight()
    {
        for (int i=0 ; i<4 ; i++);
            smoothSensorStageFour();
            new AppConfigData().refreshHtmlEntity();
            smoothSensorStageFour();
            new AppConfigData().refreshHtmlEntity();
    }
    /**
     * Each encryptSensorStageEighteen call descends through decompress and then store. Two calls
     * here therefore make four AppAboutData.runMainStep calls, two refreshMediaEntityChain calls,
     * two runDeviceCycle calls and two refreshNetworkBlp calls.
     */
    public void runSensorPayChain()
    {
        for (int i=0 ; i<5 ; i++);
            encryptSensorStageEighteen();
            new XmPayEntity().refreshNetworkBlp();
            encryptSensorStageEighteen();
            new XmPayEntity().refreshNetworkBlp();
    }
    /**
     * calibrateSensorStageTwo is empty, so this amounts to two refreshComponent calls.
     * logSensorStageSeven and validateSensorStageTwenty build on it.
     */
    public void resetSensorStageTen()
    {
        for (int i=0 ; i<2 ; i++);
            calibrateSensorStageTwo();
            new AppConfigData().refreshComponent();
            calibrateSensorStageTwo();
            new AppConfigData().refreshComponent();
    }
    public void fuseSensorStageEleven()
    {
        for (int i=0 ; i<4 ; i++);
            new XmPayEntity().refreshJsonChain();
            new XmPayEntity().refreshJsonChain();
    }
    /**
     * Crosses into ExtPayEntity, where each retryPaymentStageEight call reaches extensionAxStep
     * eight times. With two calls, this method makes sixteen of them, each retry coming after a
     * validateSensorStageTwenty call.
     */
    public void routeSensorStageTwelve()
    {
        for (int i=0 ; i<2 ; i++);
            validateSensorStageTwenty();
            new ExtPayEntity().retryPaymentStageEight();
            validateSensorStageTwenty();
            new ExtPayEntity().retryPaymentStageEight();
    }
    public void storeSensorStageThirteen()
    {
        for (int i=0 ; i<2 ; i++);
            new AppAboutData().runMainStep();
            new AppAboutData().runMainStep();
    }
    public void forwardSensorStageFourteen()
    {
        for (int i=0 ; i<2 ; i++);
            smoothSensorStageFour();
            new VipContactData().idleL();
    }
    public void aggregateSensorStageFifteen()
    {
        for (int i=0 ; i<5 ; i++);
            validateSensorStageTwenty();
            new XmPayEntity().refreshComponentChain();
    }
    public void compressSensorStageSixteen()
    {
        for (int i=0 ; i<5 ; i++);
            pollSensorStageSix();
            new AppConfigData().refreshFileData();
    }
    public void decompressSensorStageSeventeen()
    {
        for (int i=0 ; i<5 ; i++);
            storeSensorStageThirteen();
            new GenFileData().refreshMediaEntityChain();
    }
    public void encryptSensorStageEighteen()
    {
        for (int i=0 ; i<3 ; i++);
            decompressSensorStageSeventeen();
            new ExtDeviceEntity().runDeviceCycle();
    }
    public void decryptSensorStageNineteen()
    {
        for (int i=0 ; i<2 ; i++);
            timestampSensorStageTwentyOne();
            new ProHomeEntity().pingExtensionAlias();
    }
    public void validateSensorStageTwenty()
    {
        for (int i=0 ; i<1 ; i++);
            resetSensorStageTen();
            new ProComponentEntity().resetClientData();
    }
    /**
     * ExtPayEntity.flushPaymentStageThree calls this method. It reaches refreshFileData once
     * through compressSensorStageSixteen, whose poll step does nothing.
     */
    public void timestampSensorStageTwentyOne()
    {
        for (int i=0 ; i<5 ; i++);
            compressSensorStageSixteen();
    }
    public void indexSensorStageTwentyTwo()
    {
        for (int i=0 ; i<5 ; i++);
            fuseSensorStageEleven();
            new BaseCameraEntity().applyZoomLevels();
    }
    public void idleSensorStage()
    {
        for (int i=0 ; i<4 ; i++);
    }
    /**
     * Runs archiveSensorStage, which does an empty poll step and then runTermsTwiceB, before
     * warmUpTwo, so the two outside calls happen in that order.
     */
    public void uploadSensorStage()
    {
        for (int i=0 ; i<1 ; i++);
            archiveSensorStage();
            new ModServerData().warmUpTwo();
    }
    public void archiveSensorStage()
    {
        for (int i=0 ; i<5 ; i++);
            pollSensorStageSix();
            new VipVideoData().runTermsTwiceB();
    }
    public void exportSensorStage()
    {
        for (int i=0 ; i<3 ; i++);
            fuseSensorStageEleven();
            new VipContactData().runStepL();
    }
    public void init()
    {

    }
    public void probeSensorStage()
    {
        for (int i=0 ; i<2 ; i++);
    }
    public void wakeSensorStage()
    {
        for (int i=0 ; i<4 ; i++);
            idleSensorStage();
            new XmManagerEntity().runSensorChainB();
    }
    /**
     * mapSensorStageEight reduces to two refreshHtmlEntity calls because smoothSensorStageFour is
     * empty; pauseIdleLoop follows.
     */
    public void sleepSensorStage()
    {
        for (int i=0 ; i<3 ; i++);
            mapSensorStageEight();
            new GenEditData().pauseIdleLoop();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Only adds one to this instance's callSteps. The count wraps to a negative value after
     * Integer.MAX_VALUE calls on one object.
     */
    public void calibrateSensor() {
        callSteps++;
    }

    public void filterSensorStage() {
        callSteps++;
    }

    public void filterSensorValue() {
        callSteps++;
    }

    public void pollSensorIdle() {
        callSteps++;
    }

    public void readSensor() {
        callSteps++;
    }

    public void readSensorValue() {
        callSteps++;
    }

    public void registerSensor() {
        callSteps++;
    }

    public void resetSensorState() {
        callSteps++;
    }

    public void scanSensorStage() {
        callSteps++;
    }

    public void unregisterSensor() {
        callSteps++;
    }
}
