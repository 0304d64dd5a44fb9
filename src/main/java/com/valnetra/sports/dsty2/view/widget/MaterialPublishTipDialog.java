/*
 * Shows a centred dialog with two tip lines, built from fixed text and ApiConstants play and odds
 * names, and two notes that both use ApiConstants.PUBLISH_TIP_NOTE; the close view dismisses it.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnetra.sports.common.api.ApiConstants;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StyleRes;

public class MaterialPublishTipDialog extends Dialog {

    public MaterialPublishTipDialog(@NonNull Context context) {
        // The one-argument form applies StyleRes.common_dialog as the theme.
        this(context, StyleRes.common_dialog);
    }

    public MaterialPublishTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set first, because the findViewById calls below look up views in
        // this layout.
        setContentView(LayoutRes.dialog_material_publish_tip);

        Window dialogWindow = getWindow();
        // Gravity is changed on the window's existing attributes, so the other attribute values
        // are kept when they are written back.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        TextView tip1 = findViewById(IdRes.tip_one_match_text);
        // The two tips share the ApiConstants play names and differ in the number of matches and
        // in the fixed minimum value: 1.40 for the first and 2.00 for the second.
        tip1.setText("选择一场比赛，" + ApiConstants.FIRST_SINGLE_PLAY + "、" +
                ApiConstants.secondSinglePlayPrefix() + ApiConstants.SECOND_SINGLE_PLAY + "须单选，" + ApiConstants.DOUBLE_PLAY + "游戏可以双选，任一选项的" + ApiConstants.ODDS + "必须≥1.40");
        TextView tip2 = findViewById(IdRes.tip_two_match_text);
        tip2.setText("选择两场比赛，" + ApiConstants.FIRST_SINGLE_PLAY + "、" +
                ApiConstants.secondSinglePlayPrefix() + ApiConstants.SECOND_SINGLE_PLAY + "须单选，" + ApiConstants.DOUBLE_PLAY + "游戏可以双选，任意组合的" + ApiConstants.ODDS + "必须≥2.00");

        // Bound through a method reference; the handler ignores the clicked view and just
        // dismisses.
        findViewById(IdRes.close_view).setOnClickListener(this::onCloseClick);

        ((TextView) findViewById(IdRes.tip_note_first_text)).setText(ApiConstants.PUBLISH_TIP_NOTE);
        ((TextView) findViewById(IdRes.tip_note_second_text)).setText(ApiConstants.PUBLISH_TIP_NOTE);
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
