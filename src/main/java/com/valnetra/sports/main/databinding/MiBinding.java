/*
 * Binds a ConstraintLayout-rooted layout to eight typed children, among them a RecyclerView, a
 * SmartRefreshLayout, a PlaceholderView and two SelectorViews. inflate creates the tree and passes
 * it to bind, which searches for the eight IDs in field order and stops at the first absent one,
 * throwing with its resource name. rb here is a child found by ID, not the root itself, so rb and
 * getRoot() are different views.
 */
package com.valnetra.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.common.widget.SelectorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class MiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View glc;

  @NonNull
  public final RecyclerView glr;

  @NonNull
  public final Selector glv;

  @NonNull
  public final SelectorView glw;

  @NonNull
  public final SelectorView glz;

  @NonNull
  public final View jk;

  @NonNull
  public final SmartRefreshLayout rb;

  @NonNull
  public final PlaceholderView rc;

  /**
   * Parameter names differ from the fields they fill: recyclerView goes to glr, selectorViewBig to
   * glw and selectorViewCommon to glz, matching the argument order used by bind.
   */
  private MiBinding(@NonNull ConstraintLayout rootView, @NonNull View glc,
      @NonNull RecyclerView recyclerView, @NonNull Selector glv,
      @NonNull SelectorView selectorViewBig, @NonNull SelectorView selectorViewCommon,
      @NonNull View jk, @NonNull SmartRefreshLayout rb, @NonNull PlaceholderView rc) {
    this.rootView = rootView;
    this.glc = glc;
    this.glr = recyclerView;
    this.glv = glv;
    this.glw = selectorViewBig;
    this.glz = selectorViewCommon;
    this.jk = jk;
    this.rb = rb;
    this.rc = rc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.mi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.glc;
      // glc and jk are typed as plain View, so any view class carrying those IDs satisfies the
      // lookup.
      View glc = ViewBindings.findChildViewById(rootView, id);
      if (glc == null) {
        break missingId;
      }

      id = ViewIds.glr;
      RecyclerView glr = ViewBindings.findChildViewById(rootView, id);
      if (glr == null) {
        break missingId;
      }

      id = ViewIds.glv;
      Selector glv = ViewBindings.findChildViewById(rootView, id);
      if (glv == null) {
        break missingId;
      }

      id = ViewIds.glw;
      // glw and glz share a type, so only their IDs keep them apart; exchanging the IDs would
      // exchange the fields without any error.
      SelectorView glw = ViewBindings.findChildViewById(rootView, id);
      if (glw == null) {
        break missingId;
      }

      id = ViewIds.glz;
      SelectorView glz = ViewBindings.findChildViewById(rootView, id);
      if (glz == null) {
        break missingId;
      }

      id = ViewIds.jk;
      View jk = ViewBindings.findChildViewById(rootView, id);
      if (jk == null) {
        break missingId;
      }

      id = ViewIds.rb;
      SmartRefreshLayout rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = ViewIds.rc;
      PlaceholderView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class throws
      // ClassCastException after all eight lookups have succeeded.
      return new MiBinding((ConstraintLayout) rootView, glc, glr, glv, glw, glz, jk, rb, rc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
