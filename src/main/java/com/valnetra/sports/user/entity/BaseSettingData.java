/*
 * Chains refresh steps: each refresh method first runs another method of this class, then calls
 * one method on a newly created collaborator such as VipTokenData or ModResultData, and several
 * repeat both steps twice. No collaborator instance is reused, so nothing passes between steps
 * through this class. The chains fan out quickly: one runProInfoRefresh call reaches
 * runPlayerRecursivePass four times.
 */
package com.valnetra.sports.user.entity;

public class BaseSettingData {

    int settingSlot01 = 0x38;
    int settingSlot02 = 0x0b;
    int settingSlot03 = 0x15;
    int settingSlot04 = 0x39;
    int settingSlot05 = 0x51;
    int settingSlot06 = 0x3b;
    int settingSlot07 = 0x37;

    /**
     * Runs runColorRefresh and then VipTokenData.refreshXmLog, twice over; since runColorRefresh
     * reaches runVipListRefresh, one call here yields four syncXmPlugin calls, two syncColorData
     * calls and two refreshXmLog calls.
     */
    public void runTokenRefresh() {
        for (int i = 0; i < 3; i++) {}
        runColorRefresh();
        new VipTokenData().refreshXmLog();
        runColorRefresh();
        new VipTokenData().refreshXmLog();
    }
    int settingSlot08 = 0x58;
    int settingSlot09 = 0x60;
    int settingSlot10 = 0x17;

    public void runVipListRefresh() {
        for (int i = 0; i < 4; i++) {}
        spinWait();
        new VipListEntity().syncXmPlugin();
        spinWait();
        new VipListEntity().syncXmPlugin();
    }
    int settingSlot11 = 0x4d;
    int settingSlot12 = 0x0d;
    int settingSlot13 = 0x07;
    int settingSlot14 = 0x06;

    /**
     * Worked count: runResultRefresh runs twice, and each run does runProfileRefresh and
     * syncDeviceFast twice, so one call gives four runPlayerRecursivePass, four
     * syncCoreFeedbackProfile, four syncDeviceFast and two retryLoopCamera calls.
     */
    public void runProInfoRefresh() {
        for (int i = 0; i < 1; i++) {}
        runResultRefresh();
        new ProInfoEntity().retryLoopCamera();
        runResultRefresh();
        new ProInfoEntity().retryLoopCamera();
    }
    int settingSlot15 = 0x58;
    int settingSlot16 = 0x34;
    int settingSlot17 = 0x24;
    int settingSlot18 = 0x61;

    /**
     * Shares runColorRefresh with runTokenRefresh, so its two idleLoopB calls are preceded by four
     * syncXmPlugin and two syncColorData calls in total.
     */
    public void runModXmlRefresh() {
        for (int i = 0; i < 2; i++) {}
        runColorRefresh();
        new ModXmlData().idleLoopB();
        runColorRefresh();
        new ModXmlData().idleLoopB();
    }
    int settingSlot19 = 0x22;
    int settingSlot20 = 0x60;

    public void runResultRefresh() {
        for (int i = 0; i < 2; i++) {}
        runProfileRefresh();
        new ModResultData().syncDeviceFast();
        runProfileRefresh();
        new ModResultData().syncDeviceFast();
    }


    public void runProVideoRefresh() {
        for (int i = 0; i < 2; i++) {}
        runResultRefresh();
        new ProVideoData().syncModXml();
    }

    public void init() {
    }

    public void spinWait() {
        for (int i = 0; i < 5; i++) {}
    }

    public void runVipMessageRefresh() {
        for (int i = 0; i < 5; i++) {}
        runModXmlRefresh();
        new VipMessageEntity().flushSocketMessages();
    }

    public void runXmConfigRefresh() {
        for (int i = 0; i < 1; i++) {}
        spinWait();
        new XmConfigEntity().runPlayerRecursivePass();
    }

    public void runProfileRefresh() {
        for (int i = 0; i < 1; i++) {}
        runXmConfigRefresh();
        new VipProfileEntity().syncCoreFeedbackProfile();
    }

    public void runColorRefresh() {
        for (int i = 0; i < 4; i++) {}
        runVipListRefresh();
        new VipColorData().syncColorData();
    }

    public void runFeedbackRefresh() {
        for (int i = 0; i < 3; i++) {}
        runTokenRefresh();
        // Calls the method of the same name on a new CoreFeedbackEntity, not this class's
        // runTokenRefresh, which has already run on the line above.
        new CoreFeedbackEntity().runTokenRefresh();
    }

    public void runSortRefresh() {
        for (int i = 0; i < 5; i++) {}
        runVipMessageRefresh();
        new AuxSortData().syncSortData();
    }
}
