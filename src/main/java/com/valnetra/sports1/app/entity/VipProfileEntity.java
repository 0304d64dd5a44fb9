/*
 * Holds a fixed set of int fields and a web of "burst" methods. Each burst runs a counted loop
 * with an empty body, then calls other bursts on this instance and/or one method on a newly built
 * helper object. The only state that changes is callSteps, raised by refreshProfileState and
 * runSortBurst.
 */
package com.valnetra.sports1.app.entity;

/**
 * VIP 资料实体。
 */
public class VipProfileEntity {

    int offsetF = 42;
    int stepSize = 8;
    int limitLow = 89;
    int quotaA = 55;
    int primaryThreshold = 90;
    int offsetE = 59;
    int secondaryThreshold = 90;
    int ratioD = 81;
    int tertiaryLevel = 75;
    int weightB = 19;
    int limitHigh = 98;
    int weightC = 27;

    /**
     * Calls fan out: runAdapterBurst runs twice, and each run calls runHelperBurst twice, so one
     * call here makes four idleModuleRoutine calls, four pollAuxTeam calls and two spinIdleA
     * calls.
     */
    public void runResultBurst() {
        for (int i = 0; i < 5; i++) {
        }
        runAdapterBurst();
        new AppResultData().spinIdleA();
        runAdapterBurst();
        new AppResultData().spinIdleA();
    }

    public void runFeedbackBurst() {
        for (int i = 0; i < 2; i++) {
        }
        runLoginBurst();
        new BaseFeedbackData().runContactIdle();
        runLoginBurst();
        new BaseFeedbackData().runContactIdle();
    }

    public void runUserBurst() {
        for (int i = 0; i < 5; i++) {
        }
        runModuleBurst();
        new BaseUserData().emptyLoopF();
    }

    public void runHelperBurst() {
        for (int i = 0; i < 4; i++) {
        }
        new BaseHelperData().idleModuleRoutine();
    }

    public void runAdapterBurst() {
        for (int i = 0; i < 5; i++) {
        }
        runHelperBurst();
        new BaseAdapterData().pollAuxTeam();
        runHelperBurst();
        new BaseAdapterData().pollAuxTeam();
    }

    public void runModuleBurst() {
        for (int i = 0; i < 3; i++) {
        }
        // Goes through runAdapterBurst, so runModuleBurst and runUserBurst also reach the helper
        // and team routines.
        runAdapterBurst();
        new ModAppData().runAboutChain();
    }

    public void runLoginBurst() {
        for (int i = 0; i < 3; i++) {
        }
        new AuxLoginData().waitCycle();
        new AuxLoginData().waitCycle();
    }

    public void runClientBurst() {
        for (int i = 0; i < 2; i++) {
        }
        runComponentBurst();
        new GenClientData().relaySearchCb();
    }

    public void runComponentBurst() {
        for (int i = 0; i < 3; i++) {
        }
        runAdapterBurst();
        new CoreComponentEntity().idleComponentWaitLong();
    }

    public void runSplashBurst() {
        for (int i = 0; i < 2; i++) {
        }
        new XmSplashEntity().updateProAudio();
    }

    public void runIdleBurst() {
        for (int i = 0; i < 1; i++) {
        }
        new AuxTeamData().runHelperUserCycle();
    }

    public void runXmlBurst() {
        for (int i = 0; i < 1; i++) {
        }
        runAdapterBurst();
        new GenXmlData().runXmlPass();
    }

    public void init() {
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    public void refreshProfileState() {
        callSteps++;
    }

    public void runSortBurst() {
        callSteps++;
    }
}
