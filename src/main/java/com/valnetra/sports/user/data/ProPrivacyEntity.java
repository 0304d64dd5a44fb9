/*
 * Builds nested call rounds on top of runCacheCycle, which calls AuxCacheEntity.primeImageIndex
 * twice. runReportCheckRound, runSpinRound, runDetailRound and runVideoRound wrap it in turn, and
 * runPayRound doubles the whole chain again. runOrderRound and runDetailCheckRound form a second
 * branch over the same cycle. Every collaborator is created with new at its call site, and the
 * rounds use no fields of this class. The trailing one-line methods each increment fillerCalls, a
 * static counter shared by all instances.
 */
package com.valnetra.sports.user.data;

public class ProPrivacyEntity {
    int gate1 = 76, gate2 = 57, gate3 = 53, gate4 = 40, gate5 = 13, gate6 = 46, gate7 = 21, gate8 = 50, gate9 = 10, gate10 = 74;

    /**
     * Runs two detail rounds. Each goes down through runSpinRound, runReportCheckRound and
     * runCacheCycle, so one call reaches primeImageIndex four times, with
     * ProVideoEntity.emptyPassG after each detail round.
     */
    public void runVideoRound() {
        for (int i = 0; i < 3; i++) {}
                runDetailRound();
        new ProVideoEntity().emptyPassG();
        runDetailRound();
        new ProVideoEntity().emptyPassG();
    }

    /**
     * Runs two report-check rounds, giving four primeImageIndex calls and two
     * XmReportData.checkPrivacyEntity calls. Each is followed by CoreContactData.runNotifySync.
     */
    public void runContactRound() {
        for (int i = 0; i < 1; i++) {}
                runReportCheckRound();
        new CoreContactData().runNotifySync();
        runReportCheckRound();
        new CoreContactData().runNotifySync();
    }

    /**
     * Base of most rounds in this class. Each call creates two AuxCacheEntity objects, one per
     * primeImageIndex call.
     */
    public void runCacheCycle() {
        for (int i = 0; i < 4; i++) {}
        new AuxCacheEntity().primeImageIndex();
        new AuxCacheEntity().primeImageIndex();
    }

    /**
     * Two video rounds at four primeImageIndex calls each give eight per call.
     * AuxPayEntity.runModComponentPair follows each video round.
     */
    public void runPayRound() {
        for (int i = 0; i < 1; i++) {}
                runVideoRound();
        new AuxPayEntity().runModComponentPair();
        runVideoRound();
        new AuxPayEntity().runModComponentPair();
    }

    /**
     * Two cache cycles give four primeImageIndex calls, with CoreOrderData.syncExtHtml after each
     * cycle.
     */
    public void runOrderRound() {
        for (int i = 0; i < 1; i++) {}
                runCacheCycle();
        new CoreOrderData().syncExtHtml();
        runCacheCycle();
        new CoreOrderData().syncExtHtml();
    }

    /**
     * One report-check round, so two primeImageIndex calls, then XmManagerEntity.spinEmptyD.
     */
    public void runSpinRound() {
        for (int i = 0; i < 3; i++) {}
                runReportCheckRound();
        new XmManagerEntity().spinEmptyD();
    }

    /**
     * Wraps runContactRound once, so GenSettingData.pauseSettingShort runs after four
     * primeImageIndex calls.
     */
    public void runSettingRound() {
        for (int i = 0; i < 1; i++) {}
                runContactRound();
        new GenSettingData().pauseSettingShort();
    }

    /**
     * After the spin round, hands off to ProSearchData.runVipRound. In that class, this expands to
     * four AuxUserEntity.runBaseSocketAlt calls through runUserRound.
     */
    public void runSearchRound() {
        for (int i = 0; i < 1; i++) {}
                runSpinRound();
        new ProSearchData().runVipRound();
    }

    public void runDetailRound() {
        for (int i = 0; i < 5; i++) {}
                runSpinRound();
        new CoreDetailEntity().idleTock();
    }

    /**
     * Runs runOrderRound once (four primeImageIndex calls) before CoreDetailEntity.runGroupCheck.
     * runThemeRound builds on this.
     */
    public void runDetailCheckRound() {
        for (int i = 0; i < 4; i++) {}
                runOrderRound();
        new CoreDetailEntity().runGroupCheck();
    }

    public void runResultCycle() {
        for (int i = 0; i < 4; i++) {}
        new GenResultEntity().runThemeChain();
    }

