/*
 * Wraps the empty_waybill_list layout and exposes only its LinearLayout root through getRoot,
 * since no child view is bound by ID. inflate produces the view, attaches it if asked, and bind
 * null-checks and casts it.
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

public final class EmptyWaybillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyWaybillListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWaybillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWaybillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root, not the parent. A null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.empty_waybill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWaybillListBinding bind(@NonNull View rootView) {
    // The cast below throws ClassCastException if the root is not a LinearLayout; a null root
    // throws here with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyWaybillListBinding((LinearLayout) rootView);
  }
}
