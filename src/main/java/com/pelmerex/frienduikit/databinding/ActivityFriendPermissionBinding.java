/*
 * Binds the friend permission layout: a back ImageView plus two options, each a LinearLayout row
 * with its own ImageView. Both inflate overloads inflate the layout and then call bind. bind
 * checks the five ids in a fixed order and builds an instance only when every one is found, so all
 * fields of a returned object are non-null. The root must be a LinearLayout.
 */
package com.pelmerex.frienduikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmerex.frienduikit.R;

public final class ActivityFriendPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This field and ivPermissionOnlyChat are ImageViews, while the matching ll fields are the
   * LinearLayout rows. The two sets are separate references, and nothing here links an image to
   * its row.
   */
  @NonNull
  public final ImageView ivPermissionAll;

  @NonNull
  public final ImageView ivPermissionOnlyChat;

  @NonNull
  public final LinearLayout llPermissionAll;

  @NonNull
  public final LinearLayout llPermissionOnlyChat;

  private ActivityFriendPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPermissionAll,
      @NonNull ImageView ivPermissionOnlyChat, @NonNull LinearLayout llPermissionAll,
      @NonNull LinearLayout llPermissionOnlyChat) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPermissionAll = ivPermissionAll;
    this.ivPermissionOnlyChat = ivPermissionOnlyChat;
    this.llPermissionAll = llPermissionAll;
    this.llPermissionOnlyChat = llPermissionOnlyChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. When attachToParent is true the parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_friend_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first view that is missing.
    int id;
    String missingName;
    // The checks run in this order: ivBack, the two images, then the two rows. For example, if
    // ivPermissionAll and llPermissionAll are both absent, the message names "ivPermissionAll"
    // because it is checked first.
    missingId: {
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

      // Reached only when all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityFriendPermissionBinding((LinearLayout) rootView, ivBack, ivPermissionAll,
          ivPermissionOnlyChat, llPermissionAll, llPermissionOnlyChat);
    }
    // missingName holds the field name of the failed lookup, and that name, not a numeric id, ends
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
