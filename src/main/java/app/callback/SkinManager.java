/*
 * Chooses a seasonal skin from the skin list SkinEngine publishes and applies it to suit the
 * current theme mode. observeSkin ties the list to a lifecycle owner, and each emission runs
 * loadSkinList. loadSkinList finds the day and night variants by name and stops if there is no day
 * variant or the user chose a skin by hand. Otherwise it applies the variant that fits the night,
 * system or day mode.
 */
package app.callback;

import android.content.res.Configuration;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import java.util.List;

import resource.Resource;
import oe.SkinEngine;
import skin.SkinInfo;
import skin.ThemeMode;

public class SkinManager {

    private final boolean enabled;

    private static class SkinHolder {
        private static final SkinManager instance = new SkinManager();
    }

    private void loadSkinList(Resource<List<SkinInfo>> listResource) {
        Log.i("skinManager", "getSkinList: ");
        try {
            if (!listResource.isSuccess()) {
                return;
            }
            List<SkinInfo> skinInfoList = listResource.getData();
            SkinInfo daySkin = null;
            SkinInfo nightSkin = null;
            // Names containing 欧洲杯 are candidates. Those also containing 黑夜 fill the night slot
            // and the rest fill the day slot; the last match in the list wins each slot.
            for (SkinInfo skinInfo : skinInfoList) {
                if (skinInfo.name != null && skinInfo.name.contains("欧洲杯")) {
                    if (skinInfo.name.contains("黑夜")) {
                        nightSkin = skinInfo;
                    } else {
                        daySkin = skinInfo;
                    }
                }
            }
            if (daySkin == null || SkinEngine.getInstance().isManualSkin()) {
                // With no day variant in the list, a currently applied 欧洲杯 skin is reset; a manual
                // skin is left as it is.
                if (daySkin == null && isEuroCupSkin()) {
                    SkinEngine.getInstance().resetSkin();
                }
                return;
            }
            switch (SkinEngine.getInstance().getThemeMode()) {
                case NIGHT:
                    SkinEngine.getInstance().applySkin(nightSkin, false);
                    SkinEngine.getInstance().setThemeMode(ThemeMode.NIGHT);
                    break;
                case SYSTEM:
                    if (isSystemNightMode()) {
                        SkinEngine.getInstance().applySkin(nightSkin, false);
                        SkinEngine.getInstance().setThemeMode(ThemeMode.NIGHT);
                    } else {
                        SkinEngine.getInstance().applySkin(daySkin, false);
                        SkinEngine.getInstance().setThemeMode(ThemeMode.DAY);
                    }
                    break;
                // Any mode other than NIGHT and SYSTEM, such as DAY, gets the day variant.
                default:
                    SkinEngine.getInstance().applySkin(daySkin, false);
                    SkinEngine.getInstance().setThemeMode(ThemeMode.DAY);
            }
        } catch (Exception exception) {
            Log.e("skinManager", "getSkinList: ", exception);
        }
    }

    private boolean isSystemNightMode() {
        // Masks uiMode down to its night bits and compares the result with UI_MODE_NIGHT_YES, so
        // an undefined night setting counts as day.
        return (ResourceUtils.getContext().getResources().getConfiguration().
                uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isEuroCupSkin() {
        SkinInfo skinInfo = SkinEngine.getInstance().getCurrentSkin();
        if (skinInfo == null) {
            return false;
        }
        return skinInfo.name != null && skinInfo.name.contains("欧洲杯");
    }


    public void observeSkin(LifecycleOwner lifecycleOwner) {
        SkinEngine.getInstance().getSkinList().observe(lifecycleOwner, skins -> loadSkinList(skins));
    }

    private SkinManager() {
        enabled = true;
    }

    public static SkinManager getInstance() {
        return SkinHolder.instance;
    }
}
