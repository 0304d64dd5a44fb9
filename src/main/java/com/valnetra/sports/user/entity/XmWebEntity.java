/*
 * Holds sixteen int fields set to fixed values in the constructor, plus public methods that mostly
 * start with an empty-bodied counted loop and then call other methods of this class and of other
 * classes in a fixed order. Many methods call a helper twice, so the calls multiply down each
 * chain. A static counter shared by all instances is raised by loadWebState.
 */
package com.valnetra.sports.user.entity;

public class XmWebEntity {
    int seedAlpha;
    int seedBravo;
    int seedCharlie;
    int seedDelta;
    int seedEcho;
    int seedFoxtrot;
    int seedGolf;
    int seedHotel;
    int seedIndia;
    int seedJuliet;
    int seedKilo;
    int seedLima;
    int seedMike;
    int seedNovember;
    int seedOscar;
    int seedPapa;

    /**
     * Assigns fixed values; no method of this class changes them afterwards.
     */
    public XmWebEntity() {
        seedAlpha = 0x1b;
        seedBravo = 0x0b;
        seedCharlie = 0x61;
        seedDelta = 0x46;
        seedEcho = 0x1f;
        seedFoxtrot = 0x16;
        seedGolf = 0x03;
        seedHotel = 0x1b;
        seedIndia = 0x51;
        seedJuliet = 0x2e;
        seedKilo = 0x4b;
        seedLima = 0x1a;
        seedMike = 0x62;
        seedNovember = 0x04;
        seedOscar = 0x55;
        seedPapa = 0x21;
    }

