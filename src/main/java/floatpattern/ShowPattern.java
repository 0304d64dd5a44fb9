package floatpattern;

/**
 * Where a floating window shows: only over the activity that opened it, or over every activity of
 * the app.
 */
public enum ShowPattern {
    CURRENT_ACTIVITY,
    ALL_ACTIVITIES
}
