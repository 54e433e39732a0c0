/*
 * Binds the flag_adapter layout, whose only view is its TextView root, so getRoot is the one way
 * to reach it. inflate builds the view unattached, adds it to the parent if asked, and bind
 * null-checks and casts it.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class FlagAdapterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FlagAdapterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the TextView itself rather than the parent. A null parent with
    // attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.flag_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagAdapterBinding bind(@NonNull View rootView) {
    // No child IDs are looked up; the cast below throws ClassCastException if the inflated root is
    // not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FlagAdapterBinding((TextView) rootView);
  }
}
