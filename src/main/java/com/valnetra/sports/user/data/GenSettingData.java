/*
 * Holds fourteen int setting fields with defaults that no method here reads, along with loop
 * methods that call each other and then methods on newly created objects of other classes. The
 * last six methods only increment a static counter of their own.
 */
package com.valnetra.sports.user.data;

public class GenSettingData {
    int retryDelay = 16;
    int sessionTimeout = 87;
    int sessionLimit = 87;
    int pageLimit = 93;
    int fontSize = 26;
    int lineSpacing = 15;
    int colorIndex = 35;
    int gridColumns = 62;
    int marginSize = 15;
    int volumeLevel = 97;
    int tabCount = 12;
    int scrollSpeed = 69;
    int iconSize = 28;
    int gridRows = 62;

    public void init() {
    }

    public void pauseSettingShort() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pauseSettingMedium() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSocketLoop() {
        for (int i = 0; i < 4; i++) {
        }
        new BaseSocketData().pollProTheme();
        new BaseSocketData().pollProTheme();
    }

    /**
     * runSocketLoop runs twice, and each run polls twice, giving four pollProTheme calls and two
     * refreshPrivacyConfig calls.
     */
    public void runPrivacyLoop() {
        for (int i = 0; i < 3; i++) {
        }
        runSocketLoop();
        new ProPrivacyEntity().refreshPrivacyConfig();
        runSocketLoop();
        new ProPrivacyEntity().refreshPrivacyConfig();
    }

    /**
     * runGridLoop runs runReportLoop twice, so this makes two updateAppConfig and two
     * refreshAuxUser calls before validatePaymentToken. runManagerLoop goes through the same grid
     * path.
     */
    public void runFileLoop() {
        for (int i = 0; i < 4; i++) {
        }
        runGridLoop();
        new XmFileEntity().validatePaymentToken();
    }

    public void runHelpLoop() {
        for (int i = 0; i < 5; i++) {
        }
        pauseSettingMedium();
        new CoreHelpData().idleTickB();
        pauseSettingMedium();
        new CoreHelpData().idleTickB();
    }

    public void runGridLoop() {
        for (int i = 0; i < 4; i++) {
        }
        runReportLoop();
        new XmGridData().refreshAuxUser();
        runReportLoop();
        new XmGridData().refreshAuxUser();
    }

    public void runManagerLoop() {
        for (int i = 0; i < 5; i++) {
        }
        runGridLoop();
        new XmManagerEntity().syncManagerEntity();
    }

    public void runReportEntityLoop() {
        for (int i = 0; i < 4; i++) {
        }
        runSocketLoop();
        new ProReportData().loadReportData();
    }

    public void runReportLoop() {
        for (int i = 0; i < 5; i++) {
        }
        new XmReportData().updateAppConfig();
    }

    /**
     * This counter belongs to this class only and is separate from the one in GenResultEntity. It
     * is incremented by the six methods below and never read.
     */
    private static int fillerCalls;

    public void runSettingPass() {
        fillerCalls++;
    }

    public void prepareSettingState() {
        fillerCalls++;
    }

    public void loadSettingValues() {
        fillerCalls++;
    }

    public void syncSettingCache() {
        fillerCalls++;
    }

    public void refreshSettingView() {
        fillerCalls++;
    }

    public void applySettingChanges() {
        fillerCalls++;
    }
}
