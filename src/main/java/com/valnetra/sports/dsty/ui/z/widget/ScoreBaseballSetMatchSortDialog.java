/*
 * A bottom-sheet dialog for choosing between two baseball match-sort options. The stored
 * "base_t_matchSort_Base" flag is true when option n is chosen and false for the time option. A
 * click saves the choice to PushSettingsHelper and SpHelper, posts a SettingEvent tagged 3 on the
 * baseball bus, shows a toast and closes the dialog.
 */
package com.valnetra.sports.dsty.ui.z.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import res.R;

import com.valnetra.sports.baselib.widget.CheckableTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.SettingEvent;

import toast.ToastUtils;

import push.PushSettingsHelper;

import storage.SpHelper;

/**
 * 赛事排序方式-弹窗
 */
public class ScoreBaseballSetMatchSortDialog extends Dialog implements View.OnClickListener {

    public ScoreBaseballSetMatchSortDialog(android.content.Context context) {
        // This uses the default Dialog theme, unlike the other dialogs here, which pass
        // R.style.common_dialog.
        super(context);
    }

    private void initViews() {
        CheckableTextView tvSortDefault = findViewById(R.id.n);
        CheckableTextView tvSortTime = findViewById(R.id.md);

        tvSortDefault.setOnClickListener(this);
        tvSortTime.setOnClickListener(this);

        // 获取当前设置
        boolean isSortByDefault = SpHelper.getBoolean("base_t_matchSort_Base", false);
        // With nothing stored the default is false, so the time option starts checked.
        if (isSortByDefault) {
            tvSortDefault.setChecked(true);
        } else {
            tvSortTime.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        // 判断点击的是哪个选项
        boolean isSortByDefault = view.getId() == R.id.n;

        // 保存设置
        PushSettingsHelper.instance.setMatchSort(isSortByDefault);
        // Any click other than on option n stores false, which selects the time option.
        SpHelper.putBoolean("base_t_matchSort_Base", isSortByDefault);

        // 通知更新
        LiveEventBus.get("key_setting_event_baseball")
                .post(new SettingEvent("base_t_matchSort_Base", 3));

        ToastUtils.showToast(R.string.ic);

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g4o);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        initViews();
    }
}
