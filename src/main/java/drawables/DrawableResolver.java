package drawables;

import android.content.Context;
import android.text.TextUtils;

import appcontext.AppContextHolder;

/**
 * The icon of an anchor level or badge code: the drawable named {@code ic_level_<code>}, or 0
 * when the app has none.
 */
public final class DrawableResolver {

    private DrawableResolver() {
    }

    public static int resolve(String code) {
        Context ctx = AppContextHolder.getContext();
        if (ctx == null || TextUtils.isEmpty(code)) {
            return 0;
        }
        return ctx.getResources().getIdentifier("ic_level_" + code.trim(), "drawable", ctx.getPackageName());
    }
}
