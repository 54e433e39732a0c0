/*
 * Binds the header_addr_set layout: inflate builds the tree and bind finds its two child views by
 * id, storing them with the LinearLayout root in final fields, or throws a NullPointerException
 * naming the first one missing.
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

public final class HeaderAddrSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLocationAddr;

  @NonNull
  public final TextView tvLocationAddr;

  private HeaderAddrSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocationAddr, @NonNull TextView tvLocationAddr) {
    this.rootView = rootView;
    this.llLocationAddr = llLocationAddr;
    this.tvLocationAddr = tvLocationAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddrSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddrSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only supplies layout params; addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_addr_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddrSetBinding bind(@NonNull View rootView) {
    // Before each lookup, record the field name to report if that view is missing.
    String missingId;
    // A missing view breaks to the throw; if ll_location_addr is absent, tv_location_addr is never
    // looked up and the message ends in llLocationAddr.
    missingId: {
      missingId = "llLocationAddr";
      LinearLayout llLocationAddr = rootView.findViewById(R.id.ll_location_addr);
      if (llLocationAddr == null) {
        break missingId;
      }

      missingId = "tvLocationAddr";
      TextView tvLocationAddr = rootView.findViewById(R.id.tv_location_addr);
      if (tvLocationAddr == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      LinearLayout rootView2 = (LinearLayout) rootView;

      return new HeaderAddrSetBinding(rootView2, llLocationAddr, tvLocationAddr);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
