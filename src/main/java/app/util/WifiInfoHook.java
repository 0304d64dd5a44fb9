/*
 * Swaps WifiManager's private mService field for a dynamic proxy of IWifiManager so results of
 * getConnectionInfo are cached, while every other call goes to the original service object. The
 * cache is held in memory and as JSON in the My_ConnectionInfo preferences, together with the
 * elapsedRealtime of the last real query. A new real query is made only once more than 60 s have
 * passed since that time. install must run first because it sets appContext, which getPrefs needs.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.valnetra.sports.multiprocess.MmkvMultiProcessSpUtil;

import util.JsonUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class WifiInfoHook  {

    /**
     * This field and lastInitTime are read and updated inside synchronized (WifiInfoHook.class)
     * during getConnectionInfo.
     */
    private static volatile WifiInfo cachedWifiInfo;
    private static volatile Long lastInitTime = 0L;

    private static Context appContext;

    private static SharedPreferences prefs;

    public static void install(Context context) {
        appContext = context;
        Class<?> iWifiManagerClazz = null;
        Field mServiceFiled = null;
        try {
            iWifiManagerClazz = Class.forName("android.net.wifi.IWifiManager");
            mServiceFiled = android.net.wifi.WifiManager.class.getDeclaredField("mService");
            mServiceFiled.setAccessible(true);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("HookUtils", e.toString());

        }
        if (mServiceFiled != null && iWifiManagerClazz != null) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // The original service object is kept in the handler, which sends pass-through
                // calls and refreshes to it.
                Object iWifi = mServiceFiled.get(wifiManager);
                mServiceFiled.set(wifiManager, Proxy.newProxyInstance(
                        iWifiManagerClazz.getClassLoader(),
                        new Class[]{iWifiManagerClazz},
                        new WifiInvocationHandler(iWifi)
                ));
                Log.e("HookUtils", "wifiManager hook success");
                if(prefs == null){
                    prefs = getPrefs();
                }
                Long initTime = prefs.getLong("initTime", 0);
                // An entry with no time or older than 60 s is cleared, so the next
                // getConnectionInfo call normally queries the real service.
                if(initTime == 0 || SystemClock.elapsedRealtime() - initTime > 60 * 1000){
                    prefs.edit().putLong("initTime", 0).apply();
                    prefs.edit().putString("wifiInfo", "").apply();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Resetting the time to 0 makes the next getConnectionInfo query the service. Nothing happens
     * if prefs has not been created yet.
     */
    public static void clearCache() {
        if(prefs != null){
            prefs.edit().putString("wifiInfo", "").apply();
            prefs.edit().putLong("initTime", 0).apply();
        }
    }

    private static class WifiInvocationHandler implements InvocationHandler {
        private Object original;

        public WifiInvocationHandler(Object original) {
            this.original = original;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = Thread.currentThread().getName();

            if(prefs == null){
                prefs = getPrefs();
            }

            // getConnectionInfo is the only method intercepted.
            if (method.getName().equals("getConnectionInfo")) {
                synchronized (WifiInfoHook.class) {
                    long l = SystemClock.elapsedRealtime();
                    long previousInitTime = lastInitTime;
                    // The time is reread from the preferences on every call. If another writer has
                    // changed it, the in-memory object is dropped and reloaded from the stored
                    // JSON.
                    lastInitTime = prefs.getLong("initTime", 0);
                    if (lastInitTime != previousInitTime) {
                        cachedWifiInfo = null;
                    }

                    Log.e("HookUtils", "initTime=" + String.valueOf(lastInitTime));
                    if (cachedWifiInfo == null) {

                        String json = prefs.getString("wifiInfo", "");
                        try {
                            if(!TextUtils.isEmpty(json)){
                                cachedWifiInfo = JsonUtils2.fromJson(json, WifiInfo.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    WifiInfo info = cachedWifiInfo;
                    // Example: with a stored time of 100000 and a current time of 130000, 30 s
                    // have passed and the cached value is returned; at 170001 the real call runs
                    // and the new time and JSON are stored. If the real call returns null, the old
                    // JSON stays stored, and the next call reloads it.
                    if (l - lastInitTime > 60 * 1000) {
                        cachedWifiInfo = (WifiInfo) method.invoke(original, args);
                        lastInitTime = l;
                        prefs.edit().putLong("initTime", lastInitTime).apply();
                        if(cachedWifiInfo != null){
                            prefs.edit().putString("wifiInfo", JsonUtils2.toJson(cachedWifiInfo)).apply();
                        }

                    }

                    return cachedWifiInfo;
                }

            } else
                return method.invoke(original, args);
        }
    }

    /**
     * Depends on appContext, which install sets.
     */
    private static SharedPreferences getPrefs() {
        return MmkvMultiProcessSpUtil.getSharedPreferences(appContext, "My_ConnectionInfo",
                Context.MODE_PRIVATE);
    }
}
