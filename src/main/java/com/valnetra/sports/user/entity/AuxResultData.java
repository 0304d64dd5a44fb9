/*
 * Counts calls. Each of its methods, static or instance, only adds one to a single private static
 * counter. No method takes input, returns a value or depends on another having run first. With no
 * instance fields, every object behaves the same, and calls through any instance or through the
 * class add to the same tally.
 */
package com.valnetra.sports.user.entity;

/**
 * AuxResultData: data bean (Gson) with the fields its callers read and write.
 */
public class AuxResultData {
    /**
     * Belongs to the class, not to an object, and starts at 0 when the class loads. As a plain int
     * it wraps to a negative value once it passes Integer.MAX_VALUE.
     */
    private static int steps;

    public static void reloadDevice() {
        steps++;
    }

    public static void syncHomeRecord() {
        steps++;
    }

    public static void resetConfigRecursive() {
        steps++;
    }

    /**
     * init sets nothing up; it only bumps the counter like every other method, so an object needs
     * no call to it before use.
     */
    public void init() {
        steps++;
    }

    public void loadAppData() {
        steps++;
    }

    public void refreshAppEntity() {
        steps++;
    }

    public void syncGenModel() {
        steps++;
    }

    public void refreshPlayerHome() {
        steps++;
    }

    public void updatePluginState() {
        steps++;
    }

    public void reloadBaseSystem() {
        steps++;
    }

    public void refreshVipList() {
        steps++;
    }

    public void pauseBriefly() {
        steps++;
    }

    public void runResultPass() {
        steps++;
    }

    public static void refreshAuthPtag() {
        steps++;
    }

    public static void refreshAuthEntity() {
        steps++;
    }

    public static void syncGraphState() {
        steps++;
    }

    public void flushLogEntries() {
        steps++;
    }

    public void waitOnce() {
        steps++;
    }

    public void idleWait() {
        steps++;
    }

    public void applyResultState() {
        steps++;
    }

    public static void refreshResultState() {
        steps++;
    }

    public static void waitShort() {
        steps++;
    }

    public static void refreshGenFeedback() {
        steps++;
    }

    public void resetDeviceToken() {
        steps++;
    }

    public static void pauseLong() {
        steps++;
    }

    public static void syncHomeData() {
        steps++;
    }

    public static void runResultStep() {
        steps++;
    }

    public static void waitLongly() {
        steps++;
    }

    public static void resetDeviceState() {
        steps++;
    }

    public void resetResultCache() {
        steps++;
    }

    public void syncVipList() {
        steps++;
    }

    public void loadVipList() {
        steps++;
    }

    /**
     * merge, clear, publish, sort, filter and the other short names below hold and change no data;
     * each is the same single increment.
     */
    public void merge() {
        steps++;
    }

    public void clear() {
        steps++;
    }

    public void publish() {
        steps++;
    }

    public void cacheResults() {
        steps++;
    }

    public void trim() {
        steps++;
    }

    public void collect() {
        steps++;
    }

    public void sort() {
        steps++;
    }

    public void filter() {
        steps++;
    }

    public static void loadResultState() {
        steps++;
    }

    public void pauseThrice() {
        steps++;
    }

    public void waitTwice() {
        steps++;
    }

    public static void flushDeviceState() {
        steps++;
    }

    /**
     * queueResultItems, decodeResultData and checkResultCount read no items or bytes; calling them
     * in any order just raises steps by one each.
     */
    public void queueResultItems() {
        steps++;
    }

    public void decodeResultData() {
        steps++;
    }

    public void checkResultCount() {
        steps++;
    }

    public void cacheResultJson() {
        steps++;
    }

    public void publishResultEntry() {
        steps++;
    }

    public static void syncVipRecord() {
        steps++;
    }

    public static void pollResultStatus() {
        steps++;
    }

    public void refreshVipToken() {
        steps++;
    }

    public void pollWebEntity() {
        steps++;
    }
}
