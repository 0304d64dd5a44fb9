/*
 * Binds the fragment_live_gs layout, a LinearLayout root with a Selector tab bar and a ViewPager.
 * Either inflate overload passes its view to bind(), which finds both children or throws naming
 * the first missing one. Callers can therefore pair the tab bar with the pager without null
 * checks.
 */
package com.valnetra.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.valnetra.sports.R;
import com.valnetra.sports.common.widget.Selector;

/**
 * View binding of layout {@code fragment_live_gs}: its root and the views callers use.
 */
public final class FragmentLiveGsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Selector tabBar;

    @NonNull
    public final ViewPager viewPager;

    private FragmentLiveGsBinding(@NonNull LinearLayout rootView, @NonNull Selector tabBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabBar = tabBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveGsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value that bind() needs. Attaching,
        // if asked, happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_live_gs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveGsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tab_bar is checked first, so if both views are missing the exception names only
            // tab_bar.
            id = R.id.tab_bar;
            Selector tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new FragmentLiveGsBinding((LinearLayout) rootView, tabBar, viewPager);
        }
        // The NullPointerException carries the full resource name of whichever id was left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
