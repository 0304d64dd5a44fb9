/*
 * Binds a layout whose root is a SmartRefreshLayout holding a RecyclerView and a PlaceholderView.
 * The one-argument inflate delegates with no parent, the three-argument one inflates and
 * optionally attaches, and bind resolves the children or throws with the resource name of the
 * first one not found.
 */
package com.valnetra.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class M1Binding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView glr;

  @NonNull
  public final SmartRefreshLayout rb;

  @NonNull
  public final PlaceholderView rc;

  private M1Binding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView glr,
      @NonNull SmartRefreshLayout rb, @NonNull PlaceholderView rc) {
    this.rootView = rootView;
    this.glr = glr;
    this.rb = rb;
    this.rc = rc;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.m1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.glr;
      RecyclerView glr = ViewBindings.findChildViewById(rootView, id);
      if (glr == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SmartRefreshLayout rb = (SmartRefreshLayout) rootView;

      // rb needs no ID search, so a view absent at this point can only be rc.
      id = ViewIds.rc;
      PlaceholderView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      // rootView and rb are the same object, so getRoot() and rb return one instance; a root of
      // any other class fails with ClassCastException at the earlier cast.
      return new M1Binding((SmartRefreshLayout) rootView, glr, rb, rc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
