/*
 * Gives typed access to the activity_group_threshold layout: a title bar, a RecyclerView, a
 * SmartRefreshLayout and a PlaceholderView, all found under a LinearLayout root. inflate builds
 * the tree and delegates to bind, which looks the four views up in that order and builds the
 * binding only when all are present. A missing id stops the sequence and is reported by its
 * resource name in a NullPointerException.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.widget.CommonTitleBar;

/**
 * View binding of layout {@code activity_group_threshold}: its root and the views callers use.
 */
public final class ActivityGroupThresholdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The refresh layout and the recycler view are separate fields; bind only checks that both
     * exist and does not link them to each other.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * PlaceholderView comes from the project's base widget package; bind requires it as strictly
     * as it requires the list.
     */
    @NonNull
    public final PlaceholderView placeholderView;

    private ActivityGroupThresholdBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull PlaceholderView placeholderView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupThresholdBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupThresholdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_threshold, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupThresholdBinding bind(@NonNull View rootView) {
        int id;
        // The order of the checks decides which id is reported when several are missing: title_bar
        // is reported before recycler_view, recycler_view before refresh_layout, and so on.
        missingId: {
            id = R.id.title_bar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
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
            id = R.id.placeholder_view;
            PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }
            // Reached only when all four lookups returned non-null, so every @NonNull field holds
            // a real view.
            return new ActivityGroupThresholdBinding((LinearLayout) rootView, titleBar, recyclerView, refreshLayout, placeholderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
