/*
 * Binds the activity_phone_login_step2_wx layout, whose root must be a LinearLayout, to typed
 * fields for a CountdownView, a ClearEditText, an image view, text views and a Button. inflate
 * creates the tree and calls bind. bind resolves each view by id in order and either builds the
 * binding or throws, naming the first view not found.
 */
package com.elnovio.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.baselib.widget.CountdownView;
import com.elnovio.saas.R;

public final class ActivityPhoneLoginStep2WxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText etPwdOrCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChangeLoginType;

  /**
   * Typed as Button, so the view with id tv_login must be a Button or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvPhone;

  private ActivityPhoneLoginStep2WxBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etPwdOrCode,
      @NonNull ImageView ivClose, @NonNull TextView tvChangeLoginType, @NonNull Button tvLogin,
      @NonNull TextView tvLoginType, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.etPwdOrCode = etPwdOrCode;
    this.ivClose = ivClose;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginStep2WxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginStep2WxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only provides layout parameters for the
    // root; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.activity_phone_login_step2_wx, parent, false);
    // A true attachToParent with a null parent throws at addView, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginStep2WxBinding bind(@NonNull View rootView) {
    // The field name of each view is recorded before its lookup for the error message.
    String missingId;
    // Stops at the first absent view. If etPwdOrCode and ivClose are found but
    // tv_change_login_type is not, the message names tvChangeLoginType, and tvLogin, tvLoginType
    // and tvPhone are never looked up.
    missingId: {
      missingId = "countDownView";
      CountdownView countDownView = rootView.findViewById(R.id.count_down_view);
      if (countDownView == null) {
        break missingId;
      }

      missingId = "etPwdOrCode";
      ClearEditText etPwdOrCode = rootView.findViewById(R.id.et_pwd_or_code);
      if (etPwdOrCode == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tvChangeLoginType";
      TextView tvChangeLoginType = rootView.findViewById(R.id.tv_change_login_type);
      if (tvChangeLoginType == null) {
        break missingId;
      }

      missingId = "tvLogin";
      Button tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvLoginType";
      TextView tvLoginType = rootView.findViewById(R.id.tv_login_type);
      if (tvLoginType == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, and a non-LinearLayout root
      // fails here with ClassCastException.
      return new ActivityPhoneLoginStep2WxBinding((LinearLayout) rootView, countDownView,
          etPwdOrCode, ivClose, tvChangeLoginType, tvLogin, tvLoginType, tvPhone);
    }
    // Reached only by a break, so missingId names the field that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
