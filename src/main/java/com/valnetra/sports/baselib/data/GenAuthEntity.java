/*
 * Groups authentication-side call chains that reach image, message, layout, map, order, search and
 * app classes, and starts each method with an empty counting loop. The chains build on each other:
 * runImageAuth underlies runMapAuth, runOrderAuth and runSqlAuth, and runMessageChainAuth
 * underlies runMainAuth, runHelperAuth and runMatchHelperAuth. Every outbound call uses a new
 * target instance. Five methods at the end change state, all by advancing the one shared callSteps
 * counter.
 */
package com.valnetra.sports.baselib.data;

public class GenAuthEntity {

    int connectTimeout = 4;
    int readTimeout = 4;
    int tokenSize = 65;
    int saltLength = 16;
    int sessionTtl = 49;
    int maxAttempts = 1;
    int lockoutMinutes = 19;
    int digestLength = 49;
    int keySize = 86;
    int iterationCount = 75;
    int tokenVersion = 10;
    int nonceLength = 85;
    int pinLength = 13;
    int hashRounds = 74;
    int certLength = 83;
    int retryBudget = 8;
    int failureCount = 0;
    int credentialSize = 65;
    int otpDigits = 18;

    /**
     * The body is empty, so no call order depends on it.
     */
    public void init() {
    }

    public void runImageAuth() {
        for (int i = 0; i < 3; i++) {
        }
        // The method idles and then browses, twice, so each call makes two browseImages calls on
        // two new BaseImageData objects.
        idleAuthLong();
        new BaseImageData().browseImages();
        idleAuthLong();
        new BaseImageData().browseImages();
    }

    public void runHelperAuth() {
        for (int i = 0; i < 1; i++) {
        }
        runMessageChainAuth();
        new ProHelperEntity().termsChain();
        runMessageChainAuth();
        new ProHelperEntity().termsChain();
    }

    public void runMatchHelperAuth() {
        for (int i = 0; i < 3; i++) {
        }
        runMessageChainAuth();
        new AppMatchEntity().refreshProfileEntity();
    }

    public void runLayoutAuth() {
        for (int i = 0; i < 1; i++) {
        }
        // Each runMainAuth runs runMessageChainAuth and then flushMessages, so this method
        // alternates two idleFrame2 calls, two flushMessages calls and two emptyLoopOne calls.
        runMainAuth();
        new BaseLayoutData().emptyLoopOne();
        runMainAuth();
        new BaseLayoutData().emptyLoopOne();
    }

    public void runMessageAuth() {
        for (int i = 0; i < 3; i++) {
        }
        idleAuthTick();
        new ProMessageEntity().refreshAuthMessages();
    }

    public void runAppChainAuth() {
        for (int i = 0; i < 5; i++) {
        }
        runLayoutAuth2();
        new BaseAppData().helperRefresh();
        runLayoutAuth2();
        new BaseAppData().helperRefresh();
    }

    public void runLayoutAuth2() {
        for (int i = 0; i < 5; i++) {
        }
        idleAuthTick();
        new ProLayoutEntity().idleLayoutPassFour();
    }

    public void runMapAuth() {
        for (int i = 0; i < 5; i++) {
        }
        runImageAuth();
        new AuxMapData().flushBrowserChain();
        runImageAuth();
        new AuxMapData().flushBrowserChain();
    }

    public void runMapChainAuth() {
        for (int i = 0; i < 1; i++) {
        }
        new AuxMapData().syncPrivacyState();
    }

    public void runExtensionLayoutAuth() {
        for (int i = 0; i < 3; i++) {
        }
        runLayoutAuth();
        new AuxExtensionData().flushBaseQueue();
    }

    public void idleAuthFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runOrderAuth() {
        for (int i = 0; i < 5; i++) {
        }
        runImageAuth();
        new AppOrderData().syncOrderSql();
    }

