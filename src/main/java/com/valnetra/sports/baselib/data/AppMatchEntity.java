/*
 * Builds fixed call chains over helper objects from this package, plus a set of counter-only
 * methods. Most of the non-wait methods first call another method of this class, then create a new
 * helper and call one method on it. Many repeat that pair twice, with a fresh helper each time.
 * Within this class the chains bottom out at syncAppData, refreshSql, or a wait method. Because
 * calls nest and double, the number of helper calls grows quickly. None of the chain methods reads
 * or writes an instance field, so the only ordering rule is the fixed sequence written inside each
 * method. The methods after callSteps do nothing but add one to it.
 */
package com.valnetra.sports.baselib.data;

public class AppMatchEntity {
    int scoreLimit = 64;
    int retryLimit = 82;
    int pageSize = 40;
    int batchSize = 14;
    int timeoutSeconds = 85;
    int maxDepth = 13;
    int refreshInterval = 80;
    int threadCount = 6;
    int cacheSize = 68;
    int maxItems = 95;

    public void init(){
        
    }

    /**
     * Calls no other method of this class. It creates two separate BaseAppData objects and calls
     * pauseK on each. Overwriting the local means the second pauseK runs on a new object, not on
     * the one the first call used.
     */
    public void syncAppData(){
        for(int i = 0; i < 1; i++);
        BaseAppData baseAppDataInstance = new BaseAppData();
        baseAppDataInstance.pauseK();
        baseAppDataInstance = new BaseAppData();
        baseAppDataInstance.pauseK();
    }

    /**
     * Runs waitTriple before building its single BaseSearchEntity. refreshProfileEntity and
     * refreshLayoutData both start by calling this.
     */
    public void refreshSearch(){
        for(int i = 0; i < 2; i++);
        waitTriple();
        BaseSearchEntity baseSearchEntityInstance = new BaseSearchEntity();
        baseSearchEntityInstance.emptyPassD();
    }

    /**
     * Two rounds of waitMore followed by idleThree, each round on a new AppProfileEntity.
     */
    public void refreshProfile(){
        for(int i = 0; i < 3; i++);
        waitMore();
        AppProfileEntity appProfileEntityInstance = new AppProfileEntity();
        appProfileEntityInstance.idleThree();
        waitMore();
        appProfileEntityInstance = new AppProfileEntity();
        appProfileEntityInstance.idleThree();
    }

    /**
     * Each round runs a full syncSearch before spinIdle4d. Worked count: 2 syncSearch × 2
     * refreshAuxData gives 4 refreshAuxSql, 4 syncReport, 8 syncAppData and 16 pauseK before the
     * second spinIdle4d returns.
     */
    public void refreshLayout(){
        for(int i = 0; i < 1; i++);
        syncSearch();
        AppLayoutEntity appLayoutEntityInstance = new AppLayoutEntity();
        appLayoutEntityInstance.spinIdle4d();
        syncSearch();
        appLayoutEntityInstance = new AppLayoutEntity();
        appLayoutEntityInstance.spinIdle4d();
    }

    /**
     * Alternates refreshAuxData and runSearchFallback, so each runSearchFallback starts only after
     * a whole refreshAuxData chain (one syncReport, four pauseK) has returned.
     */
    public void syncSearch(){
        for(int i = 0; i < 5; i++);
        refreshAuxData();
        BaseSearchEntity baseSearchEntityInstance = new BaseSearchEntity();
        baseSearchEntityInstance.runSearchFallback();
        refreshAuxData();
        baseSearchEntityInstance = new BaseSearchEntity();
        baseSearchEntityInstance.runSearchFallback();
    }

    /**
     * Same shape as syncSearch but ends each round with idleThree. The two refreshAuxData calls
     * give 2 syncReport, 4 syncAppData and 8 pauseK.
     */
    public void syncProfile(){
        for(int i = 0; i < 5; i++);
        refreshAuxData();
        AppProfileEntity appProfileEntityInstance = new AppProfileEntity();
        appProfileEntityInstance.idleThree();
        refreshAuxData();
        appProfileEntityInstance = new AppProfileEntity();
        appProfileEntityInstance.idleThree();
    }

