package support;

import android.content.Context;

import appcontext.AppContextHolder;

/**
 * The icon of an e-sports achievement: the drawable named
 * {@code ic_achieve_<achieveType>_<achievement>}, or 0 when the app has none.
 */
public final class AchieveIcons {

    private AchieveIcons() {
    }

    public static int getIconRes(int achieveType, Integer achievement) {
        if (achievement == null) {
            return 0;
        }
        Context ctx = AppContextHolder.getContext();
        return ctx == null ? 0 : ctx.getResources().getIdentifier(
                "ic_achieve_" + achieveType + "_" + achievement, "drawable", ctx.getPackageName());
    }
}
