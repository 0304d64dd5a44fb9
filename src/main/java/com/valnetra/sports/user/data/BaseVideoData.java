/*
 * Groups methods that each call sibling methods of this class and then a method on a newly created
 * object of another class, so one call fans out into a tree of calls. Several entry points share
 * the same inner routes. notifyCoreStatus goes through replayAudioTwice, searchAppIndex goes
 * through checkPrivacyConsent to pollSocketState, and applyThemeChanges goes through
 * processOrderBatch and flushVipMessages to pollSocketState. None of these methods reads instance
 * fields, and the only state changed here is a static counter shared by every instance.
 */
package com.valnetra.sports.user.data;

public class BaseVideoData {

    int slotValue01 = 91;

    /**
     * Each notifyCoreStatus call itself runs replayAudioTwice, so this one call creates four
     * ProAudioEntity objects besides its two reports.
     */
    public void runServerSyncTwice() {
        for (int i = 0; i < 3; i++) {
        }
        notifyCoreStatus();
        new ExtServerData().reportXmData();
        notifyCoreStatus();
        new ExtServerData().reportXmData();
    }

    int slotValue02 = 22;

    /**
     * Fans out widely. Each applyThemeChanges runs processOrderBatch, which runs flushVipMessages
     * twice, each of which runs pollSocketState twice. The two rounds here therefore make eight
     * pollSocketState calls before counting what the other classes do.
     */
    public void refreshPrivacyTwice() {
        for (int i = 0; i < 3; i++) {
        }
        applyThemeChanges();
        new ProPrivacyEntity().refreshPrivacyPolicy();
        applyThemeChanges();
        new ProPrivacyEntity().refreshPrivacyPolicy();
    }

    int slotValue03 = 6;

    public void replayAudioTwice() {
        for (int i = 0; i < 3; i++) {
        }
        new ProAudioEntity().runImageAltPass();
        new ProAudioEntity().runImageAltPass();
    }

    int slotValue04 = 75;

    public void syncAdapterTwice() {
        for (int i = 0; i < 3; i++) {
        }
        notifyCoreStatus();
        new ModAdapterData().syncProThemes();
        notifyCoreStatus();
        new ModAdapterData().syncProThemes();
    }

    int slotValue05 = 71;

    public void dispatchAdapterEvents() {
        for (int i = 0; i < 3; i++) {
        }
        bindComponentState();
        new ModAdapterData().idleWaitTwo();
        bindComponentState();
        new ModAdapterData().idleWaitTwo();
    }

    int slotValue06 = 80;

    /**
     * Alternates flushVipMessages with a fresh ProOrderEntity submit, so each submit is preceded
     * by two pollSocketState calls made inside the flush.
     */
    public void processOrderBatch() {
        for (int i = 0; i < 3; i++) {
        }
        flushVipMessages();
        new ProOrderEntity().submitOrderBatch();
        flushVipMessages();
        new ProOrderEntity().submitOrderBatch();
    }

    int slotValue07 = 2;

    public void flushVipMessages() {
        for (int i = 0; i < 3; i++) {
        }
        pollSocketState();
        new VipMessageData().runGraphSyncBatch();
        pollSocketState();
        new VipMessageData().runGraphSyncBatch();
    }

    int slotValue08 = 37;

    /**
     * notifyUserEvent goes through searchAppIndex and checkPrivacyConsent to pollSocketState, so
     * each of the two rounds polls once before exporting a snapshot.
     */
    public void refreshCacheTwice() {
        for (int i = 0; i < 1; i++) {
        }
        notifyUserEvent();
        new AuxCacheEntity().exportMetricsSnapshot();
        notifyUserEvent();
        new AuxCacheEntity().exportMetricsSnapshot();
    }

    int slotValue09 = 99;

    public void publishReport() {
        for (int i = 0; i < 2; i++) {
        }
        notifyCoreStatus();
        XmReportData report = new XmReportData();
        report.checkSearchStatus();
    }

    int slotValue10 = 56;

    public void loadGridRows() {
        for (int i = 0; i < 3; i++) {
        }
        pollSocketState();
        XmGridData grid = new XmGridData();
        grid.runBaseVideoCycle();
    }

    int slotValue11 = 65;

    /**
     * Shared by runServerSyncTwice, syncAdapterTwice, publishReport and syncVipClient, so any
     * change here repeats once per call in each of them, twice in the first two.
     */
    public void notifyCoreStatus() {
        for (int i = 0; i < 5; i++) {
        }
        replayAudioTwice();
        CoreNotifyEntity notify = new CoreNotifyEntity();
        notify.syncAuxPay();
    }

    int slotValue12 = 53;

    public void bindComponentState() {
        for (int i = 0; i < 2; i++) {
        }
        searchAppIndex();
        ModComponentEntity comp = new ModComponentEntity();
        comp.runSocketChain();
    }

    int slotValue13 = 26;

    /**
     * Reached from flushVipMessages, loadGridRows and checkPrivacyConsent. It creates a new
     * BaseSocketData on every call and keeps no reference to it afterwards.
     */
    public void pollSocketState() {
        for (int i = 0; i < 5; i++) {
        }
        idleWait();
        BaseSocketData socket = new BaseSocketData();
        socket.pollUserIm();
    }

    int slotValue14 = 89;

    public void syncVipClient() {
        for (int i = 0; i < 4; i++) {
        }
        notifyCoreStatus();
        VipClientData vip = new VipClientData();
        vip.syncVideoRound();
    }

    int slotValue15 = 58;

    public void notifyUserEvent() {
        for (int i = 0; i < 2; i++) {
        }
        searchAppIndex();
        CoreNotifyEntity notify = new CoreNotifyEntity();
        notify.syncProAudio();
    }

    int slotValue16 = 66;

    public void checkPrivacyConsent() {
        for (int i = 0; i < 5; i++) {
        }
        pollSocketState();
        ProPrivacyEntity pri = new ProPrivacyEntity();
        pri.checkPrivacyState();
    }

    int slotValue17 = 36;

    public void applyThemeChanges() {
        for (int i = 0; i < 4; i++) {
        }
        processOrderBatch();
        CoreThemeEntity theme = new CoreThemeEntity();
        theme.refreshProAudio();
    }

    int slotValue18 = 18;

    public BaseVideoData() {}

    public void init() {
    }

    int slotValue19 = 31;

    public void idleWait() {
        for (int i = 0; i < 4; i++) {
        }
    }
    int slotValue20 = 24;

    public void loadHelpContent() {
        for (int i = 0; i < 1; i++) {
        }
        refreshCacheTwice();
        CoreHelpData help = new CoreHelpData();
        help.queryAuxDb();
    }
    public void waitBriefly() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshGridView() {
        for (int i = 0; i < 3; i++) {
        }
        dispatchAdapterEvents();
        XmGridData grid = new XmGridData();
        grid.runBaseVideoCycle();
    }

    /**
     * Used by bindComponentState and notifyUserEvent. It first runs checkPrivacyConsent, which
     * polls through pollSocketState, then a pass on a fresh AppSearchEntity.
     */
    public void searchAppIndex() {
        for (int i = 0; i < 5; i++) {
        }
        checkPrivacyConsent();
        AppSearchEntity search = new AppSearchEntity();
        search.runSearchPass();
    }

    /**
     * Static, so runVideoPass and syncVideoState on any instance both add to this one count.
     */
    private static int fillerCalls;

    public void runVideoPass() {
        fillerCalls++;
    }

    public void syncVideoState() {
        fillerCalls++;
    }
}
