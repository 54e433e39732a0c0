/*
 * Gives typed access to the activity_driver_waybill resource: a LinearLayout at
 * R.id.drawer_layout_home and an included layout at R.id.main_layout, exposed as its own
 * DriverWaybillMainBinding. inflate builds the tree and calls bind, which looks up both IDs. It
 * binds the included layout's root through DriverWaybillMainBinding.bind before constructing this
 * binding.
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

public final class ActivityDriverWaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerLayoutHome;

  /**
   * Holds a nested binding rather than a view, created in bind from the view found at
   * R.id.main_layout.
   */
  @NonNull
  public final DriverWaybillMainBinding mainLayout;

  private ActivityDriverWaybillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayoutHome, @NonNull DriverWaybillMainBinding mainLayout) {
    this.rootView = rootView;
    this.drawerLayoutHome = drawerLayoutHome;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverWaybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driver_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverWaybillBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    missingId: {
      missingId = "drawerLayoutHome";
      LinearLayout drawerLayoutHome = rootView.findViewById(R.id.drawer_layout_home);
      if (drawerLayoutHome == null) {
        break missingId;
      }

      missingId = "mainLayout";
      // Fetched as a plain View because it only serves as the root handed to the nested binding; a
      // null here reports "mainLayout".
      View mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      DriverWaybillMainBinding binding_mainLayout = DriverWaybillMainBinding.bind(mainLayout);

      return new ActivityDriverWaybillBinding((LinearLayout) rootView, drawerLayoutHome,
          binding_mainLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
