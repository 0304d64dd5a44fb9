/*
 * Holds fixed int code fields and, for most methods, a counted loop with an empty body, an
 * optional sibling call, and then a call on a freshly created object of another class. Many
 * methods call their sibling and helper twice, so counts multiply along chains: one
 * runReportCheck, for example, reaches runMapRefresh four times. The activity uses runMapRefresh,
 * runManagerSync and runSocketCheck, and CoreDetailEntity uses runAppReportCheck. The idleWait
 * methods and idleHold only loop, and the last nine methods only bump a static counter.
 */
package com.valnetra.sports.user.data;

public class CoreGroupData {
    int groupCodeA = 12;
    int groupCodeB = 99;
    int groupCodeC = 96;
    int groupCodeD = 28;
    int groupCodeE = 72;
    int groupCodeF = 1;
    int groupCodeG = 19;
    int groupCodeH = 72;
    int groupCodeI = 51;
    int groupCodeJ = 54;
    int groupCodeK = 87;
    int groupCodeL = 70;
    int groupCodeM = 21;

    public void init() {
    }

    /**
     * Called directly by the activity and twice per runSettingCheck. idleWaitD changes nothing, so
     * the effect is one CoreMapEntity idleLoopSeven.
     */
    public void runMapRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        idleWaitD();
        new CoreMapEntity().idleLoopSeven();
    }

    /**
     * Two XmManagerEntity runVideoCycle calls per call, each on its own new object;
     * runCacheRefresh runs this twice, giving four.
     */
    public void runManagerSync() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitA();
        new XmManagerEntity().runVideoCycle();
        idleWaitA();
        new XmManagerEntity().runVideoCycle();
    }

    public void runCacheSync() {
        for (int i = 0; i < 2; i++) {
        }
        new AuxCacheEntity().pollRemoteState();
        new AuxCacheEntity().pollRemoteState();
    }

    public void runCacheRefresh() {
        for (int i = 0; i < 3; i++) {
        }
        runManagerSync();
        new AuxCacheEntity().refreshCacheState();
        runManagerSync();
        new AuxCacheEntity().refreshCacheState();
    }

    /**
     * Runs runSettingCheck twice, and each of those runs runMapRefresh twice and GenSettingData
     * runHelpLoop twice. One call gives four idleLoopSeven, four runHelpLoop and two ProReportData
     * loadReportSummary calls.
     */
    public void runReportCheck() {
        for (int i = 0; i < 2; i++) {
        }
        runSettingCheck();
        new ProReportData().loadReportSummary();
        runSettingCheck();
        new ProReportData().loadReportSummary();
    }

    /**
     * runHelpCheck reaches GenViewEntity syncReports through runViewCheck, then CoreHelpData
     * syncAppSearch. Done twice, that gives two of each plus two AuxUserEntity runVipCacheBack
     * calls.
     */
    public void runUserCheck() {
        for (int i = 0; i < 4; i++) {
        }
        runHelpCheck();
        new AuxUserEntity().runVipCacheBack();
        runHelpCheck();
        new AuxUserEntity().runVipCacheBack();
    }

    /**
     * Used twice by CoreDetailEntity.runGroupCheck and once by runDbVerify. It ends in one
     * AppReportEntity idleResultPass.
     */
    public void runAppReportCheck() {
        for (int i = 0; i < 4; i++) {
        }
        idleWaitE();
        new AppReportEntity().idleResultPass();
    }

    public void runOrderCheck() {
        for (int i = 0; i < 4; i++) {
        }
        idleWaitD();
        new ProOrderEntity().queueOrderTask();
        idleWaitD();
        new ProOrderEntity().queueOrderTask();
    }

    /**
     * Used by the activity: runEntityCheck calls ProEntityData pingEntityTwice, and then
     * BaseSocketData spinD runs.
     */
    public void runSocketCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runEntityCheck();
        new BaseSocketData().spinD();
    }

    public void runHelpCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runViewCheck();
        new CoreHelpData().syncAppSearch();
    }

    /**
     * The deepest fan-out here: two runFileRefresh calls, each with two runAudioRefresh and two
     * pollServerStatus calls. That gives four ProAudioEntity runSocketBPass, four XmFileEntity
     * pollServerStatus and two AppImageData loadExtHtml calls.
     */
    public void runImageCheck() {
        for (int i = 0; i < 3; i++) {
        }
        runFileRefresh();
        new AppImageData().loadExtHtml();
        runFileRefresh();
        new AppImageData().loadExtHtml();
    }

    public void runManagerRefresh() {
        for (int i = 0; i < 2; i++) {
        }
        runAdapterCheck();
        new CoreManagerEntity().refreshManagerState();
    }

    public void runViewCheck() {
        for (int i = 0; i < 4; i++) {
        }
        idleWaitA();
        new GenViewEntity().syncReports();
    }

    /**
     * Two runEntityPass calls, each ending in ProEntityData relayEntityData, alternate with two
     * AuxDbEntity saveDbRecord calls. runXmReportCheck and runSearchCheck both start with this
     * full pass.
     */
    public void runDbPass() {
        for (int i = 0; i < 1; i++) {
        }
        runEntityPass();
        new AuxDbEntity().saveDbRecord();
        runEntityPass();
        new AuxDbEntity().saveDbRecord();
    }

    public void runXmReportCheck() {
        for (int i = 0; i < 5; i++) {
        }
        runDbPass();
        new XmReportData().reportAppEntity();
    }

    public void runEntityCheck() {
        for (int i = 0; i < 5; i++) {
        }
        idleWaitB();
        new ProEntityData().pingEntityTwice();
    }

    public void runAdapterCheck() {
        for (int i = 0; i < 3; i++) {
        }
        idleWaitB();
        new ModAdapterData().syncAuxUsers();
    }

    public void runSettingCheck() {
        for (int i = 0; i < 5; i++) {
        }
        runMapRefresh();
        new GenSettingData().runHelpLoop();
        runMapRefresh();
        new GenSettingData().runHelpLoop();
    }

    public void runFileRefresh() {
        for (int i = 0; i < 4; i++) {
        }
        runAudioRefresh();
        new XmFileEntity().pollServerStatus();
        runAudioRefresh();
        new XmFileEntity().pollServerStatus();
    }

    public void runAudioRefresh() {
        for (int i = 0; i < 4; i++) {
        }
        new ProAudioEntity().runSocketBPass();
    }

    /**
     * runCacheSync polls two new AuxCacheEntity objects before CorePrivacyEntity idleLoopSixteen.
     */
    public void runPrivacyCheck() {
        for (int i = 0; i < 2; i++) {
        }
        runCacheSync();
        new CorePrivacyEntity().idleLoopSixteen();
    }

    public void runEntityPass() {
        for (int i = 0; i < 5; i++) {
        }
        new ProEntityData().relayEntityData();
    }

    public void runSearchSweep() {
        for (int i = 0; i < 3; i++) {
        }
        idleWaitC();
        new AppSearchEntity().runSearchPass();
    }

    public void runSearchCheck() {
        for (int i = 0; i < 1; i++) {
        }
        runDbPass();
        new AppSearchEntity().searchAppItems();
    }

    public void runGraphSweep() {
        for (int i = 0; i < 2; i++) {
        }
        new GenGraphEntity().waitOneSpin();
    }

    /**
     * runOrderCheck queues two ProOrderEntity tasks before BaseSocketData pollHtml.
     */
    public void runSocketSweep() {
        for (int i = 0; i < 5; i++) {
        }
        runOrderCheck();
        new BaseSocketData().pollHtml();
    }

    /**
     * idleHold and idleWaitA to idleWaitE loop a fixed count with empty bodies and change no
     * state.
     */
    public void idleHold() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleWaitA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleWaitB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleWaitC() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleWaitD() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleWaitE() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runDbVerify() {
        for (int i = 0; i < 4; i++) {
        }
        runAppReportCheck();
        new AuxDbEntity().queryDbRows();
    }

    /**
     * Static, so shared by all instances; the nine methods below only increment it.
     */
    private static int fillerCalls;

    public void runGroupLoad() {
        fillerCalls++;
    }

    public void syncGroup() {
        fillerCalls++;
    }

    public void mergeGroup() {
        fillerCalls++;
    }

    public void resetGroup() {
        fillerCalls++;
    }

    public void prepareGroup() {
        fillerCalls++;
    }

    public void loadGroup() {
        fillerCalls++;
    }

    public void validateGroup() {
        fillerCalls++;
    }

    public void sortGroup() {
        fillerCalls++;
    }

    public void flushGroup() {
        fillerCalls++;
    }
}
