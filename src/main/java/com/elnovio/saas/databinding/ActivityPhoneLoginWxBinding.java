/*
 * Binds the activity_phone_login_wx layout, whose root must be a LinearLayout, to three typed
 * fields: a ClearEditText, an image view and a Button. inflate creates the tree and calls bind,
 * which looks up each view by id and returns a binding or throws, naming the first view it could
 * not find.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.saas.R;

public final class ActivityPhoneLoginWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCellphone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button tvNext;

  private ActivityPhoneLoginWxBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCellphone, @NonNull ImageView ivClose, @NonNull Button tvNext) {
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
  public static ActivityPhoneLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a non-null parent only supplies layout parameters, and
    // attachToParent then decides whether the root is added.
    View root = inflater.inflate(R.layout.activity_phone_login_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginWxBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup for the error message.
    String missingId;
    // Lookups run in field order and stop at the first null. A layout with et_cellphone and
    // iv_close but no tv_next gives the message "Missing required view with ID: tvNext".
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
      Button tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      // All three children are found at this point. The root itself must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityPhoneLoginWxBinding((LinearLayout) rootView, etCellphone, ivClose, tvNext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
