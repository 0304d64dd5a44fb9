/*
 * Runs a tree of calls that pass no data and return nothing. Most public methods count through a
 * loop with an empty body, then call other methods of this class and methods on objects of other
 * classes made with new at the call site, often twice in a row, so one entry call fans out. No
 * object is kept between calls, so the only state is the per-instance counter that the last ten
 * methods bump. No method of this class calls back into one of its callers, so the part of any
 * chain that stays inside this class ends.
 */
package com.valnetra.sports.user.entity;

public class ProOrderEntity {
    int spareValue1 = 67;
    int spareValue2 = 54;
    int spareValue3 = 84;
    int spareValue4 = 88;
    int spareValue5 = 47;
    int spareValue6 = 9;
    int spareValue7 = 0;
    int spareValue8 = 15;
    int spareValue9 = 33;
    int spareValue10 = 52;
    int spareValue11 = 34;
    int spareValue12 = 93;
    int spareValue13 = 26;
    int spareValue14 = 3;
    int spareValue15 = 5;
    int spareValue16 = 19;
    int spareValue17 = 34;
    int spareValue18 = 11;

    /**
     * Each loadJsonB call goes to its own new VipColorData, so the two calls share no instance;
     * spinOnce between them has no effect.
     */
    public void runColorRound() {
        for (int i = 0; i < 2; i++) {
            // filler
            ;
        }
        spinOnce();
        new VipColorData().loadJsonB();
        spinOnce();
        new VipColorData().loadJsonB();
    }

    /**
     * Each runGraphChain reaches runColorChain through runMessageStep. One runAppRound therefore
     * makes two runColorChain calls and four VipColorData.loadAppEntityB calls, along with two
     * updateGraphState and two loadSorts calls.
     */
    public void runAppRound() {
        for (int i = 0; i < 3; i++) {
            // filler
            ;
        }
        runGraphChain();
        new VipAppData().loadSorts();
        runGraphChain();
        new VipAppData().loadSorts();
    }

    /**
     * The loop body is empty and i is local, so callers such as runColorChain and runLogChain get
     * no effect from this call.
     */
    public void runLogRound() {
        for (int i = 0; i < 5; i++) {
            // filler
            ;
        }
    }

    /**
     * Each runGenThemeStep reaches runAppChain through runPlayerStep, so each runPlayerCycle call
     * comes after a complete runAppChain.
     */
    public void runPlayerRound() {
        for (int i = 0; i < 3; i++) {
            // filler
            ;
        }
        runGenThemeStep();
        new AuxPlayerData().runPlayerCycle();
        runGenThemeStep();
        new AuxPlayerData().runPlayerCycle();
    }

    public void runColorChain() {
        for (int i = 0; i < 1; i++) {
            // filler
            ;
        }
        runLogRound();
        new VipColorData().loadAppEntityB();
        runLogRound();
        new VipColorData().loadAppEntityB();
    }

    /**
     * runPlayerRound runs runGenThemeStep twice, and each of those reaches runAppChain once. One
     * runMessageChain thus makes four runAppChain calls and eight VipAppData.loadSockets calls,
     * with two retryMessageSync calls between the rounds.
     */
    public void runMessageChain() {
        for (int i = 0; i < 3; i++) {
            // filler
            ;
        }
        runPlayerRound();
        new VipMessageEntity().retryMessageSync();
        runPlayerRound();
        new VipMessageEntity().retryMessageSync();
    }

