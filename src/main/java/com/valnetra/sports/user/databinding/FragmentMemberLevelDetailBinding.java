/*
 * Supplies typed references into fragment_member_level_detail: a PlaceholderView, an ImageView and
 * two RecyclerViews under a LinearLayout root. The inflate overloads create the tree, optionally
 * add it to a parent, and pass it to bind. bind resolves the four ids in order and returns the
 * binding only when all are present. The first absent id stops the lookups and becomes the message
 * of a NullPointerException.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;

/**
 * View binding of layout {@code fragment_member_level_detail}: its root and the views callers use.
 */
public final class FragmentMemberLevelDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PlaceholderView placeholder;

    @NonNull
    public final ImageView image;

    /**
     * firstList and secondList are independent RecyclerViews; the binding leaves their adapters
     * and layout managers to the caller.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    private FragmentMemberLevelDetailBinding(@NonNull LinearLayout rootView, @NonNull PlaceholderView placeholder, @NonNull ImageView image, @NonNull RecyclerView firstList, @NonNull RecyclerView secondList) {
        this.rootView = rootView;
        this.placeholder = placeholder;
        this.image = image;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMemberLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a container, the inflater ignores the layout_ attributes on the root, because
        // there is no parent type to build params for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMemberLevelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_member_level_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMemberLevelDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // placeholder is checked first, so its id is the one reported when the layout lacks
            // several of these views.
            id = R.id.placeholder;
            PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.first_list;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }
            id = R.id.second_list;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }
            return new FragmentMemberLevelDetailBinding((LinearLayout) rootView, placeholder, image, firstList, secondList);
        }
        // Turns the failing id into its resource name for the message; each id used here comes
        // from the generated R class.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
