/*
 * Wraps the empty_group_mem_search layout, whose root is a LinearLayout with no child views bound,
 * so callers reach it only through getRoot. Both inflate overloads end in bind, which keeps the
 * root in a final field.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.groupuikit.R;

public final class EmptyGroupMemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyGroupMemSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGroupMemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGroupMemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is a separate step below.
    // Passing true for attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.empty_group_mem_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGroupMemSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyGroupMemSearchBinding((LinearLayout) rootView);
  }
}
