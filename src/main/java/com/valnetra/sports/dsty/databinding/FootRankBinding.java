/*
 * Binds the football rank layout to its list, refresh layout and placeholder. inflate creates the
 * views from the layout and optionally attaches them to a parent. bind then finds each required
 * child by id in a fixed order and either returns a binding with all fields set or throws, naming
 * the first child it could not find.
 */
package com.valnetra.sports.dsty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;

/**
 * View binding of layout {@code foot_rank}: its root and the views callers use.
 */
public final class FootRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout secondaryRefreshLayout;

    @NonNull
    public final PlaceholderView placeholder;

    /**
     * Reached only from bind, so all three views are non-null.
     */
    private FootRankBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull SmartRefreshLayout secondaryRefreshLayout, @NonNull PlaceholderView placeholder) {
        this.rootView = rootView;
        this.list = list;
        this.secondaryRefreshLayout = secondaryRefreshLayout;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FootRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FootRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens in the branch below when
        // requested.
        View root = inflater.inflate(R.layout.foot_rank, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while the parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Same as {@link #inflate(LayoutInflater)}; the name some callers use. */
    @NonNull
    public static FootRankBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Same path as the one-argument inflate: no parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FootRankBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order list, refresh layout, placeholder; the first null one ends the
        // block with its id kept.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.secondary_refresh_layout;
            SmartRefreshLayout secondaryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondaryRefreshLayout == null) {
                break missingId;
            }
            id = R.id.placeholder;
            PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            // Casting the root needs the layout's top view to be a LinearLayout.
            return new FootRankBinding((LinearLayout) rootView, list, secondaryRefreshLayout, placeholder);
        }
        // Resolves the missing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
