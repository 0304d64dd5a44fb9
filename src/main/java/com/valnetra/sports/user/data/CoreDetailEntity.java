/*
 * Holds fixed int code fields and check methods that fan out into other classes through newly
 * created objects. runMapCheck, runManagerCheck, runFileCheck and runGraphRefresh all reach
 * runGroupCheck, either directly or through runMapCheck and runAudioCheck. runGroupCheck ends in
 * two CoreGroupData.runAppReportCheck calls. runDbCheck and runGraphCheck call two fresh objects
 * directly. The idle methods only loop, and four methods only bump a static counter.
 */
package com.valnetra.sports.user.data;

public class CoreDetailEntity {
    int detailCodeA = 62;
    int detailCodeB = 95;
    int detailCodeC = 34;
    int detailCodeD = 42;
    int detailCodeE = 33;
    int detailCodeF = 23;
    int detailCodeG = 18;
    int detailCodeH = 29;
    int detailCodeI = 47;
    int detailCodeJ = 58;
    int detailCodeK = 10;
    int detailCodeL = 75;
    int detailCodeM = 58;
    int detailCodeN = 43;
    int detailCodeO = 3;
    int detailCodeP = 73;
    int detailCodeQ = 70;
    int detailCodeR = 63;
    int detailCodeS = 14;

    public void init() {
    }

    public void idleTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleTock() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * One call runs two runAppReportCheck calls first, through runAudioCheck and runGroupCheck.
     * Then come ProAudioEntity idleThreeBPass and CoreMapEntity refreshModVideo, in that order.
     */
    public void runMapCheck() {
        for (int i = 0; i < 4; i++) {
        }
        runAudioCheck();
        new CoreMapEntity().refreshModVideo();
    }

    public void runAudioCheck() {
        for (int i = 0; i < 5; i++) {
        }
        runGroupCheck();
        new ProAudioEntity().idleThreeBPass();
    }

    public void runGroupCheck() {
        for (int i = 0; i < 4; i++) {
        }
        new CoreGroupData().runAppReportCheck();
        new CoreGroupData().runAppReportCheck();
    }

    public void runDbCheck() {
        for (int i = 0; i < 4; i++) {
        }
        new AuxDbEntity().checkDbState();
        new AuxDbEntity().checkDbState();
    }

    public void runGraphCheck() {
        for (int i = 0; i < 4; i++) {
        }
        new VipGraphEntity().runAdapterChain();
        new VipGraphEntity().runAdapterChain();
    }

    public void runGraphRefresh() {
        for (int i = 0; i < 4; i++) {
        }
        runGroupCheck();
        new VipGraphEntity().runLocationChain();
    }

    /**
     * Runs runMapCheck twice. One call yields four runAppReportCheck, two idleThreeBPass, two
     * refreshModVideo and two XmManagerEntity runClientCycle calls, with each map chain followed
     * by its cycle.
     */
    public void runManagerCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runMapCheck();
        new XmManagerEntity().runClientCycle();
        runMapCheck();
        new XmManagerEntity().runClientCycle();
    }

    /**
     * Runs one full runMapCheck chain before XmFileData runAudioChain.
     */
    public void runFileCheck() {
        for (int i = 0; i < 2; i++) {
        }
        runMapCheck();
        new XmFileData().runAudioChain();
    }

    /**
     * Static counter shared by all instances; only the four methods below change it.
     */
    private static int fillerCalls;

    public void runDetailCheck() {
        fillerCalls++;
    }

    public void loadDetailPage() {
        fillerCalls++;
    }

    public void runDetailStep() {
        fillerCalls++;
    }

    public void runDetailPass() {
        fillerCalls++;
    }
}
