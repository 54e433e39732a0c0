/*
 * Binds the activity_address_settings_p layout to non-null references for ivBack and the
 * RecyclerView rvAddressChoseP under a LinearLayout root. Whichever inflate overload is used, the
 * tree passes through bind, which yields a complete binding or throws.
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

public final class ActivityAddressSettingsPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAddressChoseP;

  private ActivityAddressSettingsPBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvAddressChoseP) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvAddressChoseP = rvAddressChoseP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSettingsPBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached anywhere
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSettingsPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the layout's own root for bind, while a non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.activity_address_settings_p, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSettingsPBinding bind(@NonNull View rootView) {
    // On failure, missingId holds the field name of the first view not found.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rvAddressChoseP";
      RecyclerView rvAddressChoseP = rootView.findViewById(R.id.rv_address_chose_p);
      if (rvAddressChoseP == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Another root type throws ClassCastException here.
      return new ActivityAddressSettingsPBinding((LinearLayout) rootView, ivBack, rvAddressChoseP);
    }
    // For example, if iv_back is absent the check stops at once and the message names "ivBack",
    // whatever the state of rv_address_chose_p.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
