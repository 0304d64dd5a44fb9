/*
 * A dimmed overlay with a grid of MaterialFilter items in which one item at a time can be
 * selected. The constructor builds the grid through init and then wires the clicks through
 * initListeners, and that order is needed because the adapter is only created in init. A tap on an
 * item moves the selection and notifies the listener with true. A click that reaches the overlay
 * notifies it with false. Subclasses supply the column count and the initial items, and
 * getCurrentSelect reports the league id of the selected item.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.dsty2.model.entity.MaterialFilter;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialFilterAdapter;

import app.callback.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

import screen.ScreenUtils;

/**
 * <p>
 * 联赛选择器 基类
 * </p>
 */
public class BaseFilterView extends FrameLayout {

    /**
     * Starts at 0, which assumes the first item of the data is the preselected one.
     */
    protected int selectedIndex = 0;

    protected FilterListener listener;

    protected ViewGroup container;

    protected RecyclerView recyclerView;

    protected MaterialFilterAdapter adapter;

    protected float density;

    protected int screenWidth;

    public BaseFilterView(
            @NonNull Context context
    ) {
        super(context);
        // init runs before initListeners in every constructor because initListeners uses the
        // adapter that init creates.
        init(context);
        initListeners();
    }

    public BaseFilterView(
            @NonNull Context context,
            @Nullable
                    AttributeSet attrs
    ) {
        super(context, attrs);
        init(context);
        initListeners();
    }

    public BaseFilterView(
            @NonNull Context context,
            @Nullable
                    AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        init(context);
        initListeners();
    }

    protected void initListeners() {
        // A click that reaches the overlay itself reports false, meaning no new choice was made.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onFilterChanged(false);
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            try {
                ClickTracker.TrackerHolder.track();
                List<MaterialFilter> datas = adapter.getData();
                // Read before the same-index check, so a position outside the data throws and is
                // swallowed by the catch below.
                MaterialFilter model = datas.get(position);
                // Tapping the item that is already selected does nothing, so the selection cannot
                // be cleared this way.
                if (position == selectedIndex) {
                    return;
                }
                // Bounds check so that an index left over from an earlier data set does not throw
                // when the old item is cleared.
                if (selectedIndex >= 0 && selectedIndex < datas.size()) {
                    MaterialFilter lastModel = datas.get(selectedIndex);
                    if (lastModel != null) {
                        lastModel.setSelected(false);
                    }
                }
                model.setSelected(!model.isSelected());
                // A full refresh redraws both the old and the new cell.
                adapter.notifyDataSetChanged();
                selectedIndex = position;
                notifyListener();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Called from the superclass constructor path, so subclass overrides of getColumnCount and
     * getDefaultData run before the subclass's own fields are initialized. They must not depend on
     * those fields.
     */
    protected void init(
            Context context
    ) {

        setBackgroundColor(Color.parseColor("#66000000"));

        screenWidth = ScreenUtils.getScreenWidth(context);

        density = getResources().getDimension(DimenRes.dp_1);
        container = (ViewGroup) LayoutInflater.from(context).inflate(
                LayoutRes.view_base_filter, this, false
        );
        addView(container);

        recyclerView = findViewById(IdRes.rv_filter);
        recyclerView.setLayoutManager(
                new GridLayoutManager(
                        getContext(), getColumnCount()
                )
        );

        adapter = new MaterialFilterAdapter(
                LayoutRes.item_league_filter
        );
        recyclerView.setAdapter(adapter);

        // Example: with screenWidth 1080, density 3 and 4 columns, allWidth is 1080 - (840 + 96) =
        // 144, so spacing is 144 / 3 = 48 px.
        int topOffset = (int) (12 * density);
        float allWidth = screenWidth - (70 * getColumnCount() * density + 32 * density);
        int spacing = (int) (allWidth / (getColumnCount() - 1));
        recyclerView.addItemDecoration(
                new GridSpaceItemDecoration(
                        getColumnCount(), topOffset, spacing
                )
        );

        adapter.setNewData(getDefaultData());
    }

    protected void notifyListener() {
        if (listener != null) {
            listener.onFilterChanged(true);
        }
    }

    protected int getColumnCount() {
        return 4;
    }

    protected List<MaterialFilter> getDefaultData() {
        return new ArrayList<>();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setListener(
            FilterListener listener
    ) {
        this.listener = listener;
    }

    /**
     * 有几列则构造时传参几
     */
    public static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private int topOffset;

        public GridSpaceItemDecoration(int spanCount, int topOffset, int spacing) {
            this.spanCount = spanCount;
            this.topOffset = topOffset;
            this.spacing = spacing;
        }

        /**
         * Splits spacing across columns so that all items get equal total insets. With 4 columns
         * and spacing 48, column 0 gets left 0 and right 36, column 1 gets 12 and 24, column 2
         * gets 24 and 12, and column 3 gets 36 and 0. Neighbouring items are therefore 48 apart.
         * Only rows after the first get a top offset.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = topOffset;
            }
        }
    }

    /**
     * Returns the league id of the first selected item, or an empty string when the adapter or
     * data is null or no item is selected.
     */
    public String getCurrentSelect() {
        String result = "";
        if (adapter != null) {
            List<MaterialFilter> datas = adapter.getData();
            if (datas != null) {
                for (MaterialFilter data : datas) {
                    if (data != null && data.isSelected()) {
                        result = data.getLeagueId();
                        break;
                    }
                }
            }
        }
        return result;
    }

    public interface FilterListener {
        void onFilterChanged(boolean isConfirmed);
    }

}
