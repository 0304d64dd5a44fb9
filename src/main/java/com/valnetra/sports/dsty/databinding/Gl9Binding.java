package com.valnetra.sports.dsty.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Gl9Binding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; the LinearLayout type lets callers use the root without casting
   * from View.
   */
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
