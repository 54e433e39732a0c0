/*
 * Binds fragment_safe_layout_include under a ConstraintLayout root. bind looks up six children by
 * ID, three ExtendRelativeLayouts, two TextViews and a plain View, and the binding holds them for
 * the caller. inflate builds the tree and calls bind, so every field is non-null on any instance.
 */
package com.elnovio.saas.trainingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.trainingui.R;

import support.background.extension.ExtendRelativeLayout;

public final class FragmentSafeLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * re1, re2 and re3 are resolved in numeric order, so among them the lowest-numbered missing one
   * is reported.
   */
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

  /**
   * Typed as plain View, so a view of any class under R.id.view passes the lookup without a cast
   * failure.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is this layout rather than parent; addView attaches
    // it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_safe_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeLayoutIncludeBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      // A view of another class under any of the three ExtendRelativeLayout IDs throws
      // ClassCastException at the assignment rather than a missing-view error.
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

      // The ConstraintLayout cast is unchecked; a root of another class throws ClassCastException
      // even after all six lookups pass.
      return new FragmentSafeLayoutIncludeBinding((ConstraintLayout) rootView, re1, re2, re3, tv1,
          tv2, view);
    }
    // Example: if re2 is missing, re1 is found first and the message ends in re2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
