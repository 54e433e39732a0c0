/*
 * Binds the activity_setting_privacy layout: a root LinearLayout, a back ImageView, one SettingBar
 * and two SettingToggleBar rows. inflate builds the tree and delegates to bind. bind checks the
 * four children in field order and aborts with a NullPointerException naming the first absent
 * field. A returned binding therefore has all references non-null, and its fields are final.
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

import com.elnovio.baselib.widget.SettingBar;
import com.elnovio.baselib.widget.SettingToggleBar;
import com.pelmerex.frienduikit.R;

public final class ActivitySettingPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SettingBar llFriendCircleTime;

  /**
   * Both toggle rows are typed SettingToggleBar. An ID bound to a different view type fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final SettingToggleBar tbFriendCheck;

  @NonNull
  public final SettingToggleBar tbStrangersPermission;

  private ActivitySettingPrivacyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SettingBar llFriendCircleTime, @NonNull SettingToggleBar tbFriendCheck,
      @NonNull SettingToggleBar tbStrangersPermission) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llFriendCircleTime = llFriendCircleTime;
    this.tbFriendCheck = tbFriendCheck;
    this.tbStrangersPermission = tbStrangersPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params. The later addView needs
    // parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported after the block.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llFriendCircleTime";
      SettingBar llFriendCircleTime = rootView.findViewById(R.id.ll_friend_circle_time);
      if (llFriendCircleTime == null) {
        break missingId;
      }

      missingId = "tbFriendCheck";
      SettingToggleBar tbFriendCheck = rootView.findViewById(R.id.tb_friend_check);
      if (tbFriendCheck == null) {
        break missingId;
      }

      missingId = "tbStrangersPermission";
      SettingToggleBar tbStrangersPermission = rootView.findViewById(R.id.tb_strangers_permission);
      if (tbStrangersPermission == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null. The cast then requires a
      // LinearLayout root.
      return new ActivitySettingPrivacyBinding((LinearLayout) rootView, ivBack, llFriendCircleTime,
          tbFriendCheck, tbStrangersPermission);
    }
    // Example: if iv_back and ll_friend_circle_time resolve but tb_friend_check does not, the
    // message ends in tbFriendCheck and tb_strangers_permission is skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
