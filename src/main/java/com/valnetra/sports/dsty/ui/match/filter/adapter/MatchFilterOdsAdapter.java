/*
 * Lists odds filter groups, each with an optional title and a nested three-column grid of odds
 * options. Every group holder creates its own MatchEventOdsFilterItemAdapter, layout manager and
 * spacing decoration once in initView. bindData then sets the title and passes the group's result
 * list to that child adapter. Unlike the country and event group lists, this one has no column or
 * tab setting and always shows a non-empty title.
 */
package com.valnetra.sports.dsty.ui.match.filter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.base.recycler.BaseRecyclerAdapter;
import com.valnetra.sports.baselib.base.recycler.BaseViewHolder;
import com.valnetra.sports.baselib.base.recycler.decorate.GridItemCustomDecoration;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.dsty.data.MatchFilterOdsTitleListBean;

public class MatchFilterOdsAdapter extends BaseRecyclerAdapter<MatchFilterOdsTitleListBean> {
    /**
     * Fixed at three, for both the grid span and the decoration.
     */
    private final int spanCount = 3;
    private int filterType;


    public MatchFilterOdsAdapter(Context context, int filterType) {
        super(context);
        this.filterType = filterType;
    }

    @Override
    public BaseViewHolder<MatchFilterOdsTitleListBean> createHolder(ViewGroup parent, int viewType) {
        return new OdsHeaderHolder(getContext(), parent, LayoutRes.item_match_filter_group);
    }

    class OdsHeaderHolder extends BaseViewHolder<MatchFilterOdsTitleListBean> {

        /**
         * Held so each bind can hand the new group's list to the child adapter created in
         * initView.
         */
        MatchEventOdsFilterItemAdapter eventOdsAdapter;

        public OdsHeaderHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        private GridItemCustomDecoration createDecoration(boolean isEarlyMatchType) {
            GridItemCustomDecoration decoration = new GridItemCustomDecoration(spanCount);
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
            eventOdsAdapter = new MatchEventOdsFilterItemAdapter(context, filterType);
            rvEventView.setAdapter(eventOdsAdapter);
            rvEventView.setLayoutManager(new GridLayoutManager(context, spanCount));
            // Always built with false, so the column gap is dp2px(4), which is (int) 4.5f, and
            // never the early-match 2.
            rvEventView.addItemDecoration(createDecoration(false));

        }

        @Override
        public void bindData(MatchFilterOdsTitleListBean data) {

            // A non-empty title is shown at size 14, while an empty or null title hides the view.
            // No filter-type check applies here.
            if (!TextUtils.isEmpty(data.getTitle())) {
                findView(IdRes.tv_title).setVisibility(View.VISIBLE);
                setText(IdRes.tv_title, data.getTitle());
                setTitleSize(IdRes.tv_title,14f);
            } else {
                findView(IdRes.tv_title).setVisibility(View.GONE);
            }
            eventOdsAdapter.setData(data.getResultList());
        }

        /**
         * TextView.setTextSize(float) treats the value as scaled pixels. A missing view or one
         * that is not a TextView is left unchanged. value is unboxed, so it must not be null.
         */
        public void setTitleSize(int viewId, Float value){
            View view = findView(viewId);
            if (view != null && view instanceof TextView) {
                ((TextView)view).setTextSize(value);
            }
        }

    }

}
