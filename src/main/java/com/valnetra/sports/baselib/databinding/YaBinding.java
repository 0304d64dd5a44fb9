/*
 * Binds the ya layout, whose LinearLayout root holds an ImageView and a TextView. inflate builds
 * the tree from LayoutRes.ya and hands it to bind, which finds both children by ID and returns
 * them with the root. If either lookup comes back null, bind throws a NullPointerException naming
 * the resource ID that was being tried.
 */
package com.valnetra.sports.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;

/** View binding for ya layout resource. */
public final class YaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private YaBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static YaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.ya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YaBinding bind(@NonNull View rootView) {
    int id;
    // icon is checked before label, so when both are absent the error names DialogIdRes.fd. id is
    // read after the block only on this failure path.
    missingId: {
      id = DialogIdRes.fd;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = DialogIdRes.fh;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new YaBinding((LinearLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
