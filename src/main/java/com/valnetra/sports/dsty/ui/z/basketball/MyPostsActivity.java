/*
 * Lets the user switch each of four basketball push notifications on or off. initView loads each
 * stored flag, on by default, into its switch and counts how many are on. Every later toggle saves
 * its flag, moves that count up or down, stores it as an "n/4" summary and posts a SettingEvent so
 * other screens can refresh.
 */
package com.valnetra.sports.dsty.ui.z.basketball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valnetra.sports.common.base.SystemBarActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;
import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;
import storage.SpHelper;

public class MyPostsActivity extends SystemBarActivity {


    /**
     * Starts at 0 and is filled in initView, so it runs from 0 to 4 while it matches the four
     * switches.
     */
    private int selectNum = 0;// 已开启的推送数量

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_my_posts;
    }

    // 推送消息 的 开关点击事件
    private void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps the switch id to its preference key; an id outside the four leaves tag null, and
        // the method returns before saving or posting anything.
        int viewId = buttonView.getId();
        String tag = null;
        if (viewId == IdRes.cb_push_lineup) {
            tag = "b_attPushLiveup_basket";
        } else if (viewId == IdRes.cb_push_starting) {
            tag = "b_attPushStarting_basket";
        } else if (viewId == IdRes.cb_push_period) {
            tag = "b_attPushPeriod_basket";
        } else if (viewId == IdRes.cb_push_finish) {
            tag = "b_attPushFinish_basket";
        }
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        SpHelper.putBoolean(tag,isChecked);
        // Example: with three switches on, turning one off gives 2, stored as "2/4".
        selectNum = isChecked ? selectNum + 1 : selectNum - 1;
        SpHelper.putString("b_attPushSwitchNum_basket", selectNum + "/4");
        // The event carries the summary key and the value 2, on the same channel the basketball
        // settings screen listens to.
        LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent("b_attPushSwitchNum_basket", 2));
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initListener() {
        CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> onPushSwitchChanged(buttonView, isChecked);
        ((CompoundButton) getView(IdRes.cb_push_lineup)).setOnCheckedChangeListener(checkedChangeListener);
        ((CompoundButton) getView(IdRes.cb_push_starting)).setOnCheckedChangeListener(checkedChangeListener);
        ((CompoundButton) getView(IdRes.cb_push_period)).setOnCheckedChangeListener(checkedChangeListener);
        ((CompoundButton) getView(IdRes.cb_push_finish)).setOnCheckedChangeListener(checkedChangeListener);
    }


    @Override
    protected void initSystemBar() {
        // Transparent status bar with light text; onResume then applies white bars with dark text
        // each time the screen comes back.
        ImmersionBar.with(this).statusBarColor(ColorRes.transparent).navigationBarColor(getNavigationBarColor()).statusBarDarkFont(false).init();
    }

    @Override
    protected void initView() {
        TextView titleView = getView(IdRes.tv_title);
        if (titleView != null) {
            titleView.setText(getString(StringIds.title_push_setting));
        }
        // The right-hand title bar button has no use here, so it is hidden.
        getView(IdRes.title_bar_right).setVisibility(View.GONE);
        CompoundButton pushLiveCb = ((CompoundButton) getView(IdRes.cb_push_lineup));
        // A flag never saved counts as on, so on a first visit all four switches are checked and
        // selectNum ends at 4.
        boolean isPushLive = SpHelper.getBoolean("b_attPushLiveup_basket",true);
        pushLiveCb.setChecked(isPushLive);
        selectNum += isPushLive ? 1 : 0;
        CompoundButton pushStartCb = ((CompoundButton) getView(IdRes.cb_push_starting));
        boolean isPushStart = SpHelper.getBoolean("b_attPushStarting_basket",true);
        pushStartCb.setChecked(isPushStart);
        selectNum += isPushStart ? 1 : 0;
        CompoundButton pushSectionCb = ((CompoundButton) getView(IdRes.cb_push_period));
        boolean isPushSection = SpHelper.getBoolean("b_attPushPeriod_basket",true);
        pushSectionCb.setChecked(isPushSection);
        selectNum += isPushSection ? 1 : 0;
        CompoundButton pushEndCb = ((CompoundButton) getView(IdRes.cb_push_finish));
        boolean isPushEnd = SpHelper.getBoolean("b_attPushFinish_basket",true);
        pushEndCb.setChecked(isPushEnd);
        selectNum += isPushEnd ? 1 : 0;
    }

    @Override
    protected void onViewClick(View v) {
        // Only the title back arrow is handled; other clicks are ignored.
        if (v.getId() == IdRes.iv_title_back) {
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(ColorRes.white).navigationBarColor(ColorRes.white).init();
    }

}
