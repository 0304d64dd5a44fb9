/*
 * Combines a tab selector with three price-entry views, of which only the one matching the chosen
 * tab is shown. Selecting tab 0 shows qzSelectorView, tab 1 shows qzPairSelectorView and any other
 * index shows qpSelectorView, each with its own hint text, and every switch clears the selections
 * in all three. getPrice reads from the entry view of the current tab, and getPayType derives a
 * code from that price and tab. setPublishRule applies input limits from a MaterialPublishRule and
 * puts the view back on tab 0.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishRule;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

public class MaterialPriceSelectorView extends LinearLayout {
    private TextView hintTextView;
    private TextView titleTextView;
    private TextView secondaryTextView;
    private MaterialPriceSelector priceSelector;
    private MaterialPriceQzSelectorView qzSelectorView;
    private MaterialPriceQzSelectorView qzPairSelectorView;
    private MaterialPriceQpSelectorView qpSelectorView;

    public MaterialPriceSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // Inflated with attachToRoot true, so the views looked up below are children of this
        // LinearLayout and must be present in that layout.
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_material_price_selector, this, true);
        priceSelector = findViewById(IdRes.price_selector);
        qzSelectorView = findViewById(IdRes.qz_price_selector);
        qzPairSelectorView = findViewById(IdRes.qz_pair_price_selector);
        qpSelectorView = findViewById(IdRes.qp_price_selector);
        hintTextView = findViewById(IdRes.price_hint_text);
        secondaryTextView = findViewById(IdRes.price_secondary_text);

        titleTextView = findViewById(IdRes.price_title_text);
        titleTextView.setText(ApiConstants.PRICE_TITLE);
        // The selector is initialised before its listener is attached and before the first tab is
        // selected at the end of this method.
        priceSelector.init();
        priceSelector.setOnItemClickListener(new Selector.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                if (index == 0) {
                    qzSelectorView.setVisibility(VISIBLE);
                    qzPairSelectorView.setVisibility(GONE);
                    qpSelectorView.setVisibility(GONE);
                    hintTextView.setText(ResourceUtils.getString(StringRes.qz_price_hint));

                } else if (index == 1) {
                    qzSelectorView.setVisibility(GONE);
                    qzPairSelectorView.setVisibility(VISIBLE);
                    qpSelectorView.setVisibility(GONE);
                    hintTextView.setText(ApiConstants.QZ_PAIR_PRICE_HINT);

                } else {
                    qzSelectorView.setVisibility(GONE);
                    qzPairSelectorView.setVisibility(GONE);
                    qpSelectorView.setVisibility(VISIBLE);
                    hintTextView.setText(ResourceUtils.getString(StringRes.qp_price_hint));

                }
                // All three views are cleared on every switch, not only the hidden ones, so coming
                // back to a tab starts with no price chosen.
                qzSelectorView.clearSelection();
                qzPairSelectorView.clearSelection();
                qpSelectorView.clearSelection();


            }
        });
        // Runs after the listener is registered, making tab 0 the starting selection.
        priceSelector.setSelectItem(0);
    }


    // "0" when free, otherwise the pay type of the selected price tab
    public String getPayType() {

        // The free case is decided first, so an empty or "0" price returns "0" whatever tab is
        // selected; for example, tab 1 with price "58" returns "3", and tab 2 with "58" returns
        // "1".
        String price = getPrice();
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            return "0";
        }

        if (priceSelector.getCurrentSelected() == 0) {
            return "2";
        }
        if (priceSelector.getCurrentSelected() == 1) {
            return "3";
        }

        return "1";
    }

    /**
     * Reads only the entry view of the current tab; any index other than 0 or 1 falls through to
     * qpSelectorView.
     */
    public String getPrice() {
        int currentSelected = priceSelector.getCurrentSelected();
        if (currentSelected == 0) {
            return qzSelectorView.getSelectedPrice();
        }
        if (currentSelected == 1) {
            return qzPairSelectorView.getSelectedPrice();
        }
        return qpSelectorView.getSelectedPrice();

    }


    public void setPublishRule(MaterialPublishRule publishRule) {
        // The qz limit is shared by both qz views, while the qp limit goes only to qpSelectorView.
        long qzLimit = NumberUtils.toLong(publishRule.getQzLimit());
        long qpLimit = NumberUtils.toLong(publishRule.getQpLimit());
        qpSelectorView.setMaxInput(qpLimit);

        qzSelectorView.setMaxInput(qzLimit);
        qzPairSelectorView.setMaxInput(qzLimit);

        // Only the two qz views rebuild their price lists and receive the rule here;
        // qpSelectorView gets just its maximum input.
        qzSelectorView.createPrices();
        qzSelectorView.setNewData(publishRule);

        qzPairSelectorView.createPrices();
        qzPairSelectorView.setNewData(publishRule);


        // Runs after the new data is loaded, so applying a rule leaves tab 0 selected.
        priceSelector.setSelectItem(0);


    }
}
