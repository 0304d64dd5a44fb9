package skin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.valnetra.sports.baselib.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import resource.Resource;

/**
 * The app's skin state: the current skin (null for the built-in look), the day/night theme mode,
 * the skin index, the skin switch and the list of skins offered. State is kept in
 * SharedPreferences; registered listeners hear of every change.
 */
public final class SkinManager {

    private static final String TAG = "SkinManager";
    private static final String PREFS = "skin_manager";
    private static final String KEY_THEME_MODE = "theme_mode";
    private static final String KEY_SKIN = "current_skin";
    private static final String KEY_MANUAL = "manual_skin";
    private static final String KEY_ENABLED = "skin_enabled";
    private static final String KEY_SKIN_INDEX = "skin_index";
    private static final String KEY_NO_IMAGE = "no_image_mode";
    private static final int DEFAULT_SKIN_INDEX = 0;

    private static final SkinManager INSTANCE = new SkinManager();

    private final Gson gson = new Gson();
    private final List<WeakReference<SkinChangeListener>> listeners = new ArrayList<>();
    private final SkinListData skinListData = new SkinListData();
    private final SkinInfo defaultDaySkin = new SkinInfo();
    private final SkinInfo defaultNightSkin = new SkinInfo();

    private boolean loaded;
    private SkinInfo skinInfo;
    private ThemeMode themeMode = ThemeMode.DAY;
    private boolean manualSkin;
    private int currentSkinIndex = DEFAULT_SKIN_INDEX;

    /** The offered skins as a request result; {@link #getSkinList()} gives the last list. */
    public static class SkinListData extends MutableLiveData<Resource<List<SkinInfo>>> {

        public List<SkinInfo> getSkinList() {
            Resource<List<SkinInfo>> value = getValue();
            return value != null && value.isSuccess() ? value.getData() : null;
        }
    }

    private SkinManager() {
        defaultDaySkin.id = "";
        defaultDaySkin.name = "";
        defaultDaySkin.showName = "";
        defaultNightSkin.id = "";
        defaultNightSkin.name = "黑夜";
        defaultNightSkin.showName = "黑夜";
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ResourceUtils.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        SharedPreferences sp = prefs();
        try {
            themeMode = ThemeMode.valueOf(sp.getString(KEY_THEME_MODE, ThemeMode.DAY.name()));
        } catch (IllegalArgumentException e) {
            themeMode = ThemeMode.DAY;
        }
        String json = sp.getString(KEY_SKIN, null);
        skinInfo = json == null ? null : gson.fromJson(json, SkinInfo.class);
        manualSkin = sp.getBoolean(KEY_MANUAL, false);
        currentSkinIndex = sp.getInt(KEY_SKIN_INDEX, DEFAULT_SKIN_INDEX);
    }

    /** Reads the saved skin state again and tells the listeners. */
    public void refresh() {
        synchronized (this) {
            loaded = false;
        }
        load();
        notifyListeners();
    }

    public void register(SkinChangeListener listener) {
        synchronized (listeners) {
            for (WeakReference<SkinChangeListener> ref : listeners) {
                if (ref.get() == listener) {
                    return;
                }
            }
            listeners.add(new WeakReference<>(listener));
        }
    }

    private void notifyListeners() {
        List<SkinChangeListener> current = new ArrayList<>();
        synchronized (listeners) {
            Iterator<WeakReference<SkinChangeListener>> it = listeners.iterator();
            while (it.hasNext()) {
                SkinChangeListener l = it.next().get();
                if (l == null) {
                    it.remove();
                } else {
                    current.add(l);
                }
            }
        }
        for (SkinChangeListener l : current) {
            l.onSkinChanged();
        }
    }

    // ---- day / night ----

    public ThemeMode getThemeMode() {
        load();
        return themeMode;
    }

    public void setThemeMode(ThemeMode mode) {
        load();
        themeMode = mode == null ? ThemeMode.DAY : mode;
        prefs().edit().putString(KEY_THEME_MODE, themeMode.name()).apply();
        notifyListeners();
    }

