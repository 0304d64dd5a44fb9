/*
 * Lists team statistic names as selectable tabs. Each TeamArchive's isSelectEnable flag picks
 * highlighted or plain colours and the indicator's visibility. A tap reports the row position to
 * the listener set with setOnTeamItemClickListener. The listener is looked up at tap time, so it
 * may be set after rows are bound.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import skin.ResourceHelper;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.TeamArchive;

import java.util.List;

public class MatchLibTeamArchiveRcvAdapter extends BaseQuickAdapter<TeamArchive, BaseViewHolder> {

    public MatchLibTeamArchiveRcvAdapter(@Nullable List<TeamArchive> data) {
        super(LayoutRes.item_match_lib_team_archive, data);
    }

    private OnTeamItemClickListener clickListener;

    public void setOnTeamItemClickListener(OnTeamItemClickListener onTeamItemClickListener){
        clickListener = onTeamItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamArchive item, int i) {
        TextView statNameTv = helper.getView(IdRes.tv_stat_name);
        statNameTv.setText(item.getStatName());
        View selectIndicatingV = helper.getView(IdRes.view_select_indicator);
        // The unselected branch leaves the indicator colour as it is, because setVisible below
        // hides the indicator instead.
        if (item.isSelectEnable()) {
            statNameTv.setTextColor(ResourceHelper.getColor(mContext, ColorRes.color_67B6FF));
            statNameTv.setBackgroundColor(ResourceHelper.getColor(mContext, ColorRes.skin_ffffff_0affffff));
            selectIndicatingV.setBackgroundColor(ResourceHelper.getColor(mContext, ColorRes.color_67B6FF));
        } else {
            statNameTv.setTextColor(ResourceHelper.getColor(mContext, ColorRes.skin_2C2A29_E5FFFFFF));
            statNameTv.setBackgroundColor(ResourceHelper.getColor(mContext, ColorRes.skin_f8faff_1effffff));
        }
        statNameTv.setSelected(item.isSelectEnable());
        helper.setVisible(IdRes.view_select_indicator, item.isSelectEnable());
        // Reports the position captured when the row was bound, and does nothing while no listener
        // is set.
        helper.getView(IdRes.layout_archive_item).setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onTeamItemClick(i);
            }
        });
    }

    /**
     * Implemented by the host to react to a tab tap with its list position.
     */
    public interface OnTeamItemClickListener {
        void onTeamItemClick(int pos);
    }
}
