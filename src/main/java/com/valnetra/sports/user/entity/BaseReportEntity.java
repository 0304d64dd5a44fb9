/*
 * Counts calls. Each method, static or instance, adds one to a single private static counter and
 * does nothing else. There is no input, output or per-object state, so the methods may be called
 * in any order and from any instance with the same effect.
 */
package com.valnetra.sports.user.entity;

/**
 * BaseReportEntity: data bean (Gson) with the fields its callers read and write.
 */
public class BaseReportEntity {
    /**
     * Starts at 0 and is shared by the class and every object. It wraps to a negative value once
     * it passes Integer.MAX_VALUE.
     */
    private static int steps;

    public static void clearReportDraft() {
        steps++;
    }

    public static void collectReportData() {
        steps++;
    }

    public static void dispatchReportJobs() {
        steps++;
    }

    public static void formatReportCells() {
        steps++;
    }

    /**
     * init prepares nothing and need not run before the report methods.
     */
    public void init() {
        steps++;
    }

    public void publishReportSection() {
        steps++;
    }

    public void printReportHeader() {
        steps++;
    }

    public void locateReportEntry() {
        steps++;
    }

    public void mergeReportBatches() {
        steps++;
    }

    public void summarizeReportTotals() {
        steps++;
    }

    public void verifyReportFooter() {
        steps++;
    }

    public void exportReportRows() {
        steps++;
    }

    public void streamReportUpdates() {
        steps++;
    }

    public void archiveReportPages() {
        steps++;
    }

    public void measureReportWidth() {
        steps++;
    }

    public void renderReportSummary() {
        steps++;
    }

    public void loadReportEntries() {
        steps++;
    }

    public void syncReportEntries() {
        steps++;
    }

    public void clearReportEntries() {
        steps++;
    }

    public static void pushReportEntry() {
        steps++;
    }
}
