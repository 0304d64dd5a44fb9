/*
 * Wraps fragment_my_member_task in a holder with a TabSelector, a title TextView, two
 * RecyclerViews and a NestedScrollView, all resolved under a LinearLayout root. inflate creates
 * the tree and hands it to bind. bind checks the five ids in a fixed order and calls the private
 * constructor only when every lookup succeeds. The first failure skips the remaining lookups and
 * throws a NullPointerException carrying that id's resource name.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnetra.sports.R;
import com.valnetra.sports.common.widget.TabSelector;

/**
 * View binding of layout {@code fragment_my_member_task}: its root and the views callers use.
 */
public final class FragmentMyMemberTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * TabSelector is a project widget; the binding only requires it to exist and wires nothing to
     * it.
     */
    @NonNull
    public final TabSelector tabSelector;

    @NonNull
    public final TextView titleText;

    /**
     * secondaryList is declared before primaryList and is also looked up before it; the names do
     * not set the order.
     */
    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final RecyclerView primaryList;

    /**
     * scrollView is looked up last, so it is reported as missing only when every other view was
     * found.
     */
    @NonNull
    public final NestedScrollView scrollView;

    private FragmentMyMemberTaskBinding(@NonNull LinearLayout rootView, @NonNull TabSelector tabSelector, @NonNull TextView titleText, @NonNull RecyclerView secondaryList, @NonNull RecyclerView primaryList, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.tabSelector = tabSelector;
        this.titleText = titleText;
        this.secondaryList = secondaryList;
        this.primaryList = primaryList;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyMemberTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyMemberTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_member_task, parent, false);
        if (attachToParent) {
            // Attachment happens here and only here, because the inflate call above always passes
            // false; a true flag cannot add the root twice.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyMemberTaskBinding bind(@NonNull View rootView) {
        int id;
        // Example: if tab_selector and scroll_view are both missing, the break at the first lookup
        // leaves id as R.id.tab_selector, and scroll_view is never checked.
        missingId: {
            id = R.id.tab_selector;
            TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
            if (tabSelector == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.secondary_list;
            RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }
            id = R.id.primary_list;
            RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // All five locals are non-null here, which matches the fields' @NonNull annotations.
            return new FragmentMyMemberTaskBinding((LinearLayout) rootView, tabSelector, titleText, secondaryList, primaryList, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
