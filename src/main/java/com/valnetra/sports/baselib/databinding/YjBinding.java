/*
 * Exposes a single LinearLayout root through getRoot, the one member ViewBinding requires; no
 * child views are looked up here.
 */
package com.valnetra.sports.baselib.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for yj layout resource. */
public final class YjBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
