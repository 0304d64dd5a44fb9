/*
 * Masks typed text by setting a text input type with the password variation; everything else is a
 * standard AppCompat edit text.
 */
package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A password input: the text is masked.
 */
public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(Context context) {
        // Delegates with no attributes, so the masked input type is still applied.
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
