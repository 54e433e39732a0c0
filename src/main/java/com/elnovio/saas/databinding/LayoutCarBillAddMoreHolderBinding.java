/*
 * Binds the layout_car_bill_add_more_holder resource to twelve typed child views under a
 * LinearLayout root. The inflate overloads create the tree and pass it on. bind checks the
 * children one at a time in a fixed order, from delete through tvTitle, and returns an instance
 * only when all twelve are present. If any is absent, no instance is built and a
 * NullPointerException names that child's field. Callers hold the instance and reach each child
 * through its public final field instead of repeating ID lookups.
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

public final class LayoutCarBillAddMoreHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final RelativeLayout linRemarks;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCostType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutCarBillAddMoreHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delete, @NonNull EditText etValue, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull RelativeLayout linRemarks, @NonNull TextView remarks,
      @NonNull RecyclerView rvPics, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvCostType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.etValue = etValue;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.linRemarks = linRemarks;
    this.remarks = remarks;
    this.rvPics = rvPics;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCostType = tvCostType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarBillAddMoreHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's XML layout attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarBillAddMoreHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating rather than by the inflater. A true value
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_car_bill_add_more_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarBillAddMoreHolderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    String missingId;
    // Order matters only for the error message: if both icon2 and tv3 are absent, the message
    // names "icon2" because it is checked first.
    missingId: {
      missingId = "delete";
      // findViewById searches the root and all its descendants. If two views share an ID, the
      // first match in the tree is the one bound.
      TextView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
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

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutCarBillAddMoreHolderBinding((LinearLayout) rootView, delete, etValue, icon1,
          icon2, linRemarks, remarks, rvPics, tv1, tv2, tv3, tvCostType, tvTitle);
    }
    // Reached only through a break, with missingId holding the field name of the first view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
