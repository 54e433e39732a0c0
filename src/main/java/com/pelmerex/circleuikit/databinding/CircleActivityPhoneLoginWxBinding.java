/*
 * Binds the circle_activity_phone_login_wx layout: inflate creates the tree from that resource,
 * then bind finds the three named children by ID and wraps them with the root. A missing child, or
 * a root that is not a LinearLayout, makes bind throw instead of returning.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.pelmerex.circleuikit.R;

public final class CircleActivityPhoneLoginWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCellphone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; only bind constructs an instance, after checking each argument for null.
   */
  private CircleActivityPhoneLoginWxBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCellphone, @NonNull ImageView ivClose, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etCellphone = etCellphone;
    this.ivClose = ivClose;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityPhoneLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityPhoneLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets parent provide layout
    // parameters while attaching stays optional. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.circle_activity_phone_login_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityPhoneLoginWxBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // Lookups run in the order etCellphone, ivClose, tvNext, and the first null stops the search.
    // So with both iv_close and tv_next absent, the exception names only ivClose.
    missingId: {
      missingId = "etCellphone";
      ClearEditText etCellphone = rootView.findViewById(R.id.et_cellphone);
      if (etCellphone == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      return new CircleActivityPhoneLoginWxBinding((LinearLayout) rootView, etCellphone, ivClose,
          tvNext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
