/*
 * Binds each like notification row with its time text, title and sender head image, and makes the
 * whole row tappable. A tap does something only for a logged-in user: it routes to
 * HalfLandPopupActivity with the sender id and type 0, then posts the message type on the
 * KEY_USER_MESSAGE_READ event. A logged-out tap neither navigates nor posts.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import login.LoginHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.user.data.MesTypeListBeen;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import util.ImageLoader;

import router.ARouterHelper;

public class DianZaiAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {

    /**
     * Context kept from construction and used for navigation instead of the adapter's mContext.
     */
    private Context context;

    public DianZaiAdapter(Context context, @Nullable List<MesTypeListBeen> data) {
        super(LayoutRes.gm9, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item, int position) {
        TextView timeTv = helper.getView(IdRes.qrq);
        timeTv.setText(item.getDifferDianZan());
        // The time view is made visible on every bind, whatever the time text is.
        DimenUtils.setVisibility(timeTv, View.VISIBLE);
        helper.setText(IdRes.qr3, item.getTitle());
        ImageLoader.loadHeadImage(mContext, item.getHeadImage(), (ImageView) helper.getView(IdRes.rmy));
        helper.itemView.setOnClickListener(v -> openHalfLandPopup(item,v));
    }

    private void openHalfLandPopup(MesTypeListBeen item,View v){
        if (!LoginHelper.isLogin()) return;
        ARouterHelper.getInstance().build("/USER/HalfLandPopupActivity")
                .withString("userId", String.valueOf(item.senderUserId))
                .withInt("type", 0)
                .navigation(context);
        LiveEventBus.get("KEY_USER_MESSAGE_READ").post(item.getType());
    }
}
