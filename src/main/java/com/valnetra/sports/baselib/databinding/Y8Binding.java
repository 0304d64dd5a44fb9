/*
 * Wraps the y8 layout's views. inflate builds the tree from LayoutRes.y8 and hands it to bind,
 * which looks up seven child views by ID and stores them, with the root, in final fields. The
 * lookups run in a fixed order inside a labelled block. The first ID that finds no view breaks
 * out, and its resource name goes into a NullPointerException, so a binding is either complete or
 * never built. The root also serves as container, so container and getRoot give the same
 * ConstraintLayout.
 */
package com.valnetra.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnetra.sports.widget.MatchOutcomeChart;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;

/** View binding for y8 layout resource. */
public final class Y8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MatchOutcomeChart outcomeChart;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final MatchOutcomeChart outcomeChartSecondary;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final TextView captionSecondary;

  private Y8Binding(@NonNull ConstraintLayout root, @NonNull MatchOutcomeChart outcomeChart,
      @NonNull TextView label, @NonNull ConstraintLayout container, @NonNull ImageView icon,
      @NonNull TextView caption, @NonNull MatchOutcomeChart outcomeChartSecondary,
      @NonNull ImageView iconSecondary, @NonNull TextView captionSecondary) {
    this.root = root;
    this.outcomeChart = outcomeChart;
    this.label = label;
    this.container = container;
    this.icon = icon;
    this.caption = caption;
    this.outcomeChartSecondary = outcomeChartSecondary;
    this.iconSecondary = iconSecondary;
    this.captionSecondary = captionSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static Y8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // Attachment then happens through addView only when the caller asks, and in that case parent
    // must be non-null.
    View root = inflater.inflate(LayoutRes.y8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Y8Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so after a break it names the view that was absent. For
    // example, if label is missing, id is DialogIdRes.f8 when the message is built.
    missingId: {
      id = DialogIdRes.f1;
      MatchOutcomeChart outcomeChart = ViewBindings.findChildViewById(rootView, id);
      if (outcomeChart == null) {
        break missingId;
      }

      id = DialogIdRes.f8;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // container takes no lookup; the root is cast directly. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-view
      // error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = DialogIdRes.fg;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = DialogIdRes.fm;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = DialogIdRes.fn;
      MatchOutcomeChart outcomeChartSecondary = ViewBindings.findChildViewById(rootView, id);
      if (outcomeChartSecondary == null) {
        break missingId;
      }

      id = DialogIdRes.fo;
      ImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = DialogIdRes.ft;
      TextView captionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (captionSecondary == null) {
        break missingId;
      }

      return new Y8Binding((ConstraintLayout) rootView, outcomeChart, label, container, icon,
          caption, outcomeChartSecondary, iconSecondary, captionSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
