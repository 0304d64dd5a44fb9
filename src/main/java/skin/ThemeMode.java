package skin;

/**
 * How the app picks between day and night skins: always day, always night, or following the
 * device's night setting.
 */
public enum ThemeMode {
    DAY,
    NIGHT,
    SYSTEM
}
