/*
 * Shows a settings screen with one checkbox that mirrors the boolean stored under the
 * "personalized_push" key. initViews binds the title bar and checkbox. initEvents then loads the
 * stored value into the checkbox, applies theming and saves the checkbox state on each click.
 * Title-bar action 2 closes the screen.
 */
package com.valnetra.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import theme.ThemeHelper;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.valnetra.sports.common.widget.CommonTitleBar;

import storage.SpHelper;

public class AlphaLivePlanSettingGoodsActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private CheckBox pushCheckBox;

    public static void start(Context context) {
        Intent starter = new Intent(context, AlphaLivePlanSettingGoodsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        titleBar = findViewById(IdRes.rj);
        pushCheckBox = findView(IdRes.qjd);
    }

    @Override
    protected void initEvents() {
        titleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View v, int position, String title) {
                if(position == 2) {
                    finish();
                }
            }
        });
        pushCheckBox.setOnClickListener(this::onPushToggle);
        // setChecked does not fire the OnClickListener set above, so loading the stored value does
        // not write it straight back.
        pushCheckBox.setChecked(SpHelper.getBoolean("personalized_push"));
        ThemeHelper.apply(pushCheckBox);
    }

    private void onPushToggle(View view) {
        // A CheckBox toggles itself before its click listener runs, so isChecked() already holds
        // the new state to persist.
        SpHelper.putBoolean("personalized_push",pushCheckBox.isChecked());
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.gdx;
    }
}
