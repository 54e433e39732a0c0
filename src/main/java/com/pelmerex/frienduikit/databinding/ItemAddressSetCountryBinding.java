/*
 * Binds the item_address_set_country layout: inflate creates the tree and bind finds its two
 * TextViews by id, storing them with the LinearLayout root in final fields, or throws a
 * NullPointerException naming the first one missing.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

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
    // With no parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressSetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only lends layout params; addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_set_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSetCountryBinding bind(@NonNull View rootView) {
    // Before each lookup, record the field name to report if that view is missing.
    String missingId;
    // Checks run tvAddrSelected first, so if tv_addr_selected is absent tv_country is never looked
    // up and the message ends in tvAddrSelected.
    missingId: {
      missingId = "tvAddrSelected";
      TextView tvAddrSelected = rootView.findViewById(R.id.tv_addr_selected);
      if (tvAddrSelected == null) {
        break missingId;
      }

      missingId = "tvCountry";
      TextView tvCountry = rootView.findViewById(R.id.tv_country);
      if (tvCountry == null) {
        break missingId;
      }

      // Any root other than a LinearLayout throws ClassCastException here.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new ItemAddressSetCountryBinding(rootView2, tvAddrSelected, tvCountry);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
