/*
 * Simple settings page with a title bar and one switch row. Only title bar action flag 2 closes
 * the page. The switch is turned on when listeners are set up.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.SuperTextView;

import res.IdRes;
import res.LayoutRes;

public class CreateGroupActivityV2 extends SystemBarActivity {
    SuperTextView toggleView;
    CommonTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_create_group_v2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        this.toggleView = findViewById(IdRes.stv_toggle);
        this.titleBar = findViewById(IdRes.title_bar);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initListener() {
        this.titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View rightView, int flag, String title) {
                // Only flag 2 closes this page; other title bar actions are ignored.
                if (flag == 2) {
                    CreateGroupActivityV2.this.finish();
                }
            }
        });

        // The switch is checked before its listener is attached, so this initial state does not
        // reach onToggleChanged.
        toggleView.setSwitchChecked(true);
        toggleView.setOnSwitchCheckedChangeListener(CreateGroupActivityV2::onToggleChanged);
    }


    private static void onToggleChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
