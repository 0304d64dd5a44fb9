/*
 * Generic banner that pages through a list of banner items with auto-play, looping and a page
 * indicator. The setters only store indicator drawables, delay, margins, transformer and item
 * type; setData reads them, so they take effect only when called before setData. currentType picks
 * the page layout: 1 shows a wide image, 2 shows either a lucky-box tile or a small icon. Page
 * taps go to the listener with the item at that position.
 */
package com.valnetra.sports.dsty2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.baselib.data.live.data.entity.LuckyBoxGroup;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.banner.MZBannerView;
import com.valnetra.sports.common.widget.banner.transformer.ScaleInTransformer;

import refresh.Refreshable;

import app.dialog.DialogIdRes;
import app.resources3.DimenRes;
import app.dialog.LayoutRes;
import app.dialog.ResourceIds;

import java.util.List;

import display.DisplayUtils;
import bannerholder.BannerViewHolder;
import holder.HolderCreator;
import util.DensityUtils;
import util.ImageLoader;

public class CommonBannerView<T extends CommonBannerInfo> extends FrameLayout implements Refreshable {

    /**
     * Page style: 1 for full-width images (the default), 2 for icon or lucky-box tiles.
     */
    private int currentType;
    private MZBannerView bannerView;
    private List<T> data;
    private ViewPager.PageTransformer pageTransformer;
    /**
     * Auto-play interval in milliseconds handed to the banner, 5000 by default.
     */
    private int delayTime = 5000;
    private int unSelectRes;
    private int selectRes;

    public MZBannerView getBannerView() {
        return bannerView;
    }

    public interface BannerClickListener<K> {
        void onItemClick(K t, int position);
    }

    /**
     * Raw type, so onItemClick receives the element of data at the tapped position without a type
     * check.
     */
    private BannerClickListener listener;
    /**
     * Left and right page margin in pixels, 6dp by default, applied in setData.
     */
    private int spacing;


    public void setSelectRes(int selectRes) {
        this.selectRes = selectRes;
    }

    public void setUnSelectRes(int unSelectRes) {
        this.unSelectRes = unSelectRes;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    public void setListener(BannerClickListener<T> listener) {
        this.listener = listener;
    }


    /**
     * Each constructor sets the same defaults: a 0.8 scale-in transformer with 5dp, the standard
     * indicator drawables, 6dp margins and type 1, then creates the banner.
     */
    public CommonBannerView(@NonNull Context context) {
        super(context);
        pageTransformer = new ScaleInTransformer(0.8f, (int) getContext().getResources().getDimension(DimenRes.dp_5));
        unSelectRes = ResourceIds.indicator_unselected;
        selectRes = ResourceIds.indicator_selected;
        spacing=(int) getContext().getResources().getDimension(DimenRes.dp_6);
        currentType = 1;
        initView(context);
    }

    public void setLeftRightMargin(int leftRightMargin) {
        this.spacing = leftRightMargin;
    }

    public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pageTransformer = new ScaleInTransformer(0.8f, (int) getContext().getResources().getDimension(DimenRes.dp_5));
        unSelectRes = ResourceIds.indicator_unselected;
        selectRes = ResourceIds.indicator_selected;
        spacing=(int) getContext().getResources().getDimension(DimenRes.dp_6);
        currentType = 1;
        initView(context);
    }

