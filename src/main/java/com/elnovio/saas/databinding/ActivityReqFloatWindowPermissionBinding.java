/*
 * Binds the float-window permission layout, which has one required child, a TextView. With a
 * single lookup, bind throws directly instead of using a labelled block.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityReqFloatWindowPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpenFloatWindowPermission;

  private ActivityReqFloatWindowPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOpenFloatWindowPermission) {
    this.rootView = rootView;
    this.tvOpenFloatWindowPermission = tvOpenFloatWindowPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReqFloatWindowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReqFloatWindowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_req_float_window_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReqFloatWindowPermissionBinding bind(@NonNull View rootView) {
    // findViewById also matches rootView itself, then searches its descendants. If nothing carries
    // this id, the message reads "Missing required view with ID: tvOpenFloatWindowPermission".
    TextView tvOpenFloatWindowPermission =
        (TextView) rootView.findViewById(R.id.tv_open_float_window_permission);
    if (tvOpenFloatWindowPermission == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat("tvOpenFloatWindowPermission"));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityReqFloatWindowPermissionBinding((LinearLayout) rootView,
        tvOpenFloatWindowPermission);
  }
}
