/*
 * Shows a screen with a title bar and a close button, and both only close the activity. The title
 * bar's status bar mode follows SkinManager's dark-mode flag: 1 when dark, 0 otherwise.
 * ImmersionBar sets the navigation bar to the black_00 colour.
 */
package com.valnetra.sports.main.ui.activity;

import android.view.View;
import android.widget.Button;

import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import immersion.ImmersionInitializer;

import skin.SkinManager;

public class EditBoardActivity extends BaseRefreshActivity implements ImmersionInitializer {
    @Override
    public int getLayoutId() {
        return LayoutIds.activity_edit_board;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(ColorIds.black_00).init();
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        Button editClose = findView(ViewIds.btn_edit_close);
        CommonTitleBar editTitle = findView(ViewIds.title_bar_edit);
        if (SkinManager.getInstance().isDarkMode()) {
            editTitle.setStatusBarMode(1);
        } else {
            editTitle.setStatusBarMode(0);
        }
        // Clicking the close button finishes the activity with no result set.
        editClose.setOnClickListener(v -> {
            onCloseClick(v);
        });
        editTitle.setListener((view, action, extra) -> {
            onTitleBarAction(view, action, extra);
        });

    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Only action code 2 from the title bar closes the screen; any other action is ignored.
        if (action == 2) {
            finish();
        }
    }

    @Override
    protected void initListeners() {

    }
}
