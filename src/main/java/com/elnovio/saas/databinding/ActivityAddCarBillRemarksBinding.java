/*
 * Gives typed access to the views of the activity_add_car_bill_remarks layout. inflate builds the
 * view tree and hands it to bind. bind looks up each required child by id and either returns a
 * binding holding all of them plus the root LinearLayout, or throws naming the first one missing.
 * All fields are final and set once in the private constructor, so a binding never holds a missing
 * view.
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

import com.elnovio.baselib.widget.XEditText;
import com.elnovio.saas.R;

import support.background.extension.ExtendTextView;

public final class ActivityAddCarBillRemarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendTextView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final XEditText etRemark;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLin;

  @NonNull
  public final TextView tvNum;

  private ActivityAddCarBillRemarksBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendTextView add, @NonNull ImageView back, @NonNull XEditText etRemark,
      @NonNull TextView title, @NonNull LinearLayout titleLin, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.etRemark = etRemark;
    this.title = title;
    this.titleLin = titleLin;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCarBillRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarBillRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. This way bind
    // receives the layout's own root; inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_add_car_bill_remarks, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCarBillRemarksBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup sets missingId before searching, so a break leaves it naming the view that
    // failed. For example, if et_remark is absent, add and back are found, missingId is
    // "etRemark", and the message reads "Missing required view with ID: etRemark". The name is the
    // field name, not the resource id.
    missingId: {
      missingId = "add";
      ExtendTextView add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "etRemark";
      XEditText etRemark = rootView.findViewById(R.id.et_remark);
      if (etRemark == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleLin";
      LinearLayout titleLin = rootView.findViewById(R.id.title_lin);
      if (titleLin == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddCarBillRemarksBinding((LinearLayout) rootView, add, back, etRemark,
          title, titleLin, tvNum);
    }
    // Reached only through a break, that is, when some lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
