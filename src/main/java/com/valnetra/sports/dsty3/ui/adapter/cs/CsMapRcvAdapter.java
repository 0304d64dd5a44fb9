/*
 * Binds one map summary row for each CsMap. The map picture is picked by finding known map names
 * inside the name text. The row also shows host and away win rates and counts plus the two name
 * fields, and a ban, pick or decider badge on the host or away side according to the BP team and
 * ban/pick values.
 */
package com.valnetra.sports.dsty3.ui.adapter.cs;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.cs.CsMap;

import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

/**
 * @Description: 地图数据
 */
public class CsMapRcvAdapter extends BaseQuickAdapter<CsMap, BaseViewHolder> {

    private Context context;

    public CsMapRcvAdapter(Context ctx) {
        super(LayoutRes.item_cs_map);
        this.context = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsMap item, int position) {

        // A null item is skipped, and the recycled view keeps what it showed before.
        if (item==null){
            return;
        }

        ImageView imageView = helper.getView(IdRes.iv_map);
        // The checks are substring matches tried in order: the first match wins, and a name that
        // matches none gets the default picture. getMapName must not be null, because contains is
        // called on it.
        if (item.getMapName().contains("殒命大厦")) {
            imageView.setImageResource(DrawableIds.map_vertigo);
        } else if (item.getMapName().contains("炼狱小镇")) {
            imageView.setImageResource(DrawableIds.map_inferno);
        } else if (item.getMapName().contains("列车停放站")) {
            imageView.setImageResource(DrawableIds.map_train);
        } else if (item.getMapName().contains("荒漠迷城")) {
            imageView.setImageResource(DrawableIds.map_mirage);
        } else if (item.getMapName().contains("核子危机")) {
            imageView.setImageResource(DrawableIds.map_nuke);
        } else if (item.getMapName().contains("炙热沙城")) {
            imageView.setImageResource(DrawableIds.map_dust2);
        } else if (item.getMapName().contains("死亡游乐园")) {
            imageView.setImageResource(DrawableIds.map_overpass);
        } else if (item.getMapName().contains("远古遗迹")) {
            imageView.setImageResource(DrawableIds.map_ancient);
        } else {
            imageView.setImageResource(DrawableIds.map_default);
        }

        // Rates get a percent sign and counts get a suffix. A null value prints as "null".
        helper.setText(IdRes.tv_host_win_rate, item.getHostWinnerRate() + "%");
        helper.setText(IdRes.tv_host_win_num, item.getHostWinnerNum() + "场");

        helper.setText(IdRes.tv_away_win_rate, item.getAwayWinnerRate() + "%");
        helper.setText(IdRes.tv_away_win_num, item.getAwayWinnerNum() + "场");

        helper.setText(IdRes.tv_map_name, item.getMapName() + "(" + item.getMapEnName() + " )");

        //BP阵容
        // bp team：主队 1，客队 2，甜点 3
        // banpick：ban 1  pick 2
        switch (item.getBpTeam()) {
            // Each branch sets the visibility of both badges, so a recycled row never shows a
            // stale badge. The host and away branches show ban for value 1 and pick for any other
            // value.
            case 1:
                helper.setVisible(IdRes.iv_host_bp, true);
                helper.setVisible(IdRes.iv_away_bp, false);
                if (item.getBanPick() == 1) {
                    helper.setImageResource(IdRes.iv_host_bp, DrawableIds.ic_bp_ban);
                } else {
                    helper.setImageResource(IdRes.iv_host_bp, DrawableIds.ic_bp_pick);
                }
                break;
            case 2:
                helper.setVisible(IdRes.iv_away_bp, true);
                helper.setVisible(IdRes.iv_host_bp, false);
                if (item.getBanPick() == 1) {
                    helper.setImageResource(IdRes.iv_away_bp, DrawableIds.ic_bp_ban);
                } else {
                    helper.setImageResource(IdRes.iv_away_bp, DrawableIds.ic_bp_pick);
                }
                break;
            // The decider uses the host badge slot alone and ignores the ban/pick value.
            case 3:
                helper.setVisible(IdRes.iv_host_bp, true);
                helper.setVisible(IdRes.iv_away_bp, false);
                helper.setImageResource(IdRes.iv_host_bp, DrawableIds.ic_bp_decider);
                break;
            default:
                helper.setVisible(IdRes.iv_host_bp, false);
                helper.setVisible(IdRes.iv_away_bp, false);
                break;
        }
    }
}
