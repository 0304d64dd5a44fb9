/*
 * Lists filter groups, each with an optional title above a nested grid of country items. Each
 * group holder builds its own MatchCountryFilterItemAdapter, grid layout manager and spacing
 * decoration, then on bind hands the group's result list to that child adapter. The column count
 * sets both the grid span and the child's layout style, and the filter and tab types pick the
 * title rules and the column gap.
 */
package com.valnetra.sports.dsty.ui.match.filter.adapter;

import android.view.View;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.base.recycler.BaseRecyclerAdapter;
import com.valnetra.sports.baselib.base.recycler.BaseViewHolder;
import com.valnetra.sports.baselib.base.recycler.decorate.GridItemCustomDecoration;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.dsty.data.MatchFilterDataTitleListBean;

import filter.FilterUtils;

public class MatchFilterCountryAdapter extends BaseRecyclerAdapter<MatchFilterDataTitleListBean> {

    /**
     * Decides whether group titles appear and is passed down to each child adapter and its events.
     */
    private int filterType;
    /**
     * Used as the grid span and also as the child's layout style, so a value of 1 gives a
     * single-column grid using the single item layout.
     */
    private int columnCount;

    /**
     * Used only together with filterType to choose the narrower column gap.
     */
    private int tabType;

    public MatchFilterCountryAdapter(Context context, int filterType, int columnCount, int tabType) {
        super(context);
        this.filterType = filterType;
        this.columnCount = columnCount;
        this.tabType = tabType;
    }

    @Override
    public BaseViewHolder<MatchFilterDataTitleListBean> createHolder(ViewGroup parent, int viewType) {
        return new CountryHeaderHolder(getContext(), parent, LayoutRes.item_match_filter_group);
    }

    class CountryHeaderHolder extends BaseViewHolder<MatchFilterDataTitleListBean> {

        /**
         * Kept in fields so each bind can feed new data to the same child adapter and adjust the
         * same decoration.
         */
        MatchCountryFilterItemAdapter countryAdapter;
        GridItemCustomDecoration decoration;

        public CountryHeaderHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        private GridItemCustomDecoration createDecoration(boolean isEarlyMatchType) {
            GridItemCustomDecoration decoration = new GridItemCustomDecoration(columnCount);
            decoration.setLeftSpace(DimenUtils.dp2px(5));
            // The float is cast to int before conversion, so 2.5f becomes 2 and 4.5f becomes 4.
            // Early-match grids get 2 dp between columns, and the others get 4 dp.
            decoration.setColumnSpace(DimenUtils.dp2px((int) (isEarlyMatchType ? 2.5f : 4.5f)));
            decoration.setRowSpace(DimenUtils.dp2px(10));
            decoration.setRightSpace(DimenUtils.dp2px(5));
            return decoration;
        }

        @Override
        protected void initView(Context context) {
            super.initView(context);
            RecyclerView rvCountryView = findView(IdRes.rv_list);
            // columnCount goes in as the child's layout style, matching the span count set on the
            // next lines.
            countryAdapter = new MatchCountryFilterItemAdapter(context, filterType, columnCount);
            rvCountryView.setAdapter(countryAdapter);
            rvCountryView.setLayoutManager(new GridLayoutManager(context, columnCount));
            decoration = createDecoration(FilterUtils.isEarlyMatchType(tabType, filterType));
            rvCountryView.addItemDecoration(decoration);
        }

        @Override
        public void bindData(MatchFilterDataTitleListBean data) {

            // Titles are only considered when FilterUtils allows them for this filter type;
            // otherwise the title view is hidden whatever the group's title is.
            if (FilterUtils.showsGroupTitle(filterType)) {
                // A title equal to this literal is replaced by a fixed heading. Any other
                // non-empty title is shown as given, and an empty or null title hides the view.
                if ("热".equals(data.getTitle())) {
                    setText(IdRes.tv_title, "热门");
                    findView(IdRes.tv_title).setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(data.getTitle())) {
                        findView(IdRes.tv_title).setVisibility(View.VISIBLE);
                        setText(IdRes.tv_title, data.getTitle());
                    } else {
                        findView(IdRes.tv_title).setVisibility(View.GONE);
                    }
                }
            } else {
                findView(IdRes.tv_title).setVisibility(View.GONE);
            }
            if (MatchFilterCountryAdapter.this.getData().indexOf(data) < MatchFilterCountryAdapter.this.getData().size()) {
                decoration.setTopSpace(0);
            }
            // The child grid shows this group's result list, reusing the adapter created in
            // initView.
            countryAdapter.setData(data.getResultList());
        }
    }

}
