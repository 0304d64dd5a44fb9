/*
 * Maps one inflated layout to typed references for its ConstraintLayout root and four TextViews.
 * inflate builds the view tree and passes it to bind, which finds each required view and either
 * builds the binding or throws naming the first absent ID.
 */
package com.valnetra.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class J9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView g66;

  @NonNull
  public final TextView gm1;

  @NonNull
  public final TextView gm7;

  @NonNull
  public final TextView gmi;

  private J9Binding(@NonNull ConstraintLayout rootView, @NonNull TextView g66,
      @NonNull TextView gm1, @NonNull TextView gm7, @NonNull TextView gmi) {
    this.rootView = rootView;
    this.g66 = g66;
    this.gm1 = gm1;
    this.gm7 = gm7;
    this.gmi = gmi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static J9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; attaching happens
    // separately below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.j9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static J9Binding bind(@NonNull View rootView) {
    // id is updated before each search, so a break leaves the failing ID in it: if g66 and gm1 are
    // found but gm7 is not, the exception names gm7's resource.
    int id;
    missingId: {
      id = ViewIds.g66;
      TextView g66 = ViewBindings.findChildViewById(rootView, id);
      if (g66 == null) {
        break missingId;
      }

      id = ViewIds.gm1;
      TextView gm1 = ViewBindings.findChildViewById(rootView, id);
      if (gm1 == null) {
        break missingId;
      }

      id = ViewIds.gm7;
      TextView gm7 = ViewBindings.findChildViewById(rootView, id);
      if (gm7 == null) {
        break missingId;
      }

      id = ViewIds.gmi;
      TextView gmi = ViewBindings.findChildViewById(rootView, id);
      if (gmi == null) {
        break missingId;
      }

      return new J9Binding((ConstraintLayout) rootView, g66, gm1, gm7, gmi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
