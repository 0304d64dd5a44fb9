/*
 * Bottom-sheet dialog for the goal sound setting, with seven checkable sound options and one
 * completion button. initViews checks the option whose tag matches the string stored under
 * "FOOTBALL_GET_SCORE_VOICE_TYPE", or "Voice_Silence" if nothing is stored. A click on a sound
 * stores its tag, posts a SettingEvent carrying that tag on the football settings channel, shows a
 * toast and dismisses. The completion button dismisses without storing anything or posting. Tags
 * are plain strings repeated in the read switch and in the click mapping, so a new sound needs a
 * matching entry in both.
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

import storage.SpHelper;

/**
 * 设置 入球音效 音效对话框
 */
public class ScoreFootballSetGetScoreVoiceDialog extends Dialog implements View.OnClickListener {
    public ScoreFootballSetGetScoreVoiceDialog(@NonNull Context context) {
        super(context, SkinAttrIds.common_dialog);
    }

    private void initViews() {
        CheckableTextView silenceButton = findViewById(IdRes.tv_voice_silence);
        CheckableTextView defaultButton = findViewById(IdRes.tv_voice_default);
        CheckableTextView whistleButton = findViewById(IdRes.tv_voice_whistle);
        CheckableTextView tumButton = findViewById(IdRes.tv_voice_tum);
        CheckableTextView broadcastButton = findViewById(IdRes.tv_voice_broadcast);
        CheckableTextView hornButton = findViewById(IdRes.tv_voice_horn);
        CheckableTextView winButton = findViewById(IdRes.tv_voice_win);
        // This button only closes the dialog. It has no case in the switch below, so it is never
        // shown checked.
        CheckableTextView completeButton = findViewById(IdRes.tv_voice_complete);

        silenceButton.setOnClickListener(this);
        defaultButton.setOnClickListener(this);
        whistleButton.setOnClickListener(this);
        tumButton.setOnClickListener(this);
        broadcastButton.setOnClickListener(this);
        hornButton.setOnClickListener(this);
        winButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);

        // 根据当前音效选择勾选按钮
        String playVoiceType = SpHelper.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Silence");
        switch (playVoiceType) {
            case "Voice_Silence":
                silenceButton.setChecked(true);
                break;
            case "Voice_Default":
                defaultButton.setChecked(true);
                break;
            case "Voice_Whistle":
                whistleButton.setChecked(true);
                break;
            case "Voice_Tum":
                tumButton.setChecked(true);
                break;
            case "Voice_Broadcast":
                broadcastButton.setChecked(true);
                break;
            case "Voice_Horn":
                hornButton.setChecked(true);
                break;
            case "Voice_Win":
                winButton.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Read before the mapping so the final else branch can save the current tag again, instead
        // of resetting to silence when a click comes from an unknown view.
        String playVoiceType = SpHelper.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Silence");
        String curTag = "Voice_Silence";
        if (viewId == IdRes.tv_voice_silence) {
            curTag = "Voice_Silence";
        } else if (viewId == IdRes.tv_voice_default) {
            curTag = "Voice_Default";
        } else if (viewId == IdRes.tv_voice_whistle) {
            curTag = "Voice_Whistle";
        } else if (viewId == IdRes.tv_voice_tum) {
            curTag = "Voice_Tum";
        } else if (viewId == IdRes.tv_voice_broadcast) {
            curTag = "Voice_Broadcast";
        } else if (viewId == IdRes.tv_voice_horn) {
            curTag = "Voice_Horn";
        } else if (viewId == IdRes.tv_voice_win) {
            curTag = "Voice_Win";
        } else if (viewId == IdRes.tv_voice_complete) {
            // Returns before the save, so closing keeps the stored tag and posts no event or
            // toast.
            dismiss();
            return;
        } else {
            curTag = playVoiceType;
        }
        // The tag written here is the same string the switch in initViews matches when the dialog
        // is next created.
        SpHelper.putString("FOOTBALL_GET_SCORE_VOICE_TYPE", curTag);
        // 通知发生变更
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent(curTag, 1));
        ToastUtils.show(StringIds.setting_success);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_football_set_get_score_voice);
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
