/*
 * Decides whether to show a permission prompt from two stored preference values. It returns true
 * when the stored flag is true, which is also the default when nothing is stored, or when the flag
 * is false and at least one day has passed since the stored time.
 */
package app.util;

import util.SharedPrefs;

import java.util.concurrent.TimeUnit;

public class PermissionGate {
    public static boolean shouldShowPermissionPrompt() {
        boolean hasPermission = SharedPrefs.getBoolean("Perimission2", true);
        // A missing time defaults to now, so a false flag with no stored time gives false.
        long lastTime = SharedPrefs.getLong("Perimission2_Time", System.currentTimeMillis());

        // 未授权且距上次记录已超过一天
        if (!(hasPermission)) {
            if (System.currentTimeMillis() - lastTime >= TimeUnit.DAYS.toMillis(1)) {
                return true;
            }
        }
        return hasPermission;
    }
}
