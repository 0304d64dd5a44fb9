/*
 * Shows graph pages in a swipeable banner that does not loop: the first page is a line chart and
 * each later page is a bar chart. setGraphData stores the list and the display type, then gives
 * the list to the banner along with a holder creator for GraphPageAdapter. It then starts the
 * banner on the requested page. The adapter reads the stored type when it binds each page, so
 * updateType re-runs setGraphData on the same list to redraw with the new type. Item 0 is cast to
 * MaterialLineChatViewData, and later items are cast to lists of BarInfo.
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

import bannerholder.BannerViewHolder;
import holder.HolderCreator;

import com.valnetra.sports.common.widget.MaterialBarView;
import com.valnetra.sports.common.widget.MaterialLineChatView;
import com.valnetra.sports.common.widget.banner.MZBannerView;
import com.valnetra.sports.dsty2.entity.BarInfo;
import com.valnetra.sports.dsty2.entity.MaterialLineChatViewData;

import appres.DimenRes;
import appres.LayoutRes;
import app.dialog.ResourceIds;

import java.util.List;

public class MaterialGraphView<T> extends FrameLayout {
    private MZBannerView banner;
    private GraphListener<T> listener;
    /**
     * Display type read by GraphPageAdapter at bind time. A value of 0 labels the line chart "win"
     * and any other value labels it "RES". The same value is copied into every bar entry.
     */
    private int graphType;
    /**
     * The last non-empty list passed to setGraphData, kept so updateType can bind it again.
     */
    private List<T> data;

    public MaterialGraphView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to false, inflate returns the banner root itself, so it can be
        // cast directly and must then be added explicitly.
        banner = (MZBannerView) inflater.inflate(LayoutRes.material_graph_banner, this, false);
        addView(banner);
        banner.setIndicatorRes(ResourceIds.page_indicator_normal, ResourceIds.page_indicator_selected);
    }


    public void setListener(GraphListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Writes the given type into each non-null entry. A null or empty list is left alone.
     */
    private void applyType(List<? extends BarInfo> list, int type) {
        if (list != null && !list.isEmpty()) {
            for (BarInfo barInfo : list) {
                if (barInfo != null)
                    barInfo.setType(type);
            }
        }
    }


    public void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (onPageChangeListener != null) {
            if (banner != null) {
                banner.addPageChangeListener(onPageChangeListener);
            }
        }
    }

    /**
     * @param type     0 显示为 "win"，其他显示为 "RES"
     * @param rankType 初始显示的页
     */
    public void setGraphData(List<T> data, int type, int rankType) {
        // Null or empty input returns before any field changes, so the banner keeps its earlier
        // pages and the stored data stays as it was.
        if (data == null || data.isEmpty()) {
            return;
        }
        try {
            this.data = data;
            this.graphType = type;
            // With looping off, the pages run from first to last without wrapping. The indicator
            // appears only when there are at least two pages.
            banner.setCanLoop(false);
            banner.setIndicatorVisible(data.size() > 1);
            banner.setPages(data, new HolderCreator() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new GraphPageAdapter();
                }
            });
            Context context = banner.getContext();
            // getDimension returns pixels as a float, and the cast drops the fraction.
            int bottomPadding = (int) context.getResources().getDimension(DimenRes.dp_25);
            banner.setIndicatorPadding(0, 0, 0, bottomPadding);
            banner.start();
            // Selects the initial page after start. Exceptions are caught and printed, so a
            // failure here leaves data and graphType already updated.
            banner.setCurrentItem(rankType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The type is stored before the rebind. If no data has been stored yet, only the type changes,
     * and it takes effect on the next setGraphData.
     */
    public void updateType(int type, int currentRank) {
        this.graphType = type;
        List<T> current = this.data;
        if (current != null) {
            setGraphData(current, type, currentRank);
        }
    }

    public interface GraphListener<K> {
    }

    public class GraphPageAdapter implements BannerViewHolder<T> {


        @Override
        public View createView(Context context, int i) {
            // The position decides the view kind. With three items, page 0 is a line chart and
            // pages 1 and 2 are bar charts.
            if (i == 0) {
                return new MaterialLineChatView(context);
            }
            return new MaterialBarView(context);
        }

        @Override
        public void onBind(Context context, int i, T t, View view) {
            if (t == null) {
                return;
            }
            if (view != null && (view instanceof MaterialLineChatView)) {
                // The item on a line-chart page must be a MaterialLineChatViewData, otherwise this
                // cast throws.
                MaterialLineChatViewData data = (MaterialLineChatViewData) t;
                data.setType(graphType == 0 ? "win" : "RES");
                ((MaterialLineChatView) view).setData(data);
            } else if (view != null && (view instanceof MaterialBarView)) {
                // A raw List lets the item pass to applyType, whose parameter only accepts lists
                // of BarInfo subtypes.
                List list = (List) t;
                applyType(list, graphType);
                ((MaterialBarView) view).setData(list);
            }
        }
    }
}
