/*
 * Binds the activity_address_settings layout to non-null references for ivBack and the
 * RecyclerView rvAddressChose, with a LinearLayout root. inflate builds the view tree, and bind
 * then resolves the two IDs in order, creating the object only when both are found.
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

public final class ActivityAddressSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAddressChose;

  private ActivityAddressSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvAddressChose) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvAddressChose = rvAddressChose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the inflated root. parent, if given, only
    // supplies layout params, and attaching happens on the next step.
    View root = inflater.inflate(R.layout.activity_address_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSettingsBinding bind(@NonNull View rootView) {
    // On failure, missingId holds the field name of the first view not found.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rvAddressChose";
      RecyclerView rvAddressChose = rootView.findViewById(R.id.rv_address_chose);
      if (rvAddressChose == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the bound view to be a
      // LinearLayout.
      return new ActivityAddressSettingsBinding((LinearLayout) rootView, ivBack, rvAddressChose);
    }
    // For example, a tree with iv_back but no rv_address_chose ends here with missingId
    // "rvAddressChose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
