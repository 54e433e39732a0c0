/*
 * Wraps the item_address_set_country layout under a LinearLayout root, with two TextViews found by
 * id. inflate builds the tree and calls bind, which returns an instance only when both views
 * exist.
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

public final class ItemAddressSetCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddrSelected;

  @NonNull
  public final TextView tvCountry;

  private ItemAddressSetCountryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddrSelected, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.tvAddrSelected = tvAddrSelected;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressSetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressSetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_set_country, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSetCountryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // If both ids are missing, the message names tvAddrSelected, because it is checked first and
      // the block exits at the first null.
      missingId = "tvAddrSelected";
      TextView tvAddrSelected = (TextView) rootView.findViewById(R.id.tv_addr_selected);
      if (tvAddrSelected == null) {
        break missingId;
      }

      missingId = "tvCountry";
      TextView tvCountry = (TextView) rootView.findViewById(R.id.tv_country);
      if (tvCountry == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemAddressSetCountryBinding((LinearLayout) rootView, tvAddrSelected, tvCountry);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
