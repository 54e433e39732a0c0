/*
 * Maps the fragment_car_qualification_layout layout to typed fields: seven text views and three
 * RecyclerViews. inflate builds the view hierarchy and hands its root to bind, which resolves all
 * ten views by ID before the private constructor stores them. The constructor can only be reached
 * from bind, so a constructed binding always holds non-null references in every field. getRoot
 * returns the same LinearLayout that was passed to bind.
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

public final class FragmentCarQualificationLayoutBinding implements ViewBinding {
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
  public final RecyclerView rv;

  @NonNull
  public final TextView scrappingPeriodOfDrivingLicense;

  @NonNull
  public final TextView scrappingPeriodOfTransportationCertificate;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView validityPeriodOfDrivingLicense;

  /**
   * The constructor only stores references and reads or changes no view state, so the fields show
   * whatever the layout currently holds.
   */
  private FragmentCarQualificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carNum, @NonNull TextView carType, @NonNull RecyclerView cldlyszRv,
      @NonNull RecyclerView clxszRv, @NonNull RecyclerView rv,
      @NonNull TextView scrappingPeriodOfDrivingLicense,
      @NonNull TextView scrappingPeriodOfTransportationCertificate, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView validityPeriodOfDrivingLicense) {
    this.rootView = rootView;
    this.carNum = carNum;
    this.carType = carType;
    this.cldlyszRv = cldlyszRv;
    this.clxszRv = clxszRv;
    this.rv = rv;
    this.scrappingPeriodOfDrivingLicense = scrappingPeriodOfDrivingLicense;
    this.scrappingPeriodOfTransportationCertificate = scrappingPeriodOfTransportationCertificate;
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
  public static FragmentCarQualificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarQualificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout parameters for the root. Attaching
    // happens afterwards and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_car_qualification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarQualificationLayoutBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // The ten lookups run in field order. A layout missing both car_type and tv2 reports only
    // carType, because the first break ends the search.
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

      // findViewById searches this root and its descendants, so R.id.rv resolves within this
      // layout even though other layouts also declare an rv.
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

      // Every reference is non-null at this point; the root cast throws ClassCastException if bind
      // was given a view that is not a LinearLayout.
      return new FragmentCarQualificationLayoutBinding((LinearLayout) rootView, carNum, carType,
          cldlyszRv, clxszRv, rv, scrappingPeriodOfDrivingLicense,
          scrappingPeriodOfTransportationCertificate, tv1, tv2, validityPeriodOfDrivingLicense);
    }
    // The message joins a fixed prefix with the field name. A missing
    // validity_period_of_driving_license, for example, is reported as
    // validityPeriodOfDrivingLicense, the camel-case field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
