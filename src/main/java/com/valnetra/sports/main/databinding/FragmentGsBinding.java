/*
 * Binds the fragment_gs layout: a LinearLayout root holding a PlaceholderView, a RecyclerView and
 * a SmartRefreshLayout. Both inflate overloads end in bind(), which looks the three views up in
 * turn. It returns a binding only when all three are present, so callers can use the public fields
 * without null checks.
 */
package com.valnetra.sports.main.databinding;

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
 * View binding of layout {@code fragment_gs}: its root and the views callers use.
 */
public final class FragmentGsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PlaceholderView placeholder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentGsBinding(@NonNull LinearLayout rootView, @NonNull PlaceholderView placeholder, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. Attaching here would make inflate
        // return the parent instead of the new root that bind() must receive.
        View root = inflater.inflate(R.layout.fragment_gs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on a break it still holds the id that failed.
        // The exception below therefore names that view, for example the refresh_layout resource
        // when only the first two views are found.
        int id;
        missingId: {
            id = R.id.placeholder;
            PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            return new FragmentGsBinding((LinearLayout) rootView, placeholder, recyclerView, refreshLayout);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
