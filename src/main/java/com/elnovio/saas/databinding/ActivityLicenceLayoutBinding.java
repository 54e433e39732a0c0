/*
 * Holds the views of the activity_licence_layout layout: two text views, an ExtendLinearLayout, a
 * RecyclerView and the title container, under a LinearLayout root. bind resolves the five ids in
 * order and either returns a fully populated binding or throws NullPointerException naming the
 * first absent field. The inflate overloads only create the tree and pass it on to bind.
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

import support.background.extension.ExtendLinearLayout;

public final class ActivityLicenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealTime;

  @NonNull
  public final ExtendLinearLayout lin;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvLicenseName;

  private ActivityLicenceLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dealTime,
      @NonNull ExtendLinearLayout lin, @NonNull RecyclerView rv,
      @NonNull LinearLayout titleContainer, @NonNull TextView tvLicenseName) {
    this.rootView = rootView;
    this.dealTime = dealTime;
    this.lin = lin;
    this.rv = rv;
    this.titleContainer = titleContainer;
    this.tvLicenseName = tvLicenseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root gets that parent's layout params but is not added to it
    // unless attachToParent is true; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_licence_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicenceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "dealTime";
      // This lookup uses the resource id named dealTime, which differs from the deal_time id bound
      // in the id-card layout, so this layout must declare the id spelled as here.
      TextView dealTime = rootView.findViewById(R.id.dealTime);
      if (dealTime == null) {
        break missingId;
      }

      missingId = "lin";
      ExtendLinearLayout lin = rootView.findViewById(R.id.lin);
      if (lin == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tvLicenseName";
      TextView tvLicenseName = rootView.findViewById(R.id.tv_license_name);
      if (tvLicenseName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a LinearLayout root.
      return new ActivityLicenceLayoutBinding((LinearLayout) rootView, dealTime, lin, rv,
          titleContainer, tvLicenseName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
