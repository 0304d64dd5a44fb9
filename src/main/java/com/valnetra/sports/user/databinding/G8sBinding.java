/*
 * Gives typed access to seven required children of the g8s layout under a LinearLayout root. These
 * are four TextViews, a RecyclerView, a SmartRefreshLayout and a PlaceholderView. The no-parent
 * inflate delegates to the three-argument inflate, which inflates LayoutRes.g8s and passes the
 * root to bind. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot resolve. All fields are final and set only through the private
 * constructor.
 */
package com.valnetra.sports.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

public final class G8sBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final PlaceholderView placeholderView;

  private G8sBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull PlaceholderView placeholderView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G8sBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G8sBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the layout's own root even when a parent
    // is passed. The parent then contributes layout params only.
    View root = inflater.inflate(LayoutRes.g8s, parent, false);
    // Attaching is manual, so attachToParent true with a null parent fails at addView. Callers
    // must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G8sBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    // The four TextViews are checked first, in order. If the third TextView (IdRes.q3t) and the
    // PlaceholderView (IdRes.re) are both absent, id holds IdRes.q3t at the break, and only that
    // name reaches the message.
    missingId: {
      id = IdRes.q35;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = IdRes.q3m;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = IdRes.q3t;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = IdRes.q3y;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = IdRes.qto;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.rb;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = IdRes.re;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all seven children are found. A root of another
      // type ends in ClassCastException rather than the missing-view error.
      return new G8sBinding((LinearLayout) rootView, firstTextView, secondTextView,
          thirdTextView, fourthTextView, recyclerView, refreshLayout, placeholderView);
    }
    // Runs only after a break, so id is always the first missing child's id. getResourceName gives
    // its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
