/*
 * Binds a nine-child answer row under a LinearLayout root and exposes TextViews, ImageViews and an
 * ExtendRelativeLayout as final fields. inflate loads the layout and passes its root to bind, and
 * bind can also be called directly on a view that is already inflated. bind resolves each id in
 * field order inside a labeled block. A null result jumps to a single throw whose message names
 * that field, so no partly filled binding is ever built.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendRelativeLayout;

public final class ItemMyAnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView firstTime;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView productName;

  /**
   * Typed as ExtendRelativeLayout, so the view with id rl_bean must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExtendRelativeLayout rlBean;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  private ItemMyAnswerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView endTime,
      @NonNull TextView firstTime, @NonNull ImageView iconRight, @NonNull ImageView ivStatus,
      @NonNull TextView num, @NonNull TextView productName, @NonNull ExtendRelativeLayout rlBean,
      @NonNull TextView tvDay, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.firstTime = firstTime;
    this.iconRight = iconRight;
    this.ivStatus = ivStatus;
    this.num = num;
    this.productName = productName;
    this.rlBean = rlBean;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when asked; with attachToParent true
    // and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_my_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAnswerLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one goes into the exception.
    String missingId;
    // Each failed check breaks to the throw with missingId still holding the name set just before
    // it; the first assignment is inside the block, so missingId is definitely assigned on every
    // path that reaches the throw.
    missingId: {
      missingId = "endTime";
      TextView endTime = rootView.findViewById(R.id.end_time);
      if (endTime == null) {
        break missingId;
      }

      missingId = "firstTime";
      TextView firstTime = rootView.findViewById(R.id.first_time);
      if (firstTime == null) {
        break missingId;
      }

      missingId = "iconRight";
      ImageView iconRight = rootView.findViewById(R.id.icon_right);
      if (iconRight == null) {
        break missingId;
      }

      missingId = "ivStatus";
      ImageView ivStatus = rootView.findViewById(R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      missingId = "num";
      TextView num = rootView.findViewById(R.id.num);
      if (num == null) {
        break missingId;
      }

      missingId = "productName";
      TextView productName = rootView.findViewById(R.id.product_name);
      if (productName == null) {
        break missingId;
      }

      missingId = "rlBean";
      ExtendRelativeLayout rlBean = rootView.findViewById(R.id.rl_bean);
      if (rlBean == null) {
        break missingId;
      }

      missingId = "tvDay";
      TextView tvDay = rootView.findViewById(R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      // Checked last: if tv_month alone is absent, all eight earlier lookups succeed and the
      // message ends "tvMonth".
      missingId = "tvMonth";
      TextView tvMonth = rootView.findViewById(R.id.tv_month);
      if (tvMonth == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share a
      // type, so swapping two of them would still compile but put views in the wrong fields.
      return new ItemMyAnswerLayoutBinding((LinearLayout) rootView, endTime, firstTime, iconRight,
          ivStatus, num, productName, rlBean, tvDay, tvMonth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
