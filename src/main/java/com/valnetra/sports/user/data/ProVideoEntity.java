/*
 * Holds twenty int fields set at construction and methods that each run an empty loop, call
 * another method of this class, then create helper objects and call one method on each. The calls
 * fan out: relayCnAudio calls relayArVipClient twice, each of those calls relayKxAuxDb once, which
 * calls relayXrFeedback twice, which calls relayNhGroup twice, so one relayCnAudio gives 2 × 1 × 2
 * × 2 = 8 relayNhGroup runs. Within this class the chains form no cycle. The short methods at the
 * end only increment a shared counter.
 */
package com.valnetra.sports.user.data;

public class ProVideoEntity {
    int videoSlot01 = 19;
    int videoSlot02 = 50;
    int videoSlot03 = 87;
    int videoSlot04 = 51;
    int videoSlot05 = 38;
    int videoSlot06 = 86;
    int videoSlot07 = 82;
    int videoSlot08 = 45;
    int videoSlot09 = 7;
    int videoSlot10 = 19;
    int videoSlot11 = 48;
    int videoSlot12 = 53;
    int videoSlot13 = 65;
    int videoSlot14 = 27;
    int videoSlot15 = 66;
    int videoSlot16 = 59;
    int videoSlot17 = 31;
    int videoSlot18 = 81;
    int videoSlot19 = 75;
    int videoSlot20 = 29;

    /**
     * Each relayNhGroup call first runs relayXrResult and then runMapRefresh, so one call here
     * gives two of each before each feedback sync.
     */
    public void relayXrFeedback() {
        for (int i = 0; i < 5; i++) {}
        relayNhGroup();
        ExtFeedbackEntity reactExtFeedbackEntity = new ExtFeedbackEntity();
        reactExtFeedbackEntity.runFeedbackSyncPass();
        relayNhGroup();
        ExtFeedbackEntity reactExtFeedbackEntity2 = new ExtFeedbackEntity();
        reactExtFeedbackEntity2.runFeedbackSyncPass();
    }

    public void relayCnAudio() {
        for (int i = 0; i < 4; i++) {}
        relayArVipClient();
        ProAudioEntity callProAudioEntity = new ProAudioEntity();
        callProAudioEntity.idleThreePass();
        relayArVipClient();
        ProAudioEntity callProAudioEntity2 = new ProAudioEntity();
        callProAudioEntity2.idleThreePass();
    }

    /**
     * Calls relayXrFeedback twice, and each calls relayNhGroup twice, so one call here gives four
     * relayNhGroup runs and two flushDbState calls.
     */
    public void relayKxAuxDb() {
        for (int i = 0; i < 3; i++) {}
        relayXrFeedback();
        AuxDbEntity bindAuxDbEntity = new AuxDbEntity();
        bindAuxDbEntity.flushDbState();
        relayXrFeedback();
        AuxDbEntity bindAuxDbEntity2 = new AuxDbEntity();
        bindAuxDbEntity2.flushDbState();
    }

    /**
     * recurseNsAuxUser and pollManager alternate twice, each time on a new object, so no
     * BaseSocketData state is shared between the two polls.
     */
    public void relayNsSocket() {
        for (int i = 0; i < 1; i++) {}
        recurseNsAuxUser();
        BaseSocketData wrapBaseSocketData = new BaseSocketData();
        wrapBaseSocketData.pollManager();
        recurseNsAuxUser();
        BaseSocketData wrapBaseSocketData2 = new BaseSocketData();
        wrapBaseSocketData2.pollManager();
    }

    public void relayWsLog() {
        for (int i = 0; i < 5; i++) {}
        relayCnAudio();
        ProLogEntity reactProLogEntity = new ProLogEntity();
        reactProLogEntity.relayGNOS();
    }

    public void relayXrResult() {
        for (int i = 0; i < 2; i++) {}
        GenResultEntity bindGenResultEntity = new GenResultEntity();
        bindGenResultEntity.runMapEntityChain();
    }

    /**
     * Calls no method of this class, so despite its name it does not recurse; it makes one
     * runCoreHelpAlt call.
     */
    public void recurseNsAuxUser() {
        for (int i = 0; i < 1; i++) {}
        AuxUserEntity bindAuxUserEntity = new AuxUserEntity();
        bindAuxUserEntity.runCoreHelpAlt();
    }

    public void relayCnHelp() {
        for (int i = 0; i < 1; i++) {}
        relayArVipClient();
        CoreHelpData bindCoreHelpData = new CoreHelpData();
        bindCoreHelpData.idleTickB();
    }

    /**
     * relayKxAuxDb and its four relayNhGroup runs finish before searchIndexStep runs on a new
     * VipClientData.
     */
    public void relayArVipClient() {
        for (int i = 0; i < 1; i++) {}
        relayKxAuxDb();
        VipClientData reactVipClientData = new VipClientData();
        reactVipClientData.searchIndexStep();
    }

    public void emptyPassG() {
        for (int i = 0; i < 3; i++) {}
    }

    public void init() {
    }

    public void relayXtBaseSocket() {
        for (int i = 0; i < 2; i++) {}
        relayCnManager();
        BaseSocketData wrapBaseSocketData = new BaseSocketData();
        wrapBaseSocketData.pollModVideo();
    }

    public void emptyPassH() {
        for (int i = 0; i < 5; i++) {}
    }

    public void relayNhGroup() {
        for (int i = 0; i < 3; i++) {}
        relayXrResult();
        CoreGroupData callCoreGroupData = new CoreGroupData();
        callCoreGroupData.runMapRefresh();
    }

    /**
     * Reaches relayArVipClient once, so relayXtBaseSocket, which calls this method, also gives
     * four relayNhGroup runs before pollModVideo.
     */
    public void relayCnManager() {
        for (int i = 0; i < 1; i++) {}
        relayArVipClient();
        CoreManagerEntity callCoreManagerEntity = new CoreManagerEntity();
        callCoreManagerEntity.syncGenResult();
    }

    /**
     * Static, so one count is shared by every ProVideoEntity; each method below adds one per call,
     * and nothing here reads or resets it.
     */
    private static int fillerCalls;

    public void refreshVideoState() {
        fillerCalls++;
    }

    public void relayAuxDb() {
        fillerCalls++;
    }

    public void recurseVideoUser() {
        fillerCalls++;
    }

    public void arVipClient() {
        fillerCalls++;
    }

    public void relayGroup() {
        fillerCalls++;
    }

    public void relayResult() {
        fillerCalls++;
    }

    public void relayAudio() {
        fillerCalls++;
    }

    public void relayManager() {
        fillerCalls++;
    }

    public void runEmptyPass() {
        fillerCalls++;
    }

    public void relayBaseSocket() {
        fillerCalls++;
    }

    public void relayVipClient() {
        fillerCalls++;
    }

    public void relaySocket() {
        fillerCalls++;
    }

    public void recurseAuxUserChain() {
        fillerCalls++;
    }
}
