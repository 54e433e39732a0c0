/*
 * Binds the activity_address_settings_c layout to non-null references for ivBack and the
 * RecyclerView rvAddressChoseC under a LinearLayout root. The inflate overloads hand the new tree
 * to bind, which checks both IDs in order and throws on the first one missing.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityAddressSettingsCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAddressChoseC;

  private ActivityAddressSettingsCBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvAddressChoseC) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvAddressChoseC = rvAddressChoseC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSettingsCBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached. The caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSettingsCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.activity_address_settings_c, parent, false);
    // parent is used here, so it must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSettingsCBinding bind(@NonNull View rootView) {
    // On failure, missingId holds the field name of the first view not found.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rvAddressChoseC";
      RecyclerView rvAddressChoseC = rootView.findViewById(R.id.rv_address_chose_c);
      if (rvAddressChoseC == null) {
        break missingId;
      }

      return new ActivityAddressSettingsCBinding((LinearLayout) rootView, ivBack, rvAddressChoseC);
    }
    // The name reported is the field name: a missing rv_address_chose_c gives "Missing required
    // view with ID: rvAddressChoseC".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
