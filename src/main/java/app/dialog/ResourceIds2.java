package app.dialog;

/**
 * Ids of the app's own styleable attribute sets under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ResourceIds2 {

    private ResourceIds2() {
    }

    public static final int[] CommonEditText = com.valnetra.sports.R.styleable.CommonEditText;
    public static final int CommonEditText_ce_right_icon = com.valnetra.sports.R.styleable.CommonEditText_ce_right_icon;
    public static final int CommonEditText_ce_right_isDelete = com.valnetra.sports.R.styleable.CommonEditText_ce_right_isDelete;
    public static final int CommonEditText_ce_right_isPasswordVisible = com.valnetra.sports.R.styleable.CommonEditText_ce_right_isPasswordVisible;
    public static final int CommonEditText_ce_right_needDividePhone = com.valnetra.sports.R.styleable.CommonEditText_ce_right_needDividePhone;
}
