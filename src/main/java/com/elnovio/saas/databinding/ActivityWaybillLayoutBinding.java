/*
 * Wraps the activity_waybill_layout tree, whose binding exposes only its LinearLayout root with no
 * child views. inflate goes through bind, which only checks the root for null and casts it.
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

public final class ActivityWaybillLayoutBinding implements ViewBinding {
  /**
   * The only view held; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityWaybillLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaybillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaybillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root; a parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_waybill_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaybillLayoutBinding bind(@NonNull View rootView) {
    // No findViewById call touches rootView here, so this check is the only guard: a null would
    // pass the cast below and give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ActivityWaybillLayoutBinding((LinearLayout) rootView);
  }
}
