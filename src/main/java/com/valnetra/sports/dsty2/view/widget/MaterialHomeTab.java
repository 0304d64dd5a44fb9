/*
 * A horizontal row of tabs, one inflated item view per string given to setItems, all wired to one
 * shared click handler. That handler tracks the selected child index in currentIndex. Picking a
 * different tab deselects the old tab and its sign view, then selects the new one. Tapping the
 * current tab again only flips its sign view. The listener hears onTabSelected only when the index
 * changes, and onTabStateChanged with the sign view's state on every click. setCurrentItem goes
 * through the same handler by performing a click, so tabs must already exist from setItems.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.widget.SelectorTextView;

import java.util.ArrayList;
import java.util.List;

import res.R;

public class MaterialHomeTab extends LinearLayout {
    /**
     * Child index of the selected tab; -1 until the first click, which is why the previous-tab
     * branch is skipped on that click.
     */
    private int currentIndex = -1;
    /**
     * Holds the text view of the most recently inflated tab; setTabBackground only uses it as a
     * sign that setItems has created tabs.
     */
    private SelectorTextView tabText;
    private OnTabClickListener tabClickListener;

    public interface OnTabClickListener {
        void onTabSelected(int position);
        void onTabStateChanged(int position, boolean isSelected);
    }

    public MaterialHomeTab(Context context) {
        super(context);

    }


    private View.OnClickListener tabClickHandler = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tab's position is its child index, so tabs must be direct children in the order
            // setItems added them.
            int position = indexOfChild(view);
            View tvSign = view.findViewById(R.id.id_tv_sign);
            if (currentIndex != position) {
                if (currentIndex > -1) {
                    View pView = getChildAt(currentIndex);
                    View last = pView.findViewById(R.id.id_tv_sign);
                    pView.setSelected(false);
                    last.setSelected(false);
                    if (tabClickListener != null) {
                        // Reports the previous tab after it was cleared, so the state passed here
                        // is false.
                        tabClickListener.onTabStateChanged(currentIndex, last.isSelected());
                    }
                }

                view.setSelected(true);
                tvSign.setSelected(true);

                currentIndex = position;
                if (null != tabClickListener) {
                    tabClickListener.onTabSelected(position);
                    tabClickListener.onTabStateChanged(position, tvSign.isSelected());
                }
            }else {
                // Same tab clicked again: only the sign view toggles, so currentIndex stays put
                // and onTabSelected is not called.
                tvSign.setSelected(!tvSign.isSelected());
                if (tabClickListener != null) {
                    tabClickListener.onTabStateChanged(position, tvSign.isSelected());
                }

            }


        }
    };

    /**
     * Tab views in insertion order; each setItems call appends to this list and to the layout
     * without removing earlier tabs.
     */
    private List<View> tabViews = new ArrayList<>();

    public void setTabBackground(int id) {
        if (null == tabText) {
            return;
        }

        for (int i=0; i<tabViews.size(); i++) {
            try {
                // Tries the drawable from ResourceHelper first and falls back to the plain
                // resource id if that lookup throws.
                tabViews.get(i).findViewById(R.id.id_tv).setBackground(ResourceHelper.getDrawable(getContext(), id));
            } catch (Exception e) {
                tabViews.get(i).findViewById(R.id.id_tv).setBackgroundResource(id);
            }
        }
    }

    public void clearSelection() {
        try {
            // Clears only the sign view of the first child; currentIndex and the tab's own
            // selected flag are left unchanged, and having no children ends in the catch.
            View pView = getChildAt(0);
            View sView = pView.findViewById(R.id.id_tv_sign);
            sView.setSelected(false);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentItem(int index) {
        if (index > -1 && index < getChildCount()) {
            final View view = getChildAt(index);
            if (null != view) {
                // performClick runs tabClickHandler, so listeners fire exactly as for a tap,
                // including the sign toggle when index is already current.
                view.performClick();
            }
        }
    }

    public void setItems(String... items) {

        setOrientation(LinearLayout.HORIZONTAL);
        if (null == items || items.length == 0){
            return;
        }

        for (int i=0; i<items.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.p_item_material_popular_game_tab, this, false);
            view.setOnClickListener(tabClickHandler);
            tabViews.add(view);
            tabText = view.findViewById(R.id.id_tv);
            tabText.setText(ListUtils.format(items[i]));
            addView(view);
        }
    }

    public MaterialHomeTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialHomeTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

}
