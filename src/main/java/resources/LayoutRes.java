package resources;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int dialog_material_pay = com.valnetra.sports.R.layout.dialog_material_pay;
    public static final int dialog_material_pay_detail = com.valnetra.sports.R.layout.dialog_material_pay_detail;
    public static final int fragment_match_top_basket_league = com.valnetra.sports.R.layout.fragment_match_top_basket_league;
    public static final int view_include_score = com.valnetra.sports.R.layout.view_include_score;
    public static final int view_material_detail_match = com.valnetra.sports.R.layout.view_material_detail_match;
}
