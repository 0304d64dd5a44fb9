/*
 * Shows at most two past meetings between a team and its opponent as list rows, under a header
 * layout and with alternating row backgrounds. setHistory keeps an AnalysisHistory and hands its
 * matches to setItems of ListAdapterBase. getCount then caps the rows, and bindItem fills each row
 * from one MatchTeamInfo. The teamId given to the constructor decides the color of each team name,
 * so it must be non-null because equals is called on it.
 */
package l8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.entity.AnalysisHistory;
import com.valnetra.sports.baselib.api.entity.MatchTeamInfo;
import com.valnetra.sports.baselib.utils.ResourceUtils;

import skin.ResourceHelper;

/**
 * 对阵历史适配器
 */

public class AnalysisHistoryAdapter extends ListAdapterBase<MatchTeamInfo> {

    /**
     * Id of the team whose viewpoint the rows take. bindItem compares it with each match's host
     * and guest ids.
     */
    private String teamId;
    private AnalysisHistory history;

    public AnalysisHistoryAdapter(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public int getCount() {
        // Caps the visible rows at two: 5 matches give 2, 1 match gives 1, and a null or empty
        // list gives 0.
        return items == null || items.isEmpty() ? 0 : Math.min(items.size(), 2);
    }

    public void setHistory(AnalysisHistory history){
        // A null history becomes an empty AnalysisHistory, so getMatches is never called on null.
        if (history == null){
            history = new AnalysisHistory();
        }
        this.history = history;
        setItems(history.getMatches());
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.item_analysis_history;
    }

    @Override
    protected int getHeadLayoutId() {
        return LayoutRes.item_analysis_history_head;
    }

    @Override
    protected void bindHeader(View convertView, ViewGroup parent) {
    }

    @Override
    protected void bindItem(int position, View convertView, ViewGroup parent, MatchTeamInfo bean) {
        if (bean == null) {
            return;
        }

        TextView data = convertView.findViewById(IdRes.column_1);
        TextView leagueName = convertView.findViewById(IdRes.column_2);
        TextView space = convertView.findViewById(IdRes.column_3);
        TextView homeTeamName = convertView.findViewById(IdRes.column_5);
        TextView awayTeamName = convertView.findViewById(IdRes.column_6);
        View container = convertView.findViewById(IdRes.item_background);

        data.setText(formatDate(bean.getMatchTime()));
        leagueName.setText(bean.getLeagueName());
        space.setText(bean.getTimeInterval() + "天");
        homeTeamName.setText(bean.getHostTeamName());
        awayTeamName.setText(bean.getGuestTeamName());

        // Only the opposing team's name gets skin_505B71. When teamId is the guest, the host name
        // uses it, and the other way round. When teamId matches neither side, both names use
        // skin_74829B.
        if (teamId.equals(bean.getGuestTeamId())){
            homeTeamName.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_505B71_CCFFFFFF));
        }else {
            homeTeamName.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_74829B_99ffffff));
        }

        if (teamId.equals(bean.getHostTeamId())){
            awayTeamName.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_505B71_CCFFFFFF));
        }else {
            awayTeamName.setTextColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_74829B_99ffffff));
        }

        // Even positions take the skin_ffffff background and odd ones skin_F6F7F9, which stripes
        // the rows.
        if (position % 2 == 0){
            container.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_ffffff_0affffff));
        }else{
            container.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_F6F7F9_05ffffff));
        }
    }
}
