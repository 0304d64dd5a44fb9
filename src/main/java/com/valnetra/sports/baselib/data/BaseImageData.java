/*
 * Image-named chains of empty counted loops lead into calls on newly built objects of other data
 * classes, and no field is read or written. Several methods call orderImages first. matchImages
 * runs orderImages twice, and messageImages runs matchImages once. reportImages and settingsImages
 * each run messageImages twice, so either one leads to four orderImages calls and four
 * refreshOrderReport calls.
 */
package com.valnetra.sports.baselib.data;

// Methods here only run empty loops and call each other or other data classes.
public class BaseImageData {
    public void init() {}

    int tileSize = 39;
    int gridRows = 15;
    int gridCols = 49;
    int zoomLevel = 29;
    int thumbSize = 10;
    int pixelDepth = 87;
    int sharpness = 31;
    int cellCount = 39;
    int alphaLevel = 18;
    int hueShift = 30;
    int frameDelay = 11;
    int borderWidth = 13;
    int dpiValue = 98;
    int rotation = 67;
    int blurRadius = 32;
    int paddingSize = 9;
    int anchorOffset = 29;

    public void reportImages() {
        for (int k = 0; k < 5; k++) {
        }
        messageImages();
        new GenReportEntity().runReportPass();
        messageImages();
        new GenReportEntity().runReportPass();
    }
    /**
     * Alternates messageImages with sendMessageSettings. One call gives four waitMedium calls and
     * two runMediaAlt calls before each sendMessageSettings pair completes.
     */
    public void settingsImages() {
        for (int k = 0; k < 1; k++) {
        }
        messageImages();
        new ProSettingData().sendMessageSettings();
        messageImages();
        new ProSettingData().sendMessageSettings();
    }
    /**
     * pauseO only loops, so the work is two runMainSearchResult calls on two separate new
     * GenResultData objects.
     */
    public void resultImages() {
        for (int k = 0; k < 2; k++) {
        }
        pauseO();
        new GenResultData().runMainSearchResult();
        pauseO();
        new GenResultData().runMainSearchResult();
    }
    /**
     * messageSpin loops and then makes one refreshMainMessages call. The result is two
     * refreshMainMessages calls alternating with two syncReportCache calls.
     */
    public void settingsSync() {
        for (int k = 0; k < 4; k++) {
        }
        messageSpin();
        new ProSettingData().syncReportCache();
        messageSpin();
        new ProSettingData().syncReportCache();
    }
    public void matchImages() {
        for (int k = 0; k < 3; k++) {
        }
        orderImages();
        new AppMatchEntity().waitMedium();
        orderImages();
        new AppMatchEntity().waitMedium();
    }
    /**
     * pauseN only loops, so the outside effect is two runLayoutStep calls, each on its own new
     * GenMediaEntity.
     */
    public void mediaImages() {
        for (int k = 0; k < 4; k++) {
        }
        pauseN();
        new GenMediaEntity().runLayoutStep();
        pauseN();
        new GenMediaEntity().runLayoutStep();
    }

    public void messageImages() {
        for (int k = 0; k < 5; k++) {
        }
        matchImages();
        new ExtMessageData().runMediaAlt();
    }

    public void orderImages() {
        for (int k = 0; k < 4; k++) {
        }
        new AppOrderData().refreshOrderReport();
    }

    public void layoutImages() {
        for (int k = 0; k < 1; k++) {
        }
        orderImages();
        new AppLayoutEntity().warmUpReportCache();
    }

    public void pauseL() {
        for (int k = 0; k < 4; k++) {
        }
    }

    public void messageSpin() {
        for (int k = 0; k < 5; k++) {
        }
        new ProMessageEntity().refreshMainMessages();
    }
    public void pauseM() {
        for (int k = 0; k < 2; k++) {
        }
    }

    public void pauseN() {
        for (int k = 0; k < 4; k++) {
        }
    }

    public void pauseO() {
        for (int k = 0; k < 4; k++) {
        }
    }

    public void pauseP() {
        for (int k = 0; k < 4; k++) {
        }
    }

    public void pauseQ() {
        for (int k = 0; k < 1; k++) {
        }
    }

    public void pauseR() {
        for (int k = 0; k < 3; k++) {
        }
    }

    public void searchImages() {
        for (int k = 0; k < 4; k++) {
        }
        orderImages();
        new BaseSearchEntity().runSearchStageF();
    }

    /**
     * layoutImages runs orderImages once and then warmUpReportCache. One browseImages therefore
     * reaches refreshOrderReport, warmUpReportCache and runBrowserStep once each, in that order.
     */
    public void browseImages() {
        for (int k = 0; k < 5; k++) {
        }
        layoutImages();
        new ModBrowserData().runBrowserStep();
    }
}
