/*
 * Push switch screen with three toggles, for start, period and finish, each stored as a boolean
 * that defaults to true. switchNum counts the enabled toggles: initView sets it from the stored
 * values, and each toggle then adds or subtracts one. The result is saved as an "n/3" string and
 * announced through a SettingEvent. Listeners are attached in initListeners after initView has
 * restored the checked states, so restoring does not change the count. onResume re-applies the
 * status bar style with white bars, replacing the transparent style from initStatusBar.
 */
package com.valnetra.sports.dsty.ui.z.baseball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;

import storage.SpHelper;

public class DVSystemCameraActivity extends SystemBarActivity{

    /**
     * Stays within 0 to 3 as long as each listener call reflects a real change of state, because
     * it starts from the stored states and moves by one per toggle.
     */
    private int switchNum = 0;

    @Override
    protected void initView() {
        TextView titleTv = findView(IdRes.tv_title);
        titleTv.setText(getString(StringIds.push_setting_title));
        findView(IdRes.title_right_view).setVisibility(View.GONE);

        CompoundButton attPushStarting = findView(IdRes.cb_push_starting);
        boolean isStarting = SpHelper.getBoolean("base_t_attPushStarting_Base", true);
        attPushStarting.setChecked(isStarting);
        if(isStarting) {
            switchNum++;
        }

        CompoundButton attPushPeriod = findView(IdRes.cb_push_period);
        boolean isPeriod = SpHelper.getBoolean("base_t_attPushPeriod_Base", true);
        attPushPeriod.setChecked(isPeriod);
        if(isPeriod) {
            switchNum++;
        }

        CompoundButton attPushFinish = findView(IdRes.cb_push_finish);
        boolean isFinish = SpHelper.getBoolean("base_t_attPushFinish_Base", true);
        attPushFinish.setChecked(isFinish);
        if(isFinish) {
            switchNum++;
        }
    }

    /**
     * Example: with two toggles on, turning off finish stores false, makes switchNum 1 and saves
     * "1/3". An unknown id leaves the key null, so TextUtils.isEmpty skips saving and posting.
     */
    private void onPushSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        String key = null;
        int id = buttonView.getId();
        if (id == IdRes.cb_push_starting) {
            key = "base_t_attPushStarting_Base";
        } else if (id == IdRes.cb_push_period) {
            key = "base_t_attPushPeriod_Base";
        } else if (id == IdRes.cb_push_finish) {
            key = "base_t_attPushFinish_Base";
        }
        if (!TextUtils.isEmpty(key)) {
            SpHelper.putBoolean(key, isChecked);
            switchNum += isChecked ? 1 : -1;
            SpHelper.putString("base_t_attPushSwitchNum_Base", switchNum+"/3");
            // The event carries the count key and type 3, so observers on this channel can re-read
            // the saved "n/3" string.
            LiveEventBus.get("key_setting_event_baseball").post(new SettingEvent("base_t_attPushSwitchNum_Base", 3));
        }
    }
    @Override
    protected void initListeners() {
        setOnClick(findView(IdRes.btn_back));

        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            onPushSwitchChecked(buttonView, isChecked);
        };

        // The buttons are looked up again because initView keeps them only in local variables.
        CompoundButton attPushStarting = findView(IdRes.cb_push_starting);
        attPushStarting.setOnCheckedChangeListener(onCheckedChangeListener);

        CompoundButton attPushPeriod = findView(IdRes.cb_push_period);
        attPushPeriod.setOnCheckedChangeListener(onCheckedChangeListener);

        CompoundButton attPushFinish = findView(IdRes.cb_push_finish);
        attPushFinish.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == IdRes.btn_back) {
            finish();
        }
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after initStatusBar, so the white status and navigation bars with
        // dark status-bar text are what the user finally sees.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(ColorRes.white)
                .navigationBarColor(ColorRes.white)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_push_switch;
    }

    /**
     * Left empty because the count is written to SpHelper on each toggle.
     */
    @Override
    protected void refreshSwitchCount() {
    }

}
