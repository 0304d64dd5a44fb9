/*
 * Bottom-sheet dialog that lets the user pick one of three language codes: 1, 2 or 3. initViews
 * checks the button that matches the integer stored under "f_language", or 1 if nothing is stored.
 * A click maps the view id to its code, hands the code to LanguageHelper.setLanguage, shows a
 * success toast and dismisses. This class writes no preference itself, so whether "f_language"
 * changes after a choice is up to LanguageHelper.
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

import language.LanguageHelper;

import toast.ToastUtils;

import storage.SpHelper;

/**
 * 设置  足球 语言对话框
 */
public class ScoreFootballSetLanguageDialog extends Dialog implements View.OnClickListener {
    public ScoreFootballSetLanguageDialog(@NonNull Context context) {
        super(context, SkinAttrIds.common_dialog);
    }

    private void initViews() {
        CheckableTextView cnButton = findViewById(IdRes.tv_language_cn);
        CheckableTextView tradButton = findViewById(IdRes.tv_language_trad);
        CheckableTextView eButton = findViewById(IdRes.tv_language_en);
        cnButton.setOnClickListener(this);
        tradButton.setOnClickListener(this);
        eButton.setOnClickListener(this);
        // A stored value outside 1..3 leaves all three buttons unchecked.
        int f_language = SpHelper.getInt("f_language", 1);
        switch (f_language) {
            case 1:
                cnButton.setChecked(true);
                break;
            case 2:
                tradButton.setChecked(true);
                break;
            case 3:
                eButton.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // An id that matches none of the branches falls back to code 1, the same as the first
        // button.
        int f_language = 1;
        if (viewId == IdRes.tv_language_cn) {
        } else if (viewId == IdRes.tv_language_trad) {
            f_language = 2;
        } else if (viewId == IdRes.tv_language_en) {
            f_language = 3;
        }
        // No preference is written in this method; the chosen code goes straight to
        // LanguageHelper.
        LanguageHelper.setLanguage(f_language);
        ToastUtils.show(StringIds.setting_success);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same dialog_set_language layout as ScoreBasketballSetLanguageDialog, so the
        // view ids in initViews must exist in it.
        setContentView(LayoutRes.dialog_set_language);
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
