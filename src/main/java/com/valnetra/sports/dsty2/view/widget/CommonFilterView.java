/*
 * A dimmed overlay for picking a play type, a pay type and a sort order, with two-phase selection.
 * Taps on the grid items only move the pending indices. The confirm button copies them into the
 * confirmed indices, reads the sort tab and notifies the listener with true. dismiss hides the
 * view and puts the pending choices and the sort tab back to the last confirmed ones.
 * getCurrentSelect builds a SelectorFilter only from the confirmed state, so choices made but not
 * confirmed are never reported.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import uitools.TabAdapterContract;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.widget.TabSelector;
import com.valnetra.sports.dsty2.model.entity.MaterialFilter;
import com.valnetra.sports.dsty2.model.entity.SelectorFilter;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialFilterAdapter;
import com.valnetra.sports.dsty2.widget.GridSpaceItemDecoration;

import app.adapter.TabAdapter;
import app.callback.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

import screen.ScreenUtils;

/**
 * <p>
 * 按玩法、支付方式筛选并排序的选择器
 * </p>
 */
public class CommonFilterView extends FrameLayout {

    /**
     * 选中的玩法规则的 索引
     */
    private int selectedPlayIndex;
    /**
     * Set only by the confirm button or setBasket, and read by getCurrentSelect and by dismiss to
     * undo choices that were not confirmed.
     */
    private int confirmedPlayIndex;

    /**
     * 支付方式的 索引
     */
    private int selectedPayIndex;
    /**
     * Both pay indices start at 0, matching the "All" entry that getPayData marks as selected.
     */
    private int confirmedPayIndex;

    /**
     * 排序 Tab 的位置
     */
    private int orderIndex;

    /**
     * Without a listener the confirm button commits nothing, because the commit happens inside the
     * null check.
     */
    protected CommonFilterListener listener;

    protected ViewGroup contentView;

    private RecyclerView
            playTypeRecycler,
            payTypeRecycler;

    private MaterialFilterAdapter
            playTypeAdapter,
            payTypeAdapter;

    private TabSelector<String>
            orderTabs;

    private Button
            confirmButton;

    protected float density;

    protected int screenWidth;

    /**
     * Always false when init runs, since init builds the initial play-type data before setBasket
     * can be called.
     */
    private boolean basket = false;

    public CommonFilterView(
            @NonNull Context context
    ) {
        super(context);
        init(context);
        initListeners();
    }

    /**
     * Builds five entries in a fixed order. Index 0 is "All", preselected with an empty id, and
     * the ids "0" to "3" follow in list order. getCurrentSelect maps a confirmed index to one of
     * these ids.
     */
    private static List<MaterialFilter> getPayData() {

        List<MaterialFilter> result = new ArrayList<>();
        MaterialFilter allType = new MaterialFilter(
                ResourceUtils.getString(StringRes.all)
        );
        allType.setSelected(true);
        allType.setLastSelected(true);
        allType.setLeagueId("");

        MaterialFilter wechatPay = new MaterialFilter(
                ResourceUtils.getString(StringRes.wechat_pay)
        );
        wechatPay.setLeagueId("0");

        MaterialFilter aliPay = new MaterialFilter(
                ResourceUtils.getString(StringRes.ali_pay)
        );
        aliPay.setLeagueId("1");

        MaterialFilter coinPay = new MaterialFilter(
                ResourceUtils.getString(StringRes.coin_pay)
        );
        coinPay.setLeagueId("2");

        MaterialFilter redEnvelopePay = new MaterialFilter(
                ApiConstants.RED_ENVELOPE_PAY
        );
        redEnvelopePay.setLeagueId("3");
        result.add(allType);
        result.add(wechatPay);
        result.add(aliPay);
        result.add(coinPay);
        result.add(redEnvelopePay);
        return result;

    }

