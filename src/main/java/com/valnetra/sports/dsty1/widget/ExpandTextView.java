package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valnetra.sports.R;

/**
 * A quoted comment text that folds: {@link #setCloseText} shows the text within the lines given
 * by {@link #setMaxLines}, measured at the width given by {@link #initWidth} until the view has
 * one of its own, cut with "…展开" when longer; a tap then shows it whole and another folds it.
 */
public class ExpandTextView extends TextView {
    protected int initWidthValue;
    protected String closeText;
    private int foldLines;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWidth(int value) {
        this.initWidthValue = value;
    }

    @Override
    public void setMaxLines(int maxLines) {
        foldLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setCloseText(String value) {
        this.closeText = value == null ? "" : value;
        expanded = false;
        show();
    }

    private void show() {
        int width = (getWidth() > 0 ? getWidth() : initWidthValue) - getPaddingLeft() - getPaddingRight();
        StaticLayout layout = width <= 0 || foldLines <= 0 ? null
                : StaticLayout.Builder.obtain(closeText, 0, closeText.length(), getPaint(), width).build();
        boolean folds = layout != null && layout.getLineCount() > foldLines;
        setOnClickListener(folds ? v -> {
            expanded = !expanded;
            show();
        } : null);
        setClickable(folds);
        if (!folds || expanded) {
            super.setMaxLines(Integer.MAX_VALUE);
            setText(folds ? closeText + " " + getContext().getString(R.string.dsty1_fold) : closeText);
            return;
        }
        String more = "…" + getContext().getString(R.string.dsty1_expand);
        int end = Math.max(0, layout.getLineEnd(foldLines - 1) - more.length() - 1);
        super.setMaxLines(foldLines);
        setText(closeText.substring(0, end) + more);
    }
}