    /**
     * Calls refreshSetting twice, and each of those runs refreshAuxSql twice. One call therefore
     * yields 4 syncReport, 16 pauseK, 4 queryAppPreferences and 2 warmUpApp.
     */
    public void syncExtension(){
        for(int i = 0; i < 5; i++);
        refreshSetting();
        AuxExtensionData auxExtensionDataInstance = new AuxExtensionData();
        auxExtensionDataInstance.warmUpApp();
        refreshSetting();
        auxExtensionDataInstance = new AuxExtensionData();
        auxExtensionDataInstance.warmUpApp();
    }

    /**
     * Each refreshMapData reaches syncReport through refreshAuxData and refreshAuxSql. Two rounds
     * mean 8 pauseK before the second spinWaitBrief.
     */
    public void refreshStyle(){
        for(int i = 0; i < 3; i++);
        refreshMapData();
        ExtStyleData extStyleDataInstance = new ExtStyleData();
        extStyleDataInstance.spinWaitBrief();
        refreshMapData();
        extStyleDataInstance = new ExtStyleData();
        extStyleDataInstance.spinWaitBrief();
    }

    /**
     * Call order is pauseK, pauseK, runMessageSync, pauseK, pauseK, runMessageSync. Each
     * runMessageSync runs on its own new GenReportEntity.
     */
    public void syncReport(){
        for(int i = 0; i < 2; i++);
        syncAppData();
        GenReportEntity genReportEntityInstance = new GenReportEntity();
        genReportEntityInstance.runMessageSync();
        syncAppData();
        genReportEntityInstance = new GenReportEntity();
        genReportEntityInstance.runMessageSync();
    }

    /**
     * Also the entry point AppOrderData.refreshOrderMatch uses on new instances. It makes two
     * refreshSql calls, each ending in runSqlCycle, interleaved with two warmUpMap calls.
     */
    public void refreshMap(){
        for(int i = 0; i < 2; i++);
        refreshSql();
        AuxMapData auxMapDataInstance = new AuxMapData();
        auxMapDataInstance.warmUpMap();
        refreshSql();
        auxMapDataInstance = new AuxMapData();
        auxMapDataInstance.warmUpMap();
    }

    /**
     * Each refreshAuxSql brings one syncReport, so one refreshSetting runs 2 syncReport, 8 pauseK,
     * 2 idleSpin and 2 queryAppPreferences.
     */
    public void refreshSetting(){
        for(int i = 0; i < 4; i++);
        refreshAuxSql();
        ProSettingData proSettingDataInstance = new ProSettingData();
        proSettingDataInstance.queryAppPreferences();
        refreshAuxSql();
        proSettingDataInstance = new ProSettingData();
        proSettingDataInstance.queryAppPreferences();
    }

    /**
     * Resulting order is runSqlCycle, pauseI, syncReportCache, then idleThree.
     */
    public void refreshProfileData(){
        for(int i = 0; i < 2; i++);
        refreshSettingData();
        AppProfileEntity appProfileEntityInstance = new AppProfileEntity();
        appProfileEntityInstance.idleThree();
    }

    /**
     * runSqlPass runs only after refreshMap has finished its two runSqlCycle and two warmUpMap
     * calls.
     */
    public void loadSql(){
        for(int i = 0; i < 1; i++);
        refreshMap();
        ProSqlEntity proSqlEntityInstance = new ProSqlEntity();
        proSqlEntityInstance.runSqlPass();
    }

    /**
     * waitBriefly, waitShortly, waitLong, pauseIdle, waitMore, waitTriple, waitMedium and
     * waitLonger only run a counting loop and call nothing else.
     */
    public void waitBriefly(){
        for(int i = 0; i < 2; i++);
    }

    /**
     * Resulting order is runSqlCycle, runLayoutPass, then pauseL.
     */
    public void refreshImage(){
        for(int i = 0; i < 1; i++);
        refreshReport();
        BaseImageData baseImageDataInstance = new BaseImageData();
        baseImageDataInstance.pauseL();
    }

    public void waitShortly(){
        for(int i = 0; i < 2; i++);
    }

    /**
     * Resulting order is runSqlCycle, pauseI, then runStyleSequence.
     */
    public void refreshMedia(){
        for(int i = 0; i < 5; i++);
        refreshBaseFlow();
        GenMediaEntity genMediaEntityInstance = new GenMediaEntity();
        genMediaEntityInstance.runStyleSequence();
    }

