/*
 * Chains cache-refresh steps that call each other, building longer paths from short ones, and
 * create a new helper object for each outward call. The innermost shared step is
 * refreshNotifyChain, which the result, map-once and order paths all reach. refreshAppChain
 * crosses into ProAppEntity.syncLayoutSql, and ProAppEntity reaches refreshLayoutAuth here. The
 * last five methods only add to a private per-instance counter.
 */
package com.valnetra.sports.baselib.data;

public class ProCacheData {
    /**
     * Package-private per-instance values fixed by their initializers; no method of this class
     * changes them.
     */
    int ttlSeconds = 70; int maxEntries = 65; int sizeLimit = 98;
    int flushCount = 6; int refreshDelay = 16; int evictCount = 23;
    int loadBatch = 7; int warmupCount = 9; int hitLimit = 49;
    int readLimit = 1;
    public void init() {}
    public void refreshMediaTwice() {

        for (int i=0;i<3;i++){}
        warmUpCache(); new GenMediaEntity().runStyleSequence();
        warmUpCache(); new GenMediaEntity().runStyleSequence();
    }
    /**
     * Each refreshAppChain first runs refreshExtensionChain, refreshExtAuth and refreshLayoutAuth.
     * The map and terms-cache steps therefore come before runMatchMessageResult in both rounds.
     */
    public void refreshResultTwice() {

        for (int i=0;i<3;i++){}
        refreshAppChain(); new GenResultData().runMatchMessageResult();
        refreshAppChain(); new GenResultData().runMatchMessageResult();
    }
    public void refreshLayoutTwice() {

        for (int i=0;i<3;i++){}
        refreshResultChain(); new BaseLayoutData().runWrapperC();
        refreshResultChain(); new BaseLayoutData().runWrapperC();
    }
    /**
     * Example: refreshMediaTwice calls runStyleSequence twice and is itself called twice here. One
     * call therefore makes four runStyleSequence calls and two refreshReportSqlLayout calls.
     */
    public void refreshMediaLayout() {

        for (int i=0;i<2;i++){}
        refreshMediaTwice(); new ProLayoutEntity().refreshReportSqlLayout();
        refreshMediaTwice(); new ProLayoutEntity().refreshReportSqlLayout();
    }
    public void refreshImageChain() {

        for (int i=0;i<3;i++){}
        // Adds BaseImageData.pauseO after the full media-layout sequence of four style runs.
        refreshMediaLayout(); new BaseImageData().pauseO();
    }
    public void refreshExtensionChain() {

        for (int i=0;i<3;i++){}
        refreshExtAuth(); new ProExtensionData().refreshExtensionEntries();
    }
    public void spinCacheIdle() {

        for (int i=0;i<4;i++){}
    }
    public void refreshMapChain() {

        for (int i=0;i<2;i++){}
        refreshAppData(); new AuxMapData().syncMediaState();
    }
    public void refreshResultChain() {

        for (int i=0;i<3;i++){}
        // Runs the notify chain, then runMediaPass. refreshLayoutTwice repeats this pair twice
        // before each runWrapperC.
        refreshNotifyChain(); new GenResultData().runMediaPass();
    }
    public void refreshAppChain() {

        for (int i=0;i<5;i++){}
        refreshExtensionChain(); new ProAppEntity().syncLayoutSql();
    }
    public void refreshLayoutAuth() {

        for (int i=0;i<5;i++){}
        refreshMapChain(); new AppLayoutEntity().warmUpTermsCache();
    }
    public void refreshMapOnce() {

        for (int i=0;i<1;i++){}
        refreshNotifyChain(); new AuxMapData().syncProfileState();
    }
    public void refreshAppData() {

        for (int i=0;i<5;i++){}
        new BaseAppData().pauseI();
    }
    public void refreshMediaOnce() {

        for (int i=0;i<5;i++){}
        warmUpCache(); new GenMediaEntity().runLayoutStep();
    }
    public void refreshOrderOnce() {

        for (int i=0;i<5;i++){}
        refreshNotifyChain(); new AppOrderData().refreshOrderMainLayout();
    }
    public void warmUpCache() {

        for (int i=0;i<1;i++){}
    }
    public void refreshExtAuth() {

        for (int i=0;i<1;i++){}
        refreshLayoutAuth(); new GenAuthEntity().runSearchAuth();
    }
    public void refreshTermsChain() {

        for (int i=0;i<3;i++){}
        refreshExtAuth(); new AuxTermsData().pauseF();
    }
    public void refreshNotifyChain() {

        for (int i=0;i<3;i++){}
        refreshMediaOnce(); new XmNotifyEntity().idleLoopFiveA();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of these five methods adds one to callSteps, starting from zero on each new instance.
     */
    public void loadCacheEntries() {
        callSteps++;
    }

    public void processCache() {
        callSteps++;
    }

    public void refreshCacheState() {
        callSteps++;
    }

    public void syncCacheState() {
        callSteps++;
    }

    public void warmCacheEntries() {
        callSteps++;
    }
}
