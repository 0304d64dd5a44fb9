/*
 * A price selector whose createPrices builds three enabled "QP" items: the first has price "0" and
 * the other two share the same fixed text. Each call returns new objects, so the base class's
 * setMaxInput always starts from unselected items. The method reads no fields, which matters
 * because the base constructor calls it before this class's fields exist.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.valnetra.sports.dsty2.model.entity.MaterialPublishPrice;

import java.util.ArrayList;
import java.util.List;

public class MaterialPriceQpSelectorView extends MaterialPriceBaseSelectorView {

    public MaterialPriceQpSelectorView(Context context) {this(context, null);}

    public MaterialPriceQpSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceQpSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<MaterialPublishPrice> createPrices() {
        List<MaterialPublishPrice> items = new ArrayList<>();
        MaterialPublishPrice item = new MaterialPublishPrice();
        item.setPrice("0");
        item.setEnable(true);
        item.setType("QP");
        items.add(item);

        item = new MaterialPublishPrice();
        item.setPrice("输入0-");
        item.setEnable(true);
        item.setType("QP");
        items.add(item);

        item = new MaterialPublishPrice();
        item.setPrice("输入0-");
        item.setEnable(true);
        item.setType("QP");
        items.add(item);
        return items;
    }
}