    /**
     * Shared leaf for refreshMap, refreshBaseFlow and refreshReport. It calls no other method of
     * this class.
     */
    public void refreshSql(){
        for(int i = 0; i < 5; i++);
        ProSqlEntity proSqlEntityInstance = new ProSqlEntity();
        proSqlEntityInstance.runSqlCycle();
    }

    public void waitLong(){
        for(int i = 0; i < 3; i++);
    }

    public void pauseIdle(){
        for(int i = 0; i < 4; i++);
    }

    /**
     * One refreshAuxData, and so one syncReport with its four pauseK, comes before
     * flushBrowserChain.
     */
    public void refreshMapData(){
        for(int i = 0; i < 2; i++);
        refreshAuxData();
        AuxMapData auxMapDataInstance = new AuxMapData();
        auxMapDataInstance.flushBrowserChain();
    }

    /**
     * Hub of the deepest chains: refreshAuxData and refreshSetting both reach syncReport only
     * through here. Each call costs 4 pauseK and 2 runMessageSync before idleSpin.
     */
    public void refreshAuxSql(){
        for(int i = 0; i < 1; i++);
        syncReport();
        AuxSqlData auxSqlDataInstance = new AuxSqlData();
        auxSqlDataInstance.idleSpin();
    }

    public void waitMore(){
        for(int i = 0; i < 3; i++);
    }

    /**
     * Same helper call as refreshSql, but preceded by waitShortly instead of being called
     * directly.
     */
    public void refreshSqlEntity(){
        for(int i = 0; i < 1; i++);
        waitShortly();
        ProSqlEntity proSqlEntityInstance = new ProSqlEntity();
        proSqlEntityInstance.runSqlCycle();
    }

    public void waitTriple(){
        for(int i = 0; i < 3; i++);
    }

    /**
     * refreshStyle contributes 2 refreshMapData calls, so 8 pauseK and 2 spinWaitBrief run before
     * flushSqlChain.
     */
    public void refreshMapCache(){
        for(int i = 0; i < 5; i++);
        refreshStyle();
        AuxMapData auxMapDataInstance = new AuxMapData();
        auxMapDataInstance.flushSqlChain();
    }

    public void waitMedium(){
        for(int i = 0; i < 2; i++);
    }

    /**
     * Base of the refreshMedia, refreshSettingData and refreshMessage chains: one runSqlCycle,
     * then pauseI.
     */
    public void refreshBaseFlow(){
        for(int i = 0; i < 1; i++);
        refreshSql();
        BaseAppData baseAppDataInstance = new BaseAppData();
        baseAppDataInstance.pauseI();
    }

    /**
     * Same prefix as refreshMapReport (a full refreshMapCache), ending in pauseL instead.
     */
    public void refreshImageCache(){
        for(int i = 0; i < 1; i++);
        refreshMapCache();
        BaseImageData baseImageDataInstance = new BaseImageData();
        baseImageDataInstance.pauseL();
    }

    /**
     * Pays for a full refreshSetting (8 pauseK) before runSqlStep.
     */
    public void refreshSqlDeep(){
        for(int i = 0; i < 3; i++);
        refreshSetting();
        ProSqlEntity proSqlEntityInstance = new ProSqlEntity();
        proSqlEntityInstance.runSqlStep();
    }

    public void refreshReport(){
        for(int i = 0; i < 3; i++);
        refreshSql();
        GenReportEntity genReportEntityInstance = new GenReportEntity();
        genReportEntityInstance.runLayoutPass();
    }

    /**
     * Four levels deep: refreshBaseData → refreshMessage → refreshBaseFlow → refreshSql. Order is
     * runSqlCycle, pauseI, runMapChain, pauseI, orderImages.
     */
    public void refreshImageData(){
        for(int i = 0; i < 2; i++);
        refreshBaseData();
        BaseImageData baseImageDataInstance = new BaseImageData();
        baseImageDataInstance.orderImages();
    }

    public void refreshBaseData(){
        for(int i = 0; i < 4; i++);
        refreshMessage();
        BaseAppData baseAppDataInstance = new BaseAppData();
        baseAppDataInstance.pauseI();
    }

    public void refreshProfileEntity(){
        for(int i = 0; i < 5; i++);
        refreshSearch();
        AppProfileEntity appProfileEntityInstance = new AppProfileEntity();
        appProfileEntityInstance.idleFive();
    }

    public void refreshLayoutData(){
        for(int i = 0; i < 3; i++);
        refreshSearch();
        ProLayoutEntity proLayoutEntityInstance = new ProLayoutEntity();
        proLayoutEntityInstance.refreshMediaLayout();
    }

