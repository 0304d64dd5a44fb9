package palette;

import skin.SkinManager;

/**
 * The day or night palette the main screen draws its tabs with; {@link #refresh()} re-reads it
 * from the current skin.
 */
public final class ThemeColors {

    private static final ThemeColors INSTANCE = new ThemeColors();

    private boolean night;

    private ThemeColors() {
    }

    public static ThemeColors getInstance() {
        return INSTANCE;
    }

    /** Takes the day/night state of the current skin. */
    public void refresh() {
        night = SkinManager.getInstance().isNightMode();
    }
}
