/*
 * Shows four rank tabs over an indicator bar, with three icons whose visibility depends on the
 * chosen tab. Each selection updates the icons, slides the indicator by a fixed step per tab and
 * then forwards the index to an optional outside listener. getTypeSelected reports the current tab
 * straight from the selector.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.widget.Selector;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

public class MaterialRankTab extends FrameLayout {
    private ImageView indicatorView;
    private ImageView firstIconView;
    private ImageView secondIconView;
    private ImageView thirdIconView;

    private Selector typeSelector;

    private Selector.OnItemSelectListener itemClickListener;


    public MaterialRankTab(@NonNull Context context) {
        super(context);
        // Each constructor calls super directly and then initView, so the layout is inflated
        // whichever constructor is used.
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.view_material_rank_tab, this, true);
        typeSelector = findViewById(IdRes.rank_type_selector);
        firstIconView = findViewById(IdRes.rank_first_icon);
        secondIconView = findViewById(IdRes.rank_second_icon);
        thirdIconView = findViewById(IdRes.rank_third_icon);
        indicatorView = findViewById(IdRes.rank_indicator);

        // Matches the tab-0 state set in the listener, where the first icon is hidden; the second
        // and third icons keep the visibility they have in the layout until a tab is selected.
        firstIconView.setVisibility(GONE);

        // The first label comes from string resources and the other three from ApiConstants,
        // giving indices 0 to 3 for the listener.
        typeSelector.setItems(ResourceUtils.getString(StringRes.rank_tab_first), ApiConstants.RANK_TAB_SECOND, ApiConstants.RANK_TAB_THIRD, ApiConstants.RANK_TAB_FOURTH);
        // Selected before the listener is attached in the next step.
        typeSelector.setSelectItem(0);
        typeSelector.setOnItemClickListener(new Selector.OnItemSelectListener() {
            @Override
            public void onItemSelected(int type) {

                // Icon pattern by tab: 0 shows the second and third icons, 1 shows only the
                // second, 2 shows only the first, and 3 shows the first and third; any other index
                // leaves the icons as they were.
                if (type == 0) {
                    firstIconView.setVisibility(GONE);
                    thirdIconView.setVisibility(VISIBLE);
                    secondIconView.setVisibility(VISIBLE);

                } else if (type == 1) {
                    secondIconView.setVisibility(VISIBLE);
                    thirdIconView.setVisibility(GONE);
                    firstIconView.setVisibility(GONE);

                } else if (type == 2) {
                    firstIconView.setVisibility(VISIBLE);
                    thirdIconView.setVisibility(GONE);
                    secondIconView.setVisibility(GONE);

                } else if (type == 3) {
                    secondIconView.setVisibility(GONE);
                    thirdIconView.setVisibility(VISIBLE);
                    firstIconView.setVisibility(VISIBLE);

                }

                // Move the indicator under the selected tab
                setLayoutMargin((int) (type * ResourceUtils.getDimension(DimenRes.dp_40)));
                // The outside listener is optional and runs only after the icons and the indicator
                // have been updated.
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(type);
                }

            }
        });

    }


    private void setLayoutMargin(int marginLeft) {
        if (indicatorView != null) {
            // The cast requires the indicator's layout params to be FrameLayout.LayoutParams;
            // setLayoutParams is needed to apply the changed margin.
            FrameLayout.LayoutParams layoutParams = (LayoutParams) indicatorView.getLayoutParams();
            layoutParams.leftMargin = marginLeft;
            indicatorView.setLayoutParams(layoutParams);
        }
    }

    public int getTypeSelected() {
        return typeSelector.getCurrentSelected();
    }

    /**
     * Replaces any previous listener; passing null stops the forwarding.
     */
    public void setOnItemClickListener(Selector.OnItemSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
