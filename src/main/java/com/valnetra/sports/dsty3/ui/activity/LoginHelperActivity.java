/*
 * Shows the in-app match info settings screen under a transparent status bar. The default bar is
 * hidden, and a placeholder view sized to the status bar height keeps the content below the system
 * bar.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.gyf.immersionbar.ImmersionBar;

import screen.ScreenUtils;

import app.resource.ColorRes;
import app.resource.IdRes;
import app.resource.LayoutRes;

public class LoginHelperActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_login_helper;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(getNavigationBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * loadData and initData are left empty; the screen only sets up views.
     */
    @Override
    protected void loadData() {
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        findViewById(IdRes.view_default_bar).setVisibility(View.GONE);
        View viewPlaceholder = findViewById(IdRes.view_status_bar);
        ViewGroup.LayoutParams layoutParams = viewPlaceholder.getLayoutParams();
        // The placeholder's height is set from the measured status bar height, so the content
        // clears the bar on any device.
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        viewPlaceholder.setVisibility(View.VISIBLE);
        ((TextView)findView(IdRes.tv_title)).setText("APP内比赛信息设置");
        // Hides the right-hand title control, leaving only the title text.
        findView(IdRes.view_title_right).setVisibility(View.GONE);
    }

}
