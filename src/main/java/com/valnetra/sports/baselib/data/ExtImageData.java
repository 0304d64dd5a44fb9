/*
 * Fans calls out to other data and entity classes through chains of public methods, each of which
 * starts with a small empty counting loop. Every step builds a fresh instance of its target and
 * calls one method on it, so no object outlives a call and no method here changes a field. Chains
 * nest, so an outer method repeats the inner work several times: for example, runLayoutChain
 * reaches runTermsChain, then runNotifyChain, then runHelperChain.
 */
package com.valnetra.sports.baselib.data;

public class ExtImageData {
    int imageWidth = 41;
    int imageHeight = 54;
    int thumbWidth = 55;
    int previewSize = 37;
    int cacheSize = 73;
    int bufferSize = 68;
    int quality = 52;
    int maxWidth = 83;
    int sampleSize = 3;
    int compressRatio = 50;
    int borderWidth = 31;
    int padding = 52;
    int margin = 58;
    int scaleFactor = 56;
    int offset = 42;

    /**
     * The body is empty, so calling init before or after any other member changes nothing.
     */
    public void init() {
    }

    public void recurseMain() {
        // Loop bodies in this class are empty, so the bound only sets how many passes run before
        // the call that follows.
        for (int i = 0; i < 1; i++) {
        }
        new ProMainEntity().refreshImageCache();
    }

    public void recurseSearch() {
        for (int i = 0; i < 5; i++) {
        }
        new BaseSearchEntity().runSearchPipelineM();
    }

    public void runTermsChain() {
        for (int i = 0; i < 2; i++) {
        }
        runNotifyChain();
        new AuxTermsData().pauseE();
    }

    public void runMediaChain() {
        for (int i = 0; i < 5; i++) {
        }
        // The waits and calls come in pairs, so one call here runs runManagerStep on two separate
        // new GenMediaEntity objects.
        spinWaitFive();
        new GenMediaEntity().runManagerStep();
        spinWaitFive();
        new GenMediaEntity().runManagerStep();
    }

    public void runCacheChain() {
        for (int i = 0; i < 5; i++) {
        }
        // Each recurseSearch reaches BaseSearchEntity.runSearchPipelineM once, so this method
        // alternates two pipeline runs with two refreshAppData calls.
        recurseSearch();
        new ProCacheData().refreshAppData();
        recurseSearch();
        new ProCacheData().refreshAppData();
    }

    public void runSettingsChain() {
        for (int i = 0; i < 3; i++) {
        }
        runLayoutAlt();
        new ProSettingData().loadResultData();
    }

    public void runLayoutOnce() {
        for (int i = 0; i < 1; i++) {
        }
        spinWaitMedium();
        new ProLayoutEntity().refreshAppLayout();
    }

    public void runLayoutAlt() {
        for (int i = 0; i < 5; i++) {
        }
        spinWaitMedium();
        new ProLayoutEntity().refreshLayoutState();
    }

    public void runLayoutChain() {
        for (int i = 0; i < 4; i++) {
        }
        // Traced through the nesting, one call here runs runNotifyChain twice, runHelperChain four
        // times and ProHelperEntity.orderChain eight times (2 × 1 × 2 × 2) in total.
        runTermsChain();
        new AppLayoutEntity().warmUpManagerBase();
        runTermsChain();
        new AppLayoutEntity().warmUpManagerBase();
    }

    public void runHelperAlt() {
        for (int i = 0; i < 1; i++) {
        }
        // runMatchChain goes through runNotifyChain first, so styleChain runs only after two
        // runHelperChain rounds, two termsMainBatch calls and syncSearch.
        runMatchChain();
        new ProHelperEntity().styleChain();
    }

    public void runNotifyChain() {
        for (int i = 0; i < 4; i++) {
        }
        runHelperChain();
        new XmNotifyEntity().termsMainBatch();
        runHelperChain();
        new XmNotifyEntity().termsMainBatch();
    }

    public void runMatchChain() {
        for (int i = 0; i < 4; i++) {
        }
        runNotifyChain();
        new AppMatchEntity().syncSearch();
    }

    public void runOrderChain() {
        for (int i = 0; i < 4; i++) {
        }
        spinWaitFive();
        new AppOrderData().refreshOrderReport();
    }

    public void recurseTerms() {
        for (int i = 0; i < 2; i++) {
        }
        new AuxTermsData().pauseE();
    }

    public void runOrderAlt() {
        for (int i = 0; i < 1; i++) {
        }
        runHelperChain();
        new AppOrderData().refreshOrderReportData();
    }

    public void runAuxExtChain() {
        for (int i = 0; i < 5; i++) {
        }
        recurseMain();
        new AuxExtensionData().syncGenReport();
    }

    public void runExtensionChain() {
        for (int i = 0; i < 2; i++) {
        }
        // Two cache chains give four search pipeline runs, four refreshAppData calls and two
        // flushMatchChain calls for each call of this method.
        runCacheChain();
        new ProExtensionData().flushMatchChain();
        runCacheChain();
        new ProExtensionData().flushMatchChain();
    }

    public void spinWaitFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runHelperChain() {
        for (int i = 0; i < 3; i++) {
        }
        spinWaitMedium();
        new ProHelperEntity().orderChain();
        spinWaitMedium();
        new ProHelperEntity().orderChain();
    }

    public void spinWaitMedium() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void spinWaitShort() {
        for (int i = 0; i < 1; i++) {
        }
    }


}
