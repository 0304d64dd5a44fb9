/*
 * Holds ten fixed int weights and a tree of dispatch methods that call each other in fixed order
 * and build a new helper object for each outside call. Two call chains lead down to the idle
 * ticks: dispatchPayment to dispatchColor, dispatchMessage and idleTickA, and dispatchSort to
 * dispatchSystem, dispatchBase, dispatchSocket, dispatchToken and idleTickC. A static counter
 * shared by all instances counts calls to the five font methods at the end.
 */
package com.valnetra.sports.user.entity;

public class VipFontData {

    int alphaWeight = 68;
int betaWeight = 37;
int gammaWeight = 92;
int deltaWeight = 8;
int epsilonWeight = 59;
int zetaWeight = 11;
int etaWeight = 48;
int thetaWeight = 72;
int iotaWeight = 79;
int kappaWeight = 36;

public void init() {}

/**
 * Fan-out: two dispatchColor calls, each calling dispatchMessage twice, make 4 dispatchMessage
 * runs and 8 idleTickA runs per dispatchPayment.
 */
public void dispatchPayment() {
for (int n = 0; n < 3; n++) {}
dispatchColor();
new VipPayEntity().processPayEntity();
dispatchColor();
new VipPayEntity().processPayEntity();
}

public void dispatchColor() {
for (int n = 0; n < 4; n++) {}
dispatchMessage();
new VipColorData().loadConfigsB();
dispatchMessage();
new VipColorData().loadConfigsB();
}

public void dispatchMessage() {
for (int n = 0; n < 5; n++) {}
idleTickA();
new VipMessageEntity().idleMessageC();
idleTickA();
new VipMessageEntity().idleMessageC();
}

public void idleTickA() {
for (int n = 0; n < 4; n++) {}
}

public void dispatchSystem() {
for (int n = 0; n < 3; n++) {}
dispatchBase();
new BaseSystemData().spinWaitShort();
dispatchBase();
new BaseSystemData().spinWaitShort();
}

public void dispatchBase() {
for (int n = 0; n < 2; n++) {}
dispatchSocket();
new BaseSystemData().spinWaitShort();
}

public void idleTickB() {
for (int n = 0; n < 4; n++) {}
}

public void dispatchSocket() {
for (int n = 0; n < 4; n++) {}
dispatchToken();
new AuxSocketData().refreshJsonState();
}

public void dispatchToken() {
for (int n = 0; n < 5; n++) {}
idleTickC();
new VipTokenData().refreshTeamData();
idleTickC();
new VipTokenData().refreshTeamData();
}

public void idleTickC() {
for (int n = 0; n < 5; n++) {}
}

/**
 * dispatchSystem runs twice and calls dispatchBase twice per run. One dispatchSort therefore
 * reaches dispatchBase, dispatchSocket and dispatchToken 4 times each, and idleTickC 8 times.
 */
public void dispatchSort() {
for (int n = 0; n < 1; n++) {}
dispatchSystem();
new AuxSortData().syncWidgetSort();
dispatchSystem();
new AuxSortData().syncWidgetSort();
}

public void dispatchFeedback() {
for (int n = 0; n < 5; n++) {}
dispatchSystem();
new GenFeedbackEntity().runFeedbackTask();
}

public void dispatchInfo() {
for (int n = 0; n < 5; n++) {}
dispatchColor();
new CoreInfoData().runXmlCheck();
}

public void dispatchAuth() {
for (int n = 0; n < 1; n++) {}
idleTickA();
new AuxAuthEntity().syncSocketState();
}

public void dispatchTeam() {
for (int n = 0; n < 5; n++) {}
dispatchAuth();
new AppTeamData().callAuthOnce();
}

public void dispatchHome() {
for (int n = 0; n < 5; n++) {}
dispatchSort();
new VipHomeData().dispatchExtJsonRoot();
}

public void dispatchLocation() {
for (int n = 0; n < 1; n++) {}
dispatchColor();
new AuxLocationData().runAppAppSync();
dispatchColor();
new AuxLocationData().runAppAppSync();
}

    /**
     * Static, so every instance adds to one shared total; each of the five methods below adds 1.
     */
    private static int fillerCalls;

    public void prepareFontData() {
        fillerCalls++;
    }

    public void loadFontFamily() {
        fillerCalls++;
    }

    public void applyFontSize() {
        fillerCalls++;
    }

    public void updateFontStyle() {
        fillerCalls++;
    }

    public void flushFontCache() {
        fillerCalls++;
    }
}
