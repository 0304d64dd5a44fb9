/*
 * Shows six football push-notification switches and keeps them in step with preferences. initData
 * reads each switch's saved flag, which defaults to on, checks the switch and counts how many are
 * on. Every later toggle goes through onPushSwitchChanged, which saves that flag and adjusts the
 * running count. It then stores the count as text such as "5/6" and posts a football settings
 * event so that other screens can refresh the summary.
 */
package com.valnetra.sports.dsty.ui.z.football;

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

public class DslTemplateActivity extends SystemBarActivity {
    // Number of enabled push switches, saved as "count/6"
    private int switchCount = 0;

    /**
     * One listener is shared by all six switches, and onPushSwitchChanged tells them apart by view
     * id, so a new switch needs both a line here and a branch there.
     */
    @Override
    protected void initListeners() {
        // Registers the back button for clicks, which are handled in onClick.
        bindClick(findView(IdRes.back_button));
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DslTemplateActivity.this.onPushSwitchChanged(compoundButton, isChecked);
            }
        };
        ((CompoundButton) findView(IdRes.switch_push_liveup)).setOnCheckedChangeListener(listener);
        ((CompoundButton) findView(IdRes.switch_push_start)).setOnCheckedChangeListener(listener);
        ((CompoundButton) findView(IdRes.switch_push_midfield)).setOnCheckedChangeListener(listener);
        ((CompoundButton) findView(IdRes.switch_push_finish)).setOnCheckedChangeListener(listener);
        ((CompoundButton) findView(IdRes.switch_push_score)).setOnCheckedChangeListener(listener);
        ((CompoundButton) findView(IdRes.switch_push_redcard)).setOnCheckedChangeListener(listener);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(ColorRes.transparent).titleBarMarginTop(getBarOption()).statusBarDarkFont(false).init();
    }

    @Override
    protected void initData() {
        ((TextView) findView(IdRes.title_text)).setText(getString(StringIds.push_settings));
        // This screen shows no title action.
        findView(IdRes.title_action).setVisibility(View.GONE);
        // Each flag defaults to true, so on a fresh install all six switches show on and
        // switchCount ends at 6.
        boolean liveup = SpHelper.getBoolean("f_attPushLiveup", true);
        ((CompoundButton) findView(IdRes.switch_push_liveup)).setChecked(liveup);
        // Adds one for each switch that is on; with liveup and score off, the six steps leave
        // switchCount at 4.
        this.switchCount += liveup ? 1 : 0;
        boolean start = SpHelper.getBoolean("f_attPushStart", true);
        ((CompoundButton) findView(IdRes.switch_push_start)).setChecked(start);
        this.switchCount += start ? 1 : 0;
        boolean midfield = SpHelper.getBoolean("f_attPushMidfield", true);
        ((CompoundButton) findView(IdRes.switch_push_midfield)).setChecked(midfield);
        this.switchCount += midfield ? 1 : 0;
        boolean finish = SpHelper.getBoolean("f_attPushFinish", true);
        ((CompoundButton) findView(IdRes.switch_push_finish)).setChecked(finish);
        this.switchCount += finish ? 1 : 0;
        boolean score = SpHelper.getBoolean("f_attPushScore", true);
        ((CompoundButton) findView(IdRes.switch_push_score)).setChecked(score);
        this.switchCount += score ? 1 : 0;
        boolean redcard = SpHelper.getBoolean("f_attPushRedcard", true);
        ((CompoundButton) findView(IdRes.switch_push_redcard)).setChecked(redcard);
        this.switchCount += redcard ? 1 : 0;
    }

    @Override
    protected void onPostCreateHook() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.back_button) {
            finish();
        }
    }

    /**
     * Maps the toggled switch to its preference key, saves the new state and updates the count by
     * one. The count stays right only if each callback follows a real flip from the state already
     * counted. For example, at 6, turning finish off gives 5 and saves "5/6".
     */
    private void onPushSwitchChanged(CompoundButton button, boolean isChecked) {
        int id = button.getId();
        String prefKey = null;
        if (id == IdRes.switch_push_liveup) {
            prefKey = "f_attPushLiveup";
        } else if (id == IdRes.switch_push_start) {
            prefKey = "f_attPushStart";
        } else if (id == IdRes.switch_push_midfield) {
            prefKey = "f_attPushMidfield";
        } else if (id == IdRes.switch_push_finish) {
            prefKey = "f_attPushFinish";
        } else if (id == IdRes.switch_push_score) {
            prefKey = "f_attPushScore";
        } else if (id == IdRes.switch_push_redcard) {
            prefKey = "f_attPushRedcard";
        }
        // A view id outside the six switches leaves prefKey null, so nothing is saved, counted or
        // posted.
        if (!TextUtils.isEmpty(prefKey)) {
            SpHelper.putBoolean(prefKey, isChecked);
            this.switchCount += isChecked ? 1 : -1;
            // The summary is stored as text, count then "/6", not as a number.
            SpHelper.putString("f_attPushSwitchNum", String.valueOf(this.switchCount) + "/6");
            // The event names the summary key, so subscribers to the football settings channel
            // know which value to reread.
            LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_attPushSwitchNum", 1));
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that holds the back button, the title and the six switches.
        return LayoutRes.activity_dsl_template;
    }
}
