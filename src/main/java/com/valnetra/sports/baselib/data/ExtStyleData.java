/*
 * Routes style work through nested chains that end in calls on layout, SQL, message, auth,
 * extension and image classes. Each method runs an empty loop, then either a short idle method or
 * a deeper chain, then creates a fresh target and calls it. Most paths pass through runAuthChain,
 * which runs runAppChain and then GenAuthEntity.runExtAuth, so a change there reaches runSqlStyle,
 * runMessageAlt and every method above them. The only field that changes is callSteps, and only
 * runExtChain advances it.
 */
package com.valnetra.sports.baselib.data;

public class ExtStyleData {
    int fontSize = 56;
    int lineHeight = 70;
    int letterSpacing = 68;
    int borderRadius = 45;
    int elevation = 10;
    int opacityLevel = 60;
    int shadowDepth = 87;
    int gutterWidth = 63;
    int strokeWidth = 17;
    int tintLevel = 82;
    int glowRadius = 88;
    int dividerHeight = 3;

    public void init() {
    }

    public void runAuxExtStyle() {
        for (int i = 0; i < 5; i++) {
        }
        idleLong();
        new AuxExtensionData().refreshExtensionStyle();
        idleLong();
        new AuxExtensionData().refreshExtensionStyle();
    }

    public void runImageStyle() {
        for (int i = 0; i < 5; i++) {
        }
        // runSqlStyle goes through runAuthChain, so this one call makes two
        // refreshSettingMainLayout calls and one GenAuthEntity.runExtAuth call before the SQL
        // refresh and the final pauseL.
        runSqlStyle();
        new BaseImageData().pauseL();
    }

    public void runSqlStyle() {
        for (int i = 0; i < 3; i++) {
        }
        runAuthChain();
        new ProSqlEntity().refreshSqlEntity();
    }

    public void runMessageChain() {
        for (int i = 0; i < 2; i++) {
        }
        runSqlStyle();
        new ProMessageEntity().refreshSqlMessages();
    }

    public void runHelperStyleChain() {
        for (int i = 0; i < 3; i++) {
        }
        runMessageAlt();
        new ProHelperEntity().sqlBvChain();
        runMessageAlt();
        new ProHelperEntity().sqlBvChain();
    }

    public void runLayoutStyle() {
        for (int i = 0; i < 1; i++) {
        }
        runAppChain();
        new BaseLayoutData().runQuadChain();
        runAppChain();
        new BaseLayoutData().runQuadChain();
    }

    public void runAuthChain() {
        for (int i = 0; i < 5; i++) {
        }
        runAppChain();
        new GenAuthEntity().runExtAuth();
    }

    public void runMapStyle() {
        for (int i = 0; i < 5; i++) {
        }
        idleLong();
        new AuxMapData().warmUpMessageLoop();
        idleLong();
        new AuxMapData().warmUpMessageLoop();
    }

    public void idleLong() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runBrowserChain() {
        for (int i = 0; i < 2; i++) {
        }
        // Traced: one runExtStyleChain gives two runMessageAlt calls, hence two runAuthChain and
        // two runAppChain calls. That adds up to four refreshSettingMainLayout calls and two
        // pingMessageTwice calls before idleOnce.
        runExtStyleChain();
        new ModBrowserData().idleOnce();
    }

    public void runExtAlt() {
        for (int i = 0; i < 2; i++) {
        }
        runImageChain();
        new ProExtensionData().layoutBaseChain();
    }

    public void runAppChain() {
        for (int i = 0; i < 2; i++) {
        }
        runLayoutStyleAlt();
        new BaseAppData().pauseI();
        runLayoutStyleAlt();
        new BaseAppData().pauseI();
    }

    public void runResultChain() {
        for (int i = 0; i < 5; i++) {
        }
        runSqlStyle();
        new GenResultData().refreshResultData();
    }

    public void runLayoutMvChain() {
        for (int i = 0; i < 4; i++) {
        }
        runMessageAlt();
        new AppLayoutEntity().warmUpSessionCache();
        runMessageAlt();
        new AppLayoutEntity().warmUpSessionCache();
    }

    public void spinWaitBrief() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runImageChain() {
        for (int i = 0; i < 3; i++) {
        }
        // Two separate ExtImageData objects are used, and each recurseSearch runs
        // BaseSearchEntity.runSearchPipelineM once.
        new ExtImageData().recurseSearch();
        new ExtImageData().recurseSearch();
    }

    public void runMessageAlt() {
        for (int i = 0; i < 2; i++) {
        }
        runAuthChain();
        new ProMessageEntity().refreshCacheMessages();
    }

    public void runExtStyleChain() {
        for (int i = 0; i < 2; i++) {
        }
        runMessageAlt();
        new ProExtensionData().pingMessageTwice();
        runMessageAlt();
        new ProExtensionData().pingMessageTwice();
    }

    public void runSearchStyle() {
        for (int i = 0; i < 4; i++) {
        }
        // runExtAlt already runs the search pipeline twice through runImageChain, so with the next
        // line this method runs runSearchPipelineM three times.
        runExtAlt();
        new BaseSearchEntity().runSearchPipelineM();
    }

    public void idleTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runLayoutStyleAlt() {
        for (int i = 0; i < 2; i++) {
        }
        new ProLayoutEntity().refreshSettingMainLayout();
    }

    public void idleShort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Adds one to callSteps and does nothing else; the counter starts at 0 and, being an int,
     * wraps to a negative value once it passes Integer.MAX_VALUE on one instance.
     */
    public void runExtChain() {
        callSteps++;
    }
}
