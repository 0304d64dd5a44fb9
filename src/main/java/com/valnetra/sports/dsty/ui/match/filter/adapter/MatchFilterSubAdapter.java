/*
 * Lists filter groups, each with an optional title, a nested grid of event items and a bottom view
 * shown only under the last group. Each group holder builds a MatchEventFilterItemAdapter, a grid
 * layout manager with columnCount spans and a spacing decoration. On bind it works out the group's
 * position in the outer list, applies the title rules from FilterUtils and hands the group's
 * result list to the child adapter.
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

public class MatchFilterSubAdapter extends BaseRecyclerAdapter<MatchFilterDataTitleListBean> {

    private int filterType;
    private int columnCount;

    private int tabType;

    public MatchFilterSubAdapter(Context context, int filterType, int columnCount, int tabType) {
        super(context);
        this.filterType = filterType;
        this.columnCount = columnCount;
        this.tabType = tabType;
    }

    @Override
    public BaseViewHolder<MatchFilterDataTitleListBean> createHolder(ViewGroup parent, int viewType) {
        return new SubHeaderHolder(getContext(), parent, LayoutRes.item_match_filter_group);
    }

    class SubHeaderHolder extends BaseViewHolder<MatchFilterDataTitleListBean> {

        /**
         * Created once per holder and refilled with each bound group's list.
         */
        MatchEventFilterItemAdapter eventAdapter;
        /**
         * Kept so bindData can change the top space after the decoration is attached.
         */
        GridItemCustomDecoration decoration;
        public SubHeaderHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        private GridItemCustomDecoration createDecoration(boolean isEarlyMatchType) {
            // The column gap uses an int cast, so 2.5f gives 2 dp for early matches and 4.5f gives
            // 4 dp for the rest.
            GridItemCustomDecoration decoration = new GridItemCustomDecoration(columnCount);
            decoration.setLeftSpace(DimenUtils.dp2px(5));
            decoration.setColumnSpace(DimenUtils.dp2px((int) (isEarlyMatchType ? 2.5f : 4.5f)));
            decoration.setRowSpace(DimenUtils.dp2px(10));
            decoration.setRightSpace(DimenUtils.dp2px(5));
            return decoration;
        }

        @Override
        protected void initView(Context context) {
            super.initView(context);
            RecyclerView rvEventView = findView(IdRes.rv_list);
            // columnCount doubles as the child's layout style, so one column switches items to the
            // single layout.
            eventAdapter = new MatchEventFilterItemAdapter(context, filterType, columnCount);
            rvEventView.setAdapter(eventAdapter);
            rvEventView.setLayoutManager(new GridLayoutManager(context, columnCount));
            // isEarlyMatchType needs both the tab and filter types, and picks the narrower column
            // gap when true.
            decoration = createDecoration(FilterUtils.isEarlyMatchType(tabType, filterType));
            rvEventView.addItemDecoration(decoration);

        }

        @Override
        public void bindData(MatchFilterDataTitleListBean data) {
            // the last group shows the bottom view
            if (MatchFilterSubAdapter.this.getData().indexOf(data) == MatchFilterSubAdapter.this.getData().size() - 1) {
                // With four groups, only the one at index 3 shows the bottom view. indexOf matches
                // by equals, so a group equal to an earlier one takes that earlier index.
                findView(IdRes.v_bottom).setVisibility(View.VISIBLE);
            } else {
                findView(IdRes.v_bottom).setVisibility(View.GONE);
            }
            // When FilterUtils rules out titles for this filter type, the title stays hidden even
            // for non-empty group titles.
            if (FilterUtils.showsGroupTitle(filterType)) {

                // This literal title is swapped for a fixed heading that differs from the country
                // list's. Other non-empty titles show as given, and an empty title hides the view.
                if ("热".equals(data.getTitle())) {
                    setText(IdRes.tv_title, "热门赛事");
                    findView(IdRes.tv_title).setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(data.getTitle())) {
                        setText(IdRes.tv_title, data.getTitle());
                        findView(IdRes.tv_title).setVisibility(View.VISIBLE);
                    } else {
                        findView(IdRes.tv_title).setVisibility(View.GONE);
                    }
                }

            } else {
                findView(IdRes.tv_title).setVisibility(View.GONE);
            }
            if(MatchFilterSubAdapter.this.getData().indexOf(data) < MatchFilterSubAdapter.this.getData().size()) {
                decoration.setTopSpace(0);
            }
            // Feeds this group's result list to the child grid created in initView.
            eventAdapter.setData(data.getResultList());
        }
    }

}
