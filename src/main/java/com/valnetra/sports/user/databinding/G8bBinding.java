/*
 * Binds a layout with a LinearLayout root and one required RecyclerView, either by inflating
 * LayoutRes.g8b or by wrapping a view that already exists. Both inflate overloads end in bind.
 * bind throws a NullPointerException carrying the id's resource name when the RecyclerView is
 * absent.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

public final class G8bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private G8bBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G8bBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G8bBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the layout's own root. Attaching to parent is done separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.g8b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G8bBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets the single failed lookup jump straight to the code that reports the
    // id.
    missingId: {
      id = IdRes.qbp;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the RecyclerView has been found.
      return new G8bBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
