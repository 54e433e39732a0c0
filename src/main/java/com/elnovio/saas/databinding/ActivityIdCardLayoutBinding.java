/*
 * Binds the activity_id_card_layout layout, whose root is a NestedScrollView, to eight typed child
 * fields. These are text views for cardNum, dealTime and name, two ExtendImageView views fIdcard
 * and zIdcard, a RelativeLayout, an ExtendLinearLayout and the title container. Callers either
 * inflate or pass an existing root to bind, which looks each child up by id and builds the binding
 * only after all eight are found. The views belong to the view hierarchy, and the binding only
 * keeps references to them.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendImageView;
import support.background.extension.ExtendLinearLayout;

public final class ActivityIdCardLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final TextView dealTime;

  @NonNull
  public final ExtendImageView fIdcard;

  @NonNull
  public final RelativeLayout idCard;

  @NonNull
  public final ExtendLinearLayout linZ;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ExtendImageView zIdcard;

  private ActivityIdCardLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cardNum, @NonNull TextView dealTime, @NonNull ExtendImageView fIdcard,
      @NonNull RelativeLayout idCard, @NonNull ExtendLinearLayout linZ, @NonNull TextView name,
      @NonNull LinearLayout titleContainer, @NonNull ExtendImageView zIdcard) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.dealTime = dealTime;
    this.fIdcard = fIdcard;
    this.idCard = idCard;
    this.linZ = linZ;
    this.name = name;
    this.titleContainer = titleContainer;
    this.zIdcard = zIdcard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_id_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      // Lookups run in field order, and the block is left at the first miss; a layout lacking both
      // f_idcard and name therefore reports only fIdcard.
      missingId = "cardNum";
      TextView cardNum = rootView.findViewById(R.id.card_num);
      if (cardNum == null) {
        break missingId;
      }

      missingId = "dealTime";
      TextView dealTime = rootView.findViewById(R.id.deal_time);
      if (dealTime == null) {
        break missingId;
      }

      missingId = "fIdcard";
      ExtendImageView fIdcard = rootView.findViewById(R.id.f_idcard);
      if (fIdcard == null) {
        break missingId;
      }

      missingId = "idCard";
      RelativeLayout idCard = rootView.findViewById(R.id.id_card);
      if (idCard == null) {
        break missingId;
      }

      missingId = "linZ";
      ExtendLinearLayout linZ = rootView.findViewById(R.id.lin_z);
      if (linZ == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "zIdcard";
      ExtendImageView zIdcard = rootView.findViewById(R.id.z_idcard);
      if (zIdcard == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a NestedScrollView throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new ActivityIdCardLayoutBinding((NestedScrollView) rootView, cardNum, dealTime,
          fIdcard, idCard, linZ, name, titleContainer, zIdcard);
    }
    // Only reached through a break, so missingId always holds the name of a field whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
