/*
 * Holds typed references to the sixteen child views of the item_emergency_layout row, under a
 * LinearLayout root. inflate turns the layout resource into a view tree and passes it to bind.
 * bind resolves the sixteen ids one after another and constructs the binding only if every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing field. The fields
 * are public and final, set once in the private constructor and never reassigned, so a holder can
 * keep the binding for as long as it keeps the row view.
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

import support.background.extension.ExtendImageView;
import support.background.extension.ExtendRelativeLayout;

public final class ItemEmergencyLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed view to that class before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNum;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final TextView guaNum;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivAddressArrow;

  @NonNull
  public final ExtendImageView ivReaded;

  @NonNull
  public final TextView processTime;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RelativeLayout reProcessTime;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final ExtendRelativeLayout rlBean;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView waybillCode;

  /**
   * Takes its arguments in the order bind looks them up. Only bind calls it, so no field can be
   * null.
   */
  private ItemEmergencyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView carNum,
      @NonNull TextView eventType, @NonNull TextView guaNum, @NonNull ImageView iv1,
      @NonNull ImageView ivAddressArrow, @NonNull ExtendImageView ivReaded,
      @NonNull TextView processTime, @NonNull TextView productName,
      @NonNull RelativeLayout reProcessTime, @NonNull TextView reportTime,
      @NonNull ExtendRelativeLayout rlBean, @NonNull TextView tvDay,
      @NonNull TextView tvDestination, @NonNull TextView tvMonth, @NonNull TextView tvOrigin,
      @NonNull TextView waybillCode) {
    this.rootView = rootView;
    this.carNum = carNum;
    this.eventType = eventType;
    this.guaNum = guaNum;
    this.iv1 = iv1;
    this.ivAddressArrow = ivAddressArrow;
    this.ivReaded = ivReaded;
    this.processTime = processTime;
    this.productName = productName;
    this.reProcessTime = reProcessTime;
    this.reportTime = reportTime;
    this.rlBean = rlBean;
    this.tvDay = tvDay;
    this.tvDestination = tvDestination;
    this.tvMonth = tvMonth;
    this.tvOrigin = tvOrigin;
    this.waybillCode = waybillCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created detached and without parent-derived layout parameters, and the caller is
    // responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the row root. When
    // attachToParent is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_emergency_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Sixteen lookups run in a fixed order, and each one overwrites id and missingId before
    // searching. For example, if process_time is missing, the first six views are found, the
    // seventh lookup breaks with missingId set to "processTime", and product_name through
    // waybill_code are never checked.
    missingId: {
      id = R.id.car_num;
      missingId = "carNum";
      TextView carNum = rootView.findViewById(id);
      if (carNum == null) {
        break missingId;
      }

      id = R.id.event_type;
      missingId = "eventType";
      TextView eventType = rootView.findViewById(id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.gua_num;
      missingId = "guaNum";
      TextView guaNum = rootView.findViewById(id);
      if (guaNum == null) {
        break missingId;
      }

      id = R.id.iv1;
      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_address_arrow;
      missingId = "ivAddressArrow";
      ImageView ivAddressArrow = rootView.findViewById(id);
      if (ivAddressArrow == null) {
        break missingId;
      }

      id = R.id.iv_readed;
      missingId = "ivReaded";
      // The generic findViewById result is cast to ExtendImageView by this assignment. If
      // iv_readed holds a view of another class, bind throws ClassCastException here rather than
      // the NullPointerException used for missing ids.
      ExtendImageView ivReaded = rootView.findViewById(id);
      if (ivReaded == null) {
        break missingId;
      }

      id = R.id.process_time;
      missingId = "processTime";
      TextView processTime = rootView.findViewById(id);
      if (processTime == null) {
        break missingId;
      }

      id = R.id.product_name;
      missingId = "productName";
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.re_process_time;
      missingId = "reProcessTime";
      // The declared types must match the layout: re_process_time is taken as a plain
      // RelativeLayout, while rl_bean below must be an ExtendRelativeLayout.
      RelativeLayout reProcessTime = rootView.findViewById(id);
      if (reProcessTime == null) {
        break missingId;
      }

      id = R.id.report_time;
      missingId = "reportTime";
      TextView reportTime = rootView.findViewById(id);
      if (reportTime == null) {
        break missingId;
      }

      id = R.id.rl_bean;
      missingId = "rlBean";
      // The same rl_bean id is bound as ExtendLinearLayout by other bindings in this package. Only
      // the layout inflated here decides which type must be found, and here it is
      // ExtendRelativeLayout.
      ExtendRelativeLayout rlBean = rootView.findViewById(id);
      if (rlBean == null) {
        break missingId;
      }

      id = R.id.tv_day;
      missingId = "tvDay";
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      missingId = "tvDestination";
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_month;
      missingId = "tvMonth";
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      missingId = "tvOrigin";
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.waybill_code;
      missingId = "waybillCode";
      TextView waybillCode = rootView.findViewById(id);
      if (waybillCode == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root is cast, not looked up,
      // so it must be a LinearLayout.
      return new ItemEmergencyLayoutBinding((LinearLayout) rootView, carNum, eventType, guaNum,
          iv1, ivAddressArrow, ivReaded, processTime, productName, reProcessTime, reportTime,
          rlBean, tvDay, tvDestination, tvMonth, tvOrigin, waybillCode);
    }
    // Reached only through a break, so missingId holds the name assigned just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
