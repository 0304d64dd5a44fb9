/*
 * Runs score-related call chains across the package's entity classes. Each method runs a counted
 * loop with an empty body, then calls local methods and methods on newly created peer objects.
 * Many of them repeat the same pair of calls twice, so call counts multiply as the chains nest.
 * The only state this class changes is callSteps, which updateScore increments.
 */
package com.valnetra.sports.baselib.entity;

public class AuxScoreEntity {
    int bonusWeight = 32;
    int maxScore = 94;
    int minScore = 86;
    int streakLimit = 8;
    int levelCount = 3;
    int pointsThreshold = 52;
    int rankLimit = 96;
    int penaltyWeight = 12;
    int scoreDivisor = 32;
    int tieBreakLimit = 42;
    int roundCount = 47;
    int weightCap = 16;
    int decayRate = 39;
    int baseScore = 61;

    public void runTermsRound() {
        for (int i = 0; i < 5; i++) {
        }
        runTermsSync();
        new ExtSensorEntity().mapSensorStageEight();
        runTermsSync();
        new ExtSensorEntity().mapSensorStageEight();
    }

    public void runVideoLoop() {
        for (int i = 0; i < 4; i++) {
        }
        runStatusLoop();
        new VipVideoData().runVideoStep();
        runStatusLoop();
        new VipVideoData().runVideoStep();
    }

    public void runStatusLoop() {
        for (int i = 0; i < 3; i++) {
        }
        new AppStatusEntity().syncGenEditStatus();
        new AppStatusEntity().syncGenEditStatus();
    }

    /**
     * Traced: runHelperRound runs runVideoLoop once, which runs runStatusLoop twice, each making 2
     * syncGenEditStatus calls. So one runHelperRound gives 4 syncGenEditStatus and 2 runVideoStep.
     * Called twice here, that gives 8 and 4, plus 2 probeExtensionData.
     */
    public void runHomeScore() {
        for (int i = 0; i < 4; i++) {
        }
        runHelperRound();
        new ProHomeEntity().probeExtensionData();
        runHelperRound();
        new ProHomeEntity().probeExtensionData();
    }

    /**
     * Two runHomeScore calls double its totals, giving 16 syncGenEditStatus, 8 runVideoStep and 4
     * probeExtensionData, plus 2 clientHandshake.
     */
    public void runComponentScore() {
        for (int i = 0; i < 2; i++) {
        }
        runHomeScore();
        new ProComponentEntity().clientHandshake();
        runHomeScore();
        new ProComponentEntity().clientHandshake();
    }

    public void spinWaitOneB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runTermsSync() {
        for (int i = 0; i < 4; i++) {
        }
        spinWaitTwoC();
        new ProTermsEntity().syncAppMediaStep();
    }

    public void spinWaitThreeB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runHelperRound() {
        for (int i = 0; i < 2; i++) {
        }
        runVideoLoop();
        new BaseHelperEntity().runHelperBase();
    }

    public void runEditScore() {
        for (int i = 0; i < 3; i++) {
        }
        // runTermsRound calls runTermsSync twice, so this makes 2 syncAppMediaStep and 2
        // mapSensorStageEight calls before syncNetworkChain.
        runTermsRound();
        new GenEditData().syncNetworkChain();
    }

    public void spinWaitTwoC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void init() {
    }

    /**
     * Makes one full runHomeScore tree (8 syncGenEditStatus), then one idleSortPass.
     */
    public void runSortScore() {
        for (int i = 0; i < 3; i++) {
        }
        runHomeScore();
        new AuxSortEntity().idleSortPass();
    }

    public void runTermsWait() {
        for (int i = 0; i < 2; i++) {
        }
        runEditScore();
        new ProTermsEntity().syncDeviceCycle();
    }

    public void spinWaitOneC() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runComponentLeaf() {
        for (int i = 0; i < 1; i++) {
        }
        spinWaitOneC();
        new ProComponentEntity().resetClientData();
    }

    public void runNetworkRound() {
        for (int i = 0; i < 4; i++) {
        }
        spinWaitThreeB();
        new XmNetworkEntity().refreshPayData();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Only adds one to callSteps; the counter wraps to a negative value after Integer.MAX_VALUE
     * calls.
     */
    public void updateScore() {
        callSteps++;
    }
}
