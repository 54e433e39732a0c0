/*
 * Gives typed access to the views of the activity_my_qualifications layout, whose root must be a
 * LinearLayout holding text views, four RecyclerViews and a title container. The inflate methods
 * build the view tree and pass its top view to bind, and bind can also be called directly on a
 * tree created elsewhere. bind looks up each child by id in a fixed order. It either returns an
 * instance holding all of them or throws, naming the first view it could not find. The constructor
 * is private and called only from bind, so every public field of an instance refers to a view that
 * was found.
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

/**
 * All fields are final and set once, so an instance stays tied to the one view tree it was bound
 * to; a new tree needs a new call to bind.
 */
public final class ActivityMyQualificationsBinding implements ViewBinding {
  /**
   * The view handed to bind, which is never looked up by id, so it is the outermost view of the
   * bound tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idCardValidity;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final RecyclerView rv4;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView validityPeriodOfDriverLicense;

  @NonNull
  public final TextView validityPeriodOfEmploymentCertificate;

  @NonNull
  public final TextView validityPeriodOfPressureOperationCertificate;

  private ActivityMyQualificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idCardValidity, @NonNull TextView name, @NonNull TextView phone,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull RecyclerView rv3,
      @NonNull RecyclerView rv4, @NonNull LinearLayout titleContainer, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvIdNum, @NonNull TextView validityPeriodOfDriverLicense,
      @NonNull TextView validityPeriodOfEmploymentCertificate,
      @NonNull TextView validityPeriodOfPressureOperationCertificate) {
    this.rootView = rootView;
    this.idCardValidity = idCardValidity;
    this.name = name;
    this.phone = phone;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.titleContainer = titleContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvIdNum = tvIdNum;
    this.validityPeriodOfDriverLicense = validityPeriodOfDriverLicense;
    this.validityPeriodOfEmploymentCertificate = validityPeriodOfEmploymentCertificate;
    this.validityPeriodOfPressureOperationCertificate = validityPeriodOfPressureOperationCertificate;
  }

  /**
   * Returns the exact view given to bind; on the inflate paths that is the freshly inflated top
   * view of the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a
   * window or container itself.
   */
  @NonNull
  public static ActivityMyQualificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQualificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters for the root; attaching happens separately below, so the binding step is the same
    // either way.
    View root = inflater.inflate(R.layout.activity_my_qualifications, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQualificationsBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup for the error message.
    String missingId;
    // A failed lookup breaks out of this labelled block straight to the throw, and the return
    // inside it runs only when every lookup succeeds. For example, if name and phone are found but
    // rv1 is not, missingId is left as "rv1", the later views are never searched for, and the
    // message reads "Missing required view with ID: rv1".
    missingId: {
      missingId = "idCardValidity";
      // findViewById searches rootView and its descendants, and the result is cast on assignment.
      // A view with this id but of another type therefore fails with ClassCastException rather
      // than reaching the null check.
      TextView idCardValidity = rootView.findViewById(R.id.id_card_validity);
      if (idCardValidity == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "phone";
      TextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "rv1";
      RecyclerView rv1 = rootView.findViewById(R.id.rv1);
      if (rv1 == null) {
        break missingId;
      }

      missingId = "rv2";
      RecyclerView rv2 = rootView.findViewById(R.id.rv2);
      if (rv2 == null) {
        break missingId;
      }

      missingId = "rv3";
      RecyclerView rv3 = rootView.findViewById(R.id.rv3);
      if (rv3 == null) {
        break missingId;
      }

      missingId = "rv4";
      RecyclerView rv4 = rootView.findViewById(R.id.rv4);
      if (rv4 == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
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

      missingId = "tv3";
      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      missingId = "tv4";
      TextView tv4 = rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      missingId = "tv5";
      TextView tv5 = rootView.findViewById(R.id.tv5);
      if (tv5 == null) {
        break missingId;
      }

      missingId = "tvIdNum";
      TextView tvIdNum = rootView.findViewById(R.id.tv_id_num);
      if (tvIdNum == null) {
        break missingId;
      }

      missingId = "validityPeriodOfDriverLicense";
      TextView validityPeriodOfDriverLicense = rootView.findViewById(R.id.validity_period_of_driver_license);
      if (validityPeriodOfDriverLicense == null) {
        break missingId;
      }

      missingId = "validityPeriodOfEmploymentCertificate";
      TextView validityPeriodOfEmploymentCertificate = rootView.findViewById(R.id.validity_period_of_employment_certificate);
      if (validityPeriodOfEmploymentCertificate == null) {
        break missingId;
      }

      missingId = "validityPeriodOfPressureOperationCertificate";
      TextView validityPeriodOfPressureOperationCertificate = rootView.findViewById(R.id.validity_period_of_pressure_operation_certificate);
      if (validityPeriodOfPressureOperationCertificate == null) {
        break missingId;
      }

      // The cast needs the bound root itself to be a LinearLayout; a root of another type passes
      // every id check above and then fails here with ClassCastException.
      return new ActivityMyQualificationsBinding((LinearLayout) rootView, idCardValidity, name, phone,
          rv1, rv2, rv3, rv4, titleContainer, tv1, tv2, tv3, tv4, tv5, tvIdNum,
          validityPeriodOfDriverLicense, validityPeriodOfEmploymentCertificate,
          validityPeriodOfPressureOperationCertificate);
    }
    // Reached only through a break, so missingId holds the field name of the view whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
