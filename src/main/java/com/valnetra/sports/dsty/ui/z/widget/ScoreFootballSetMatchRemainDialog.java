/*
 * Bottom-sheet dialog for choosing a football match reminder mode from five checkable options. The
 * mode is stored as an integer under "f_football_match_remind": 0 for tv_remind_off, 1 for
 * tv_remind_on_begin, 2 for tv_remind_on_end, 3 for tv_remind_on and 4 for tv_remind_on_goal.
 * initViews checks the option for the stored value. A click stores the new value, forwards it to
 * ApiCallback, posts a SettingEvent with the same key on the football settings channel, shows a
 * toast and dismisses.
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

import settings.ApiCallback;

import storage.SpHelper;

/**
 * 设置  足球 比赛提醒
 */
public class ScoreFootballSetMatchRemainDialog extends Dialog implements View.OnClickListener {
    public ScoreFootballSetMatchRemainDialog(@NonNull Context context) {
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
        int remainType = SpHelper.getInt("f_football_match_remind", 3);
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
        // Starts at 3, the same as the read default, so an unmatched id saves the tv_remind_on
        // mode.
        int remainType = 3;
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
        // The value is written before ApiCallback and the event, so a receiver that reads this key
        // on the event gets the new mode.
        SpHelper.putInt("f_football_match_remind", remainType);
        ApiCallback.INSTANCE.updateMatchRemind(remainType);
        // 通知发生变更
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_football_match_remind", 1));
        ToastUtils.show(StringIds.setting_success);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_football_set_match_remind);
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
