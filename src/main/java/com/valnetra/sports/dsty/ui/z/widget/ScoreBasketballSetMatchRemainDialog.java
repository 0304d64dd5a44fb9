/*
 * Bottom-sheet dialog for choosing a basketball match reminder mode from five checkable options.
 * The mode is stored as an integer under "BASKETBALL_MATCH_REMIND_TYPE_basket": 0 for
 * tv_remind_off, 1 for tv_remind_on_begin, 2 for tv_remind_on_end, 3 for tv_remind_on and 4 for
 * tv_remind_on_goal. initViews checks the option for the stored value. A click stores the new
 * value, forwards it to BasketballCallback, posts a SettingEvent with the same key on the
 * basketball settings channel, shows a toast and dismisses.
 */
package com.valnetra.sports.dsty.ui.z.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.SkinAttrIds;
import app.resources.StringIds;

import com.valnetra.sports.baselib.widget.CheckableTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;

import toast.ToastUtils;

import settings.BasketballCallback;

import storage.SpHelper;

/**
 * 设置   篮球 比赛提醒
 */
public class ScoreBasketballSetMatchRemainDialog extends Dialog implements View.OnClickListener {
    public ScoreBasketballSetMatchRemainDialog(@NonNull Context context) {
        super(context, SkinAttrIds.common_dialog);
    }

    private void initViews() {
        CheckableTextView remindOn = findViewById(IdRes.tv_remind_on);
        CheckableTextView remindOnGoal = findViewById(IdRes.tv_remind_on_goal);
        CheckableTextView remindOnBegin = findViewById(IdRes.tv_remind_on_begin);
        CheckableTextView remindOff = findViewById(IdRes.tv_remind_off);
        CheckableTextView remindOnEnd = findViewById(IdRes.tv_remind_on_end);

        remindOn.setOnClickListener(this);
        remindOnGoal.setOnClickListener(this);
        remindOnBegin.setOnClickListener(this);
        remindOff.setOnClickListener(this);
        remindOnEnd.setOnClickListener(this);

        // 设置当前的提醒状态。
        int remainType = SpHelper.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket", 3);
        switch (remainType) {
            case 0:
                remindOff.setChecked(true);
                break;
            case 1:
                remindOnBegin.setChecked(true);
                break;
            case 2:
                remindOnEnd.setChecked(true);
                break;
            case 3:
                remindOn.setChecked(true);
                break;
            case 4:
                remindOnGoal.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // An unmatched id saves 1, while a missing stored value is read as 3, so the write default
        // and the read default differ.
        int remainType = 1;
        int viewId = v.getId();
        if (viewId == IdRes.tv_remind_on_begin) {
            remainType = 1;
        } else if (viewId == IdRes.tv_remind_on_end) {
            remainType = 2;
        } else if (viewId == IdRes.tv_remind_on) {
            remainType = 3;
        } else if (viewId == IdRes.tv_remind_off) {
            remainType = 0;
        } else if (viewId == IdRes.tv_remind_on_goal) {
            remainType = 4;
        }
        // The value is written before BasketballCallback and the event, so a receiver that reads
        // this key on the event gets the new mode.
        SpHelper.putInt("BASKETBALL_MATCH_REMIND_TYPE_basket", remainType);
        BasketballCallback.INSTANCE.updateMatchRemind(remainType);
        // The second SettingEvent argument here is 2, where the football dialogs pass 1.
        LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent("BASKETBALL_MATCH_REMIND_TYPE_basket", 2));
        ToastUtils.show(StringIds.setting_success);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_basketball_set_match_remind);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(ColorRes.transparent);
        window.setWindowAnimations(SkinAttrIds.dialog_bottom);
        initViews();
    }
}
