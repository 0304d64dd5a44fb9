/*
 * Pages through match library chart data on a banner, one bar chart view per item. setData2 stores
 * the items, sets up non-looping pages with an indicator, adds bottom padding, starts the banner
 * and jumps to the requested page; each holder builds a bar chart and binds its item to it. Page
 * changes can be watched through addPageChangeListener.
 */
package com.valnetra.sports.dsty2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.valnetra.sports.common.widget.MatchLibBarView;
import com.valnetra.sports.common.widget.banner.MZBannerView;

import app.resources3.DimenRes;
import app.dialog.LayoutRes;
import app.dialog.ResourceIds;

import bannerholder.BannerViewHolder;
import holder.HolderCreator;

import java.util.List;

/**
 * 比赛库界面数据显示视图
 */
public class MatchLibGraphView<T> extends FrameLayout {

    private MZBannerView bannerView;
    private List<T> items;

    public interface ItemClickListener<K> {

    }

    private ItemClickListener listener;


    public MatchLibGraphView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MatchLibGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchLibGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Uses the graph-specific unselected indicator with the shared selected one.
     */
    private void initView(Context context) {
        bannerView = (MZBannerView) LayoutInflater.from(context).inflate(LayoutRes.layout_banner_view, this, false);
        addView(bannerView);
        bannerView.setIndicatorRes(ResourceIds.graph_indicator_unselected,
                ResourceIds.indicator_selected);
    }
    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener == null) {
            return;
        }
        if (bannerView != null) {
            bannerView.addPageChangeListener(listener);
        }
    }

    /**
     * Null or empty input is ignored. Paging never loops, so currentItem is a plain index into
     * data; the indicator shows only for two or more items. An exception during setup is printed
     * and swallowed.
     */
    public void setData2(List<T> data,int currentItem) {
        if (data == null || data.isEmpty()) {
            return;
        }
        try {
            items = data;
            bannerView.setCanLoop(false);
            bannerView.setIndicatorVisible(data != null && data.size() > 1);
            bannerView.setPages(data, new HolderCreator() {
                @Override
                public MatchLibBarHolder createViewHolder() {
                    return new MatchLibBarHolder();
                }
            });

            // 25dp bottom content padding, converted from the dimension resource to whole pixels.
            int dimension = (int)bannerView.getContext().getResources().getDimension(DimenRes.dp_25);
            this.bannerView.setContentPadding(
                    0,
                    0,
                    0,
                    dimension);
            bannerView.start();
            bannerView.setCurrentItem(currentItem);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MatchLibBarHolder implements BannerViewHolder<T> {

        @Override
        public View createView(Context context, int position) {
            return new MatchLibBarView(context);
        }

        @Override
        public void onBind(Context context, int position, T data, View view) {
            if (data == null || view == null) {
                return;
            }
            if (view instanceof MatchLibBarView) {
                ((MatchLibBarView) view).setData((List) data);
            }
        }
    }


}