    public void runSqlAuth() {
        for (int i = 0; i < 5; i++) {
        }
        // Two image chains here mean four browseImages calls and two imageSync calls per call.
        runImageAuth();
        new AuxSqlData().imageSync();
        runImageAuth();
        new AuxSqlData().imageSync();
    }

    public void idleAuthLong() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void recurseChatAuth() {
        for (int i = 0; i < 3; i++) {
        }
        new ProChatData().refreshExtensionTwice();
    }

    public void runSearchAuth() {
        for (int i = 0; i < 4; i++) {
        }
        // runMatchAuth runs runOrderAuth twice, and each of those runs runImageAuth. One search
        // call therefore yields four browseImages, two syncOrderSql and two refreshSearch calls
        // before runSearchPipelineE.
        runMatchAuth();
        new BaseSearchEntity().runSearchPipelineE();
    }

    public void runMainAuth() {
        for (int i = 0; i < 2; i++) {
        }
        runMessageChainAuth();
        new ProMainEntity().flushMessages();
    }

    public void runMatchAuth() {
        for (int i = 0; i < 5; i++) {
        }
        runOrderAuth();
        new AppMatchEntity().refreshSearch();
        runOrderAuth();
        new AppMatchEntity().refreshSearch();
    }

    public void runLayoutAlt3Auth() {
        for (int i = 0; i < 3; i++) {
        }
        runMapChainAuth();
        new AppLayoutEntity().spinIdle4();
        runMapChainAuth();
        new AppLayoutEntity().spinIdle4();
    }

    public void runMessageChainAuth() {
        for (int i = 0; i < 4; i++) {
        }
        idleAuthLong();
        new ProMessageEntity().idleFrame2();
    }

    public void idleAuthTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runAppAuth() {
        for (int i = 0; i < 5; i++) {
        }
        // Each app chain runs runLayoutAuth2 twice, so one runAppAuth gives four
        // idleLayoutPassFour calls, four helperRefresh calls and two refreshPrivacyTwice calls.
        runAppChainAuth();
        new ProAppEntity().refreshPrivacyTwice();
        runAppChainAuth();
        new ProAppEntity().refreshPrivacyTwice();
    }

    public void runMapAlt() {
        for (int i = 0; i < 2; i++) {
        }
        idleAuthLong();
        new AuxMapData().warmUpSettingLoop();
    }

    public void runImageCheckAuth() {
        for (int i = 0; i < 3; i++) {
        }
        runMessageAuth();
        // spinWaitShort, defined in ExtImageData, runs a one-pass empty loop and returns, so the
        // two refreshAuthMessages calls have only that loop between them.
        new ExtImageData().spinWaitShort();
        runMessageAuth();
        new ExtImageData().spinWaitShort();
    }

    public void runExtAuth() {
        for (int i = 0; i < 2; i++) {
        }
        runMapChainAuth();
        new AuxExtensionData().syncResultCaches();
        runMapChainAuth();
        new AuxExtensionData().syncResultCaches();
    }

    public void runMediaAuth() {
        for (int i = 0; i < 4; i++) {
        }
        runMainAuth();
        new GenMediaEntity().runHelperStep();
        runMainAuth();
        new GenMediaEntity().runHelperStep();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * refreshAuthNotify, refreshAuthState, runAuthChain, runProfileAuth and syncAuthReport each
     * add one to the same callSteps. Its value is the total of calls to all five and cannot tell
     * them apart: two refreshAuthState calls and one syncAuthReport leave it at 3.
     */
    public void refreshAuthNotify() {
        callSteps++;
    }

    public void refreshAuthState() {
        callSteps++;
    }

    /**
     * This runAuthChain only counts; the ExtStyleData method of the same name runs a full chain.
     */
    public void runAuthChain() {
        callSteps++;
    }

    public void runProfileAuth() {
        callSteps++;
    }

    public void syncAuthReport() {
        callSteps++;
    }
}
