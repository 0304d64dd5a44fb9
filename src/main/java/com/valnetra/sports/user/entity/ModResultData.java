/*
 * ModResultData holds a set of int settings with fixed starting values and methods that call each
 * other and methods on fresh instances of other classes. The idleStep methods only count a loop to
 * a fixed bound. Most chain methods call one local chain method, then one method on a new object,
 * so a single call fans out across several classes. A static counter shared by every instance is
 * raised by the last four methods.
 */
package com.valnetra.sports.user.entity;

public class ModResultData {

    /**
     * Package-private, so classes in this package can read or change these values directly.
     */
    int retryLimit = 64;
    int timeoutMs = 83;
    int pageSize = 1;
    int bufferCount = 8;
    int maxRetries = 82;
    int batchSize = 46;
    int queueDepth = 50;
    int cacheLimit = 94;
    int threadCount = 27;
    int windowSize = 96;
    int poolSize = 55;
    int chunkSize = 83;
    int lineCount = 31;

    /**
     * chainPluginRecord makes a new XmPluginData each time, so one call here runs chainPluginTwice
     * twice, once on each new object, alternating with two CoreDeviceData refreshes.
     */
    public void syncDeviceFast() {
        for (int i = 0; i < 1; i++) {
        }
        chainPluginRecord();
        new CoreDeviceData().refreshCoreInfoState();
        chainPluginRecord();
        new CoreDeviceData().refreshCoreInfoState();
    }

    public void refreshPlayerTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleStepZeta();
        new AuxPlayerData().refreshPlayerCycle();
        idleStepZeta();
        new AuxPlayerData().refreshPlayerCycle();
    }

    /**
     * Both calls use separate new AuxLocationData objects; chainLocationFeedback and
     * chainLocationSearch reach it too.
     */
    public void reloadLocationRecursive() {
        for (int i = 0; i < 5; i++) {
        }
        new AuxLocationData().runAuxResultCycle();
        new AuxLocationData().runAuxResultCycle();
    }

    /**
     * Runs chainTeamOrder twice; each pass goes chainOrderFeedback, chainOrderRecord,
     * chainPluginRecord, so one call reaches XmPluginData.chainPluginTwice twice.
     */
    public void chainInfoAndOrder() {
        for (int i = 0; i < 3; i++) {
        }
        chainTeamOrder();
        new ProInfoEntity().verifyAuthSessionTwice();
        chainTeamOrder();
        new ProInfoEntity().verifyAuthSessionTwice();
    }

    /**
     * The idleStep methods change no state and call nothing; only the loop bound differs between
     * them.
     */
    public void idleStepAlpha() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleStepBeta() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * The activity calls init first on each instance it creates; here it does nothing.
     */
    public void init() {
    }

    public void chainLocationTeam() {
        for (int i = 0; i < 4; i++) {
        }
        chainLocationFeedback();
        new CoreDeviceData().syncAppTeam();
        chainLocationFeedback();
        new CoreDeviceData().syncAppTeam();
    }

    public void chainOrderFeedback() {
        for (int i = 0; i < 5; i++) {
        }
        chainOrderRecord();
        new GenFeedbackEntity().reportFeedbackOnce();
    }

    public void chainDeviceEntity() {
        for (int i = 0; i < 2; i++) {
        }
        chainLocationSearch();
        new BaseDeviceEntity().emptyCheck();
    }

    public void idleStepGamma() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Goes through chainInfoAndOrder first, so both chainPluginTwice runs finish before
     * chainPluginOnce.
     */
    public void chainPluginInfo() {
        for (int i = 0; i < 1; i++) {
        }
        chainInfoAndOrder();
        new XmPluginData().chainPluginOnce();
    }

    public void chainTeamOrder() {
        for (int i = 0; i < 4; i++) {
        }
        chainOrderFeedback();
        new AppTeamData().callResultStoreOnce();
    }

    public void chainFeedbackPay() {
        for (int i = 0; i < 4; i++) {
        }
        chainInfoXml();
        new GenFeedbackEntity().reportFeedbackTwice();
    }

    public void pollInfoTwice() {
        for (int i = 0; i < 5; i++) {
        }
        idleStepEpsilon();
        new ProInfoEntity().idleRoutineFour();
        idleStepEpsilon();
        new ProInfoEntity().idleRoutineFour();
    }

    public void idleStepDelta() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void chainPluginRecord() {
        for (int i = 0; i < 3; i++) {
        }
        new XmPluginData().chainPluginTwice();
    }

    public void chainOrderRecord() {
        for (int i = 0; i < 5; i++) {
        }
        chainPluginRecord();
        new ProOrderEntity().runMessageStep();
    }

    public void idleStepEpsilon() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void chainLocationFeedback() {
        for (int i = 0; i < 5; i++) {
        }
        reloadLocationRecursive();
        new GenFeedbackEntity().reportFeedbackThrice();
    }

    public void idleStepZeta() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void chainTeamInfo() {
        for (int i = 0; i < 5; i++) {
        }
        chainTeamOrder();
        new AppTeamData().pollDeviceTwice();
    }

    /**
     * chainFeedbackPay calls this, so it also reaches chainInfoAndOrder before reporting feedback.
     */
    public void chainInfoXml() {
        for (int i = 0; i < 2; i++) {
        }
        chainInfoAndOrder();
        new ModXmlData().runPluginStep();
    }

    public void chainOrderPay() {
        for (int i = 0; i < 5; i++) {
        }
        chainOrderRecord();
        new VipPayEntity().syncAuxResultPay();
    }

    public void idleStepEta() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void chainLocationSearch() {
        for (int i = 0; i < 5; i++) {
        }
        reloadLocationRecursive();
        new AuxLocationData().runVipProfileCheck();
    }

    /**
     * Static, so one count is shared by every instance and the four methods below combined; after
     * Integer.MAX_VALUE increments it wraps to a negative value.
     */
    private static int fillerCalls;

    public void runModResult() {
        fillerCalls++;
    }

    public void chainJarEntry() {
        fillerCalls++;
    }

    public void chainResultRecord() {
        fillerCalls++;
    }

    public void runModResultCheck() {
        fillerCalls++;
    }
}
