/*
 * Counts calls. All methods, static or instance, increment one private static counter and do
 * nothing else. No method reads or returns data, so none depends on another having run and all
 * objects behave alike.
 */
package com.valnetra.sports.user.entity;

/**
 * GenWidgetData: data bean (Gson) with the fields its callers read and write.
 */
public class GenWidgetData {
    /**
     * Class-wide, starting at 0. As an int it wraps negative once it passes Integer.MAX_VALUE.
     */
    private static int steps;

    public static void pulseVipProfile() {
        steps++;
    }

    public static void pulseAppApp() {
        steps++;
    }

    public static void pulseBaseGraph() {
        steps++;
    }

    /**
     * init sets nothing up; it is another increment of steps.
     */
    public void init() {
        steps++;
    }

    public void pulseProBase() {
        steps++;
    }

    public void pulseAuxResult() {
        steps++;
    }

    /**
     * recurseVipApp calls nothing, itself included, so it cannot recurse; it adds one like every
     * other method.
     */
    public void recurseVipApp() {
        steps++;
    }

    public void pulseBaseReport() {
        steps++;
    }

    public void pulseModAdapter() {
        steps++;
    }

    public void pulseAuxResultTwo() {
        steps++;
    }

    public void pulseVipApp() {
        steps++;
    }

    public void idleThree() {
        steps++;
    }

    public void pulseVipColor() {
        steps++;
    }

    public void pulseBaseDevice() {
        steps++;
    }

    public void idleFourTwo() {
        steps++;
    }

    public void pulseVipList() {
        steps++;
    }

    public static void relayWidgetEntry() {
        steps++;
    }

    public static void pulseModResult() {
        steps++;
    }

    public void pulseVipHome() {
        steps++;
    }

    public void pulseBaseSystem() {
        steps++;
    }

    public static void loadWidgetEntry() {
        steps++;
    }

    public static void pulseAuxSort() {
        steps++;
    }

    public static void refreshWidgetEntry() {
        steps++;
    }

    public void queryWidgetState() {
        steps++;
    }

    public void refreshWidgetLayout() {
        steps++;
    }

    public void trackWidgetSize() {
        steps++;
    }

    public void finishWidgetUpdate() {
        steps++;
    }
}
