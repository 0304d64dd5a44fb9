/*
 * Binds the activity_in_gal layout to a holder with its LinearLayout root, a title bar and a
 * FrameLayout container. The inflate overloads create the view tree and pass it to bind. bind
 * resolves the title bar and then the container by id, and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnetra.sports.R;
import com.valnetra.sports.common.widget.CommonTitleBar;

/**
 * View binding of layout {@code activity_in_gal}: its root and the views callers use.
 */
public final class ActivityInGalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Only bind calls this, after both views were found, so neither field is ever null.
     */
    private ActivityInGalBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInGalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInGalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can build layout params; attaching is
        // done, if requested, by the addView that follows.
        View root = inflater.inflate(R.layout.activity_in_gal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInGalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }
            // Casting the root assumes the layout's top element is a LinearLayout. Any other root
            // fails here, even after both children were found.
            return new ActivityInGalBinding((LinearLayout) rootView, titleBar, flContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
