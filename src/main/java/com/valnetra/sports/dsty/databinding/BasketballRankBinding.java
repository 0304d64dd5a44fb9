/*
 * Binds the basketball rank layout to four typed views: a refresh layout, a tab selector, a list
 * and a placeholder. Each inflate overload builds the view tree from the layout, attaches it only
 * on request, and hands it to bind. bind resolves every child by id and throws if any is absent,
 * so callers can use the fields without null checks.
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
import com.valnetra.sports.common.widget.TabSelector;

/**
 * View binding of layout {@code basketball_rank}: its root and the views callers use.
 */
public final class BasketballRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout secondaryRefreshLayout;

    @NonNull
    public final TabSelector tabSelector;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final PlaceholderView placeholder;

    /**
     * Only bind calls this, after each view has been found.
     */
    private BasketballRankBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout secondaryRefreshLayout, @NonNull TabSelector tabSelector, @NonNull RecyclerView list, @NonNull PlaceholderView placeholder) {
        this.rootView = rootView;
        this.secondaryRefreshLayout = secondaryRefreshLayout;
        this.tabSelector = tabSelector;
        this.list = list;
        this.placeholder = placeholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasketballRankBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params from the XML are not applied and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasketballRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation; the optional addView below does the attaching, so
        // the root is added at most once.
        View root = inflater.inflate(R.layout.basketball_rank, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Same as {@link #inflate(LayoutInflater)}; the name some callers use. */
    @NonNull
    public static BasketballRankBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, exactly as the one-argument inflate does.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasketballRankBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the id of the first missing view for the
        // error below.
        missingId: {
            id = R.id.secondary_refresh_layout;
            SmartRefreshLayout secondaryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondaryRefreshLayout == null) {
                break missingId;
            }
            id = R.id.tab_selector;
            TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
            if (tabSelector == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.placeholder;
            PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            // The layout root must be a LinearLayout, or the cast throws.
            return new BasketballRankBinding((LinearLayout) rootView, secondaryRefreshLayout, tabSelector, list, placeholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
