/*
 * Holds the seven views of the friend_activity_phone_login_wx layout as final typed fields, so
 * callers can use them without their own lookups. Inflating goes through one of two inflate
 * overloads, both ending in bind. bind looks each id up in turn and either builds the binding or
 * throws, naming the first absent field.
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
import com.pelmerex.frienduikit.R;

public final class FriendActivityPhoneLoginWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCellphone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvEmergencyFreeze;

  @NonNull
  public final TextView tvFindPwd;

  @NonNull
  public final TextView tvLoginByYyid;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvYySecurityCenter;

  /**
   * Takes the already-checked views from bind; nothing else can construct the class.
   */
  private FriendActivityPhoneLoginWxBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCellphone, @NonNull ImageView ivClose,
      @NonNull TextView tvEmergencyFreeze, @NonNull TextView tvFindPwd,
      @NonNull TextView tvLoginByYyid, @NonNull TextView tvNext,
      @NonNull TextView tvYySecurityCenter) {
    this.rootView = rootView;
    this.etCellphone = etCellphone;
    this.ivClose = ivClose;
    this.tvEmergencyFreeze = tvEmergencyFreeze;
    this.tvFindPwd = tvFindPwd;
    this.tvLoginByYyid = tvLoginByYyid;
    this.tvNext = tvNext;
    this.tvYySecurityCenter = tvYySecurityCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendActivityPhoneLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is neither attached nor
    // given params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendActivityPhoneLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set false the inflater returns the inflated root, not parent, which is what bind
    // needs to cast. addView then attaches it only when the caller asked.
    View root = inflater.inflate(R.layout.friend_activity_phone_login_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendActivityPhoneLoginWxBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is not found.
    String missingId;
    // The labelled block lets any failed lookup break straight to the throw, and the field name
    // stored just before that lookup becomes the message. A tree without tv_next ends with tvNext
    // after five successful lookups.
    missingId: {
      missingId = "etCellphone";
      // ClearEditText is applied as a cast here, so an id matched by a different view class throws
      // ClassCastException.
      ClearEditText etCellphone = rootView.findViewById(R.id.et_cellphone);
      if (etCellphone == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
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

      missingId = "tvLoginByYyid";
      TextView tvLoginByYyid = rootView.findViewById(R.id.tv_login_by_yyid);
      if (tvLoginByYyid == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "tvYySecurityCenter";
      TextView tvYySecurityCenter = rootView.findViewById(R.id.tv_yy_security_center);
      if (tvYySecurityCenter == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, else ClassCastException.
      return new FriendActivityPhoneLoginWxBinding((LinearLayout) rootView, etCellphone, ivClose,
          tvEmergencyFreeze, tvFindPwd, tvLoginByYyid, tvNext, tvYySecurityCenter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
