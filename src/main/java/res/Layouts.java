/*
 * Holds layout resource ids as static int constants on a class with no instances, read as
 * Layouts.name. Each value is passed to LayoutInflater.inflate or setContentView to build a view
 * tree; the number comes from the resource build, so store the name, not the value.
 */
package res;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class Layouts {

    /**
     * Private and never called here, so every member is reached statically.
     */
    private Layouts() {
    }

    public static final int activity_personal_emoji_preview = com.valnetra.sports.R.layout.activity_personal_emoji_preview;
    public static final int dialog_string_select = com.valnetra.sports.R.layout.dialog_string_select;
    public static final int footer_promotion = com.valnetra.sports.R.layout.footer_promotion;
    public static final int fragment_basket_integral = com.valnetra.sports.R.layout.fragment_basket_integral;
    public static final int fragment_withdraw_list = com.valnetra.sports.R.layout.fragment_withdraw_list;
    /**
     * gpp, ox and s7 read R entries of exactly those names, so each inflates the layout resource
     * carrying that name.
     */
    public static final int gpp = com.valnetra.sports.R.layout.gpp;
    public static final int home_information_layout = com.valnetra.sports.R.layout.home_information_layout;
    public static final int item_choice_img = com.valnetra.sports.R.layout.item_choice_img;
    public static final int item_promotion = com.valnetra.sports.R.layout.item_promotion;
    public static final int item_report_type = com.valnetra.sports.R.layout.item_report_type;
    public static final int item_withdraw = com.valnetra.sports.R.layout.item_withdraw;
    public static final int layout_topic_float = com.valnetra.sports.R.layout.layout_topic_float;
    public static final int main_information_layout = com.valnetra.sports.R.layout.main_information_layout;
    public static final int ox = com.valnetra.sports.R.layout.ox;
    public static final int s7 = com.valnetra.sports.R.layout.s7;
}
