/*
 * Shows a list of avatar choices: each item's image is loaded into iv_icon, and a selection mark
 * shows only for items whose click flag is set.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.user.data.UserIconData;

import java.util.List;

import res.DimenIds;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import util.ImageLoader;

public class UserIconListAdapter extends BaseQuickAdapter<UserIconData, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, UserIconData item, int position) {
        ImageView imageView = helper.getView(IdRes.iv_icon);
        // Both target sizes read the same dp_56 dimension and cast it to int pixels, so the image
        // is requested as a square.
        ImageLoader.loadImage(mContext,item.getStrImage(),imageView, (int)
                ResourceUtils.getDimension(DimenIds.dp_56), (int)
                ResourceUtils.getDimension(DimenIds.dp_56));
        // INVISIBLE keeps the mark's space, so changing the selection does not shift the layout.
        helper.getView(IdRes.iv_selected).setVisibility(item.isClick() ? View.VISIBLE : View.INVISIBLE);
    }

    public UserIconListAdapter(@Nullable List<UserIconData> data) {
        super(LayoutRes.item_user_icon, data);
    }
}
