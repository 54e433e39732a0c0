/*
 * Binds item_vecheck_history_err, a LinearLayout root holding seven TextViews and one
 * ExtendRelativeLayout named rlBean. Either inflate path ends in bind. bind fills locals one ID at
 * a time and gives up at the first null by breaking out of its labelled block. Several IDs here,
 * such as car_num and check_status, are also looked up by other bindings. Each lookup is scoped to
 * the root passed in, so reusing an ID does not mix up views between item layouts.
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

import support.background.extension.ExtendRelativeLayout;

public final class ItemVecheckHistoryErrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView checkStatus;

  @NonNull
  public final TextView checkTime;

  @NonNull
  public final TextView guaNum;

  @NonNull
  public final TextView noCount;

  /**
   * Typed as ExtendRelativeLayout, so the view with ID rl_bean must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ExtendRelativeLayout rlBean;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  private ItemVecheckHistoryErrBinding(@NonNull LinearLayout rootView, @NonNull TextView carNum,
      @NonNull TextView checkStatus, @NonNull TextView checkTime, @NonNull TextView guaNum,
      @NonNull TextView noCount, @NonNull ExtendRelativeLayout rlBean, @NonNull TextView tvDay,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.carNum = carNum;
    this.checkStatus = checkStatus;
    this.checkTime = checkTime;
    this.guaNum = guaNum;
    this.noCount = noCount;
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
  public static ItemVecheckHistoryErrBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVecheckHistoryErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view manually after inflating keeps root as the layout's top view in both cases.
    // A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.item_vecheck_history_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVecheckHistoryErrBinding bind(@NonNull View rootView) {
    String missingId;
    // The checks run in the field order carNum through tvMonth. A tree missing check_time and
    // tv_day reports only "checkTime".
    missingId: {
      missingId = "carNum";
      TextView carNum = rootView.findViewById(R.id.car_num);
      if (carNum == null) {
        break missingId;
      }

      missingId = "checkStatus";
      TextView checkStatus = rootView.findViewById(R.id.check_status);
      if (checkStatus == null) {
        break missingId;
      }

      missingId = "checkTime";
      TextView checkTime = rootView.findViewById(R.id.check_time);
      if (checkTime == null) {
        break missingId;
      }

      missingId = "guaNum";
      TextView guaNum = rootView.findViewById(R.id.gua_num);
      if (guaNum == null) {
        break missingId;
      }

      missingId = "noCount";
      TextView noCount = rootView.findViewById(R.id.no_count);
      if (noCount == null) {
        break missingId;
      }

      missingId = "rlBean";
      // findViewById searches the root and all its descendants, so rl_bean may be nested at any
      // depth under the LinearLayout.
      ExtendRelativeLayout rlBean = rootView.findViewById(R.id.rl_bean);
      if (rlBean == null) {
        break missingId;
      }

      missingId = "tvDay";
      TextView tvDay = rootView.findViewById(R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      missingId = "tvMonth";
      TextView tvMonth = rootView.findViewById(R.id.tv_month);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The root cast requires a
      // LinearLayout.
      return new ItemVecheckHistoryErrBinding((LinearLayout) rootView, carNum, checkStatus,
          checkTime, guaNum, noCount, rlBean, tvDay, tvMonth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
