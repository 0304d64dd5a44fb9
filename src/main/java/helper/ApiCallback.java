package helper;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;

/**
 * Icons of the CS match pages, looked up as drawables by name (0 when the app has none):
 * achievements {@code ic_cs_achieve_<mode>_<id>}, weapons {@code ic_cs_weapon_<side>_<id>} and
 * equipment {@code ic_cs_helmet_<side>}, {@code ic_cs_kevlar_<side>}, {@code ic_cs_defuse_<side>}.
 */
public final class ApiCallback {

    private ApiCallback() {
    }

    public static int getAchieveIcon(Integer achievement, int mode) {
        return achievement == null ? 0 : drawable("ic_cs_achieve_" + mode + "_" + achievement);
    }

    public static int getWeaponIcon(String weaponId, int side) {
        return TextUtils.isEmpty(weaponId) ? 0 : drawable("ic_cs_weapon_" + side + "_" + weaponId.trim().toLowerCase());
    }

    /** The icons of the equipment the player has (a flag "1" or "true" means has). */
    public static List<Integer> getEquipmentIcons(int side, String helmet, String kevlar, String defuseKit) {
        List<Integer> icons = new ArrayList<>();
        add(icons, has(helmet), "ic_cs_helmet_" + side);
        add(icons, has(kevlar), "ic_cs_kevlar_" + side);
        add(icons, has(defuseKit), "ic_cs_defuse_" + side);
        return icons;
    }

    private static boolean has(String flag) {
        return "1".equals(flag) || "true".equalsIgnoreCase(flag);
    }

    private static void add(List<Integer> icons, boolean has, String name) {
        if (has) {
            int id = drawable(name);
            if (id > 0) {
                icons.add(id);
            }
        }
    }

    private static int drawable(String name) {
        Context ctx = AppContextHolder.getContext();
        return ctx == null ? 0 : ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }
}
