package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.Selector;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import res.R;

/**
 * Extends Selector and filters its clicks. A click on the child that is already selected does
 * nothing. A click on a child whose index is in canSelectIds shows a toast and is stopped. Any
 * other click goes on to Selector.onClick.
 */
public class MaterialPriceSelector extends Selector {

    /**
     * Child indexes whose clicks are refused; a null or empty list refuses none.
     */
    private List<Integer> canSelectIds = new ArrayList<>();

    public MaterialPriceSelector(Context context) {
        this(context, null);
    }

    public MaterialPriceSelector(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanSelectItems(List<Integer> ids) {
        canSelectIds = ids;
    }

    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        // The child at Selector's current selection; tapping it again is ignored.
        final View sView = getChildAt(getCurrentSelected());
        if (null != sView && v == sView) {

        } else {
            if (null != canSelectIds && !canSelectIds.isEmpty()) {
                for (int i=0; i<canSelectIds.size(); i++) {
                    // Entries are compared with the child index, not a view id, so they must match
                    // positions in this layout.
                    if (index == canSelectIds.get(i))  {
                        ToastUtils.show(ResourceUtils.getString(R.string.material_price_unavailable));
                        return;
                    }
                }
            }
            super.onClick(v);
        }
    }
}
