/*
 * Binds item_vecheck_search_truck, a LinearLayout root holding one TextView, tvTruckNum. bind
 * either finds tv_truck_num and returns the binding, or throws a NullPointerException naming it.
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

public final class ItemVecheckSearchTruckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTruckNum;

  private ItemVecheckSearchTruckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTruckNum) {
    this.rootView = rootView;
    this.tvTruckNum = tvTruckNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVecheckSearchTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVecheckSearchTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever the value of attachToParent, the returned root is the inflated LinearLayout, not
    // the parent.
    View root = inflater.inflate(R.layout.item_vecheck_search_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVecheckSearchTruckBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single child, any failure message reads "Missing required view with ID: tvTruckNum".
    missingId: {
      missingId = "tvTruckNum";
      TextView tvTruckNum = rootView.findViewById(R.id.tv_truck_num);
      if (tvTruckNum == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root throws ClassCastException.
      return new ItemVecheckSearchTruckBinding((LinearLayout) rootView, tvTruckNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
