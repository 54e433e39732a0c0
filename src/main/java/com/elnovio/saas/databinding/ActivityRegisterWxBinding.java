/*
 * Binds the activity_register_wx layout to nine final fields: the LinearLayout root plus a
 * CountdownView, four ClearEditText views, an ImageView, a TextView and a Button. inflate builds
 * the tree and hands its root to bind. bind checks each child in turn and throws
 * NullPointerException with the first missing field name instead of returning a partly filled
 * object.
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

public final class ActivityRegisterWxBinding implements ViewBinding {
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

  /**
   * Typed as Button, while the other tv-prefixed field is a TextView, so the view under
   * tv_register must be a Button or a subclass of it.
   */
  @NonNull
  public final Button tvRegister;

  private ActivityRegisterWxBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etCellphone,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etPwd,
      @NonNull ClearEditText etUserName, @NonNull ImageView ivClose,
      @NonNull TextView tvLoginType, @NonNull Button tvRegister) {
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
  public static ActivityRegisterWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent but
    // leaves it detached until the optional addView.
    View root = inflater.inflate(R.layout.activity_register_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterWxBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.count_down_view;
      missingId = "countDownView";
      // The lookup result is cast to CountdownView on assignment, so a view of another class under
      // count_down_view throws ClassCastException rather than the NullPointerException below.
      CountdownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.et_cellphone;
      missingId = "etCellphone";
      ClearEditText etCellphone = rootView.findViewById(id);
      if (etCellphone == null) {
        break missingId;
      }

      id = R.id.et_code;
      missingId = "etCode";
      ClearEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      missingId = "etPwd";
      ClearEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      missingId = "etUserName";
      ClearEditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      missingId = "tvLoginType";
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_register;
      missingId = "tvRegister";
      // tvRegister is the last lookup, so it is reached, and reported as missing, only when the
      // seven views before it were all found.
      Button tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout, matching the type getRoot
      // declares.
      return new ActivityRegisterWxBinding((LinearLayout) rootView, countDownView, etCellphone,
          etCode, etPwd, etUserName, ivClose, tvLoginType, tvRegister);
    }
    // Reached only through a break; with etCode absent the message reads Missing required view
    // with ID: etCode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
