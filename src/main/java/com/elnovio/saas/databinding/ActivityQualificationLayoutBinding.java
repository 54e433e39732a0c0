/*
 * Turns the activity_qualification_layout view tree into an object with one typed, final field per
 * child view, so callers reach the views without their own lookups. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up eight children in a fixed order and either
 * returns a fully populated instance or throws NullPointerException naming the first absent field.
 * Because bind is the only path to the private constructor, every public field is non-null once an
 * instance exists.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendRelativeLayout;

public final class ActivityQualificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendRelativeLayout driverLicense;

  @NonNull
  public final ExtendRelativeLayout idCard;

  @NonNull
  public final ExtendRelativeLayout idOperator;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ExtendRelativeLayout qualificationCertificate;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Stores each view exactly as given and checks nothing; bind has already rejected nulls before
   * it calls this.
   */
  private ActivityQualificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendRelativeLayout driverLicense, @NonNull ExtendRelativeLayout idCard,
      @NonNull ExtendRelativeLayout idOperator, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ExtendRelativeLayout qualificationCertificate,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.driverLicense = driverLicense;
    this.idCard = idCard;
    this.idOperator = idOperator;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.qualificationCertificate = qualificationCertificate;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters from the parent, while
    // false stops it from attaching the root, so attachment happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_qualification_layout, parent, false);
    // With attachToParent true the caller must supply a parent, since a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    // Every failed lookup breaks out of this labeled block to the throw after it, and only the
    // success path returns from inside, so code past the block runs only when a view is missing.
    missingId: {
      id = R.id.driver_license;
      missingId = "driverLicense";
      ExtendRelativeLayout driverLicense = rootView.findViewById(id);
      if (driverLicense == null) {
        break missingId;
      }

      id = R.id.id_card;
      missingId = "idCard";
      ExtendRelativeLayout idCard = rootView.findViewById(id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.id_operator;
      missingId = "idOperator";
      ExtendRelativeLayout idOperator = rootView.findViewById(id);
      if (idOperator == null) {
        break missingId;
      }

      id = R.id.iv1;
      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      missingId = "iv2";
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      missingId = "iv3";
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      missingId = "iv4";
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.qualification_certificate;
      missingId = "qualificationCertificate";
      ExtendRelativeLayout qualificationCertificate = rootView.findViewById(id);
      if (qualificationCertificate == null) {
        break missingId;
      }

      id = R.id.title_container;
      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ActivityQualificationLayoutBinding((LinearLayout) rootView, driverLicense, idCard,
          idOperator, iv1, iv2, iv3, iv4, qualificationCertificate, titleContainer);
    }
    // missingId still holds the name set by the lookup that failed. Lookups follow the
    // alphabetical order of the field names, so if iv2 and iv4 were both absent the message would
    // read Missing required view with ID: iv2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
