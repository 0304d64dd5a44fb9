/*
 * Provides chained refresh routines. Each routine that does work counts through a local loop with
 * an empty body, calls another method of this class, then invokes one method on a newly built
 * helper from the same package; several run that pair twice. One chain goes from refreshAuxDb
 * through refreshGenViewOnce to GenViewEntity.spinDetails; another goes from refreshProSearch
 * through refreshXmReportStats, refreshProOrder and refreshModComponent. Integer fields keep their
 * starting values, and the trailing one-line methods bump a static counter.
 */
package com.valnetra.sports.user.data;

public class GenGraphEntity {
    /**
     * These are package-private values set at construction. No method here assigns them, so every
     * instance holds the same nineteen numbers.
     */
    int graphSlot1 = 78;
    int graphSlot2 = 85;
    int graphSlot3 = 96;
    int graphSlot4 = 59;
    int graphSlot5 = 81;
    int graphSlot6 = 13;
    int graphSlot7 = 41;
    int graphSlot8 = 45;
    int graphSlot9 = 11;
    int graphSlot10 = 6;
    int graphSlot11 = 74;
    int graphSlot12 = 54;
    int graphSlot13 = 97;
    int graphSlot14 = 71;
    int graphSlot15 = 8;
    int graphSlot16 = 32;
    int graphSlot17 = 32;
    int graphSlot18 = 71;
    int graphSlot19 = 80;

    public void refreshProVideo() {
        for (int tempLoopA = 0; tempLoopA < 1; tempLoopA++) {
        }
        waitFiveSpinsB();
        new ProVideoEntity().relayXtBaseSocket();
        waitFiveSpinsB();
        new ProVideoEntity().relayXtBaseSocket();
    }

    public void refreshCoreContact() {
        for (int tempLoopB = 0; tempLoopB < 4; tempLoopB++) {
        }
        // Two refreshAuxDb calls each run refreshGenViewOnce twice. One call here therefore yields
        // four spinDetails, four refreshAuxDbStatus and two runNotifySync calls.
        refreshAuxDb();
        new CoreContactData().runNotifySync();
        refreshAuxDb();
        new CoreContactData().runNotifySync();
    }

    public void refreshXmGridPair() {
        for (int tempLoopC = 0; tempLoopC < 2; tempLoopC++) {
        }
        refreshProSearch();
        new XmGridData().runAppReportCycle();
        refreshProSearch();
        new XmGridData().runAppReportCycle();
    }

    /**
     * refreshXmGridPair runs refreshProSearch twice, so each call here runs that full chain four
     * times. That includes four ModComponentEntity.runMessageChain calls.
     */
    public void refreshVipClientPair() {
        for (int tempLoopD = 0; tempLoopD < 3; tempLoopD++) {
        }
        refreshXmGridPair();
        new VipClientData().syncLocationVideoRound();
        refreshXmGridPair();
        new VipClientData().syncLocationVideoRound();
    }

    /**
     * Like refreshAuxCache, this doubles refreshCoreContact, so one call reaches spinDetails eight
     * times before the second syncPaymentRound.
     */
    public void refreshVipClientAlt() {
        for (int tempLoopE = 0; tempLoopE < 2; tempLoopE++) {
        }
        refreshCoreContact();
        new VipClientData().syncPaymentRound();
        refreshCoreContact();
        new VipClientData().syncPaymentRound();
    }

    public void refreshAuxDb() {
        for (int tempLoopF = 0; tempLoopF < 2; tempLoopF++) {
        }
        refreshGenViewOnce();
        new AuxDbEntity().refreshAuxDbStatus();
        refreshGenViewOnce();
        new AuxDbEntity().refreshAuxDbStatus();
    }

    public void refreshProAudio() {
        for (int tempLoopG = 0; tempLoopG < 1; tempLoopG++) {
        }
        refreshModComponent();
        new ProAudioEntity().idleOnePass();
        refreshModComponent();
        new ProAudioEntity().idleOnePass();
    }

    /**
     * Doubles refreshCoreContact, so a single call reaches spinDetails eight times and
     * runNotifySync four times, with hydrateConfigStore after each half.
     */
    public void refreshAuxCache() {
        for (int tempLoopH = 0; tempLoopH < 3; tempLoopH++) {
        }
        refreshCoreContact();
        new AuxCacheEntity().hydrateConfigStore();
        refreshCoreContact();
        new AuxCacheEntity().hydrateConfigStore();
    }

    public void refreshGenViewOnce() {
        for (int tempLoopI = 0; tempLoopI < 5; tempLoopI++) {
        }
        waitOneSpin();
        new GenViewEntity().spinDetails();
    }

