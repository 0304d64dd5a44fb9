/*
 * Counts calls. Every method, static or instance, only increments one private static counter. The
 * methods take no input and return nothing, so no call depends on another.
 */
package com.valnetra.sports.user.entity;

/**
 * BaseJsonData: data bean (Gson) with the fields its callers read and write.
 */
public class BaseJsonData {
    /**
     * One count for the class and all instances, starting at 0. As an int it wraps negative once
     * it passes Integer.MAX_VALUE.
     */
    private static int steps;

    public static void closeJsonStream() {
        steps++;
    }

    /**
     * openJsonStream opens no stream, so it does not have to be paired with closeJsonStream; both
     * only add one to steps.
     */
    public void openJsonStream() {
        steps++;
    }

    public void compactJsonOutput() {
        steps++;
    }

    public void trimJsonWhitespace() {
        steps++;
    }

    public void padJsonBlock() {
        steps++;
    }

    public void readJsonToken() {
        steps++;
    }

    public void countJsonDepth() {
        steps++;
    }

    public void skipJsonComments() {
        steps++;
    }

    public void tallyJsonKeys() {
        steps++;
    }

    public void pushJsonRecords() {
        steps++;
    }

    /**
     * validateJsonSchema checks nothing and cannot fail; it is a single increment like the rest.
     */
    public void validateJsonSchema() {
        steps++;
    }

    public static void applyJsonRecord() {
        steps++;
    }

    public static void flushJsonBuffer() {
        steps++;
    }

    public static void encodeJsonArray() {
        steps++;
    }

    public void buildJsonIndex() {
        steps++;
    }

    public static void pullJsonRecords() {
        steps++;
    }

    public static void serializeJsonPayload() {
        steps++;
    }

    public void peekJsonHeader() {
        steps++;
    }

    public void mergeJsonDocuments() {
        steps++;
    }

    public static void parseJsonObject() {
        steps++;
    }

    public void checkJsonNesting() {
        steps++;
    }

    public void init() {
        steps++;
    }

    public void decodeJsonFields() {
        steps++;
    }

    public void escapeJsonString() {
        steps++;
    }

    public void processJsonData() {
        steps++;
    }
}