    /**
     * Order is runSqlCycle, pauseI, then syncReportCache.
     */
    public void refreshSettingData(){
        for(int i = 0; i < 4; i++);
        refreshBaseFlow();
        ProSettingData proSettingDataInstance = new ProSettingData();
        proSettingDataInstance.syncReportCache();
    }

    public void refreshMessage(){
        for(int i = 0; i < 2; i++);
        refreshBaseFlow();
        ExtMessageData extMessageDataInstance = new ExtMessageData();
        extMessageDataInstance.runMapChain();
    }

    /**
     * Entry to the syncReport chain used by syncSearch, syncProfile and refreshMapData.
     */
    public void refreshAuxData(){
        for(int i = 0; i < 1; i++);
        refreshAuxSql();
        GenReportEntity genReportEntityInstance = new GenReportEntity();
        genReportEntityInstance.idleReportC();
    }

    public void waitLonger(){
        for(int i = 0; i < 5; i++);
    }

    /**
     * Shares refreshImageCache's full refreshMapCache prefix but finishes with runReportCycle.
     */
    public void refreshMapReport(){
        for(int i = 0; i < 2; i++);
        refreshMapCache();
        GenReportEntity genReportEntityInstance = new GenReportEntity();
        genReportEntityInstance.runReportCycle();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Every method from here to the end of the class only adds one to callSteps. The field starts
     * at 0 by Java default and wraps to a negative value after 2^31−1 increments.
     */
    public void applyMatchFilter() {
        callSteps++;
    }

    public void applyMatchLayout() {
        callSteps++;
    }

    public void buildMatchReport() {
        callSteps++;
    }

    public void buildMatchSummary() {
        callSteps++;
    }

    public void cacheMatchEntity() {
        callSteps++;
    }

    public void cacheMatchSession() {
        callSteps++;
    }

    public void clearMatchEvents() {
        callSteps++;
    }

    public void filterMatches() {
        callSteps++;
    }

    public void flushMatchCache() {
        callSteps++;
    }

    public void loadMatchAudio() {
        callSteps++;
    }

    public void loadMatchContacts() {
        callSteps++;
    }

    public void loadMatchImages() {
        callSteps++;
    }

    public void loadMatchPlayers() {
        callSteps++;
    }

    public void loadMatchScores() {
        callSteps++;
    }

    public void loadMatchTeams() {
        callSteps++;
    }

    public void loadMatchVenue() {
        callSteps++;
    }

    public void loadMatchVideos() {
        callSteps++;
    }

    public void prepareMatchQuery() {
        callSteps++;
    }

    public void queryMatch() {
        callSteps++;
    }

    public void refreshAppState() {
        callSteps++;
    }

    public void refreshAuthStatus() {
        callSteps++;
    }

    public void refreshContactState() {
        callSteps++;
    }

    public void refreshLocationData() {
        callSteps++;
    }

    public void refreshMatchData() {
        callSteps++;
    }

    public void refreshMatchList() {
        callSteps++;
    }

    public void refreshMatchMedia() {
        callSteps++;
    }

    public void refreshMatchState() {
        callSteps++;
    }

    public void refreshNotify() {
        callSteps++;
    }

    public void refreshPlayerCache() {
        callSteps++;
    }

    public void refreshProfileInfo() {
        callSteps++;
    }

    public void refreshReportData() {
        callSteps++;
    }

    public void refreshStyleData() {
        callSteps++;
    }

    public void refreshUserState() {
        callSteps++;
    }

    public void reloadProfileData() {
        callSteps++;
    }

    public void resetMatchTimer() {
        callSteps++;
    }

    public void runMatchQuery() {
        callSteps++;
    }

    public void sortMatchList() {
        callSteps++;
    }

    public void sortMatchOrders() {
        callSteps++;
    }

    public void syncMatchData() {
        callSteps++;
    }

    public void syncMatchOrder() {
        callSteps++;
    }

    public void syncMatchState() {
        callSteps++;
    }

    public void syncSettingsPlaceholder() {
        callSteps++;
    }

    public void updateMatchInfo() {
        callSteps++;
    }

    public void updateMatchModel() {
        callSteps++;
    }

    public void updateMatchStatus() {
        callSteps++;
    }

    public void warmUpMatchData() {
        callSteps++;
    }
}
