/*
 * Binds the activity_id_info layout, a LinearLayout root with sixteen required child views. These
 * include image views and their containers, three RelativeLayout rows, four numbered text views,
 * an ExtendTextView, an EditText and a text view for tvValidPeriod. Either inflate overload
 * produces the tree and delegates to bind, which searches the root for each id in field order and
 * builds the binding only if none is null. The constructor is private and all fields are final, so
 * every instance holds the full set and callers can use the fields without null checks.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityIdInfoBinding implements ViewBinding {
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
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ExtendTextView tvConfirm;

  /**
   * Typed as EditText, so this is the one field here whose text the user can change; reading it
   * gives whatever was typed.
   */
  @NonNull
  public final EditText tvIdCardNum;

  @NonNull
  public final TextView tvValidPeriod;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityIdInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendLinearLayout idCard, @NonNull ImageView ivIdBack,
      @NonNull ImageView ivIdPositive, @NonNull LinearLayout linIconBack,
      @NonNull LinearLayout linIconPositive, @NonNull RelativeLayout reBack,
      @NonNull RelativeLayout rePositive, @NonNull RelativeLayout reValidPeriod,
      @NonNull LinearLayout titleContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull ExtendTextView tvConfirm,
      @NonNull EditText tvIdCardNum, @NonNull TextView tvValidPeriod) {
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
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvConfirm = tvConfirm;
    this.tvIdCardNum = tvIdCardNum;
    this.tvValidPeriod = tvValidPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater so that inflate returns the layout's own
    // root, which bind needs; attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_id_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as a root inflated elsewhere;
   * findViewById also checks the root itself.
   */
  @NonNull
  public static ActivityIdInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      // Each step records the field name before searching. For example, a layout without
      // tv_id_card_num passes the first fourteen checks, breaks with missingId "tvIdCardNum" and
      // never looks up tv_valid_period.
      missingId = "idCard";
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

      missingId = "tvConfirm";
      ExtendTextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvIdCardNum";
      EditText tvIdCardNum = rootView.findViewById(R.id.tv_id_card_num);
      if (tvIdCardNum == null) {
        break missingId;
      }

      missingId = "tvValidPeriod";
      TextView tvValidPeriod = rootView.findViewById(R.id.tv_valid_period);
      if (tvValidPeriod == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Several neighbouring arguments
      // share a type, such as the four TextViews tv1 to tv4, so a swap would still compile but
      // would bind the wrong views.
      return new ActivityIdInfoBinding((LinearLayout) rootView, idCard, ivIdBack, ivIdPositive,
          linIconBack, linIconPositive, reBack, rePositive, reValidPeriod, titleContainer, tv1, tv2,
          tv3, tv4, tvConfirm, tvIdCardNum, tvValidPeriod);
    }
    // Throws NullPointerException with the field name appended, for example "Missing required view
    // with ID: reBack", rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
