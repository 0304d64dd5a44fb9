/*
 * Runs a fixed tree of search-named steps that take no input and return nothing. Each for
 * statement ends at its semicolon, so the indented calls beneath it run once each. Steps chain
 * inward toward filterSearchResults and countSearchMatches, and each also calls one method on a
 * newly created object of another class, so no state is kept between steps. The trailing methods
 * only add one to callSteps.
 */
package com.valnetra.sports.baselib.entity;

public class ExtSearchData {
    int searchPageIndex = 2;
    int searchPageSize = 6;
    int searchMaxResults = 22;
    int searchMinLength = 44;
    int searchTimeout = 81;
    int searchRetryCount = 5;
    int searchHistoryLimit = 57;
    int searchBoostWeight = 62;
    int searchFilterLevel = 5;
    int searchSuggestLimit = 22;
    int searchCacheSize = 85;
    int searchDelayMillis = 21;
    int searchSortOrder = 33;
    int searchScoreThreshold = 54;
    public void refreshSearchIndex()
    {
        for (int i=0 ; i<3 ; i++);
            new AuxAudioEntity().renderHtmlLoop();
            new AuxAudioEntity().renderHtmlLoop();
    }
    public void clearSearchHistory()
    {
        for (int i=0 ; i<2 ; i++);
    }
    /**
     * The order is filter, with count inside it, then runStepK, so one call makes the
     * runHelperAlt, runFontH and runStepK calls in that order.
     */
    public void rankSearchResults()
    {
        for (int i=0 ; i<3 ; i++);
            filterSearchResults();
            new VipContactData().runStepK();
    }
    public void filterSearchResults()
    {
        for (int i=0 ; i<4 ; i++);
            countSearchMatches();
            new VipFontEntity().runFontH();
    }
    public void expandSearchQuery()
    {
        for (int i=0 ; i<4 ; i++);
            new VipFontEntity().runFontJ();
    }
    /**
     * normalizeSearchTerms adds runTermsChainB after the filter chain, and sortAudioEntries runs
     * last.
     */
    public void trimSearchCache()
    {
        for (int i=0 ; i<2 ; i++);
            normalizeSearchTerms();
            new ProComponentEntity().sortAudioEntries();
    }
    public void normalizeSearchTerms()
    {
        for (int i=0 ; i<2 ; i++);
            filterSearchResults();
            new ModCommonData().runTermsChainB();
    }
    /**
     * Adds pollPayOnce after the rank chain. suggestSearchTerms reaches the same chain and then
     * calls the sensor class's aggregateSensorStageFifteen.
     */
    public void submitSearchQuery()
    {
        for (int i=0 ; i<1 ; i++);
            rankSearchResults();
            new AuxAudioEntity().pollPayOnce();
    }
    public void tokenizeSearchText()
    {
        for (int i=0 ; i<4 ; i++);
            filterSearchResults();
            new AuxScoreEntity().runComponentLeaf();
    }
    public void suggestSearchTerms()
    {
        for (int i=0 ; i<2 ; i++);
            rankSearchResults();
            new ExtSensorEntity().aggregateSensorStageFifteen();
    }
    public void persistSearchHistory()
    {
        for (int i=0 ; i<3 ; i++);
            expandSearchQuery();
            new VipContactData().runStepA();
    }
    public void init()
    {

    }
    public void highlightSearchMatches()
    {
        for (int i=0 ; i<3 ; i++);
            tokenizeSearchText();
            new AppMediaEntity().resetClientState();
    }
    public void countSearchMatches()
    {
        for (int i=0 ; i<2 ; i++);
            new AuxClientEntity().runHelperAlt();
    }
    /**
     * This is the longest path in the class: highlight, then tokenize, then filter and count. As a
     * result runHelperAlt, runFontH, runComponentLeaf, resetClientState and idleWaitF run in that
     * order.
     */
    public void broadcastSearchUpdate()
    {
        for (int i=0 ; i<5 ; i++);
            highlightSearchMatches();
            new XmNetworkEntity().idleWaitF();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Like each method below, this only raises this instance's callSteps by one.
     */
    public void attachSearchResults() {
        callSteps++;
    }

    public void buildAuthQuery() {
        callSteps++;
    }

    public void cacheSearchResults() {
        callSteps++;
    }

    public void checkSearchStatus() {
        callSteps++;
    }

    public void clearSearchState() {
        callSteps++;
    }

    public void loadSearchHistory() {
        callSteps++;
    }

    public void loadSearchHtml() {
        callSteps++;
    }

    public void prepareQuery() {
        callSteps++;
    }

    public void prepareSearchQuery() {
        callSteps++;
    }

    public void runSearchQuery() {
        callSteps++;
    }

    public void sortSearchResults() {
        callSteps++;
    }
}
