/*
 * Placeholder for the news detail page. It follows the same steps as the list placeholder but
 * inflates placeholder_info_detail: grey_f8 background, then removal of any existing children,
 * then inflation into itself.
 */
package com.valnetra.sports.dsty1.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;

import app.resources3.ColorRes;
import app.resources3.LayoutRes;

/**
 * @description: 资讯详情占位视图
 */
public class PlaceholderViewInfoDetail extends PlaceholderView {
    public PlaceholderViewInfoDetail(Context context) {
        super(context);
        final int bgColor = DimenUtils.Companion.getColor(ColorRes.grey_f8);
        setBackgroundColor(bgColor);
        // Removing children before inflating leaves only the detail placeholder layout inside this
        // view.
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes.placeholder_info_detail, this);
    }

    public PlaceholderViewInfoDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int bgColor = DimenUtils.Companion.getColor(ColorRes.grey_f8);
        setBackgroundColor(bgColor);
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes.placeholder_info_detail, this);
    }

    public PlaceholderViewInfoDetail(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final int bgColor = DimenUtils.Companion.getColor(ColorRes.grey_f8);
        setBackgroundColor(bgColor);
        removeAllViews();
        LayoutInflater.from(context).inflate(LayoutRes.placeholder_info_detail, this);
    }

}
