/*
 * Shows a team's player lineup. Each row has a shirt number, a shortened name, the usual position,
 * a reason text and an avatar loaded from a URL, under a head layout, with striped backgrounds.
 * setItems stores the list and notifies the list view, and bindItem fills one row from a
 * MatchLineupItemBean.
 */
package l8;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.data.MatchLineupItemBean;
import com.valnetra.sports.baselib.utils.ResourceUtils;

import skin.ResourceHelper;
import util.ImageLoader;

import java.util.List;

/**
 * 球员阵容
 */

public class LineupAdapter extends ListAdapterBase<MatchLineupItemBean> {

    /**
     * Stores the caller's list as given, null included, then asks the list view to redraw.
     */
    @Override
    public void setItems(List<MatchLineupItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.item_lineup;
    }

    @Override
    protected int getHeadLayoutId() {
        return LayoutRes.item_lineup_head;
    }

    @Override
    protected void bindHeader(View convertView, ViewGroup parent) {

    }

    @Override
    protected void bindItem(int position, View convertView, ViewGroup parent, MatchLineupItemBean bean) {
        if (bean == null) {
            return;
        }

        final TextView number = convertView.findViewById(IdRes.column_1);
        final TextView name = convertView.findViewById(IdRes.player_name);
        final TextView type = convertView.findViewById(IdRes.column_3);
        final TextView level = convertView.findViewById(IdRes.column_6);
        View itemRoot = convertView.findViewById(IdRes.item_background);

        number.setText(bean.getShirtNumber());
        // Names longer than six characters are cut to the first six plus "...": "ABCDEFGH" shows
        // "ABCDEF...". A six-character name shows unchanged, and a null name is passed to setText
        // as it is.
        if (bean.getPlayerName() != null && bean.getPlayerName().length() > 6){
            name.setText(bean.getPlayerName().substring(0, 6) + "...");
        }else{
            name.setText(bean.getPlayerName());
        }
        type.setText(bean.getPositionOften());
        level.setText(bean.getReason());

        ImageView portrait = convertView.findViewById(IdRes.player_avatar);
        // The avatar is loaded through ImageLoader with the parent's context each time a row is
        // bound.
        ImageLoader.load(parent.getContext(), bean.getPicUrl(), portrait);

        // Even rows take skin_ffffff_0affffff and odd rows skin_F6F7F9_05ffffff.
        if (position % 2 == 0){
            itemRoot.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_ffffff_0affffff));
        }else{
            itemRoot.setBackgroundColor(ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_F6F7F9_05ffffff));
        }

    }
}
