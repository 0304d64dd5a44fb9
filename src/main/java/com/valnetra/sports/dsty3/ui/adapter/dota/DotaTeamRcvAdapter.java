/*
 * Binds a team statistics table with two row types. Title rows show a section heading and a title.
 * Team rows show the logo, name, pick and ban counts, win rate and KDA on alternating backgrounds.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty3.model.dota.DotaTeamBattle;

import app.resource.IdRes;

import adapter.ItemType;

import util.ImageLoader;

public class DotaTeamRcvAdapter extends BaseMultiItemQuickAdapter<DotaTeamBattle, BaseViewHolder> {

    private Context context;

    /**
     * Protected, so instances can only be created from this package or a subclass.
     */
    protected DotaTeamRcvAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaTeamBattle item, int position) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == ItemType.HEADER) {
            bindTitleRow(helper, item);
        } else {
            bindTeamRow(helper, item);
        }
    }

    /**
     * Binds team statistics row showing pick/ban counts, win rate and KDA
     * 绑定队伍统计数据行，显示选取/禁用计数、胜率和KDA
     */
    private void bindTeamRow(BaseViewHolder helper, DotaTeamBattle item) {
        // An even colour index gives a light tint (0xFFF8FAFD) and an odd one gives white, so
        // index 0 is tinted and index 1 is white. Setting a colour in both branches also resets a
        // recycled row.
        if (item.getItemColorIndex() % 2 == 0) {
            helper.itemView.setBackgroundColor(0xFFF8FAFD);
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
        }
        // The logo loads with the row view's own context.
        ImageLoader.loadLogo(helper.itemView.getContext(), item.getLogo(), helper.getView(IdRes.gz2));
        helper.setText(IdRes.gzx, item.getName());
        helper.setText(IdRes.gz0, item.getPick());
        helper.setText(IdRes.gzj, item.getBan());
        helper.setText(IdRes.gzs, item.getWRate());
        helper.setText(IdRes.gzb, item.getKda());
    }

    private void bindTitleRow(BaseViewHolder helper, DotaTeamBattle item) {
        // Title rows show the item's title next to the shared section heading constant.
        helper.setText(IdRes.gbe, item.getTitle());
        helper.setText(IdRes.gif, ApiConstants.SECTION_TITLE);
    }
}
