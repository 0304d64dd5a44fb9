/*
 * Holds the amount_view layout's LinearLayout root and its one required TextView, tvAmount. Both
 * inflate overloads end in bind(), which looks the text view up and returns a binding only when it
 * exists, so the public field is never null. When the view is absent, bind() throws and the
 * message carries the id's resource name.
 */
package com.valnetra.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnetra.sports.R;

/**
 * View binding of layout {@code amount_view}: its root and the views callers use.
 */
public final class AmountViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmount;

    private AmountViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the new root, which is what bind() needs,
        // rather than the parent. The parent still supplies layout parameters, and the root is
        // added to it by hand below. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.amount_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the bound root is not a LinearLayout.
            return new AmountViewBinding((LinearLayout) rootView, tvAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
