/*
 * Holds fixed int code fields and methods that chain into each other and into other classes. The
 * run methods other than runPaymentCheck and runContactStep first run a counted loop with an empty
 * body, then call a sibling method and a method on a newly created object of another class, some
 * of them twice. One call therefore fans out into several short-lived objects. No method here
 * changes the code fields; the only state changed is the static fillerCalls counter.
 */
package com.valnetra.sports.user.data;

public class CoreContactData {
    int contactCodeA = 65;
    int contactCodeB = 78;
    int contactCodeC = 38;
    int contactCodeD = 47;
    int contactCodeE = 45;
    int contactCodeF = 62;
    int contactCodeG = 61;
    int contactCodeH = 22;
    int contactCodeI = 18;
    int contactCodeJ = 39;
    int contactCodeK = 35;
    int contactCodeL = 58;
    int contactCodeM = 78;
    int contactCodeN = 29;

    /**
     * init has an empty body, so this class needs no call to it before its other methods.
     */
    public void init() {
    }

    public void runThemeLoad() {
        for (int i = 0; i < 5; i++) {
        }
        runPaymentCheck();
        new ProThemeEntity().relayThemeMessage();
    }

    /**
     * Calls runDbRefresh twice, and each of those makes two AuxDbEntity flushDbCache calls. One
     * call here therefore gives four flushDbCache and two CoreNotifyEntity syncVipClient calls.
     */
    public void runNotifySync() {
        for (int i = 0; i < 2; i++) {
        }
        runDbRefresh();
        new CoreNotifyEntity().syncVipClient();
        runDbRefresh();
        new CoreNotifyEntity().syncVipClient();
    }

    public void runAdapterRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        runPaymentCheck();
        new ModAdapterData().syncVipMessages();
        runPaymentCheck();
        new ModAdapterData().syncVipMessages();
    }

    public void runDbRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        pauseBriefly();
        new AuxDbEntity().flushDbCache();
        pauseBriefly();
        new AuxDbEntity().flushDbCache();
    }

    /**
     * Goes through runAdapterRefresh twice, giving four AuxPayEntity idleWaitOne, four
     * ModAdapterData syncVipMessages and two XmFileEntity applyThemeState calls.
     */
    public void runFileSync() {
        for (int i = 0; i < 4; i++) {
        }
        runAdapterRefresh();
        new XmFileEntity().applyThemeState();
        runAdapterRefresh();
        new XmFileEntity().applyThemeState();
    }

    /**
     * The whole runNotifySync fan-out runs before the single AppReportEntity sendPaySingle.
     */
    public void runReportSync() {
        for (int i = 0; i < 5; i++) {
        }
        runNotifySync();
        new AppReportEntity().sendPaySingle();
    }

    /**
     * The order is AuxPayEntity idleWaitOne, then ProThemeEntity relayThemeMessage, both through
     * runThemeLoad, then ExtFeedbackEntity syncFeedbackState.
     */
    public void runFeedbackSync() {
        for (int i = 0; i < 5; i++) {
        }
        runThemeLoad();
        new ExtFeedbackEntity().syncFeedbackState();
    }

    /**
     * spinIdle, waitCycle and pauseBriefly loop a fixed count with empty bodies and change no
     * state.
     */
    public void spinIdle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void waitCycle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runPaymentCheck() {
        for (int i = 0; i < 3; i++) {
        }
        new AuxPayEntity().idleWaitOne();
    }

    /**
     * Static, so it counts calls across every instance; the six methods below only increment it.
     */
    private static int fillerCalls;

    public void loadContacts() {
        fillerCalls++;
    }

    public void sortContacts() {
        fillerCalls++;
    }

    public void filterContacts() {
        fillerCalls++;
    }

    public void mergeContacts() {
        fillerCalls++;
    }

    public void cacheContacts() {
        fillerCalls++;
    }

    public void runContactStep() {
        fillerCalls++;
    }
}
