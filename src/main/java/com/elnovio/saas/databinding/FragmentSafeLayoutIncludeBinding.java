/*
 * Wraps the fragment_safe_layout_include layout in an object holding typed references to its
 * ConstraintLayout root and six child views, so callers reach them as fields instead of repeating
 * lookups. Either inflate overload builds the view tree and hands it to bind, which resolves each
 * ID once and constructs the instance. bind can also be called on a tree inflated elsewhere, as
 * FragmentSafeListLayoutBinding does for its nested include. All fields are final, so the
 * references never change after construction.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendRelativeLayout;

public final class FragmentSafeLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendRelativeLayout re1;

  @NonNull
  public final ExtendRelativeLayout re2;

  @NonNull
  public final ExtendRelativeLayout re3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View view;

  private FragmentSafeLayoutIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendRelativeLayout re1, @NonNull ExtendRelativeLayout re2,
      @NonNull ExtendRelativeLayout re3, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull View view) {
    this.rootView = rootView;
    this.re1 = re1;
    this.re2 = re2;
    this.re3 = re3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, and no parent is
    // available to create its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root rather
    // than the parent; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_safe_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeLayoutIncludeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.re1;
      missingId = "re1";
      ExtendRelativeLayout re1 = rootView.findViewById(id);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.re2;
      missingId = "re2";
      ExtendRelativeLayout re2 = rootView.findViewById(id);
      if (re2 == null) {
        break missingId;
      }

      id = R.id.re3;
      missingId = "re3";
      ExtendRelativeLayout re3 = rootView.findViewById(id);
      if (re3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      missingId = "tv1";
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      missingId = "tv2";
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.view;
      missingId = "view";
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here, after all six lookups have succeeded.
      return new FragmentSafeLayoutIncludeBinding((ConstraintLayout) rootView, re1, re2, re3, tv1,
          tv2, view);
    }
    // For example, if re2 is absent the message ends with "re2", and re3 and the views after it
    // are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
