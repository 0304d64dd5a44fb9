/*
 * Builds short-named copies of the app's generated styleable entries for the skinnable text
 * attributes, so code in this package can use them without the app's package path. Each field is
 * assigned once, from the R entry of the same name.
 */
package styleable;

/**
 * Ids of the app's own styleable attribute sets under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class SkinStyleable {

    private SkinStyleable() {
    }

    /**
     * The int[] fields are attribute sets passed when obtaining styled attributes. Each int field
     * after one is an index into that array, so SkinCompatTextHelper_android_drawableTop reads the
     * top drawable from a TypedArray obtained with SkinCompatTextHelper.
     */
    public static final int[] SkinCompatTextHelper = com.valnetra.sports.R.styleable.SkinCompatTextHelper;
    public static final int SkinCompatTextHelper_android_drawableBottom = com.valnetra.sports.R.styleable.SkinCompatTextHelper_android_drawableBottom;
    public static final int SkinCompatTextHelper_android_drawableEnd = com.valnetra.sports.R.styleable.SkinCompatTextHelper_android_drawableEnd;
    public static final int SkinCompatTextHelper_android_drawableLeft = com.valnetra.sports.R.styleable.SkinCompatTextHelper_android_drawableLeft;
    public static final int SkinCompatTextHelper_android_drawableRight = com.valnetra.sports.R.styleable.SkinCompatTextHelper_android_drawableRight;
    public static final int SkinCompatTextHelper_android_drawableStart = com.valnetra.sports.R.styleable.SkinCompatTextHelper_android_drawableStart;
    public static final int SkinCompatTextHelper_android_drawableTop = com.valnetra.sports.R.styleable.SkinCompatTextHelper_android_drawableTop;
    public static final int SkinCompatTextHelper_android_textAppearance = com.valnetra.sports.R.styleable.SkinCompatTextHelper_android_textAppearance;
    /**
     * Same pairing here: these two indices are valid only for a TypedArray obtained with
     * SkinTextAppearance, not with SkinCompatTextHelper.
     */
    public static final int[] SkinTextAppearance = com.valnetra.sports.R.styleable.SkinTextAppearance;
    public static final int SkinTextAppearance_android_textColor = com.valnetra.sports.R.styleable.SkinTextAppearance_android_textColor;
    public static final int SkinTextAppearance_android_textColorHint = com.valnetra.sports.R.styleable.SkinTextAppearance_android_textColorHint;
}
