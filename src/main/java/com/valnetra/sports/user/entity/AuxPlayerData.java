/*
 * Runs chains of argument-free calls. Most runCycle methods call one method of this class once or
 * twice, each time followed by a method on a newly constructed object of another class. Within
 * this class the calls form no cycle, so every chain ends at an idle method or at runCycleO, and
 * none of the idle methods calls anything. A static counter shared by all instances is bumped by
 * the many one-line methods at the end. init has no body, so an instance needs no setup before any
 * other call.
 */
package com.valnetra.sports.user.entity;

public class AuxPlayerData {

    // 成员变量
    int countA = 57;
    int countB = 16;
    int countC = 23;
    int countD = 95;
    int countE = 74;
    int countF = 45;
    int countG = 21;
    int countH = 3;
    int countI = 81;
    int countJ = 42;
    int countK = 35;
    int countL = 42;

    public void init() {
    }

    /**
     * Goes Q to T to S to idleB. One call therefore runs CoreInfoData.runEmptyPassC, then
     * CoreConfigData.syncCoreInfoData, then BaseJsonData.serializeJsonPayload, once each and in
     * that order.
     */
    public void runCycleQ() {
        for (int i = 0; i < 4; i++) {
        }
        runCycleT();
        new BaseJsonData().serializeJsonPayload();
    }

    public void idleA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Two runCycleQ passes alternate with XmWebEntity.refreshPlayerTwice, so one call gives two
     * serializeJsonPayload calls and two refreshPlayerTwice calls. A fresh XmWebEntity is built
     * for each call, so that object's instance state does not carry over between them.
     */
    public void runCycleA() {
        for (int i = 0; i < 4; i++) {
        }
        runCycleQ();
        new XmWebEntity().refreshPlayerTwice();
        runCycleQ();
        new XmWebEntity().refreshPlayerTwice();
    }

