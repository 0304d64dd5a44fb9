/*
 * Binds players as circular avatars with names, and marks each player whose isSelect flag is set
 * with a different name color and avatar border.
 */
package com.valnetra.sports.dsty3.ui.adapter.cs;

import android.content.Context;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.widget.STCircleImageView;
import com.valnetra.sports.dsty3.model.cs.CsPlayer;

import java.util.List;

import app.resource.ColorRes;
import app.resource.IdRes;
import app.resource.LayoutRes;

import util.ImageLoader;

public class CsPlayerAvatarRcvAdapter extends BaseQuickAdapter<CsPlayer, BaseViewHolder> {
    private Context context;

    public CsPlayerAvatarRcvAdapter(List<CsPlayer> players, Context context) {
        super(LayoutRes.u0, players);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CsPlayer csPlayer, int position) {
        // The avatar loads from the player's picture URL through ImageLoader into the circular
        // view.
        STCircleImageView iv = holder.getView(IdRes.gz3);
        ImageLoader.loadAvatar(context,csPlayer.getPlayerPicUrl(),iv);
        int resId = IdRes.gzq;
        holder.setText(resId,csPlayer.getPlayerName());
        // Both branches set the text color and the border, so a recycled row never keeps the
        // previous player's selection styling.
        if (csPlayer.isSelect()) {
            holder.setTextColor(resId, ResourceHelper.getColor(mContext,ColorRes.skin_505B71_CCFFFFFF));
            iv.setBorderColorRes(ColorRes.color_ff387fd2);
        } else {
            holder.setTextColor(resId,ResourceHelper.getColor(mContext,ColorRes.skin_9BA7BD_66FFFFFF));
            iv.setBorderColorRes(ColorRes.color_ffe7f0fc);
        }
    }
}
