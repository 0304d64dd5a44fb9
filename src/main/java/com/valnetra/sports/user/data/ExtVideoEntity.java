/*
 * Chains calls through its own methods and through objects of other classes in the package. Each
 * chaining method runs an empty counted loop, may call one sibling method (sometimes twice), and
 * then creates a new object of another class and calls one method on it. No method here writes the
 * int media fields, so they keep their starting values. Two methods do most of the fan-out:
 * resetManagerState leads into loadUserVideo, fetchFileEntry, reportProStats and
 * renderContactState, and syncThemeState leads into applyCoreTheme, applyProTheme, cacheVipData
 * and renderContactState. The one-line methods at the end only increment a static counter.
 */
package com.valnetra.sports.user.data;

public class ExtVideoEntity {
    int widthPx = 77;
    int heightPx = 17;
    int rotationDeg = 38;
    int retryCount = 8;
    int bitrate = 78;
    int durationSec = 80;
    int volumeLevel = 38;
    int channelCount = 21;
    int startOffset = 40;
    int endOffset = 65;
    int keyframeInterval = 34;
    int bufferMs = 64;
    int trackIndex = 11;
    int qualityLevel = 99;
    int gopSize = 34;
    int codecProfile = 65;
    int thumbCount = 85;
    int fadeMs = 35;

    public void init() {
    }

    /**
     * Ends after the empty four-pass loop and calls nothing else.
     */
    public void emptyVideoHook() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Each resetManagerState call runs loadUserVideo twice. One call here therefore reaches
     * loadUserVideo four times, and fetchFileEntry, reportProStats and renderContactState four
     * times each along with it.
     */
    public void refreshLogEntries() {
        for (int i = 0; i < 4; i++) {
        }
        resetManagerState();
        ProLogEntity instance = new ProLogEntity();
        instance.relayLogEntries();
        resetManagerState();
        new ProLogEntity().relayLogEntries();
    }

    /**
     * Has the same fan-out as refreshLogEntries but routes it through updateModVideo. Two
     * updateModVideo calls give two resetManagerState runs, four loadUserVideo runs and two
     * ModVideoEntity.pushSocketUpdate calls, all interleaved with the AppImageData steps.
     */
    public void replayVideoQueue() {
        for (int i = 0; i < 4; i++) {
        }
        updateModVideo();
        AppImageData instance = new AppImageData();
        instance.spinIdleB();
        updateModVideo();
        new AppImageData().spinIdleB();
    }

    public void fetchFileEntry() {
        for (int i = 0; i < 3; i++) {
        }
        reportProStats();
        XmFileEntity instance = new XmFileEntity();
        instance.flushDetailState();
    }

    public void searchProVideos() {
        for (int i = 0; i < 5; i++) {
        }
        loadUserVideo();
        ProSearchEntity instance = new ProSearchEntity();
        instance.searchProEntity();
    }

    /**
     * idleVideoTick only runs an empty loop, so the outside work here is the two
     * ProReportData.summarizeProReport calls, each on its own new object.
     */
    public void reportVideoStats() {
        for (int i = 0; i < 2; i++) {
        }
        idleVideoTick();
        ProReportData instance = new ProReportData();
        instance.summarizeProReport();
        idleVideoTick();
        new ProReportData().summarizeProReport();
    }

    public void applyProTheme() {
        for (int i = 0; i < 3; i++) {
        }
        cacheVipData();
        ProThemeEntity instance = new ProThemeEntity();
        instance.recurseAuxUser();
    }

    /**
     * loadUserVideo runs before each XmManagerEntity feedback cycle, so the file, report and
     * contact steps reached through it come ahead of each runFeedbackCycle.
     */
    public void resetManagerState() {
        for (int i = 0; i < 2; i++) {
        }
        loadUserVideo();
        XmManagerEntity instance = new XmManagerEntity();
        instance.runFeedbackCycle();
        loadUserVideo();
        new XmManagerEntity().runFeedbackCycle();
    }

    public void sendFeedback() {
        for (int i = 0; i < 2; i++) {
        }
        refreshContacts();
        ExtFeedbackEntity instance = new ExtFeedbackEntity();
        instance.runFileSyncPass();
    }

    /**
     * applyProTheme runs first and in turn runs cacheVipData and renderContactState. The
     * CoreContactData, VipCacheData and ProThemeEntity steps therefore all come before
     * refreshCoreUserAlt here.
     */
    public void applyCoreTheme() {
        for (int i = 0; i < 4; i++) {
        }
        applyProTheme();
        CoreThemeEntity instance = new CoreThemeEntity();
        instance.refreshCoreUserAlt();
    }