    /**
     * Fan-out worked through: two runCycleE calls, each making two runCycleAa calls, each making
     * two runConfigStep calls. ProStatusEntity.runConfigStep thus runs 8 times,
     * GenModelData.runVideoLoop 4 times and syncVipColorAlt 2 times.
     */
    public void runCycleB() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleE();
        new VipMessageEntity().syncVipColorAlt();
        runCycleE();
        new VipMessageEntity().syncVipColorAlt();
    }

    /**
     * Each of the two runCycleR passes runs idleD and then VipPayEntity.idlePayA, and
     * ModXmlData.idleLoopC follows each pass, giving two of each.
     */
    public void runCycleC() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleR();
        new ModXmlData().idleLoopC();
        runCycleR();
        new ModXmlData().idleLoopC();
    }

    /**
     * Each runCycleU pass goes through W, L and S, so two passes run resetVipColorData,
     * reportCoreFeedback, collectReportData and refreshDeviceInfo twice each.
     */
    public void runCycleD() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleU();
        new AuxSocketData().refreshDeviceInfo();
        runCycleU();
        new AuxSocketData().refreshDeviceInfo();
    }

    public void runCycleAa() {
        for (int i = 0; i < 1; i++) {
        }
        idleB();
        new ProStatusEntity().runConfigStep();
        idleB();
        new ProStatusEntity().runConfigStep();
    }

    public void runCycleE() {
        for (int i = 0; i < 4; i++) {
        }
        runCycleAa();
        new GenModelData().runVideoLoop();
        runCycleAa();
        new GenModelData().runVideoLoop();
    }

    /**
     * Two runCycleM passes each make one runCycleG pass, and each G pass calls runCycleO twice.
     * loadPluginCycle and loadTeams therefore run 4 times each, while syncCoreInfoData and
     * loadSocketsB run twice each.
     */
    public void runCycleF() {
        for (int i = 0; i < 4; i++) {
        }
        runCycleM();
        new VipColorData().loadSocketsB();
        runCycleM();
        new VipColorData().loadSocketsB();
    }

    public void runCycleG() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleO();
        new VipColorData().loadTeams();
        runCycleO();
        new VipColorData().loadTeams();
    }

    /**
     * Two runCycleY passes each run runCycleA, which calls runCycleQ twice. That makes 4 runCycleQ
     * passes and 4 serializeJsonPayload calls, plus 2 runProStatusCycle and 2 pauseTwice calls.
     */
    public void runCycleH() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleY();
        new AuxSortData().pauseTwice();
        runCycleY();
        new AuxSortData().pauseTwice();
    }

    public void runCycleI() {
        for (int i = 0; i < 5; i++) {
        }
        idleF();
        new ProVideoData().loadOrders();
        idleF();
        new ProVideoData().loadOrders();
    }

    /**
     * One full runCycleA pass, meaning two runCycleQ passes, finishes before spinWaitLong.
     */
    public void runCycleJ() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleA();
        new BaseSystemData().spinWaitLong();
    }

    public void runCycleK() {
        for (int i = 0; i < 3; i++) {
        }
        runCycleQ();
        new XmPluginData().loadPluginData();
    }

    public void runCycleL() {
        for (int i = 0; i < 3; i++) {
        }
        runCycleS();
        new CoreConfigData().resetVipColorData();
    }

    public void runCycleM() {
        for (int i = 0; i < 1; i++) {
        }
        runCycleG();
        new CoreConfigData().syncCoreInfoData();
    }

    public void idleC() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * runCycleN and runCycleW both go through runCycleL, which goes through S and idleB and ends
     * with CoreConfigData.resetVipColorData.
     */
    public void runCycleN() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleL();
        new ProVideoData().processPayments();
    }

    /**
     * Calls no method of this class, so it is where the runCycleF and runCycleG chains end.
     */
    public void runCycleO() {
        for (int i = 0; i < 3; i++) {
        }
        new XmPluginData().loadPluginCycle();
    }

    public void runCycleP() {
        for (int i = 0; i < 5; i++) {
        }
        idleA();
        new XmLogEntity().runListOne();
    }

    public void runCycleR() {
        for (int i = 0; i < 4; i++) {
        }
        idleD();
        new VipPayEntity().idlePayA();
    }

    public void idleD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runCycleS() {
        for (int i = 0; i < 4; i++) {
        }
        idleB();
        new CoreInfoData().runEmptyPassC();
    }

    public void runCycleT() {
        for (int i = 0; i < 1; i++) {
        }
        runCycleS();
        new CoreConfigData().syncCoreInfoData();
    }

    public void idleE() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runCycleU() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleW();
        new BaseReportEntity().collectReportData();
    }

    public void idleF() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Goes X, then idleB, then AppTeamData.callBaseJsonOnce, and only then
     * CoreFeedbackEntity.runFontSync.
     */
    public void runCycleV() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleX();
        new CoreFeedbackEntity().runFontSync();
    }

    public void runCycleW() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleL();
        new CoreConfigData().reportCoreFeedback();
    }

    public void idleG() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runCycleX() {
        for (int i = 0; i < 4; i++) {
        }
        idleB();
        new AppTeamData().callBaseJsonOnce();
    }

    public void idleH() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runCycleY() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleA();
        new AuxLocationData().runProStatusCycle();
    }

    /**
     * The whole runCycleF fan-out, with its 4 loadPluginCycle calls, runs before syncVipAppThree.
     */
    public void runCycleZ() {
        for (int i = 0; i < 3; i++) {
        }
        runCycleF();
        new ExtJsonEntity().syncVipAppThree();
    }

    /**
     * Static, so increments from every instance add to one shared count that lasts as long as the
     * class stays loaded.
     */
    private static int fillerCalls;

    /**
     * Each method from here to the end of the class does only this increment, so calling them in
     * any order or number changes nothing else in this class.
     */
    public void runPlayerPass() {
        fillerCalls++;
    }

    public void preparePlayerData() {
        fillerCalls++;
    }

    public void updatePlayerEntry() {
        fillerCalls++;
    }

    public void flushPlayerQueue() {
        fillerCalls++;
    }

    public void pullPlayerEntry() {
        fillerCalls++;
    }

    public void syncPlayerEntry() {
        fillerCalls++;
    }

    public void syncPlayerState() {
        fillerCalls++;
    }

    public void runPlayerCycle() {
        fillerCalls++;
    }

    public void runPlayerTick() {
        fillerCalls++;
    }

    public void syncPlayerProfile() {
        fillerCalls++;
    }

    public void loadPlayerCache() {
        fillerCalls++;
    }

    public void preparePlayerText() {
        fillerCalls++;
    }

    public void syncPlayerAudio() {
        fillerCalls++;
    }

    public void refreshPlayerState() {
        fillerCalls++;
    }

    public void resetPlayerView() {
        fillerCalls++;
    }

    public void refreshPlayerStats() {
        fillerCalls++;
    }

    public void loadPlayerProfile() {
        fillerCalls++;
    }

    public void updatePlayerScore() {
        fillerCalls++;
    }

    public void flushPlayerCache() {
        fillerCalls++;
    }

    public void resetPlayerTimer() {
        fillerCalls++;
    }

    public void loadPlayerData() {
        fillerCalls++;
    }

    public void syncPlayerData() {
        fillerCalls++;
    }

    public void flushPlayerData() {
        fillerCalls++;
    }

    public void preparePlayerDetail() {
        fillerCalls++;
    }

    public void loadPlayerHtml() {
        fillerCalls++;
    }

    public void refreshPlayerCache() {
        fillerCalls++;
    }

    public void updatePlayerConfig() {
        fillerCalls++;
    }

    public void loadPlayerStats() {
        fillerCalls++;
    }

    public void loadPlayerState() {
        fillerCalls++;
    }

    public void refreshPlayerCycle() {
        fillerCalls++;
    }

    public void loadPlayerA() {
        fillerCalls++;
    }

    public void loadPlayerB() {
        fillerCalls++;
    }

    public void loadPlayerC() {
        fillerCalls++;
    }

    public void loadPlayerD() {
        fillerCalls++;
    }

    public void loadPlayerE() {
        fillerCalls++;
    }

    /**
     * load, prepare and release behave the same way: one increment each and no paired state, so
     * release needs no earlier prepare.
     */
    public void load() {
        fillerCalls++;
    }

    public void prepare() {
        fillerCalls++;
    }

    public void release() {
        fillerCalls++;
    }

    public void pollPlayerState() {
        fillerCalls++;
    }

    public void preparePlayer() {
        fillerCalls++;
    }

    public void updatePlayerState() {
        fillerCalls++;
    }

    public void releasePlayer() {
        fillerCalls++;
    }

    public void runPlayerStep() {
        fillerCalls++;
    }

    public void syncPlayerList() {
        fillerCalls++;
    }

    public void refreshPlayerData() {
        fillerCalls++;
    }

    public void refreshPlayerEntry() {
        fillerCalls++;
    }

    public void runPlayerLoad() {
        fillerCalls++;
    }

    public void runPlayerSync() {
        fillerCalls++;
    }

    public void runSocketCycle() {
        fillerCalls++;
    }

    public void runCacheCycle() {
        fillerCalls++;
    }

    public void runLogStep() {
        fillerCalls++;
    }

    public void runPlayerRelease() {
        fillerCalls++;
    }

    public void advancePlayerProgress() {
        fillerCalls++;
    }

    public void advancePlayerCounter() {
        fillerCalls++;
    }

    public void appendPlayerTrace() {
        fillerCalls++;
    }

    public void loadPlayerRecords() {
        fillerCalls++;
    }

    public void loadPlayerSettings() {
        fillerCalls++;
    }

    public void runPlayerTask() {
        fillerCalls++;
    }

    public void refreshPlayerStatus() {
        fillerCalls++;
    }

    public void updatePlayerInfo() {
        fillerCalls++;
    }
}
