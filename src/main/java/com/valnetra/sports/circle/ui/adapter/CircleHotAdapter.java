/*
 * Binds hot circle entries to rows that each show a bold name and an icon loaded through
 * ImageLoader. Each row then gets equal left and right margins, sized so that five cells span the
 * screen width. The screen width is read once in the constructor and reused on every bind.
 */
package com.valnetra.sports.circle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import screen.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.circle.model.entity.CircleHotItemBean;

import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

import util.DensityUtils;
import util.ImageLoader;

/**
 * 社区列表
 *
 */
public class CircleHotAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {

    /**
     * Pixel width read once at construction and shared by every later bind.
     */
    private int screenWidth;

    public CircleHotAdapter(@Nullable List<CircleHotItemBean> data) {
        super(LayoutRes.ITEM_HOT, data);
        screenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleHotItemBean item, int position) {
        TextView view = helper.getView(IdRes.TV_NAME);
        view.setText(item.circleName);
        view.getPaint().setFakeBoldText(true);
        ImageLoader.load(mContext, item.icon, (ImageView) helper.getView(IdRes.IV_ICON));
        // On a 1080-px screen where toPx(14) is 42, each slot is (1080 - 42) / 5 = 207.6 px.
        float everyView = (screenWidth - DensityUtils.toPx(14.0F)) * 1f / 5f;// 每个view的宽度
        // With toPx(54) at 162, the side margin is (207.6 - 162) / 2 = 22.8, cut to 22 px. A slot
        // narrower than 54 dp gives a negative margin.
        int padding = (int) ((everyView - util.DensityUtils.toPx(54.0F)) / 2f);
        // The margins are applied only when the item view carries RecyclerView layout params;
        // otherwise the row keeps its existing margins.
        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.rightMargin = padding;
            layoutParams.leftMargin = padding;
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

}
