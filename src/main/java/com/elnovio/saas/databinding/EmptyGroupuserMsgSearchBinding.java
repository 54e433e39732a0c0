/*
 * Wraps the empty_groupuser_msg_search layout, whose LinearLayout root has no child views bound by
 * ID, so the binding holds only that root. Both inflate overloads build the view and pass it to
 * bind, which only null-checks and casts it.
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

public final class EmptyGroupuserMsgSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyGroupuserMsgSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGroupuserMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGroupuserMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so this returns its root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.empty_groupuser_msg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGroupuserMsgSearchBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is the only guard. A root that is not a LinearLayout still
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyGroupuserMsgSearchBinding((LinearLayout) rootView);
  }
}
