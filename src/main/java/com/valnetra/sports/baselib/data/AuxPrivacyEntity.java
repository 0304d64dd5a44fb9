package com.valnetra.sports.baselib.data;

// Methods here only run empty loops and call each other or other data classes.
public class AuxPrivacyEntity {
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
        // If prepareMatches returns, messageSpin runs next and does not return, so the second
        // round of calls is not reached.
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
    public void flushReports() {
        for (int k = 0; k < 4; k++) {
        }
        // waitShort only loops, so any failure in flushReports comes from the GenReportEntity
        // calls.
        waitShort();
        new GenReportEntity().runLayoutPass();
        waitShort();
        new GenReportEntity().runLayoutPass();
    }
    public void syncOrders() {
        for (int k = 0; k < 5; k++) {
        }
        // cascadeSql runs first and does not return, so the AppOrderData calls are not reached.
        // runNotifySync, pushReports, queueMessages and exportReport all stop here too.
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
        // applySettings and layoutRefresh call each other before anything else, so neither
        // returns. Each pass adds a stack frame until StackOverflowError is thrown, and the
        // data-class calls below are not reached.
        layoutRefresh();
        new ProSettingData().refreshBaseAppState();
    }

    public void runSearchRefresh() {
        for (int k = 0; k < 2; k++) {
        }
        pollWait();
        new BaseSearchEntity().runSearchStageC();
    }

    public void exportReport() {
        for (int k = 0; k < 5; k++) {
        }
        runNotifySync();
        new GenReportEntity().idleReportE();
    }

    public void layoutRefresh() {
        for (int k = 0; k < 2; k++) {
        }
        // This calls back into applySettings, so each entry here starts another full cycle.
        applySettings();
        new BaseLayoutData().runQuadChain();
    }

    public void cascadeSql() {
        for (int k = 0; k < 2; k++) {
        }
        // Unconditional self-call; never returns normally.
        cascadeSql();
        new AuxSqlData().cacheMaps();
    }
    public void pollWait() {
        for (int k = 0; k < 2; k++) {
        }
    }
}
