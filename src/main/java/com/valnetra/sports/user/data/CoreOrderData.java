/*
 * Routes order-related work into other data classes through short chains of its own poll and
 * refresh methods, each creating a fresh object for its downstream call. Three shared helpers,
 * refreshXmReportAlt, pollExtFeedback and pollAppConfig, begin most chains, and sync methods run
 * their helper-and-call pair twice. The long run of order-named methods at the end takes no input
 * and leaves the order settings untouched; each only adds one to a private static counter.
 */
package com.valnetra.sports.user.data;

public class CoreOrderData {

    int orderLimit = 36;
    int shelfLimit = 33;
    int shippingDays = 9;
    int refundWindow = 76;
    int taxRate = 6;
    int discountSteps = 80;
    int cartSize = 16;
    int invoiceBatch = 81;
    int holdMinutes = 50;
    int slotCount = 31;
    int couponSlots = 6;
    int payloadLimit = 97;
    int returnDays = 25;
    int auditDepth = 91;
    int packSize = 19;
    int courierSlots = 21;

    /**
     * Two passes of idleLoopThirteen, flushBaseSocket, then runProPrivacyStep, so each downstream
     * method runs twice.
     */
    public void syncProPrivacy() {
        for (int i = 0; i < 2; i++) {

        }
        refreshXmReportAlt();
        new ProPrivacyEntity().runProPrivacyStep();
        refreshXmReportAlt();
        new ProPrivacyEntity().runProPrivacyStep();
    }

    /**
     * runExtFeedbackStep and runAuxDbEntityPair alternate, two of each.
     */
    public void syncAuxUser() {
        for (int i = 0; i < 3; i++) {

        }
        pollExtFeedback();
        new AuxUserEntity().runAuxDbEntityPair();
        pollExtFeedback();
        new AuxUserEntity().runAuxDbEntityPair();
    }

    /**
     * Same pattern as syncAuxUser, with runGenResultRound as the second call.
     */
    public void syncExtHtml() {
        for (int i = 0; i < 5; i++) {

        }
        pollExtFeedback();
        new ExtHtmlData().runGenResultRound();
        pollExtFeedback();
        new ExtHtmlData().runGenResultRound();
    }

    public void idleLoopEleven() {
        for (int i = 0; i < 1; i++) {
        }

    }

    public void refreshProSearch() {
        for (int i = 0; i < 4; i++) {

        }
        refreshXmReportAlt();
        new ProSearchEntity().runProSearchStep();
    }

    public void idleLoopTwelve() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshAuxUserAlt() {
        for (int i = 0; i < 5; i++) {

        }
        idleLoopThirteen();
        new AuxUserEntity().runCoreMapAlt();
    }

    public void refreshVipClient() {
        for (int i = 0; i < 4; i++) {

        }
        pollAppConfig();
        new VipClientData().helpStep();
    }

    /**
     * The deepest chain here, whose calls land as flushBaseSocket, then runProSearchStep, then
     * waitFiveSpins.
     */
    public void refreshGenGraph() {
        for (int i = 0; i < 1; i++) {

        }
        refreshProSearch();
        new GenGraphEntity().waitFiveSpins();
    }

    public void refreshAppSearchAlt() {
        for (int i = 0; i < 5; i++) {

        }
        pollAppConfig();
        new AppSearchEntity().runAppSearchAlt();
    }

    public void init() {
    }

    /**
     * Shared by refreshVipClient and refreshAppSearchAlt; applyProTheme runs once per call, before
     * the caller's own step.
     */
    public void pollAppConfig() {
        for (int i = 0; i < 3; i++) {

        }
        new AppConfigEntity().applyProTheme();
    }

    public void idleLoopThirteen() {
        for (int i = 0; i < 3; i++) {
        }

    }

    /**
     * Reused by syncProPrivacy and refreshProSearch; one call means exactly one flushBaseSocket.
     */
    public void refreshXmReportAlt() {
        for (int i = 0; i < 4; i++) {

        }
        idleLoopThirteen();
        new XmReportData().flushBaseSocket();
    }

    public void pollExtFeedback() {
        for (int i = 0; i < 3; i++) {
        }
        new ExtFeedbackEntity().runExtFeedbackStep();
    }

    /**
     * Private and static, so all instances share it; 31 methods below add one each, none reads it,
     * and one step past Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
     */
    private static int fillerCalls;

    public void syncOrderCache() {
        fillerCalls++;
    }

    public void refreshOrderQueue() {
        fillerCalls++;
    }

    public void pollOrderState() {
        fillerCalls++;
    }

    public void refreshOrders() {
        fillerCalls++;
    }

    public void prepareOrders() {
        fillerCalls++;
    }

    public void cacheOrders() {
        fillerCalls++;
    }

    public void syncOrders() {
        fillerCalls++;
    }

    public void flushOrders() {
        fillerCalls++;
    }

    public void loadOrders() {
        fillerCalls++;
    }

    public void clearOrders() {
        fillerCalls++;
    }

    public void mergeOrders() {
        fillerCalls++;
    }

    public void validateOrders() {
        fillerCalls++;
    }

    public void trimOrders() {
        fillerCalls++;
    }

    public void resetOrders() {
        fillerCalls++;
    }

    public void commitOrders() {
        fillerCalls++;
    }

    public void sortOrders() {
        fillerCalls++;
    }

    public void countOrders() {
        fillerCalls++;
    }

    public void indexOrders() {
        fillerCalls++;
    }

    public void filterOrders() {
        fillerCalls++;
    }

    public void groupOrders() {
        fillerCalls++;
    }

    public void restoreOrders() {
        fillerCalls++;
    }

    /**
     * None of the numbered runCoreOrder methods calls another, so the order in which they are
     * called changes only the counter's running value.
     */
    public void runCoreOrderEight() {
        fillerCalls++;
    }

    public void runCoreOrderNine() {
        fillerCalls++;
    }

    public void runCoreOrderTwo() {
        fillerCalls++;
    }

    public void runCoreOrderSix() {
        fillerCalls++;
    }

    public void runCoreOrderSeven() {
        fillerCalls++;
    }

    public void runCoreOrderThree() {
        fillerCalls++;
    }

    public void runCoreOrderFour() {
        fillerCalls++;
    }

    public void runCoreOrderFive() {
        fillerCalls++;
    }

    public void runCoreOrderTen() {
        fillerCalls++;
    }

    public void runCoreOrderOne() {
        fillerCalls++;
    }
}