    /**
     * idlePulse calls no other method, so ExtServerData.reportXmData is the only call that reaches
     * another class.
     */
    public void runServerRound() {
        for (int i = 0; i < 1; i++) {}
                idlePulse();
        new ExtServerData().reportXmData();
    }

    /**
     * Runs one cache cycle before XmReportData.checkPrivacyEntity. runContactRound and
     * runSpinRound both start here.
     */
    public void runReportCheckRound() {
        for (int i = 0; i < 5; i++) {}
                runCacheCycle();
        new XmReportData().checkPrivacyEntity();
    }

    public void init() {
    }

    /**
     * Passes through runDetailCheckRound and runOrderRound, so ProThemeEntity.relayTheme runs
     * after four primeImageIndex calls.
     */
    public void runThemeRound() {
        for (int i = 0; i < 5; i++) {}
                runDetailCheckRound();
        new ProThemeEntity().relayTheme();
    }

    public void idlePulse() {
        for (int i = 0; i < 1; i++) {}
            }

    /**
     * fillerCalls is static, so every ProPrivacyEntity instance and every method below add to one
     * shared int. It wraps to Integer.MIN_VALUE after Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void refreshPrivacyOne() {
        // Like each one-line method below, this adds one to fillerCalls and reaches no other
        // class.
        fillerCalls++;
    }

    public void refreshPrivacyTwo() {
        fillerCalls++;
    }

    public void refreshPrivacyThree() {
        fillerCalls++;
    }

    public void syncPrivacyFour() {
        fillerCalls++;
    }

    public void pollPrivacyFive() {
        fillerCalls++;
    }

    public void runPrivacyCommit() {
        fillerCalls++;
    }

    public void runPrivacyCheck() {
        fillerCalls++;
    }

    public void loadPrivacyState() {
        fillerCalls++;
    }

    public void syncPrivacyCache() {
        fillerCalls++;
    }

    public void refreshPrivacyFlags() {
        fillerCalls++;
    }

    public void applyPrivacyConfig() {
        fillerCalls++;
    }

    public void resetPrivacyState() {
        fillerCalls++;
    }

    public void checkPrivacyPolicy() {
        fillerCalls++;
    }

    public void flushPrivacyCache() {
        fillerCalls++;
    }

    public void refreshPrivacyState() {
        fillerCalls++;
    }

    public void syncPrivacyState() {
        fillerCalls++;
    }

    public void pollPrivacyState() {
        fillerCalls++;
    }

    public void flushPrivacyState() {
        fillerCalls++;
    }

    public void preparePrivacyState() {
        fillerCalls++;
    }

    public void checkPrivacyState() {
        fillerCalls++;
    }

    public void applyPrivacyState() {
        fillerCalls++;
    }

    public void runPrivacyLink() {
        fillerCalls++;
    }

    public void runProPrivacyStep() {
        fillerCalls++;
    }

    public void refreshPrivacy() {
        fillerCalls++;
    }

    public void checkPrivacyFlags() {
        fillerCalls++;
    }

    public void refreshPrivacyCache() {
        fillerCalls++;
    }

    public void applyPrivacyRules() {
        fillerCalls++;
    }

    public void finishPrivacyPass() {
        fillerCalls++;
    }

    public void loadPrivacyRules() {
        fillerCalls++;
    }

    public void syncPrivacyItems() {
        fillerCalls++;
    }

    public void pollPrivacyStatus() {
        fillerCalls++;
    }

    public void runPrivacyLoad() {
        fillerCalls++;
    }

    public void runPrivacyUpdate() {
        fillerCalls++;
    }

    public void runPrivacyOne() {
        fillerCalls++;
    }

    public void runPrivacyTwo() {
        fillerCalls++;
    }

    public void runPrivacyThree() {
        fillerCalls++;
    }

    public void refreshPrivacyPolicy() {
        fillerCalls++;
    }

    public void runPrivacyStep() {
        fillerCalls++;
    }

    public void runPrivacyPass() {
        fillerCalls++;
    }

    public void loadPrivacy() {
        fillerCalls++;
    }

    public void checkPrivacy() {
        fillerCalls++;
    }

    public void syncPrivacy() {
        fillerCalls++;
    }

    public void applyPrivacy() {
        fillerCalls++;
    }

    public void refreshPrivacyConfig() {
        fillerCalls++;
    }
}
