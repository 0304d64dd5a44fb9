/*
 * Counts calls. Each method only adds one to a private static counter shared by the class and all
 * its objects, with no arguments, results or per-object state.
 */
package com.valnetra.sports.user.entity;

/**
 * BaseGraphEntity: data bean (Gson) with the fields its callers read and write.
 */
public class BaseGraphEntity {
    /**
     * Starts at 0 and is shared class-wide. Past Integer.MAX_VALUE it wraps negative by int
     * arithmetic.
     */
    private static int steps;

    public void syncGraphNodes() {
        steps++;
    }

    public void updateGraphState() {
        steps++;
    }

    public void traverseGraphNodes() {
        steps++;
    }

    public void applyGraphStyle() {
        steps++;
    }

    public void scanGraphEdges() {
        steps++;
    }

    public static void refreshGraphEntry() {
        steps++;
    }

    /**
     * build, addNodes, addEdges, render, layout and clear keep no nodes or edges, so they need no
     * particular order; each is one increment.
     */
    public void build() {
        steps++;
    }

    public void addNodes() {
        steps++;
    }

    public void addEdges() {
        steps++;
    }

    public void render() {
        steps++;
    }

    public void layout() {
        steps++;
    }

    public void clear() {
        steps++;
    }

    public void init() {
        steps++;
    }

    public void rebuildGraphLayout() {
        steps++;
    }

    public void resolveGraphLabels() {
        steps++;
    }

    public void loadGraphEdges() {
        steps++;
    }

    public void flushGraphCache() {
        steps++;
    }

    public void drawGraphFrame() {
        steps++;
    }
}