    /**
     * The order per call is waitFourSpinsB, runMessageChain, refreshProOrderDetail,
     * reportVipMessages, then searchProSummary. Each nested step finishes before the next line
     * runs.
     */
    public void refreshProSearch() {
        for (int tempLoopJ = 0; tempLoopJ < 5; tempLoopJ++) {
        }
        refreshXmReportStats();
        new ProSearchData().searchProSummary();
    }

    public void waitFourSpins() {
        for (int tempLoopK = 0; tempLoopK < 4; tempLoopK++) {
        }
    }

    public void refreshProOrder() {
        for (int tempLoopL = 0; tempLoopL < 1; tempLoopL++) {
        }
        refreshModComponent();
        new ProOrderEntity().refreshProOrderDetail();
    }

    public void refreshVipManagerPass() {
        for (int tempLoopM = 0; tempLoopM < 3; tempLoopM++) {
        }
        refreshProSearch();
        new VipCacheData().runManagerSocketPass();
    }

    public void waitOneSpin() {
        for (int tempLoopN = 0; tempLoopN < 1; tempLoopN++) {
        }
    }

    public void refreshVipCacheAlt() {
        for (int tempLoopO = 0; tempLoopO < 4; tempLoopO++) {
        }
        refreshGenViewCycle();
        new VipCacheData().runGroupPass();
    }

    public void refreshGenViewAlt() {
        for (int tempLoopP = 0; tempLoopP < 1; tempLoopP++) {
        }
        refreshAuxCache();
        new GenViewEntity().searchProfiles();
    }

    /**
     * waitFourSpinsB only counts a local index to 3. ModComponentEntity.runMessageChain is
     * therefore the only outside call made here.
     */
    public void refreshModComponent() {
        for (int tempLoopQ = 0; tempLoopQ < 2; tempLoopQ++) {
        }
        waitFourSpinsB();
        new ModComponentEntity().runMessageChain();
    }

    /**
     * refreshAuxDb runs first, with its four spinDetails and two refreshAuxDbStatus calls, before
     * GenViewEntity.refreshMap.
     */
    public void refreshGenViewCycle() {
        for (int tempLoopR = 0; tempLoopR < 5; tempLoopR++) {
        }
        refreshAuxDb();
        new GenViewEntity().refreshMap();
    }

    public void refreshXmReportStats() {
        for (int tempLoopS = 0; tempLoopS < 4; tempLoopS++) {
        }
        refreshProOrder();
        new XmReportData().reportVipMessages();
    }

    public void waitFourSpinsB() {
        for (int tempLoopT = 0; tempLoopT < 4; tempLoopT++) {
        }
    }

    /**
     * The body is empty, so an instance needs no setup before its other methods are called.
     */
    public void init() {
    }

    public void refreshAuxDbAlt() {
        for (int tempLoopU = 0; tempLoopU < 5; tempLoopU++) {
        }
        refreshProOrder();
        new AuxDbEntity().syncAuxDbStatus();
    }

    public void waitFiveSpins() {
        for (int tempLoopV = 0; tempLoopV < 5; tempLoopV++) {
        }
    }

    public void waitFiveSpinsB() {
        for (int tempLoopW = 0; tempLoopW < 5; tempLoopW++) {
        }
    }

    public void waitTwoSpins() {
        for (int tempLoopX = 0; tempLoopX < 2; tempLoopX++) {
        }
    }

    /**
     * Goes through refreshGenViewAlt and so through refreshAuxCache. That makes it the deepest
     * entry point here: eight spinDetails calls precede searchProfiles and then arVipClient.
     */
    public void refreshProVideoAlt() {
        for (int tempLoopY = 0; tempLoopY < 5; tempLoopY++) {
        }
        refreshGenViewAlt();
        new ProVideoEntity().arVipClient();
    }

    public void refreshModVideo() {
        for (int tempLoopZ = 0; tempLoopZ < 5; tempLoopZ++) {
        }
        refreshAuxDb();
        new ModVideoEntity().loadLocationInfo();
    }

    /**
     * The field is static, so one count is shared by every instance of this class. Each one-line
     * method below adds one to it, wrapping to a negative value after Integer.MAX_VALUE
     * increments.
     */
    private static int fillerCalls;

    public void buildGraph() {
        fillerCalls++;
    }

    public void addNodes() {
        fillerCalls++;
    }

    public void addEdges() {
        fillerCalls++;
    }

    public void layoutGraph() {
        fillerCalls++;
    }

    public void clearGraph() {
        fillerCalls++;
    }

    public void runGraphStep() {
        fillerCalls++;
    }

    public void runGenGraphStep() {
        fillerCalls++;
    }

    public void runGraphPass() {
        fillerCalls++;
    }

    public void refreshGraphState() {
        fillerCalls++;
    }
}
