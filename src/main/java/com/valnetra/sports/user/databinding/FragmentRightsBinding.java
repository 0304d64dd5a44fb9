/*
 * Binds the rights layout. inflate builds the tree and passes its root to bind. bind requires one
 * RecyclerView with id list_view under that root and wraps it, together with the root, in an
 * immutable binding. If list_view is absent, bind throws a NullPointerException that names it.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnetra.sports.R;

/**
 * View binding of layout {@code fragment_rights}: its root and the views callers use.
 */
public final class FragmentRightsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout, so any other root type fails with
     * a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView listView;

    private FragmentRightsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRightsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so the root carries no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params during inflation; attaching happens afterwards
        // through addView, which throws a NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_rights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRightsBinding bind(@NonNull View rootView) {
        int id;
        // With a single required view, a break here always means list_view was not found, and id
        // still holds it for the message.
        missingId: {
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            return new FragmentRightsBinding((LinearLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
