/*
 * Binds the activity_pic_video_preview layout and exposes only its LinearLayout root and a title
 * bar. inflate builds the tree and calls bind. bind's single lookup either yields the binding or
 * throws a NullPointerException naming title_bar.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnetra.sports.R;
import com.valnetra.sports.common.widget.CommonTitleBar;

/**
 * View binding of layout {@code activity_pic_video_preview}: its root and the views callers use.
 */
public final class ActivityPicVideoPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Holds just the root and the title bar; any other view in the layout must be found through
     * getRoot.
     */
    private ActivityPicVideoPreviewBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pic_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicVideoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, leaving this block can only mean title_bar was not found, so on
        // the error path id always holds R.id.title_bar.
        missingId: {
            id = R.id.title_bar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new ActivityPicVideoPreviewBinding((LinearLayout) rootView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
