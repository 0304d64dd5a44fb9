/*
 * Turns the inflated prize-redemption history layout into typed view references. inflate builds
 * the view tree and passes its root to bind. bind looks up the list, the three labels, the
 * placeholder and the refresh layout by id. It returns a binding only when all six are found;
 * otherwise it throws an exception that names the first id it could not find. The binding keeps
 * nothing but these final references, so each instance belongs to exactly one inflated tree.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;

/**
 * View binding of layout {@code fragment_prize_redemtion_history}: its root and the views callers use.
 */
public final class FragmentPrizeRedemtionHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout, so a layout whose root is another
     * view type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the five below are each found under the root by id in bind, so none is null
     * once a binding exists.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final PlaceholderView placeholder;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private, so only bind creates instances, and only after every lookup has succeeded.
     */
    private FragmentPrizeRedemtionHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull TextView fourthLabel, @NonNull TextView thirdLabel, @NonNull TextView secondLabel, @NonNull PlaceholderView placeholder, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.list = list;
        this.fourthLabel = fourthLabel;
        this.thirdLabel = thirdLabel;
        this.secondLabel = secondLabel;
        this.placeholder = placeholder;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentPrizeRedemtionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the root by hand when asked. The
     * parent still supplies layout params during inflation. Passing attachToParent true with a
     * null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static FragmentPrizeRedemtionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_prize_redemtion_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrizeRedemtionHistoryBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the missing view.
        // Lookups run in field order: if list is present but fourth_label is absent, the message
        // reports fourth_label even when later views are also missing.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.fourth_label;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }
            id = R.id.third_label;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }
            id = R.id.second_label;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }
            id = R.id.placeholder;
            PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            // Reached only when all six lookups returned a view.
            return new FragmentPrizeRedemtionHistoryBinding((LinearLayout) rootView, list, fourthLabel, thirdLabel, secondLabel, placeholder, refreshLayout);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
