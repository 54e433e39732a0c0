/*
 * Binds the group user-management screen's layout to typed fields. inflate builds the tree from
 * activity_group_user_mng, and bind finds a back ImageView, two SettingBar rows and a title
 * TextView by ID, storing them with the LinearLayout root. If any of the four is absent, bind
 * throws a NullPointerException naming the first missing field, so no caller ever holds a
 * half-filled binding.
 */
package com.pelmerex.groupuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.SettingBar;
import com.pelmerex.groupuikit.R;

public final class ActivityGroupUserMngBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupUserMngBack;

  /**
   * Both ll fields here are SettingBar, not LinearLayout, so the views at ll_group_mng_list and
   * ll_group_owner_transfer must be of that class.
   */
  @NonNull
  public final SettingBar llGroupMngList;

  @NonNull
  public final SettingBar llGroupOwnerTransfer;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupUserMngBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupUserMngBack, @NonNull SettingBar llGroupMngList,
      @NonNull SettingBar llGroupOwnerTransfer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGroupUserMngBack = ivGroupUserMngBack;
    this.llGroupMngList = llGroupMngList;
    this.llGroupOwnerTransfer = llGroupOwnerTransfer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupUserMngBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupUserMngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; attaching depends on the flag
    // checked next, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_group_user_mng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupUserMngBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_group_user_mng_back;
      ImageView ivGroupUserMngBack = rootView.findViewById(id);
      if (ivGroupUserMngBack == null) {
        missingId = "ivGroupUserMngBack";
        break missingId;
      }

      id = R.id.ll_group_mng_list;
      SettingBar llGroupMngList = rootView.findViewById(id);
      if (llGroupMngList == null) {
        missingId = "llGroupMngList";
        break missingId;
      }

      id = R.id.ll_group_owner_transfer;
      SettingBar llGroupOwnerTransfer = rootView.findViewById(id);
      if (llGroupOwnerTransfer == null) {
        missingId = "llGroupOwnerTransfer";
        break missingId;
      }

      // tv_title is resolved only inside rootView's tree, so other screens that use the same ID do
      // not affect this lookup.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The cast comes last, once all four views exist; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityGroupUserMngBinding((LinearLayout) rootView, ivGroupUserMngBack,
          llGroupMngList, llGroupOwnerTransfer, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
