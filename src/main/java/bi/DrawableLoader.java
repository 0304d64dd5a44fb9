package bi;

import android.content.Context;
import android.graphics.drawable.Drawable;

import drawables.DrawableHelper;

/**
 * Loads a drawable resource for the context's theme (see {@link DrawableHelper}).
 */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return DrawableHelper.getDrawable(context, resId);
    }
}
