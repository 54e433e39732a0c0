/*
 * Binds the activity_more_car_bill_add_layout tree, whose root is a RelativeLayout, and caches
 * seven required children found by ID. inflate creates the tree and delegates to bind, which
 * resolves every child or throws, so all fields are populated whenever an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elnovio.saas.R;

public final class ActivityMoreCarBillAddLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dialogSureBtn;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLin;

  private ActivityMoreCarBillAddLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView add, @NonNull ImageView back, @NonNull TextView dialogSureBtn,
      @NonNull LinearLayout layout, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull LinearLayout titleLin) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.dialogSureBtn = dialogSureBtn;
    this.layout = layout;
    this.rv = rv;
    this.title = title;
    this.titleLin = titleLin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return type lets callers use RelativeLayout methods on the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityMoreCarBillAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreCarBillAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the new RelativeLayout; a non-null parent here
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_more_car_bill_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreCarBillAddLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups follow the field order add, back, dialogSureBtn, layout, rv, title, titleLin, and
    // missingId always names the one currently being tried.
    missingId: {
      missingId = "add";
      TextView add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "dialogSureBtn";
      TextView dialogSureBtn = rootView.findViewById(R.id.dialog_sure_btn);
      if (dialogSureBtn == null) {
        break missingId;
      }

      missingId = "layout";
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "rv";
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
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

      // The root cast assumes the layout's top element is a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityMoreCarBillAddLayoutBinding((RelativeLayout) rootView, add, back,
          dialogSureBtn, layout, rv, title, titleLin);
    }
    // A missing back view, for example, produces "Missing required view with ID: back" after add
    // has already been found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
