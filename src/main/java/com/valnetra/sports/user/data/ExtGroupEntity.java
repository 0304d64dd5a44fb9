/*
 * Fixed call trees through other classes in this package. Each chain method counts through an
 * empty loop, calls a spin method or a lower chain here, and then calls a method on a newly
 * created object of another class, sometimes repeating that pair. The chains nest deeply, so one
 * top-level call multiplies into many lower calls. The only state changed here is a static counter
 * bumped by validateOrderPass.
 */
package com.valnetra.sports.user.data;

public class ExtGroupEntity {
    int weightA = 27;
    int weightB = 36;
    int weightC = 71;
    int weightD = 26;
    int weightE = 97;
    int weightF = 91;
    int weightG = 70;
    int weightH = 35;
    int weightI = 5;
    int weightJ = 67;
    int weightK = 68;

    public void runSearchChain() {
        for (int i = 0; i < 1; i++) {}
        spinOne();
        new ProSearchData().runSearchDataPass();
        spinOne();
        new ProSearchData().runSearchDataPass();
    }
    public void runMessageChain() {
        for (int i = 0; i < 5; i++) {}
        // One message chain gives one runSearchChain, which means two ProSearchData passes,
        // followed by one runManagerBatch.
        runSearchChain();
        new VipMessageData().runManagerBatch();
    }
    public void runSearchRound() {
        for (int i = 0; i < 3; i++) {}
        // Two message chains give four runSearchDataPass calls in total, interleaved with two
        // runSearchEntityPass calls.
        runMessageChain();
        new ProSearchEntity().runSearchEntityPass();
        runMessageChain();
        new ProSearchEntity().runSearchEntityPass();
    }
    public void runClientChain() {
        for (int i = 0; i < 2; i++) {}
        // runPayChain goes through runOrderChain and spinFive, so this method makes two
        // runOrderPass calls and two runProSearchPair calls.
        runPayChain();
        new VipClientData().syncSocketRound();
        runPayChain();
        new VipClientData().syncSocketRound();
    }
    public void runOrderChain() {
        for (int i = 0; i < 1; i++) {}
        spinFive();
        new ProOrderEntity().runOrderPass();
    }
    public void runAppReportChain() {
        for (int i = 0; i < 5; i++) {}
        spinTwo();
        new AppReportEntity().syncManagerBatch();
    }
    public void runReportChain() {
        for (int i = 0; i < 1; i++) {}
        runOrderChain();
        new XmReportData().reportGenResults();
        runOrderChain();
        new XmReportData().reportGenResults();
    }
    public void runPayChain() {
        for (int i = 0; i < 1; i++) {}
        runOrderChain();
        new AuxPayEntity().runProSearchPair();
    }
    public void runSocketChain() {
        for (int i = 0; i < 1; i++) {}
        runFeedbackChain();
        new BaseSocketData().spinB();
    }
    public void runFeedbackChain() {
        for (int i = 0; i < 1; i++) {}
        // runConfigChain and runSocketChain both enter through this method, so each of them ends
        // with one runOrderPass and one runProSearchPair before its own call.
        runPayChain();
        new ExtFeedbackEntity().runCacheRecordPass();
    }
    public void runGraphChain() {
        for (int i = 0; i < 3; i++) {}
        runHtmlChain();
        new GenGraphEntity().waitOneSpin();
    }
    public void runConfigChain() {
        for (int i = 0; i < 3; i++) {}
        runFeedbackChain();
        new AppConfigEntity().runConfigPass();
    }
    public void runCacheChain() {
        for (int i = 0; i < 1; i++) {}
        // Tracing down: 2 graph chains give 2 html chains, which give 4 search rounds, 8 message
        // chains and 16 runSearchDataPass calls, plus 4 runClientRound calls on ExtHtmlData.
        runGraphChain();
        new AuxCacheEntity().warmLayoutPool();
        runGraphChain();
        new AuxCacheEntity().warmLayoutPool();
    }
    public void runHtmlChain() {
        for (int i = 0; i < 2; i++) {}
        runSearchRound();
        new ExtHtmlData().runClientRound();
        runSearchRound();
        new ExtHtmlData().runClientRound();
    }
    public void callAudioChain() {
        for (int i = 0; i < 2; i++) {}
        runSearchRound();
        new ProAudioEntity().runUserPass();
        runSearchRound();
        new ProAudioEntity().runUserPass();
    }
    public void spinOne() {
        for (int i = 0; i < 1; i++) {}
    }
    public void spinTwo() {
        for (int i = 0; i < 2; i++) {}
    }
    public void spinThree() {
        for (int i = 0; i < 3; i++) {}
    }
    public void idleThree() {
        for (int i = 0; i < 3; i++) {}
    }
    public void spinFive() {
        for (int i = 0; i < 5; i++) {}
    }
    public void init() {
    }

    /**
     * This counter is static, so every instance increments the same count. It is an int and wraps
     * negative after Integer.MAX_VALUE calls.
     */
    private static int fillerCalls;

    public void validateOrderPass() {
        fillerCalls++;
    }
}
