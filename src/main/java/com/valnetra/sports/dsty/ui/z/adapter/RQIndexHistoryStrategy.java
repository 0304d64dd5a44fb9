/*
 * Supplies everything the index-history screen needs for the rq index: its adapter, its name and
 * title, a title bar with home and away labels, and the three summary strings. Each method builds
 * a fresh object on each call and keeps no state.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.IdRes;
import resources.Layouts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty.data.IndexHistoryData;
import com.valnetra.sports.dsty.data.IndexHistoryItem;
import com.valnetra.sports.dsty.ui.detail.adapter.IndexHistoryRQAdapter;

public class RQIndexHistoryStrategy implements IndexHistoryStrategy {
    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int typeId) {
        return new IndexHistoryRQAdapter(typeId);
    }

    @Override
    public String getName() {
        return ApiConstants.rqName;
    }

    @Override
    public String getTitle() {
        // The title is the fixed prefix "历史相同" followed by the same name that getName returns.
        return "历史相同"+ApiConstants.rqName;
    }

    @Override
    public View getTitleView(Context mContext, ViewGroup parent, int typeId) {
        // Inflated with attachToRoot false, so the caller has to add the view to parent itself.
        View mView = LayoutInflater.from(mContext).inflate(Layouts.index_history_title, parent, false);
        TextView tvTitle = mView.findViewById(IdRes.tv_title);
        TextView homeName = mView.findViewById(IdRes.tv_home_name);
        homeName.setText(ApiConstants.homeTeamLabel);
        TextView awayName = mView.findViewById(IdRes.tv_away_name);
        awayName.setText(ApiConstants.awayTeamLabel);
        tvTitle.setText("主队 比分 客队");
        return mView;
    }

    @Override
    public String[] getMultTV03(IndexHistoryData data) {
        String[] mTv03 = new String[3];
        if(data!=null){
            mTv03[0] = data.getWin()+ApiConstants.winSuffix;
            mTv03[1] = data.getDraw()+ApiConstants.drawSuffix;
            mTv03[2] = data.getLose()+ApiConstants.loseSuffix;

        }
        return mTv03;
    }
}
