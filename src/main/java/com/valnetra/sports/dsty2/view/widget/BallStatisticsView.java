/*
 * Shows a statistic as a circle with count, value and unit text above a title, all configured from
 * styled XML attributes. The constructor reads the attributes and inflates the child layout, then
 * applies text, sizes, circle size and title margin in one pass. The setters only change those
 * child views afterwards, and they rely on the references and layout params cached during
 * construction. The XML size attributes are dimensions in pixels, while the size setters take
 * values in sp.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.resources3.ColorRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StyleableRes;

import util.DensityUtils;

public class BallStatisticsView extends LinearLayout {

    public static class BallStatisticsData {

    }

    /**
     * Set in applyAttributes by the constructor, so every setter assumes construction has
     * finished.
     */
    private RelativeLayout circleView;
    private TextView
            countView,
            valueView,
            unitView,
            titleView;

    /**
     * Cached from the inflated circle so that setCircleRadius can change the size without looking
     * the params up again.
     */
    private ViewGroup.LayoutParams circleLayoutParams;
    /**
     * The cast in applyAttributes requires the title's parent in the inflated layout to be a
     * LinearLayout.
     */
    private LinearLayout.LayoutParams titleLayoutParams;

    public BallStatisticsView(Context context) {
        this(context, null);
    }

    public BallStatisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here. The TypedArray is recycled right after the values are
     * applied, so applyAttributes must copy out everything it needs before returning.
     */
    public BallStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                StyleableRes.BallStatisticsView,
                defStyleAttr, 0);
        applyAttributes(a);
        a.recycle();
    }

    /**
     * Inflates the child layout into this view and then binds the attribute values. Any attribute
     * left out of the XML falls back to the default given in each get call.
     */
    private void applyAttributes(TypedArray typedArray) {
        String title = typedArray.getString(StyleableRes.BallStatisticsView_bsv_title);
        int titleColor = typedArray.getColor(StyleableRes.BallStatisticsView_bsv_title_color, ContextCompat.getColor(getContext(), ColorRes.color_999999));
        float titleSize = typedArray.getDimension(StyleableRes.BallStatisticsView_bsv_title_size, DensityUtils.sp2px(14.0F));
        String value = typedArray.getString(StyleableRes.BallStatisticsView_bsv_value);
        float valueSize = typedArray.getDimension(StyleableRes.BallStatisticsView_bsv_value_size, DensityUtils.sp2px(24.0F));
        String unit = typedArray.getString(StyleableRes.BallStatisticsView_bsv_unit);
        float unitSize = typedArray.getDimension(StyleableRes.BallStatisticsView_bsv_unit_size, DensityUtils.sp2px(14.0F));
        String count = typedArray.getString(StyleableRes.BallStatisticsView_bsv_count);
        float countSize = typedArray.getDimension(StyleableRes.BallStatisticsView_bsv_count_size, DensityUtils.sp2px(12.0F));
        float circleRadius = typedArray.getDimension(StyleableRes.BallStatisticsView_bsv_circle_radius, DensityUtils.dp2px(80.0F));
        // The default is negative, so the title is pulled 5dp up toward the circle unless the
        // attribute overrides it.
        float titlePadding = typedArray.getDimension(StyleableRes.BallStatisticsView_bsv_title_margin, -DensityUtils.dp2px(5.0F));
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_ball_statistics, this);
        circleView = findViewById(IdRes.rl_circle);
        countView = findViewById(IdRes.tv_count);
        valueView = findViewById(IdRes.tv_value);
        unitView = findViewById(IdRes.tv_unit);
        titleView = findViewById(IdRes.tv_title);

        titleView.setText(title);
        titleView.setTextColor(titleColor);
        // getDimension returns pixels but setTextSize(float) expects sp, so the value is converted
        // back. A default of 14sp becomes its pixel size here and then 14 again.
        titleView.setTextSize(DensityUtils.px2sp(titleSize));
        valueView.setText(value);
        valueView.setTextSize(DensityUtils.px2sp(valueSize));
        unitView.setText(unit);
        unitView.setTextSize(DensityUtils.px2sp(unitSize));
        countView.setText(count);
        countView.setTextSize(DensityUtils.px2sp(countSize));

        /**圆大小设置*/
        circleLayoutParams = circleView.getLayoutParams();
        // The single value becomes both width and height. The 80dp default therefore gives an 80dp
        // by 80dp square holder for the circle.
        circleLayoutParams.width = circleLayoutParams.height = (int) circleRadius;
        circleView.setLayoutParams(circleLayoutParams);
        /**标签顶部边距*/
        titleLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        titleLayoutParams.topMargin = (int) titlePadding;
        titleView.setLayoutParams(titleLayoutParams);
    }

    /**
     * These size setters pass the value straight to setTextSize, so callers give sp and not the
     * pixel dimensions used in XML.
     */
    public void setCountSize(float countSize) {
        countView.setTextSize(countSize);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTittleColor(int tittleColor) {
        titleView.setTextColor(tittleColor);
    }

    public void setTitleSize(float titleSize) {
        titleView.setTextSize(titleSize);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public void setValueSize(float valueSize) {
        valueView.setTextSize(valueSize);
    }

    public void setUnit(String unit) {
        unitView.setText(unit);
    }

    public void setUnitSize(float unitSize) {
        unitView.setTextSize(unitSize);
    }

    /**
     * Truncates to int and reuses the cached params, so it changes the full width and height in
     * the same way as the constructor does.
     */
    public void setCircleRadius(float radius) {
        circleLayoutParams.width = circleLayoutParams.height = (int) radius;
        circleView.setLayoutParams(circleLayoutParams);
    }

    public void setTitleMargin(float margin) {
        titleLayoutParams.topMargin = (int) margin;
        titleView.setLayoutParams(titleLayoutParams);
    }

    public void setData(BallStatisticsData ball) {
        // Binding data is not supported; this always fails.
        throw null;
    }

}
