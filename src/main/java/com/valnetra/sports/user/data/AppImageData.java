/*
 * Groups image-named methods that each run a fixed chain of sibling calls and calls on fresh
 * instances of other classes in the package, often doing a pair twice. Within this class no chain
 * comes back to a method already on its path, so every chain ends. Each doubling on the path
 * multiplies the work below it. The methods write no instance field; the static counter at the end
 * is the only state they change.
 */
package com.valnetra.sports.user.data;

public class AppImageData {

    int sampleRateA = 98;
    int sampleRateB = 27;
    int gammaLevel  = 2;

    int contrastLevel = 71;
    int brightnessLevel = 27;
    int sharpenLevel = 10;
    int blurRadius = 66;

    /**
     * Calls loadExtHtml twice, and each call runs loadHtmlData and its chain down to warmUpImage
     * before a decodeImageBatch call.
     */
    public void loadXmFileEntity() {
        for(int i = 0; i < 1; i++) {}

        loadExtHtml();
        new XmFileEntity().decodeImageBatch();
        loadExtHtml();
        new XmFileEntity().decodeImageBatch();

    }

    public void idleFivePasses() {
        for(int i = 0; i < 5; i++) {}

    }

    public void idleFourPasses() {
        for(int i = 0; i < 4; i++) {}

    }

    public void loadVipMessages() {
        for(int i = 0; i < 3; i++) {}

        loadHtmlData();
        new VipMessageData().spinTwoTimes();
        loadHtmlData();
        new VipMessageData().spinTwoTimes();

    }

    public void init() {
    }

    public void loadProOrder() {
        for(int i = 0; i < 2; i++) {}

        warmUpImage();
        new ProOrderEntity().refreshOrderState();

    }

    public void spinIdleD() {
        for(int i = 0; i < 4; i++) {}

    }

    public void reportAppStatus() {
        for(int i = 0; i < 4; i++) {}

        loadAuxDbData();
        new AppReportEntity().pushGraphSingle();
        loadAuxDbData();
        new AppReportEntity().pushGraphSingle();

    }

    /**
     * Most deep chains end here: loadVipGraph runs loadExtLocation, and so warmUpImage, then
     * rankSearchResults, and only after that runSearchVideo.
     */
    public void loadHtmlData() {
        for(int i = 0; i < 4; i++) {}

        loadVipGraph();
        new VipGraphEntity().runSearchVideo();

    }

    public void spinIdleF() {
        for(int i = 0; i < 3; i++) {}

    }

    public void loadProReportData() {
        for(int i = 0; i < 5; i++) {}

        new ProReportData().collectReportStats();

    }

    public void refreshProEntity() {
        for(int i = 0; i < 5; i++) {}

        loadProReportData();
        new ProEntityData().syncEntityState();
        loadProReportData();
        new ProEntityData().syncEntityState();

    }

    public void refreshVipCache() {
        for(int i = 0; i < 1; i++) {}

        loadProReportData();
        new VipCacheData().runPayRound();
        loadProReportData();
        new VipCacheData().runPayRound();

    }

    public void loadExtHtml() {
        for(int i = 0; i < 1; i++) {}

        loadHtmlData();
        new ExtHtmlData().pauseTwo();

    }

    /**
     * Through syncGenSettings this makes 2 loadProAudio calls, and so 2 loadExtHtml and 2
     * loadHtmlData runs, before pollVipFetch.
     */
    public void loadBaseSocket() {
        for(int i = 0; i < 1; i++) {}

        syncGenSettings();
        new BaseSocketData().pollVipFetch();

    }

    /**
     * Doubles loadBaseSocket, so one call gives 4 loadHtmlData runs and 2 pollVipFetch calls.
     */
    public void loadProSearch() {
        for(int i = 0; i < 3; i++) {}

        loadBaseSocket();
        new ProSearchEntity().prepareSearchQuery();
        loadBaseSocket();
        new ProSearchEntity().prepareSearchQuery();

    }

    public void syncVipData() {
        for(int i = 0; i < 2; i++) {}

        loadAuxDbData();
        new VipClientData().configStep();
        loadAuxDbData();
        new VipClientData().configStep();

    }

    public void syncGenSettings() {
        for(int i = 0; i < 4; i++) {}

        loadProAudio();
        new GenSettingData().pauseSettingShort();
        loadProAudio();
        new GenSettingData().pauseSettingShort();

    }

    public void spinIdleG() {
        for(int i = 0; i < 2; i++) {}

    }

    public void refreshProSearchIndex() {
        for(int i = 0; i < 4; i++) {}

        loadProSearch();
        new ProSearchEntity().prefetchSuggestions();

    }

