/*
 * Deprecated filter view for price categories, built on BaseFilterView. It supplies a column count
 * of four and a default list of five options. Each option stores a category code in its leagueId
 * field rather than a league id.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty2.model.entity.MaterialFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 方案筛选（过滤）
 */
@Deprecated
public class MaterialDiscountView extends BaseFilterView {

    public MaterialDiscountView(@NonNull Context context) {
        super(context);
    }

    public MaterialDiscountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialDiscountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getColumnCount() {
        return 4;
    }

    @Override
    protected List<MaterialFilter> getDefaultData() {
        List<MaterialFilter> filters = new ArrayList<>();
        MaterialFilter all = new MaterialFilter("全部");
        all.setSelected(true);
        // The "all" option starts as both the current and the last selected option.
        all.setLastSelected(true);
        all.setLeagueId("");
        MaterialFilter free = new MaterialFilter("免费");
        free.setLeagueId("0");
        MaterialFilter coupon = new MaterialFilter("球票");
        coupon.setLeagueId("1");
        MaterialFilter diamond = new MaterialFilter("球钻");
        diamond.setLeagueId("2");
        // This option's label comes from ApiConstants.CURRENCY_NAME rather than from a literal.
        MaterialFilter odds = new MaterialFilter(ApiConstants.CURRENCY_NAME);
        odds.setLeagueId("3");

        filters.add(all);
        filters.add(free);
        filters.add(coupon);
        filters.add(diamond);
        filters.add(odds);
        return filters;
    }

}
