/*
 * Gives typed access to six required child views of the g80 layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The fields are final, so a binding keeps pointing at the same views for its
 * whole life.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.widget.MyHorizontalScrollView;
import com.valnetra.sports.common.widget.TabSelector;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

public final class G80Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TabSelector tabSelector;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final MyHorizontalScrollView scrollView;

  /**
   * Private, so an instance can only come from bind, and only after all six lookups have returned
   * a view.
   */
  private G80Binding(@NonNull LinearLayoutCompat rootView, @NonNull TextView textView,
      @NonNull TabSelector tabSelector, @NonNull RecyclerView firstRecyclerView,
      @NonNull PlaceholderView placeholderView, @NonNull RecyclerView secondRecyclerView,
      @NonNull MyHorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.textView = textView;
    this.tabSelector = tabSelector;
    this.firstRecyclerView = firstRecyclerView;
    this.placeholderView = placeholderView;
    this.secondRecyclerView = secondRecyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static G80Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G80Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because inflate would then return the
    // parent instead of the layout's own root. The parent here only supplies layout params.
    View root = inflater.inflate(LayoutRes.g80, parent, false);
    // A caller that asks to attach must pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G80Binding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    // Lookups run in this order. If both IdRes.p and IdRes.qsz are absent, id still holds IdRes.p
    // when the block is left, so only that id appears in the message.
    missingId: {
      id = IdRes.ge3;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = IdRes.p;
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = IdRes.q0l;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = IdRes.qsv;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = IdRes.qsw;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = IdRes.qsz;
      MyHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all six children are found. A root of
      // another type therefore fails with ClassCastException rather than the missing-view error.
      return new G80Binding((LinearLayoutCompat) rootView, textView, tabSelector,
          firstRecyclerView, placeholderView, secondRecyclerView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
