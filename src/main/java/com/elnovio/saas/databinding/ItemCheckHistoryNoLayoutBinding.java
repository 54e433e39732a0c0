/*
 * Maps the item_check_history_no_layout layout onto a holder of eight child views plus the
 * LinearLayout root. The inflate overloads turn the resource into views and pass the root to bind.
 * bind resolves the children by ID, one after another, and throws a NullPointerException naming
 * the first that is absent. Because of this, a returned holder never has a null field. Several IDs
 * (car_num, gua_num, rl_bean, tv_day, tv_month) also appear in the history layout binding.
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

public final class ItemCheckHistoryNoLayoutBinding implements ViewBinding {
  /**
   * Private root, available through getRoot and cast to LinearLayout in bind.
   */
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
   * The only container among the children; the rest are text views.
   */
  @NonNull
  public final ExtendRelativeLayout rlBean;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  private ItemCheckHistoryNoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carNum, @NonNull TextView checkStatus, @NonNull TextView checkTime,
      @NonNull TextView guaNum, @NonNull TextView noCount, @NonNull ExtendRelativeLayout rlBean,
      @NonNull TextView tvDay, @NonNull TextView tvMonth) {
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
  public static ItemCheckHistoryNoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckHistoryNoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only on request. A null parent with attachToParent true makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_check_history_no_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckHistoryNoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      // The order of lookups fixes which name is reported. If both check_time and no_count are
      // missing, the message names checkTime.
      id = R.id.car_num;
      missingName = "carNum";
      TextView carNum = rootView.findViewById(id);
      if (carNum == null) {
        break missingId;
      }

      id = R.id.check_status;
      missingName = "checkStatus";
      TextView checkStatus = rootView.findViewById(id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.check_time;
      missingName = "checkTime";
      TextView checkTime = rootView.findViewById(id);
      if (checkTime == null) {
        break missingId;
      }

      id = R.id.gua_num;
      missingName = "guaNum";
      TextView guaNum = rootView.findViewById(id);
      if (guaNum == null) {
        break missingId;
      }

      id = R.id.no_count;
      missingName = "noCount";
      TextView noCount = rootView.findViewById(id);
      if (noCount == null) {
        break missingId;
      }

      // The view found under rl_bean must be an ExtendRelativeLayout for this assignment.
      id = R.id.rl_bean;
      missingName = "rlBean";
      ExtendRelativeLayout rlBean = rootView.findViewById(id);
      if (rlBean == null) {
        break missingId;
      }

      id = R.id.tv_day;
      missingName = "tvDay";
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      missingName = "tvMonth";
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // Runs only after all eight children were found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemCheckHistoryNoLayoutBinding((LinearLayout) rootView, carNum, checkStatus,
          checkTime, guaNum, noCount, rlBean, tvDay, tvMonth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
