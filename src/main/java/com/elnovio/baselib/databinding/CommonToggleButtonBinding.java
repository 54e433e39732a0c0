/*
 * Wraps the common_toggle_button layout, whose root is itself a ToggleButton. No child views are
 * looked up, so the binding only carries that root.
 */
package com.elnovio.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.R;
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
    View root = inflater.inflate(R.layout.common_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToggleButtonBinding bind(@NonNull View rootView) {
    // No findViewById call runs here, so nothing else would catch a null argument. Casting null
    // succeeds in Java, and without this check the binding would hold a null root despite the
    // NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ToggleButton throws ClassCastException.
    return new CommonToggleButtonBinding((ToggleButton) rootView);
  }
}
