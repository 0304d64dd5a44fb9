/*
 * Routed activity that shows a member-level detail fragment inside a view-binding layout and
 * closes itself from its panel bar. The binding made in createContentView is the shared state:
 * onCreate uses its container to place the fragment and initListeners uses its panel bar, so both
 * need createContentView to have run first. System bars are styled with ImmersionBar, with a
 * separate setting for night mode.
 */
package com.valnetra.sports.user.ui.member.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.user.databinding.GdtBinding;
import com.valnetra.sports.user.ui.member.fragment.MemberLevelDetailFragment;
import com.gyf.immersionbar.ImmersionBar;

import app.dialog.ColorRes;

import skin.SkinManager;

import app.drawables.ColorIds;

@Route(path = "/USER/ColumnFloatPanelActivity")
public class ColumnFloatPanelActivity extends SystemBarActivity {

    private GdtBinding binding;

    @Override
    public View createContentView() {
        binding = GdtBinding.inflate(getInflater());
        return binding.getRoot();
    }

    @Override
    protected void initSystemBar() {
        // Night mode turns off dark status-bar icons; both branches end with a transparent status
        // bar and a transparent navigation bar.
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorRes.transparent)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarColor(getStatusBarColorRes())
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorRes.transparent)
                    .init();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a black navigation bar on every creation, including recreation, as a separate
        // ImmersionBar call from the one in initSystemBar.
        ImmersionBar.with(this)
                .navigationBarColor(ColorIds.black_00)
                .init();

        if (savedInstanceState == null) {
            MemberLevelDetailFragment fragment = MemberLevelDetailFragment.newInstance();
            // binding is assigned only in createContentView, so it must be set by this point.
            // replace() puts a new fragment in the container only on first creation; after
            // recreation the restored fragment is kept.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(binding.fragmentContainer.getId(), fragment)
                    .commit();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListeners() {
        // The listener forwards every panel event; filtering by type happens in onPanelAction.
        binding.panelBar.setListener((view, type, tag) -> onPanelAction(view, type, tag));
    }

    @Override
    protected void initData() { }

    @Override
    public int getLayoutId() { return 0; }

    // Action type 2 closes the panel
    private void onPanelAction(View view, int type, String tag) {
        // Any other type is ignored, and the view and tag arguments are not used.
        if (type == 2) finish();
    }
}
