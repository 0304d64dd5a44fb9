/*
 * Empty counted loops lead into calls on newly made objects of other data classes, and a second
 * group of methods only adds one to a private per-instance counter. The chain methods leave this
 * object's state unchanged. layoutFlush, appMatchSync and browserSync form a shared base:
 * helperRefresh and imageFlush call layoutFlush, managerSync calls imageFlush, notifyFlush calls
 * managerSync, and sqlRefresh calls notifyFlush, so the counts multiply along that path. No method
 * needs another to have run first.
 */
package com.valnetra.sports.baselib.data;

// Methods here only run empty loops and call each other or other data classes.
public class BaseAppData {
    public void init() {}

    int cacheSize = 28;
    int maxDepth = 65;
    int pageCount = 54;
    int tickRate = 80;
    int bucketCount = 65;
    int retryBackoff = 41;
    int hopCount = 24;
    int verbosity = 8;
    int revision = 1;
    int idleLimit = 90;

    public void matchRefresh() {
        for (int k = 0; k < 1; k++) {
        }
        pauseK();
        new AppMatchEntity().refreshMapCache();
        pauseK();
        new AppMatchEntity().refreshMapCache();
    }
    /**
     * The two layoutFlush calls give four syncMatchCheck calls and four refreshSettingData calls,
     * plus two refreshMainLayout calls, interleaved with two sqlBvChain calls.
     */
    public void helperRefresh() {
        for (int k = 0; k < 3; k++) {
        }
        layoutFlush();
        new ProHelperEntity().sqlBvChain();
        layoutFlush();
        new ProHelperEntity().sqlBvChain();
    }
    public void appMatchSync() {
        for (int k = 0; k < 1; k++) {
        }
        browserSync();
        new AppMatchEntity().refreshSettingData();
        browserSync();
        new AppMatchEntity().refreshSettingData();
    }
    /**
     * managerSync runs twice, and each runs imageFlush once and layoutFlush once. The result is
     * four syncMatchCheck, two runOrderChain, two refreshPrivacyState and two idleLoopFiveA calls.
     */
    public void notifyFlush() {
        for (int k = 0; k < 5; k++) {
        }
        managerSync();
        new XmNotifyEntity().idleLoopFiveA();
        managerSync();
        new XmNotifyEntity().idleLoopFiveA();
    }
    /**
     * resultFlush runs helperFlush, which makes one browserSync and one styleChain call, and then
     * runResultStep. One imageRefresh therefore gives two syncMatchCheck, two styleChain, two
     * runResultStep and two recurseTerms calls.
     */
    public void imageRefresh() {
        for (int k = 0; k < 3; k++) {
        }
        resultFlush();
        new ExtImageData().recurseTerms();
        resultFlush();
        new ExtImageData().recurseTerms();
    }
    /**
     * The single notifyFlush reaches four syncMatchCheck calls by going through two managerSync,
     * two imageFlush and two appMatchSync calls. All of these finish before refreshSqlState.
     */
    public void sqlRefresh() {
        for (int k = 0; k < 4; k++) {
        }
        notifyFlush();
        new ProSqlEntity().refreshSqlState();
    }
    public void pauseH() {
        for (int k = 0; k < 4; k++) {
        }
    }
    public void helperFlush() {
        for (int k = 0; k < 1; k++) {
        }
        browserSync();
        new ProHelperEntity().styleChain();
    }
    public void runStyleChain() {
        for (int k = 0; k < 5; k++) {
        }
        new ExtStyleData().runResultChain();
    }
    public void pauseI() {
        for (int k = 0; k < 4; k++) {
        }
    }
    public void pauseTwo() {
        for (int k = 0; k < 1; k++) {
        }
    }

    /**
     * appMatchSync makes two syncMatchCheck calls and two refreshSettingData calls, and these come
     * before the one runAuxExtChain call.
     */
    public void imageBuild() {
        for (int k = 0; k < 3; k++) {
        }
        appMatchSync();
        new ExtImageData().runAuxExtChain();
    }

    public void resultFlush() {
        for (int k = 0; k < 3; k++) {
        }
        helperFlush();
        new GenResultData().runResultStep();
    }

    public void browserSync() {
        for (int k = 0; k < 4; k++) {
        }
        pauseH();
        new ModBrowserData().syncMatchCheck();
    }

    public void layoutFlush() {
        for (int k = 0; k < 5; k++) {
        }
        // appMatchSync runs browserSync twice. One layoutFlush then makes
        // two syncMatchCheck and two refreshSettingData calls before refreshMainLayout.
        appMatchSync();
        new ProLayoutEntity().refreshMainLayout();
    }

    public void managerSync() {
        for (int k = 0; k < 2; k++) {
        }
        imageFlush();
        new ProManagerData().refreshPrivacyState();
    }

    public void appRefresh() {
        for (int k = 0; k < 1; k++) {
        }
        pauseK();
        new ProAppEntity().refreshSettingsChain();
    }

    public void resultBuild() {
        for (int k = 0; k < 2; k++) {
        }
        pauseI();
        new GenResultData().runMainSearchResult();
    }

    public void imageFlush() {
        for (int k = 0; k < 5; k++) {
        }
        layoutFlush();
        new ExtImageData().runOrderChain();
    }

    public void pauseK() {
        for (int k = 0; k < 5; k++) {
        }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to callSteps and does nothing else. The same holds for each of the eight counter
     * methods from configRefresh to syncWidgetState, which all feed one per-instance int that
     * wraps after Integer.MAX_VALUE increments.
     */
    public void configRefresh() {
        callSteps++;
    }

    public void pauseBrief() {
        callSteps++;
    }

    public void refreshAppState() {
        callSteps++;
    }

    public void refreshLayoutCache() {
        callSteps++;
    }

    public void runAppCheck() {
        callSteps++;
    }

    public void syncBaseState() {
        callSteps++;
    }

    public void syncQueueData() {
        callSteps++;
    }

    public void syncWidgetState() {
        callSteps++;
    }
}
