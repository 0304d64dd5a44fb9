/*
 * Styleable attribute arrays and their index constants for two custom views, copied from
 * com.valnetra.sports.R.styleable; a view passes an array to obtainStyledAttributes and then reads
 * each attribute from the result by the matching index.
 */
package app.resources3;

/**
 * Ids of the app's own styleable attribute sets under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StyleableRes {

    private StyleableRes() {
    }

    /**
     * Attribute id array for BallStatisticsView; the int fields after it are positions in this
     * array and in the TypedArray it yields, not attribute ids.
     */
    public static final int[] BallStatisticsView = com.valnetra.sports.R.styleable.BallStatisticsView;
    public static final int BallStatisticsView_bsv_circle_radius = com.valnetra.sports.R.styleable.BallStatisticsView_bsv_circle_radius;
    public static final int BallStatisticsView_bsv_count = com.valnetra.sports.R.styleable.BallStatisticsView_bsv_count;
    public static final int BallStatisticsView_bsv_count_size = com.valnetra.sports.R.styleable.BallStatisticsView_bsv_count_size;
    public static final int BallStatisticsView_bsv_title = com.valnetra.sports.R.styleable.BallStatisticsView_bsv_title;
    public static final int BallStatisticsView_bsv_title_color = com.valnetra.sports.R.styleable.BallStatisticsView_bsv_title_color;
    public static final int BallStatisticsView_bsv_title_margin = com.valnetra.sports.R.styleable.BallStatisticsView_bsv_title_margin;
    public static final int BallStatisticsView_bsv_title_size = com.valnetra.sports.R.styleable.BallStatisticsView_bsv_title_size;
    public static final int BallStatisticsView_bsv_unit = com.valnetra.sports.R.styleable.BallStatisticsView_bsv_unit;
    public static final int BallStatisticsView_bsv_unit_size = com.valnetra.sports.R.styleable.BallStatisticsView_bsv_unit_size;
    public static final int BallStatisticsView_bsv_value = com.valnetra.sports.R.styleable.BallStatisticsView_bsv_value;
    public static final int BallStatisticsView_bsv_value_size = com.valnetra.sports.R.styleable.BallStatisticsView_bsv_value_size;
    /**
     * A separate attribute set; MaxHeightRecyclerView_maxHeight is meaningful only on a TypedArray
     * obtained with this array, not with BallStatisticsView.
     */
    public static final int[] MaxHeightRecyclerView = com.valnetra.sports.R.styleable.MaxHeightRecyclerView;
    public static final int MaxHeightRecyclerView_maxHeight = com.valnetra.sports.R.styleable.MaxHeightRecyclerView_maxHeight;
}
