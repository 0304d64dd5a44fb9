/*
 * Smooth scroller that moves the list until its target position lines up with the top edge, rather
 * than stopping as soon as it is visible.
 */
package com.valnetra.sports.dsty.ui.detail.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

class StartSnapScroller extends LinearSmoothScroller {

  private final CapaPortraitEditV2Activity activity;

  StartSnapScroller(CapaPortraitEditV2Activity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override protected int getVerticalSnapPreference() {
    return LinearSmoothScroller.SNAP_TO_START;
  }
}
