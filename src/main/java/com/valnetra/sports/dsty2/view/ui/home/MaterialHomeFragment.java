package com.valnetra.sports.dsty2.view.ui.home;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.valnetra.sports.dsty2.model.entity.SelectorFilter;
import com.valnetra.sports.dsty2.view.widget.CommonFilterView;

/**
 * Material (有料) home tab: the material list under a filter panel (play type, pay type, order).
 * The list reads the filter through {@link #getSelectorFilter()}; a confirmed filter reloads it.
 */
@Route(path = "/MATERIAL/MaterialFragment")
public class MaterialHomeFragment extends BaseFragment {
    private TextView filterButton;
    private CommonFilterView filterView;

    @Override
    protected int getLayoutId() {
        return R.layout.pp_material_home;
    }

    @Override
    protected void findViews() {
        filterButton = findViewById2(R.id.pp_material_filter_button);
        filterView = findViewById2(R.id.pp_material_filter);
    }

    @Override
    protected void initListeners() {
        filterButton.setOnClickListener(v -> {
            if (filterView.isShowing()) {
                filterView.dismiss();
            } else {
                filterView.show();
            }
        });
        filterView.setListener(isConfirmed -> {
            filterView.dismiss();
            if (isConfirmed) {
                // MaterialListFragment reloads on a posted 0.
                LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).post(0);
            }
        });
        if (getChildFragmentManager().findFragmentById(R.id.pp_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.pp_container, MaterialListFragment.newInstance(new MaterialParams()))
                    .commit();
        }
    }

    @Override
    protected void loadData() {
    }

    /** The confirmed filter of the panel, or null before the views exist. */
    public SelectorFilter getSelectorFilter() {
        return filterView == null ? null : filterView.getCurrentSelect();
    }

    @Override
    protected void onViewClick(View v) {
    }
}
