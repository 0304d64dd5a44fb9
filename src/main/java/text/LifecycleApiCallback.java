package text;

import filter.MaxLengthFilter;

/**
 * Match chat input limit: at most maxChars characters and maxUnits units (non-ASCII counts 2).
 */
public class LifecycleApiCallback extends MaxLengthFilter {

    public LifecycleApiCallback(int maxUnits, int maxChars) {
        super(maxUnits, maxChars);
    }
}
