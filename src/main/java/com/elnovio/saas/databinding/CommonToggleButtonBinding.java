/*
 * Wraps the common_toggle_button layout, whose root view is itself a ToggleButton. There are no
 * children to look up, and getRoot returns the root typed as ToggleButton.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.zcw.togglebutton.ToggleButton;

public final class CommonToggleButtonBinding implements ViewBinding {
  @NonNull
  private final ToggleButton rootView;

  private CommonToggleButtonBinding(@NonNull ToggleButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, and only when attachToParent is true with a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToggleButtonBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since no findViewById call touches it before the cast. A
    // root of any other type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonToggleButtonBinding((ToggleButton) rootView);
  }
}
