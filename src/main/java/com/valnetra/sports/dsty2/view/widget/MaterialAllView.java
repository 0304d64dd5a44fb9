/*
 * Adds a grid of second-level filters under a tabbed filter view from BaseFilterView. Each
 * MaterialFilter carries two flags: selected is the pending choice edited by taps, and
 * lastSelected is the committed choice. Confirm copies selected into lastSelected, and hide copies
 * lastSelected back into selected, which discards uncommitted taps. getGroupList maps the current
 * tab index to one list in filterGroup, and refreshList loads that list into the grid.
 * setSubFilter replaces the group while carrying both flags over by league id. getCurrentSelects
 * and getCurrentSelect read only the committed flags.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty2.model.entity.MaterialFilter;
import com.valnetra.sports.dsty2.model.entity.MaterialFilterGroup;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialFilterAdapter;

import app.callback.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

public class MaterialAllView extends BaseFilterView {

    /**
     * Adapter for the second-level grid; it is separate from the inherited adapter, which holds
     * the top-level entries from getDefaultData.
     */
    protected MaterialFilterAdapter filterAdapter;
    private RecyclerView filterRecyclerView;
    private Button confirmButton;
    private TextView selectAllText;
    private TextView invertSelectText;
    private TextView selectCountText;

    /**
     * Holds the sub-lists for every tab; while it is null, getGroupList returns empty lists and
     * refreshList does nothing.
     */
    protected MaterialFilterGroup filterGroup;

    private View filterContainer;

    public MaterialAllView(@NonNull Context context) {
        super(context);
    }

    public MaterialAllView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialAllView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取当前筛选联赛列表
     *
     * @param position tab下标
     */
    protected List<MaterialFilter> getGroupList(int position) {

        // Positions follow the order of getDefaultData: 0 is all, 1 is jc, 2 is hot and 3 is five.
        // Any other index, or a missing group, gives a new empty list; a group getter may still
        // return null.
        if (filterGroup == null) {
            return new ArrayList<>();
        }

        if (position == 0) {
            return filterGroup.getAll();
        }

        if (position == 1) {
            return filterGroup.getJc();
        }

        if (position == 2) {
            return filterGroup.getHot();
        }

        if (position == 3) {
            return filterGroup.getFive();
        }

        return new ArrayList<>();
    }

    /**
     * 初始化事件监听器
     */
    @Override
    protected void initListeners() {
        // The super call runs first; the listeners below also rely on init having already created
        // the views and filterAdapter.
        super.initListeners();

        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    ClickTracker.holder.onClicked();
                    List<MaterialFilter> data = filterAdapter.getData();
                    MaterialFilter curr = data.get(position);
                    // A tap only flips the pending flag, and the count refresh then enables or
                    // disables confirm. Any exception, such as a position outside the list, is
                    // printed and the tap is dropped.
                    curr.setSelected(!curr.isSelected());
                    filterAdapter.notifyDataSetChanged();
                    setSelectCount(data);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Commits the inherited top-level list first, then all four sub-lists, so a pick
                // on a tab that is not currently visible is committed as well.
                List<MaterialFilter> data = adapter.getData();
                saveSelectedState(data);

                if (filterGroup != null) {
                    saveSelectedState(filterGroup.getAll());
                    saveSelectedState(filterGroup.getJc());
                    saveSelectedState(filterGroup.getHot());
                    saveSelectedState(filterGroup.getFive());
                }

                // Calling notifyListener() directly would dispatch to this class's override, which
                // only refreshes the grid; the qualified super call reaches the base class
                // behavior instead.
                MaterialAllView.super.notifyListener();
            }
        });

        ClickTracker.holder.bind(confirmButton);

        selectAllText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.holder.onClicked();
                selectAll();
            }
        });

        invertSelectText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.holder.onClicked();
                toggleAllSelected();
            }

        });
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // The panel starts GONE and is shown only once refreshList finds a non-empty list for the
        // current tab.
        filterContainer = LayoutInflater.from(context).inflate(LayoutRes.layout_material_filter, container, false);
        filterContainer.setVisibility(GONE);
        container.addView(filterContainer);

        filterRecyclerView = filterContainer.findViewById(IdRes.recycler_filter);

        confirmButton = filterContainer.findViewById(IdRes.button_confirm);
        selectAllText = filterContainer.findViewById(IdRes.text_select_all);
        invertSelectText = filterContainer.findViewById(IdRes.text_invert_select);
        selectCountText = filterContainer.findViewById(IdRes.text_select_count);

        filterRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), getColumnCount()));
        filterAdapter = new MaterialFilterAdapter(LayoutRes.item_material_filter);

        filterRecyclerView.setAdapter(filterAdapter);
        // Splits the width left after 280dp of cells and 32dp of padding across the three gaps
        // between four columns; for example, with a width of 1080px at density 3, this gives (1080
        // - (840 + 96)) / 3 = 48px.
        int space = (int) ((screenWidth - (280 * density + density * 32)) / (getColumnCount() - 1));
        filterRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getColumnCount(), (int) (12 * density), space));
    }

    /**
     * 获取所有选中的联赛列表
     */
    public String getCurrentSelects() {

        List<String> list = new ArrayList<>();
        // Reads the sub-list of the tab at selectedIndex and uses the committed flags, not the
        // pending ones.
        List<MaterialFilter> data = getGroupList(selectedIndex);

        String result = "";
        if (data == null || data.isEmpty()) {
            return result;
        }

        for (MaterialFilter filter : data) {
            if (filter != null && filter.isLastSelected()) {
                list.add(filter.getLeagueId());
            }
        }

        // When every entry under tab 0 is committed, the result is an empty string instead of a
        // list of every id.
        if (list.size() == data.size() && selectedIndex == 0) {
            return result;
        }

        // Skips empty ids and joins the rest with commas; for example, committed ids "11" and "13"
        // out of "11", "12", "13" on tab 1 give "11,13".
        for (String leagueId : list) {

            if (TextUtils.isEmpty(leagueId)) {
                continue;
            }

            if (TextUtils.isEmpty(result)) {
                result += leagueId;
            } else {
                result += "," + leagueId;
            }
        }

        return result;
    }

    @Override
    public void hide() {

        // Already hidden: nothing to revert, and super.hide is not called again.
        if (getVisibility() == GONE) {
            return;
        }

        List<MaterialFilter> data = adapter.getData();
        if (data != null && !data.isEmpty()) {

            for (MaterialFilter filter : data) {

                if (filter == null) {
                    continue;
                }


                // Reverts each pending top-level flag to its committed value. selectedIndex ends
                // at the last committed entry, because each match overwrites it.
                filter.setSelected(filter.isLastSelected());

                if (filter.isLastSelected()) {
                    selectedIndex = data.indexOf(filter);
                }
            }

            adapter.notifyDataSetChanged();
        }


        // Reverts pending flags in all four sub-lists, so taps made without confirm are lost on
        // hide.
        if (filterGroup != null) {

            applyLastSelected(filterGroup.getAll());
            applyLastSelected(filterGroup.getFive());
            applyLastSelected(filterGroup.getHot());
            applyLastSelected(filterGroup.getJc());
        }

        // Reloads the grid for the possibly changed selectedIndex before the base class hides the
        // view.
        refreshList();
        super.hide();
    }

    /**
     * 返回当前选择的联赛Id
     */
    @Override
    public String getCurrentSelect() {

        if (adapter == null) {
            return "";
        }

        List<MaterialFilter> filters = adapter.getData();

        if (filters == null || filters.isEmpty()) {
            return "";
        }

        for (MaterialFilter filter : filters) {

            if (filter == null) {
                continue;
            }

            // Returns the first committed top-level entry's league id, or an empty string when
            // none is committed or the adapter is missing.
            if (filter.isLastSelected()) {
                return filter.getLeagueId();
            }
        }

        return "";
    }

    @Override
    protected void notifyListener() {
        // Only refreshes the grid; the confirm handler reaches the base class notification through
        // an explicit super call.
        refreshList();
    }

    @Override
    protected int getColumnCount() {
        return 4;
    }

    /**
     * 获取默认数据列表
     */
    @Override
    protected List<MaterialFilter> getDefaultData() {

        List<MaterialFilter> datas = new ArrayList<>();

        // Only "all" starts both selected and committed, with an empty league id, so on first show
        // the panel acts as if no league restriction has been picked.
        MaterialFilter all = new MaterialFilter(ResourceUtils.getString(StringRes.filter_all));
        all.setSelected(true);
        all.setLastSelected(true);
        all.setLeagueId("");

        MaterialFilter jc = new MaterialFilter(ApiConstants.getJcName());
        jc.setLeagueId("6");

        MaterialFilter hot = new MaterialFilter(ResourceUtils.getString(StringRes.filter_hot));
        hot.setLeagueId("9");

        MaterialFilter five = new MaterialFilter(ResourceUtils.getString(StringRes.filter_five));
        five.setLeagueId("2");

        // The insertion order defines the tab indexes that getGroupList maps, so both must change
        // together.
        datas.add(all);
        datas.add(jc);
        datas.add(hot);
        datas.add(five);

        return datas;
    }

    private void refreshList() {

        // Nothing can be shown before setSubFilter supplies a group and init creates
        // filterAdapter.
        if (filterGroup == null || filterAdapter == null) {
            return;
        }

        List<MaterialFilter> data = getGroupList(selectedIndex);
        filterAdapter.setNewData(data);

        // An empty or null sub-list hides the whole panel, including the buttons.
        if (filterContainer != null) {
            if (data == null || data.isEmpty()) {
                filterContainer.setVisibility(GONE);
            } else {
                filterContainer.setVisibility(VISIBLE);
            }
        }

        setSelectCount(data);
    }

    /**
     * 设置子筛选数据
     *
     * @param newGroup 子筛选数据
     */
    public void setSubFilter(MaterialFilterGroup newGroup) {

        // A null group is ignored, and the previous group and its selections stay in place.
        if (newGroup == null) {
            return;
        }

        // Flags are copied before the field is replaced so that choices on the old group survive a
        // reload. With no old group, the new group keeps its own flags.
        copySelectionState(filterGroup, newGroup);
        this.filterGroup = newGroup;
        refreshList();
    }

    private void copySelectionState(MaterialFilterGroup oldGroup, MaterialFilterGroup newGroup) {

        if (oldGroup == null || newGroup == null) {
            return;
        }

        restoreSelection(oldGroup.getAll(), newGroup.getAll());
        restoreSelection(oldGroup.getFive(), newGroup.getFive());
        restoreSelection(oldGroup.getHot(), newGroup.getHot());
        restoreSelection(oldGroup.getJc(), newGroup.getJc());
    }

    private void toggleAllSelected() {
        if (filterAdapter == null) {
            return;
        }

        List<MaterialFilter> data = filterAdapter.getData();
        if (data != null) {
            for (MaterialFilter filter : data) {
                if (filter == null) {
                    continue;
                }
                filter.setSelected(!filter.isSelected());
            }
        }
        // The refresh and the count update run even when the data is null; countSelected then
        // gives zero, which disables confirm.
        filterAdapter.notifyDataSetChanged();
        setSelectCount(data);
    }

    private void selectAll() {
        if (filterAdapter == null) {
            return;
        }

        List<MaterialFilter> data = filterAdapter.getData();
        if (data != null) {
            for (MaterialFilter filter : data) {
                if (filter == null) {
                    continue;
                }
                filter.setSelected(true);
            }
            filterAdapter.notifyDataSetChanged();
            setSelectCount(data);
        }
    }

    private void setSelectCount(List<MaterialFilter> data) {

        int count = countSelected(data);

        if (confirmButton != null) {
            // Confirm is disabled while nothing is picked, so an empty pending selection cannot be
            // committed.
            confirmButton.setEnabled(count > 0);
        }

        if (selectCountText != null) {
            // The label is the fixed text with the current pending count placed in the middle.
            selectCountText.setText("\u5df2\u9009\u4e2d" + count + "\u9879\u6709\u6599\u8d5b\u4e8b");
        }
    }

    private int countSelected(List<MaterialFilter> data) {
        int count = 0;
        if (data == null || data.isEmpty()) {
            return count;
        }
        for (MaterialFilter filter : data) {
            if (filter != null && filter.isSelected()) {
                count++;
            }
        }
        return count;
    }

    private void saveSelectedState(List<MaterialFilter> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        for (MaterialFilter filter : data) {
            if (filter == null) {
                continue;
            }
            // Commits the pending flag; null or empty lists are skipped, which keeps the calls on
            // missing groups harmless.
            filter.setLastSelected(filter.isSelected());
        }
    }

    private void applyLastSelected(List<MaterialFilter> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        for (MaterialFilter filter : data) {
            if (filter == null) {
                continue;
            }
            // The inverse of saveSelectedState: discards pending edits by restoring the committed
            // flag.
            filter.setSelected(filter.isLastSelected());
        }
    }

    private void restoreSelection(List<MaterialFilter> oldData, List<MaterialFilter> newData) {
        if (newData == null || oldData == null) {
            return;
        }
        for (MaterialFilter filter : newData) {
            if (filter == null) {
                continue;
            }
            // Entries are matched by league id; a new entry with no match, or with an empty id,
            // keeps the flags it arrived with.
            MaterialFilter previous = findByLeagueId(oldData, filter.getLeagueId());
            if (previous != null)
             {
                filter.setLastSelected(previous.isLastSelected());
                filter.setSelected(previous.isSelected());
            }
        }
    }

    private MaterialFilter findByLeagueId(List<MaterialFilter> filters, String leagueId) {
        // An empty id never matches, so entries without an id are never carried over. For
        // duplicate ids, the first one wins.
        if (filters == null || TextUtils.isEmpty(leagueId)) {
            return null;
        }
        for (MaterialFilter filter : filters) {
            if (filter == null) {
                continue;
            }
            if (leagueId.equals(filter.getLeagueId())) {
                return filter;
            }
        }
        return null;
    }

    public boolean hasFilterGroup() {
        return filterGroup != null;
    }

    public boolean isContentVisible() {
        return getVisibility() == VISIBLE;
    }
}
