/*
 * Exposes a LinearLayout as the root view through the ViewBinding contract, and getRoot returns
 * the stored rootView field as is.
 */
package com.valnetra.sports.user.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GtnBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
