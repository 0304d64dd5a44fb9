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

/**
 * Holds typed references to the views of one inflated layout; once built, every field is non-null.
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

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

    private TabPagerBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull PlaceholderView placeholderView, @NonNull SlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager2, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView2, @NonNull TextView textView2) {
        this.rootLayout = linearLayout;
        this.imageView = imageView;
        this.placeholderView = placeholderView;
        this.tabLayout = slidingTabLayout;
        this.viewPager = viewPager2;
        // This is the same object as rootLayout, because bind passes the root view for both.
        this.containerLayout = linearLayout2;
        this.secondImageView = imageView2;
        this.textView = textView2;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View view) {
        // i always holds the id looked up last, so the exception below names the first required
        // view that was not found.
        int i = IdRes.gr5;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView2 != null) {
            i = IdRes.q61;
            PlaceholderView placeholderView2 = (PlaceholderView) ViewBindings.findChildViewById(view, i);
            if (placeholderView2 != null) {
                i = IdRes.q6g;
                SlidingTabLayout slidingTabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(view, i);
                if (slidingTabLayout != null) {
                    i = IdRes.q6n;
                    ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(view, i);
                    if (viewPager2 != null) {
                        // The root itself must be a LinearLayout; any other type throws
                        // ClassCastException here.
                        LinearLayout linearLayout = (LinearLayout) view;
                        i = IdRes.w9;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView3 != null) {
                            i = IdRes.wv;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                return new TabPagerBinding(linearLayout, imageView2, placeholderView2, slidingTabLayout, viewPager2, linearLayout, imageView3, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing, so a partial binding is never returned.
        throw new NullPointerException(("Missing required view with ID: ".concat(view.getResources().getResourceName(i))));
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets the parent supply layout params without
        // attaching; attaching happens below. When z is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(LayoutRes.gyk, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
