/*
 * Shows a three-column grid of filter items and tracks one selected position and its league id. A
 * tap on a different item deselects the previously recorded one, toggles the tapped one, records
 * its position and league id, and tells an optional listener. getCurrentSelect returns that league
 * id as an int. The constructors run initView before setupItemClick, because the click handler is
 * installed on the adapter created in initView.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.dsty2.model.entity.MaterialFilter;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialFilterAdapter;
import com.valnetra.sports.dsty2.widget.GridSpaceItemDecoration;

import java.util.List;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

import screen.ScreenUtils;

public class MaterialZoneFilterView extends FrameLayout {
    /**
     * Starts at 0, so a first tap on item 0 is ignored as if it were already selected.
     */
    protected int selectedIndex = 0;
    protected int screenWidth;
    protected float density;
    protected ViewGroup contentView;
    protected RecyclerView recyclerView;
    protected MaterialFilterAdapter adapter;
    protected FilterListener filterListener;
    protected String selectedLeagueId;
    

    public MaterialZoneFilterView(@NonNull Context context) {
        super(context);
        initView(context);
        setupItemClick();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setupItemClick();
    }

    public MaterialZoneFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setupItemClick();
    }

    protected void initView(Context context) {
        screenWidth = ScreenUtils.getScreenWidth(context);
        // dp_1 in pixels, used as the scale that turns the dp numbers below into pixels.
        density = getResources().getDimension(DimenRes.dp_1);
        // Inflated without attaching and then added, so the inflated root takes its layout params
        // from this FrameLayout before addView.
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes.view_material_zone_filter, this, false);
        addView(contentView);
        
        recyclerView = findViewById(IdRes.zone_filter_list);
        recyclerView.setLayoutManager( new GridLayoutManager(getContext(), 3));
        adapter = new MaterialFilterAdapter(LayoutRes.item_material_filter);
        recyclerView.setAdapter(adapter);
        int itemWidth = 336;
        int space = 24;
        int marginVertical = 20;
        // Centre the grid: split the width left over by the items evenly on both sides
        int marginHorizontal = (int) ((screenWidth - (itemWidth * density + (space * density))) / 2);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, (int) (marginVertical * density), marginHorizontal));
        
        // The grid starts with data from CommonFilterView.buildPlayTypeData.
        adapter.setNewData(CommonFilterView.buildPlayTypeData(true, false));
    }

    protected void setupItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The outer class name is needed because the callback parameter named adapter
                    // hides the field.
                    List<MaterialFilter> dataList = MaterialZoneFilterView.this.adapter.getData();
                    MaterialFilter filter = dataList.get(position);
                    // Tapping the item that is already recorded does nothing, so a selection
                    // cannot be cleared by tapping it again.
                    if (position != selectedIndex) {

                        // The range check stops a stored index that falls outside the current list
                        // from being read.
                        if (selectedIndex >= 0 && selectedIndex < dataList.size()) {
                            MaterialFilter lastFilter = dataList.get(selectedIndex);
                            if (lastFilter != null) {
                                lastFilter.setSelected(false);
                            }
                        }

                        filter.setSelected(!filter.isSelected());
                        // The whole list is refreshed so both the old and the new item redraw.
                        MaterialZoneFilterView.this.adapter.notifyDataSetChanged();
                        selectedIndex = position;
                        selectedLeagueId = filter.getLeagueId();
                        if (filterListener != null) {
                            // Always passes true; the listener is called only when the position
                            // changed.
                            filterListener.onFilterChanged(true);
                        }
                    }


                } catch (Exception e) {
                    // Any exception in the handler, such as an out-of-range position, is printed
                    // and not rethrown.
                    e.printStackTrace();
                }
            }
        });
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public int getCurrentSelect() {
        return NumberUtils.toInt(selectedLeagueId);
    }
    
    public void setListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    public interface FilterListener {
        public void onFilterChanged(boolean changed);
    }
}
