/*
 * Binds the gdt layout: a LinearLayout root holding a CommonTitleBar and a FrameLayout container.
 * inflate builds the tree and hands its root to bind. bind finds fragment_container first, then
 * panel_bar, and returns the binding only when both exist. A missing view ends in a
 * NullPointerException carrying that view's resource name.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnetra.sports.R;
import com.valnetra.sports.common.widget.CommonTitleBar;

/**
 * View binding of layout {@code gdt}: its root and the views callers use.
 */
public final class GdtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up before panelBar, so when both views are missing the error names
     * fragment_container.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final CommonTitleBar panelBar;

    private GdtBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull CommonTitleBar panelBar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.panelBar = panelBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GdtBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.gdt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GdtBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the message after the labelled block names
        // whichever view was missing first.
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.panel_bar;
            CommonTitleBar panelBar = ViewBindings.findChildViewById(rootView, id);
            if (panelBar == null) {
                break missingId;
            }
            // Reached only when both views exist. The cast throws a ClassCastException if the
            // layout root is not a LinearLayout.
            return new GdtBinding((LinearLayout) rootView, fragmentContainer, panelBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
