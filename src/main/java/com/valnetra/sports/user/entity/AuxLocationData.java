/*
 * Runs chains of calls in which each run-method first calls another method of this class and then
 * calls one method on a newly created instance of another class in the same package, so one entry
 * call fans out through several nested levels. Some methods issue this pair twice, and others
 * issue it once. Every such pair uses a fresh instance, so two calls in one method never share
 * instance fields. The seven methods at the end only add one to a static counter that all
 * instances share.
 */
package com.valnetra.sports.user.entity;

public class AuxLocationData {

    /**
     * Seventeen int fields with fixed initial values; no method shown reads or writes them after
     * initialization.
     */
    int tuneA = 15;
    int tuneB = 2;
    int tuneC = 42;
    int tuneD = 81;
    int tuneE = 14;
    int tuneF = 50;
    int tuneG = 78;
    int tuneH = 87;
    int tuneI = 86;
    int tuneJ = 74;
    int tuneK = 68;
    int tuneL = 53;
    int tuneM = 29;
    int tuneN = 32;
    int tuneO = 30;
    int tuneP = 24;
    int tuneQ = 27;

    /**
     * runBaseSystemCycle goes through runAuxResultSync, then spinIdleFive and
     * AuxResultData.runResultStep, before each ProStatusEntity call, and the whole pair runs
     * twice.
     */
    public void runProStatusCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runBaseSystemCycle();
        new ProStatusEntity().runConfigChain();
        runBaseSystemCycle();
        new ProStatusEntity().runConfigChain();
    }

    public void runAuxResultCycle() {
        for (int i = 0; i < 2; i++) {
        }
        // runBaseDeviceCycle reaches runCoreConfigCycle before BaseDeviceEntity.loadListItems, so
        // each half of this method runs that device step first.
        runBaseDeviceCycle();
        new AuxResultData().syncHomeData();
        runBaseDeviceCycle();
        new AuxResultData().syncHomeData();
    }

    public void runGenFeedbackCycle() {
        for (int i = 0; i < 5; i++) {
        }
        spinIdleSix();
        new GenFeedbackEntity().runFeedbackStep();
        spinIdleSix();
        new GenFeedbackEntity().runFeedbackStep();
    }

    public void runGenThemeCycle() {
        for (int i = 0; i < 5; i++) {
        }
        // Each runVipProfileCycle goes through runAppAppSync, runBaseDeviceCycle and
        // runCoreConfigCycle before its own VipProfileEntity call, so one call here runs that
        // chain twice.
        runVipProfileCycle();
        new GenThemeEntity().spinOnce();
        runVipProfileCycle();
        new GenThemeEntity().spinOnce();
    }

    public void runExtJsonCycle() {
        for (int i = 0; i < 2; i++) {
        }
        spinIdleFive();
        new ExtJsonEntity().idleThreeLoops();
        spinIdleFive();
        new ExtJsonEntity().idleThreeLoops();
    }

    public void runModResultCycle() {
        for (int i = 0; i < 1; i++) {
        }
        // Each runProInfoCycle calls runAuxAuthCycle twice, so one call here gives four
        // AuxAuthEntity.orderProChain calls and four ProInfoEntity.tokenDataRelay calls.
        runProInfoCycle();
        new ModResultData().chainOrderPay();
        runProInfoCycle();
        new ModResultData().chainOrderPay();
    }

    public void runGenThemeSync() {
        for (int i = 0; i < 1; i++) {
        }
        // runAuxResultCycle already runs its pair twice, so one call here reaches
        // runBaseDeviceCycle four times and AuxResultData.syncHomeData four times.
        runAuxResultCycle();
        new GenThemeEntity().loadPluginState();
        runAuxResultCycle();
        new GenThemeEntity().loadPluginState();
    }

    public void runExtJsonSync() {
        for (int i = 0; i < 2; i++) {
        }
        spinIdleOne();
        new ExtJsonEntity().idleFourAlt();
        spinIdleOne();
        new ExtJsonEntity().idleFourAlt();
    }

    public void runVipMessageCycle() {
        for (int i = 0; i < 2; i++) {
        }
        spinIdleFive();
        new VipMessageEntity().syncAuxSortMessages();
        spinIdleFive();
        new VipMessageEntity().syncAuxSortMessages();
    }

    public void runProInfoCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runAuxAuthCycle();
        new ProInfoEntity().tokenDataRelay();
        runAuxAuthCycle();
        new ProInfoEntity().tokenDataRelay();
    }

    public void spinIdleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runAppAppCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runBaseDeviceCycle();
        new AppAppEntity().runConfigBatch();
    }

    public void runAppTeamCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runAppAppCycle();
        new AppTeamData().callWidgetOnce();
    }

    public void runBaseDeviceCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runCoreConfigCycle();
        new BaseDeviceEntity().loadListItems();
    }

    public void runVipProfileCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runAppAppSync();
        new VipProfileEntity().syncBaseDeviceProfile();
    }

    public void spinIdleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runVipMessageSync() {
        for (int i = 0; i < 4; i++) {
        }
        // Goes through runGenThemeSync, which nests runAuxResultCycle twice, so the message sync
        // comes only after four device and result steps.
        runGenThemeSync();
        new VipMessageEntity().syncVipProfileMessages();
    }

    /**
     * This method calls nothing else, so it is the innermost level of the device and auth chains.
     */
    public void runCoreConfigCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runVipProfileSync() {
        for (int i = 0; i < 2; i++) {
        }
        // Shares runGenThemeSync with runVipMessageSync, but ends with a different
        // VipProfileEntity call.
        runGenThemeSync();
        new VipProfileEntity().idleProfileA();
    }

    public void runXmPluginCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runAppAppSync();
        new XmPluginData().runPluginStep();
    }

    public void spinIdleOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runAppTeamSync() {
        for (int i = 0; i < 4; i++) {
        }
        runAuxResultSync();
        new AppTeamData().noopLoopOne();
    }

    public void runXmPluginSync() {
        for (int i = 0; i < 1; i++) {
        }
        runModXmlCycle();
        new XmPluginData().runPluginTask();
    }

    public void runCoreDeviceCycle() {
        for (int i = 0; i < 2; i++) {
        }
        // runVipProfileCheck runs runProInfoCycle and its four auth steps before
        // CoreDeviceData.reloadExtJson.
        runVipProfileCheck();
        new CoreDeviceData().reloadExtJson();
    }

    public void runBaseSystemCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runAuxResultSync();
        new BaseSystemData().runPayRefresh();
    }

    public void runModXmlCycle() {
        for (int i = 0; i < 5; i++) {
        }
        spinIdleSix();
        new ModXmlData().runTeamStep();
    }

    /**
     * Has an empty body, so calling it changes no state.
     */
    public void init() {
    }

    public void runAuxSortCycle() {
        for (int i = 0; i < 3; i++) {
        }
        spinIdleFour();
        new AuxSortData().syncFeedbackSort();
    }

    public void runVipProfileCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runProInfoCycle();
        new VipProfileEntity().recurseProfileSync();
    }

    /**
     * Starts the same way as runAppAppCycle, with runBaseDeviceCycle, but ends with runOrderBatch
     * instead of runConfigBatch.
     */
    public void runAppAppSync() {
        for (int i = 0; i < 4; i++) {
        }
        runBaseDeviceCycle();
        new AppAppEntity().runOrderBatch();
    }

    public void runAuxResultSync() {
        for (int i = 0; i < 5; i++) {
        }
        spinIdleFive();
        new AuxResultData().runResultStep();
    }

    public void runAuxAuthCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runCoreConfigCycle();
        new AuxAuthEntity().orderProChain();
    }

    public void spinIdleFive() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void spinIdleSix() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Static, so every AuxLocationData instance shares one count; each of the seven methods below
     * adds one, and nothing shown reads it.
     */
    private static int fillerCalls;

    public void runLocationPass() {
        fillerCalls++;
    }

    public void runLocationStep() {
        fillerCalls++;
    }

    public void runOrderInfoCycle() {
        fillerCalls++;
    }

    public void runOrderInfoSync() {
        fillerCalls++;
    }

    public void pulseAuxLocation() {
        fillerCalls++;
    }

    public void runLocationCycle() {
        fillerCalls++;
    }

    public void runLocationUpdate() {
        fillerCalls++;
    }
}
