/*
 * Binds a mixed player list in which each PlayerStat chooses its layout by item type: 1 is a cover
 * with name and photo, 2 a position section header, 3 a player row. The constructor registers the
 * three types against their layouts and convert branches on the same numbers, so the two must stay
 * in step. Section headers set a column label row that lines up with the four stat cells of the
 * player rows.
 */
package com.valnetra.sports.dsty1.ui.profile.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.MultTextView;
import com.valnetra.sports.dsty1.ui.profile.data.PlayerStat;

import java.util.List;

import app.resources3.ResourceIds;
import res.IdRes;
import app.resources3.LayoutRes;
import res.StringRes;

import util.ImageLoader;

public class PlayerAdapter extends BaseMultiItemQuickAdapter<PlayerStat, BaseViewHolder> {

    public PlayerAdapter(List<PlayerStat> data) {
        super(data);
        addItemType(1, LayoutRes.item_player_cover);
        addItemType(2, LayoutRes.item_player_title);
        addItemType(3, LayoutRes.item_player_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlayerStat item, int position) {
        switch (item.getItemType()) {
            case 1:
                TextView textView = helper.getView(IdRes.tv_cover_name);
                ImageView imageView = helper.getView(IdRes.iv_cover);
                textView.setText(item.getName());
                ImageLoader.loadPhoto(mContext, item.getPicUrl(), imageView);
                break;
            case 2:
                MultTextView dataText = helper.getView(IdRes.mtv_section_header);
                TextView titleText = helper.getView(IdRes.tv_section_title);
                // posSection 1 to 5 picks the section title; any other value sets no title text.
                switch (item.getPosSection()) {
                    case 1:
                        titleText.setText(ResourceUtils.getString(StringRes.pos_section_first));
                        break;
                    case 2:
                        titleText.setText(ResourceUtils.getString(StringRes.pos_section_second));
                        break;
                    case 3:
                        titleText.setText(ResourceUtils.getString(StringRes.pos_section_third));
                        break;
                    case 4:
                        titleText.setText(ResourceUtils.getString(StringRes.pos_section_fourth));
                        break;
                    case 5:
                        titleText.setText(ResourceUtils.getString(StringRes.pos_section_fifth));
                        break;
                }
                // Four column labels; the fourth is matched in player rows by a literal "-".
                dataText.setTexts(ResourceUtils.getString(StringRes.col_player_in), ResourceUtils.getString(StringRes.col_goal), ResourceUtils.getString(StringRes.col_assist), ResourceUtils.getString(StringRes.col_extra));

                break;
            case 3:
                LinearLayout layout = helper.getView(IdRes.ll_player_content);
                // contentPos 1 and 2 get their own backgrounds; every other value, 0 included,
                // falls to the default.
                if (1 == item.getContentPos()) {
                    layout.setBackgroundResource(ResourceIds.bg_content_first);
                } else if (2 == item.getContentPos()) {
                    layout.setBackgroundResource(ResourceIds.bg_content_second);
                } else {
                    layout.setBackgroundResource(ResourceIds.bg_content_default);
                }

                ImageView photoView = helper.getView(IdRes.iv_player);
                TextView nameText = helper.getView(IdRes.tv_player_name);
                TextView shirtNumberText = helper.getView(IdRes.tv_shirt_number);
                TextView positionText = helper.getView(IdRes.tv_position);
                View line = helper.getView(IdRes.v_position_divider);

                ImageLoader.loadPhoto(mContext, item.getPicUrl(), photoView);
                nameText.setText(item.getName());

                shirtNumberText.setText(item.getShirtNumber());
                positionText.setText(item.getPosition());

                // Both branches set visibility because holders are reused: the divider shows only
                // when there is position text.
                if (TextUtils.isEmpty(item.getPosition())) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                String playerIn = item.getPlayerIn();
                String goal = item.getGoal();
                String assist = item.getAssist();
                MultTextView multTextView = helper.getView(IdRes.mtv_player_stats);
                // Cells follow the section header order: players in, goals, assists, and "-" under
                // the extra column.
                multTextView.setTexts(playerIn, goal, assist, "-");
                break;
            // Unknown item types leave the holder untouched.
            default:
                break;
        }
    }
}
