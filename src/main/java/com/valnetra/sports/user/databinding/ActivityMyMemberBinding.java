/*
 * Creates and holds the view tree of activity_my_member: two RecyclerViews, a level image and its
 * text, and two more ImageViews, all reached from a LinearLayout root. Each inflate overload ends
 * in bind, which resolves the six ids in field order and builds the holder only if every one is
 * found. The first missing id stops the remaining lookups and is reported by its resource name in
 * a NullPointerException.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnetra.sports.R;

/**
 * View binding of layout {@code activity_my_member}: its root and the views callers use.
 */
public final class ActivityMyMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Two separate lists. The binding sets no adapter or layout manager on either, so callers must
     * set them before any items can show.
     */
    @NonNull
    public final RecyclerView rvGallery;

    @NonNull
    public final RecyclerView rvBenefits;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final TextView tvLevelValue;

    /**
     * back and tips are exposed only as ImageViews; any click behaviour must be attached by the
     * caller.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView tips;

    private ActivityMyMemberBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGallery, @NonNull RecyclerView rvBenefits, @NonNull ImageView ivLevel, @NonNull TextView tvLevelValue, @NonNull ImageView back, @NonNull ImageView tips) {
        this.rootView = rootView;
        this.rvGallery = rvGallery;
        this.rvBenefits = rvBenefits;
        this.ivLevel = ivLevel;
        this.tvLevelValue = tvLevelValue;
        this.back = back;
        this.tips = tips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_member, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyMemberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_gallery;
            RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
            if (rvGallery == null) {
                break missingId;
            }
            id = R.id.rv_benefits;
            RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
            if (rvBenefits == null) {
                break missingId;
            }
            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }
            id = R.id.tv_level_value;
            TextView tvLevelValue = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelValue == null) {
                break missingId;
            }
            // Example: if back is missing, the four earlier views were found, id holds R.id.back,
            // and tips is never looked up.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.tips;
            ImageView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }
            // The argument order must match the constructor's parameters. Several share a type, so
            // swapping the two lists or two of the ImageViews would still compile.
            return new ActivityMyMemberBinding((LinearLayout) rootView, rvGallery, rvBenefits, ivLevel, tvLevelValue, back, tips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
