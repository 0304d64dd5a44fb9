/*
 * Shows the recorded data-tracking entries in a list, together with the tracking switch. initViews
 * sizes a spacer to the status bar height and restores the switch from the same
 * FOOTBALL_DATA_TRACKING key used by the settings screen. initData then fills the RecyclerView
 * from TrackingStore. A panel is shown by tapping the rwv view and hidden by tapping the panel
 * itself.
 */
package com.valnetra.sports.dsty.ui.z.football;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickTracker;
import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import storage.SpHelper;

import com.valnetra.sports.baselib.api.data.DataTrackingBean;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.dsty.ui.z.adapter.DatatrackingAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import screen.ScreenUtils;

import settings.FootballSettings;

import datatracking.TrackingStore;

public class TreeDebugActivity extends SystemBarActivity {


    RecyclerView recyclerView;
    private DatatrackingAdapter adapter;

    LinearLayout panel;

    @Override
    protected void initImmersionBar() {
        // Makes the status bar transparent with light icons and pushes the title bar below it.
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .titleBarMarginTop(getTitleBarView())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initData() {
        // The list is read once here; nothing in this screen reloads the adapter afterwards.
        List<DataTrackingBean> list = TrackingStore.store.getAll();
        adapter = new DatatrackingAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        View v = findViewById(IdRes.jg);
        findViewById(IdRes.jf).setVisibility(View.GONE);
        ((TextView) findViewById(IdRes.ji)).setText("数据跟踪设置");
        // The spacer takes the status bar's height so the header does not sit under the
        // transparent bar.
        v.getLayoutParams().height = ScreenUtils.getStatusBarHeight(this);
        v.setVisibility(View.VISIBLE);
        recyclerView = findView(IdRes.r4v);
        CheckBox checkBox = findView(IdRes.rwq);
        checkBox.setChecked(SpHelper.getBoolean("FOOTBALL_DATA_TRACKING", true));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTrackingSwitchChanged(buttonView, isChecked));
        panel = findView(IdRes.vg);
        panel.setOnClickListener(v1 -> hidePanel(v1));
        findView(IdRes.rwv).setOnClickListener(v1 -> showPanel(v1));
    }

    /**
     * Clears ClickTracker, then updates FootballSettings and saves the value. It is static because
     * it uses no instance state.
     */
    private static void onTrackingSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        ClickTracker.tracker.clear();
        FootballSettings.settings.setDataTracking(isChecked);
        SpHelper.putBoolean("FOOTBALL_DATA_TRACKING", isChecked);
    }

    private void hidePanel(View v) {
        panel.setVisibility(View.GONE);
    }

    private void showPanel(View v) {
        panel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.glr;
    }
}
