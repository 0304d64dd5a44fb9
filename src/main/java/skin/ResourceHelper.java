package skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.valnetra.sports.baselib.utils.ResourceUtils;

/**
 * Looks up colours, colour lists and drawables for the current skin (day/night variants come from
 * the resource configuration) and styles text views with skin text styles.
 */
public final class ResourceHelper {

    private static final ResourceHelper INSTANCE = new ResourceHelper();

    private ResourceHelper() {
    }

    public static ResourceHelper getInstance() {
        return INSTANCE;
    }

    private static Context ctx(Context context) {
        return context != null ? context : ResourceUtils.getContext();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(ctx(context), colorRes);
    }

    /** Same as {@link #getColor(Context, int)}. */
    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    /** Same as {@link #getColor(Context, int)}. */
    public static int getColorRes(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return ContextCompat.getColorStateList(ctx(context), colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(ctx(context), drawableRes);
    }

    /** The colour for the application context. */
    public int getColor(int colorRes) {
        return getColor(null, colorRes);
    }

    /** The drawable for the application context. */
    public Drawable loadDrawable(int drawableRes) {
        return getDrawable(null, drawableRes);
    }

    /** True while the day look is worn. */
    public boolean isLightMode() {
        return !SkinManager.getInstance().isNightMode();
    }

    /** Applies the text style, then the skin colour. */
    public static void applyTextStyle(TextView textView, int styleRes, int colorRes) {
        if (textView == null) {
            return;
        }
        TextViewCompat.setTextAppearance(textView, styleRes);
        textView.setTextColor(getColor(textView.getContext(), colorRes));
    }

    public static void setTextSkin(TextView textView, int styleRes, int colorRes) {
        applyTextStyle(textView, styleRes, colorRes);
    }

    public static void applyTextSkin(TextView textView, int styleRes, int colorRes) {
        applyTextStyle(textView, styleRes, colorRes);
    }

    public static void applySkinTextColor(TextView textView, int styleRes, int colorRes) {
        applyTextStyle(textView, styleRes, colorRes);
    }

    /**
     * Colours the text from the theme attribute when the theme defines it as a colour, otherwise
     * from the colour resource.
     */
    public static void setSkinTextColor(TextView textView, int attrRes, int colorRes) {
        if (textView == null) {
            return;
        }
        Context context = textView.getContext();
        TypedValue value = new TypedValue();
        if (attrRes != 0 && context.getTheme().resolveAttribute(attrRes, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            textView.setTextColor(value.data);
        } else {
            textView.setTextColor(getColor(context, colorRes));
        }
    }

    public static void setTextColor(TextView textView, int attrRes, int colorRes) {
        setSkinTextColor(textView, attrRes, colorRes);
    }
}
