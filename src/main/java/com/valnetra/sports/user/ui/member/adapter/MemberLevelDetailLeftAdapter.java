/*
 * Binds a two-type list of member-level detail rows: type 1 is a title row and type 2 an item row.
 * Each row gets a fixed 42.5dp height, a 0.5dp divider and the bean's name as its text.
 */
package com.valnetra.sports.user.ui.member.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.ui.member.bean.MemberLevelDetailBean;

import util.DensityUtils;

import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

public class MemberLevelDetailLeftAdapter extends BaseMultiItemQuickAdapter<MemberLevelDetailBean, BaseViewHolder> {
    public MemberLevelDetailLeftAdapter(List<MemberLevelDetailBean> data) {
        super(data);
        // Beans must report item type 1 or 2, since BaseMultiItemQuickAdapter picks the layout
        // from these mappings.
        addItemType(1, LayoutRes.item_member_level_title);
        addItemType(2, LayoutRes.item_member_level_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MemberLevelDetailBean bean, int position) {
        // A null bean binds nothing, and the row keeps its old content.
        if (bean == null) return;
        try {
            if (bean.getItemType() == 1) {
                RelativeLayout relH = holder.getView(IdRes.rl_title);
                View div1 = holder.getView(IdRes.v_title_divider);
                ViewGroup.LayoutParams dividerParams = div1.getLayoutParams();
                dividerParams.height = DensityUtils.dp2px(0.5F);
                ViewGroup.LayoutParams params = relH.getLayoutParams();
                // Row heights are set in code on every bind, overriding whatever height the layout
                // file declares.
                params.height = DensityUtils.dp2px(42.5F);
                relH.setLayoutParams(params);
                holder.setText(IdRes.tv_title, bean.getName());
            } else if (bean.getItemType() == 2) {
                RelativeLayout relLV = holder.getView(IdRes.rl_item);
                ViewGroup.LayoutParams p = relLV.getLayoutParams();
                p.height = DensityUtils.dp2px(42.5F);
                relLV.setLayoutParams(p);
                View divLV2 = holder.getView(IdRes.v_item_divider);
                ViewGroup.LayoutParams dividerParams = divLV2.getLayoutParams();
                dividerParams.height = DensityUtils.dp2px(0.5F);
                holder.setText(IdRes.tv_item, bean.getName());
            }
        } catch (Exception e) {
            // Any exception while binding, such as a view id missing from the layout, is printed
            // and swallowed, so the list keeps rendering.
            e.printStackTrace();
        }
    }
}
