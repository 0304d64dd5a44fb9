/*
 * A tennis push sub-page with three switches, for match start, period and finish. bindViews loads
 * each stored flag (default true) and counts how many are on into switchCount. Each toggle saves
 * its key, moves the count by one, stores the result as "n/3" under "t_attPushSwitchNum_tenis" and
 * posts a SettingEvent tagged 5 on the tennis bus.
 */
package com.valnetra.sports.dsty.ui.z.tennis;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import res.R;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;

import storage.SpHelper;

/**
 * 网球赛事推送页面
 */
public class BrowsingHistoryPageActivity extends SystemBarActivity {

    /**
     * This holds the number of switches currently on, 0 to 3. It stays correct only if bindViews'
     * setChecked calls do not reach onPushSwitchChanged; otherwise each switch that starts on
     * would be counted twice.
     */
    private int switchCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ge2;
    }

    @Override
    protected void initEvents() {
        setOnClick(findView(R.id.j1));              // 返回
        CompoundButton.OnCheckedChangeListener listener = this::onPushSwitchChanged;
        ((CompoundButton) findView(R.id.rjv)).setOnCheckedChangeListener(listener);
        ((CompoundButton) findView(R.id.rsk)).setOnCheckedChangeListener(listener);
        ((CompoundButton) findView(R.id.rsp)).setOnCheckedChangeListener(listener);
    }

    @Override
    protected void bindViews() {
        ((TextView) findView(R.id.ji)).setText(getString(R.string.o0));
        findView(R.id.j2).setVisibility(View.GONE);

        boolean ok1 = SpHelper.getBoolean("t_attPushStarting_tenis", true);
        ((CompoundButton) findView(R.id.rjv)).setChecked(ok1);
        switchCount += ok1 ? 1 : 0;

        boolean ok2 = SpHelper.getBoolean("t_attPushPeriod_tenis", true);
        ((CompoundButton) findView(R.id.rsk)).setChecked(ok2);
        switchCount += ok2 ? 1 : 0;

        boolean ok3 = SpHelper.getBoolean("t_attPushFinish_tenis", true);
        ((CompoundButton) findView(R.id.rsp)).setChecked(ok3);
        switchCount += ok3 ? 1 : 0;
    }

    @Override
    protected void handleClick(View view) {
        if (view.getId() == R.id.j1) {
            finish();
        }
    }

    /**
     * Any id outside the three switches leaves key null, so neither the stored flag nor the
     * counter changes.
     */
    private void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        String key = null;

        if (id == R.id.rjv) {
            key = "t_attPushStarting_tenis";
        } else if (id == R.id.rsk) {
            key = "t_attPushPeriod_tenis";
        } else if (id == R.id.rsp) {
            key = "t_attPushFinish_tenis";
        }

        if (!TextUtils.isEmpty(key)) {
            SpHelper.putBoolean(key, isChecked);

            // For example, with all three on the count is 3; turning one off makes it 2 and stores
            // "2/3", and turning it back on restores "3/3".
            switchCount += isChecked ? 1 : -1;
            SpHelper.putString("t_attPushSwitchNum_tenis", switchCount + "/3");
            LiveEventBus.get("key_setting_event_tennisball")
                    .post(new SettingEvent("t_attPushSwitchNum_tenis", 5));
        }
    }

    @Override
    protected void initStatusBar() {
        // The status bar starts transparent with light icons. onResume then replaces this with
        // white bars and dark icons.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).navigationBarColor(getNavigationBarColor()).statusBarDarkFont(false).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).statusBarColor(R.color.white).navigationBarColor(R.color.white).init();
    }
}
