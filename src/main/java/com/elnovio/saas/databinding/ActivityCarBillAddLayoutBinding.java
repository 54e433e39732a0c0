/*
 * Wraps the car bill add layout in one object that exposes its thirteen child views as typed
 * fields: a confirm text view, an edit text, two icons, remarks views, a picture list and several
 * text views. The inflate overloads create the layout and pass its root to bind. bind finds each
 * child by ID in a fixed order and stops at the first one that is missing. A binding exists only
 * once every lookup has returned a view, so callers can use any field without a null check.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityCarBillAddLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; it must be a RelativeLayout, since bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogSureBtn;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout linRemarks;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCostType;

  /**
   * Private, so within this class only bind creates instances, after all thirteen lookups have
   * returned a view.
   */
  private ActivityCarBillAddLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogSureBtn, @NonNull EditText etValue, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull LinearLayout layout, @NonNull RelativeLayout linRemarks,
      @NonNull TextView remarks, @NonNull RecyclerView rvPics,
      @NonNull LinearLayout titleContainer, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvCostType) {
    this.rootView = rootView;
    this.dialogSureBtn = dialogSureBtn;
    this.etValue = etValue;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.layout = layout;
    this.linRemarks = linRemarks;
    this.remarks = remarks;
    this.rvPics = rvPics;
    this.titleContainer = titleContainer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCostType = tvCostType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false, so the root is
   * not added to any container.
   */
  @NonNull
  public static ActivityCarBillAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBillAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attachToParent is handled
    // by addView below, and that call needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_car_bill_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a missing child throws after the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Because the checks run in a fixed order,
   * the reported name is that of the first missing field, not of all of them.
   */
  @NonNull
  public static ActivityCarBillAddLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, the error names the binding field that could not be bound.
    String missingId;
    missingId: {
      // Each block sets missingId before its lookup, so at a break it names the lookup that just
      // failed. Example: if dialog_sure_btn exists but et_value does not, the break leaves
      // "etValue" and the message reads "Missing required view with ID: etValue".
      missingId = "dialogSureBtn";
      TextView dialogSureBtn = rootView.findViewById(R.id.dialog_sure_btn);
      if (dialogSureBtn == null) {
        break missingId;
      }

      missingId = "etValue";
      EditText etValue = rootView.findViewById(R.id.et_value);
      if (etValue == null) {
        break missingId;
      }

      missingId = "icon1";
      ImageView icon1 = rootView.findViewById(R.id.icon1);
      if (icon1 == null) {
        break missingId;
      }

      missingId = "icon2";
      ImageView icon2 = rootView.findViewById(R.id.icon2);
      if (icon2 == null) {
        break missingId;
      }

      missingId = "layout";
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "linRemarks";
      RelativeLayout linRemarks = rootView.findViewById(R.id.lin_remarks);
      if (linRemarks == null) {
        break missingId;
      }

      missingId = "remarks";
      TextView remarks = rootView.findViewById(R.id.remarks);
      if (remarks == null) {
        break missingId;
      }

      missingId = "rvPics";
      RecyclerView rvPics = rootView.findViewById(R.id.rv_pics);
      if (rvPics == null) {
        break missingId;
      }

      missingId = "titleContainer";
      LinearLayout titleContainer = rootView.findViewById(R.id.title_container);
      if (titleContainer == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tv2";
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      missingId = "tv3";
      TextView tv3 = rootView.findViewById(R.id.tv3);
      if (tv3 == null) {
        break missingId;
      }

      missingId = "tvCostType";
      TextView tvCostType = rootView.findViewById(R.id.tv_cost_type);
      if (tvCostType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all thirteen
      // lookups have returned a view.
      return new ActivityCarBillAddLayoutBinding((RelativeLayout) rootView, dialogSureBtn, etValue,
          icon1, icon2, layout, linRemarks, remarks, rvPics, titleContainer, tv1, tv2, tv3,
          tvCostType);
    }
    // Reached only through a break, so missingId always holds the field name of the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
