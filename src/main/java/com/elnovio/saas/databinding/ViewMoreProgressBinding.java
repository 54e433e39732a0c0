/*
 * Binds the view_more_progress layout by keeping only its LinearLayout root. No child views are
 * looked up, so bind cannot fail on a missing ID.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ViewMoreProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewMoreProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other overloads, attachToParent true requires a non-null parent, which receives the
   * root through addView.
   */
  @NonNull
  public static ViewMoreProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_more_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreProgressBinding bind(@NonNull View rootView) {
    // Having no children to look up, bind guards only against a null root. A root that is not a
    // LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMoreProgressBinding((LinearLayout) rootView);
  }
}
