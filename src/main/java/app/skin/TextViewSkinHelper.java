/*
 * Skin-support helper for a TextView: it remembers resource ids for text color, hint color and
 * compound drawables, and resolves them against the current skin through
 * SkinCompatHelper.checkResourceId whenever they are applied. loadFromAttributes reads drawable
 * ids from the view's attributes and color ids first from its textAppearance and then from the
 * view's own attributes, then applies the colors. loadTextAppearance replaces colors from a style.
 * getCompoundDrawables resolves the drawable ids into a left/top/right/bottom array for the caller
 * to set. An id of 0 means not set throughout.
 */
package app.skin;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import styleable.SkinStyleable;

import skin.ResourceHelper;

import com.github.skin.supportappcompat.widget.SkinCompatHelper;

import drawables.DrawableHelper;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
@RequiresApi(17)
public class TextViewSkinHelper extends SkinCompatHelper
{
    /**
     * Each id starts at 0, which means unset; it is filled only when the matching attribute is
     * present.
     */
    private int            drawableStartResId   = 0;
    private int            drawableEndResId     = 0;
    private int            textColorResId       = 0;
    private int            textColorHintResId   = 0;
    protected int          drawableBottomResId  = 0;
    protected int          drawableLeftResId    = 0;
    protected int          drawableRightResId   = 0;
    protected int          drawableTopResId     = 0;
    private final TextView textView;

    public TextViewSkinHelper(TextView textView)
    {
        this.textView = textView;
    }

    /**
     * Lookup failures are swallowed, so the hint keeps its current color when the skin has no
     * usable resource.
     */
    private void applyHintColor()
    {
        // The stored id is replaced by the result of SkinCompatHelper.checkResourceId before each use; a result of 0 skips
        // the update.
        textColorHintResId = SkinCompatHelper.checkResourceId(textColorHintResId);
        if (textColorHintResId != 0)
        {
            try
            {
                ColorStateList colors = ResourceHelper.getColorStateList(textView.getContext(), textColorHintResId);
                this.textView.setHintTextColor(colors);
            } catch (Exception e)
            {
            }
        }
    }

    /**
     * Works the same way as applyHintColor, but for the main text color; failures keep the current
     * color.
     */
    private void applyTextColor()
    {
        textColorResId = SkinCompatHelper.checkResourceId(textColorResId);
        if (textColorResId != 0)
        {
            try
            {
                ColorStateList colors = ResourceHelper.getColorStateList(textView.getContext(), textColorResId);
                this.textView.setTextColor(colors);
            } catch (Exception e)
            {
            }
        }
    }

    /**
     * apply the text color and the hint color
     */
    public void applyTextColors()
    {
        // Text color is applied before hint color. Each call re-resolves its id against the active
        // skin.
        applyTextColor();
        applyHintColor();
    }