    public void updateModVideo() {
        for (int i = 0; i < 1; i++) {
        }
        resetManagerState();
        ModVideoEntity instance = new ModVideoEntity();
        instance.pushSocketUpdate();
    }

    /**
     * Ends the resetManagerState branch: fetchFileEntry leads to reportProStats and then
     * renderContactState before CoreUserData.runPayPass is called.
     */
    public void loadUserVideo() {
        for (int i = 0; i < 2; i++) {
        }
        fetchFileEntry();
        CoreUserData instance = new CoreUserData();
        instance.runPayPass();
    }

    public void renderContactState() {
        for (int i = 0; i < 5; i++) {
        }
        CoreContactData instance = new CoreContactData();
        instance.runThemeLoad();
    }

    public void cacheVipData() {
        for (int i = 0; i < 2; i++) {
        }
        renderContactState();
        VipCacheData instance = new VipCacheData();
        instance.runAudioRound();
    }

    public void renderGenView() {
        for (int i = 0; i < 1; i++) {
        }
        refreshContacts();
        GenViewEntity instance = new GenViewEntity();
        instance.cycleCacheRecords();
    }

    public void cacheAuxEntity() {
        for (int i = 0; i < 3; i++) {
        }
        refreshLogEntries();
        AuxCacheEntity instance = new AuxCacheEntity();
        instance.indexSocketFrames();
    }

    public void idleVideoTick() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshContacts() {
        for (int i = 0; i < 5; i++) {
        }
        syncThemeState();
        CoreContactData instance = new CoreContactData();
        instance.runDbRefresh();
    }

    /**
     * applyCoreTheme runs twice, once before each CoreManagerEntity.refreshCoreManager, so a
     * single call here reaches renderContactState twice.
     */
    public void syncThemeState() {
        for (int i = 0; i < 2; i++) {
        }
        applyCoreTheme();
        CoreManagerEntity instance = new CoreManagerEntity();
        instance.refreshCoreManager();
        applyCoreTheme();
        new CoreManagerEntity().refreshCoreManager();
    }

    /**
     * This is the longest chain in the class: sendFeedback, refreshContacts, syncThemeState,
     * applyCoreTheme, applyProTheme, cacheVipData and renderContactState all run before
     * ProAudioEntity.runCachePass.
     */
    public void playAudioTrack() {
        for (int i = 0; i < 1; i++) {
        }
        sendFeedback();
        ProAudioEntity instance = new ProAudioEntity();
        instance.runCachePass();
    }

    /**
     * updateModVideo brings in one resetManagerState run, and so two loadUserVideo runs, before
     * ExtHtmlData.runClientRound.
     */
    public void loadHtmlData() {
        for (int i = 0; i < 4; i++) {
        }
        updateModVideo();
        ExtHtmlData instance = new ExtHtmlData();
        instance.runClientRound();
    }

    public void reportProStats() {
        for (int i = 0; i < 4; i++) {
        }
        renderContactState();
        ProReportData instance = new ProReportData();
        instance.flushProReport();
    }

    /**
     * Static, so calls on every ExtVideoEntity object add to one shared count. Each method below
     * only increments it, and the int wraps negative once it passes 2147483647.
     */
    private static int fillerCalls;

    public void syncVideoState() {
        fillerCalls++;
    }

    public void refreshVideoOnce() {
        fillerCalls++;
    }

    public void refreshVideoCache() {
        fillerCalls++;
    }

    public void refreshAdapterJx() {
        fillerCalls++;
    }

    public void refreshGroupHelp() {
        fillerCalls++;
    }

    public void refreshWidgetR2() {
        fillerCalls++;
    }

    public void syncVideoBatch() {
        fillerCalls++;
    }

    public void refreshWidgetState() {
        fillerCalls++;
    }

    public void refreshVideoState() {
        fillerCalls++;
    }

    public void refreshTeamJvk() {
        fillerCalls++;
    }

    public void refreshModEntityOd() {
        fillerCalls++;
    }

    public void refreshVideoEntity() {
        fillerCalls++;
    }

    public void refreshAdapterCy() {
        fillerCalls++;
    }

    public void refreshVideoEntry() {
        fillerCalls++;
    }

    public void refreshTeamEntry() {
        fillerCalls++;
    }

    public void refreshBrowserMzg() {
        fillerCalls++;
    }

    public void idleVideoStep() {
        fillerCalls++;
    }

    public void prepareVideo() {
        fillerCalls++;
    }

    public void loadVideo() {
        fillerCalls++;
    }

    public void decodeVideo() {
        fillerCalls++;
    }

    public void bufferVideo() {
        fillerCalls++;
    }

    public void releaseVideo() {
        fillerCalls++;
    }

    public void runVideoTask() {
        fillerCalls++;
    }
}
