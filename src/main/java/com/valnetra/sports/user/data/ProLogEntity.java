/*
 * Chains calls through a shared core: relayVideo, relayReport, relaySocket, relayLocation and
 * relayCache each run a local method first and then one method on a new object of another class.
 * relayGroupTwice is the core that several of them reach; it runs relayManager twice, and
 * relayManager runs recurseFeedback before XmManagerEntity.runResultCycle. The methods after the
 * static counter only add one to it, and no method reads or changes the int fields.
 */
package com.valnetra.sports.user.data;

public class ProLogEntity {

    int levelOne = 63;
    int levelTwo = 66;
    int levelThree = 18;
    int levelFour = 23;
    int levelFive = 99;
    int levelSix = 93;
    int levelSeven = 21;
    int levelEight = 69;
    int levelNine = 86;
    int levelTen = 99;
    int levelEleven = 58;
    int levelTwelve = 45;
    int levelThirteen = 93;
    int levelFourteen = 63;
    int levelFifteen = 67;
    int levelSixteen = 28;
    int levelSeventeen = 93;
    int levelEighteen = 34;
    int levelNineteen = 99;
    int levelTwenty = 57;

    /**
     * Two relayGroupTwice rounds mean four relayManager and four recurseFeedback calls, plus two
     * runGroupEntityChain calls.
     */
    public void relayResultTwice() {
        for (int i = 0; i < 3; i++) {
        }
        relayGroupTwice();
        new GenResultEntity().runGroupEntityChain();
        relayGroupTwice();
        new GenResultEntity().runGroupEntityChain();
    }

    public void relayGroupTwice() {
        for (int i = 0; i < 4; i++) {
        }
        relayManager();
        new CoreGroupData().idleWaitA();
        relayManager();
        new CoreGroupData().idleWaitA();
    }

    public void relayManager() {
        for (int i = 0; i < 4; i++) {
        }
        recurseFeedback();
        new XmManagerEntity().runResultCycle();
    }

    public void recurseResult() {
        for (int i = 0; i < 1; i++) {
        }
        new GenResultEntity().runMapDataChain();
    }

    public void recurseFeedback() {
        for (int i = 0; i < 3; i++) {
        }
        new ExtFeedbackEntity().runCacheRecordPass();
    }

    /**
     * Runs relayResultTwice in full before spinH, so four ExtFeedbackEntity.runCacheRecordPass
     * calls come first.
     */
    public void relaySocket() {
        for (int i = 0; i < 3; i++) {
        }
        relayResultTwice();
        new BaseSocketData().spinH();
    }

    /**
     * Goes through relayVideo, then relayReport, then recurseResult; the calls on other classes
     * happen in the order runMapDataChain, runReportPass, loadUserVideo, runConfigThree.
     */
    public void relayLocation() {
        for (int i = 0; i < 1; i++) {
        }
        relayVideo();
        new ExtLocationEntity().runConfigThree();
    }

    public void relayReport() {
        for (int i = 0; i < 3; i++) {
        }
        recurseResult();
        new ProReportData().runReportPass();
    }

    /**
     * Empty; callers such as the activity's renderHomeTextEntity call it first, but no method here
     * depends on it.
     */
    public void init() {
    }

    /**
     * Runs relayGroupTwice, with its two relayManager passes, before VipCacheData.runSocketStep.
     */
    public void relayCache() {
        for (int i = 0; i < 1; i++) {
        }
        relayGroupTwice();
        new VipCacheData().runSocketStep();
    }

    public void relayVideo() {
        for (int i = 0; i < 3; i++) {
        }
        relayReport();
        new ExtVideoEntity().loadUserVideo();
    }

    /**
     * Shared by all instances; each method below increments it by one and has no other effect.
     */
    private static int fillerCalls;

    public void relayGNOS() {
        fillerCalls++;
    }

    public void relayLogHeader() {
        fillerCalls++;
    }

    public void relayLogBody() {
        fillerCalls++;
    }

    public void recurseLogTree() {
        fillerCalls++;
    }

    public void relayLogTail() {
        fillerCalls++;
    }

    public void relayLogFlush() {
        fillerCalls++;
    }

    public void relayLogHead() {
        fillerCalls++;
    }

    public void recurseLogBatch() {
        fillerCalls++;
    }

    public void relayLog() {
        fillerCalls++;
    }

    public void relayLogEntry() {
        fillerCalls++;
    }

    public void relayLogBatch() {
        fillerCalls++;
    }

    public void relayLogChunk() {
        fillerCalls++;
    }

    public void relayLogEntries() {
        fillerCalls++;
    }

    public void relayLogQueue() {
        fillerCalls++;
    }

    public void relayLogState() {
        fillerCalls++;
    }

    public void recurseLogEntries() {
        fillerCalls++;
    }

    public void relayPendingLogs() {
        fillerCalls++;
    }

    public void recurseLogStep() {
        fillerCalls++;
    }

    public void relayLogStepOne() {
        fillerCalls++;
    }

    public void relayLogStepTwo() {
        fillerCalls++;
    }

    public void relayLogStepThree() {
        fillerCalls++;
    }

    public void relayLogStepFour() {
        fillerCalls++;
    }

    public void relayLogOpen() {
        fillerCalls++;
    }

    public void relayLogEvent() {
        fillerCalls++;
    }

    public void relayLogClose() {
        fillerCalls++;
    }

    public void relayFtXn() {
        fillerCalls++;
    }

    public void relayLogStart() {
        fillerCalls++;
    }

    public void relayLogRecord() {
        fillerCalls++;
    }

    public void recurseLogChain() {
        fillerCalls++;
    }

    public void relayLogBuffer() {
        fillerCalls++;
    }

    public void flushLog() {
        fillerCalls++;
    }
}
