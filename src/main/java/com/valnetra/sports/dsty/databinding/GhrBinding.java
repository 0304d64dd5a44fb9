/*
 * Binding whose root is a FrameLayout; getRoot hands back the private rootView field with that
 * concrete type.
 */
package com.valnetra.sports.dsty.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GhrBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
