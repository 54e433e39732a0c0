/*
 * Binds item_vecheck_result: a LinearLayout root with seven children, including a
 * VecheckMultiImageView2 from the app's vehiclecheck package and an ExtendLinearLayout. inflate
 * always ends in bind. bind finds each child under the root passed in, throws at the first one
 * missing, and otherwise builds the binding through the private constructor. Because every field
 * is final and filled only in that constructor, a binding always refers to one tree.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;
import com.elnovio.saas.saasui.vehiclecheck.VecheckMultiImageView2;

import support.background.extension.ExtendLinearLayout;

public final class ItemVecheckResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImgs;

  /**
   * Declared with the app's own view class. The view with ID miv_vecheck must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final VecheckMultiImageView2 mivVecheck;

  @NonNull
  public final LinearLayout reRemark;

  @NonNull
  public final TextView remark;

  @NonNull
  public final ExtendLinearLayout rlBean;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes the root plus the seven children, in the same order bind looks them up.
   */
  private ItemVecheckResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llImgs,
      @NonNull VecheckMultiImageView2 mivVecheck, @NonNull LinearLayout reRemark,
      @NonNull TextView remark, @NonNull ExtendLinearLayout rlBean, @NonNull TextView title,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llImgs = llImgs;
    this.mivVecheck = mivVecheck;
    this.reRemark = reRemark;
    this.remark = remark;
    this.rlBean = rlBean;
    this.title = title;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVecheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVecheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the new view instead of the parent; the
    // optional addView then attaches it. Callers that pass true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_vecheck_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVecheckResultBinding bind(@NonNull View rootView) {
    String missingId;
    // Only one name is ever reported. The block exits at the first null, so later IDs are not
    // searched.
    missingId: {
      missingId = "llImgs";
      LinearLayout llImgs = rootView.findViewById(R.id.ll_imgs);
      if (llImgs == null) {
        break missingId;
      }

      missingId = "mivVecheck";
      // The generic lookup casts to VecheckMultiImageView2 on assignment. A different view class
      // with this ID throws ClassCastException, not the NullPointerException below.
      VecheckMultiImageView2 mivVecheck = rootView.findViewById(R.id.miv_vecheck);
      if (mivVecheck == null) {
        break missingId;
      }

      missingId = "reRemark";
      LinearLayout reRemark = rootView.findViewById(R.id.re_remark);
      if (reRemark == null) {
        break missingId;
      }

      missingId = "remark";
      TextView remark = rootView.findViewById(R.id.remark);
      if (remark == null) {
        break missingId;
      }

      missingId = "rlBean";
      ExtendLinearLayout rlBean = rootView.findViewById(R.id.rl_bean);
      if (rlBean == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast expects bind to have received this layout's LinearLayout root.
      return new ItemVecheckResultBinding((LinearLayout) rootView, llImgs, mivVecheck, reRemark,
          remark, rlBean, title, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
