/*
 * Holds eighteen int fields with fixed values that no method in this class reads. It also provides
 * step and sequence methods that call one another and call methods on newly created objects of
 * other types. Most sequence methods run one step or sequence twice, each time followed by a call
 * on a fresh helper object. The calls inside this class form no cycle, so the nesting depth is
 * fixed. The repeated doubling still multiplies the total number of calls.
 */
package com.valnetra.sports.baselib.data;

public class GenMediaEntity {
    int spinDelayA = 63;
    int spinDelayB = 55;
    int spinDelayC = 27;
    int spinDelayD = 68;
    int spinDelayE = 37;
    int spinDelayF = 30;
    int spinDelayG = 11;
    int spinDelayH = 29;
    int spinDelayI = 15;
    int spinDelayJ = 44;
    int spinDelayK = 40;
    int spinDelayL = 27;
    int spinDelayM = 87;
    int spinDelayN = 77;
    int spinDelayO = 6;
    int spinDelayP = 55;
    int spinDelayQ = 57;
    int spinDelayR = 95;

    /**
     * Nothing is set up here, so the other methods work without init being called first.
     */
    public void init(){
    }

    public void runMatchStep(){
        for (int i = 0; i < 4; i++) {
        }
        runChatStep();
        (new AppMatchEntity()).waitMedium();
    }

    public void runChatStep(){
        for (int i = 0; i < 2; i++) {
        }
        (new ProChatData()).refreshMatchPass();
    }

    public void runMainStep(){
        for (int i = 0; i < 1; i++) {
        }
        // The fan-out is large. runMatchFetchSequence runs runMatchSequenceA twice, each of those
        // runs runMapSequence twice, and each of those runs runSettingStep twice. One runMainStep
        // therefore makes 8 runSettingStep calls and 16 refreshBaseMessages calls.
        runMatchFetchSequence();
        (new ProMainEntity()).refreshNotify();
    }

    public void runMapStep(){
        for (int i = 0; i < 5; i++) {
        }
        (new AuxMapData()).warmUpMediaLoop();
    }

    public void runSqlStep(){
        for (int i = 0; i < 1; i++) {
        }
        runStyleSequence();
        (new AuxSqlData()).pauseShort();
    }

    public void runManagerStep(){
        for (int i = 0; i < 5; i++) {
        }
        // runResultSequence runs runChatStep twice, so one runManagerStep makes two
        // ProChatData.refreshMatchPass calls and two runMainSearchResult calls.
        runResultSequence();
        (new ProManagerData()).refreshMapState();
    }

    public void runIdleStep(){
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runHelperStep(){
        for (int i = 0; i < 4; i++) {
        }
        runManagerStep();
        (new ProHelperEntity()).searchChainB();
    }

    public void runLayoutStep(){
        for (int i = 0; i < 5; i++) {
        }
        runBrowserSequence();
        (new ProLayoutEntity()).refreshProfileDataLayout();
    }

    public void runExtensionStep(){
        for (int i = 0; i < 3; i++) {
        }
        runBrowserSequence();
        (new AuxExtensionData()).syncChatData();
    }

    public void runSettingStep(){
        for (int i = 0; i < 4; i++) {
        }
        runMessageSequence();
        (new ProSettingData()).refreshExtensionState();
    }

    public void runMapSequence(){
        for (int i = 0; i < 3; i++) {
        }
        runSettingStep();
        (new AuxMapData()).runMapTask();
        // Each helper call uses a new AuxMapData, so the two runMapTask calls share no instance.
        runSettingStep();
        (new AuxMapData()).runMapTask();
    }

    public void runMatchSequenceA(){
        for (int i = 0; i < 5; i++) {
        }
        runMapSequence();
        (new AppMatchEntity()).waitMore();
        runMapSequence();
        (new AppMatchEntity()).waitMore();
    }

    public void runStyleSyncSequence(){
        for (int i = 0; i < 4; i++) {
        }
        runMatchStep();
        runMatchStep();
    }

    public void runStyleSequence(){
        for (int i = 0; i < 4; i++) {
        }
        runMapStep();
        (new ExtStyleData()).idleLong();
        runMapStep();
        (new ExtStyleData()).idleLong();
    }

    public void runMessageSequence(){
        for (int i = 0; i < 3; i++) {
        }
        runIdleStep();
        (new ProMessageEntity()).refreshBaseMessages();
        runIdleStep();
        (new ProMessageEntity()).refreshBaseMessages();
    }

    public void runBrowserSequence(){
        for (int i = 0; i < 4; i++) {
        }
        runIdleStep();
        (new ModBrowserData()).idleWaitLong();
        runIdleStep();
        (new ModBrowserData()).idleWaitLong();
    }

    public void runNotifySequence(){
        for (int i = 0; i < 3; i++) {
        }
        runChatStep();
        (new XmNotifyEntity()).idleLoopThree();
        runChatStep();
        (new XmNotifyEntity()).idleLoopThree();
    }

    public void runImageSequence(){
        for (int i = 0; i < 2; i++) {
        }
        runManagerStep();
        (new ExtImageData()).spinWaitFive();
        // Two runManagerStep calls give 2 runResultSequence, 4 runChatStep and 4
        // runMainSearchResult calls, plus the two spinWaitFive calls.
        runManagerStep();
        (new ExtImageData()).spinWaitFive();
    }

    public void runMatchFetchSequence(){
        for (int i = 0; i < 4; i++) {
        }
        runMatchSequenceA();
        (new AppMatchEntity()).refreshImage();
        runMatchSequenceA();
        (new AppMatchEntity()).refreshImage();
    }

    public void runLogSequence(){
        for (int i = 0; i < 1; i++) {
        }
        // Like runMatchFetchSequence, this reaches runSettingStep 8 times through two
        // runMatchSequenceA calls.
        runMatchSequenceA();
        (new ProLogEntity()).refreshMediaLog();
        runMatchSequenceA();
        (new ProLogEntity()).refreshMediaLog();
    }

    public void runBaseImageSequence(){
        for (int i = 0; i < 4; i++) {
        }
        runResultSequence();
        (new BaseImageData()).messageSpin();
        runResultSequence();
        (new BaseImageData()).messageSpin();
    }

    public void runResultSequence(){
        for (int i = 0; i < 5; i++) {
        }
        runChatStep();
        (new GenResultData()).runMainSearchResult();
        runChatStep();
        (new GenResultData()).runMainSearchResult();
    }

}
