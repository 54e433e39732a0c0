/*
 * Creates a typed holder for the item_check_history_layout layout with ten child views. inflate
 * builds the tree from the resource and always finishes through bind. bind searches the root for
 * each ID in a fixed order and stops at the first missing one, reporting its field name in a
 * NullPointerException. Only when all ten are present does it construct the holder around the
 * LinearLayout root. Most children are text views; reProcessTime and rlBean are layout containers.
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
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

import support.background.extension.ExtendRelativeLayout;

public final class ItemCheckHistoryLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView checkLong;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView guaNum;

  @NonNull
  public final TextView processTime;

  /**
   * Unlike its neighbours, reProcessTime holds a RelativeLayout container rather than a text view.
   */
  @NonNull
  public final RelativeLayout reProcessTime;

  @NonNull
  public final ExtendRelativeLayout rlBean;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  private ItemCheckHistoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView carNum,
      @NonNull TextView checkLong, @NonNull TextView endTime, @NonNull TextView guaNum,
      @NonNull TextView processTime, @NonNull RelativeLayout reProcessTime,
      @NonNull ExtendRelativeLayout rlBean, @NonNull TextView startTime, @NonNull TextView tvDay,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.carNum = carNum;
    this.checkLong = checkLong;
    this.endTime = endTime;
    this.guaNum = guaNum;
    this.processTime = processTime;
    this.reProcessTime = reProcessTime;
    this.rlBean = rlBean;
    this.startTime = startTime;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives the same result as attaching
    // directly. It requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_check_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckHistoryLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    missingId: {
      // Ten lookups follow, from car_num to tv_month. If car_num alone is absent, the message
      // names carNum and none of the other nine IDs is searched.
      id = R.id.car_num;
      missingName = "carNum";
      TextView carNum = rootView.findViewById(id);
      if (carNum == null) {
        break missingId;
      }

      id = R.id.check_long;
      missingName = "checkLong";
      TextView checkLong = rootView.findViewById(id);
      if (checkLong == null) {
        break missingId;
      }

      id = R.id.end_time;
      missingName = "endTime";
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.gua_num;
      missingName = "guaNum";
      TextView guaNum = rootView.findViewById(id);
      if (guaNum == null) {
        break missingId;
      }

      id = R.id.process_time;
      missingName = "processTime";
      TextView processTime = rootView.findViewById(id);
      if (processTime == null) {
        break missingId;
      }

      // This ID must resolve to a RelativeLayout; the generic findViewById return is assigned to
      // that type.
      id = R.id.re_process_time;
      missingName = "reProcessTime";
      RelativeLayout reProcessTime = rootView.findViewById(id);
      if (reProcessTime == null) {
        break missingId;
      }

      id = R.id.rl_bean;
      missingName = "rlBean";
      // Looked up as ExtendRelativeLayout, a class from the support.background.extension package.
      ExtendRelativeLayout rlBean = rootView.findViewById(id);
      if (rlBean == null) {
        break missingId;
      }

      id = R.id.start_time;
      missingName = "startTime";
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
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

      // The constructor receives the views in the same order as the field declarations. The root
      // must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemCheckHistoryLayoutBinding((LinearLayout) rootView, carNum, checkLong, endTime,
          guaNum, processTime, reProcessTime, rlBean, startTime, tvDay, tvMonth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
