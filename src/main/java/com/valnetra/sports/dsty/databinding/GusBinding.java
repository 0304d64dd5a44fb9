/*
 * Binds layout LayoutRes.gus, a SmartRefreshLayout root over a tab selector, a list and a
 * placeholder. inflate inflates the layout and hands the root to bind, which finds each child by
 * id and throws with the resource name of the first one missing. Otherwise it builds the binding.
 * The root also serves as secondaryRefreshLayout.
 */
package com.valnetra.sports.dsty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.widget.TabSelector;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GusBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TabSelector tabSelector;

  /**
   * Same object as rootView; bind fills it from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final SmartRefreshLayout secondaryRefreshLayout;

  private GusBinding(@NonNull SmartRefreshLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView list, @NonNull TabSelector tabSelector,
      @NonNull SmartRefreshLayout secondaryRefreshLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.list = list;
    this.tabSelector = tabSelector;
    this.secondaryRefreshLayout = secondaryRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so passing attachToParent as true requires a non-null
    // parent for the addView call below.
    View root = inflater.inflate(LayoutRes.gus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = IdRes.qtm;
      TabSelector tabSelector = (TabSelector) ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = IdRes.qto;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // If the root is not a SmartRefreshLayout, ClassCastException is thrown here, before the
      // IdRes.re placeholder is looked up.
      SmartRefreshLayout secondaryRefreshLayout = (SmartRefreshLayout) rootView;

      id = IdRes.re;
      PlaceholderView placeholder = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new GusBinding((SmartRefreshLayout) rootView, placeholder, list, tabSelector,
          secondaryRefreshLayout);
    }
    // id is one of IdRes.qtm, IdRes.qto or IdRes.re, whichever was missing first in that checking
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
