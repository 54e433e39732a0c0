/*
 * Binds the friend request layout: two EditText fields, a back ImageView, two permission options
 * each made of a LinearLayout row and an ImageView, a confirm Button and a title TextView. Both
 * inflate overloads inflate the layout and then delegate to bind. bind looks up the nine views in
 * order and throws on the first one it cannot find, so an instance exists only with every field
 * non-null. The root must be a LinearLayout, because bind casts it and getRoot returns it under
 * that type.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityFriendRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and etReqMsg are EditText views, so they can both show and accept typed text.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etReqMsg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPermissionAll;

  @NonNull
  public final ImageView ivPermissionOnlyChat;

  @NonNull
  public final LinearLayout llPermissionAll;

  @NonNull
  public final LinearLayout llPermissionOnlyChat;

  /**
   * Despite its prefix this is a Button. Because Button extends TextView, text calls such as
   * setText still work on it.
   */
  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers obtain an instance only through bind, which has already checked that all
   * nine views exist.
   */
  private ActivityFriendRequestBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull EditText etReqMsg, @NonNull ImageView ivBack, @NonNull ImageView ivPermissionAll,
      @NonNull ImageView ivPermissionOnlyChat, @NonNull LinearLayout llPermissionAll,
      @NonNull LinearLayout llPermissionOnlyChat, @NonNull Button tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etReqMsg = etReqMsg;
    this.ivBack = ivBack;
    this.ivPermissionAll = ivPermissionAll;
    this.ivPermissionOnlyChat = ivPermissionOnlyChat;
    this.llPermissionAll = llPermissionAll;
    this.llPermissionOnlyChat = llPermissionOnlyChat;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to the parent
    // without attaching it yet.
    View root = inflater.inflate(R.layout.activity_friend_request, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    int id;
    String missingName;
    // The order here fixes which name an error reports. If etReqMsg and tvTitle are both absent,
    // etReqMsg is checked earlier, so the message ends in "etReqMsg".
    missingId: {
      id = R.id.et_remark;
      missingName = "etRemark";
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_req_msg;
      missingName = "etReqMsg";
      EditText etReqMsg = rootView.findViewById(id);
      if (etReqMsg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingName = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_permission_all;
      missingName = "ivPermissionAll";
      ImageView ivPermissionAll = rootView.findViewById(id);
      if (ivPermissionAll == null) {
        break missingId;
      }

      id = R.id.iv_permission_only_chat;
      missingName = "ivPermissionOnlyChat";
      ImageView ivPermissionOnlyChat = rootView.findViewById(id);
      if (ivPermissionOnlyChat == null) {
        break missingId;
      }

      id = R.id.ll_permission_all;
      missingName = "llPermissionAll";
      LinearLayout llPermissionAll = rootView.findViewById(id);
      if (llPermissionAll == null) {
        break missingId;
      }

      id = R.id.ll_permission_only_chat;
      missingName = "llPermissionOnlyChat";
      LinearLayout llPermissionOnlyChat = rootView.findViewById(id);
      if (llPermissionOnlyChat == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      missingName = "tvConfirm";
      // The tv_confirm id is expected on a Button. A plain TextView under this id would pass the
      // layout but fail this cast with ClassCastException.
      Button tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast of rootView fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFriendRequestBinding((LinearLayout) rootView, etRemark, etReqMsg, ivBack,
          ivPermissionAll, ivPermissionOnlyChat, llPermissionAll, llPermissionOnlyChat, tvConfirm,
          tvTitle);
    }
    // Reached only by breaking out of the labelled block, so missingName holds the failed view's
    // field name, which ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
