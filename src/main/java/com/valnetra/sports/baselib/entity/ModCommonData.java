/*
 * Chain methods that each run a counted loop with an empty body, may call other chains of this
 * class, and then create a fresh object of another class and call one method on it. Some repeat
 * that call-then-create pair twice. Every collaborator is created per call, so no state passes
 * between chains through them. The count fields start at fixed values, and within this class only
 * callSteps is ever changed.
 */
package com.valnetra.sports.baselib.entity;

/**
 * init is empty and there is no constructor logic, so an instance is usable right after new.
 */
public class ModCommonData {
     int countH = 0;
    
    int countI = 7;
    
    int countM = 2;
    
    int countQ = 4;
    
    public void init() { }
    
    /**
     * Fans out through runFontChainA, which calls runClientChainA twice. One call here makes two
     * spinFive and two runFontH calls before syncModServer.
     */
    public void runStatusChainA() {
        for (int i = 0; i < 5; i++) { }
        runFontChainA();
        new AppStatusEntity().syncModServer();
    }
    
    public void runJsonChainA() {
        for (int i = 0; i < 5; i++) { }
        runEmptyC();
        new XmJsonEntity().loadConfigChain();
    }
    
    public void runNetworkChainA() {
        for (int i = 0; i < 1; i++) { }
        runContactChainA();
        new XmNetworkEntity().refreshMainEdit();
    }
    
    /**
     * Worked count: calling runManagerChainA twice gives two runHomeChainA calls, each running
     * runTermsChainA twice, so four in all. Each of those goes through runAboutChainB,
     * runTermsChainB and runContactChainB, which calls runStepG twice. The result is eight
     * runStepG calls, plus two reconcilePaymentStageFour.
     */
    public void runPayChainA() {
        for (int i = 0; i < 1; i++) { }
        runManagerChainA();
        new ExtPayEntity().reconcilePaymentStageFour();
        runManagerChainA();
        new ExtPayEntity().reconcilePaymentStageFour();
    }
    
    /**
     * runSensorChainB runs twice, each time through runFontChainA. One call here makes four
     * runFontH, four spinFive, two storeSensorStageThirteen and two aggregateSensorStageFifteen
     * calls.
     */
    public void runSensorChainA() {
        for (int i = 0; i < 3; i++) { }
        runSensorChainB();
        new ExtSensorEntity().aggregateSensorStageFifteen();
        runSensorChainB();
        new ExtSensorEntity().aggregateSensorStageFifteen();
    }
    
    public void runManagerChainA() {
        for (int i = 0; i < 2; i++) { }
        runHomeChainA();
        new XmManagerEntity().spinDelayStub();
    }
    
    /**
     * Two runAudioChainA calls, each only a runSensorChainB pass, are interleaved with two
     * runNetworkSync calls.
     */
    public void runAboutChainA() {
        for (int i = 0; i < 4; i++) { }
        runAudioChainA();
        new AppAboutData().runNetworkSync();
        runAudioChainA();
        new AppAboutData().runNetworkSync();
    }
    
    public void runClientChainA() {
        for (int i = 0; i < 4; i++) { }
        runFileChainA();
        new AuxClientEntity().spinFive();
    }
    
    public void runContactChainA() {
        for (int i = 0; i < 5; i++) { }
        new VipContactData().idleA();
        new VipContactData().idleA();
    }
    
    public void runCameraChainA() {
        for (int i = 0; i < 3; i++) { }
        runClientChainA();
        new BaseCameraEntity().sendFlashCommand();
        runClientChainA();
        new BaseCameraEntity().sendFlashCommand();
    }
    
    public void runHelperChainA() {
        for (int i = 0; i < 3; i++) { }
        runSensorChainB();
        new BaseHelperEntity().runHelperCycle();
        runSensorChainB();
        new BaseHelperEntity().runHelperCycle();
    }
    
    public void runSensorChainB() {
        for (int i = 0; i < 3; i++) { }
        runFontChainA();
        new ExtSensorEntity().storeSensorStageThirteen();
    }
    
    public void runContactChainB() {
        for (int i = 0; i < 3; i++) { }
        runFileChainA();
        new VipContactData().runStepG();
        runFileChainA();
        new VipContactData().runStepG();
    }
    
    public void runFileChainA() {
        for (int i = 0; i < 2; i++) { }
    }
    
    public void runContactChainC() {
        for (int i = 0; i < 4; i++) { }
        runGraphChainA();
        new VipContactData().idleG();
    }
    
