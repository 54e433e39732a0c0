/*
 * Holds typed references to the thirteen child views of the
 * activity_pressure_operation_certificate layout, so callers never look them up by id themselves.
 * Both inflate overloads build the view tree and pass its root to bind, and callers with an
 * existing tree can call bind directly. bind fetches each child in a fixed order and constructs
 * the object only when every lookup succeeds. Otherwise it throws NullPointerException naming the
 * first absent field. Every field is final and set once in the private constructor, so a binding
 * always points at the same views.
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

public final class ActivityPressureOperationCertificateBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ExtendLinearLayout, so the view under id_card must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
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
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ActivityPressureOperationCertificateBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPressureOperationCertificateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureOperationCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the layout's own root
    // rather than the parent. The parent still supplies layout params, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_pressure_operation_certificate, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent,
      // since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureOperationCertificateBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String name;
    // Example: if every view down to tv4 is found but tv_confirm is absent, name was last set to
    // tvConfirm. The break then skips the return and the lookup of tvValidPeriod, and the message
    // reads Missing required view with ID: tvConfirm.
    missingId: {
      name = "idCard";
      // findViewById searches rootView and its descendants, and the first view carrying this id is
      // the one bound.
      ExtendLinearLayout idCard = rootView.findViewById(R.id.id_card);
      if (idCard == null) {
        break missingId;
      }

      name = "ivIdBack";
      ImageView ivIdBack = rootView.findViewById(R.id.iv_id_back);
      if (ivIdBack == null) {
        break missingId;
      }

      name = "ivIdPositive";
      ImageView ivIdPositive = rootView.findViewById(R.id.iv_id_positive);
      if (ivIdPositive == null) {
        break missingId;
      }

      name = "linIconBack";
      LinearLayout linIconBack = rootView.findViewById(R.id.lin_icon_back);
      if (linIconBack == null) {
        break missingId;
      }

      name = "linIconPositive";
      LinearLayout linIconPositive = rootView.findViewById(R.id.lin_icon_positive);
      if (linIconPositive == null) {
        break missingId;
      }

      name = "reBack";
      RelativeLayout reBack = rootView.findViewById(R.id.re_back);
      if (reBack == null) {
        break missingId;
      }

      name = "rePositive";
      RelativeLayout rePositive = rootView.findViewById(R.id.re_positive);
      if (rePositive == null) {
        break missingId;
      }

      name = "reValidPeriod";
      RelativeLayout reValidPeriod = rootView.findViewById(R.id.re_valid_period);
      if (reValidPeriod == null) {
        break missingId;
      }

      name = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      name = "tv3";
      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      name = "tv4";
      TextView tv4 = rootView.findViewById(R.id.tv4);
      if (tv4 == null) {
        break missingId;
      }

      name = "tvConfirm";
      ExtendTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      name = "tvValidPeriod";
      TextView tvValidPeriod = rootView.findViewById(R.id.tv_valid_period);
      if (tvValidPeriod == null) {
        break missingId;
      }

      // All thirteen lookups returned non-null views to get here; the cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPressureOperationCertificateBinding((LinearLayout) rootView, idCard,
          ivIdBack, ivIdPositive, linIconBack, linIconPositive, reBack, rePositive, reValidPeriod,
          titleContainer, tv3, tv4, tvConfirm, tvValidPeriod);
    }
    // Reached only through a break, so name holds the field whose lookup failed. The message uses
    // the Java field name, such as tvValidPeriod, not the resource id tv_valid_period.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
