/*
 * Binds the fragment_gs_record layout under a LinearLayout root: a Selector, two SelectorView
 * tabs, a PlaceholderView, a RecyclerView and a SmartRefreshLayout. Both inflate paths end in
 * bind(), which checks the six views in a fixed order. It returns a binding only when every one is
 * present, and otherwise throws naming the first absent id.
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
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.common.widget.SelectorView;

/**
 * View binding of layout {@code fragment_gs_record}: its root and the views callers use.
 */
public final class FragmentGsRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * rangeTabs is a Selector while unfinishedTab and finishedTab are SelectorView items. The
     * binding only exposes them and keeps no selection state of its own.
     */
    @NonNull
    public final Selector rangeTabs;

    @NonNull
    public final SelectorView unfinishedTab;

    @NonNull
    public final SelectorView finishedTab;

    @NonNull
    public final PlaceholderView placeholderView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentGsRecordBinding(@NonNull LinearLayout rootView, @NonNull Selector rangeTabs, @NonNull SelectorView unfinishedTab, @NonNull SelectorView finishedTab, @NonNull PlaceholderView placeholderView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.rangeTabs = rangeTabs;
        this.unfinishedTab = unfinishedTab;
        this.finishedTab = finishedTab;
        this.placeholderView = placeholderView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating with false, so the returned view is
        // the layout root that bind() expects rather than the parent.
        View root = inflater.inflate(R.layout.fragment_gs_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGsRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow field order. With finished_tab missing, range_tabs and unfinished_tab
            // are found, the break fires with id on finished_tab, and the later views are never
            // looked up.
            id = R.id.range_tabs;
            Selector rangeTabs = ViewBindings.findChildViewById(rootView, id);
            if (rangeTabs == null) {
                break missingId;
            }
            id = R.id.unfinished_tab;
            SelectorView unfinishedTab = ViewBindings.findChildViewById(rootView, id);
            if (unfinishedTab == null) {
                break missingId;
            }
            id = R.id.finished_tab;
            SelectorView finishedTab = ViewBindings.findChildViewById(rootView, id);
            if (finishedTab == null) {
                break missingId;
            }
            // The id here is placeholder_view, unlike fragment_gs, which uses placeholder. Code
            // moving between the two bindings must use the matching field name.
            id = R.id.placeholder_view;
            PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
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
            // The root cast requires the layout's top view to be a LinearLayout, otherwise it
            // throws ClassCastException.
            return new FragmentGsRecordBinding((LinearLayout) rootView, rangeTabs, unfinishedTab, finishedTab, placeholderView, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
