/*
 * Binds the item_vecheck_history_all layout: a LinearLayout root with ten required children, most
 * of them TextViews, plus one RelativeLayout and two AppCompatTextViews. inflate builds the tree,
 * adds it to a parent if asked, and hands it to bind. bind looks up the ten IDs in order and
 * passes the results to the private constructor. No instance can exist with a missing child, so
 * callers may use every field without null checks.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ItemVecheckHistoryAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView checkLong;

  @NonNull
  public final TextView checkStatus;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView processTime;

  @NonNull
  public final RelativeLayout reProcessTime;

  @NonNull
  public final TextView startTime;

  /**
   * tvCheckEvent and tvError are declared as AppCompatTextView, so the layout must use that class
   * or a subclass for them. Otherwise the assignment in bind throws ClassCastException instead of
   * the NullPointerException used for absent views.
   */
  @NonNull
  public final AppCompatTextView tvCheckEvent;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters come in the same order as the lookups in bind, and each is stored in the field of
   * the same name.
   */
  private ItemVecheckHistoryAllBinding(@NonNull LinearLayout rootView, @NonNull TextView carNum,
      @NonNull TextView checkLong, @NonNull TextView checkStatus, @NonNull TextView endTime,
      @NonNull TextView processTime, @NonNull RelativeLayout reProcessTime,
      @NonNull TextView startTime, @NonNull AppCompatTextView tvCheckEvent,
      @NonNull AppCompatTextView tvError, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.carNum = carNum;
    this.checkLong = checkLong;
    this.checkStatus = checkStatus;
    this.endTime = endTime;
    this.processTime = processTime;
    this.reProcessTime = reProcessTime;
    this.startTime = startTime;
    this.tvCheckEvent = tvCheckEvent;
    this.tvError = tvError;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVecheckHistoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is not attached and has no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVecheckHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards gives the same placement
    // as attaching, but the returned root is always the inflated layout. Passing true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.item_vecheck_history_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVecheckHistoryAllBinding bind(@NonNull View rootView) {
    String missingId;
    // Only the first absent view is reported. If both check_long and tv_error are missing, the
    // loop stops at checkLong and tv_error is never searched.
    missingId: {
      missingId = "carNum";
      TextView carNum = rootView.findViewById(R.id.car_num);
      if (carNum == null) {
        break missingId;
      }

      missingId = "checkLong";
      TextView checkLong = rootView.findViewById(R.id.check_long);
      if (checkLong == null) {
        break missingId;
      }

      missingId = "checkStatus";
      TextView checkStatus = rootView.findViewById(R.id.check_status);
      if (checkStatus == null) {
        break missingId;
      }

      missingId = "endTime";
      TextView endTime = rootView.findViewById(R.id.end_time);
      if (endTime == null) {
        break missingId;
      }

      missingId = "processTime";
      TextView processTime = rootView.findViewById(R.id.process_time);
      if (processTime == null) {
        break missingId;
      }

      missingId = "reProcessTime";
      // findViewById is generic, so its result is cast to RelativeLayout when assigned. A view
      // with this ID of another class fails here with ClassCastException.
      RelativeLayout reProcessTime = rootView.findViewById(R.id.re_process_time);
      if (reProcessTime == null) {
        break missingId;
      }

      missingId = "startTime";
      TextView startTime = rootView.findViewById(R.id.start_time);
      if (startTime == null) {
        break missingId;
      }

      missingId = "tvCheckEvent";
      AppCompatTextView tvCheckEvent = rootView.findViewById(R.id.tv_check_event);
      if (tvCheckEvent == null) {
        break missingId;
      }

      missingId = "tvError";
      AppCompatTextView tvError = rootView.findViewById(R.id.tv_error);
      if (tvError == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes bind received this layout's root. A child view or another
      // layout's root would throw ClassCastException.
      return new ItemVecheckHistoryAllBinding((LinearLayout) rootView, carNum, checkLong,
          checkStatus, endTime, processTime, reProcessTime, startTime, tvCheckEvent, tvError,
          tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
