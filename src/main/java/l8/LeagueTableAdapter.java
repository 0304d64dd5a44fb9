/*
 * Shows a league table: rank with a group prefix, team, win-loss record, win rate, points scored
 * and conceded, and the current streak. A head view carries a fixed note, and a separate layout
 * serves as the empty view. update stores the list and notifies the list view. getView reads each
 * LeaguePoint by position and replaces blank fields with "-".
 */
package l8;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.valnetra.sports.baselib.api.entity.LeaguePoint;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;

import b7.BaseListAdapter;
import skin.ResourceHelper;
import utils.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 联赛积分适配器
 */

public class LeagueTableAdapter extends BaseListAdapter {

    /**
     * Set by update. It is null before the first call and never null after it.
     */
    private List<LeaguePoint> points;

    @Override
    public int getCount() {
        return points == null ? 0 : points.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes.view_league_table_empty,parent,false);
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The head is inflated only when nothing is offered for reuse, but its note text is set on
        // every call.
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_league_table_head,parent, false);
        }
        final TextView mTvPromotionDes = convertView.findViewById(IdRes.head_title);
        mTvPromotionDes.setText(ApiConstants.LEAGUE_TABLE_NOTE);
        return convertView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_league_table,parent, false);
        }
        final TextView ranking = convertView.findViewById(IdRes.column_1);
        final TextView teamName = convertView.findViewById(IdRes.column_2);
        final TextView gameSituation = convertView.findViewById(IdRes.column_3);
        final TextView winRate = convertView.findViewById(IdRes.column_4);
        final TextView score = convertView.findViewById(IdRes.column_5);
        final TextView lostScore = convertView.findViewById(IdRes.column_6);
        final TextView wlg = convertView.findViewById(IdRes.column_7);

        LeaguePoint point = points.get(position);
        // A blank depart falls back to the default_depart string. It is put before the rank only
        // when the rank is non-empty; otherwise the cell shows "-".
        String depart = TextUtils.isEmpty(point.getDepart()) ? ResourceUtils.getString(StringIds.default_depart) : point.getDepart();
        ranking.setText(TextUtils.isEmpty(point.getTeamRank()) ? "-" : depart + point.getTeamRank());
        teamName.setText(TextUtils.isEmpty(point.getCurrTeamNameLen4()) ? "-" : point.getCurrTeamNameLen4());

        String s = point.getWin() + "-" + point.getLost();
        // Win rate is wins / (wins + losses) * 100. Win "3" and lost "1" give 75, which is passed
        // to NumberFormatter.format with 1 and followed by "%". A total of 0 gives "-", so there
        // is no division by zero.
        String rate = NumberUtils.toFloat(point.getWin()) + NumberUtils.toFloat(point.getLost()) == 0 ? "-"
                : NumberFormatter.format((NumberUtils.toFloat(point.getWin()) / (NumberUtils.toFloat(point.getWin()) + NumberUtils.toFloat(point.getLost())) * 100),1) + "%";
        // Only when both fields are blank is the record replaced by "-"; the rate is also "-" when
        // wins plus losses is zero. One blank side is still formatted as computed above.
        if (TextUtils.isEmpty(point.getWin()) && TextUtils.isEmpty(point.getLost())){
            s = "-";
            rate = "-";
        }
        gameSituation.setText(s);
        winRate.setText(rate);
        score.setText(TextUtils.isEmpty(point.getPoints()) ? "-" : point.getPoints());
        lostScore.setText(TextUtils.isEmpty(point.getLostPoints()) ? "-" : point.getLostPoints());
        String continuousString = "-";
        // The streak value is signed. "2" shows 2 plus the win_streak text, "-3" shows 3 plus the
        // lose_streak text, and an empty value or 0 keeps "-".
        if (!TextUtils.isEmpty(point.getContinuousStatus())){
            int continuous = NumberUtils.toInt(point.getContinuousStatus());
            if (continuous > 0) {
                continuousString = continuous + ResourceUtils.getString(StringIds.win_streak);
            } else if (continuous < 0) {
                continuousString = continuous * -1 + ResourceUtils.getString(StringIds.lose_streak);
            }
        }
        wlg.setText(continuousString);

        // Even rows use skin_ffffff_66131823 and odd rows skin_F6F7F9_66121212, set on the row
        // root itself.
        if (position % 2 == 0){
            convertView.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_ffffff_66131823));
        }else{
            convertView.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_F6F7F9_66121212));
        }
        return convertView;
    }

    public void update(List<LeaguePoint> list){
        // A null list becomes an empty list, so getCount returns 0 and getView never reads null.
        if (list == null){
            list = new ArrayList<>();
        }
        points = list;
        notifyDataSetChanged();
    }
}