    /**
     * Builds six entries with "All" preselected at index 0. The ids do not follow list order:
     * index 2 has id "2" but index 3 has id "1", so code must read the id rather than assume the
     * index. fb only changes the label of "All", and basket only changes the labels at indices 3
     * and 4.
     */
    public static List<MaterialFilter> buildPlayTypeData(boolean fb, boolean basket) {

        List<MaterialFilter> result = new ArrayList<>();
        MaterialFilter allType = new MaterialFilter(
                fb ? ApiConstants.ALL_PLAY_TYPES : ResourceUtils.getString(StringRes.all)
        );
        allType.setSelected(true);
        allType.setLastSelected(true);
        allType.setLeagueId("");

        MaterialFilter SingleMatch = new MaterialFilter(
                ApiConstants.getSingleMatch()
        );
        SingleMatch.setLeagueId("5");

        MaterialFilter Football_daxiaoqiu = new MaterialFilter(
                ApiConstants.DA_XIAO_QIU
        );
        Football_daxiaoqiu.setLeagueId("2");
        MaterialFilter Football_rangqiu = new MaterialFilter(
                basket ? ApiConstants.BASKET_RANG_QIU : ApiConstants.RANG_QIU
        );
        Football_rangqiu.setLeagueId("1");
        MaterialFilter Football_dan = new MaterialFilter(
                basket ? "总分" : ApiConstants.DAN
        );
        Football_dan.setLeagueId("3");
        MaterialFilter Football_bifen = new MaterialFilter(
                ApiConstants.BI_FEN
        );
        Football_bifen.setLeagueId("4");

        result.add(allType);
        result.add(SingleMatch);
        result.add(Football_daxiaoqiu);
        result.add(Football_rangqiu);
        result.add(Football_dan);
        result.add(Football_bifen);
        return result;

    }

    /**
     * The play and pay ids come from the confirmed positions, with an empty string when getItem
     * gives null. orderBy is the tab index plus one, so the first tab gives 1 and the second gives
     * 2.
     */
    public SelectorFilter getCurrentSelect() {
        SelectorFilter filter = new SelectorFilter();
        MaterialFilter playType = playTypeAdapter.getItem(confirmedPlayIndex);
        filter.setPlayType(playType == null ? "" : playType.getLeagueId());

        MaterialFilter orderType = payTypeAdapter.getItem(confirmedPayIndex);
        filter.setPayType(orderType == null ? "" : orderType.getLeagueId());

        filter.setOrderBy(
                orderIndex + 1
        );
        return filter;
    }

