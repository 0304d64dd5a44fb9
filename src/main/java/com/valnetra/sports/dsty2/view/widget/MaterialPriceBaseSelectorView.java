/*
 * An abstract three-column grid of price choices whose items come from the subclass's
 * createPrices. createPrices runs from the constructor and again on every setMaxInput. A click on
 * an enabled item clears every flag, marks that one item and remembers it as selectedPrice, so at
 * most one stays selected. getSelectedPrice returns that item's price text, or an empty string
 * when nothing is chosen. Because initView calls createPrices during the superclass constructor, a
 * subclass's own fields are not yet assigned when it runs.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishPrice;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialPublishPriceAdapter;

import java.util.List;

import res.R;

import screen.ScreenUtils;

public abstract class MaterialPriceBaseSelectorView extends LinearLayout {
    public MaterialPublishPriceAdapter adapter;
    private MaterialPublishPrice selectedPrice;

    public MaterialPriceBaseSelectorView(Context context) {this(context, null);}

    public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceBaseSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.p_view_paid_price_selector, this, true);
        RecyclerView rvPrices = findViewById(R.id.id_rv_price);
        // Three columns; the spacing below is sized for the same count.
        rvPrices.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // side padding around the three price columns
        float mDivider = getResources().getDimension(R.dimen.dp_1);
        // dp_1 serves as the unit, giving side padding of (screen - 342 dp) / 2. At 3 px per dp on
        // a 1080 px screen that is (1080 - 1026) / 2 = 27 px, with 36 px gaps between columns.
        int paddingH = (int) ((ScreenUtils.getScreenWidth(getContext()) - (mDivider * 318 + mDivider * 24)) / 2);
        rvPrices.addItemDecoration(
                new BaseFilterView.GridSpaceItemDecoration(3, (int) (mDivider * 12), paddingH));

        adapter = new MaterialPublishPriceAdapter(createPrices());
        rvPrices.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; onItemClicked reads the field through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
    }

    protected abstract List<MaterialPublishPrice> createPrices();

    private void onItemClicked(BaseQuickAdapter adapter, View view,
            int position) {
        List<MaterialPublishPrice> items = this.adapter.getData();
        // Taps on disabled items are ignored and leave the current selection as it was.
        if (!items.get(position).isEnable()) {
            return;
        }
        for (MaterialPublishPrice item : items) {
            item.setSelected(false);
        }
        // selectedPrice refers to the item object inside the adapter's current list.
        selectedPrice = items.get(position);
        selectedPrice.setSelected(true);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Clears the flags and resets selectedPrice, so getSelectedPrice returns an empty string
     * until a new choice is made.
     */
    public void clearSelection() {
        List<MaterialPublishPrice> items = this.adapter.getData();
        for (MaterialPublishPrice item : items) {
            item.setSelected(false);
        }
        selectedPrice = null;

        this.adapter.notifyDataSetChanged();
    }

    public String getSelectedPrice() {
        if (selectedPrice != null) {
            return selectedPrice.getPrice();
        }
        return "";
    }

    /**
     * Replaces the adapter data with a fresh createPrices() list in which items whose price
     * parses above min are disabled.
     */
    public void setMaxInput(long min) {
        // The items are new objects from createPrices, so every selected flag starts cleared,
        // while selectedPrice is left as it was.
        List<MaterialPublishPrice> items = createPrices();
        for (int i = 0; i < items.size(); i++) {
            MaterialPublishPrice it = items.get(i);
            if (NumberUtils.parseInt(it.getPrice()) > min) {
                it.setEnable(false);
            }
        }
        this.adapter.setNewData(items);
        this.adapter.notifyDataSetChanged();
    }
}
