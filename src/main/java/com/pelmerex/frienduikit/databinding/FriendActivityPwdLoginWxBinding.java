/*
 * Exposes the nine required views of the friend_activity_pwd_login_wx layout through typed final
 * fields. The inflate overloads build that layout and pass its root to bind. bind resolves each id
 * in order and returns a binding only once all nine are found; the first missing id aborts with a
 * NullPointerException naming its field. Nothing in the binding changes after construction.
 */
package com.pelmerex.frienduikit.databinding;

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
import com.pelmerex.frienduikit.R;

public final class FriendActivityPwdLoginWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText etPwdOrCode;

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
  public final TextView tvMore;

  @NonNull
  public final TextView tvPhone;

  /**
   * Called only by bind, with references already checked against null.
   */
  private FriendActivityPwdLoginWxBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etPwdOrCode,
      @NonNull TextView tvChangeLoginType, @NonNull TextView tvEmergencyFreeze,
      @NonNull TextView tvFindPwd, @NonNull TextView tvLogin, @NonNull TextView tvLoginType,
      @NonNull TextView tvMore, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.etPwdOrCode = etPwdOrCode;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvEmergencyFreeze = tvEmergencyFreeze;
    this.tvFindPwd = tvFindPwd;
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
  public static FriendActivityPwdLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendActivityPwdLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater hand back the layout's root instead of parent, so bind
    // casts the right view. parent, if given, only shapes the root's layout params until addView
    // attaches it.
    View root = inflater.inflate(R.layout.friend_activity_pwd_login_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendActivityPwdLoginWxBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Lookups follow the field order and each one first records its field name, so the thrown
    // message names the earliest absent view. A tree missing both tv_more and tv_phone reports
    // tvMore, and tv_phone is never looked up.
    missingId: {
      missingId = "countDownView";
      // Casts to CountdownView, so a different view type under this id throws ClassCastException,
      // not the missing-view error.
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

      missingId = "tvMore";
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      missingId = "tvPhone";
      // If this final lookup succeeds, all nine views exist and the constructor runs.
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      // Needs a LinearLayout root; otherwise this cast throws ClassCastException.
      return new FriendActivityPwdLoginWxBinding((LinearLayout) rootView, countDownView,
          etPwdOrCode, tvChangeLoginType, tvEmergencyFreeze, tvFindPwd, tvLogin, tvLoginType,
          tvMore, tvPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