    /** True in NIGHT mode, or in SYSTEM mode while the device is in night mode. */
    public boolean isNightMode() {
        return isNightMode(ResourceUtils.getContext());
    }

    /** As {@link #isNightMode()}, reading the device setting from the given context. */
    public boolean isNightMode(Context context) {
        ThemeMode mode = getThemeMode();
        if (mode == ThemeMode.NIGHT) {
            return true;
        }
        if (mode == ThemeMode.SYSTEM && context != null) {
            int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return night == Configuration.UI_MODE_NIGHT_YES;
        }
        return false;
    }

    public boolean isDarkMode() {
        return isNightMode();
    }

    public boolean isDarkSkin() {
        return isNightMode();
    }

    public boolean isDarkTheme() {
        return isNightMode();
    }

    // ---- current skin ----

    public SkinInfo getSkinInfo() {
        load();
        return skinInfo;
    }

    public SkinInfo getDefaultDaySkin() {
        return defaultDaySkin;
    }

    public SkinInfo getDefaultNightSkin() {
        return defaultNightSkin;
    }

    public SkinListData getSkinListData() {
        return skinListData;
    }

    public boolean isManualSkin() {
        load();
        return manualSkin;
    }

    /** Called before a skin the user picked is applied; skins switch in memory, so nothing is needed. */
    public void prepareSkinChange() {
        Log.d(TAG, "prepareSkinChange");
    }

    /**
     * Makes the given skin current; null or a skin with an empty id returns to the built-in look.
     * {@code manual} records that the user chose it (such a choice is not replaced automatically).
     */
    public void changeSkin(SkinInfo skin, boolean manual) {
        load();
        skinInfo = skin == null || TextUtils.isEmpty(skin.id) ? null : skin;
        manualSkin = manual && skinInfo != null;
        prefs().edit()
                .putString(KEY_SKIN, skinInfo == null ? null : gson.toJson(skinInfo))
                .putBoolean(KEY_MANUAL, manualSkin)
                .apply();
        notifyListeners();
    }

    /** Returns to the built-in look. */
    public void clear() {
        changeSkin(null, false);
    }

    public void setEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public boolean isSkinEnabled() {
        return prefs().getBoolean(KEY_ENABLED, true);
    }

    /** True while the current skin is one of the 欧洲杯 skins. */
    public boolean isEuroCupSkin() {
        SkinInfo skin = getSkinInfo();
        return skin != null && skin.name != null && skin.name.contains("欧洲杯");
    }

    public boolean isNoImageMode() {
        return prefs().getBoolean(KEY_NO_IMAGE, false);
    }

    // ---- skin index ----

    /** The saved skin index. */
    public int getSkinIndex(Context context) {
        Context ctx = context != null ? context : ResourceUtils.getContext();
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_SKIN_INDEX, DEFAULT_SKIN_INDEX);
    }

    public int getDefaultSkinIndex() {
        return DEFAULT_SKIN_INDEX;
    }

    public int getCurrentSkinIndex() {
        load();
        return currentSkinIndex;
    }

    /** Makes the skin at {@code index} current; {@code save} also stores it as the saved index. */
    public void applySkin(Context context, int index, boolean save) {
        load();
        currentSkinIndex = index;
        if (save) {
            Context ctx = context != null ? context : ResourceUtils.getContext();
            ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_SKIN_INDEX, index).apply();
        }
        notifyListeners();
    }

    // ---- splash ----

    /** The skin that decides the splash; null while the built-in look is worn. */
    public SkinInfo getSplashConfig() {
        return getSkinInfo();
    }

    /**
     * Splash advertising comes from an outside ad service that is not part of this build, so no
     * splash is loaded; the call is only logged.
     */
    public void loadSplash(Context context, SkinInfo config, boolean force) {
        Log.d(TAG, "loadSplash: " + (config == null ? "built-in" : config.id) + " force=" + force);
    }
}
