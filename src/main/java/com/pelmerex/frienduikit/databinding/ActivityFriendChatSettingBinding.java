/*
 * Holds the twelve child views of the activity_friend_chat_setting layout under its LinearLayout
 * root: five SettingBar views, two SettingToggleBar views, a HeadView2, two ImageViews and two
 * TextViews. inflate turns R.layout.activity_friend_chat_setting into a detached tree, attaches it
 * only on request, and gives the root to bind. bind looks up all twelve IDs in a fixed order and
 * returns an instance only if every one resolves. Otherwise it throws a NullPointerException that
 * names the first view not found. Each field's type must match the class of its view in the
 * layout, because every lookup result is assigned to a typed local.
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

import com.elnovio.baselib.widget.HeadView2;
import com.elnovio.baselib.widget.SettingBar;
import com.elnovio.baselib.widget.SettingToggleBar;
import com.pelmerex.frienduikit.R;

public final class ActivityFriendChatSettingBinding implements ViewBinding {
  /**
   * Top view of the bound tree, reached through getRoot. All twelve public fields are found at or
   * below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar complaint;

  @NonNull
  public final HeadView2 hvHead;

  @NonNull
  public final ImageView ivCreateGroup;

  @NonNull
  public final ImageView ivFriendChatSettingBack;

  @NonNull
  public final SettingBar llCompany;

  @NonNull
  public final SettingBar llMsgClear;

  @NonNull
  public final SettingBar llSearchChatHistory;

  @NonNull
  public final SettingToggleBar tbNobother;

  /**
   * Typed as SettingBar, unlike tbNobother and tbTop, which are SettingToggleBar. The view with ID
   * tb_set_chat_bg must therefore be a SettingBar.
   */
  @NonNull
  public final SettingBar tbSetChatBg;

  @NonNull
  public final SettingToggleBar tbTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private. bind passes the twelve found views in field order after checking each one for null.
   */
  private ActivityFriendChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar complaint, @NonNull HeadView2 hvHead, @NonNull ImageView ivCreateGroup,
      @NonNull ImageView ivFriendChatSettingBack, @NonNull SettingBar llCompany,
      @NonNull SettingBar llMsgClear, @NonNull SettingBar llSearchChatHistory,
      @NonNull SettingToggleBar tbNobother, @NonNull SettingBar tbSetChatBg,
      @NonNull SettingToggleBar tbTop, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.complaint = complaint;
    this.hvHead = hvHead;
    this.ivCreateGroup = ivCreateGroup;
    this.ivFriendChatSettingBack = ivFriendChatSettingBack;
    this.llCompany = llCompany;
    this.llMsgClear = llMsgClear;
    this.llSearchChatHistory = llSearchChatHistory;
    this.tbNobother = tbNobother;
    this.tbSetChatBg = tbSetChatBg;
    this.tbTop = tbTop;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object that bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFriendChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new tree is not added to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root. When parent is null, the
    // root's layout_ attributes are not turned into LayoutParams.
    View root = inflater.inflate(R.layout.activity_friend_chat_setting, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the value handed to bind. attachToParent true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendChatSettingBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Twelve lookups, each setting id and missingId first so the throw below can report whichever
    // lookup broke out.
    missingId: {
      id = R.id.complaint;
      missingId = "complaint";
      SettingBar complaint = rootView.findViewById(id);
      if (complaint == null) {
        break missingId;
      }

      id = R.id.hv_head;
      missingId = "hvHead";
      // The view at R.id.hv_head must be a HeadView2 or a subclass, or the assignment throws
      // ClassCastException before the null check.
      HeadView2 hvHead = rootView.findViewById(id);
      if (hvHead == null) {
        break missingId;
      }

      id = R.id.iv_create_group;
      missingId = "ivCreateGroup";
      ImageView ivCreateGroup = rootView.findViewById(id);
      if (ivCreateGroup == null) {
        break missingId;
      }

      id = R.id.iv_friend_chat_setting_back;
      missingId = "ivFriendChatSettingBack";
      ImageView ivFriendChatSettingBack = rootView.findViewById(id);
      if (ivFriendChatSettingBack == null) {
        break missingId;
      }

      id = R.id.ll_company;
      missingId = "llCompany";
      SettingBar llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_msg_clear;
      missingId = "llMsgClear";
      SettingBar llMsgClear = rootView.findViewById(id);
      if (llMsgClear == null) {
        break missingId;
      }

      id = R.id.ll_search_chat_history;
      missingId = "llSearchChatHistory";
      SettingBar llSearchChatHistory = rootView.findViewById(id);
      if (llSearchChatHistory == null) {
        break missingId;
      }

      id = R.id.tb_nobother;
      missingId = "tbNobother";
      SettingToggleBar tbNobother = rootView.findViewById(id);
      if (tbNobother == null) {
        break missingId;
      }

      id = R.id.tb_set_chat_bg;
      missingId = "tbSetChatBg";
      SettingBar tbSetChatBg = rootView.findViewById(id);
      if (tbSetChatBg == null) {
        break missingId;
      }

      id = R.id.tb_top;
      missingId = "tbTop";
      SettingToggleBar tbTop = rootView.findViewById(id);
      if (tbTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when none of the twelve lookups broke out of the block.
      return new ActivityFriendChatSettingBinding((LinearLayout) rootView, complaint, hvHead,
          ivCreateGroup, ivFriendChatSettingBack, llCompany, llMsgClear, llSearchChatHistory,
          tbNobother, tbSetChatBg, tbTop, tvTitle, tvUserName);
    }
    // Example: if the layout lacks R.id.tb_top, the nine earlier lookups succeed and the message
    // is "Missing required view with ID: tbTop", while tv_title and tv_user_name are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
