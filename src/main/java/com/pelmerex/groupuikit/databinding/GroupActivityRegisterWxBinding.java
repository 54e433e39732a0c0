/*
 * Binds the group_activity_register_wx layout: a CountdownView, four ClearEditText fields, an
 * ImageView, a TextView and a Button, all under a LinearLayout root. Inflation and binding are
 * split: inflate produces the view tree and optionally attaches it, then passes the root to bind.
 * bind looks up the eight ids one after another. It builds the immutable binding when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first view that was not found.
 * Because each field is final and set once, a new binding is needed for each inflation.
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

public final class GroupActivityRegisterWxBinding implements ViewBinding {
  /**
   * The inflated root, private to this class and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ClearEditText etCellphone;

  /**
   * Holds one of four ClearEditText references; the fields are distinct views with separate ids.
   */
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
  public final Button tvRegister;

  /**
   * Private; bind is the only caller and passes non-null views only.
   */
  private GroupActivityRegisterWxBinding(@NonNull LinearLayout rootView,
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
  public static GroupActivityRegisterWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so adding getRoot() to the screen is the caller's
    // job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityRegisterWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back even when parent is given; parent still
    // sets its LayoutParams.
    View root = inflater.inflate(R.layout.group_activity_register_wx, parent, false);
    // A null parent with attachToParent true throws at addView, so the two must be passed
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityRegisterWxBinding bind(@NonNull View rootView) {
    // The first view that is not found is reported by its field name.
    int id;
    String missingId;
    // Breaking from this label skips the constructor and goes to the throw carrying the current
    // missingId.
    missingId: {
      id = R.id.count_down_view;
      missingId = "countDownView";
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

      // The lookups follow the field order, so a missing et_code is reported only after
      // count_down_view and et_cellphone have been found.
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
      Button tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root has to be a LinearLayout or this cast throws ClassCastException.
      return new GroupActivityRegisterWxBinding((LinearLayout) rootView, countDownView, etCellphone,
          etCode, etPwd, etUserName, ivClose, tvLoginType, tvRegister);
    }
    // Example: a layout that lacks et_user_name yields "Missing required view with ID:
    // etUserName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
