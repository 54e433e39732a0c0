/*
 * Binds the eight required views of the friend_activity_register_wx layout, including four
 * ClearEditText inputs and a CountdownView, to final typed fields. Inflation goes through an
 * inflate overload that passes the new root to bind, and bind can also wrap a tree built
 * elsewhere. bind either finds every id and calls the private constructor or throws a
 * NullPointerException naming the first missing field, so it never leaves a partial binding.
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

public final class FriendActivityRegisterWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText etCellphone;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ClearEditText etUserName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvRegister;

  /**
   * Invoked only from bind, so every argument has passed its null check.
   */
  private FriendActivityRegisterWxBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etCellphone,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etPwd, @NonNull ClearEditText etUserName,
      @NonNull ImageView ivClose, @NonNull TextView tvLoginType, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.etCellphone = etCellphone;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.etUserName = etUserName;
    this.ivClose = ivClose;
    this.tvLoginType = tvLoginType;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendActivityRegisterWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendActivityRegisterWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so its return value is the layout root, which bind
    // casts. The optional addView afterwards does the attaching.
    View root = inflater.inflate(R.layout.friend_activity_register_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendActivityRegisterWxBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Any failed lookup breaks to the throw with missingId holding that field's name. A tree
    // without et_user_name but with the four views before it reports etUserName, and iv_close
    // onward is not searched.
    missingId: {
      missingId = "countDownView";
      CountdownView countDownView = rootView.findViewById(R.id.count_down_view);
      if (countDownView == null) {
        break missingId;
      }

      missingId = "etCellphone";
      ClearEditText etCellphone = rootView.findViewById(R.id.et_cellphone);
      if (etCellphone == null) {
        break missingId;
      }

      missingId = "etCode";
      ClearEditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      missingId = "etPwd";
      ClearEditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      missingId = "etUserName";
      // The result is cast to ClearEditText, so another view class with this id throws
      // ClassCastException.
      ClearEditText etUserName = rootView.findViewById(R.id.et_user_name);
      if (etUserName == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tvLoginType";
      TextView tvLoginType = rootView.findViewById(R.id.tv_login_type);
      if (tvLoginType == null) {
        break missingId;
      }

      missingId = "tvRegister";
      TextView tvRegister = rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FriendActivityRegisterWxBinding((LinearLayout) rootView, countDownView,
          etCellphone, etCode, etPwd, etUserName, ivClose, tvLoginType, tvRegister);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
