/*
 * Gives typed access to the thirteen child views of the activity_driver_liscense resource. These
 * include two ImageViews, three RelativeLayouts, an ExtendLinearLayout and an ExtendTextView from
 * the support.background.extension package. The inflate overloads build the tree and pass its root
 * to bind, which resolves each ID in field order and throws NullPointerException naming the first
 * that yields null. Otherwise it passes every view, with the root cast to LinearLayout, to the
 * private constructor, so all public fields are non-null.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendLinearLayout;
import support.background.extension.ExtendTextView;

public final class ActivityDriverLiscenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendLinearLayout idCard;

  @NonNull
  public final ImageView ivIdBack;

  @NonNull
  public final ImageView ivIdPositive;

  @NonNull
  public final LinearLayout linIconBack;

  @NonNull
  public final LinearLayout linIconPositive;

  @NonNull
  public final RelativeLayout reBack;

  @NonNull
  public final RelativeLayout rePositive;

  @NonNull
  public final RelativeLayout reValidPeriod;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ExtendTextView tvConfirm;

  @NonNull
  public final TextView tvValidPeriod;

  /**
   * Private and called only from bind, after every argument has been checked against null.
   */
  private ActivityDriverLiscenseBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendLinearLayout idCard, @NonNull ImageView ivIdBack,
      @NonNull ImageView ivIdPositive, @NonNull LinearLayout linIconBack,
      @NonNull LinearLayout linIconPositive, @NonNull RelativeLayout reBack,
      @NonNull RelativeLayout rePositive, @NonNull RelativeLayout reValidPeriod,
      @NonNull LinearLayout titleContainer, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull ExtendTextView tvConfirm, @NonNull TextView tvValidPeriod) {
    this.rootView = rootView;
    this.idCard = idCard;
    this.ivIdBack = ivIdBack;
    this.ivIdPositive = ivIdPositive;
    this.linIconBack = linIconBack;
    this.linIconPositive = linIconPositive;
    this.reBack = reBack;
    this.rePositive = rePositive;
    this.reValidPeriod = reValidPeriod;
    this.titleContainer = titleContainer;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvConfirm = tvConfirm;
    this.tvValidPeriod = tvValidPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverLiscenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverLiscenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only determines the root's layout
    // params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_driver_liscense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverLiscenseBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup reports it.
    String missingId;
    // Lookup order decides which name is reported: if both R.id.re_back and R.id.tv_confirm are
    // absent, the break happens at "reBack" and tv_confirm is never looked up.
    missingId: {
      missingId = "idCard";
      // The generic findViewById casts on assignment, so a view under id_card that is not an
      // ExtendLinearLayout throws ClassCastException rather than producing the missing-view
      // message.
      ExtendLinearLayout idCard = rootView.findViewById(R.id.id_card);
      if (idCard == null) {
        break missingId;
      }

      missingId = "ivIdBack";
      ImageView ivIdBack = rootView.findViewById(R.id.iv_id_back);
      if (ivIdBack == null) {
        break missingId;
      }

      missingId = "ivIdPositive";
      ImageView ivIdPositive = rootView.findViewById(R.id.iv_id_positive);
      if (ivIdPositive == null) {
        break missingId;
      }

      missingId = "linIconBack";
      LinearLayout linIconBack = rootView.findViewById(R.id.lin_icon_back);
      if (linIconBack == null) {
        break missingId;
      }

      missingId = "linIconPositive";
      LinearLayout linIconPositive = rootView.findViewById(R.id.lin_icon_positive);
      if (linIconPositive == null) {
        break missingId;
      }

      missingId = "reBack";
      RelativeLayout reBack = rootView.findViewById(R.id.re_back);
      if (reBack == null) {
        break missingId;
      }

      missingId = "rePositive";
      RelativeLayout rePositive = rootView.findViewById(R.id.re_positive);
      if (rePositive == null) {
        break missingId;
      }

      missingId = "reValidPeriod";
      RelativeLayout reValidPeriod = rootView.findViewById(R.id.re_valid_period);
      if (reValidPeriod == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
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

      missingId = "tvConfirm";
      // The field type is ExtendTextView rather than a plain TextView, so the view at this ID must
      // be of that class for the assignment to succeed.
      ExtendTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvValidPeriod";
      // This resource ID is written in camelCase, unlike the others, yet the message still uses
      // the field name, so a miss reports "tvValidPeriod".
      TextView tvValidPeriod = rootView.findViewById(R.id.tvValidPeriod);
      if (tvValidPeriod == null) {
        break missingId;
      }

      // Fourteen constructor arguments are passed in declaration order; the root cast requires a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityDriverLiscenseBinding((LinearLayout) rootView, idCard, ivIdBack,
          ivIdPositive, linIconBack, linIconPositive, reBack, rePositive, reValidPeriod,
          titleContainer, tv3, tv4, tvConfirm, tvValidPeriod);
    }
    // Reached only by a break, so missingId holds the name assigned just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
