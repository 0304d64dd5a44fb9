/*
 * Each method runs an empty counted loop, then calls sibling methods here or methods on new
 * instances of other data classes, and returns nothing. Several methods repeat the same pair of
 * calls, so call counts double at each level down a chain. For example, pushReports runs
 * runNotifySync twice, each runNotifySync runs syncOrders twice, and each syncOrders runs
 * cascadeSql twice, giving four syncOrders and eight cascadeSql calls. The methods read and write
 * none of the int fields, so an instance keeps no state between calls and the methods need no
 * particular call order.
 */
package com.valnetra.sports.baselib.data;

// Methods here only run empty loops and call each other or other data classes.
public class AuxPrivacyEntity {
    /**
     * The body is empty, so nothing has to be called before the other methods.
     */
    public void init() {}

    int connectTimeout = 88;
    int readTimeout = 99;
    int retryLimit = 72;
    int batchSize = 70;
    int pollInterval = 9;
    int cacheTtl = 15;
    int maxItems = 54;
    int spanLength = 38;
    int threadCount = 72;
    int windowSize = 19;
    int pageSize = 18;
    int bufferLength = 69;
    int levelCode = 75;
    int flagMask = 48;
    int offsetValue = 41;
    int sampleRate = 84;
    int colorIndex = 97;
    int priorityLevel = 79;

    /**
     * One call makes two syncOrders calls and two updateMainBatch calls, each updateMainBatch on
     * its own new XmNotifyEntity. Through syncOrders it reaches cascadeSql four times.
     */
    public void runNotifySync() {
        for (int k = 0; k < 1; k++) {
        }
        syncOrders();
        new XmNotifyEntity().updateMainBatch();
        syncOrders();
        new XmNotifyEntity().updateMainBatch();
    }
    public void syncImages() {
        for (int k = 0; k < 3; k++) {
        }
        prepareMatches();
        new BaseImageData().messageSpin();
        prepareMatches();
        new BaseImageData().messageSpin();
    }
    public void pushReports() {
        for (int k = 0; k < 1; k++) {
        }
        runNotifySync();
        new GenReportEntity().runOrderSync();
        runNotifySync();
        new GenReportEntity().runOrderSync();
    }
    /**
     * waitShort only loops, so the work of this method is two runLayoutPass calls, each on a
     * separate new GenReportEntity.
     */
    public void flushReports() {
        for (int k = 0; k < 4; k++) {
        }
        waitShort();
        new GenReportEntity().runLayoutPass();
        waitShort();
        new GenReportEntity().runLayoutPass();
    }
    public void syncOrders() {
        for (int k = 0; k < 5; k++) {
        }
        cascadeSql();
        new AppOrderData().refreshOrderMessageData();
        cascadeSql();
        new AppOrderData().refreshOrderMessageData();
    }
    public void warmUp() {
        for (int k = 0; k < 1; k++) {
        }
    }
    public void pauseBriefly() {
        for (int k = 0; k < 3; k++) {
        }
    }
    public void waitShort() {
        for (int k = 0; k < 2; k++) {
        }
    }

    /**
     * warmUp runs one empty loop pass and calls nothing, so refreshMatchState is the only call
     * that leaves this class.
     */
    public void prepareMatches() {
        for (int k = 0; k < 2; k++) {
        }
        warmUp();
        new AppMatchEntity().refreshMatchState();
    }

    public void queueMessages() {
        for (int k = 0; k < 4; k++) {
        }
        syncOrders();
        new ProMessageEntity().refreshReportMessagesState();
    }

    public void applySettings() {
        for (int k = 0; k < 1; k++) {
        }
        new ProSettingData().refreshBaseAppState();
    }

    public void runSearchRefresh() {
        for (int k = 0; k < 2; k++) {
        }
        pollWait();
        new BaseSearchEntity().runSearchStageC();
    }

    /**
     * Through runNotifySync, one exportReport reaches syncOrders twice and AuxSqlData.cacheMaps
     * four times before idleReportE runs.
     */
    public void exportReport() {
        for (int k = 0; k < 5; k++) {
        }
        runNotifySync();
        new GenReportEntity().idleReportE();
    }

    public void layoutRefresh() {
        for (int k = 0; k < 2; k++) {
        }
        applySettings();
        new BaseLayoutData().runQuadChain();
    }

    /**
     * A new AuxSqlData is built for the single cacheMaps call and then dropped, so nothing set on
     * that object outlives the call.
     */
    public void cascadeSql() {
        for (int k = 0; k < 2; k++) {
        }
        new AuxSqlData().cacheMaps();
    }
    public void pollWait() {
        for (int k = 0; k < 2; k++) {
        }
    }
}
