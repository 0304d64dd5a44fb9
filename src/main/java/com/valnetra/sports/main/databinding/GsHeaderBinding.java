/*
 * Binds the gs_header layout: a LinearLayout root with a title TextView and a description
 * TextView. Both inflate overloads delegate to bind(), which requires the two children and throws
 * naming the first one missing. The bound root becomes the binding's getRoot().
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
 * View binding of layout {@code gs_header}: its root and the views callers use.
 */
public final class GsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    private GsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root. With attachToParent true
        // it is added to parent afterwards, so parent must not be null.
        View root = inflater.inflate(R.layout.gs_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // title_text is the same id name FragmentGsBtBinding looks up. Lookups are confined to
            // rootView's own tree, so a separately bound header resolves its own title.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            return new GsHeaderBinding((LinearLayout) rootView, titleText, descriptionText);
        }
        // id still holds the failed lookup, for example description_text when only the title is
        // present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
