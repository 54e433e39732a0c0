/*
 * Gives typed, non-null access to the views of the friend_activity_find_pwd_wx layout. Either
 * inflate overload builds the tree from that layout and passes its root to bind. bind looks up
 * seven child views by id and either returns a populated binding or throws before any instance
 * exists. Fields are final and set once, so a binding keeps referring to the views found at bind
 * time.
 */
package com.pelmerex.frienduikit.databinding;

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
import com.pelmerex.frienduikit.R;

public final class FriendActivityFindPwdWxBinding implements ViewBinding {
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
  public final ImageView ivClose;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvLoginType;

  private FriendActivityFindPwdWxBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countDownView, @NonNull ClearEditText etCellphone,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etPwd, @NonNull ImageView ivClose,
      @NonNull Button tvConfirm, @NonNull TextView tvLoginType) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.etCellphone = etCellphone;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvLoginType = tvLoginType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendActivityFindPwdWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendActivityFindPwdWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's root instead of parent, so bind receives the
    // right view. parent is still used to build the root's layout params, and attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.friend_activity_find_pwd_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendActivityFindPwdWxBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // Naming the field before each lookup means a break leaves missingId on the view that failed.
    // If et_code is absent, the message ends in etCode and the views after it are never searched.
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

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      // A view with this id that is not a Button fails here with ClassCastException, not with the
      // missing-view message.
      Button tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvLoginType";
      TextView tvLoginType = rootView.findViewById(R.id.tv_login_type);
      if (tvLoginType == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other type throws ClassCastException.
      return new FriendActivityFindPwdWxBinding((LinearLayout) rootView, countDownView,
          etCellphone, etCode, etPwd, ivClose, tvConfirm, tvLoginType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
