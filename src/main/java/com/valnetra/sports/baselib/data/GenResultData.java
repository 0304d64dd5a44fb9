/*
 * Routes result-named calls out to other data-layer classes and counts calls on a separate group
 * of methods. Each delegating method calls at most one other method of this class, then calls a
 * method on a newly created instance of another class, and some repeat that pair twice. The calls
 * form a tree with no cycle inside this class. runMatchResult and runMainSearchResult call
 * nothing, so chains that reach them stop there. The longest path runs from runStyleNotifyResult
 * down to runBrowserResult.
 */
package com.valnetra.sports.baselib.data;

/**
 * 通用结果数据层
 */
@SuppressWarnings("unused")
public class GenResultData {

    int slotA = 30, slotB = 17, slotC = 50, slotD = 63, slotE = 44, slotF = 7, slotG = 54, slotH = 81;
    int slotI = 38, slotJ = 66, slotK = 16, slotL = 59, slotM = 81, slotN = 73, slotO = 94;
    /**
     * This leaf makes two idleWaitBrief calls, each on a separate ModBrowserData instance.
     */
    public void runBrowserResult() { for (int i = 0; i < 3; i++) {}
        new ModBrowserData().idleWaitBrief();
        new ModBrowserData().idleWaitBrief();
    }
    public void runMatchResult() { for (int i = 0; i < 1; i++) {}
    }
    public void runBrowserSettingResult() { for (int i = 0; i < 5; i++) {}
        runBrowserResult(); new ProSettingData().updateAppEntity();
        runBrowserResult(); new ProSettingData().updateAppEntity();
    }
    /**
     * Each runSettingMediaResult reaches runBrowserResult once (two idleWaitBrief calls), so one
     * call here gives four.
     */
    public void runMediaResult() { for (int i = 0; i < 3; i++) {}
        runSettingMediaResult(); new GenMediaEntity().runHelperStep();
        runSettingMediaResult(); new GenMediaEntity().runHelperStep();
    }
    /**
     * runLayoutMapResult only adds one emptyLoopThree call, since runMainSearchResult calls
     * nothing. One call therefore gives two emptyLoopThree and two flushProAppChain calls.
     */
    public void runMapResult() { for (int i = 0; i < 4; i++) {}
        runLayoutMapResult(); new AuxMapData().flushProAppChain();
        runLayoutMapResult(); new AuxMapData().flushProAppChain();
    }
    /**
     * runMatchResult makes no calls, so this comes down to two resetSqlState calls.
     */
    public void runMainResult() { for (int i = 0; i < 3; i++) {}
        runMatchResult(); new ProMainEntity().resetSqlState();
        runMatchResult(); new ProMainEntity().resetSqlState();
    }
    public void runLayoutResult() { for (int i = 0; i < 1; i++) {}
        runSettingNotifyResult(); new BaseLayoutData().runSyncPairsA();
        runSettingNotifyResult(); new BaseLayoutData().runSyncPairsA();
    }
    /**
     * Each runSettingNotifyResult goes through runSettingMediaResult to runBrowserResult, so two
     * rounds give four idleWaitBrief calls; runStyleNotifyResult and runStyleSqlResult inherit
     * that.
     */
    public void runStyleResult() { for (int i = 0; i < 5; i++) {}
        runSettingNotifyResult(); new ExtStyleData().runExtAlt();
        runSettingNotifyResult(); new ExtStyleData().runExtAlt();
    }
    /**
     * The path is runMatchAuxResult, then runMediaPass, then idleResultB. It gives one
     * runStyleSyncSequence, one runSqlStyle and one extendState call, in that order.
     */
    public void runSqlResult() { for (int i = 0; i < 3; i++) {}
        runMatchAuxResult(); new AuxSqlData().extendState();
    }
    public void runMediaPass() { for (int i = 0; i < 5; i++) {}
        idleResultB(); new GenMediaEntity().runStyleSyncSequence();
    }
    public void runMapBrowserResult() { for (int i = 0; i < 5; i++) {}
        runBrowserResult(); new AuxMapData().flushSqlChain();
    }
    public void idleResultA() { for (int i = 0; i < 2; i++) {} }
    public void runHelperSettingResult() { for (int i = 0; i < 1; i++) {}
        runMapBrowserResult(); new ProHelperEntity().profilePzChain();
    }
    /**
     * This is the shared step that runMediaResult and runSettingNotifyResult use to reach
     * runBrowserResult through runHelperSettingResult and runMapBrowserResult.
     */
    public void runSettingMediaResult() { for (int i = 0; i < 5; i++) {}
        runHelperSettingResult(); new ProSettingData().updateAppEntity();
    }
    public void runAppMainResult() { for (int i = 0; i < 2; i++) {}
        runMainResult(); new ProAppEntity().refreshSettingsChain();
    }
    public void runSettingNotifyResult() { for (int i = 0; i < 3; i++) {}
        runSettingMediaResult(); new XmNotifyEntity().messageMainBatch();
    }
    public void runLayoutMapResult() { for (int i = 0; i < 1; i++) {}
        runMainSearchResult(); new BaseLayoutData().emptyLoopThree();
    }
    public void runMediaMapResult() { for (int i = 0; i < 3; i++) {}
        runMediaPass(); new AuxMapData().flushProAppChain();
    }
    public void runMainSearchResult() { for (int i = 0; i < 3; i++) {}
    }
    public void runMatchExtensionResult() { for (int i = 0; i < 4; i++) {}
        runMatchResult(); new AuxExtensionData().syncLayoutCaches();
    }
    public void runStyleNotifyResult() { for (int i = 0; i < 4; i++) {}
        runStyleResult(); new XmNotifyEntity().reportSummaryBatch();
    }
    public void init() {}
    public void runSettingImageResult() { for (int i = 0; i < 5; i++) {}
        runSettingNotifyResult(); new BaseImageData().pauseL();
    }
    public void runStyleSqlResult() { for (int i = 0; i < 2; i++) {}
        runStyleResult(); new AuxSqlData().mergeSettings();
    }
    public void idleResultB() { for (int i = 0; i < 1; i++) {} }
    public void runMatchAuxResult() { for (int i = 0; i < 3; i++) {}
        runMediaPass(); new ExtStyleData().runSqlStyle();
    }
    public void runMatchMessageResult() { for (int i = 0; i < 4; i++) {}
        runMatchResult(); new ProMessageEntity().refreshNotifyMessages();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * This method and the nine after it make no calls and only add one to callSteps, which wraps
     * past Integer.MAX_VALUE.
     */
    public void buildResultSign() {
        callSteps++;
    }

    public void buildResultTag() {
        callSteps++;
    }

    public void refreshResultData() {
        callSteps++;
    }

    public void runDetailResult() {
        callSteps++;
    }

    public void runOrderResult() {
        callSteps++;
    }

    public void runPendingResult() {
        callSteps++;
    }

    public void runResultPass() {
        callSteps++;
    }

    public void runResultStep() {
        callSteps++;
    }

    public void runSocketResult() {
        callSteps++;
    }

    public void runStatusResult() {
        callSteps++;
    }
}
