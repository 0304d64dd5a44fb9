/*
 * Overwrites, by reflection, the private static sAndroidID field of DeviceConfig with the value
 * ResourceUtils.getAndroidId() returns, so later reads of that cached field see this value. Any
 * exception or error is printed and logged, not thrown.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import java.lang.reflect.Field;

public class AndroidIdHook {
    public static void hookAndroidId(Context context){
        // 替换友盟DeviceConfig中缓存的AndroidID
        try {
            Class<?> clazz = DeviceConfig.class;
            Field field = clazz.getDeclaredField("sAndroidID");
            /**
             * 把成员变量的私有访问权限去了,允许外部进行访问
             */
            field.setAccessible(true);
            String androidId = ResourceUtils.getAndroidId();
            // The target object is null because sAndroidID is static.
            field.set(null,androidId);
        } catch (Exception|Error e) {
            e.printStackTrace();
            Log.e("HookGetAndroidID", e.toString());
        }
        Log.e("HookGetAndroidID", "settingsSystem hook success");
    }
}
