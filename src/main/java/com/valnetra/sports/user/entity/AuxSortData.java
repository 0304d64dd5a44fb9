/*
 * Counts calls. All methods, static or instance, share one private static counter and each adds
 * one to it. Nothing is read, returned or stored per object, so call order has no effect beyond
 * the running total.
 */
package com.valnetra.sports.user.entity;

/**
 * AuxSortData: data bean (Gson) with the fields its callers read and write.
 */
public class AuxSortData {
    /**
     * Shared by every instance and every static call, starting at 0. As an int it wraps to a
     * negative value once it passes Integer.MAX_VALUE.
     */
    private static int steps;

    public static void refreshAppDataSort() {
        steps++;
    }

    public void refreshProfileSort() {
        steps++;
    }

    public void pauseFive() {
        steps++;
    }

    public void syncVideoRecord() {
        steps++;
    }

    public void pauseThrice() {
        steps++;
    }

    public static void syncSortData() {
        steps++;
    }

    public void syncGraphSort2() {
        steps++;
    }

    public void syncLocationInfo() {
        steps++;
    }

    public void syncTokenSort() {
        steps++;
    }

    public void syncDeviceSort() {
        steps++;
    }

    public static void pauseTwice2() {
        steps++;
    }

    public void syncGraphSort() {
        steps++;
    }

    public void syncWidgetEntity() {
        steps++;
    }

    public void runSortStep() {
        steps++;
    }

    public void syncSortHome() {
        steps++;
    }

    public void syncPluginSort() {
        steps++;
    }

    public void syncVideoSort() {
        steps++;
    }

    public void refreshFontSort() {
        steps++;
    }

    public void syncMessageSort() {
        steps++;
    }

    public static void syncFeedbackSort() {
        steps++;
    }

    public static void pauseBrief() {
        steps++;
    }

    public static void syncLocationSort() {
        steps++;
    }

    public void runSortPass() {
        steps++;
    }

    public void pauseLong() {
        steps++;
    }

    public void pauseTwice() {
        steps++;
    }

    public static void pauseMedium2() {
        steps++;
    }

    public void syncHomeSort() {
        steps++;
    }

    /**
     * load and save keep nothing between calls; each only bumps steps.
     */
    public void load() {
        steps++;
    }

    /**
     * sortAscending, sortDescending, reverse and deduplicate hold no collection and reorder
     * nothing; each adds one to steps, so calling them in any order changes only the count.
     */
    public void sortAscending() {
        steps++;
    }

    public void sortDescending() {
        steps++;
    }

    public void reverse() {
        steps++;
    }

    public void deduplicate() {
        steps++;
    }

    public void save() {
        steps++;
    }

    public void syncSettingSort() {
        steps++;
    }

    public void sortIdle() {
        steps++;
    }

    public static void syncInfoRecord() {
        steps++;
    }

    public void refreshSortOrder() {
        steps++;
    }

    /**
     * init performs no setup and need not come first.
     */
    public void init() {
        steps++;
    }

    public void refreshHomeSort() {
        steps++;
    }

    public void syncInfoSort() {
        steps++;
    }

    public static void syncTeamSort() {
        steps++;
    }

    public static void syncWidgetSort() {
        steps++;
    }

    public void syncHomeRecordSort() {
        steps++;
    }
}
