/*
 * Binds the fragment_gua_qualification_layout layout to twelve views, eight TextViews and four
 * RecyclerViews, below a LinearLayout root. inflate loads the layout without attaching it,
 * optionally adds it to the parent, then calls bind, which resolves each ID in declaration order
 * and builds the binding only if none is missing. The failing field's name is reported in a
 * NullPointerException, so a layout edit that drops or renames an ID shows up as soon as bind
 * runs.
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

public final class FragmentGuaQualificationLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView carType;

  @NonNull
  public final RecyclerView cldlyszRv;

  @NonNull
  public final RecyclerView clxszRv;

  @NonNull
  public final RecyclerView guanRv;

  /**
   * Resolved from the ID rv; findViewById returns the first match in the tree, so if a second view
   * with that ID exists elsewhere in the layout, it would not be the one bound.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView scrappingPeriodOfDrivingLicense;

  @NonNull
  public final TextView scrappingPeriodOfTransportationCertificate;

  @NonNull
  public final TextView tankValidity;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView validityPeriodOfDrivingLicense;

  private FragmentGuaQualificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carNum, @NonNull TextView carType, @NonNull RecyclerView cldlyszRv,
      @NonNull RecyclerView clxszRv, @NonNull RecyclerView guanRv, @NonNull RecyclerView rv,
      @NonNull TextView scrappingPeriodOfDrivingLicense,
      @NonNull TextView scrappingPeriodOfTransportationCertificate, @NonNull TextView tankValidity,
      @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView validityPeriodOfDrivingLicense) {
    this.rootView = rootView;
    this.carNum = carNum;
    this.carType = carType;
    this.cldlyszRv = cldlyszRv;
    this.clxszRv = clxszRv;
    this.guanRv = guanRv;
    this.rv = rv;
    this.scrappingPeriodOfDrivingLicense = scrappingPeriodOfDrivingLicense;
    this.scrappingPeriodOfTransportationCertificate = scrappingPeriodOfTransportationCertificate;
    this.tankValidity = tankValidity;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.validityPeriodOfDrivingLicense = validityPeriodOfDrivingLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuaQualificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuaQualificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself rather than the
    // parent; the parent, if given, only supplies layout parameters. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_gua_qualification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuaQualificationLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Every lookup stores its field name before searching, and a null result breaks straight to
    // the throw; for example, if car_type is missing, missingId is still carType and no later IDs
    // are checked.
    missingId: {
      missingId = "carNum";
      TextView carNum = rootView.findViewById(R.id.car_num);
      if (carNum == null) {
        break missingId;
      }

      missingId = "carType";
      TextView carType = rootView.findViewById(R.id.car_type);
      if (carType == null) {
        break missingId;
      }

      missingId = "cldlyszRv";
      RecyclerView cldlyszRv = rootView.findViewById(R.id.cldlysz_rv);
      if (cldlyszRv == null) {
        break missingId;
      }

      missingId = "clxszRv";
      RecyclerView clxszRv = rootView.findViewById(R.id.clxsz_rv);
      if (clxszRv == null) {
        break missingId;
      }

      missingId = "guanRv";
      RecyclerView guanRv = rootView.findViewById(R.id.guan_rv);
      if (guanRv == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "scrappingPeriodOfDrivingLicense";
      TextView scrappingPeriodOfDrivingLicense =
          rootView.findViewById(R.id.scrapping_period_of_driving_license);
      if (scrappingPeriodOfDrivingLicense == null) {
        break missingId;
      }

      missingId = "scrappingPeriodOfTransportationCertificate";
      TextView scrappingPeriodOfTransportationCertificate =
          rootView.findViewById(R.id.scrapping_period_of_transportation_certificate);
      if (scrappingPeriodOfTransportationCertificate == null) {
        break missingId;
      }

      missingId = "tankValidity";
      TextView tankValidity = rootView.findViewById(R.id.tank_validity);
      if (tankValidity == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "validityPeriodOfDrivingLicense";
      TextView validityPeriodOfDrivingLicense =
          rootView.findViewById(R.id.validity_period_of_driving_license);
      if (validityPeriodOfDrivingLicense == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the argument order must match the constructor's
      // parameter order, because several arguments share a type and a swap would still compile.
      return new FragmentGuaQualificationLayoutBinding((LinearLayout) rootView, carNum, carType,
          cldlyszRv, clxszRv, guanRv, rv, scrappingPeriodOfDrivingLicense,
          scrappingPeriodOfTransportationCertificate, tankValidity, tv1, tv2,
          validityPeriodOfDrivingLicense);
    }
    // Fires for the first missing view only, with a message such as Missing required view with ID:
    // tankValidity.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
