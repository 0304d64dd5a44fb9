/*
 * Ties the rank screen's inflated layout to typed view fields. inflate builds the view tree from
 * the layout resource, adds it to the parent if asked, and passes it to bind. bind looks up each
 * of the six required children by id. It builds the binding only when all six are found and throws
 * otherwise, so a binding that exists has every field set.
 */
package com.valnetra.sports.dsty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;

/**
 * View binding of layout {@code activity_rank}: its root and the views callers use.
 */
public final class ActivityRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final PlaceholderView placeholderView;

    /**
     * Private, so bind is the only way to get an instance, and each argument has already been
     * checked for null there.
     */
    private ActivityRankBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull SlidingTabLayout tabLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull PlaceholderView placeholderView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's own layout_* attributes have no parent to size
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout params; attaching is always false here, so
        // the view is added explicitly below and is never added twice.
        View root = inflater.inflate(R.layout.activity_rank, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out with id still holding the id that was not
        // found, and that id goes into the error message.
        missingId: {
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.second_image_view;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }
            id = R.id.placeholder_view;
            PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }
            // The cast expects the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityRankBinding((LinearLayout) rootView, viewPager, tabLayout, textView, imageView, secondImageView, placeholderView);
        }
        // Turns the numeric id into its full resource name so the exception names the view that is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