    /**
     * get the bound drawables, or null when none is set
     * 
     */
    public Drawable[] getCompoundDrawables()
    {
        // Each side's stored id is overwritten by its resolved value, so an id that resolves to 0
        // stays unset on later calls.
        this.drawableLeftResId = SkinCompatHelper.checkResourceId(drawableLeftResId);
        Drawable left = null;
        if (drawableLeftResId != 0)
        {
            left = DrawableHelper.getDrawable(this.textView.getContext(), drawableLeftResId);
        }

        drawableTopResId = SkinCompatHelper.checkResourceId(drawableTopResId);
        Drawable top = null;
        if (drawableTopResId != 0)
        {
            top = DrawableHelper.getDrawable(this.textView.getContext(), drawableTopResId);
        }

        drawableRightResId = SkinCompatHelper.checkResourceId(drawableRightResId);
        Drawable right = null;
        if (drawableRightResId != 0)
        {
            right = DrawableHelper.getDrawable(this.textView.getContext(), drawableRightResId);
        }

        // 底部
        drawableBottomResId = SkinCompatHelper.checkResourceId(drawableBottomResId);
        Drawable bottom = null;
        if (drawableBottomResId != 0)
        {
            bottom = DrawableHelper.getDrawable(this.textView.getContext(), drawableBottomResId);
        }

        // Start
        Drawable start = null;
        // Start and end ids go through SkinCompatHelper.checkResourceId only in loadFromAttributes, not here, unlike the four
        // sides.
        if (drawableStartResId != 0)
        {
            start = DrawableHelper.getDrawable(this.textView.getContext(), drawableStartResId);
        }
        // A start drawable takes the left slot and an end drawable the right slot. The array has
        // no start or end positions, so layout direction is not considered.
        if (start != null)
        {
            left = start;
        }

        // End
        Drawable end = null;
        if (drawableEndResId != 0)
        {
            end = DrawableHelper.getDrawable(this.textView.getContext(), drawableEndResId);
        }
        if (end != null)
        {
            right = end;
        }

        // The test uses the resolved ids. For example, if only drawableStart is set, the result is
        // {start, null, null, null}; with all six ids at 0, the result is null.
        if (drawableLeftResId != 0 ||
                drawableTopResId != 0 ||
                drawableRightResId != 0 ||
                drawableBottomResId != 0 ||
                drawableStartResId != 0 ||
                drawableEndResId != 0)
        {
            return new Drawable[] { left, top, right, bottom };
        }
        return null;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr)
    {
        int textAppearanceId = 0;
        Context context = textView.getContext();
        // First pass over the view's attributes: drawable ids and the textAppearance reference,
        // with defStyleAttr supplying defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, SkinStyleable.SkinCompatTextHelper, defStyleAttr, 0);
        if (ta.hasValue(SkinStyleable.SkinCompatTextHelper_android_drawableStart))
        {
            drawableStartResId = ta.getResourceId(SkinStyleable.SkinCompatTextHelper_android_drawableStart, 0);
            // Start and end are resolved here once, at load time.
            drawableStartResId = SkinCompatHelper.checkResourceId(drawableStartResId);
        }
        if (ta.hasValue(SkinStyleable.SkinCompatTextHelper_android_drawableEnd))
        {
            drawableEndResId = ta.getResourceId(SkinStyleable.SkinCompatTextHelper_android_drawableEnd, 0);
            drawableEndResId = SkinCompatHelper.checkResourceId(drawableEndResId);
        }

        // Read before the array is recycled; it points to the style that supplies the
        // lower-priority colors.
        textAppearanceId = ta.getResourceId(SkinStyleable.SkinCompatTextHelper_android_textAppearance, 0);
        if (ta.hasValue(SkinStyleable.SkinCompatTextHelper_android_drawableLeft))
        {
            drawableLeftResId = ta.getResourceId(SkinStyleable.SkinCompatTextHelper_android_drawableLeft, 0);
        }
        if (ta.hasValue(SkinStyleable.SkinCompatTextHelper_android_drawableTop))
        {
            drawableTopResId = ta.getResourceId(SkinStyleable.SkinCompatTextHelper_android_drawableTop, 0);
        }
        if (ta.hasValue(SkinStyleable.SkinCompatTextHelper_android_drawableRight))
        {
            drawableRightResId = ta.getResourceId(SkinStyleable.SkinCompatTextHelper_android_drawableRight, 0);
        }
        if (ta.hasValue(SkinStyleable.SkinCompatTextHelper_android_drawableBottom))
        {
            drawableBottomResId = ta.getResourceId(SkinStyleable.SkinCompatTextHelper_android_drawableBottom, 0);
        }
        // Must be recycled before ta is reassigned to the next styled array.
        ta.recycle();

        if (textAppearanceId != 0)
        {
            // Colors from the textAppearance style are read first, so the view's direct attributes
            // read below override them.
            ta = context.obtainStyledAttributes(textAppearanceId, SkinStyleable.SkinTextAppearance);
            if (ta.hasValue(SkinStyleable.SkinTextAppearance_android_textColor))
            {
                textColorResId = ta.getResourceId(SkinStyleable.SkinTextAppearance_android_textColor, 0);
            }
            if (ta.hasValue(SkinStyleable.SkinTextAppearance_android_textColorHint))
            {
                textColorHintResId = ta.getResourceId(SkinStyleable.SkinTextAppearance_android_textColorHint, 0);
            }
            ta.recycle();
        }

        // Direct attributes win over the textAppearance. For example, appearance textColor A with
        // view textColor B leaves B stored and applied.
        ta = context.obtainStyledAttributes(attrs, SkinStyleable.SkinTextAppearance, defStyleAttr, 0);
        if (ta.hasValue(SkinStyleable.SkinTextAppearance_android_textColor))
        {
            textColorResId = ta.getResourceId(SkinStyleable.SkinTextAppearance_android_textColor, 0);
        }
        if (ta.hasValue(SkinStyleable.SkinTextAppearance_android_textColorHint))
        {
            textColorHintResId = ta.getResourceId(SkinStyleable.SkinTextAppearance_android_textColorHint, 0);
        }
        ta.recycle();
        // Only colors are applied here; drawables take effect only when a caller uses
        // getCompoundDrawables.
        applyTextColors();
    }

    public void loadTextAppearance(Context context, int resId)
    {
        // Only attributes the style defines replace the stored ids; missing ones keep their
        // earlier values.
        TypedArray a = context.obtainStyledAttributes(resId, SkinStyleable.SkinTextAppearance);
        if (a.hasValue(SkinStyleable.SkinTextAppearance_android_textColor))
        {
            textColorResId = a.getResourceId(SkinStyleable.SkinTextAppearance_android_textColor, 0);
        }
        if (a.hasValue(SkinStyleable.SkinTextAppearance_android_textColorHint))
        {
            textColorHintResId = a.getResourceId(SkinStyleable.SkinTextAppearance_android_textColorHint, 0);
        }
        a.recycle();
        // Applies in the same order as applyTextColors, text color first and then hint color.
        applyTextColor();
        applyHintColor();
    }

}
