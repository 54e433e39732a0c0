/*
 * Wraps the empty_search layout, whose binding holds just its LinearLayout root because no child
 * views are bound by ID. inflate creates the view unattached, optionally adds it to the parent,
 * and bind casts it into the binding.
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

public final class EmptySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptySearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root instead of the parent; adding to a null
    // parent below would throw.
    View root = inflater.inflate(R.layout.empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchBinding bind(@NonNull View rootView) {
    // A null root throws with message rootView, and a root of another type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptySearchBinding((LinearLayout) rootView);
  }
}
