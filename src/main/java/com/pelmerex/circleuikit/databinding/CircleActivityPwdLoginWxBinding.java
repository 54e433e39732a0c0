/*
 * Binds the circle_activity_pwd_login_wx layout to a set of final view references. inflate turns
 * that resource into a view tree and forwards the root to bind. bind resolves seven descendants by
 * ID and passes them, with the root cast to LinearLayout, to the private constructor. Any missing
 * ID stops binding with a NullPointerException naming that view.
 */
package com.pelmerex.circleuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.ClearEditText;
import com.elnovio.baselib.widget.CountdownView;
import com.pelmerex.circleuikit.R;

public final class CircleActivityPwdLoginWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText etPwdOrCode;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  /**
   * Six of the seven child IDs here match those in CircleActivityPhoneLoginStep2WxBinding; tvMore
   * takes the place that ivClose has there.
   */
  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private: bind is the only caller, so the fields are never null.
   */
  private CircleActivityPwdLoginWxBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etPwdOrCode,
      @NonNull TextView tvChangeLoginType, @NonNull TextView tvLogin, @NonNull TextView tvLoginType,
      @NonNull TextView tvMore, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.etPwdOrCode = etPwdOrCode;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
    this.tvMore = tvMore;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityPwdLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityPwdLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. If attaching is requested, addView below does it, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.circle_activity_pwd_login_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleActivityPwdLoginWxBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingId;
    // Every lookup sets missingId first, so a break leaves the name of the view that was not
    // found. For example, with et_pwd_or_code missing, countDownView is still found, the message
    // ends in etPwdOrCode, and the five later IDs are skipped.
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

      missingId = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      return new CircleActivityPwdLoginWxBinding((LinearLayout) rootView, countDownView,
          etPwdOrCode, tvChangeLoginType, tvLogin, tvLoginType, tvMore, tvPhone);
    }
    // The message joins the fixed prefix and the recorded field name, for example ending in
    // tvMore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
