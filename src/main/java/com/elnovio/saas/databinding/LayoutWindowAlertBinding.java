/*
 * Wraps the layout_window_alert resource, whose root is a FloatingMagnetView with no child fields
 * to look up. bind only checks the root for null and casts it, and getRoot returns that same view.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.elnovio.saas.widgets.FloatingMagnetView;

public final class LayoutWindowAlertBinding implements ViewBinding {
  @NonNull
  private final FloatingMagnetView rootView;

  private LayoutWindowAlertBinding(@NonNull FloatingMagnetView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FloatingMagnetView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_window_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowAlertBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is the only thing that rejects a null root.
    // A cast of null would succeed and leave the binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutWindowAlertBinding((FloatingMagnetView) rootView);
  }
}
