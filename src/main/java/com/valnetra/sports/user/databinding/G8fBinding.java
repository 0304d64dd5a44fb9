/*
 * Gives typed access to six required children of the g8f layout, whose root is a RelativeLayout:
 * two RecyclerViews, a LinearLayout, an ImageView, a PlaceholderView and a TextView. Both inflate
 * overloads build the tree and hand its root to bind. bind resolves each child by id in a fixed
 * order and stops at the first one missing. The public fields are final and set once by the
 * private constructor.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

public final class G8fBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private G8fBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView firstRecyclerView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView secondRecyclerView,
      @NonNull ImageView imageView, @NonNull PlaceholderView placeholderView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.linearLayout = linearLayout;
    this.secondRecyclerView = secondRecyclerView;
    this.imageView = imageView;
    this.placeholderView = placeholderView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G8fBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G8fBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not the parent, reaches bind. A
    // non-null parent is still needed whenever attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(LayoutRes.g8f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G8fBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    // The order matters for the message. If the ImageView (IdRes.qsc) and the TextView (IdRes.wv)
    // are both missing, id is IdRes.qsc when the block is left, so only qsc is reported.
    missingId: {
      id = IdRes.qm4;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = IdRes.qm9;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = IdRes.qml;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = IdRes.qsc;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes.rc;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = IdRes.wv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after every child lookup. A root of another type gets
      // past all the checks and then fails here with ClassCastException.
      return new G8fBinding((RelativeLayout) rootView, firstRecyclerView, linearLayout,
          secondRecyclerView, imageView, placeholderView, textView);
    }
    // Reached only by a break, with id holding the first absent view's id. That id is turned into
    // its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
