/*
 * Builds the header of an anchor page from group items of three types: 1 is a banner carousel, 2 a
 * nested list of specials and 13 a nested list of hot matches. The caller fills the data list and
 * sets the click listeners. The special and hot-match listeners are passed to helpers when a row
 * binds, so they must be set before binding. The banner listener is read from its field on each
 * click.
 */
package com.valnetra.sports.main.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorBannerBeanGroup;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorHotMatch;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorSpecial;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorSpecialGroup;
import com.valnetra.sports.dsty2.widget.CommonBannerView;
import com.valnetra.sports.main.ui.adapter.helper.AnchorHotMatchHelper;
import com.valnetra.sports.main.ui.adapter.helper.AnchorSpecialHelper;

import app.resources2.DimenIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.util.ArrayList;
import java.util.List;

import storage.SpHelper;

import app.adapter.ItemClickListener;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AnchorHeadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Listeners may stay null; only the banner path checks for null, while the other two are
     * passed as they are to the helpers.
     */
    private ItemClickListener<AnchorHotMatch> hotMatchListener;
    private ItemClickListener<AnchorSpecial> specialListener;
    private ItemClickListener<CommonBannerInfo> bannerListener;

    public AnchorHeadAdapter() {
        super(new ArrayList<>());
        // These type numbers must match each item's getItemType, since convert casts by the same
        // numbers and a mismatch throws ClassCastException.
        addItemType(1, LayoutIds.item_anchor_banner);
        addItemType(2, LayoutIds.item_anchor_special);
        addItemType(13, LayoutIds.item_anchor_hot_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {

        switch (helper.getItemViewType()) {
            case 2:
                // For type 2 the row's root view is itself the RecyclerView, while type 13 looks
                // its list up by id inside the row.
                RecyclerView recyclerView = ((RecyclerView) helper.itemView);
                AnchorSpecialGroup anchorSpecialGroup = (AnchorSpecialGroup) item;
                // A new helper is created on every bind and is not stored by this adapter.
                new AnchorSpecialHelper(recyclerView, anchorSpecialGroup.getSpecials(), specialListener);
                break;
            case 13:
                RecyclerView anchorHotRecyclerView = helper.getView(ViewIds.rv_hot_match);
                AnchorHotMatchGroup hotMatchGroup = (AnchorHotMatchGroup) item;
                List<AnchorHotMatch> hotMatchs = hotMatchGroup.getHotMatchs();
                new AnchorHotMatchHelper(anchorHotRecyclerView, hotMatchs, hotMatchListener);
                break;

            case 1:
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                if (layoutParams != null && layoutParams instanceof RecyclerView.LayoutParams) {
                    // The banner's bottom margin is 7dp when a hot-match group exists anywhere in
                    // the data and 10dp otherwise, so the data list is scanned on every banner
                    // bind.
                    if (hasHotMatchGroup()) {
                        ((RecyclerView.LayoutParams) layoutParams).bottomMargin = (int) (helper.itemView.getResources().getDimension(DimenIds.dp_7));
                    } else {
                        ((RecyclerView.LayoutParams) layoutParams).bottomMargin = (int) (helper.itemView.getResources().getDimension(DimenIds.dp_10));
                    }
                }
                AnchorBannerBeanGroup anchorBannerBeanGroup = (AnchorBannerBeanGroup) item;
                CommonBannerView commonBannerView = helper.getView(ViewIds.banner_view);
                commonBannerView.setData(anchorBannerBeanGroup.getBannerBeans());
                commonBannerView.setListener(new CommonBannerView.BannerClickListener<CommonBannerInfo>() {
                    @Override
                    public void onItemClick(CommonBannerInfo data, int position) {
                        if (bannerListener != null) {
                            bannerListener.onItemClick(data, position);
                        }
                    }
                });
                // The flag defaults to true, so the banner stays hidden until the value false has
                // been stored.
                boolean isBanBet=SpHelper.getBoolean("riskFlag",true);
                // riskFlag 为 true 时隐藏轮播图
                if (!isBanBet) {
                    commonBannerView.setVisibility(View.VISIBLE);
                }else {
                    commonBannerView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Returns false for null or empty data, skips null entries and returns true at the first
     * type-13 item.
     */
    private boolean hasHotMatchGroup() {
        List<MultiItemEntity> data = getData();

        if (data == null || data.isEmpty()) return false;

        for (MultiItemEntity datum : data) {
            if (datum == null) continue;
            if (datum.getItemType() == 13) {
                return true;
            }
        }
        return false;
    }

    public void setHotMatchListener(ItemClickListener<AnchorHotMatch> listener) {
        this.hotMatchListener = listener;
    }

    public void setSpecailListener(ItemClickListener<AnchorSpecial> listener) {
        this.specialListener = listener;
    }

    public void setOnBannerClickListener(ItemClickListener<CommonBannerInfo> listener) {
        this.bannerListener = listener;
    }
}
