/*
 * Shows league standing rows: rank, team name, games played, win/draw/loss, goals for and against,
 * and points, under a head view, with an empty view when there is no data. update stores the list
 * and notifies the list view. getView reads the list by position and derives the games-played
 * count from the three result fields.
 */
package l8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.entity.LeaguePoint;

import b7.BaseListAdapter;
import skin.ResourceHelper;

import com.valnetra.sports.baselib.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 联赛积分统计
 */

public class LeagueSummaryAdapter extends BaseListAdapter {

    /**
     * Standings passed to update. It is null until the first call and never null after it.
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
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes.view_list_empty,parent,false);
    }

    @Override
    public boolean hasHeadView() {
        return true;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The head is inflated only when there is no view to reuse.
        return convertView == null ? LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_league_summary_head,parent,false) : convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_league_summary,parent, false);
        }
        final TextView rank = convertView.findViewById(IdRes.column_1);
        final TextView teamName = convertView.findViewById(IdRes.column_2);
        final TextView count = convertView.findViewById(IdRes.column_3);
        final TextView situation = convertView.findViewById(IdRes.column_4);
        final TextView goal = convertView.findViewById(IdRes.column_5);
        final TextView point = convertView.findViewById(IdRes.column_6);
        final View background = convertView.findViewById(IdRes.item_background);

        LeaguePoint p = points.get(position);

        // The rank cell joins the league name and the team rank with no separator.
        rank.setText(p.getLeagueName() + p.getTeamRank());
        teamName.setText(p.getCurrTeamNameLen4());
        String c;
        // Games played is wins plus draws plus losses, so "5", "2" and "1" give "8". A field that
        // does not parse, such as null or "", is caught and the cell shows "0".
        try{
            c = String.valueOf(Integer.parseInt(p.getWin()) + Integer.parseInt(p.getDraw()) + Integer.parseInt(p.getLost()));
        }catch (Exception e){
            e.printStackTrace();
            c = "0";
        }
        count.setText(c);
        situation.setText(p.getWin() + "/" + p.getDraw() + "/" + p.getLost());
        goal.setText(p.getGoal() + "/" + p.getLostGoal());
        point.setText(p.getPoint());

        // Stripes the rows: even positions use skin_ffffff_66131823 and odd ones
        // skin_F6F7F9_66121212.
        if (position % 2 == 0){
            background.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_ffffff_66131823));
        }else{
            background.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_F6F7F9_66121212));
        }

        return convertView;
    }

    public void update(List<LeaguePoint> list){
        // A null list becomes an empty list, so getCount and getView never see null after an
        // update.
        if (list == null){
            list = new ArrayList<>();
        }
        points = list;
        notifyDataSetChanged();
    }
}
