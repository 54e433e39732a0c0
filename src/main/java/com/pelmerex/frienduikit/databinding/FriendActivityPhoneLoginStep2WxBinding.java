/*
 * Binds the friend_activity_phone_login_step2_wx layout, with its ten required views, into one
 * object of final typed fields. An inflate overload builds the layout and delegates to bind, and
 * bind can also be given an existing tree. bind walks the ids in field order and stops at the
 * first one that findViewById cannot find, throwing NullPointerException with that field's name.
 * The constructor therefore runs only when all ten views exist.
 */
package com.pelmerex.frienduikit.databinding;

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
import com.pelmerex.frienduikit.R;

public final class FriendActivityPhoneLoginStep2WxBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvEmergencyFreeze;

  @NonNull
  public final TextView tvFindPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvYySecurityCenter;

  /**
   * Private so that instances come only from bind, after all ten references have been checked
   * non-null.
   */
  private FriendActivityPhoneLoginStep2WxBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etPwdOrCode,
      @NonNull ImageView ivClose, @NonNull TextView tvChangeLoginType,
      @NonNull TextView tvEmergencyFreeze, @NonNull TextView tvFindPwd, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginType, @NonNull TextView tvPhone, @NonNull TextView tvYySecurityCenter) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.etPwdOrCode = etPwdOrCode;
    this.ivClose = ivClose;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvEmergencyFreeze = tvEmergencyFreeze;
    this.tvFindPwd = tvFindPwd;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
    this.tvPhone = tvPhone;
    this.tvYySecurityCenter = tvYySecurityCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendActivityPhoneLoginStep2WxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendActivityPhoneLoginStep2WxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. With false, the inflater returns this
    // layout's root, which is the view bind expects, and parent only supplies layout params.
    // Attaching, if requested, is a separate addView.
    View root = inflater.inflate(R.layout.friend_activity_phone_login_step2_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendActivityPhoneLoginStep2WxBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Each break jumps past the return to the throw below. For a tree lacking tv_find_pwd but
    // holding the five views checked before it, missingId ends as tvFindPwd and the four later
    // lookups are skipped.
    missingId: {
      missingId = "countDownView";
      CountdownView countDownView = rootView.findViewById(R.id.count_down_view);
      if (countDownView == null) {
        break missingId;
      }

      missingId = "etPwdOrCode";
      // The assignment casts the found view to ClearEditText, so a plain view with this id throws
      // ClassCastException rather than the missing-view error.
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

      missingId = "tvEmergencyFreeze";
      TextView tvEmergencyFreeze = rootView.findViewById(R.id.tv_emergency_freeze);
      if (tvEmergencyFreeze == null) {
        break missingId;
      }

      missingId = "tvFindPwd";
      TextView tvFindPwd = rootView.findViewById(R.id.tv_find_pwd);
      if (tvFindPwd == null) {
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

      missingId = "tvYySecurityCenter";
      // Last check; passing it means all ten lookups returned a view.
      TextView tvYySecurityCenter = rootView.findViewById(R.id.tv_yy_security_center);
      if (tvYySecurityCenter == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FriendActivityPhoneLoginStep2WxBinding((LinearLayout) rootView, countDownView,
          etPwdOrCode, ivClose, tvChangeLoginType, tvEmergencyFreeze, tvFindPwd, tvLogin,
          tvLoginType, tvPhone, tvYySecurityCenter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
