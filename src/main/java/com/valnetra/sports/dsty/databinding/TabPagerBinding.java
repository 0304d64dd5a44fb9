/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: two
 * images, a placeholder, a sliding tab strip, a pager and a text view. inflate builds the view
 * tree and passes it to bind, which finds each child by id and throws if any is absent. The
 * instance that results gives the root back through getRoot.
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

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.flyco.tablayout.SlidingTabLayout;

public final class TabPagerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same LinearLayout object here and in containerLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * This is the root view itself, not a child, because bind passes rootLayout for both this
     * field and the root field.
     */
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final PlaceholderView placeholderView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor is private, so instances come only from bind, which reaches it only after
     * every lookup has returned a non-null view.
     */
    private TabPagerBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView, @NonNull PlaceholderView placeholderView, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull LinearLayout containerLayout, @NonNull ImageView secondImageView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.placeholderView = placeholderView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.containerLayout = containerLayout;
        this.secondImageView = secondImageView;
        this.textView = textView;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View view) {
        // id always holds the id looked up last, so the exception below names the first required
        // view that was not found.
        int id = IdRes.gr5;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = IdRes.q61;
            PlaceholderView placeholderView = (PlaceholderView) ViewBindings.findChildViewById(view, id);
            if (placeholderView != null) {
                id = IdRes.q6g;
                SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                    id = IdRes.q6n;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        // The cast assumes the bound view is a LinearLayout; any other root type
                        // throws ClassCastException here, after the first four lookups succeed.
                        LinearLayout rootLayout = (LinearLayout) view;
                        id = IdRes.w9;
                        ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (secondImageView != null) {
                            id = IdRes.wv;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                return new TabPagerBinding(rootLayout, imageView, placeholderView, tabLayout, viewPager, rootLayout, secondImageView, textView);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the last id tried into its
        // resource name for the message.
        throw new NullPointerException(("Missing required view with ID: ".concat(view.getResources().getResourceName(id))));
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params without
        // attaching; attaching happens below. When attachToParent is true, viewGroup must be non-null.
        View root = layoutInflater.inflate(LayoutRes.gyk, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so a layout lacking any
        // required id fails here.
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing no parent and false leaves the root detached and inflated without parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object as containerLayout.
        return this.rootLayout;
    }
}