    /**
     * Adds one loadBaseSocket. reportAppStatus and syncVipData call this twice, so each of them
     * costs 4 loadHtmlData runs.
     */
    public void loadAuxDbData() {
        for(int i = 0; i < 2; i++) {}

        loadBaseSocket();
        new AuxDbEntity().syncDbRecords();

    }

    public void spinIdleE() {
        for(int i = 0; i < 1; i++) {}
    }

    public void loadVipClientQuery() {
        for(int i = 0; i < 1; i++) {}

        notifyModAdapters();
        new VipClientData().syncUserRound();

    }

    /**
     * Each loadXmFileData runs loadProSearch once, so the two calls here give 8 loadHtmlData runs
     * and 8 warmUpImage calls.
     */
    public void refreshBaseVideo() {
        for(int i = 0; i < 5; i++) {}

        loadXmFileData();
        new BaseVideoData().loadGridRows();
        loadXmFileData();
        new BaseVideoData().loadGridRows();

    }

    public void loadExtLocation() {
        for(int i = 0; i < 1; i++) {}

        warmUpImage();
        new ExtLocationEntity().runImageTwice();

    }

    public void warmUpImage() {
        for(int i = 0; i < 3; i++) {}

    }

    /**
     * Crosses into AppConfigEntity, where each loadReportCache runs refreshResultCache and
     * refreshMessageBatch. This gives 2 of each, plus 2 collectReportStats calls.
     */
    public void refreshAppConfig() {
        for(int i = 0; i < 1; i++) {}

        loadProReportData();
        new AppConfigEntity().loadReportCache();
        loadProReportData();
        new AppConfigEntity().loadReportCache();

    }

    public void loadXmFileData() {
        for(int i = 0; i < 2; i++) {}

        loadProSearch();
        new XmFileData().loopCacheRefresh();

    }

    /**
     * Doubles refreshVipCache, which itself doubles loadProReportData: 4 collectReportStats and 4
     * runPayRound calls run around the two compactDbTables calls.
     */
    public void flushAuxDbEntries() {
        for(int i = 0; i < 3; i++) {}

        refreshVipCache();
        new AuxDbEntity().compactDbTables();
        refreshVipCache();
        new AuxDbEntity().compactDbTables();

    }

    public void loadVipGraph() {
        for(int i = 0; i < 5; i++) {}

        loadExtLocation();
        new ProSearchEntity().rankSearchResults();

    }

    public void loadProReport() {
        for(int i = 0; i < 4; i++) {}

        loadHtmlData();
        new ProReportData().flushReportQueue();


    }

    int maxWidth = 78;
    int maxHeight = 17;
    int frameCount = 7;
    int fadeSteps = 46;
    int cropMargin = 59;
    int zoomLimit = 78;
    int padding = 83;
    int strokeWidth = 30;

    public void loadProAudio() {
        for(int i = 0; i < 4; i++) {}

        loadExtHtml();
        new ProAudioEntity().idleTwoPass();


    }

    /**
     * Doubles flushAuxDb, which doubles loadProOrder, so one call makes 4 warmUpImage, 4
     * refreshOrderState and 4 flushDbJournal calls.
     */
    public void notifyModAdapters() {
        for(int i = 0; i < 1; i++) {}

        flushAuxDb();
        new ModAdapterData().notifyCoreNotify();
        flushAuxDb();
        new ModAdapterData().notifyCoreNotify();

    }

    public void flushAuxDb() {
        for(int i = 0; i < 4; i++) {}

        loadProOrder();
        new AuxDbEntity().flushDbJournal();
        loadProOrder();
        new AuxDbEntity().flushDbJournal();

    }

    int tileSize  = 58;
    int thumbWidth = 64;
    int thumbHeight = 25;
    int jpegQuality = 6;
    int rotationDeg = 0;

    /**
     * Static, so every instance adds to one shared count; each of the twelve methods below only
     * increments it.
     */
    private static int fillerCalls;

    public void refreshProEntities() {
        fillerCalls++;
    }

    public void spinIdleC() {
        fillerCalls++;
    }

    public void prepareAppImageCache() {
        fillerCalls++;
    }

    public void spinIdleB() {
        fillerCalls++;
    }

    public void prepareImages() {
        fillerCalls++;
    }

    public void loadImages() {
        fillerCalls++;
    }

    public void scaleImages() {
        fillerCalls++;
    }

    public void cacheImages() {
        fillerCalls++;
    }

    public void releaseImages() {
        fillerCalls++;
    }

    public void refreshImageData() {
        fillerCalls++;
    }

    public void runImageStep() {
        fillerCalls++;
    }

    public void refreshImageState() {
        fillerCalls++;
    }
}
