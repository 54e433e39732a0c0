/*
 * Binds the circle_activity_phone_login_step2_wx layout to typed fields. Either inflate overload
 * builds the view tree from that resource and calls bind on its root. bind resolves seven
 * descendant views by ID in a fixed order and builds an instance only if all are present;
 * otherwise it throws. The instance keeps the root for getRoot and exposes the children as final
 * public fields.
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
import com.elnovio.baselib.widget.CountdownView;
import com.pelmerex.circleuikit.R;

public final class CircleActivityPhoneLoginStep2WxBinding implements ViewBinding {
  /**
   * Must be a LinearLayout: bind casts the supplied view, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CountdownView, so the element with ID count_down_view must be that class or a
   * subclass, or the assignment in bind fails at run time with ClassCastException.
   */
  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText etPwdOrCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvPhone;

  private CircleActivityPhoneLoginStep2WxBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etPwdOrCode,
      @NonNull ImageView ivClose, @NonNull TextView tvChangeLoginType, @NonNull TextView tvLogin,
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
  public static CircleActivityPhoneLoginStep2WxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityPhoneLoginStep2WxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, and the optional addView below does the
    // attaching. A non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.circle_activity_phone_login_step2_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityPhoneLoginStep2WxBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // A null lookup breaks out of this block to the throw, carrying the name set just before it.
    // For example, a tree lacking only tv_login reports tvLogin, while a tree lacking both
    // tv_login and iv_close reports ivClose, because iv_close is checked first.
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
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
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

      // Reached only after all seven lookups return non-null views.
      return new CircleActivityPhoneLoginStep2WxBinding((LinearLayout) rootView, countDownView,
          etPwdOrCode, ivClose, tvChangeLoginType, tvLogin, tvLoginType, tvPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
