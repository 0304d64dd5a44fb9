package com.valnetra.sports.common.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the live stream address parsers: fills {@link #typeUrls} (stream type such as "flv"
 * to a map of definition name to URL) from a JSON text or a single URL, then calls
 * {@link #onParsed()}.
 */
public abstract class DefinitionParser {

    /** Stream type to (definition name to URL). */
    protected final Map<String, Map<String, String>> typeUrls = new HashMap<>();

    /** Parses a single stream URL; this base ignores it. */
    public void parseUrl(String url) {
    }

    /** Parses a JSON description of the streams. */
    public abstract void parseJson(String json);

    /** Runs after a parse produced at least one stream type. */
    protected void onParsed() {
    }
}
