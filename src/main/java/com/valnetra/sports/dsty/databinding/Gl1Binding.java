/*
 * Gives callers typed access to the views of one inflated layout, so they need no id lookups or
 * casts of their own. Callers either call inflate, which inflates LayoutRes.gl1 and passes the new
 * root to bind, or call bind directly on a view tree they already hold. bind searches beneath the
 * root for each id in a fixed sequence. It stops at the first id it cannot find and throws with
 * that id's resource name. Only when every lookup succeeds does it call the private constructor,
 * which stores the views in public final fields. Instances share no state, and a binding never
 * changes its views after construction.
 */
package com.valnetra.sports.dsty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.common.widget.PointsView;
import com.valnetra.sports.common.widget.RecordDetails;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.common.widget.SelectorView;
import com.valnetra.sports.widget.PeriodResultView;
import com.valnetra.sports.widget.PowerTextView;
import com.valnetra.sports.widget.RangeSeekBar;
import com.valnetra.sports.widget.TextArrayLineView;

/**
 * View binding for LayoutRes.gl1. It has a ConstraintLayout root and forty-one required child views.
 * Each view is resolved once in bind and then held for the binding's lifetime. The lookup order in
 * bind differs from the field order.
 */
public final class Gl1Binding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return that type; bind supplies the
   * same object it was given, after casting it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PowerTextView bottomPowerTextOne;

  @NonNull
  public final PointsView bottomPointsOne;

  @NonNull
  public final RecordDetails bottomRecordOne;

  @NonNull
  public final PointsView bottomPointsTwo;

  @NonNull
  public final PowerTextView bottomPowerTextTwo;

  /**
   * Plain View fields such as this one come from findChildViewById with no cast, so a view of any
   * class with the matching id is accepted.
   */
  @NonNull
  public final View centerDivider;

  @NonNull
  public final PowerTextView centerPowerText;

  @NonNull
  public final RecordDetails centerRecord;

  @NonNull
  public final SelectorView centerSelector;

  @NonNull
  public final PointsView centerPoints;

  @NonNull
  public final PointsView winRatePoints;

  @NonNull
  public final PeriodResultView periodResult;

  @NonNull
  public final SelectorView periodSelector;

  @NonNull
  public final PointsView periodPoints;

  @NonNull
  public final PointsView extraPointsOne;

  @NonNull
  public final PowerTextView extraPowerTextOne;

  @NonNull
  public final PowerTextView extraPowerTextTwo;

  @NonNull
  public final PowerTextView extraPowerTextThree;

  @NonNull
  public final PowerTextView extraPowerTextFour;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final PeriodResultView secondPeriodResult;

  @NonNull
  public final TextArrayLineView textArrayLine;

  @NonNull
  public final PointsView lowerPointsOne;

  @NonNull
  public final PointsView lowerPointsTwo;

  @NonNull
  public final TextView lowerText;

  @NonNull
  public final PointsView lowerPointsThree;

  @NonNull
  public final PointsView lowerPointsFour;

  @NonNull
  public final View lowerDivider;

  @NonNull
  public final PointsView lowerPointsFive;

  @NonNull
  public final PowerTextView leftPowerText;

  /**
   * Typed as Selector, unlike the SelectorView fields, so bind casts the view found at IdRes.glv
   * to this type and fails there if it is a SelectorView or anything else.
   */
  @NonNull
  public final Selector leftSelector;

  @NonNull
  public final View divider;

  @NonNull
  public final View spacer;

  @NonNull
  public final PointsView leftPoints;

  @NonNull
  public final SelectorView rightSelector;

  @NonNull
  public final PowerTextView rightPowerText;

  @NonNull
  public final PointsView rightPoints;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final RecordDetails leftRecord;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the arguments without checking them. It is private, so within this class only bind
   * calls it. bind must pass arguments in this parameter order, which matches the field order and
   * not the lookup order.
   */
  private Gl1Binding(@NonNull ConstraintLayout rootView, @NonNull PowerTextView bottomPowerTextOne,
      @NonNull PointsView bottomPointsOne, @NonNull RecordDetails bottomRecordOne,
      @NonNull PointsView bottomPointsTwo, @NonNull PowerTextView bottomPowerTextTwo,
      @NonNull View centerDivider, @NonNull PowerTextView centerPowerText,
      @NonNull RecordDetails centerRecord, @NonNull SelectorView centerSelector,
      @NonNull PointsView centerPoints, @NonNull PointsView winRatePoints,
      @NonNull PeriodResultView periodResult,
      @NonNull SelectorView periodSelector, @NonNull PointsView periodPoints,
      @NonNull PointsView extraPointsOne, @NonNull PowerTextView extraPowerTextOne,
      @NonNull PowerTextView extraPowerTextTwo, @NonNull PowerTextView extraPowerTextThree,
      @NonNull PowerTextView extraPowerTextFour, @NonNull RangeSeekBar rangeSeekBar,
      @NonNull PeriodResultView secondPeriodResult, @NonNull TextArrayLineView textArrayLine,
      @NonNull PointsView lowerPointsOne, @NonNull PointsView lowerPointsTwo,
      @NonNull TextView lowerText, @NonNull PointsView lowerPointsThree,
      @NonNull PointsView lowerPointsFour, @NonNull View lowerDivider,
      @NonNull PointsView lowerPointsFive, @NonNull PowerTextView leftPowerText,
      @NonNull Selector leftSelector, @NonNull View divider, @NonNull View spacer,
      @NonNull PointsView leftPoints, @NonNull SelectorView rightSelector,
      @NonNull PowerTextView rightPowerText, @NonNull PointsView rightPoints,
      @NonNull View rightDivider, @NonNull RecordDetails leftRecord,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    // The assignment order mirrors the field order and has no effect on behavior, since nothing
    // reads the fields during construction.
    this.rootView = rootView;
    this.bottomPowerTextOne = bottomPowerTextOne;
    this.bottomPointsOne = bottomPointsOne;
    this.bottomRecordOne = bottomRecordOne;
    this.bottomPointsTwo = bottomPointsTwo;
    this.bottomPowerTextTwo = bottomPowerTextTwo;
    this.centerDivider = centerDivider;
    this.centerPowerText = centerPowerText;
    this.centerRecord = centerRecord;
    this.centerSelector = centerSelector;
    this.centerPoints = centerPoints;
    this.winRatePoints = winRatePoints;
    this.periodResult = periodResult;
    this.periodSelector = periodSelector;
    this.periodPoints = periodPoints;
    this.extraPointsOne = extraPointsOne;
    this.extraPowerTextOne = extraPowerTextOne;
    this.extraPowerTextTwo = extraPowerTextTwo;
    this.extraPowerTextThree = extraPowerTextThree;
    this.extraPowerTextFour = extraPowerTextFour;
    this.rangeSeekBar = rangeSeekBar;
    this.secondPeriodResult = secondPeriodResult;
    this.textArrayLine = textArrayLine;
    this.lowerPointsOne = lowerPointsOne;
    this.lowerPointsTwo = lowerPointsTwo;
    this.lowerText = lowerText;
    this.lowerPointsThree = lowerPointsThree;
    this.lowerPointsFour = lowerPointsFour;
    this.lowerDivider = lowerDivider;
    this.lowerPointsFive = lowerPointsFive;
    this.leftPowerText = leftPowerText;
    this.leftSelector = leftSelector;
    this.divider = divider;
    this.spacer = spacer;
    this.leftPoints = leftPoints;
    this.rightSelector = rightSelector;
    this.rightPowerText = rightPowerText;
    this.rightPoints = rightPoints;
    this.rightDivider = rightDivider;
    this.leftRecord = leftRecord;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Returns the same ConstraintLayout that bind received; the covariant return type saves callers
   * a cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates LayoutRes.gl1 and binds it. When attachToParent is true, parent must be non-null
   * because addView is called on it directly; with false, parent may be null. Unlike the other
   * bindings here, there is no one-argument overload.
   */
  @NonNull
  public static Gl1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // the root's layout params; the lines below then add root as parent's last child.
    View root = inflater.inflate(LayoutRes.gl1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing view still throws from bind
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView and returns a binding, or throws
   * NullPointerException naming the first missing id. Lookups run one at a time, so a later view
   * is never searched for once an earlier one is missing. A view that exists but has a different
   * class fails its cast instead, with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static Gl1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the IdRes.glc view is present and the IdRes.glv view is absent, the second check
    // breaks out with id still equal to IdRes.glv. The thrown message then names that resource,
    // not IdRes.glc.
    missingId: {
      id = IdRes.glc;
      // The cast runs before the null check; a null result casts without error, while a non-null
      // view of another class throws ClassCastException on this line.
      PowerTextView leftPowerText = (PowerTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftPowerText == null) {
        break missingId;
      }

      id = IdRes.glv;
      Selector leftSelector = (Selector) ViewBindings.findChildViewById(rootView, id);
      if (leftSelector == null) {
        break missingId;
      }

      id = IdRes.jk;
      // No cast is made for plain View fields, so presence is the only check for this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.nw;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = IdRes.rc3;
      PointsView leftPoints = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (leftPoints == null) {
        break missingId;
      }

      id = IdRes.rc4;
      SelectorView rightSelector = (SelectorView) ViewBindings.findChildViewById(rootView, id);
      if (rightSelector == null) {
        break missingId;
      }

      id = IdRes.rc5;
      PowerTextView rightPowerText = (PowerTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightPowerText == null) {
        break missingId;
      }

      id = IdRes.rc6;
      PointsView rightPoints = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (rightPoints == null) {
        break missingId;
      }

      id = IdRes.rc9;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = IdRes.rca;
      RecordDetails leftRecord = (RecordDetails) ViewBindings.findChildViewById(rootView, id);
      if (leftRecord == null) {
        break missingId;
      }

      id = IdRes.rcd;
      PointsView bottomPointsOne = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (bottomPointsOne == null) {
        break missingId;
      }

      id = IdRes.rce;
      PowerTextView bottomPowerTextOne = (PowerTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomPowerTextOne == null) {
        break missingId;
      }

      id = IdRes.rch;
      RecordDetails bottomRecordOne = (RecordDetails) ViewBindings.findChildViewById(rootView, id);
      if (bottomRecordOne == null) {
        break missingId;
      }

      id = IdRes.rck;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = IdRes.rcl;
      SelectorView centerSelector = (SelectorView) ViewBindings.findChildViewById(rootView, id);
      if (centerSelector == null) {
        break missingId;
      }

      id = IdRes.rcp;
      PowerTextView bottomPowerTextTwo = (PowerTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomPowerTextTwo == null) {
        break missingId;
      }

      id = IdRes.rcq;
      PointsView bottomPointsTwo = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (bottomPointsTwo == null) {
        break missingId;
      }

      id = IdRes.rcu;
      RecordDetails centerRecord = (RecordDetails) ViewBindings.findChildViewById(rootView, id);
      if (centerRecord == null) {
        break missingId;
      }

      id = IdRes.rcy;
      PointsView centerPoints = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (centerPoints == null) {
        break missingId;
      }

      id = IdRes.win_rate_points;
      PointsView winRatePoints = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (winRatePoints == null) {
        break missingId;
      }

      id = IdRes.rr0;
      PowerTextView centerPowerText = (PowerTextView) ViewBindings.findChildViewById(rootView, id);
      if (centerPowerText == null) {
        break missingId;
      }

      id = IdRes.rr1;
      // subtitleText and titleText are found early in this sequence but come last among the
      // constructor's parameters. Both are TextViews, so swapping them in the call would compile
      // and bind each field to the other view.
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = IdRes.rr2;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The two PeriodResultView fields come from different ids, IdRes.rr7 here and IdRes.rrn
      // below. Exchanging those ids would bind each field to the other view with no error.
      id = IdRes.rr7;
      PeriodResultView periodResult = (PeriodResultView) ViewBindings.findChildViewById(rootView, id);
      if (periodResult == null) {
        break missingId;
      }

      id = IdRes.rr8;
      SelectorView periodSelector = (SelectorView) ViewBindings.findChildViewById(rootView, id);
      if (periodSelector == null) {
        break missingId;
      }

      id = IdRes.rrb;
      PointsView periodPoints = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (periodPoints == null) {
        break missingId;
      }

      id = IdRes.rrc;
      PointsView extraPointsOne = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (extraPointsOne == null) {
        break missingId;
      }

      id = IdRes.rrf;
      PowerTextView extraPowerTextOne = (PowerTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraPowerTextOne == null) {
        break missingId;
      }

      id = IdRes.rrg;
      PowerTextView extraPowerTextTwo = (PowerTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraPowerTextTwo == null) {
        break missingId;
      }

      id = IdRes.rri;
      PowerTextView extraPowerTextThree = (PowerTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraPowerTextThree == null) {
        break missingId;
      }

      id = IdRes.rrj;
      PowerTextView extraPowerTextFour = (PowerTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraPowerTextFour == null) {
        break missingId;
      }

      id = IdRes.rrm;
      RangeSeekBar rangeSeekBar = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = IdRes.rrn;
      PeriodResultView secondPeriodResult = (PeriodResultView) ViewBindings.findChildViewById(rootView, id);
      if (secondPeriodResult == null) {
        break missingId;
      }

      id = IdRes.rro;
      TextArrayLineView textArrayLine = (TextArrayLineView) ViewBindings.findChildViewById(rootView, id);
      if (textArrayLine == null) {
        break missingId;
      }

      id = IdRes.rrr;
      PointsView lowerPointsOne = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (lowerPointsOne == null) {
        break missingId;
      }

      id = IdRes.rrs;
      PointsView lowerPointsTwo = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (lowerPointsTwo == null) {
        break missingId;
      }

      id = IdRes.rrt;
      TextView lowerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lowerText == null) {
        break missingId;
      }

      id = IdRes.rrv;
      PointsView lowerPointsThree = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (lowerPointsThree == null) {
        break missingId;
      }

      id = IdRes.rrw;
      PointsView lowerPointsFour = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (lowerPointsFour == null) {
        break missingId;
      }

      id = IdRes.rrx;
      View lowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (lowerDivider == null) {
        break missingId;
      }

      id = IdRes.rrz;
      PointsView lowerPointsFive = (PointsView) ViewBindings.findChildViewById(rootView, id);
      if (lowerPointsFive == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all forty-one lookups succeed. A root of any other
      // type throws ClassCastException here. Arguments must follow the constructor's parameter
      // order, not the lookup order above.
      return new Gl1Binding((ConstraintLayout) rootView, bottomPowerTextOne, bottomPointsOne,
          bottomRecordOne, bottomPointsTwo, bottomPowerTextTwo, centerDivider, centerPowerText,
          centerRecord, centerSelector, centerPoints, winRatePoints, periodResult, periodSelector, periodPoints,
          extraPointsOne, extraPowerTextOne, extraPowerTextTwo, extraPowerTextThree,
          extraPowerTextFour, rangeSeekBar, secondPeriodResult, textArrayLine, lowerPointsOne,
          lowerPointsTwo, lowerText, lowerPointsThree, lowerPointsFour, lowerDivider,
          lowerPointsFive, leftPowerText, leftSelector, divider, spacer, leftPoints, rightSelector,
          rightPowerText, rightPoints, rightDivider, leftRecord, subtitleText, titleText);
    }
    // Reached only by a break, so id is the failing id. getResourceName turns it into
    // package:type/entry form; if the id were not a known resource, Resources.NotFoundException
    // would be thrown instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
