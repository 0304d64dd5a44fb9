/*
 * Binds layout LayoutRes.gub, whose root is a SmartRefreshLayout over a list, a placeholder and
 * seven text views. inflate inflates the layout and passes its root to bind, which looks up each
 * required child by id, stops at the first missing one and throws with its resource name. When all
 * are found, the private constructor keeps them in public final fields. The root is stored twice,
 * as rootView and as secondaryRefreshLayout.
 */
package com.valnetra.sports.dsty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GubBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView list;

  /**
   * Always the same object as rootView, because bind fills it by casting the root itself rather
   * than by looking up a child id.
   */
  @NonNull
  public final SmartRefreshLayout secondaryRefreshLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView seventhText;

  private GubBinding(@NonNull SmartRefreshLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout secondaryRefreshLayout,
      @NonNull TextView firstText, @NonNull TextView fourthText, @NonNull TextView secondText,
      @NonNull TextView sixthText, @NonNull TextView thirdText, @NonNull TextView fifthText,
      @NonNull TextView seventhText) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.list = list;
    this.secondaryRefreshLayout = secondaryRefreshLayout;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.sixthText = sixthText;
    this.thirdText = thirdText;
    this.fifthText = fifthText;
    this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent from which to build
   * the root's layout params, and the caller must add the root itself.
   */
  @NonNull
  public static GubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because the inflater never attaches, the addView call below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.gub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six text views, the list and the seventh text view, then casts the root, then
   * looks up the placeholder. That order decides which error surfaces first.
   */
  @NonNull
  public static GubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = IdRes.q33;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = IdRes.q35;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = IdRes.q39;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = IdRes.q3m;
      TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = IdRes.q3t;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = IdRes.q3y;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = IdRes.qto;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = IdRes.r8q;
      TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // If the root is not a SmartRefreshLayout, ClassCastException is thrown here, even when the
      // placeholder is also missing, so the missing-view message for IdRes.re never appears in
      // that case.
      SmartRefreshLayout secondaryRefreshLayout = (SmartRefreshLayout) rootView;

      id = IdRes.re;
      PlaceholderView placeholder = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The root is cast again for rootView; the earlier cast on the same object has already
      // succeeded, so this one cannot fail.
      return new GubBinding((SmartRefreshLayout) rootView, placeholder, list, secondaryRefreshLayout,
          firstText, fourthText, secondText, sixthText, thirdText, fifthText, seventhText);
    }
    // id holds the failing lookup; for example, with the IdRes.q33 and IdRes.q35 views found and
    // the IdRes.q39 view missing, the message names IdRes.q39.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
