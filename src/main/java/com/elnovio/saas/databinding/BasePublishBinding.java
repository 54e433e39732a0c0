/*
 * Wraps the base_publish layout, whose root is a LinearLayout with no child views bound, so bind
 * only checks and casts the root.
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

public final class BasePublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BasePublishBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePublishBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check turns a null root into a
    // NullPointerException naming rootView. A root that is not a LinearLayout fails at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BasePublishBinding((LinearLayout) rootView);
  }
}