    protected void initListeners() {
        // A click that reaches the overlay reports false and leaves the confirmed state untouched.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onFilterChanged(false);
            }
        });

        confirmButton.setOnClickListener(view -> {
            ClickTracker.TrackerHolder.track();
            if (listener != null) {
                confirmedPlayIndex = selectedPlayIndex;
                confirmedPayIndex = selectedPayIndex;
                // The sort order is only read from the tabs at confirm time, so switching tabs
                // alone changes nothing that getCurrentSelect reports.
                orderIndex = orderTabs.getCurrentSelected();
                listener.onFilterChanged(true);
            }
        });

        // Changes only the pending index and the highlight, without notifying the listener.
        // Tapping the selected item is ignored, and a bad position throws inside the try and is
        // swallowed.
        playTypeAdapter.setOnItemClickListener((adapter1, view, position) -> {
            try {
                ClickTracker.TrackerHolder.track();
                List<MaterialFilter> datas = playTypeAdapter.getData();
                MaterialFilter model = datas.get(position);
                if (position == selectedPlayIndex) {
                    return;
                }
                if (selectedPlayIndex >= 0 && selectedPlayIndex < datas.size()) {
                    MaterialFilter lastModel = datas.get(selectedPlayIndex);
                    if (lastModel != null) {
                        lastModel.setSelected(false);
                    }
                }
                model.setSelected(!model.isSelected());
                playTypeAdapter.notifyDataSetChanged();
                selectedPlayIndex = position;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Same pending-only logic as the play-type grid, applied to the pay-type grid and its
        // index.
        payTypeAdapter.setOnItemClickListener((adapter1, view, position) -> {
            try {
                ClickTracker.TrackerHolder.track();
                List<MaterialFilter> datas = payTypeAdapter.getData();
                MaterialFilter model = datas.get(position);
                if (position == selectedPayIndex) {
                    return;
                }
                if (selectedPayIndex >= 0 && selectedPayIndex < datas.size()) {
                    MaterialFilter lastModel = datas.get(selectedPayIndex);
                    if (lastModel != null) {
                        lastModel.setSelected(false);
                    }
                }
                model.setSelected(!model.isSelected());
                payTypeAdapter.notifyDataSetChanged();
                selectedPayIndex = position;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Hides the overlay and rolls back any pending choice that was not confirmed. A grid is
     * rebuilt only when its pending index differs from the confirmed one.
     */
    public void dismiss() {
        setVisibility(GONE);
        if (playTypeAdapter != null && confirmedPlayIndex != selectedPlayIndex) {
            selectedPlayIndex = confirmedPlayIndex;
            List<MaterialFilter> playData = playTypeAdapter.getData();
            if (playData != null) {
                for (int i = 0; i < playData.size(); i++) {
                    MaterialFilter currentData = playData.get(i);
                    if (currentData == null) {
                        continue;
                    }
                    // Marks exactly the confirmed position and clears all the others, so even a
                    // stray extra highlight is removed.
                    currentData.setSelected(confirmedPlayIndex == i);
                }
                playTypeAdapter.notifyDataSetChanged();
            }
        }

        if (payTypeAdapter != null && confirmedPayIndex != selectedPayIndex) {
            selectedPayIndex = confirmedPayIndex;
            List<MaterialFilter> playData = payTypeAdapter.getData();
            if (playData != null) {
                for (int i = 0; i < playData.size(); i++) {
                    MaterialFilter currentData = playData.get(i);
                    if (currentData == null) {
                        continue;
                    }
                    currentData.setSelected(confirmedPayIndex == i);
                }
                payTypeAdapter.notifyDataSetChanged();
            }
        }

        if (null != orderTabs) {
            // Puts the tab back to the last confirmed order without applying it as a new choice.
            orderTabs.setSelectItemNoAction(orderIndex);
        }
    }

    protected void init(
            Context context
    ) {

        // The overlay is drawn with a translucent black background over the content behind it.
        setBackgroundColor(Color.parseColor("#66000000"));

        screenWidth = ScreenUtils.getScreenWidth(context);

        density = getResources().getDimension(DimenRes.dp_1);
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(
                LayoutRes.view_common_filter, this, false
        );
        addView(contentView);

        orderTabs = findViewById(IdRes.tab_order);
        playTypeRecycler = findViewById(IdRes.rv_play_type);
        confirmButton = findViewById(IdRes.btn_confirm);
        payTypeRecycler = findViewById(IdRes.rv_pay_type);
        TextView payTypeTitle = contentView.findViewById(IdRes.tv_pay_type_title);
        payTypeTitle.setText(ApiConstants.PAY_TYPE_TITLE);

        int topOffset = (int) (12 * density);
        // Example: with screenWidth 1080 and density 3, allWidth is 1080 - (792 + 48 + 165) = 75,
        // so spacing is 75 / 2 = 37 px, shared by the two gaps of a 3-column row.
        float allWidth = screenWidth - (264 * density + 16 * density + 55 * density);
        int spacing = (int) (allWidth / 2);
        playTypeRecycler.setLayoutManager(
                new GridLayoutManager(
                        getContext(), 3
                )
        );

        playTypeAdapter = new MaterialFilterAdapter(
                LayoutRes.item_common_filter
        );
        playTypeRecycler.setAdapter(playTypeAdapter);
        // Both grids use the same 3 columns, top offset and spacing, so their items line up.
        playTypeRecycler.addItemDecoration(
                new GridSpaceItemDecoration(
                        3, topOffset, spacing
                )
        );

        playTypeAdapter.setNewData(
                buildPlayTypeData(false, basket)
        );

        payTypeRecycler.setLayoutManager(
                new GridLayoutManager(
                        getContext(), 3
                )
        );

        payTypeAdapter = new MaterialFilterAdapter(
                LayoutRes.item_common_filter
        );
        payTypeRecycler.setAdapter(payTypeAdapter);
        payTypeRecycler.addItemDecoration(
                new GridSpaceItemDecoration(
                        3, topOffset, spacing
                )
        );

        payTypeAdapter.setNewData(
                getPayData()
        );

        // Two sort tabs. Tab 0 is selected at start, which matches orderIndex 0 and so orderBy 1.
        TabAdapterContract<String> tabAdapter = new TabAdapter();
        List<String> tabList = new ArrayList<>();
        tabList.add("按" + ApiConstants.PRIMARY_ORDER);
        tabList.add("按" + ApiConstants.SECONDARY_ORDER);
        tabAdapter.setData(tabList);
        orderTabs.setAdapter(tabAdapter);
        orderTabs.setSelectItem(0);
    }

    /**
     * Rebuilding re-highlights "All", and selectedPlayIndex and confirmedPlayIndex are reset to
     * match it.
     */
    public void setBasket(boolean basket) {
        this.basket = basket;
        selectedPlayIndex = 0;
        confirmedPlayIndex = 0;
        // Replaces the play-type items with a fresh list. The pay grid and the sort tab are left
        // unchanged.
        playTypeAdapter.setNewData(
                buildPlayTypeData(false, basket)
        );
    }

    public CommonFilterView(
            @NonNull Context context,
            @Nullable
                    AttributeSet attrs
    ) {
        // Like the other constructors, it calls init before initListeners because the listeners
        // attach to views and adapters that init creates.
        super(context, attrs);
        init(context);
        initListeners();
    }

    public CommonFilterView(
            @NonNull Context context,
            @Nullable
                    AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        init(context);
        initListeners();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setListener(
            CommonFilterListener listener
    ) {
        this.listener = listener;
    }

    public interface CommonFilterListener {
        void onFilterChanged(boolean isConfirmed);
    }

}
