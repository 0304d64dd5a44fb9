/*
 * Process-wide static IM settings, plus the entry point that forwards parsed IM content to
 * ParserDispatcher.
 */
package com.valnetra.sports.common.im;

import imcore.ImSwitch;

import app.log.AsyncLogger;

import parser.ParserDispatcher;

import com.valnetra.sports.common.im.entity.SingleMatch;

import java.util.ArrayList;

import logging.Logger;

public final class ImConfig {
    private static int mode = 1;
    /**
     * Both range bounds are volatile and start at -1, and they stay there until setRange runs, so
     * getHighRange returns -1 before then.
     */
    private static volatile int lowRange = -1;
    private static volatile int highRange = -1;
    private static ArrayList<SingleMatch> matches = new ArrayList<>();
    public static int codeA = 18;
    public static int codeB = 19;

    private static boolean initialized = false;


    /**
     * Always logs the content through AsyncLogger first. It dispatches and returns true only when
     * ImSwitch is enabled; otherwise it returns false without dispatching.
     */
    public static boolean sendParsed(String name, String content) {
        AsyncLogger.logError(name, content);
        if (ImSwitch.getInstance().isEnabled()){
            Logger.debug("PARSER", content);
            ParserDispatcher.getInstance().dispatch(name, content);
            return true;
        }
        return false;
    }

    @Deprecated
    public static void setRange(int lowRange, int highRange) {
        ImConfig.lowRange = lowRange;
        ImConfig.highRange = highRange;
    }


    public static int getHighRange() {
        return highRange;
    }

    public static void setMode(int mode) {
        ImConfig.mode = mode;
    }
}
