package font;

import android.content.Context;
import android.graphics.Typeface;

import appcontext.AppContextHolder;

/**
 * The typeface of scores and amounts: the font in the asset {@value #ASSET} when the app ships
 * it, else the default bold typeface. Loaded once.
 */
public final class FontManager {

    public static final String ASSET = "fonts/number.ttf";

    private static volatile Typeface typeface;

    private FontManager() {
    }

    public static Typeface getTypeface() {
        Typeface t = typeface;
        if (t == null) {
            t = load();
            typeface = t;
        }
        return t;
    }

    private static Typeface load() {
        Context ctx = AppContextHolder.getContext();
        if (ctx != null) {
            try {
                return Typeface.createFromAsset(ctx.getAssets(), ASSET);
            } catch (RuntimeException e) {
                // no such font in this build
            }
        }
        return Typeface.DEFAULT_BOLD;
    }
}
