/*
 * Chains refresh steps: most refresh methods first run another method of this class, then call one
 * method on a newly created collaborator such as AuxSocketData or VipAppData. One chain runs
 * runExtListRefresh, runXmlRefresh, runPlayerRefresh, runAppRefresh, runVipAppRefresh and finally
 * runOrderRefresh. A static counter shared by every instance is bumped by the four state methods.
 */
package com.valnetra.sports.user.entity;

public class BaseSystemData {

    int systemSlot01 = 0x54;
    int systemSlot02 = 0x54;
    int systemSlot03 = 0x19;

    public void runOrderRefresh() {
        for (int i = 0; i < 4; i++) {}
    }
    int systemSlot04 = 0x25;
    int systemSlot05 = 0x5d;

    /**
     * Worked count: runXmlRefresh runs twice and each run reaches runAppRefresh once, so one call
     * gives four loadSocketsAlt, four loadDevices, two syncPlayerData, two idleLoopA and two
     * chainJsonOnce calls.
     */
    public void runExtListRefresh() {
        for (int i = 0; i < 4; i++) {}
        runXmlRefresh();
        new ExtListData().chainJsonOnce();
        runXmlRefresh();
        new ExtListData().chainJsonOnce();
    }
    int systemSlot06 = 0x45;

    public void runSocketRefresh() {
        for (int i = 0; i < 5; i++) {}
        spinWaitShort();
        new AuxSocketData().resetCoreConfig();
        spinWaitShort();
        new AuxSocketData().resetCoreConfig();
    }
    int systemSlot07 = 0x38;
    int systemSlot08 = 0x41;


    public void runAppRefresh() {
        for (int i = 0; i < 2; i++) {}
        runVipAppRefresh();
        new VipAppData().loadDevices();
        runVipAppRefresh();
        new VipAppData().loadDevices();
    }
    int systemSlot09 = 0x4e;
    int systemSlot10 = 0x00;
    int systemSlot11 = 0x28;

    public void runPlayerRefresh() {
        for (int i = 0; i < 2; i++) {}
        runAppRefresh();
        new AuxPlayerData().syncPlayerData();
    }
    int systemSlot12 = 0x13;

    public void retryResultLoop() {
        for (int i = 0; i < 1; i++) {}
        new AuxResultData().refreshAppEntity();
    }
    int systemSlot13 = 0x59;

    public void runXmlRefresh() {
        for (int i = 0; i < 5; i++) {}
        runPlayerRefresh();
        new ModXmlData().idleLoopA();
    }
    int systemSlot14 = 0x3e;

    public void runCameraRefresh() {
        for (int i = 0; i < 3; i++) {}
        runOrderRefresh();
        new CoreCameraEntity().sendBaseReport();
    }
    int systemSlot15 = 0x0b;

    public void spinWaitLong() {
        for (int i = 0; i < 2; i++) {}
    }
    int systemSlot16 = 0x59;
    int systemSlot17 = 0x50;

    /**
     * Runs the whole runXmlRefresh chain once, so refreshProfileState on a new AuxSocketData comes
     * after two loadSocketsAlt and two loadDevices calls.
     */
    public void runSocketSync() {
        for (int i = 0; i < 4; i++) {}
        runXmlRefresh();
        new AuxSocketData().refreshProfileState();
    }
    int systemSlot18 = 0x35;

    public void init() {
    }
    int systemSlot19 = 0x5b;

    public void runVipAppRefresh() {
        for (int i = 0; i < 3; i++) {}
        runOrderRefresh();
        new VipAppData().loadSocketsAlt();
    }

    public void runPayRefresh() {
        for (int i = 0; i < 2; i++) {}
        spinWaitLong();
        new VipPayEntity().syncAuxLocationPay();
    }

    public void spinWaitShort() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Static, so one count is shared by every instance and by all four state methods, each of
     * which adds one per call.
     */
    private static int fillerCalls;

    public void loadState() {
        fillerCalls++;
    }

    public void checkState() {
        fillerCalls++;
    }

    public void updateState() {
        fillerCalls++;
    }

    public void saveState() {
        fillerCalls++;
    }
}