    public void runFontChainA() {
        for (int i = 0; i < 4; i++) { }
        runClientChainA();
        new VipFontEntity().runFontH();
        runClientChainA();
        new VipFontEntity().runFontH();
    }
    
    public void runContactChainD() {
        for (int i = 0; i < 4; i++) { }
        runEmptyA();
        new VipContactData().idleF();
    }
    
    /**
     * runAboutChainB descends through the terms and contact chains, so two runStepG calls happen
     * before timestampSensorStageTwentyOne.
     */
    public void runSensorChainC() {
        for (int i = 0; i < 5; i++) { }
        runAboutChainB();
        new ExtSensorEntity().timestampSensorStageTwentyOne();
    }
    
    public void runPayChainB() {
        for (int i = 0; i < 3; i++) { }
        runAboutChainB();
        new XmPayEntity().refreshVideoCamera();
    }
    
    public void runHelperChainB() {
        for (int i = 0; i < 2; i++) { }
        runSensorChainC();
        new BaseHelperEntity().refreshHelperState();
    }
    
    public void runAboutChainB() {
        for (int i = 0; i < 3; i++) { }
        runTermsChainB();
        new AppAboutData().scheduleExtensionSync();
    }
    
    /**
     * Descends through runSettingChainA, runNetworkChainA and runContactChainA, so idleA runs
     * twice first. Then refreshMainEdit, pollHelperFive and runHomeExtRound run in that order.
     */
    public void runExtensionChainA() {
        for (int i = 0; i < 2; i++) { }
        runSettingChainA();
        new AuxExtensionData().runHomeExtRound();
    }
    
    public void runSettingChainA() {
        for (int i = 0; i < 1; i++) { }
        runNetworkChainA();
        new AuxSettingEntity().pollHelperFive();
    }
    
    public void runAboutChainC() {
        for (int i = 0; i < 3; i++) { }
        runSensorChainC();
        new AppAboutData().runTermsStep();
    }
    
    /**
     * Goes through runPayChainC, whose only nested step is runEmptyB, so refreshExtensionChain
     * runs before refreshMediaEntity.
     */
    public void runConfigChainA() {
        for (int i = 0; i < 5; i++) { }
        runPayChainC();
        new AppConfigData().refreshMediaEntity();
    }
    
    public void runHomeChainA() {
        for (int i = 0; i < 5; i++) { }
        runTermsChainA();
        new ProHomeEntity().termsRelay();
        runTermsChainA();
        new ProHomeEntity().termsRelay();
    }
    
    public void runGraphChainA() {
        for (int i = 0; i < 4; i++) { }
        runEmptyC();
        new ModGraphEntity().runSortCycle();
    }
    
    public void runTermsChainB() {
        for (int i = 0; i < 1; i++) { }
        runContactChainB();
        new ProTermsEntity().syncMediaFileStep();
    }
    
    public void runTermsChainA() {
        for (int i = 0; i < 4; i++) { }
        runAboutChainB();
        new ProTermsEntity().syncHomeCycle();
    }
    
    public void runPayChainC() {
        for (int i = 0; i < 4; i++) { }
        runEmptyB();
        new XmPayEntity().refreshExtensionChain();
    }
    
    public void runAudioChainA() {
        for (int i = 0; i < 5; i++) { }
        runSensorChainB();
    }
    
    public void runEmptyA() {
        for (int i = 0; i < 1; i++) { }
    }
    
    public void runEmptyB() {
        for (int i = 0; i < 3; i++) { }
    }
    
    public void runEmptyC() {
        for (int i = 0; i < 3; i++) { }
    }
    
    
    int countA = 59;
    
    int countB = 72;
    
    int countC = 65;
    
    int countD = 12;
    
    int countE = 47;
    
    int countF = 15;
    
    int countG = 32;
    
    int countJ = 64;
    
    int countK = 48;
    
    int countL = 39;
    
    int countN = 27;
    
    int countO = 91;
    
    int countP = 80;
    
    int countR = 31;
    
    int countS = 41;
    
    int countT = 51;

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Both members only add one to callSteps, which starts at 0 and is never reset here. For
     * example, clear then load leaves it at 2. Past Integer.MAX_VALUE it wraps to a negative
     * value.
     */
    public void clearCommonData() {
        callSteps++;
    }

    public void loadCommonData() {
        callSteps++;
    }
}
