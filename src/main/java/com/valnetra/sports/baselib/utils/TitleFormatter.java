package com.valnetra.sports.baselib.utils;

/** Titles for sharing: trimmed, single line, never null. */
public class TitleFormatter {

    public static String format(String title) {
        return title == null ? "" : title.replaceAll("[\\r\\n]+", " ").trim();
    }
}
