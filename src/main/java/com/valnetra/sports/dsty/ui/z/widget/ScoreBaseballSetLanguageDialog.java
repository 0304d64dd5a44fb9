/*
 * A bottom-sheet dialog offering three language options. After the layout is set, onCreate checks
 * the option that matches the stored "base_t_language_Base" value (default 1). A click passes 1, 2
 * or 3 to LanguageHelper.setLanguage, shows a toast and closes the dialog.
 */
package com.valnetra.sports.dsty.ui.z.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import res.R;

import com.valnetra.sports.baselib.widget.CheckableTextView;

import language.LanguageHelper;

import toast.ToastUtils;

import storage.SpHelper;

/**
 * 棒球语言设置-弹窗
 */
public class ScoreBaseballSetLanguageDialog extends Dialog implements View.OnClickListener {

    public ScoreBaseballSetLanguageDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    /**
     * This must run after setContentView, because the option views only exist once the layout is
     * inflated. A stored value outside 1 to 3 leaves no option checked.
     */
    private void initLanguageOptions() {
        CheckableTextView tvCN = findViewById(R.id.rfn);
        CheckableTextView tvTCN = findViewById(R.id.rf1);
        CheckableTextView tvEN = findViewById(R.id.rfi);

        tvCN.setOnClickListener(this);
        tvTCN.setOnClickListener(this);
        tvEN.setOnClickListener(this);

        int currentLang = SpHelper.getInt("base_t_language_Base", 1);
        switch (currentLang) {
            case 1:
                tvCN.setChecked(true);
                break;
            case 2:
                tvTCN.setChecked(true);
                break;
            case 3:
                tvEN.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // 根据点击的视图设置语言
        int state = 1;
        // A view that matches none of the three ids keeps state at 1.
        if (R.id.rfn == view.getId()) state = 1;
        else if (R.id.rf1 == view.getId()) state = 2;
        else if (R.id.rfi == view.getId()) state = 3;

        LanguageHelper.setLanguage(state); // 应用语言设置

        ToastUtils.showToast(R.string.ic);

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g4t);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity with full width docks the dialog along the lower edge. The transparent
        // window background leaves only the layout's own drawing visible.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        initLanguageOptions();
    }
}
