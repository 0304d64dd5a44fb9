/*
 * Every helper reaches resources through BaseApplication's context, fetched anew on each call. The
 * channel and the device id are kept in static fields after the first lookup: the channel comes
 * from manifest meta-data, and the device id from private preferences, where it is generated when
 * absent. A single main-looper Handler carries postDelayed work. release() removes all of that
 * work and clears the cached channel, so the next getAppChannel call reads the manifest again.
 */
package com.valnetra.sports.baselib.utils;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valnetra.sports.common.baseapp.BaseApplication;

import java.util.UUID;

/**
 * Static access to the application's resources and app-level facts (version, channel, device
 * id), plus a few app-wide helpers (open a link, post to the main thread). Works through
 * {@link BaseApplication}'s context.
 */
public class ResourceUtils {

    private static final String TAG = "ResourceUtils";
    private static final String PREFS = "resource_utils";
    /**
     * Created at class load on the main looper, so tasks given to postDelayed run on the main
     * thread whatever thread posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Null means not yet read; getAppChannel sets it and release resets it.
     */
    private static String cachedChannel;
    /**
     * Filled by getDeviceId; an empty value counts as unset and is read again.
     */
    private static String cachedDeviceId;

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Application getApplication() {
        return BaseApplication.getInstance();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    public static String formatString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return formatString(resId, args);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(getContext(), drawableRes);
    }

    public static float getDimension(int dimenRes) {
        return getContext().getResources().getDimension(dimenRes);
    }

    public static float getDimensionFloat(int dimenRes) {
        return getDimension(dimenRes);
    }

    public static float dpToPx(int dimenRes) {
        return getDimension(dimenRes);
    }

    public static int getDimenPx(int dimenRes) {
        return getContext().getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return getDimenPx(dimenRes);
    }

    /**
     * Flags 0 ask only for the basic package info; null comes back when the package manager
     * reports the app's own name as not found, and both version getters turn that into a default.
     */
    private static PackageInfo packageInfo() {
        try {
            Context c = getContext();
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        // A missing package info or a missing versionName gives an empty string rather than null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        // 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppName() {
        Context c = getContext();
        ApplicationInfo ai = c.getApplicationInfo();
        CharSequence label = c.getPackageManager().getApplicationLabel(ai);
        return label == null ? "" : label.toString();
    }

    /** Folder name the app uses under external storage. */
    public static String getAppFolder() {
        return getContext().getPackageName();
    }

    private static String metaData(String key) {
        try {
            Context c = getContext();
            // GET_META_DATA is needed here; without it ai.metaData would be null and every key
            // would read as empty.
            ApplicationInfo ai = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA);
            Bundle md = ai.metaData;
            // Values of any type are turned into text with String.valueOf, so an int meta-data
            // value 5 comes back as "5"; a missing bundle or key, or any exception, gives an empty
            // string.
            if (md != null && md.get(key) != null) {
                return String.valueOf(md.get(key));
            }
        } catch (Exception e) {
            Log.w(TAG, "meta-data " + key, e);
        }
        return "";
    }

    /** Install channel, read from the manifest meta-data "CHANNEL". */
    public static String getAppChannel() {
        // An empty result is cached too, so a missing CHANNEL entry is not looked up again until
        // release() clears the field.
        if (cachedChannel == null) {
            cachedChannel = metaData("CHANNEL");
        }
        return cachedChannel;
    }

    public static String getChannel() {
        return getAppChannel();
    }

    public static String getChannelCode() {
        return getAppChannel();
    }

    /** Product flavour, read from the manifest meta-data "FLAVOR". */
    public static String getFlavor() {
        return metaData("FLAVOR");
    }

    /**
     * Suffix shown after the app name: nothing in production unless {@code always} is set,
     * otherwise the environment and the given time.
     */
    public static String getBuildSuffix(boolean always, String time) {
        // Example: in production with always false the result is empty; otherwise with time
        // "12:00" it is "(" plus whatever EnvironmentChecker.check() returns plus " 12:00)", and
        // with an empty time only the bracketed environment.
        if (EnvironmentChecker.isProd() && !always) {
            return "";
        }
        return "(" + EnvironmentChecker.check() + (TextUtils.isEmpty(time) ? "" : " " + time) + ")";
    }

    public static String getAndroidId() {
        // Settings can return null here; it is mapped to an empty string.
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** A random id made once per install and kept in preferences. */
    public static String getDeviceId() {
        // The in-memory copy is checked first, so preferences are opened only while no non-empty
        // id has been cached in this process.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            SharedPreferences sp = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = sp.getString("device_id", null);
            if (TextUtils.isEmpty(id)) {
                // A UUID's 36 characters minus its 4 dashes leave 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
                // apply() writes in the background; the id is also put in cachedDeviceId straight
                // away, so later calls in this process see it before the write finishes.
                sp.edit().putString("device_id", id).apply();
            }
            cachedDeviceId = id;
        }
        return cachedDeviceId;
    }

    public static boolean isVpnConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            // Any exception here, such as a SecurityException when the network-state permission is
            // missing, is reported as no VPN.
            Network network = cm.getActiveNetwork();
            NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
            // True only when the active network's capabilities include the VPN transport; no
            // active network or no capabilities gives false.
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        } catch (Exception e) {
            return false;
        }
    }

    public static <T extends ViewModel> T getViewModel(FragmentActivity activity, Class<T> clazz) {
        // The provider is bound to the activity's ViewModel store, so calls with the same activity
        // and class return the same instance while that activity lives; the
        // AndroidViewModelFactory lets AndroidViewModel subclasses receive the Application.
        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication())).get(clazz);
    }

    /** Opens the URL with whatever app handles it (normally the browser). */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The application context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing handler is caught and logged here.
            Log.w(TAG, "no activity for " + url, e);
        }
    }

    public static void openLink(String url) {
        openUrl(url);
    }

    public static void openExternal(String url) {
        openUrl(url);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** Drops cached values and pending main-thread posts. */
    public static void release() {
        // A null token removes every pending callback and message on the shared handler, including
        // tasks posted by any caller through postDelayed.
        MAIN.removeCallbacksAndMessages(null);
        cachedChannel = null;
    }
}
