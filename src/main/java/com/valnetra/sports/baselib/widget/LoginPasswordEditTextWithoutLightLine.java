/*
 * Masked password input with its background removed, so the default edit text background, which
 * draws the underline, is not shown.
 */
package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A password input without the focus underline: the text is masked.
 */
public class LoginPasswordEditTextWithoutLightLine extends AppCompatEditText {

    public LoginPasswordEditTextWithoutLightLine(Context context) {
        this(context, null);
    }

    public LoginPasswordEditTextWithoutLightLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text class with the password variation makes the view mask each typed character.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setBackground(null);
    }
}
