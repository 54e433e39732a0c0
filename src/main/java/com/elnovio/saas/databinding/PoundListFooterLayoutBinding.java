/*
 * Gives typed access to the pound_list_footer_layout views, a RecyclerView and a TextView under a
 * LinearLayout root. Callers inflate a new instance or bind an existing view. Either way, bind
 * makes sure both children exist before building the holder.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class PoundListFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddCarbill;

  private PoundListFooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvAddCarbill) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvAddCarbill = tvAddCarbill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoundListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoundListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation. Attaching happens by hand below,
    // which fails with a null parent.
    View root = inflater.inflate(R.layout.pound_list_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoundListFooterLayoutBinding bind(@NonNull View rootView) {
    // Field name of the first missing view, used in the error message.
    String missingId;
    // The lookups run in field order. A missing rv stops the search before tv_add_carbill is
    // tried, and the message names rv; otherwise, a missing tv_add_carbill names tvAddCarbill.
    missingId: {
      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "tvAddCarbill";
      TextView tvAddCarbill = rootView.findViewById(R.id.tv_add_carbill);
      if (tvAddCarbill == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout.
      return new PoundListFooterLayoutBinding((LinearLayout) rootView, rv, tvAddCarbill);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
