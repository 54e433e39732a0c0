/*
 * Binds the largest row layout here: thirteen children under a LinearLayout root, namely an
 * ImageView, a plain View, a RelativeLayout and ten TextViews, each exposed as a final field. Both
 * inflate overloads end in bind, and bind can also be called directly on a view that is already
 * inflated. bind resolves the ids one after another in field order and stops at the first one that
 * is missing. It then throws a NullPointerException naming that field, so a binding exists only
 * when every child was found.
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

public final class ItemPoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView pickInfo;

  /**
   * A RelativeLayout container inside the row; the view with id rl_load must be a RelativeLayout
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlLoad;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLoss;

  @NonNull
  public final TextView tvLossDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumDesc;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTimePlan;

  /**
   * Private: bind is the only caller, so every instance has passed all thirteen lookups.
   */
  private ItemPoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull View lineView, @NonNull TextView pickInfo, @NonNull RelativeLayout rlLoad,
      @NonNull TextView tvAddress, @NonNull TextView tvLoss, @NonNull TextView tvLossDesc,
      @NonNull TextView tvNum, @NonNull TextView tvNumDesc, @NonNull TextView tvPlan,
      @NonNull TextView tvTime, @NonNull TextView tvTimeDesc, @NonNull TextView tvTimePlan) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.lineView = lineView;
    this.pickInfo = pickInfo;
    this.rlLoad = rlLoad;
    this.tvAddress = tvAddress;
    this.tvLoss = tvLoss;
    this.tvLossDesc = tvLossDesc;
    this.tvNum = tvNum;
    this.tvNumDesc = tvNumDesc;
    this.tvPlan = tvPlan;
    this.tvTime = tvTime;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTimePlan = tvTimePlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no attach and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoundBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one goes into the exception.
    String missingId;
    // A failed check breaks straight to the throw, so lookups after it never run and missingId
    // holds the name assigned just before the failure.
    missingId: {
      missingId = "ivPic";
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      missingId = "lineView";
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "pickInfo";
      TextView pickInfo = rootView.findViewById(R.id.pick_info);
      if (pickInfo == null) {
        break missingId;
      }

      missingId = "rlLoad";
      RelativeLayout rlLoad = rootView.findViewById(R.id.rl_load);
      if (rlLoad == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvLoss";
      TextView tvLoss = rootView.findViewById(R.id.tv_loss);
      if (tvLoss == null) {
        break missingId;
      }

      missingId = "tvLossDesc";
      TextView tvLossDesc = rootView.findViewById(R.id.tv_loss_desc);
      if (tvLossDesc == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      missingId = "tvNumDesc";
      TextView tvNumDesc = rootView.findViewById(R.id.tv_num_desc);
      if (tvNumDesc == null) {
        break missingId;
      }

      missingId = "tvPlan";
      TextView tvPlan = rootView.findViewById(R.id.tv_plan);
      if (tvPlan == null) {
        break missingId;
      }

      // Example: if tv_time is absent and the ten lookups before it succeed, missingId is
      // "tvTime", and tv_time_desc and tv_time_plan are never looked up.
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTimeDesc";
      TextView tvTimeDesc = rootView.findViewById(R.id.tv_time_desc);
      if (tvTimeDesc == null) {
        break missingId;
      }

      missingId = "tvTimePlan";
      TextView tvTimePlan = rootView.findViewById(R.id.tv_time_plan);
      if (tvTimePlan == null) {
        break missingId;
      }

      // Ten of the arguments are TextViews, so swapping two of them still compiles but puts views
      // in the wrong fields; keep the order matched to the constructor's parameters. The root must
      // be a LinearLayout or the cast throws ClassCastException.
      return new ItemPoundBinding((LinearLayout) rootView, ivPic, lineView, pickInfo, rlLoad,
          tvAddress, tvLoss, tvLossDesc, tvNum, tvNumDesc, tvPlan, tvTime, tvTimeDesc, tvTimePlan);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
