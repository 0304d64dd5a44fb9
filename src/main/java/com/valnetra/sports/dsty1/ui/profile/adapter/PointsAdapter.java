/*
 * Binds a league table split into groups: type 1 items are group headers and type 2 items are team
 * rows. Header rows set the group title and column labels; team rows set a background by
 * contentPos, then rank, team name and a record and points pair, colored by isNormal. Colors are
 * parsed from hex strings on each bind.
 */
package com.valnetra.sports.dsty1.ui.profile.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.widget.MultTextView;
import com.valnetra.sports.dsty1.ui.profile.data.PointsBean;

import app.resources3.ResourceIds;
import res.IdRes;
import res.StringRes;

import util.ImageLoader;

public class PointsAdapter extends BaseMultiItemQuickAdapter<PointsBean, BaseViewHolder> {

    protected PointsAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointsBean item, int position) {
        switch (item.getItemType()) {
            case 1:
                MultTextView textView = helper.getView(IdRes.mtv_points_header);
                // The title is the group_title_prefix string, then the group name, then a closing
                // parenthesis.
                helper.setText(IdRes.tv_name, ResourceUtils.getString(StringRes.group_title_prefix) + item.groupName + ")");
                textView.setTexts(ApiConstants.RECORD_TITLE, ResourceUtils.getString(StringRes.col_points));
                textView.setDefTextColor(Color.parseColor("#333333"));
                break;

            case 2:
                LinearLayout layout = helper.getView(IdRes.ll_points_item);
                TextView rankText = helper.getView(IdRes.tv_points_rank);
                ImageView imageView = helper.getView(IdRes.iv_team_logo);
                TextView teamText = helper.getView(IdRes.tv_points_team);

                MultTextView multTextView = helper.getView(IdRes.mtv_points_stats);

                // contentPos 1 and 2 have their own backgrounds; any other value uses the default.
                if (item.getContentPos() == 1) {
                    layout.setBackgroundResource(ResourceIds.bg_content_first);
                } else if (item.getContentPos() == 2) {
                    layout.setBackgroundResource(ResourceIds.bg_content_second);
                } else {
                    layout.setBackgroundResource(ResourceIds.bg_content_default);
                }

                // Rank, team and stats text use #333333 when isNormal is true and #f55b5b
                // otherwise; all three are set on every bind, so a reused holder does not keep the
                // other color.
                helper.setTextColor(IdRes.tv_points_rank, item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                helper.setTextColor(IdRes.tv_points_team, item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));
                rankText.setText(String.valueOf(item.rank));
                ImageLoader.loadLogo(mContext, "", imageView);
                teamText.setText(item.teamName);

                // The record cell is wins/draws/losses, so 5 wins, 2 draws and 1 loss give 5/2/1;
                // the second cell is score.
                multTextView.setTexts(item.winNum + "/" + item.drawNum + "/" + item.loseNum, String.valueOf(item.score));

                multTextView.setDefTextColor(item.isNormal ? Color.parseColor("#333333") : Color.parseColor("#f55b5b"));

                break;
            default:
                break;
        }
    }
}
