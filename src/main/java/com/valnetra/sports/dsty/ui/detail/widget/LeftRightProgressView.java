/*
 * Shows a single comparison row: a label, left and right values, and an optional coloured bar
 * sized by the two scores. Each call to addSimpleRow or addProgressRow discards the previous row
 * and inflates a fresh one. The bar only gets a computed size when a non-zero pixel width is
 * passed in.
 */
package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import app.resources.LayoutRes;

import util.DensityUtils;

public class LeftRightProgressView extends LinearLayout {

    public LeftRightProgressView(Context context) {
        super(context);
    }

    public LeftRightProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftRightProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When created from XML, the view builds its first row from its tag string with zero
        // scores, so only the label is shown.
        addSimpleRow(0, getTag().toString(), 0, 0);
    }

    public void addSimpleRow(int width, String tech, int leftScore, int rightScore) {
        addProgressRow(width, tech, leftScore, rightScore, null, null);
    }

    /**
     * Replaces any previous row. If both leftTxt and rightTxt are non-null, they are displayed in
     * place of the numeric scores; the scores are still used to size the bar.
     */
    public void addProgressRow(int width, String tech, int leftScore, int rightScore, String leftTxt, String rightTxt) {
        removeAllViews();
        View item = LayoutInflater.from(getContext()).inflate(LayoutRes.view_left_right_progress, this, false);

        ((TextView) item.findViewById(IdRes.tv_tech)).setText(tech);
        // With both scores zero, only the label is set and the values and bar keep their layout
        // defaults; this also stops the division below from running with a zero total.
        if (leftScore == 0 && rightScore == 0) {
            addView(item);
            return;
        }
        if (leftTxt != null && rightTxt != null) {
            ((TextView) item.findViewById(IdRes.tv_left_value)).setText(leftTxt + "");
            ((TextView) item.findViewById(IdRes.tv_right_value)).setText(rightTxt + "");
        } else {
            ((TextView) item.findViewById(IdRes.tv_left_value)).setText(leftScore + "");
            ((TextView) item.findViewById(IdRes.tv_right_value)).setText(rightScore + "");
        }
        RelativeLayout view = item.findViewById(IdRes.rl_progress);
        // A width of 0 leaves the bar at its layout size and colour.
        if (width != 0) {
            // Example: width 200, scores 3 and 1 give a total of 4, leftWidth 150 and rightWidth
            // 50. Because 3 >= 1, a red 150px bar is drawn from the left edge. Ties also take the
            // left branch.
            int allWidth = leftScore + rightScore;
            int leftWidth = leftScore * width / allWidth;
            int rightWidth = rightScore * width / allWidth;
            if (leftScore >= rightScore) {//绘制左边
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(leftWidth, DensityUtils.dp2px(4.0F));
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(Color.parseColor("#ff4343"));
            } else {
                // The right-hand bar is aligned to the parent's right edge so it grows inward from
                // that side.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rightWidth, DensityUtils.dp2px(4.0F));
                layoutParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(Color.parseColor("#647aef"));
            }
        }
        addView(item);

    }
}