    public void runLogChain() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
        runLogRound();
        new XmLogEntity().runExtJsonFive();
        runLogRound();
        new XmLogEntity().runExtJsonFive();
    }

    /**
     * Each runLogChain makes two XmLogEntity.runExtJsonFive calls, so one runMessageTail makes
     * four of them, interleaved with two idleMessageF calls.
     */
    public void runMessageTail() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
        runLogChain();
        new VipMessageEntity().idleMessageF();
        runLogChain();
        new VipMessageEntity().idleMessageF();
    }

    public void runAppChain() {
        for (int i = 0; i < 3; i++) {
            // filler
            ;
        }
        spinBlank();
        new VipAppData().loadSockets();
        spinBlank();
        new VipAppData().loadSockets();
    }

    /**
     * Each runHomeTail runs runMessageChain once, so one call here reaches runAppChain eight times
     * and VipAppData.loadSockets sixteen times before the two runAuxResultCycle calls finish.
     */
    public void runLocationChain() {
        for (int i = 0; i < 2; i++) {
            // filler
            ;
        }
        runHomeTail();
        new AuxLocationData().runAuxResultCycle();
        runHomeTail();
        new AuxLocationData().runAuxResultCycle();
    }

    public void idleSpin() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
    }

    public void runGraphChain() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
        runMessageStep();
        new BaseGraphEntity().updateGraphState();
    }

    public void runJsonChain() {
        for (int i = 0; i < 2; i++) {
            // filler
            ;
        }
        runJsonInner();
        new ExtJsonEntity().idleFiveGamma();
    }

    public void runJsonInner() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
        new ExtJsonEntity().idleFourAlt();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
            // filler
            ;
        }
    }

    public void recursiveLogPass() {
        for (int i = 0; i < 1; i++) {
            // filler
            ;
        }
        new XmLogEntity().runAuthFive();
    }

    public void runMessageStep() {
        for (int i = 0; i < 2; i++) {
            // filler
            ;
        }
        runColorChain();
    }

    /**
     * The full runPlayerStep and runAppChain chain finishes first, so pushVideoSync always follows
     * two loadSockets calls.
     */
    public void runGenThemeStep() {
        for (int i = 0; i < 1; i++) {
            // filler
            ;
        }
        runPlayerStep();
        new GenThemeEntity().pushVideoSync();
    }

    public void runHomeStep() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
        runColorRound();
        new VipHomeData().dispatchInfoDevice();
    }

    public void runPlayerStep() {
        for (int i = 0; i < 5; i++) {
            // filler
            ;
        }
        runAppChain();
        new AuxPlayerData().runPlayerTick();
    }

    /**
     * The whole runLocationChain tree, with its sixteen loadSockets calls, completes before the
     * single CoreInfoData.runPlayerSync call.
     */
    public void runInfoStep() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
        runLocationChain();
        new CoreInfoData().runPlayerSync();
    }

    /**
     * The body is empty. The activity calls init before the other methods, but no method here
     * reads anything it would set.
     */
    public void init() {
    }

    public void spinBlank() {
        for (int i = 0; i < 1; i++) {
            // filler
            ;
        }
    }

    public void runLogStep() {
        for (int i = 0; i < 4; i++) {
            // filler
            ;
        }
        runMessageStep();
        new XmLogEntity().recurseReport();
    }

    public void runHomeTail() {
        for (int i = 0; i < 1; i++) {
            // filler
            ;
        }
        runMessageChain();
        new VipHomeData().idleTickI();
    }

    public void runListStep() {
        for (int i = 0; i < 2; i++) {
            // filler
            ;
        }
        runGenThemeStep();
        new VipListEntity().syncCoreDeviceOnce();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This method and the nine after it each add one to callSteps on this instance only, so
     * separate ProOrderEntity objects keep separate counts. The int wraps to a negative value
     * after Integer.MAX_VALUE increments.
     */
    public void calculateTotal() {
        callSteps++;
    }

    public void load() {
        callSteps++;
    }

    public void processOrder() {
        callSteps++;
    }

    public void runAppDownload() {
        callSteps++;
    }

    public void runExtraChain() {
        callSteps++;
    }

    public void runOrderChain() {
        callSteps++;
    }

    public void runOrderStart() {
        callSteps++;
    }

    public void runOrderStep() {
        callSteps++;
    }

    public void save() {
        callSteps++;
    }

    public void validate() {
        callSteps++;
    }
}
