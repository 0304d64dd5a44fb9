package oe;

import androidx.lifecycle.LiveData;

import java.util.List;

import resource.Resource;
import skin.SkinInfo;
import skin.SkinManager;
import skin.ThemeMode;

/**
 * Engine view of the app's skin state: the same state as {@link SkinManager}, under the names the
 * theme code uses.
 */
public final class SkinEngine {

    private static final SkinEngine INSTANCE = new SkinEngine();

    private SkinEngine() {
    }

    public static SkinEngine getInstance() {
        return INSTANCE;
    }

    public LiveData<Resource<List<SkinInfo>>> getSkinList() {
        return SkinManager.getInstance().getSkinListData();
    }

    public SkinInfo getCurrentSkin() {
        return SkinManager.getInstance().getSkinInfo();
    }

    public boolean isManualSkin() {
        return SkinManager.getInstance().isManualSkin();
    }

    /** Returns to the built-in look. */
    public void resetSkin() {
        SkinManager.getInstance().clear();
    }

    public void applySkin(SkinInfo skin, boolean manual) {
        SkinManager.getInstance().changeSkin(skin, manual);
    }

    public ThemeMode getThemeMode() {
        return SkinManager.getInstance().getThemeMode();
    }

    public void setThemeMode(ThemeMode mode) {
        SkinManager.getInstance().setThemeMode(mode);
    }
}
