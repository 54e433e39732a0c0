/*
 * Binds the nine child views of the activity_friend_agree layout, together with its LinearLayout
 * root: an EditText, three ImageViews, two LinearLayouts, a Button and two TextViews. inflate
 * produces the tree from R.layout.activity_friend_agree and delegates to bind, which also accepts
 * a tree inflated elsewhere. bind checks the nine IDs one after another and aborts with a
 * NullPointerException naming the first absent view, so a returned object has every field set.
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

public final class ActivityFriendAgreeBinding implements ViewBinding {
  /**
   * Private root that bind gives to the constructor. getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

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

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvInviteMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking that none of the nine views is null.
   */
  private ActivityFriendAgreeBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull ImageView ivBack, @NonNull ImageView ivPermissionAll,
      @NonNull ImageView ivPermissionOnlyChat, @NonNull LinearLayout llPermissionAll,
      @NonNull LinearLayout llPermissionOnlyChat, @NonNull Button tvConfirm,
      @NonNull TextView tvInviteMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.ivPermissionAll = ivPermissionAll;
    this.ivPermissionOnlyChat = ivPermissionOnlyChat;
    this.llPermissionAll = llPermissionAll;
    this.llPermissionOnlyChat = llPermissionOnlyChat;
    this.tvConfirm = tvConfirm;
    this.tvInviteMsg = tvInviteMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for LayoutParams. The inflater does not attach, so
    // root is the layout's own top view.
    View root = inflater.inflate(R.layout.activity_friend_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAgreeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Each lookup is typed: a view with the expected ID but another class fails the assignment
    // with ClassCastException instead of reaching the null check. For example, tvConfirm needs a
    // Button or a subclass of it.
    missingId: {
      id = R.id.et_remark;
      missingId = "etRemark";
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_permission_all;
      missingId = "ivPermissionAll";
      ImageView ivPermissionAll = rootView.findViewById(id);
      if (ivPermissionAll == null) {
        break missingId;
      }

      id = R.id.iv_permission_only_chat;
      missingId = "ivPermissionOnlyChat";
      ImageView ivPermissionOnlyChat = rootView.findViewById(id);
      if (ivPermissionOnlyChat == null) {
        break missingId;
      }

      id = R.id.ll_permission_all;
      missingId = "llPermissionAll";
      LinearLayout llPermissionAll = rootView.findViewById(id);
      if (llPermissionAll == null) {
        break missingId;
      }

      id = R.id.ll_permission_only_chat;
      missingId = "llPermissionOnlyChat";
      LinearLayout llPermissionOnlyChat = rootView.findViewById(id);
      if (llPermissionOnlyChat == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      missingId = "tvConfirm";
      Button tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tv_invite_msg is the eighth of nine lookups, so if it is missing only tv_title is left
      // unchecked when the block is exited.
      id = R.id.tv_invite_msg;
      missingId = "tvInviteMsg";
      TextView tvInviteMsg = rootView.findViewById(id);
      if (tvInviteMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the checked locals in constructor order. The root must be a LinearLayout or the
      // cast throws.
      return new ActivityFriendAgreeBinding((LinearLayout) rootView, etRemark, ivBack,
          ivPermissionAll, ivPermissionOnlyChat, llPermissionAll, llPermissionOnlyChat, tvConfirm,
          tvInviteMsg, tvTitle);
    }
    // missingId names the first failed lookup. For example, a layout lacking R.id.et_remark gives
    // "Missing required view with ID: etRemark" before any other view is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
