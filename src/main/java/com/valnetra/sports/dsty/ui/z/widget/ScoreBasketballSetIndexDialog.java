/*
 * Bottom-sheet dialog with three checkable index-data options. onCreate places and sizes the
 * window before initViews finds the views, labels them, sends their clicks to this dialog and
 * checks the option that matches the string stored under "f_index_type". A click maps the view id
 * to "1", "2" or "3" and stores it under that same key. It then passes the value to ApiCallback,
 * posts a SettingEvent on the football settings channel, shows a success toast and closes.
 * ScoreFootballSetIndexDialog uses the same key and channel, so a choice made in either dialog
 * shows as checked in the other.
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
import com.valnetra.sports.common.api.ApiConstants;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;

import toast.ToastUtils;

import settings.ApiCallback;

import storage.SpHelper;

/**
 * 篮球 指数数据设置
 */
public class ScoreBasketballSetIndexDialog extends Dialog implements View.OnClickListener {
    public ScoreBasketballSetIndexDialog(@NonNull Context context) {
        super(context, SkinAttrIds.common_dialog);
    }

    /**
     * These are set in initViews and stay null until onCreate has inflated the layout.
     */
    private CheckableTextView firstOption;
    private CheckableTextView secondOption;
    private CheckableTextView thirdOption;

    private void initViews() {
        firstOption = findViewById(IdRes.tv_basketball_index_type1);
        secondOption = findViewById(IdRes.tv_basketball_index_type2);
        thirdOption = findViewById(IdRes.tv_basketball_index_type3);

        // 选项名称
        firstOption.setText(ApiConstants.basketballIndexType1Label + ApiConstants.indexLabelSuffix);
        // The second and third labels are literal text joined with the shared suffix, while the
        // first label comes from ApiConstants.
        secondOption.setText("\u6b27\u6d32" + ApiConstants.indexLabelSuffix);
        thirdOption.setText("\u603b\u5206" + ApiConstants.indexLabelSuffix);

        // 设置点击事件
        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
        thirdOption.setOnClickListener(this);

        // Reads as "1" when nothing is stored. Any stored value other than "1", "2" or "3" matches
        // no case and leaves every option unchecked.
        String b_index_type = SpHelper.getString("f_index_type", "1");
        switch (b_index_type) {
            case "1":
                firstOption.setChecked(true);
                break;
            case "2":
                secondOption.setChecked(true);
                break;
            case "3":
                thirdOption.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both the first option and any unmatched view id keep this default, so both save "1"; the
        // empty first branch only keeps it.
        String b_index_type = "1"; // 默认 index=1
        if (viewId == IdRes.tv_basketball_index_type1) {
        } else if (viewId == IdRes.tv_basketball_index_type2) {
            b_index_type = "2";
        } else if (viewId == IdRes.tv_basketball_index_type3) {
            b_index_type = "3";
        }
        // The value is written before the callback and the event are sent, so a receiver that
        // reads "f_index_type" on the event sees the new value.
        SpHelper.putString("f_index_type", b_index_type);
        ApiCallback.INSTANCE.updateIndexType(b_index_type);
        // 通知足球设置发生改变。
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_index_type", 1));
        ToastUtils.show(StringIds.setting_success);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_basketball_set_index);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(ColorRes.transparent);
        window.setWindowAnimations(SkinAttrIds.dialog_bottom);
        // Must run after setContentView, because findViewById finds nothing before the layout is
        // set.
        initViews();
    }
}
