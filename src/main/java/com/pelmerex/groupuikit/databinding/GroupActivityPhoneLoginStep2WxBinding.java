/*
 * Turns the group_activity_phone_login_step2_wx layout into an object with one final field per
 * required view: a CountdownView, a ClearEditText, an ImageView, three TextViews and a Button,
 * under a LinearLayout root. Inflation goes through inflate, which always delegates to bind. bind
 * resolves the seven ids in a fixed order and stops at the first one not found, raising a
 * NullPointerException with that field's name. A caller therefore gets either a fully populated
 * binding or an exception, never a partly filled one.
 */
package com.pelmerex.groupuikit.databinding;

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
import com.pelmerex.groupuikit.R;

public final class GroupActivityPhoneLoginStep2WxBinding implements ViewBinding {
  /**
   * Private root reference; callers reach it only through getRoot, typed as LinearLayout.
   */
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
   * Named like a text view but typed as Button, so callers get Button directly with no cast.
   */
  @NonNull
  public final Button tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, after confirming that each argument was found.
   */
  private GroupActivityPhoneLoginStep2WxBinding(@NonNull LinearLayout rootView,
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
  public static GroupActivityPhoneLoginStep2WxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller places
    // getRoot() in the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityPhoneLoginStep2WxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so inflate returns the layout root, not parent, and
    // bind receives the view it expects.
    View root = inflater.inflate(R.layout.group_activity_phone_login_step2_wx, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent.addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityPhoneLoginStep2WxBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its field name.
    int id;
    String missingId;
    // Any lookup that returns null jumps past the constructor call to the throw that follows the
    // block.
    missingId: {
      id = R.id.count_down_view;
      missingId = "countDownView";
      // The assignment to the declared widget type compiles without a cast because findViewById is
      // generic in its return type.
      CountdownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.et_pwd_or_code;
      missingId = "etPwdOrCode";
      ClearEditText etPwdOrCode = rootView.findViewById(id);
      if (etPwdOrCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_change_login_type;
      missingId = "tvChangeLoginType";
      TextView tvChangeLoginType = rootView.findViewById(id);
      if (tvChangeLoginType == null) {
        break missingId;
      }

      id = R.id.tv_login;
      missingId = "tvLogin";
      Button tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      missingId = "tvLoginType";
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout; a different root type fails here
      // with ClassCastException.
      return new GroupActivityPhoneLoginStep2WxBinding((LinearLayout) rootView, countDownView,
          etPwdOrCode, ivClose, tvChangeLoginType, tvLogin, tvLoginType, tvPhone);
    }
    // Example: when et_pwd_or_code is absent, countDownView was found first, and the message ends
    // in "etPwdOrCode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
