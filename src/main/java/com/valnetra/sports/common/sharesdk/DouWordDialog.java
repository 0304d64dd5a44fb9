/*
 * Dialog fragment that shows the given text and copies it to the clipboard as soon as its views
 * are set up. Both the confirm and close buttons dismiss it. initViews reads content and the views
 * found in initData, so setContent must be called before the dialog is shown, and initData must
 * run before initViews.
 */
package com.valnetra.sports.common.sharesdk;

import android.widget.ImageButton;
import android.widget.TextView;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;

import com.valnetra.sports.common.base.BaseDialogFragment;

import clipboard.ClipboardUtils;

public class DouWordDialog extends BaseDialogFragment {

    private String content;
    private TextView contentView;
    private TextView confirmView;
    private ImageButton closeButton;

    @Override
    protected int getLayoutId() {
        return LayoutRes.dialog_dou_word;
    }

    /**
     * Package-private and returns this so it can be chained after construction.
     */
    DouWordDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected void initData() {
        contentView = findViewById(DialogIdRes.dou_word_content);
        confirmView = findViewById(DialogIdRes.dou_word_confirm);
        closeButton = findViewById(DialogIdRes.dou_word_close);
    }

    @Override
    protected void initViews() {
        contentView.setText(content);
        // The copy happens when the dialog is displayed, not when the user confirms.
        ClipboardUtils.copy(getHostActivity(), content);
    }

    @Override
    protected void initListeners() {
        confirmView.setOnClickListener(v -> {
            isDialogShowing();
            dismiss();
        });
        closeButton.setOnClickListener(v -> {
            isDialogShowing();
            dismiss();
        });
    }


}
