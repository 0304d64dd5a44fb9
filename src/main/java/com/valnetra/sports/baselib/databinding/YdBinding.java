/*
 * Binds the yd layout. inflate builds the tree from LayoutRes.yd, adds it to the parent if asked,
 * and passes it to bind. bind then looks up two RateBarView widgets and five TextViews under the
 * ConstraintLayout root. Each lookup stores its ID in id before searching, and the labelled block
 * is left at the first null, so the thrown NullPointerException names that resource. The
 * constructor runs only when all seven views are found.
 */
package com.valnetra.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnetra.sports.common.widget.RateBarView;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;

/** View binding for yd layout resource. */
public final class YdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RateBarView primaryRateBar;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final RateBarView secondaryRateBar;

  @NonNull
  public final TextView summary;

  private YdBinding(@NonNull ConstraintLayout root, @NonNull RateBarView primaryRateBar,
      @NonNull TextView labelOne, @NonNull TextView valueOne, @NonNull TextView labelTwo,
      @NonNull TextView valueTwo, @NonNull RateBarView secondaryRateBar,
      @NonNull TextView summary) {
    this.root = root;
    this.primaryRateBar = primaryRateBar;
    this.labelOne = labelOne;
    this.valueOne = valueOne;
    this.labelTwo = labelTwo;
    this.valueTwo = valueTwo;
    this.secondaryRateBar = secondaryRateBar;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static YdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated against parent but not attached, so its layout params come from parent.
    // It is attached through addView only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(LayoutRes.yd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in this fixed order, f3 through fy. When several views are absent, only the
      // first in this order is reported.
      id = DialogIdRes.f3;
      RateBarView primaryRateBar = ViewBindings.findChildViewById(rootView, id);
      if (primaryRateBar == null) {
        break missingId;
      }

      id = DialogIdRes.f5;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = DialogIdRes.f6;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = DialogIdRes.fe;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = DialogIdRes.fl;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = DialogIdRes.fq;
      RateBarView secondaryRateBar = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRateBar == null) {
        break missingId;
      }

      id = DialogIdRes.fy;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded. A root
      // of another type therefore passes all the lookup checks and then fails with
      // ClassCastException.
      return new YdBinding((ConstraintLayout) rootView, primaryRateBar, labelOne, valueOne,
          labelTwo, valueTwo, secondaryRateBar, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
