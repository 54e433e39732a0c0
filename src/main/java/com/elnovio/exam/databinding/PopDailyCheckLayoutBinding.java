/*
 * Binds the pop_daily_check_layout layout, which must have a LinearLayout root, to five child
 * views: two ExtendButtons, an ImageView, an ExtendImageView and an ExtendLinearLayout. Both
 * inflate overloads inflate the layout detached and hand its root to bind. bind looks up each
 * child in field order and returns a binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package com.elnovio.exam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.exam.R;

import support.background.extension.ExtendButton;
import support.background.extension.ExtendImageView;
import support.background.extension.ExtendLinearLayout;

/**
 * A view Binding object that can be used to access the views
 * specified in {@link R.layout#pop_daily_check_layout}.
 */
@SuppressWarnings("unused")
public final class PopDailyCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendButton btnCancel;

  @NonNull
  public final ExtendButton btnStart;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ExtendImageView ivClose;

  @NonNull
  public final ExtendLinearLayout lin1;

  private PopDailyCheckLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendButton btnCancel, @NonNull ExtendButton btnStart, @NonNull ImageView iv1,
      @NonNull ExtendImageView ivClose, @NonNull ExtendLinearLayout lin1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.lin1 = lin1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDailyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the inflater is told not to attach, it returns the layout root rather than parent,
   * which is the view bind expects. Attaching happens afterwards through addView.
   */
  @NonNull
  public static PopDailyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_daily_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDailyCheckLayoutBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // Lookups stop at the first null. If btn_start were absent, the iv1, iv_close and lin_1
    // lookups would never run, and the message would end with "btnStart".
    missingId: {
      missingId = "btnCancel";
      ExtendButton btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnStart";
      ExtendButton btnStart = rootView.findViewById(R.id.btn_start);
      if (btnStart == null) {
        break missingId;
      }

      missingId = "iv1";
      ImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      missingId = "ivClose";
      ExtendImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "lin1";
      // In this layout the ExtendLinearLayout is found under ID lin_1, while the field keeps the
      // name lin1.
      ExtendLinearLayout lin1 = rootView.findViewById(R.id.lin_1);
      if (lin1 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new PopDailyCheckLayoutBinding((LinearLayout) rootView, btnCancel, btnStart, iv1,
          ivClose, lin1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
