/*
 * Bottom-sheet dialog for choosing one of three football index types, kept as the strings "1", "2"
 * and "3" under "f_index_type". initViews labels the three options from ApiConstants, routes their
 * clicks to onClick and checks the stored type. onClick maps the clicked id to a type and calls
 * saveIndexType, which stores it, passes it to ApiCallback and posts a SettingEvent on the
 * football settings channel. The toast and dismiss follow. ScoreBasketballSetIndexDialog reads and
 * writes the same key and posts on the same channel.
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
 * 足球 指数数据设置
 */
public class ScoreFootballSetIndexDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public ScoreFootballSetIndexDialog(@NonNull Context context) {
        super(context, SkinAttrIds.common_dialog);
        this.context = context;
    }

    private CheckableTextView firstOption;
    private CheckableTextView secondOption;
    private CheckableTextView thirdOption;

    private void initViews() {
        firstOption = findViewById(IdRes.tv_football_index_type1);
        secondOption = findViewById(IdRes.tv_football_index_type2);
        thirdOption = findViewById(IdRes.tv_football_index_type3);

        // 选项名称
        firstOption.setText(ApiConstants.footballIndexType1Label);
        secondOption.setText(ApiConstants.footballIndexType2Label);
        thirdOption.setText(ApiConstants.footballIndexType3Label);

        // 设置点击事件
        firstOption.setOnClickListener(this::onClick);
        secondOption.setOnClickListener(this::onClick);
        thirdOption.setOnClickListener(this::onClick);

        // A missing value reads as "1". Any other value besides "1", "2" or "3" leaves all options
        // unchecked.
        String f_index_type = SpHelper.getString("f_index_type", "1");
        switch (f_index_type) {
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

    /**
     * Carries out the three save steps without the toast or dismiss, which onClick adds. Callers
     * must pass "1", "2" or "3" for initViews to check an option the next time the dialog is
     * created.
     */
    public void saveIndexType(String indexType) {
        SpHelper.putString("f_index_type", indexType);
        ApiCallback.INSTANCE.updateIndexType(indexType);
        LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_index_type", 1));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both the first option and an unmatched id keep this default of "1"; the empty first
        // branch only preserves it.
        String f_index_type = "1"; // 默认 index=1
        if (viewId == IdRes.tv_football_index_type1) {
        } else if (viewId == IdRes.tv_football_index_type2) {
            f_index_type = "2";
        } else if (viewId == IdRes.tv_football_index_type3) {
            f_index_type = "3";
        }
        saveIndexType(f_index_type);
        ToastUtils.show(StringIds.setting_success);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_football_set_index);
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