    public CommonBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pageTransformer = new ScaleInTransformer(0.8f, (int) getContext().getResources().getDimension(DimenRes.dp_5));
        unSelectRes = ResourceIds.indicator_unselected;
        selectRes = ResourceIds.indicator_selected;
        spacing=(int) getContext().getResources().getDimension(DimenRes.dp_6);
        currentType = 1;
        initView(context);
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    /**
     * Inflated without attaching and then added, so the banner is this frame's only child.
     */
    private void initView(Context context) {
        bannerView = (MZBannerView) LayoutInflater.from(context).inflate(LayoutRes.layout_banner_view, this, false);
        addView(bannerView);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener == null) {
            return;
        }
        if (bannerView != null) {
            bannerView.addPageChangeListener(listener);
        }
    }

    public void setBannerCanLoop(boolean canLoop) {
        if (bannerView != null) {
            bannerView.setCanLoop(canLoop);
        }
    }

    /**
     * Null or empty lists are ignored and keep the earlier pages. Looping and the indicator turn
     * on only for two or more items. An exception during setup is printed and swallowed, so setup
     * stops at the failing step.
     */
    public void setData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        this.data = data;
        try {
            bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    try {
                        if (listener != null) {
                            // Reads the list captured by this call, so each setData installs a new
                            // click listener bound to its own list.
                            listener.onItemClick(data.get(position), position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            bannerView.setDelayedTime(delayTime);
            bannerView.setCanLoop(data.size() > 1);
            // -1 on either resource disables the indicator setup
            if (unSelectRes != -1 && selectRes != -1) {
                bannerView.setIndicatorRes(
                        unSelectRes,
                        selectRes);
                bannerView.setIndicatorVisible(data.size() > 1);
                bannerView.setIndicatorPadding(0, 0, 0, -DensityUtils.dpToPx(4));
            }

            bannerView.setPages(data, new HolderCreator() {
                @Override
                public BannerHolder createViewHolder() {
                    return new BannerHolder();
                }
            });
            // spacing goes to both sides, so setLeftRightMargin changes the left and right margins
            // together.
            bannerView.setPageMargins(spacing, spacing);
            if (pageTransformer != null) {
                bannerView.setViewPagerTransformer(pageTransformer);
            }
            bannerView.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * Views found in createView are kept in fields and used by onBind of the same holder.
     */
    public class BannerHolder implements BannerViewHolder<T> {
        private ImageView image;
        private TextView luckyCountText;
        private TextView luckyLabel;

        @Override
        public View createView(Context context, int position) {
            View view = null;
            if (currentType == 1) {
                view = LayoutInflater.from(context).inflate(LayoutRes.item_banner_image, bannerView, false);
            } else if (currentType == 2) {
                if (((CommonBannerInfo) data.get(position)).getLuckyBoxGroup() != null) {
                    view = LayoutInflater.from(context).inflate(LayoutRes.item_banner_lucky_box, bannerView, false);
                    luckyCountText = view.findViewById(DialogIdRes.tv_lucky_count);
                    luckyLabel = view.findViewById(DialogIdRes.tv_lucky_label);
                } else {
                    view = LayoutInflater.from(context).inflate(LayoutRes.item_banner_icon, bannerView, false);
                }
            }

            image = view.findViewById(DialogIdRes.iv_banner);

            return view;
        }

        @Override
        public void onBind(Context context, int position, T data, View view) {
            if (data == null) {
                return;
            }
            if (currentType == 1) {
                int placeholderResId = ResourceIds.banner_placeholder;
                ImageLoader.loadWithSize(context, data.getImgUrl(), image, placeholderResId,
                        (int) (DisplayUtils.getScreenWidth() - ResourceUtils.getDimension(DimenRes.dp_24)),
                        (int) ResourceUtils.getDimension(DimenRes.dp_150));
            } else if (currentType == 2) {
                // Looks up the outer list by position rather than the bound item, matching the
                // check made in createView.
                LuckyBoxGroup luckyBoxGroup = ((CommonBannerInfo)CommonBannerView.this.data.get(position)).getLuckyBoxGroup();
                if(luckyBoxGroup!=null) {
                    luckyCountText.setText(String.valueOf(luckyBoxGroup.getEnableCount()));
                    if(luckyBoxGroup.getEnableCount()==0)
                        luckyCountText.setVisibility(View.INVISIBLE);
                    else
                        luckyCountText.setVisibility(View.VISIBLE);
                    image.setImageResource(ResourceIds.lucky_box_banner);
                    luckyLabel.setVisibility(View.VISIBLE);
                }else {
                    ImageLoader.loadWithSize(context, data.getImgUrl(), image, ResourceIds.banner_icon_placeholder,
                            (int) ResourceUtils.getDimension(DimenRes.dp_52),
                            (int) ResourceUtils.getDimension(DimenRes.dp_52));
                }
            }
        }
    }
}
