/*
 * Shows a match result string as tinted icons. An empty string hides the whole view, a single
 * character gets one tinted icon beside the text, and a longer string gets two half images tinted
 * by its first two characters. getResultColor maps a value to one of four fixed colours by
 * comparing it to the lose, win and draw markers. The half images are pulled together by negative
 * padding computed once after the first layout pass.
 */
package com.valnetra.sports.dsty2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

public class MaterialResultView  extends FrameLayout {

    /**
     * Tint colours for lose, win, draw and any unrecognised value.
     */
    private int loseColor = Color.parseColor("#ff5d5d");
    private int winColor = Color.parseColor("#3ca5ff");
    private int drawColor = Color.parseColor("#559b05");
    private int defaultColor = Color.parseColor("#bbbbbb");

    private ImageView leftImageView, rightImageView, singleIconView;
    private TextView multiTextView, singleTextView;

    public MaterialResultView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Calls equals on the argument, so result must not be null; a value matching none of the three
     * markers gets defaultColor.
     */
    private int getResultColor(String result) {
        if (result.equals(ApiConstants.RESULT_LOSE)) {
            return loseColor;
        } else if (result.equals(ApiConstants.RESULT_WIN)) {
            return winColor;
        } else if (result.equals(ResourceUtils.getString(StringRes.result_draw))) {
            return drawColor;
        }
        return defaultColor;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_material_result, this, true);
        leftImageView = findViewById(IdRes.result_left_image);
        rightImageView = findViewById(IdRes.result_right_image);

        singleIconView = findViewById(IdRes.result_single_icon);
        singleTextView = findViewById(IdRes.result_single_text);
        multiTextView = findViewById(IdRes.result_multi_text);

        // Once laid out, pad each half image by half the width so the two halves meet in the middle
        post(new Runnable() {
            @Override
            public void run() {
                // Posted so that getWidth is read after layout, when it is no longer 0; for a
                // width of 200 px each image gets -100 padding on its inner side. It runs once, so
                // later width changes keep the first padding.
                leftImageView.setPadding(0, 0, -((int) (getWidth() / 2.0f)), 0);
                rightImageView.setPadding(-((int) (getWidth() / 2.0f)), 0, 0, 0);
            }
        });
    }

    public void setText(String text) {
        // Null or empty text hides the view and returns before any child is touched.
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // One character: the single text and icon are shown, both half images are hidden, and the
        // icon is tinted by that character.
        if (text.length() == 1) {
            multiTextView.setVisibility(GONE);
            singleTextView.setVisibility(VISIBLE);
            singleIconView.setVisibility(VISIBLE);
            leftImageView.setVisibility(GONE);
            rightImageView.setVisibility(GONE);

            singleTextView.setText(text);
            singleIconView.setColorFilter(getResultColor(text));

        } else if (ResourceUtils.getString(StringRes.result_single_icon_label).equals(text)) {
            multiTextView.setVisibility(VISIBLE);
            singleTextView.setVisibility(GONE);
            singleIconView.setVisibility(VISIBLE);
            leftImageView.setVisibility(GONE);
            rightImageView.setVisibility(GONE);

            multiTextView.setText(text);
            singleIconView.setColorFilter(getResultColor(text));

        } else {
            multiTextView.setVisibility(VISIBLE);
            singleTextView.setVisibility(GONE);
            singleIconView.setVisibility(GONE);
            leftImageView.setVisibility(VISIBLE);
            rightImageView.setVisibility(VISIBLE);

            multiTextView.setText(text);

            // Text reaching this branch is neither empty nor one character, so it has at least two
            // chars; only the first two decide the tints, and any further characters are shown but
            // not used for colour.
            char[] chars = text.toCharArray();
            leftImageView.setColorFilter(getResultColor(String.valueOf(chars[0])));
            rightImageView.setColorFilter(getResultColor(String.valueOf(chars[1])));
        }
    }

    private void setMultiTextSize(float textSize){
        multiTextView.setTextSize(textSize);
    }

    private void setSingleTextSize(float textSize){
        singleTextView.setTextSize(textSize);
    }
}
