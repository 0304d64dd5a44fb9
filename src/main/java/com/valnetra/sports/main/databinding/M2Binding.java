/*
 * Binds a LinearLayout-rooted layout holding a Selector ge8 and an UnScrollViewPager gem. inflate
 * creates the tree, optionally adds it to parent, and passes it to bind, which searches for ge8
 * and then gem and throws a NullPointerException naming whichever is found absent first.
 */
package com.valnetra.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnetra.sports.baselib.widget.UnScrollViewPager;
import com.valnetra.sports.common.widget.Selector;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class M2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Selector ge8;

  @NonNull
  public final UnScrollViewPager gem;

  private M2Binding(@NonNull LinearLayout rootView, @NonNull Selector ge8,
      @NonNull UnScrollViewPager gem) {
    this.rootView = rootView;
    this.ge8 = ge8;
    this.gem = gem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is only dereferenced by addView when attachToParent is true, so a null parent is
    // accepted otherwise; attaching happens before bind runs.
    View root = inflater.inflate(LayoutIds.m2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ge8;
      // findChildViewById returns its result cast to the target type, so a view with this ID but
      // another class throws ClassCastException here instead of being reported as absent.
      Selector ge8 = ViewBindings.findChildViewById(rootView, id);
      if (ge8 == null) {
        break missingId;
      }

      id = ViewIds.gem;
      UnScrollViewPager gem = ViewBindings.findChildViewById(rootView, id);
      if (gem == null) {
        break missingId;
      }

      return new M2Binding((LinearLayout) rootView, ge8, gem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
