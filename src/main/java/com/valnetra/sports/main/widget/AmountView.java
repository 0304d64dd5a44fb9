/*
 * A ConstraintLayout wrapper that inflates its layout through a view binding and exposes that
 * binding, so callers reach the child views through getBinding instead of looking them up.
 */
package com.valnetra.sports.main.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnetra.sports.main.databinding.AmountViewBinding;

public class AmountView extends ConstraintLayout {


    public AmountView(@NonNull Context context) {
        this(context, null);
    }

    public AmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private AmountViewBinding binding;

    public AmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The binding is only created when hosted by an Activity
        if (context instanceof Activity) {
            binding = AmountViewBinding.inflate(((Activity) context).getLayoutInflater(), this, true);
        }
    }


    /**
     * Returns null when the view was built with a non-Activity context, so callers must check
     * before using it.
     */
    public AmountViewBinding getBinding() {
        return binding;
    }
}
