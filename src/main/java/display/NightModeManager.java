package display;

import androidx.appcompat.app.AppCompatDelegate;

import skin.SkinManager;

/**
 * Day / night display of the app, following the skin settings ({@link SkinManager}): applies the
 * night setting to AppCompat and answers whether night mode or a user-picked skin is on.
 */
public final class NightModeManager {

    private static final NightModeManager INSTANCE = new NightModeManager();

    private NightModeManager() {
    }

    public static NightModeManager getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        return SkinManager.getInstance().isNightMode();
    }

    /** Whether the user picked a skin by hand (instead of following day / night). */
    public boolean isCustomSkin() {
        return SkinManager.getInstance().isManualSkin();
    }

    /** Makes AppCompat draw in the current day / night mode (activities redraw when it changes). */
    public void apply() {
        int mode = isNightMode() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }
}