    /**
     * Has an empty body, so calling it before other methods changes no state.
     */
    public void init() {
    }
    public void refreshMessageTwice() {
        // Alternates refreshAuthTwice with a new VipMessageEntity call, twice each, so
        // refreshColorEmpty is reached 16 times: 2 auth calls times 8.
        for (int __loop = 0; __loop < 5; __loop++) {} refreshAuthTwice();
new VipMessageEntity().syncProVideoAlt();
refreshAuthTwice();
new VipMessageEntity().syncProVideoAlt();

    }

public void refreshPayChain() {
        for (int __loop = 0; __loop < 5; __loop++) {}
// Each call uses a new VipPayEntity instance, so nothing is shared between the two syncAuxAuthPay
// calls.
new VipPayEntity().syncAuxAuthPay();
new VipPayEntity().syncAuxAuthPay();

    }

public void refreshPlayerTwice() {
        // Runs refreshMessageTwice twice, reaching refreshColorEmpty 32 times in total.
        for (int __loop = 0; __loop < 1; __loop++) {} refreshMessageTwice();
new AuxPlayerData().refreshPlayerState();
refreshMessageTwice();
new AuxPlayerData().refreshPlayerState();

    }

public void refreshPayOnce() {
        // Goes through refreshProfileTwice, so a single call still reaches refreshColorEmpty four
        // times.
        for (int __loop = 0; __loop < 1; __loop++) {} refreshProfileTwice();
new VipPayEntity().syncAuxSocketPay();

    }

public void refreshAuthOnce() {
        for (int __loop = 0; __loop < 3; __loop++) {} refreshFontChain();
new AuxAuthEntity().delayOnce();

    }

public void refreshColorOnce() {
        for (int __loop = 0; __loop < 1; __loop++) {} refreshPayOnce();
new VipColorData().loadDeviceEntity();

    }

public void refreshMessageEntityTwice() {
        // The deepest chain here: 2 refreshPlayerTwice times 2 refreshMessageTwice times 2
        // refreshAuthTwice times 2 refreshFontChain times 2 refreshAppChain times 2
        // refreshColorEmpty gives 64 refreshColorEmpty calls.
        for (int __loop = 0; __loop < 5; __loop++) {} refreshPlayerTwice();
new VipMessageEntity().idleMessageE();
refreshPlayerTwice();
new VipMessageEntity().idleMessageE();

    }

public void refreshResultChain() {
        for (int __loop = 0; __loop < 2; __loop++) {} refreshResultPairB();
new GenWidgetData().pulseModResult();

    }

public void refreshAppChain() {
        for (int __loop = 0; __loop < 3; __loop++) {} refreshColorChain();
new AppAppEntity().runVideoBatch();

    }

public void refreshVipTwice() {
        for (int __loop = 0; __loop < 3; __loop++) {} refreshPayTriple();
new ExtJsonEntity().writeLogThrice();
refreshPayTriple();
new ExtJsonEntity().writeLogThrice();

    }

public void refreshResultOnce() {
        // Runs refreshVipTwice, which calls refreshPayTriple twice, so refreshPayChain and its two
        // syncAuxAuthPay calls each run twice.
        for (int __loop = 0; __loop < 4; __loop++) {} refreshVipTwice();
new AuxResultData().refreshResultState();

    }

public void refreshColorEmpty() {
        // A leaf of this class: it calls nothing, and every color chain here ends at it.
        for (int __loop = 0; __loop < 5; __loop++) {}
    }

public void refreshProfileTwice() {
        // Two refreshAppChain calls, each reaching refreshColorChain once and refreshColorEmpty
        // twice, give 4 refreshColorEmpty and 4 resetModels calls per run.
        for (int __loop = 0; __loop < 2; __loop++) {} refreshAppChain();
new ProInfoEntity().cameraRelayTwice();
refreshAppChain();
new ProInfoEntity().cameraRelayTwice();

    }

public void refreshAuthTwice() {
        // Two refreshFontChain calls, each through refreshProfileTwice, so one run reaches
        // refreshColorEmpty 8 times.
        for (int __loop = 0; __loop < 4; __loop++) {} refreshFontChain();
new AuxAuthEntity().relayWebEntity();
refreshFontChain();
new AuxAuthEntity().relayWebEntity();

    }

public void refreshCameraOnce() {
        for (int __loop = 0; __loop < 1; __loop++) {} refreshResultChain();
new VipColorData().loadConfigsB();

    }

public void refreshFontChain() {
        for (int __loop = 0; __loop < 4; __loop++) {} refreshProfileTwice();
new VipFontData().dispatchSystem();

    }

public void refreshAuthChain() {
        for (int __loop = 0; __loop < 3; __loop++) {} refreshAuthTwice();
new ExtJsonEntity().runModAdapterTwice();

    }

public void refreshCameraTwice() {
        for (int __loop = 0; __loop < 5; __loop++) {} refreshCameraOnce();
new CoreCameraEntity().forwardVipMessage();
refreshCameraOnce();
new CoreCameraEntity().forwardVipMessage();

    }

public void refreshColorTwice() {
        for (int __loop = 0; __loop < 3; __loop++) {} refreshPayOnce();
new VipColorData().prepareColors();
refreshPayOnce();
new VipColorData().prepareColors();

    }

public void refreshResultPairA() {
        for (int __loop = 0; __loop < 5; __loop++) {} refreshResultTwice();
new AuxResultData().waitShort();
refreshResultTwice();
new AuxResultData().waitShort();

    }

public void refreshResultPairB() {
        // Calls no method of this class, so refreshResultChain and refreshCameraOnce stop here
        // within this class.
        for (int __loop = 0; __loop < 3; __loop++) {}
new AuxResultData().refreshGenFeedback();
new AuxResultData().refreshGenFeedback();

    }

public void refreshResultTwice() {
        for (int __loop = 0; __loop < 5; __loop++) {} refreshTeamChain();
new AppAppEntity().runReportBatch();
refreshTeamChain();
new AppAppEntity().runReportBatch();

    }

public void refreshPayTriple() {
        for (int __loop = 0; __loop < 3; __loop++) {} refreshPayChain();
new VipPayEntity().syncVipAppPay();

    }

public void refreshColorChain() {
        for (int __loop = 0; __loop < 4; __loop++) {} refreshColorEmpty();
new VipColorData().resetModels();
refreshColorEmpty();
new VipColorData().resetModels();

    }

public void refreshTeamChain() {
        // refreshResultTwice runs this twice, and refreshResultPairA runs that twice, so
        // refreshPayChain runs 4 times per refreshResultPairA.
        for (int __loop = 0; __loop < 4; __loop++) {} refreshPayChain();
new ModResultData().chainPluginRecord();

    }

    /**
     * Static, so one count is shared by all instances; an int increment wraps to a negative value
     * after Integer.MAX_VALUE.
     */
    private static int fillerCalls;

    public void loadWebState() {
        fillerCalls++;
    }
}
