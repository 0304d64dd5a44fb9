package com.valnetra.sports.user.entity;

/**
 * Most methods here call other methods in this class and in other classes. The call counts noted
 * below follow only from the calls shown.
 */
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

    /**
     * Has an empty body; no method in this class depends on it having run.
     */
    public void init() {
    }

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
     * Runs runCycleQ twice. The chain runCycleQ, runCycleT, runCycleS, idleB therefore runs twice,
     * and serializeJsonPayload is reached twice per call.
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
     * Fans out: two runCycleE calls, each making two runCycleAa calls, each making two
     * runConfigStep calls. One call gives 8 runConfigStep, 4 runVideoLoop and 2 syncVipColorAlt.
     */
    public void runCycleB() {
        for (int i = 0; i < 2; i++) {
        }
        runCycleE();
        new VipMessageEntity().syncVipColorAlt();
        runCycleE();
        new VipMessageEntity().syncVipColorAlt();
    }

    public void runCycleC() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleR();
        new ModXmlData().idleLoopC();
        runCycleR();
        new ModXmlData().idleLoopC();
    }

    /**
     * Each runCycleU goes through runCycleW, runCycleL and runCycleS. One call here therefore
     * reaches collectReportData, reportCoreFeedback, resetVipColorData and runEmptyPassC twice
     * each, plus 2 refreshDeviceInfo.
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
     * Two runCycleY calls reach runCycleA twice, and so runCycleQ four times. One call gives 4
     * serializeJsonPayload, 4 refreshPlayerTwice, 2 runProStatusCycle and 2 pauseTwice.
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
     * The whole runCycleA chain finishes before spinWaitLong starts.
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

    public void runCycleN() {
        for (int i = 0; i < 5; i++) {
        }
        runCycleL();
        new ProVideoData().processPayments();
    }

    public void runCycleO() {
        for (int i = 0; i < 3; i++) {
        }
        runCycleO();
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

    public void runCycleZ() {
        for (int i = 0; i < 3; i++) {
        }
        runCycleF();
        new ExtJsonEntity().syncVipAppThree();
    }
}
