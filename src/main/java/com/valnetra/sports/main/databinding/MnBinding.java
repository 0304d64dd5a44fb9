/*
 * Binds a large ConstraintLayout-rooted layout to twenty-three typed children, including text,
 * image and edit views, two AmountViews, two PowerTextViews and a PlaceholderView. inflate builds
 * the tree and hands it to bind, which searches for every ID in field order and either passes all
 * twenty-three views to the private constructor or throws a NullPointerException naming the first
 * absent ID. All fields are final and set once, so the binding holds views from exactly one
 * inflated tree for its lifetime.
 */
package com.valnetra.sports.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.main.widget.AmountView;
import com.valnetra.sports.widget.PowerTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class MnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are public final, so callers read the views directly; the references stay fixed even if
   * the views are later removed from the tree.
   */
  @NonNull
  public final TextView f8;

  @NonNull
  public final ImageView g49;

  @NonNull
  public final TextView gl0;

  @NonNull
  public final TextView gl1;

  @NonNull
  public final View gl2;

  @NonNull
  public final TextView gl7;

  @NonNull
  public final TextView gl8;

  @NonNull
  public final TextView gla;

  @NonNull
  public final PowerTextView glb;

  @NonNull
  public final TextView gld;

  @NonNull
  public final EditText glf;

  @NonNull
  public final AmountView glg;

  @NonNull
  public final View glh;

  @NonNull
  public final TextView gli;

  @NonNull
  public final TextView glj;

  @NonNull
  public final AmountView glm;

  @NonNull
  public final TextView gln;

  @NonNull
  public final ImageView glo;

  @NonNull
  public final TextView gls;

  @NonNull
  public final TextView glt;

  @NonNull
  public final ImageView glx;

  @NonNull
  public final PowerTextView ka;

  @NonNull
  public final PlaceholderView rc;

  /**
   * Argument order must match the call in bind exactly; since many parameters share the TextView
   * type, a swapped pair would compile and bind views to the wrong fields.
   */
  private MnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView f8,
      @NonNull ImageView g49, @NonNull TextView gl0, @NonNull TextView gl1, @NonNull View gl2,
      @NonNull TextView gl7, @NonNull TextView gl8, @NonNull TextView gla,
      @NonNull PowerTextView glb, @NonNull TextView gld, @NonNull EditText glf,
      @NonNull AmountView glg, @NonNull View glh, @NonNull TextView gli, @NonNull TextView glj,
      @NonNull AmountView glm, @NonNull TextView gln, @NonNull ImageView glo,
      @NonNull TextView gls, @NonNull TextView glt, @NonNull ImageView glx,
      @NonNull PowerTextView ka, @NonNull PlaceholderView rc) {
    this.rootView = rootView;
    this.f8 = f8;
    this.g49 = g49;
    this.gl0 = gl0;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl7 = gl7;
    this.gl8 = gl8;
    this.gla = gla;
    this.glb = glb;
    this.gld = gld;
    this.glf = glf;
    this.glg = glg;
    this.glh = glh;
    this.gli = gli;
    this.glj = glj;
    this.glm = glm;
    this.gln = gln;
    this.glo = glo;
    this.gls = gls;
    this.glt = glt;
    this.glx = glx;
    this.ka = ka;
    this.rc = rc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the root is added with addView
    // before bind, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.mn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnBinding bind(@NonNull View rootView) {
    // id holds the ID being searched; because it is set before each lookup, a break leaves the
    // failing ID there. If f8 through glf are found but glg is absent, the message names glg's
    // resource and later IDs are never searched.
    int id;
    missingId: {
      id = ViewIds.f8;
      // The generic result is cast to the local's type, so a view with this ID but another class
      // throws ClassCastException rather than being reported as absent.
      TextView f8 = ViewBindings.findChildViewById(rootView, id);
      if (f8 == null) {
        break missingId;
      }

      id = ViewIds.g49;
      ImageView g49 = ViewBindings.findChildViewById(rootView, id);
      if (g49 == null) {
        break missingId;
      }

      id = ViewIds.gl0;
      TextView gl0 = ViewBindings.findChildViewById(rootView, id);
      if (gl0 == null) {
        break missingId;
      }

      id = ViewIds.gl1;
      TextView gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = ViewIds.gl2;
      // gl2 and glh are typed as plain View, so any view class carrying those IDs is accepted.
      View gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = ViewIds.gl7;
      TextView gl7 = ViewBindings.findChildViewById(rootView, id);
      if (gl7 == null) {
        break missingId;
      }

      id = ViewIds.gl8;
      TextView gl8 = ViewBindings.findChildViewById(rootView, id);
      if (gl8 == null) {
        break missingId;
      }

      id = ViewIds.gla;
      TextView gla = ViewBindings.findChildViewById(rootView, id);
      if (gla == null) {
        break missingId;
      }

      id = ViewIds.glb;
      PowerTextView glb = ViewBindings.findChildViewById(rootView, id);
      if (glb == null) {
        break missingId;
      }

      id = ViewIds.gld;
      TextView gld = ViewBindings.findChildViewById(rootView, id);
      if (gld == null) {
        break missingId;
      }

      id = ViewIds.glf;
      EditText glf = ViewBindings.findChildViewById(rootView, id);
      if (glf == null) {
        break missingId;
      }

      id = ViewIds.glg;
      // glg and glm are both AmountView, as glb and ka are both PowerTextView; only their IDs
      // distinguish each pair.
      AmountView glg = ViewBindings.findChildViewById(rootView, id);
      if (glg == null) {
        break missingId;
      }

      id = ViewIds.glh;
      View glh = ViewBindings.findChildViewById(rootView, id);
      if (glh == null) {
        break missingId;
      }

      id = ViewIds.gli;
      TextView gli = ViewBindings.findChildViewById(rootView, id);
      if (gli == null) {
        break missingId;
      }

      id = ViewIds.glj;
      TextView glj = ViewBindings.findChildViewById(rootView, id);
      if (glj == null) {
        break missingId;
      }

      id = ViewIds.glm;
      AmountView glm = ViewBindings.findChildViewById(rootView, id);
      if (glm == null) {
        break missingId;
      }

      id = ViewIds.gln;
      TextView gln = ViewBindings.findChildViewById(rootView, id);
      if (gln == null) {
        break missingId;
      }

      id = ViewIds.glo;
      ImageView glo = ViewBindings.findChildViewById(rootView, id);
      if (glo == null) {
        break missingId;
      }

      id = ViewIds.gls;
      TextView gls = ViewBindings.findChildViewById(rootView, id);
      if (gls == null) {
        break missingId;
      }

      id = ViewIds.glt;
      TextView glt = ViewBindings.findChildViewById(rootView, id);
      if (glt == null) {
        break missingId;
      }

      id = ViewIds.glx;
      ImageView glx = ViewBindings.findChildViewById(rootView, id);
      if (glx == null) {
        break missingId;
      }

      id = ViewIds.ka;
      PowerTextView ka = ViewBindings.findChildViewById(rootView, id);
      if (ka == null) {
        break missingId;
      }

      id = ViewIds.rc;
      PlaceholderView rc = ViewBindings.findChildViewById(rootView, id);
      if (rc == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root cast needs a
      // ConstraintLayout and throws ClassCastException for any other root class.
      return new MnBinding((ConstraintLayout) rootView, f8, g49, gl0, gl1, gl2, gl7, gl8, gla,
          glb, gld, glf, glg, glh, gli, glj, glm, gln, glo, gls, glt, glx, ka, rc);
    }
    // getResourceName turns the numeric ID into its resource name for the message; the
    // NullPointerException carries no other detail about the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
