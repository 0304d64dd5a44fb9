/*
 * Shows a fixed, portrait-only information screen with a cancel button that closes it. Its title,
 * description, rule, tip and notice texts all come from constant ApiConstants values.
 */
package com.valnetra.sports.dsty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.IdRes;
import app.resources3.LayoutRes;

import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.SystemBarActivity;

import statusbar.StatusBarUtils;

import screen.ScreenUtils;

public class MaterialSelectActivity extends SystemBarActivity {

    /**
     * Starts this screen from the lifecycle owner it receives. A Fragment launches it through its
     * own startActivity, using its host activity as the intent context. An Activity launches it
     * directly. Null or any other owner type does nothing.
     */
    public static void start(LifecycleOwner owner) {
        if (owner == null) return;
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            FragmentActivity activity = fragment.getActivity();
            fragment.startActivity(new Intent(activity, MaterialSelectActivity.class));
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            activity.startActivity(new Intent(activity, MaterialSelectActivity.class));
        }
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        try {
            // The orientation is locked after the base window setup; any exception thrown here is
            // printed and swallowed, so the screen still opens.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() { }

    @Override
    protected void onRootClick(View v) { }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_material_select;
    }

    @Override
    protected void loadData() { }

    @Override
    protected void initViews() {
        try {
            // Pushes the content below both the title bar and the status bar. For example, 44dp at
            // a density of 3 is 132px; with a 72px status bar the top margin becomes 204px. The
            // cast assumes content_layout sits in a FrameLayout. Any failure in this block is
            // printed, and the rest of initViews still runs.
            int dp = ScreenUtils.dpToPx(getContext(), 44.0F);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View contentLayout = findView(IdRes.content_layout);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            // 设置距离顶部margin为titlebar和状态栏高度
            layoutParams.topMargin = dp + statusBarHeight;
            contentLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cancel only finishes the activity; no result is set.
        findViewById(IdRes.cancel_button).setOnClickListener(this::onCancelClick);

        TextView titleText = findView(IdRes.title_text);
        titleText.setText(ApiConstants.MATERIAL_SELECT_TITLE);
        TextView descriptionText = findView(IdRes.description_text);
        descriptionText.setText(ApiConstants.MATERIAL_SELECT_DESCRIPTION);
        TextView ruleText = findView(IdRes.rule_text);
        ruleText.setText(ApiConstants.MATERIAL_SELECT_RULE);
        TextView tipText = findView(IdRes.tip_text);
        tipText.setText(ApiConstants.MATERIAL_SELECT_TIP);
        TextView noticeText = findView(IdRes.notice_text);
        noticeText.setText(ApiConstants.MATERIAL_SELECT_NOTICE);
    }

    private void onCancelClick(View view) {
        finish();
    }
}
