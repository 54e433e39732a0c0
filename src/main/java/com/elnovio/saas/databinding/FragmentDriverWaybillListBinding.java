/*
 * Binds the fragment_driver_waybill_list layout to eleven typed fields: four TextViews, an
 * ImageView, two LinearLayouts, a ProgressBar, a RelativeLayout, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads create the hierarchy and pass its root to bind, the
 * one place where views are resolved by ID. bind checks the views one by one in field order. It
 * then either builds the binding through the private constructor or throws a NullPointerException
 * naming the first missing field.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class FragmentDriverWaybillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodSourceTitle;

  @NonNull
  public final ImageView ivCloseNavigation;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final RelativeLayout rtlCurrentBill;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvMsgPoint;

  @NonNull
  public final TextView tvOpenNavigation;

  @NonNull
  public final TextView tvTask;

  /**
   * The constructor does no lookups of its own and relies on bind having checked each reference
   * for null.
   */
  private FragmentDriverWaybillListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodSourceTitle, @NonNull ImageView ivCloseNavigation,
      @NonNull LinearLayout llNavigation, @NonNull LinearLayout llRoot,
      @NonNull ProgressBar pbStatus, @NonNull RelativeLayout rtlCurrentBill,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvMsgPoint,
      @NonNull TextView tvOpenNavigation, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.goodSourceTitle = goodSourceTitle;
    this.ivCloseNavigation = ivCloseNavigation;
    this.llNavigation = llNavigation;
    this.llRoot = llRoot;
    this.pbStatus = pbStatus;
    this.rtlCurrentBill = rtlCurrentBill;
    this.rv = rv;
    this.srl = srl;
    this.tvMsgPoint = tvMsgPoint;
    this.tvOpenNavigation = tvOpenNavigation;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverWaybillListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root cannot be turned into LayoutParams, and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverWaybillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create matching LayoutParams. Attaching is done by
    // the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_driver_waybill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverWaybillListBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    missingId: {
      missingId = "goodSourceTitle";
      TextView goodSourceTitle = rootView.findViewById(R.id.good_source_title);
      if (goodSourceTitle == null) {
        break missingId;
      }

      missingId = "ivCloseNavigation";
      ImageView ivCloseNavigation = rootView.findViewById(R.id.iv_close_navigation);
      if (ivCloseNavigation == null) {
        break missingId;
      }

      missingId = "llNavigation";
      LinearLayout llNavigation = rootView.findViewById(R.id.ll_navigation);
      if (llNavigation == null) {
        break missingId;
      }

      missingId = "llRoot";
      // If the root itself carries the ll_root ID, findViewById returns the root, so llRoot and
      // getRoot() would be the same view.
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "pbStatus";
      ProgressBar pbStatus = rootView.findViewById(R.id.pb_status);
      if (pbStatus == null) {
        break missingId;
      }

      missingId = "rtlCurrentBill";
      RelativeLayout rtlCurrentBill = rootView.findViewById(R.id.rtl_current_bill);
      if (rtlCurrentBill == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      missingId = "srl";
      SwipeRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      missingId = "tvMsgPoint";
      TextView tvMsgPoint = rootView.findViewById(R.id.tv_msg_point);
      if (tvMsgPoint == null) {
        break missingId;
      }

      missingId = "tvOpenNavigation";
      TextView tvOpenNavigation = rootView.findViewById(R.id.tv_open_navigation);
      if (tvOpenNavigation == null) {
        break missingId;
      }

      missingId = "tvTask";
      TextView tvTask = rootView.findViewById(R.id.tv_task);
      if (tvTask == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters. The four TextViews and two
      // LinearLayouts would still compile if swapped, so this order must be kept.
      return new FragmentDriverWaybillListBinding((LinearLayout) rootView, goodSourceTitle,
          ivCloseNavigation, llNavigation, llRoot, pbStatus, rtlCurrentBill, rv, srl, tvMsgPoint,
          tvOpenNavigation, tvTask);
    }
    // With a layout missing only tv_task, all ten earlier lookups succeed and the message ends in
    // tvTask.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
