/*
 * Builds the same kind of call tree as ProOrderEntity. Methods count through empty loops, then
 * call sibling methods and methods on newly built objects of other classes, sometimes twice,
 * without passing or returning data. runOrderStep links the two trees by running
 * ProOrderEntity.runAppChain on a fresh instance. The four methods at the end bump a static
 * counter, which, unlike ProOrderEntity's per-instance callSteps, is shared by every
 * ProStatusEntity.
 */
package com.valnetra.sports.user.entity;

public class ProStatusEntity {
    int spareValue1 = 43;
    int spareValue2 = 67;
    int spareValue3 = 92;
    int spareValue4 = 59;
    int spareValue5 = 97;
    int spareValue6 = 17;
    int spareValue7 = 82;
    int spareValue8 = 22;
    int spareValue9 = 45;
    int spareValue10 = 41;
    int spareValue11 = 65;
    int spareValue12 = 17;
    int spareValue13 = 82;
    int spareValue14 = 46;
    int spareValue15 = 21;
    int spareValue16 = 45;

    public void runGraphStep() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
        spinIdle();
        new BaseGraphEntity().resolveGraphLabels();
        spinIdle();
        new BaseGraphEntity().resolveGraphLabels();
    }

    /**
     * There are two runServerStep calls, so syncBaseDeviceServer and recurseVipApp each run twice,
     * in alternating order.
     */
    public void runWidgetChain() {
        for (int i = 0; i < 5; i++) {
            // filler
            ;
        }
        runServerStep();
        new GenWidgetData().recurseVipApp();
        runServerStep();
        new GenWidgetData().recurseVipApp();
    }

    /**
     * Each runConfigChain is spinIdle then XmConfigEntity.runColorDataPass, so each saveSettings
     * call follows one runColorDataPass.
     */
    public void runDeviceChain() {
        for (int i = 0; i < 5; i++) {
            // filler
            ;
        }
        runConfigChain();
        new BaseDeviceEntity().saveSettings();
        runConfigChain();
        new BaseDeviceEntity().saveSettings();
    }

    /**
     * Each runHomeChain runs runPayStep first. One runLogTail thus repeats syncCoreConfigPay,
     * dispatchFontSystem, idleLoopFive in that order twice.
     */
    public void runLogTail() {
        for (int i = 0; i < 5; i++) {
            // filler
            ;
        }
        runHomeChain();
        new XmLogEntity().idleLoopFive();
        runHomeChain();
        new XmLogEntity().idleLoopFive();
    }

    public void spinIdle() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
    }

    public void runBaseDataStep() {
        for (int i = 0; i < 2; i++) {
            // filler
            ;
        }
        runConfigChain();
        new ProBaseData().idleWait();
    }

    public void runServerStep() {
        for (int i = 0; i < 1; i++) {
            // filler
            ;
        }
        new VipServerData().syncBaseDeviceServer();
    }

    /**
     * The full runHomeChain and runPayStep chain finishes before spinThrice.
     */
    public void runConfigStep() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
        runHomeChain();
        new XmConfigEntity().spinThrice();
    }

    public void runHomeChain() {
        for (int i = 0; i < 1; i++) {
            // filler
            ;
        }
        runPayStep();
        new VipHomeData().dispatchFontSystem();
    }

    /**
     * After one syncBaseDeviceServer, the new ProOrderEntity's runAppChain makes two
     * VipAppData.loadSockets calls.
     */
    public void runOrderStep() {
        for (int i = 0; i < 5; i++) {
            // filler
            ;
        }
        runServerStep();
        new ProOrderEntity().runAppChain();
    }

    public void runPayStep() {
        for (int i = 0; i < 3; i++) {
            // filler
            ;
        }
        spinPay();
        new VipPayEntity().syncCoreConfigPay();
    }

    public void recursiveCameraPass() {
        for (int i = 0; i < 2; i++) {
            // filler
            ;
        }
        new CoreCameraEntity().emptyTaskTwo();
    }

    public void init() {
    }

    public void runConfigChain() {
        for (int i = 0; i < 5; i++) {
            // filler
            ;
        }
        spinIdle();
        new XmConfigEntity().runColorDataPass();
    }

    public void spinPay() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
    }

    /**
     * Static, so load, update, validate and save on every instance add to one count. The int wraps
     * negative past Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void load() {
        fillerCalls++;
    }

    public void update() {
        fillerCalls++;
    }

    public void validate() {
        fillerCalls++;
    }

    public void save() {
        fillerCalls++;
    }
}
